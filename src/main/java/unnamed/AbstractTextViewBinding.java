package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A base binding for a layout with one text view and no observable local fields.
 */
public abstract class AbstractTextViewBinding extends BaseViewHolder {
   public static final int LOCAL_FIELD_COUNT = 0;
   public final AppCompatTextView textView;

   public AbstractTextViewBinding(DataBindingComponent component, View view, AppCompatTextView textView) {
      // The leading 0 matches LOCAL_FIELD_COUNT.
      super(0, view, component);
      this.textView = textView;
   }
}
