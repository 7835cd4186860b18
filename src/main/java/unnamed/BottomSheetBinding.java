/*
 * Abstract data-binding class that holds typed references to the views of a bottom sheet: three
 * text inputs, a checkbox, a confirm button, three image buttons, an icon, a title, a progress bar
 * and a coordinator layout. A subclass supplies every view through the single constructor. That
 * constructor hands the binding component and root view to ViewDataBinding and stores each child
 * view in a final field for callers to read directly.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetBinding extends ViewDataBinding {
    /**
     * Passed as the third ViewDataBinding constructor argument.
     */
    public static final int DEFAULT_VALUE = 0;
    public final AppCompatCheckBox checkBox;
    public final AppCompatImageButton clearButton;
    public final AppCompatButton confirmButton;
    public final CoordinatorLayout coordinatorLayout;
    public final AppCompatImageView iconView;
    public final AppCompatEditText inputField;
    public final AppCompatEditText noteInput;
    public final AppCompatImageButton nextButton;
    public final AppCompatImageButton prevButton;
    public final ProgressBar progressBar;
    public final AppCompatEditText searchInput;
    public final AppCompatTextView titleView;

    /**
     * The parameter order differs from the field order, and each view goes into the field of the
     * same name. Several parameters share a type: three AppCompatEditText and three
     * AppCompatImageButton. Swapping two of them would still compile but bind the wrong view, so
     * callers must keep exactly this positional order.
     */
    public BottomSheetBinding(
            DataBindingComponent bindingComponent,
            View rootView,
            AppCompatImageView iconView,
            AppCompatEditText inputField,
            AppCompatCheckBox checkBox,
            AppCompatImageButton clearButton,
            AppCompatButton confirmButton,
            AppCompatEditText searchInput,
            ProgressBar progressBar,
            AppCompatImageButton prevButton,
            AppCompatImageButton nextButton,
            AppCompatTextView titleView,
            CoordinatorLayout coordinatorLayout,
            AppCompatEditText noteInput) {
        // DEFAULT_VALUE is passed as the last superclass argument.
        super(bindingComponent, rootView, DEFAULT_VALUE);
        this.iconView = iconView;
        this.inputField = inputField;
        this.checkBox = checkBox;
        this.clearButton = clearButton;
        this.confirmButton = confirmButton;
        this.searchInput = searchInput;
        this.progressBar = progressBar;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.titleView = titleView;
        this.coordinatorLayout = coordinatorLayout;
        this.noteInput = noteInput;
    }
}
