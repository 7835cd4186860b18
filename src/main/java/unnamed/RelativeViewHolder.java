package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * View holder for a relative-layout row with a title, an icon and a content area; the layout id
 * passed up is 0.
 */
public abstract class RelativeViewHolder extends BaseViewHolder {

    public static final int DEFAULT_FLAG = 0;

    public final LinearLayout contentLayout;

    public final AppCompatImageView iconView;

    public final RelativeLayout relativeLayout;

    public final AppCompatTextView titleView;

    public RelativeViewHolder(BindingComponent component, View rootView, RelativeLayout relativeLayout, AppCompatTextView titleView, AppCompatImageView iconView, LinearLayout contentLayout) {
        super(0, rootView, component);
        this.relativeLayout = relativeLayout;
        this.titleView = titleView;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
    }
}
