/*
 * Abstract data-binding base for a card-style list item. The constructor stores the inflated child
 * views in final fields, and subclasses implement bindItem, which receives a HomeCardItem. The
 * binding and item fields stay mutable and are not set by the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseItemViewHolder extends ViewDataBinding {
    public static final int TYPE_DEFAULT = 0;
    public ViewHolderRef binding;
    public final LinearLayout container;
    public final FrameLayout badgeContainer;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView detailView;
    public final AppCompatTextView labelView;
    public final AppCompatTextView footerView;
    public HomeCardItem item;

    /**
     * Parameters are positional and follow a different order from the fields: container, title,
     * subtitle, detail, badge FrameLayout, label text, icon image, then footer text. Swapping two
     * text views at a call site still compiles but wires the wrong view.
     */
    public BaseItemViewHolder(DataBindingComponent dataBindingComponent, View v, LinearLayout linearLayout, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView detailView, FrameLayout frameLayout, AppCompatTextView appCompatTextView2, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView3) {
        // Passing 0 tells ViewDataBinding that this layout observes no local fields.
        super(dataBindingComponent, v, 0);
        this.container = linearLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.badgeContainer = frameLayout;
        this.labelView = appCompatTextView2;
        this.iconView = appCompatImageView;
        this.footerView = appCompatTextView3;
    }

    public abstract void bindItem(HomeCardItem homeCardItem);
}
