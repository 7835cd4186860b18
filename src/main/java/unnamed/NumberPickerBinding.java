/*
 * Abstract data-binding class that holds direct references to a picker layout's views. It covers
 * five NumberPicker wheels (hour, minute, second, AM/PM and unit), their LinearLayout container
 * and a confirm button. The generated subclass passes them in through the constructor, and callers
 * read them from these fields.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class NumberPickerBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public final NumberPicker amPmPicker;
    public final LinearLayout container;
    public final AppCompatButton confirmButton;
    public final NumberPicker hourPicker;
    public final NumberPicker minutePicker;
    public final NumberPicker secondPicker;
    public final NumberPicker unitPicker;

    static {
        DEFAULT_ID = 0;
    }

    public NumberPickerBinding(DataBindingComponent component, View view, NumberPicker hourPicker, NumberPicker minutePicker, NumberPicker secondPicker, NumberPicker amPmPicker, LinearLayout container, AppCompatButton confirmButton, NumberPicker unitPicker) {
        // The final argument is the number of observable fields this binding tracks; zero means
        // none.
        super(component, view, 0);
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.secondPicker = secondPicker;
        this.amPmPicker = amPmPicker;
        this.container = container;
        this.confirmButton = confirmButton;
        this.unitPicker = unitPicker;
    }
}
