/*
 * Abstract binding base that keeps references to a row's title and subtitle text, icon, content
 * layout and a FragmentContainerView.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentViewHolder extends BaseViewHolder {

    public static final int DEFAULT_FLAG = 0;

    public final LinearLayout contentLayout;

    public final AppCompatImageView iconView;

    public final AppCompatTextView subtitleView;

    public final FragmentContainerView fragmentContainer;

    public final AppCompatTextView titleView;

    public FragmentViewHolder(BindingComponent component, View rootView, AppCompatTextView titleView, FragmentContainerView fragmentContainer, AppCompatImageView iconView, AppCompatTextView subtitleView, LinearLayout contentLayout) {
        // Passes 0, the root view and the binding component to BaseViewHolder; the five views are
        // only stored.
        super(0, rootView, component);
        this.titleView = titleView;
        this.fragmentContainer = fragmentContainer;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
    }
}
