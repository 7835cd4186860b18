package unnamed;

import android.view.View;

import com.google.android.material.button.MaterialButton;

public abstract class ToggleButtonHolder extends BindingUtils {
    /**
     * Always 0 here and not read by this class.
     */
    public static final int DEFAULT_MODE = 0;
    public final MaterialButton toggleButton;

    public ToggleButtonHolder(ce component, View view, MaterialButton materialButton) {
        super(0, view, component);
        this.toggleButton = materialButton;
    }
}
