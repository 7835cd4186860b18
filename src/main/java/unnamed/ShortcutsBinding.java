/*
 * Binding for the shortcuts layout. A static table maps eight view ids to indexes 1 to 8, and one
 * long of dirty flags tracks pending work. x0 clears the flags, A0 reports them, and C0 sets them
 * to 1 and calls H0. All flag reads and writes hold the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import hko.CalleVo_v1_0.R;

public final class ShortcutsBinding extends ShortcutsBindingBase {
    /**
     * Indexes run 1 to 8 in layout order, from the instruction text through shortcut5.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEW_IDS.put(R.id.shortcuts_instruction, 1);
        VIEW_IDS.put(R.id.shortcuts_layout, 2);
        VIEW_IDS.put(R.id.shortcut0, 3);
        VIEW_IDS.put(R.id.shortcut1, 4);
        VIEW_IDS.put(R.id.shortcut2, 5);
        VIEW_IDS.put(R.id.shortcut3, 6);
        VIEW_IDS.put(R.id.shortcut4, 7);
        VIEW_IDS.put(R.id.shortcut5, 8);
    }

    public ShortcutsBinding(ce0 component, View view0, LinearLayout linearLayout0, AppCompatTextView appCompatTextView0, ConstraintLayout constraintLayout0) {
        super(component, view0, linearLayout0, appCompatTextView0, constraintLayout0);
    }

    @Override
    public final void x0() {
        // Taking the lock makes a flag write on one thread visible to A0 on another.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean A0() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void C0()
    {
        synchronized(this)
        {
            this.dirtyFlags = 1L;
        }

        // H0 runs after the lock is released, once the flag already reads as set.
        this.H0();
    }

    @Override
    public final boolean F0(int v, int v1, Object object0) {
        // Returns false for every argument combination.
        return false;
    }
}
