/*
 * Concrete binding for the nine-day row: it locates the layout's views by id and passes them to
 * NineDaysForecastBinding. The layout declares no variables or observable fields, so
 * executeBindings only clears the dirty flag, and setVariable and onFieldChange do nothing with
 * their arguments. Construction tags the root and requests a rebind.
 */
package hko.homepage_v3.bottomsheet.adapter.databind;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hko.CalleVo_v1_0.R;

public class NineDaysForecastBindingImpl extends NineDaysForecastBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date, 1);
        sViewsWithIds.put(R.id.left_part, 2);
        sViewsWithIds.put(R.id.weather_icon, 3);
        sViewsWithIds.put(R.id.psr_txt_dummy2, 4);
        sViewsWithIds.put(R.id.middle_part, 5);
        sViewsWithIds.put(R.id.temperature, 6);
        sViewsWithIds.put(R.id.rh, 7);
        sViewsWithIds.put(R.id.right_part, 8);
        sViewsWithIds.put(R.id.psr_icon, 9);
        sViewsWithIds.put(R.id.psr_txt, 10);
        sViewsWithIds.put(R.id.psr_txt_dummy, 11);
    }
    /**
     * -1 sets every bit, and invalidateAll in the constructor narrows it to bit 0 straight away.
     */
    public long mDirtyFlags = -1L;

    public NineDaysForecastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root at 0 plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private NineDaysForecastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes follow sViewsWithIds, not the parameter order. For example, psrTxtDummy2
        // sits in slot 4 but is the eighth view passed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.mainContentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since there are no variables to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction or invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a binding pass just marks the row clean.
            mDirtyFlags = 0;
        }
    }
}
