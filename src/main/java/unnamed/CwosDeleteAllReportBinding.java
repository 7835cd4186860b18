/*
 * Data-binding holder for a layout with two buttons, a title, an image button, an edit text and a
 * progress bar; it only stores the views passed to its constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CwosDeleteAllReportBinding extends ViewDataBinding {
    public static final int VIEW_TYPE = 0;
    /**
     * button and actionButton have the same type, so the compiler does not catch swapped
     * constructor arguments; callers must pass them in the constructor's order or each field holds
     * the other view.
     */
    public final AppCompatButton button;
    public final AppCompatTextView titleView;
    public final AppCompatImageButton imageButton;
    public final AppCompatEditText editText;
    public final ProgressBar progressBar;
    public final AppCompatButton actionButton;

    public CwosDeleteAllReportBinding(DataBindingComponent component,
                           View root,
                           AppCompatButton button,
                           AppCompatTextView titleView,
                           AppCompatImageButton imageButton,
                           AppCompatEditText editText,
                           ProgressBar progressBar,
                           AppCompatButton actionButton) {
        // 0 is passed as the last argument to the base constructor, the same value
        // ImageViewHolderBase passes.
        super(component, root, 0);
        this.button = button;
        this.titleView = titleView;
        this.imageButton = imageButton;
        this.editText = editText;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
    }
}
