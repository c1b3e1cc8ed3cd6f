/*
 * Handles a button of the location permission dialog, with the behaviour fixed at construction by
 * kind. Kind 0 requests permission; any other kind shows a long toast saying permission was
 * denied. The which-button argument is ignored.
 */
package app.shelter.tasks;

import android.content.DialogInterface;
import android.widget.Toast;

import no.naiv.tilfluktsrom.MainActivity;
import kotlin.jvm.internal.Intrinsics;
import no.naiv.tilfluktsrom.R;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    // Selects which of the two dialog buttons this instance handles.
    public final int kind;
    public final MainActivity activity;

    public PermissionDialogListener(MainActivity mainActivity, int i2) {
        super();
        this.kind = i2;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
        case 0:
        {
            Intrinsics.checkNotNullParameter(mainActivity, "this$0");
            // Fine and coarse location are both asked for in a single launch through
            // permissionLauncher.
            String[] permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
            mainActivity.permissionLauncher.launch(permissions);
            return;
        }
        default:
        {
            Intrinsics.checkNotNullParameter(mainActivity, "this$0");
            Toast.makeText(mainActivity, R.string.location_permission_denied, Toast.LENGTH_LONG).show();
            return;
        }
        }
    }
}
