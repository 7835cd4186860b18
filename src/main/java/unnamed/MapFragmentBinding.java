/*
 * Data binding for a map fragment layout. A static table assigns the layout's view ids the slots 1
 * to 18, and the constructor passes the views on to TileBinding. A single dirty-flag value, read
 * and written only under the instance lock, tracks pending work. invalidateAll sets the flag and
 * requests a rebind, executeBindings clears it, and field changes are ignored. After
 * executeBindings, hasPendingBindings reports false until the next invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import hk.gov.nordatia.android.maps.interactiveinfowindow.customview.TouchInterceptFrameLayout;

import hko.CalleVo_v1_0.R;

public final class MapFragmentBinding extends TileBinding {

    /**
     * Keyed by layout id and filled once in the static block; ids not listed are absent from the
     * table.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Every access below is inside synchronized (this), so the flag stays consistent across
     * threads.
     */
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(R.id.title_layout, 1);
        VIEW_IDS.put(R.id.title, 2);
        VIEW_IDS.put(R.id.recycler, 3);
        VIEW_IDS.put(R.id.panel, 4);
        VIEW_IDS.put(R.id.display_range, 5);
        VIEW_IDS.put(R.id.map_layout, 6);
        VIEW_IDS.put(R.id.mapViewContainer, 7);
        VIEW_IDS.put(R.id.map, 8);
        VIEW_IDS.put(R.id.fab_options, 9);
        VIEW_IDS.put(R.id.panel_options, 10);
        VIEW_IDS.put(R.id.td_btn, 11);
        VIEW_IDS.put(R.id.hko_btn, 12);
        VIEW_IDS.put(R.id.cwos_btn, 13);
        VIEW_IDS.put(R.id.list_options, 14);
        VIEW_IDS.put(R.id.fab, 15);
        VIEW_IDS.put(R.id.description_fab, 16);
        VIEW_IDS.put(R.id.last_update_date_layout, 17);
        VIEW_IDS.put(R.id.last_update_date, 18);
    }

    public MapFragmentBinding(DataBindingComponent bindingComponent, View root, AppCompatButton button,
            ConstraintLayout layout, AppCompatImageView imageView, AppCompatTextView textView,
            AppCompatImageView secondImageView, AppCompatImageButton imageButton, AppCompatButton secondButton,
            AppCompatTextView secondTextView, AppCompatImageButton secondImageButton,
            TouchInterceptFrameLayout touchInterceptLayout, HorizontalScrollView scrollView,
            RecyclerView recyclerView, AppCompatButton thirdButton, AppCompatTextView thirdTextView) {
        super(bindingComponent, root, button, layout, imageView, textView, secondImageView, imageButton,
                secondButton, secondTextView, secondImageButton, touchInterceptLayout, scrollView, recyclerView,
                thirdButton, thirdTextView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reading under the lock means a flag just set by invalidateAll on another thread is
            // seen.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit value 1 is the only flag this binding uses.
            mDirtyFlags = 1L;
        }
        // requestRebind runs after the lock is released, so the rebind does not run while the
        // monitor is held.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Always returns false, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared here; no view properties are written.
            mDirtyFlags = 0L;
        }
    }
}
