package unnamed;

import android.view.View;

import com.google.android.material.button.MaterialButton;

/**
 * Base binding whose MaterialButton reference is fixed at construction.
 */
public abstract class ButtonBindingBase
        extends BindingUtils {

    public static final int UNSET_ID = 0;
    public final MaterialButton button;

    public ButtonBindingBase(BindingComponent bindingComponent,
                         View root, final MaterialButton button) {
        super(0, root, bindingComponent);
        this.button = button;
    }
}
