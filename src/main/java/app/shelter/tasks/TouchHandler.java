/*
 * Touch listener with two behaviours, chosen by kind at construction. Kind 0 wraps MainActivity:
 * the first touch on the map marks it touched and shows the recenter button. Any other kind wraps
 * an o1.i, and on each finger release it checks the gap since the previously recorded release
 * against a 300 ms window before calling its u. Both return false, so the view still handles the
 * event itself.
 */
package app.shelter.tasks;

import android.view.MotionEvent;
import android.view.View;

import no.naiv.tilfluktsrom.MainActivity;

import binding.MainBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TouchHandler implements View.OnTouchListener {
    // Selects which of the two touch behaviours this instance runs.
    public final int kind;
    public final Object target;

    public TouchHandler(int i2, Object obj) {
        super();
        this.kind = i2;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
        case 0:
        {
            MainActivity mainActivity = (MainActivity)target;
            Intrinsics.checkNotNullParameter(mainActivity, "this$0");
            // Only the first touch after mapTouched is cleared (LoadStateLambda clears it on
            // selection) changes visibility; later touches skip this.
            if (!mainActivity.mapTouched) {
                mainActivity.mapTouched = true;
                MainBinding binding = mainActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.recenterButton.setVisibility(0);
            }
            view.performClick();
            return false;
        }
        default:
        {
            o1.i tapTracker = (o1.i)target;
            // Action 1 is ACTION_UP; all other actions pass through untouched.
            if (motionEvent.getAction() == 1) {
                // A negative gap, from the wall clock going backwards, counts as outside the
                // window.
                long elapsed = System.currentTimeMillis() - tapTracker.o;
                // Only a release within 300 ms of the last one keeps the flag set.
                if (!(elapsed >= 0L && elapsed <= 300L)) {
                    tapTracker.m = false;
                }
                tapTracker.u();
                // After u runs, m is set and o is restamped, so the next release measures its gap
                // from this one.
                tapTracker.m = true;
                tapTracker.o = System.currentTimeMillis();
            }
            return false;
        }
        }
    }
}
