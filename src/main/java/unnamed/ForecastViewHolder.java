package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Base for a forecast list row; the super call passes 0 as the first argument, and the container
 * and title views are fixed at construction.
 */
public abstract class ForecastViewHolder extends BaseViewHolder {
    public static final int DEFAULT_ITEM_TYPE = 0;
    public LoadingState holder;
    public final RelativeLayout container;
    public final AppCompatTextView titleView;

    public ForecastViewHolder(BindingComponent bindingComponent, View view, RelativeLayout relativeLayout, AppCompatTextView appCompatTextView) {
        super(0, view, bindingComponent);
        this.container = relativeLayout;
        this.titleView = appCompatTextView;
    }
}
