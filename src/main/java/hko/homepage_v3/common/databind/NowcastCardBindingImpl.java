/*
 * Concrete nowcast card binding with no variables or expressions. It locates the views once,
 * passes them to NowcastCardBinding, and then only keeps a dirty flag. invalidateAll sets the flag
 * and requests a rebind, hasPendingBindings reports it, and executeBindings clears it without
 * changing any view.
 */
package hko.homepage_v3.common.databind;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import hko.CalleVo_v1_0.R;

public class NowcastCardBindingImpl extends NowcastCardBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 1 until
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.nowcast_image, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.nowcast_txt_title, 4);
        sViewsWithIds.put(R.id.updated_at, 5);
        sViewsWithIds.put(R.id.nowcast_title_arrow, 6);
        sViewsWithIds.put(R.id.summary, 7);
    }

    public NowcastCardBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 8 slots: the two id-less views plus the six ids indexed 2 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private NowcastCardBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // Casts follow the slot numbers in sViewsWithIds; for example, summary is put at 7, so
        // bindings[7] becomes summary. The two id-less layouts then have their tags cleared.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (View) bindings[2], (AppCompatImageView) bindings[6], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
