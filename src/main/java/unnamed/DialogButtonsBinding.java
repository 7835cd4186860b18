/*
 * Holds typed references to a dialog's positive and negative buttons and its title and message
 * text views, on top of the data-binding base for the root view. The class is abstract, so a
 * concrete subclass supplies the actual binding logic, while callers reach the four views through
 * these final fields.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    /**
     * Shared constant handed to the ViewDataBinding constructor by every subclass instance.
     */
    public static final int NO_INDEX = 0;

    public final AppCompatButton positiveButton;

    public final AppCompatButton negativeButton;

    public final AppCompatTextView titleText;

    public final AppCompatTextView messageText;

    public DialogButtonsBinding(DataBindingComponent _bindingComponent, View _root, AppCompatButton positiveButton, AppCompatButton negativeButton, AppCompatTextView titleText, AppCompatTextView messageText) {
        // Passes NO_INDEX (0) as the last constructor argument.
        super(_bindingComponent, _root, NO_INDEX);
        // The four views are stored exactly as passed; nothing here checks them for null.
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
