package app.fragment;

import F1.h;

import Y.q_2;

import android.util.Log;

public abstract class FragmentUtils {

    public static final FragmentPolicy POLICY = FragmentPolicy.DEFAULT;

    /**
     * Visits the given fragment and then each ancestor reached through w, stopping at the first
     * null. A null argument returns POLICY straight away.
     */
    public static final FragmentPolicy detachFragmentTree(q_2 fragment) {
        q_2 current = fragment;

        // Walks up through the parent fragments
        while(current != null) {
            if (current.n()) {
                current.k();
            }

            current = current.w;
        }

        return POLICY;
    }

    public static final void logReuseAttempt(q_2 fragment, String previousFragmentId) {
        h.e(fragment, "fragment");
        h.e(previousFragmentId, "previousFragmentId");
        FragmentStateException exception = new FragmentStateException(
            fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + previousFragmentId
        );
        // Level 3 is Log.DEBUG, so the exception is only touched when this tag logs at debug
        // level.
        if (Log.isLoggable("FragmentManager", 3)) {
            exception.fragment.getClass();
        }

        detachFragmentTree(fragment).getClass();
    }
}
