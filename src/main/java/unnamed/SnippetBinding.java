/*
 * Abstract data-binding class for a row with title, subtitle, caption and icon views, plus
 * presenter and view-model fields. Subclasses implement bindState, which takes a
 * MenuItemViewModel.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class SnippetBinding extends BindingUtils {
    public static final int DEFAULT_VALUE = 0;
    public final AppCompatImageView iconView;
    public BindingHolder presenter;
    public final AppCompatTextView titleView;
    public MenuItemViewModel uiState;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView captionView;

    public SnippetBinding(DataBindingComponent bindingComponent, View rootView,
                          AppCompatTextView titleView, AppCompatTextView subtitleView,
                          AppCompatImageView iconView, AppCompatTextView captionView) {
        // This superclass takes DEFAULT_VALUE first, then the root view and the binding component.
        super(DEFAULT_VALUE, rootView, bindingComponent);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.captionView = captionView;
    }

    public abstract void bindState(MenuItemViewModel viewModel);
}
