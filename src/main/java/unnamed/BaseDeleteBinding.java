/*
 * Data-binding base that holds direct references to a back button, a delete button, a content
 * container, a list, a progress indicator and a message text, so subclasses and callers avoid view
 * lookups.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseDeleteBinding extends ViewDataBinding {
    public static final int LAYOUT_ID = 0;

    public final AppCompatImageButton backButton;

    public final AppCompatButton deleteButton;

    public final LinearLayout contentLayout;

    public final RecyclerView recyclerView;

    public final ProgressBar progressBar;

    public final AppCompatTextView messageText;

    public BaseDeleteBinding(DataBindingComponent bindingComponent, View view, AppCompatImageButton backButton, AppCompatButton deleteButton, LinearLayout contentLayout, RecyclerView recyclerView, ProgressBar progressBar, AppCompatTextView messageText) {
        // The third argument 0 is the number of observable local fields that this binding tracks.
        super(bindingComponent, view, 0);
        this.backButton = backButton;
        this.deleteButton = deleteButton;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.messageText = messageText;
    }
}
