// Stand-in for androidx ViewCompat's Z (shrunk name L.I_2): m is getZ.
package L;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class I_2 {
    private I_2() {
    }

    public static float m(View view) {
        return ViewCompat.getZ(view);
    }
}
