/*
 * Static helpers only; the private constructor keeps the class from being instantiated.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;

/**
 * Helpers of the shelter rows: findChildViewById finds a view by id among a row's children (as view binding does),
 * formatDistance is the distance text.
 */
public final class ShelterRowUtils {
    private ShelterRowUtils() {
    }

    /**
     * Searches only below rootView: each direct child's subtree is asked in child order and the
     * first match wins, so rootView's own id is never matched; a root that is not a ViewGroup
     * gives null.
     */
    public static View findChildViewById(View rootView, int id) {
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
    public static String formatDistance(double meters) {
        if (meters < 1000) {
            return Math.round(meters) + " m";
        }
        // 1234.0 m gives 1.2 km; the decimal separator follows the default locale.
        return String.format(Locale.getDefault(), "%.1f km", meters / 1000);
    }
}
