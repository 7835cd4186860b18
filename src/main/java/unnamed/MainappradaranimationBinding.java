/*
 * Looks up each view of the radar animation layout by id once, in the constructor, and keeps it in
 * a final field. The settings sheet's views are looked up under the sheet's own root through
 * PlayerControls. inflate builds the layout without a parent, so the caller must attach getRoot
 * itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import hko.CalleVo_v1_0.R;

/**
 * Views of the radar animation screen (layout mainappradaranimation): the frame layers, the
 * playback controls, the 2 km / 3 km toggle and the settings bottom sheet.
 */
public final class MainappradaranimationBinding {
    public final View root;
    /** The layers and the scale, captured for sharing. */
    public final View radarAnimationLinearLayout;
    public final ImageView baseMapImage;
    public final ImageView radarLayerView;
    public final ImageView coastlineRingImage;
    public final ImageView scaleImage;
    public final ImageView playButton;
    public final View optionButton;
    public final SeekBar seekBar;
    public final TextView frameCounterText;
    public final View resolutionToggleGroup;
    public final View resolution2kmButton;
    public final View resolution3kmButton;
    public final View playerPanel;
    public final PlayerControls playerControls;

    /**
     * The settings bottom sheet: its root (the sheet) and the playing speed bar.
     */
    public static final class PlayerControls {
        public final View root;
        public final SeekBar speedSeekBar;

        /**
         * findViewById searches only under the sheet root, so the speed bar must sit inside the
         * bottom_sheet view.
         */
        public PlayerControls(View root) {
            this.root = root;
            this.speedSeekBar = root.findViewById(R.id.radar_speed_seekbar);
        }
    }

    /**
     * A view whose id is absent from the given layout leaves its field null; nothing checks for
     * that here.
     */
    public MainappradaranimationBinding(View root) {
        this.root = root;
        this.radarAnimationLinearLayout = root.findViewById(R.id.radarAnimationLinearLayout);
        this.baseMapImage = root.findViewById(R.id.radar_background);
        // Field names and ids differ: the rainband view goes to radarLayerView, the gridlines view
        // to coastlineRingImage, and the settings overlay to playerPanel.
        this.radarLayerView = root.findViewById(R.id.radar_rainband);
        this.coastlineRingImage = root.findViewById(R.id.radar_gridlines);
        this.scaleImage = root.findViewById(R.id.radar_animation_scaler_btn);
        this.playButton = root.findViewById(R.id.radar_animation_play_btn);
        this.optionButton = root.findViewById(R.id.radar_option_btn);
        this.seekBar = root.findViewById(R.id.radar_animation_Seekbar);
        this.frameCounterText = root.findViewById(R.id.radar_animation_image_no);
        this.resolutionToggleGroup = root.findViewById(R.id.radar_resolution_group);
        this.resolution2kmButton = root.findViewById(R.id.radar_resolution_2km_btn);
        this.resolution3kmButton = root.findViewById(R.id.radar_resolution_3km_btn);
        this.playerPanel = root.findViewById(R.id.radar_settings_overlay);
        this.playerControls = new PlayerControls(root.findViewById(R.id.bottom_sheet));
    }

    public static MainappradaranimationBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the inflated root itself, without any
        // parent layout params applied.
        return new MainappradaranimationBinding(inflater.inflate(R.layout.mainappradaranimation, null, false));
    }

    public View getRoot() {
        return root;
    }
}
