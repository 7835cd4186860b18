/*
 * Abstract binding that holds six views: an action button, title, subtitle and value texts, an
 * icon and a trend icon. Each view is stored exactly as passed, and no observable fields are
 * registered.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ViewDataBinding2 extends ViewDataBinding {

    public static final int VIEW_TYPE_DEFAULT = 0;

    public final MaterialButton actionButton;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    public final AppCompatImageView iconView;

    public final AppCompatTextView valueView;

    public final AppCompatImageView trendIcon;

    public ViewDataBinding2(DataBindingComponent component, View root, MaterialButton actionButton, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatImageView iconView,
                               AppCompatTextView valueView, AppCompatImageView trendIcon) {
        // The 0 passed as the local field count tells ViewDataBinding that there are no observable
        // fields to track.
        super(component, root, 0);
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.valueView = valueView;
        this.trendIcon = trendIcon;
    }
}
