/*
 * Abstract data-binding class holding a RelativeLayout with a title text, an icon image and a
 * LinearLayout for content.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeViewHolder extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    public final LinearLayout contentLayout;

    public final AppCompatImageView iconView;

    public final RelativeLayout relativeLayout;

    public final AppCompatTextView titleView;

    public RelativeViewHolder(DataBindingComponent component, View rootView, RelativeLayout relativeLayout, AppCompatTextView titleView, AppCompatImageView iconView, LinearLayout contentLayout) {
        // Declares no observable local fields to ViewDataBinding and stores the four views as
        // given.
        super(component, rootView, 0);
        this.relativeLayout = relativeLayout;
        this.titleView = titleView;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
    }
}
