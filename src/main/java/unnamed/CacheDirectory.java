/*
 * Attaches a ConcurrentCache helper to a TextView and routes input filters and the enabled flag to
 * the helper's target, which every method casts to AssetReader. loadAttributes resolves the
 * emojiCompatEnabled style attribute and hands the result to applyEnabled.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.R;

public final class CacheDirectory {
    public final TextView textView;
    public final ConcurrentCache helper;

    public CacheDirectory(TextView view) {
        this.textView = view;
        this.helper = new ConcurrentCache(view);
    }

    public final InputFilter[] filterInputs(InputFilter[] filters) {
        return ((AssetReader) this.helper.target).applyInputFilters(filters);
    }

    public final void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        // The TypedArray must be recycled after reading, and the finally block below does this
        // even when a lookup throws.
        TypedArray a = this.textView.getContext().obtainStyledAttributes(attrs, R.styleable.AppCompatTextView, defStyleAttr, 0);

        boolean enabled;

        try {
            // A missing attribute counts as enabled, so the flag is false only when the attribute
            // is explicitly set to false.
            if (a.hasValue(R.styleable.AppCompatTextView_emojiCompatEnabled)) {
                enabled = a.getBoolean(R.styleable.AppCompatTextView_emojiCompatEnabled, true);
            } else {
                enabled = true;
            }
        } finally {
            a.recycle();
        }

        this.applyEnabled(enabled);
    }

    public final void setEnabled(boolean enabled) {
        ((AssetReader) this.helper.target).setCheckedState(enabled);
    }

    public final void applyEnabled(boolean enabled) {
        ((AssetReader) this.helper.target).setActiveState(enabled);
    }
}
