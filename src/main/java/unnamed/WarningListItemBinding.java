package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import hko.CalleVo_v1_0.R;

public final class WarningListItemBinding extends ItemLayoutBinding {

    /**
     * Maps each view id to its slot in the bound views array.
     */
    public static final SparseIntArray indexByViewId = new SparseIntArray();
    public long dirtyFlags;

    static {
        indexByViewId.put(R.id.icon_layout, 1);
        indexByViewId.put(R.id.icon, 2);
        indexByViewId.put(R.id.content_layout, 3);
        indexByViewId.put(R.id.scroll_view, 4);
        indexByViewId.put(R.id.message, 5);
        indexByViewId.put(R.id.hko_icon, 6);
    }

    public WarningListItemBinding(BindingComponent dataBindingComponent, View view, AppCompatImageView icon, AppCompatTextView message, ConstraintLayout iconLayout) {
        super(dataBindingComponent, view, icon, message, iconLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void requestRebind() {
        synchronized (this) {
            // Marks everything dirty before scheduling, so the next pass rebinds all views.
            dirtyFlags = 1L;
        }
        scheduleRebind();
    }

    @Override
    public boolean onFieldChange(int i, int n, Object o) {
        // No observable fields are bound, so changes never trigger a rebind.
        return false;
    }

    @Override
    public void resetDirty() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
