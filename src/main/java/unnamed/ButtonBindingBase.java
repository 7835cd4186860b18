/*
 * Base data-binding class holding a layout's one MaterialButton; the 0 passed to ViewDataBinding
 * is the count of locally observed fields, so it tracks no observables.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

public abstract class ButtonBindingBase
        extends ViewDataBinding {

    public static final int UNSET_ID = 0;
    public final MaterialButton button;

    public ButtonBindingBase(DataBindingComponent bindingComponent,
                         View root, final MaterialButton button) {
        super(bindingComponent, root, 0);
        this.button = button;
    }
}
