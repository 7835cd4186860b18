/*
 * Data binding for a search panel with no bound expressions. A static table maps eight view ids to
 * slot numbers, and pendingFlags only records whether a rebind is pending. markDirty sets the flag
 * and runs executeBindings at once, and onFieldChange always reports no change.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import hko.CalleVo_v1_0.R;

public final class SearchBinding extends SearchBindingBase {
    /**
     * Filled once when the class loads and shared by all instances.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long pendingFlags;

    static {
        viewIdMap.put(R.id.layout, 1);
        viewIdMap.put(R.id.search_icon, 2);
        viewIdMap.put(R.id.edit_text, 3);
        viewIdMap.put(R.id.close_icon, 4);
        viewIdMap.put(R.id.recycler_view, 5);
        viewIdMap.put(R.id.drawer_search_intro_decoration, 6);
        viewIdMap.put(R.id.drawer_search_intro_img, 7);
        viewIdMap.put(R.id.drawer_search_intro_img2, 8);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is pending, and the read holds the same lock as the
            // writes.
            if (this.pendingFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void markDirty() {
        synchronized(this) {
            // The flag is set inside the lock, but executeBindings runs after the lock is
            // released.
            this.pendingFlags = 1L;
        }

        this.executeBindings();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Returns false for every field id and object.
        return false;
    }

    @Override
    public final void clearPendingFlags() {
        synchronized(this) {
            // Resetting to zero makes hasPendingBindings report false.
            this.pendingFlags = 0L;
        }
    }

    /**
     * pendingFlags starts at 0 here, while TitleImageContentBinding starts at -1.
     */
    public SearchBinding(ce0 component, View root, AppCompatImageButton closeButton, ConstraintLayout layout, AppCompatEditText editText, RecyclerView recyclerView) {
        super(component, root, closeButton, layout, editText, recyclerView);
    }

}
