/*
 * Data-binding base class for one warning list item. It holds final references to the icon, title,
 * subtitle and footer views and the detail layout, all handed in by a concrete subclass together
 * with the root view.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class WarningItemViewHolder extends ViewDataBinding {
    /**
     * All five views are final and assigned once in the constructor, so they stay fixed for the
     * binding's lifetime.
     */
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;
    public final LinearLayout detailLayout;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView footerView;

    public WarningItemViewHolder(final DataBindingComponent bindingComponent, final View rootView, final AppCompatTextView titleView, final LinearLayout detailLayout, final AppCompatTextView subtitleView, final AppCompatImageView iconView, final AppCompatTextView footerView) {
        // Passes 0 as the local field count, so this base binding observes no fields of its own.
        super(bindingComponent, rootView, 0);
        this.titleView = titleView;
        this.detailLayout = detailLayout;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.footerView = footerView;
    }
}
