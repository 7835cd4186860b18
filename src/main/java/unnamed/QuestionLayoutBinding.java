/*
 * Data binding for a question screen. A static table maps view ids to slots, the public
 * constructor collects the views into a nine-slot array, and the private one passes chosen slots
 * to the base binding. Pending work is tracked by dirtyFlags under the instance lock:
 * requestRebind marks it dirty and schedules a rebind, and clearDirtyFlags resets it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import hko.CalleVo_v1_0.R;
import hko.component.image.AnimatedImageView;

public final class QuestionLayoutBinding extends AbstractCityBinding {
    public static final SparseIntArray ID_TO_INDEX;
    /**
     * Stays -1 until the constructor's requestRebind sets it to 1; 0 means no pending bindings.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray obj = new SparseIntArray();
        ID_TO_INDEX = obj;
        // Indices start at 1; slot 0 is left for the root, which the private constructor reads as
        // a NestedScrollView.
        obj.put(R.id.instruction_layout, 1);
        obj.put(R.id.instruction1, 2);
        obj.put(R.id.instruction2, 3);
        obj.put(R.id.icon_container, 4);
        obj.put(R.id.animated_icon, 5);
        obj.put(R.id.icon, 6);
        obj.put(R.id.question_layout, 7);
        obj.put(R.id.question, 8);
    }

    public QuestionLayoutBinding(View view) {
        // The 9 must exceed the largest index in ID_TO_INDEX, which is 8.
        this(view, BindingUtils.mapBindings(view, 9, null, ID_TO_INDEX));
    }

    private QuestionLayoutBinding(View view, Object[] bindings) {
        super(null, view, (AnimatedImageView) bindings[5], (AnimatedImageView) bindings[6],
                (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[8]);
        ConstraintLayout iconContainer = (ConstraintLayout) bindings[4];
        LinearLayout instructionLayout = (LinearLayout) bindings[1];
        LinearLayout questionLayout = (LinearLayout) bindings[7];
        ((NestedScrollView)bindings[0]).setTag(null);
        setRootTag(view);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void requestRebind() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        postRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final void clearDirtyFlags() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
