/*
 * Abstract data-binding base for a row built from a linear container, a text view and an image
 * view. It keeps the three views for subclasses.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemHolder extends ViewDataBinding {
    public final static int DEFAULT_TYPE = 0x0;
    public final LinearLayout container;
    public final AppCompatTextView titleView;
    public final AppCompatImageView iconView;


    public ListItemHolder(DataBindingComponent component, View root, LinearLayout container, AppCompatTextView title, AppCompatImageView icon) {
        // The trailing 0 is the local field-observer count passed to ViewDataBinding, so this
        // binding observes no fields itself.
        super(component, root, 0);
        this.container = container;
        this.titleView = title;
        this.iconView = icon;
    }
}
