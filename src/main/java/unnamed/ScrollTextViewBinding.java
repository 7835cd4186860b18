package unnamed;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds a scroll view and the text view inside it. Dirty flags start at zero.
 */
public abstract class ScrollTextViewBinding extends BindingUtils {
    public static final int DEFAULT_FLAGS = 0;
    public final ScrollView scrollView;
    public final AppCompatTextView textView;
    public ScrollTextViewBinding(BindingComponent component, View view, ScrollView sv, AppCompatTextView textv) {
        super(0, view, component);
        this.scrollView = sv;
        this.textView = textv;
    }
}
