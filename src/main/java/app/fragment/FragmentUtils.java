package app.fragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;

import android.util.Log;

public abstract class FragmentUtils {

    public static final FragmentPolicy POLICY = FragmentPolicy.DEFAULT;

    /**
     * Visits the given fragment and then each ancestor reached through getParentFragment(), stopping at the first
     * null. A null argument returns POLICY straight away.
     */
    public static final FragmentPolicy detachFragmentTree(Fragment fragment) {
        Fragment current = fragment;

        // Walks up through the parent fragments
        while(current != null) {
            if (current.isAdded()) {
                current.getParentFragmentManager();
            }

            current = current.getParentFragment();
        }

        return POLICY;
    }

    public static final void logReuseAttempt(Fragment fragment, String previousFragmentId) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(previousFragmentId, "previousFragmentId");
        FragmentStateException exception = new FragmentStateException(
            fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + previousFragmentId
        );
        // The exception is only touched when this tag logs at debug
        // level.
        if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
            exception.fragment.getClass();
        }

        detachFragmentTree(fragment).getClass();
    }
}
