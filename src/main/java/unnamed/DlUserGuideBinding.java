/*
 * Holds the views of the download user guide layout. Each is looked up once by id from the given
 * root, so callers reach them without searching the view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import hko.CalleVo_v1_0.R;

/**
 * Views of the voicebot download user guide layout.
 */
public final class DlUserGuideBinding {
    public final View root;
    /**
     * The close button is typed as a plain View, so any view type in the layout fits.
     */
    public final View closeButton;
    public final TextView titleText;
    public final TextView instructionText;
    public final Button settingsButton;
    public final ImageView imageView;
    /**
     * The not-now control is the cancel_btn view, typed as a TextView rather than a Button.
     */
    public final TextView notNowButton;

    public DlUserGuideBinding(View root) {
        this.root = root;
        this.closeButton = root.findViewById(R.id.close_btn);
        this.titleText = root.findViewById(R.id.title);
        this.instructionText = root.findViewById(R.id.instruction);
        this.settingsButton = root.findViewById(R.id.settings_button);
        this.imageView = root.findViewById(R.id.image);
        this.notNowButton = root.findViewById(R.id.cancel_btn);
    }

    public final View getRoot() {
        return root;
    }
}
