/*
 * Base binding for a layout with one text view, declaring no observable local fields to
 * ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextBindingBase extends ViewDataBinding {
    /**
     * Passed as ViewDataBinding's local field count, so no observable fields are tracked.
     */
    public static final int NO_FLAGS = 0;
    public final AppCompatTextView textView;

   public TextBindingBase(DataBindingComponent component, View root, AppCompatTextView textView) {
      super(component, root, NO_FLAGS);
      this.textView = textView;
   }
}
