/*
 * Data binding with no bound variables: invalidateAll sets the single dirty bit and requests a
 * rebind, and executeBindings only clears it. All of its state lives in dirtyFlags, which is read
 * and written under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import hko.CalleVo_v1_0.R;

public final class InstructionDialogBinding extends InstructionDialogBindingBase {
    /**
     * Maps three view ids to binding slots 1 to 3, filled in the static block.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Always false, so no field change leads to a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    static {
        VIEW_IDS.put(R.id.no_btn, 3);
        VIEW_IDS.put(R.id.instruction, 1);
        VIEW_IDS.put(R.id.yes_btn, 2);
    }

    public InstructionDialogBinding(BindingComponent bindingComponent, View view,
                                    AppCompatButton noButton, AppCompatButton yesButton) {
        super(bindingComponent, view, noButton, yesButton);
    }

}
