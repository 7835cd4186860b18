/*
 * Data-binding base for a layout that exposes one title text view; the 0 passed to ViewDataBinding
 * declares no observable local fields.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseContentBinding extends ViewDataBinding {
    public static final int ROOT_INDEX = 0;
    public final AppCompatTextView titleView;

    public BaseContentBinding(Object bindingComponent, View view, AppCompatTextView titleView) {
        super(bindingComponent, view, 0);
        this.titleView = titleView;
    }
}
