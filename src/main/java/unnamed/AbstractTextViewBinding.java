/*
 * Base data-binding class for a layout whose single referenced view is an AppCompatTextView,
 * exposed as a public final field to subclasses and callers.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextViewBinding extends ViewDataBinding {
   public static final int LOCAL_FIELD_COUNT = 0;
   public final AppCompatTextView textView;

   public AbstractTextViewBinding(Object component, View view, AppCompatTextView textView) {
      // The trailing 0 matches LOCAL_FIELD_COUNT.
      super(component, view, 0);
      this.textView = textView;
   }
}
