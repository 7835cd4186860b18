/*
 * Abstract data-binding class holding a row's root RelativeLayout, its title text, and left and
 * right layouts.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeRowViewHolder extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    public final RelativeLayout leftLayout;

    public final RelativeLayout rightLayout;

    public final RelativeLayout rootLayout;

    public final AppCompatTextView titleView;

    public RelativeRowViewHolder(DataBindingComponent component, View rootView, RelativeLayout rootLayout, AppCompatTextView titleView, RelativeLayout leftLayout, RelativeLayout rightLayout) {
        // The 0 passed to ViewDataBinding means this binding tracks no observable local fields;
        // the four views are only stored.
        super(component, rootView, 0);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }
}
