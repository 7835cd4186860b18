/*
 * Reactive consumer that sets each received value as the text of one AppCompatTextView, casting
 * the value according to the mode chosen at construction. Mode 0 requires a SpannableString, while
 * every other mode accepts any Spannable; a value of the wrong type throws ClassCastException
 * instead of being set.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableString;

import androidx.appcompat.widget.AppCompatTextView;

import io.reactivex.functions.Consumer;

public final class SpannableTextConsumer implements Consumer {

    // Selects which screen the text is set for
    public final int mode;

    public final AppCompatTextView label;

    public SpannableTextConsumer(AppCompatTextView label, int mode) {
        this.mode = mode;
        this.label = label;
    }

    @Override
    public final void accept(Object o) {
        switch (mode) {
            case 0:
                // The cast narrows to SpannableString, so a different Spannable such as a
                // SpannableStringBuilder fails in this mode.
                label.setText((SpannableString) o);
                return;
            case 1:
                {
                    // Mode 1 accepts any Spannable.
                    Spannable spannable = (Spannable) o;
                    label.setText(spannable);
                    return;
                }
            // Identical to case 1, so any mode other than 0, for example 2 or -1, behaves exactly
            // like mode 1.
            default:
                {
                    Spannable spannable = (Spannable) o;
                    label.setText(spannable);
                    return;
                }
        }
    }
}
