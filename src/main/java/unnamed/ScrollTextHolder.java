/*
 * Data-binding holder that exposes a scroll view and a text view as final fields, both set once at
 * construction.
 */
package unnamed;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollTextHolder extends ViewDataBinding {
    public static final int DEFAULT_TYPE = 0;
    public final ScrollView scrollView;
    public final AppCompatTextView textView;

    public ScrollTextHolder(final DataBindingComponent component, final View view, final ScrollView scrollView, final AppCompatTextView textView) {
        // The 0 is the number of local observable fields the binding tracks, so this holder
        // observes none.
        super(component, view, 0);
        this.scrollView = scrollView;
        this.textView = textView;
    }
}
