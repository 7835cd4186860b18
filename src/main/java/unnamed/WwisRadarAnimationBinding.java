/*
 * Inflates wwis_radar_animation_layout and looks up each view by id once, so the radar screen
 * reads fields instead of searching the tree. A field is null when the layout has no view with
 * that id, because findViewById returns null. The speed controls are wrapped in
 * MainappradaranimationBinding.PlayerControls around the bottom_sheet view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import hko.CalleVo_v1_0.R;

/**
 * Views of the world-weather radar screen (wwis_radar_animation_layout): the map layers, the
 * legend, the playback controls and the speed bottom sheet.
 */
public final class WwisRadarAnimationBinding {
    public final View root;
    public final TextView placeName;
    public final View radarPanel;
    /**
     * The stacked map layers and legend. secondMapView is the view with the timestamp id.
     */
    public final ImageView baseMap, mapView, overlayMap, secondMapView, legendImageView;
    public final TextView frameLabel;
    public final SeekBar seekBar;
    public final View playButton, pauseButton, legendButton;
    public final TextView dataSource;
    public final View controlsPanel;
    public final MainappradaranimationBinding.PlayerControls playerControls;

    public WwisRadarAnimationBinding(View root) {
        this.root = root;
        placeName = root.findViewById(R.id.wwis_radar_place_name);
        radarPanel = root.findViewById(R.id.wwis_radar_panel);
        baseMap = root.findViewById(R.id.radar_background);
        mapView = root.findViewById(R.id.radar_rainband);
        overlayMap = root.findViewById(R.id.radar_gridlines);
        secondMapView = root.findViewById(R.id.timestamp);
        legendImageView = root.findViewById(R.id.wwis_radar_legend);
        frameLabel = root.findViewById(R.id.radar_animation_image_no);
        seekBar = root.findViewById(R.id.radar_animation_Seekbar);
        playButton = root.findViewById(R.id.radar_animation_play_btn);
        pauseButton = root.findViewById(R.id.wwis_radar_pause_btn);
        legendButton = root.findViewById(R.id.wwis_radar_legend_btn);
        dataSource = root.findViewById(R.id.wwis_radar_data_source);
        controlsPanel = root.findViewById(R.id.radar_settings_overlay);
        playerControls = new MainappradaranimationBinding.PlayerControls(root.findViewById(R.id.bottom_sheet));
    }

    public static WwisRadarAnimationBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // attachToRoot goes to LayoutInflater. When it is true the returned view is the container,
        // so the id lookups search the container rather than the layout root.
        return new WwisRadarAnimationBinding(inflater.inflate(R.layout.wwis_radar_animation_layout, container, attachToRoot));
    }
}
