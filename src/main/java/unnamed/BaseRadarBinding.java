/*
 * Data-binding base for a frame-player layout: it keeps an included controls binding, two
 * container views, play, pause, previous and next image buttons, a seek bar, a frame time text and
 * an outlined label.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import hko.component.OutlineTextView;

public abstract class BaseRadarBinding extends ViewDataBinding {
    public static final int LAYOUT_ID = 0;
    public final ProgressButtonBinding controlsHolder;
    public final CoordinatorLayout coordinatorLayout;
    public final FrameLayout frameContainer;

    public final AppCompatImageView nextButton;

    public final AppCompatImageView pauseButton;

    public final AppCompatImageView playButton;

    public final AppCompatImageView previousButton;

    public final AppCompatSeekBar progressSeekBar;

    public final AppCompatTextView frameTimeText;

    public final OutlineTextView labelText;

    /**
     * The arguments come in a different order from the field declarations; the seek bar and the
     * outline view are stored in progressSeekBar and labelText.
     */
    public BaseRadarBinding(Object bindingComponent, View view, ProgressButtonBinding progressButtonBinding, CoordinatorLayout coordinatorLayout, FrameLayout frameLayout, AppCompatImageView playButton, AppCompatImageView pauseButton, AppCompatTextView frameTimeText, AppCompatImageView previousButton, AppCompatImageView nextButton, AppCompatSeekBar seekBar, OutlineTextView outlineTextView) {
        // The third argument 1 is the number of observable local fields, unlike the 0 that the
        // other binding bases here pass.
        super(bindingComponent, view, 1);
        this.controlsHolder = progressButtonBinding;
        this.coordinatorLayout = coordinatorLayout;
        this.frameContainer = frameLayout;
        this.playButton = playButton;
        this.pauseButton = pauseButton;
        this.frameTimeText = frameTimeText;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.progressSeekBar = seekBar;
        this.labelText = outlineTextView;
    }
}
