/*
 * Handles clicks on the map-cache confirm button. It keeps the activity and the coordinates
 * captured when the prompt was shown, and a click starts the map cache around those coordinates.
 */
package app.shelter.tasks;

import android.view.View;

import no.naiv.tilfluktsrom.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final double latitude;
    public final double longitude;

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // The stored pair is used, not the activity's current location.
        mainActivity.startMapCache(this.latitude, this.longitude);
    }

    public NavigateClickListener(MainActivity mainActivity, double latitude, double longitude) {
        super();
        this.activity = mainActivity;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
