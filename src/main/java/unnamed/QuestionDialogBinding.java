/*
 * Data-binding class for a question dialog with a question text and yes and no buttons. It tracks
 * whether a rebind is pending through one dirty-flag word. invalidateAll sets the word and
 * requests a rebind, clearDirty resets it, and hasPendingBindings reports whether it is non-zero.
 * All three synchronize on the binding. No fields are observed, so onFieldChange always returns
 * false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import hko.CalleVo_v1_0.R;

public final class QuestionDialogBinding extends QuestionDialogBindingBase {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Pairs each layout view id with its slot: question 1, yes button 2, no button 3.
        sparseIntArray.put(R.id.question, 1);
        sparseIntArray.put(R.id.ans_yes, 2);
        sparseIntArray.put(R.id.ans_no, 3);
    }

    public QuestionDialogBinding(BindingComponent bindingComponent, View view, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, AppCompatTextView appCompatTextView) {
        super(bindingComponent, view, appCompatButton, appCompatButton2, appCompatTextView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            try {
                if (this.dirtyFlags != 0) {
                    return true;
                }
                return false;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty value this class ever sets; 0 means clean.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i2, int i3, Object obj) {
        return false;
    }

    @Override
    public final void clearDirty() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
