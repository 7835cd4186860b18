/*
 * Holds the views of a message input screen for data binding: a send button, the input container,
 * a text field and a suggestion list. Subclasses get each view through a public final field set
 * once in the constructor.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBindingBase extends ViewDataBinding {
    public final AppCompatImageButton sendButton;
    public final ConstraintLayout inputLayout;
    public final AppCompatEditText messageField;
    public final RecyclerView suggestionList;
    public static final int FLAGS = 0;

    /**
     * Each view argument is stored as given, so a null passed in stays null in its field.
     */
    public SearchBindingBase(DataBindingComponent bnd,
                              View root,
                              AppCompatImageButton sendButton,
                              ConstraintLayout inputLayout,
                              AppCompatEditText messageField_Id,
                              RecyclerView suggestionList) {
        // The binding is passed through with 0 as the last argument, and every view is supplied
        // by the caller and kept in a final field.
        super(bnd, root, 0);
        this.sendButton = sendButton;
        this.inputLayout = inputLayout;
        this.messageField = messageField_Id;
        this.suggestionList = suggestionList;
    }
}
