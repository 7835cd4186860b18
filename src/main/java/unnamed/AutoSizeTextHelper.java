/*
 * Adapts a ConcurrentCache to an AppCompatTextView. The constructor passes the view and 10 to the
 * base, and the two size hooks forward their argument to static AppCompatTextView methods.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoSizeTextHelper extends ConcurrentCache {
    public final AppCompatTextView view;

    public AutoSizeTextHelper(AppCompatTextView view) {
        super(view, 10);
        this.view = view;
    }

    @Override
    public final void applyMinSize(int minSize) {
        AppCompatTextView.e(this.view, minSize);
    }

    @Override
    public final void applyMaxSize(int maxSize) {
        AppCompatTextView.d(this.view, maxSize);
    }
}
