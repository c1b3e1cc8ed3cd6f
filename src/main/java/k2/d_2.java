package k2;

import android.view.View;
import android.view.ViewGroup;

import java.io.Closeable;
import java.util.Locale;

/**
 * Statics under their shrunk name: l closes a resource after a block (Kotlin's closeFinally), t finds a view by id
 * among a row's children (view binding), u is the app's distance text.
 */
public final class d_2 {
    private d_2() {
    }

    public static void l(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static View t(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int index = 0; index < group.getChildCount(); index++) {
            View view = group.getChildAt(index).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** Metres below one kilometre, else kilometres with one decimal: 850 m, 1.2 km. */
    public static String u(double meters) {
        if (meters < 1000) {
            return Math.round(meters) + " m";
        }
        return String.format(Locale.getDefault(), "%.1f km", meters / 1000);
    }
}
