/*
 * Base data-binding class for a row layout with two image views and two text views. The
 * constructor hands the root view to ViewDataBinding with NO_ID (0) as the third argument, which
 * ViewDataBinding takes as its count of observed local fields. It then exposes the four child
 * views as final fields for subclasses and callers.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractWeatherRowBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    public AbstractWeatherRowBinding(
        DataBindingComponent bindingComponent,
        View root,
        AppCompatImageView leftIcon,
        AppCompatImageView rightIcon,
        AppCompatTextView titleView,
        AppCompatTextView subtitleView
    ) {
        super(bindingComponent, root, NO_ID);

        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public final AppCompatImageView leftIcon;

    public final AppCompatImageView rightIcon;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;
}
