package unnamed;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds a scroll view and its text view. The constructor always passes view type 0 to the
 * superclass.
 */
public abstract class ScrollTextHolder extends kx4 {
    public static final int DEFAULT_TYPE = 0;
    public final ScrollView scrollView;
    public final AppCompatTextView textView;

    public ScrollTextHolder(final ce0 component, final View view, final ScrollView scrollView, final AppCompatTextView textView) {
        super(0, view, component);
        this.scrollView = scrollView;
        this.textView = textView;
    }
}
