/*
 * Binds a scrolling layout with a title, an image and content. The public constructor maps the
 * root's views into a four-slot array using the static id table. The private constructor passes
 * slots 3, 2 and 1 to the base class, clears the root scroll view's tag, sets the root tag and
 * marks the binding dirty, which runs executeBindings at once.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import hko.CalleVo_v1_0.R;

public final class TitleImageContentBinding extends ItemBindingBase {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, so the binding counts as pending until a flag update.
     */
    public long pendingFlags = -1L;

    static {
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.image, 2);
        viewIdMap.put(R.id.content, 3);
    }

    public TitleImageContentBinding(View root) {
        // Four slots: index 0 is read below as the root NestedScrollView, and 1 to 3 follow the id
        // table.
        this(root, BindingUtils.mapBindings(root, 4, (ce0)null, viewIdMap));
    }

    private TitleImageContentBinding(View root, Object[] bindings) {
        // Slot 3 (content), then 2 (image), then 1 (title) fill the base constructor's text, image
        // and text arguments.
        super((ce0)null, root, (AppCompatTextView)bindings[3], (AppCompatImageView)bindings[2], (AppCompatTextView)bindings[1]);
        ((NestedScrollView)bindings[0]).setTag((Object)null);
        // The root tag is set before markDirty, so the first executeBindings runs after tagging.
        this.setRootTag(root);
        this.markDirty();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.pendingFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void markDirty() {
        synchronized(this) {
            this.pendingFlags = 1L;
        }

        this.executeBindings();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void clearPendingFlags() {
        synchronized(this) {
            this.pendingFlags = 0L;
        }
    }
}
