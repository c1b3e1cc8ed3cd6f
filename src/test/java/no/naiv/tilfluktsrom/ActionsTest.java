/*
 * Exercises the bottom-bar actions and the permission flow on a launched MainActivity. Share and
 * navigate act on the selected shelter, which exists only after a load and a fix. The dialogs are
 * DialogFragments shown through the fragment manager, so each click is followed by idle() before
 * the fragment is looked up by tag.
 */
package no.naiv.tilfluktsrom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.ui.AboutDialogFragment;
import app.ui.InfoDialogFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ActionsTest extends AppTest {
    @Test
    public void shareSendsTheSelectedShelterThroughTheChooser() {
        launchLoaded();
        // A fix beside Storgata 1 makes it the selected shelter; without it share and navigate
        // have nothing to act on.
        fix(59.9132, 10.7518);
        activity.binding.shareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, and the text is read from that
        // inner intent.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // Coordinates show six decimals, so 59.9132 becomes 59.913200. Passing text as the message
        // shows the whole text on failure.
        assertTrue(text, text.contains("Storgata 1 (350 places)") && text.contains("59.913200, 10.751800")
                && text.contains("https://shelters.example/shelter/1001"));
    }

    @Test
    public void navigateWithoutAGeoAppCopiesTheCoordinates() {
        launchLoaded();
        fix(59.9132, 10.7518);
        // With checkActivities on, Robolectric throws ActivityNotFoundException when no activity
        // handles the intent, as on a device without a geo app.
        shadowOf(app()).checkActivities(true);
        activity.binding.navigateButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("59.913200, 10.751800", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("59.913200, 10.751800"));
    }

    @Test
    public void shareAndNavigateWithNothingSelectedToast() {
        // The server is down, so nothing loads and nothing gets selected.
        launchWithServerDown();
        activity.binding.shareButton.performClick();
        assertEquals(activity.getString(R.string.no_shelter_selected), ShadowToast.getTextOfLatestToast());
        // Without the reset, the second check could pass on the first click's toast.
        ShadowToast.reset();
        activity.binding.navigateButton.performClick();
        assertEquals(activity.getString(R.string.no_shelter_selected), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theInfoDialogsButtonShowsTheAboutDialog() {
        launchLoaded();
        activity.binding.infoButton.performClick();
        idle();
        DialogFragment info = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CivilDefenseInfoDialog");
        // Both checks in one assert: the fragment is the expected type and its dialog is showing.
        assertTrue(info instanceof InfoDialogFragment && info.getDialog().isShowing());
        info.getDialog().findViewById(R.id.aboutButton).performClick();
        idle();
        DialogFragment about = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AboutDialog");
        assertTrue(about instanceof AboutDialogFragment && about.getDialog().isShowing());
        TextView aboutText = about.getDialog().findViewById(R.id.aboutText);
        // getUrls lists the text's URL spans, so at least one link must be present in the about
        // text.
        assertTrue(aboutText.getUrls().length > 0);
    }

    @Test
    public void afterARefusalTheRationalesFirstButtonAsksAgain() {
        launch(false);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button must start a new request object, not leave the refused one as the
        // latest.
        assertTrue(request != shadowOf(activity).getLastRequestedPermission());
        // The rationale dialog is reused; its negative button ends with the denial toast.
        rationale.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(activity.getString(R.string.location_permission_denied), ShadowToast.getTextOfLatestToast());
    }
}
