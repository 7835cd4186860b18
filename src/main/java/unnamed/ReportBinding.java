/*
 * Abstract data-binding base for a layout with confirm and cancel buttons, a fragment container
 * and a message text view, each kept as a final field.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ReportBinding extends ViewDataBinding {
    public static final int INIT_MARKER;
    public final Button cancelButton;
    public final Button confirmButton;
    public final FragmentContainerView fragmentContainer;
    public final AppCompatTextView messageText;

    static {
        INIT_MARKER = 0;
    }

    /**
     * The parameters put confirm before cancel, the reverse of the field order; both are Button,
     * so a swapped call still compiles but binds the wrong view.
     */
    public ReportBinding(DataBindingComponent dataBindingComponent, View view, Button confirmButton, Button cancelButton, FragmentContainerView fragmentContainer, AppCompatTextView messageText) {
        // The last argument to the superclass is fixed at 0 for this binding.
        super(dataBindingComponent, view, 0);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.fragmentContainer = fragmentContainer;
        this.messageText = messageText;
    }

}
