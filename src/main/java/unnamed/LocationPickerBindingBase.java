/*
 * Data binding base that holds a location picker's title text view, its two buttons and its
 * container layout, as passed in by a subclass.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LocationPickerBindingBase extends ViewDataBinding {

    public static final int ID_NONE = 0;

    public final AppCompatTextView titleView;
    public final AppCompatButton primaryButton;
    public final LinearLayout container;
    public final AppCompatButton secondaryButton;

    public LocationPickerBindingBase(
        DataBindingComponent bindingComponent,
        View view,
        AppCompatTextView titleView,
        AppCompatButton primaryButton,
        LinearLayout container,
        AppCompatButton secondaryButton
    ) {
        // The 0 tells ViewDataBinding there are no observable fields for this binding to track.
        super(bindingComponent, view, 0);
        this.titleView = titleView;
        this.primaryButton = primaryButton;
        this.container = container;
        this.secondaryButton = secondaryButton;
    }
}
