/*
 * Base data binding for a precaution tab item that exposes its single image view as icon;
 * subclasses pass the binding component and root view through to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PrecautionTabItemBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VIEW_TYPE = 0;
    public final AppCompatImageView icon;

    public PrecautionTabItemBindingBase(DataBindingComponent dataBindingComponent,
                                View itemView,
                                AppCompatImageView icon) {
        // Passes 0 as the last base argument, matching DEFAULT_VIEW_TYPE.
        super(dataBindingComponent, itemView, 0);
        this.icon = icon;
    }

}
