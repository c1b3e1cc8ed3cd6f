package app.fragment;

import F1.h;

import Y.q_2;

/**
 * Unchecked exception that keeps the fragment it concerns, for later inspection.
 */
public final class FragmentStateException extends RuntimeException {
   public final q_2 fragment;

   public FragmentStateException(q_2 fragment, String message) {
      super(message);
      h.e(fragment, "fragment");
      this.fragment = fragment;
   }
}
