/*
 * Abstract data-binding base that keeps a settings layout's two buttons, three spinners and one
 * seek bar as final fields.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {
    public static final int INIT_MARKER;
    public final AppCompatButton resetButton;
    public final AppCompatSpinner languageSpinner;
    public final AppCompatButton saveButton;
    public final AppCompatSpinner regionSpinner;
    public final AppCompatSeekBar thresholdSeekBar;
    public final AppCompatSpinner unitSpinner;

    static {
        INIT_MARKER = 0;
    }

    /**
     * The parameter order is save, reset, unit, threshold, region, language, which differs from
     * the field order. The spinners all share AppCompatSpinner and the buttons share
     * AppCompatButton, so a swap compiles silently.
     */
    public SettingsBinding(DataBindingComponent dataBindingComponent, View view, AppCompatButton saveButton, AppCompatButton resetButton, AppCompatSpinner unitSpinner, AppCompatSeekBar thresholdSeekBar, AppCompatSpinner regionSpinner, AppCompatSpinner languageSpinner) {
        // The last argument to the superclass is fixed at 0 for this binding.
        super(dataBindingComponent, view, 0);
        // Each view is stored as passed, with no null check.
        this.saveButton = saveButton;
        this.resetButton = resetButton;
        this.unitSpinner = unitSpinner;
        this.thresholdSeekBar = thresholdSeekBar;
        this.regionSpinner = regionSpinner;
        this.languageSpinner = languageSpinner;
    }
}
