package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Base for bindings that hold a single text view.
 */
public abstract class TextBindingBase extends BindingUtils {
    public static final int NO_FLAGS = 0;
    public final AppCompatTextView textView;

   public TextBindingBase(ce0 component, View root, AppCompatTextView textView) {
      super(NO_FLAGS, root, component);
      this.textView = textView;
   }
}
