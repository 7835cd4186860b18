/*
 * Adapts emoji-related text view hooks by forwarding each call to a TextViewTransformHelper, but
 * only while RxEventHooks.instance is set. Without it, the filter and transformation calls return
 * their input unchanged, setCheckedState does nothing and setActiveState only records the flag on
 * the delegate. isEnabledState always reads the delegate's flag.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

public final class EmojiTextViewHelper extends AssetReader {
    public final TextViewTransformHelper delegate;

    public EmojiTextViewHelper(TextView textView) {
        this.delegate = new TextViewTransformHelper(textView);
    }

    @Override
    public final InputFilter[] applyInputFilters(InputFilter[] inputFilterArr) {
        return !(RxEventHooks.instance != null) ? inputFilterArr : this.delegate.applyInputFilters(inputFilterArr);
    }

    @Override
    public final boolean isEnabledState() {
        return this.delegate.enabled;
    }

    @Override
    public final void setCheckedState(boolean z) {
        if (RxEventHooks.instance != null) {
            this.delegate.setCheckedState(z);
        }
    }

    @Override
    public final void setActiveState(boolean z) {
        // Even when the hooks are absent the flag is stored, so isEnabledState still reports the
        // last value.
        boolean z2 = !(RxEventHooks.instance != null);
        TextViewTransformHelper textViewTransformHelper = this.delegate;
        if (z2) {
            textViewTransformHelper.enabled = z;
        } else {
            textViewTransformHelper.setActiveState(z);
        }
    }

    @Override
    public final TransformationMethod setTransformationMethod(TransformationMethod transformationMethod) {
        return !(RxEventHooks.instance != null) ? transformationMethod : this.delegate.setTransformationMethod(transformationMethod);
    }
}
