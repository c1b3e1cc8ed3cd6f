/*
 * Runtime exception that carries the fragment it concerns; the constructor rejects a null fragment
 * and keeps the message.
 */
package app.fragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;

public final class FragmentStateException extends RuntimeException {
   public final Fragment fragment;

   public FragmentStateException(Fragment fragment, String message) {
      super(message);
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      this.fragment = fragment;
   }
}
