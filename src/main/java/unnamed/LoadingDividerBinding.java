/*
 * Data binding for a loading divider row. When the binding is dirty, it copies the holder's label
 * into the title text and sets the same label as the container's content description.
 * requestRebind marks the binding dirty and schedules a pass. executeBindings takes a snapshot of
 * the flags and clears them under the lock, then applies the label.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import hko.CalleVo_v1_0.R;

public final class LoadingDividerBinding extends ForecastViewHolder {

    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags;

    public LoadingDividerBinding(BindingComponent bindingComponent, View view, RelativeLayout relativeLayout, AppCompatTextView appCompatTextView) {
        super(bindingComponent, view, relativeLayout, appCompatTextView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            // Flag 2 falls inside the mask 3 tested in executeBindings, so every rebind refreshes
            // the text.
            this.dirtyFlags = 2L;
        }
        scheduleBindings();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LoadingState holder = this.holder;
        // Stays null when no holder is set, so the views are cleared rather than left stale.
        String text = null;
        if ((flags & 3L) != 0L && holder != null) {
            text = holder.label;
        }
        if ((flags & 3L) != 0L) {
            if (BindingUtils.sdkInt >= 4) {
                this.container.setContentDescription(text);
            }
            BindingAdapters.setText(this.titleView, text);
        }
    }

    static {
        SparseIntArray m = new SparseIntArray();
        VIEWS_WITH_IDS = m;
        // Id-to-slot entries for the two views that are found by id but never bound here.
        m.put(R.id.ld_icon, 2);
        m.put(R.id.divider, 3);
    }
}
