/*
 * Abstract data-binding base that keeps a scroll view and its text view as final fields, passing 0
 * observed local fields to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollTextViewBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public final ScrollView scrollView;
    public final AppCompatTextView textView;
    public ScrollTextViewBinding(Object component, View view, ScrollView scrollView, AppCompatTextView textView) {
        super(component, view, 0);
        this.scrollView = scrollView;
        this.textView = textView;
    }
}
