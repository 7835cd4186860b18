package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding holder for a layout with two buttons and one text view; the superclass receives 0 as its
 * last argument.
 */
public abstract class QuestionDialogBindingBase
extends ViewDataBinding {
    public static final int DEFAULT_TYPE;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final AppCompatTextView textView;

    static {
        DEFAULT_TYPE = 0;
    }

    public QuestionDialogBindingBase(DataBindingComponent dataBindingComponent, View view, AppCompatButton primaryButton, AppCompatButton secondaryButton, AppCompatTextView textView) {
        super(dataBindingComponent, view, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.textView = textView;
    }
}
