package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import hko.CalleVo_v1_0.R;
import hko.component.OutlineTextView;

/**
 * Views of the radar and lightning animation screen (layout mainappradarlightninganimation): the
 * radar frame with the time label drawn over it, the scale (legend) image, the playback controls
 * and the settings bottom sheet.
 */
public final class MainappradarlightninganimationBinding {
    public final View root;
    public final ImageView radarImage;
    /** The frame's time, outlined over the radar image; shared drawn onto the image. */
    public final OutlineTextView overlayText;
    public final TextView frameCounterText;
    public final ImageView scaleImage;
    public final ImageView legendButton;
    public final ImageView playPauseButton;
    public final SeekBar seekBar;
    /** Shown behind the open settings sheet. */
    public final View settingsOverlay;
    public final PlayerControls playerControls;

    /**
     * The settings bottom sheet: its root (the sheet) and the playing speed bar.
     */
    public static final class PlayerControls {
        public final View root;
        public final SeekBar speedSeekBar;

        public PlayerControls(View root) {
            this.root = root;
            this.speedSeekBar = root.findViewById(R.id.radar_speed_seekbar);
        }
    }

    public MainappradarlightninganimationBinding(View root) {
        this.root = root;
        this.radarImage = root.findViewById(R.id.radar_lightning_animation_Image);
        this.overlayText = root.findViewById(R.id.radar_lightning_images_time);
        this.frameCounterText = root.findViewById(R.id.radar_lightning_animation_image_no);
        this.scaleImage = root.findViewById(R.id.radar_legend);
        this.legendButton = root.findViewById(R.id.radar_lightning_animation_scaler_btn);
        this.playPauseButton = root.findViewById(R.id.radar_lightning_animation_PlayPause_btn);
        this.seekBar = root.findViewById(R.id.radar_lightning_animation_Seekbar);
        this.settingsOverlay = root.findViewById(R.id.outside);
        this.playerControls = new PlayerControls(root.findViewById(R.id.bottom_sheet));
    }

    public static MainappradarlightninganimationBinding inflate(LayoutInflater inflater) {
        return new MainappradarlightninganimationBinding(inflater.inflate(R.layout.mainappradarlightninganimation, null, false));
    }

    public View getRoot() {
        return root;
    }
}
