package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import hko.CalleVo_v1_0.R;

/**
 * Views of the satellite screen (layout satellite): the image, the frame bar, the play button and
 * the selection line (region - image type - interval) with its edit button.
 */
public final class SatelliteBinding {
    public final View root;
    public final ImageView imageView;
    public final SeekBar seekBar;
    public final ImageView playButton;
    public final TextView selectionText;
    public final View editArea;
    public final View editButton;

    public SatelliteBinding(View root) {
        this.root = root;
        this.imageView = root.findViewById(R.id.satellite_image);
        this.seekBar = root.findViewById(R.id.satellite_seekbar);
        this.playButton = root.findViewById(R.id.satellite_play_btn);
        this.selectionText = root.findViewById(R.id.satellite_selection_text);
        this.editArea = root.findViewById(R.id.satellite_edit_area);
        this.editButton = root.findViewById(R.id.satellite_edit_btn);
    }

    public static SatelliteBinding inflate(LayoutInflater inflater) {
        return new SatelliteBinding(inflater.inflate(R.layout.satellite, null, false));
    }
}
