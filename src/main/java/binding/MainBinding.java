/*
 * Binds the main screen once: inflate creates the activity_main layout and the constructor looks
 * up each view by id, so the activity reaches every view through a final field. The lookups run
 * only at construction, so a view added later is not picked up.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import no.naiv.tilfluktsrom.R;

import org.osmdroid.views.MapView;

/** The views of the main screen (layout activity_main). */
public final class MainBinding {
    /**
     * The layout's top view, which must be a LinearLayout; MainActivity passes it to
     * setContentView.
     */
    public final LinearLayout root;
    public final TextView statusText;
    public final TextView statusDetailText;
    public final TextView countText;
    public final TextView shelterCountText;
    public final ProgressBar loadingIndicator;
    public final TextView loadingText;
    public final Button retryButton;
    public final ProgressBar statusProgress;
    /**
     * cacheActions and cacheWarning make up the map cache offer, which MainActivity hides in
     * resetLoading and startMapCache.
     */
    public final View cacheActions;
    public final Button cacheConfirmButton;
    public final Button cacheSkipButton;
    public final TextView cacheWarning;
    public final ImageButton toggleIcon;
    public final Button refreshButton;
    public final Button infoButton;
    public final Button appSettingsButton;
    public final Button locationSettingsButton;
    public final View mapContainer;
    public final MapView mapView;
    public final Button recenterButton;
    public final View listContainer;
    public final RecyclerView shelterList;
    public final View detailsPanel;
    public final TextView detailName;
    public final TextView detailInfo;
    public final Button shareButton;
    public final Button navigateButton;
    public final Button clearButton;

    /**
     * Each id is searched in root's whole tree. An id missing from the layout leaves its field
     * null instead of failing here, and a view of another type than its field fails with
     * ClassCastException.
     */
    private MainBinding(LinearLayout root) {
        this.root = root;
        statusText = root.findViewById(R.id.statusText);
        statusDetailText = root.findViewById(R.id.statusDetailText);
        countText = root.findViewById(R.id.countText);
        shelterCountText = root.findViewById(R.id.shelterCountText);
        loadingIndicator = root.findViewById(R.id.loadingIndicator);
        loadingText = root.findViewById(R.id.loadingText);
        retryButton = root.findViewById(R.id.retryButton);
        statusProgress = root.findViewById(R.id.statusProgress);
        cacheActions = root.findViewById(R.id.cacheActions);
        cacheConfirmButton = root.findViewById(R.id.cacheConfirmButton);
        cacheSkipButton = root.findViewById(R.id.cacheSkipButton);
        cacheWarning = root.findViewById(R.id.cacheWarning);
        toggleIcon = root.findViewById(R.id.toggleIcon);
        refreshButton = root.findViewById(R.id.refreshButton);
        infoButton = root.findViewById(R.id.infoButton);
        appSettingsButton = root.findViewById(R.id.appSettingsButton);
        locationSettingsButton = root.findViewById(R.id.locationSettingsButton);
        mapContainer = root.findViewById(R.id.mapContainer);
        mapView = root.findViewById(R.id.mapView);
        recenterButton = root.findViewById(R.id.recenterButton);
        listContainer = root.findViewById(R.id.listContainer);
        shelterList = root.findViewById(R.id.shelterList);
        detailsPanel = root.findViewById(R.id.detailsPanel);
        detailName = root.findViewById(R.id.detailName);
        detailInfo = root.findViewById(R.id.detailInfo);
        shareButton = root.findViewById(R.id.shareButton);
        navigateButton = root.findViewById(R.id.navigateButton);
        clearButton = root.findViewById(R.id.clearButton);
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller decides where the root goes. The
        // cast fails if the layout's top element is not a LinearLayout.
        return new MainBinding((LinearLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}
