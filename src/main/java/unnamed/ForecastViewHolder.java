/*
 * Abstract data-binding class for a forecast item that keeps the RelativeLayout container and the
 * title text view a subclass passes in. It also has a mutable LoadingState holder.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ForecastViewHolder extends ViewDataBinding {
    public static final int DEFAULT_ITEM_TYPE = 0;
    public LoadingState holder;
    public final RelativeLayout container;
    public final AppCompatTextView titleView;

    public ForecastViewHolder(DataBindingComponent bindingComponent, View view, RelativeLayout relativeLayout, AppCompatTextView appCompatTextView) {
        // The 0 is the binding's count of locally observed fields.
        super(bindingComponent, view, 0);
        this.container = relativeLayout;
        this.titleView = appCompatTextView;
    }
}
