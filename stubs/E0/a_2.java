// Stand-in for Material's TextAppearanceFontCallback (shrunk name E0.a_2), with the statics merged into it:
// q0 is Kotlin's throwOnFailure, v is Room's getColumnIndexOrThrow.
package E0;

import android.database.Cursor;
import android.graphics.Typeface;

public abstract class a_2 {
    /** The font was loaded. */
    public abstract void S(Typeface typeface, boolean fontResolvedSynchronously);

    /** The font could not be loaded. */
    public abstract void R(int reason);

    public static void q0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static int v(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
