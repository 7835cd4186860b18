/*
 * Abstract data binding that holds typed references to the views of one layout: a frame container,
 * two buttons, a title, six icons, a seek bar, the root constraint layout and an included control
 * binding. The constructor only stores what it receives, and subclasses do the binding work.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

public abstract class ContentLayoutBinding3 extends ViewDataBinding {

    /**
     * Always 0, set once in the static block below.
     */
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    public final FrameLayout container;
    public final MaterialButton primaryButton;
    public final AppCompatTextView titleText;
    public final AppCompatImageView firstIcon;
    public final AppCompatSeekBar seekBar;
    public final AppCompatImageView thirdIcon;
    public final AppCompatImageView fourthIcon;
    public final AppCompatImageView sixthIcon;
    public final AppCompatImageView fifthIcon;
    public final ConstraintLayout rootLayout;
    public final MaterialButton secondaryButton;
    /**
     * Binding of an included layout, kept alongside the plain views.
     */
    public final IncludedControlBinding stateHolder;
    public final AppCompatImageView secondIcon;

    /**
     * Callers must pass views in this parameter order, which differs from the field order above;
     * each argument is stored into the field of the same role, so swapping two same-typed icons
     * would bind the wrong views without any error.
     */
    public ContentLayoutBinding3(DataBindingComponent bindingComponent, View root,
                                    IncludedControlBinding stateHolder, FrameLayout container,
                                    MaterialButton primaryButton,
                                    MaterialButton secondaryButton,
                                    AppCompatImageView firstIcon,
                                    AppCompatImageView secondIcon,
                                    AppCompatImageView thirdIcon,
                                    AppCompatTextView titleText,
                                    AppCompatImageView fourthIcon,
                                    AppCompatImageView fifthIcon,
                                    AppCompatSeekBar seekBar,
                                    AppCompatImageView sixthIcon,
                                    ConstraintLayout rootLayout) {
        // The third argument is the count of observable local fields given to ViewDataBinding,
        // here one.
        super(bindingComponent, root, 1);
        this.stateHolder = stateHolder;
        this.container = container;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.titleText = titleText;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.seekBar = seekBar;
        this.sixthIcon = sixthIcon;
        this.rootLayout = rootLayout;
    }
}
