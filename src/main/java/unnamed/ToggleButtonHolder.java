/*
 * Abstract data binding that holds one MaterialButton. The 0 passed to ViewDataBinding is its
 * local field count, so this binding tracks no observable fields.
 */
package unnamed;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleButtonHolder extends ViewDataBinding {
    public static final int DEFAULT_MODE = 0;
    public final MaterialButton toggleButton;

    public ToggleButtonHolder(DataBindingComponent component, View view, MaterialButton toggleButton) {
        super(component, view, 0);
        this.toggleButton = toggleButton;
    }
}
