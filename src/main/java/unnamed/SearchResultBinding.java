/*
 * Binds a search-result row layout without writing any values to its views. requestRebind sets the
 * single dirty bit and schedules a pass, and executeBindings only clears it. ID_INDICES maps five
 * layout view ids to slots 1 to 5.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import hko.CalleVo_v1_0.R;

public final class SearchResultBinding
        extends RelativeViewHolder {

    public static final SparseIntArray ID_INDICES;
    /**
     * Starts at 0, so hasPendingBindings is false until requestRebind.
     */
    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            // The flag is set under the lock, but scheduleRebind is called after releasing it.
            this.dirtyFlags = 1L;
        }
        scheduleRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        // No observable fields are bound, so this never reports a change.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing is the whole pass; hasPendingBindings then returns false until the next
            // requestRebind.
            this.dirtyFlags = 0L;
        }
    }

    public SearchResultBinding(BindingComponent bindingComponent, View root, RelativeLayout headerLayout, AppCompatTextView header, AppCompatImageView searchResultIcon, LinearLayout searchResultLayout) {
        super(bindingComponent, root, headerLayout, header, searchResultIcon, searchResultLayout);
    }

    static {
        ID_INDICES = new SparseIntArray();
        ID_INDICES.put(R.id.header_layout, 1);
        ID_INDICES.put(R.id.header, 2);
        ID_INDICES.put(R.id.search_result_layout, 3);
        ID_INDICES.put(R.id.search_result_icon, 4);
        ID_INDICES.put(R.id.search_result, 5);
    }
}
