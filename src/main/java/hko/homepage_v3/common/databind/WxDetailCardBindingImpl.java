/*
 * Binds the weather detail card layout to typed view references and holds no data variables. A
 * static table gives each child view id a slot, and the constructor gathers the views into those
 * slots and hands them to the superclass. A dirty-flag word records whether a rebind is pending.
 * Because the layout declares no variables or observed fields, a binding pass only clears that
 * flag.
 */
package hko.homepage_v3.common.databind;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hko.CalleVo_v1_0.R;

public class WxDetailCardBindingImpl extends WxDetailCardBinding  {

    /**
     * Maps each child view's resource id to its slot in the array built by mapBindings. Slot 0 is
     * kept for the root LinearLayout, so the 24 entries use slots 1 to 24.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.homepage_wind_layout, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.backup_ind, 3);
        sViewsWithIds.put(R.id.updated_at, 4);
        sViewsWithIds.put(R.id.gust_table, 5);
        sViewsWithIds.put(R.id.gust_img, 6);
        sViewsWithIds.put(R.id.gust_title, 7);
        sViewsWithIds.put(R.id.gust_value, 8);
        sViewsWithIds.put(R.id.gust_arrow, 9);
        sViewsWithIds.put(R.id.uv_table, 10);
        sViewsWithIds.put(R.id.uv_img, 11);
        sViewsWithIds.put(R.id.uv_title, 12);
        sViewsWithIds.put(R.id.uv_value, 13);
        sViewsWithIds.put(R.id.uv_arrow, 14);
        sViewsWithIds.put(R.id.rh_table, 15);
        sViewsWithIds.put(R.id.rh_img, 16);
        sViewsWithIds.put(R.id.rh_title, 17);
        sViewsWithIds.put(R.id.rh_value, 18);
        sViewsWithIds.put(R.id.rh_arrow, 19);
        sViewsWithIds.put(R.id.rainfall_table, 20);
        sViewsWithIds.put(R.id.rainfall_img, 21);
        sViewsWithIds.put(R.id.rainfall_title, 22);
        sViewsWithIds.put(R.id.rainfall_value, 23);
        sViewsWithIds.put(R.id.rainfall_arrow, 24);
    }

    public WxDetailCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 25 is the root slot plus the 24 mapped ids, so each index from 0 to 24 is a
        // valid slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    private WxDetailCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, matching onFieldChange, which never
        // reports a change. Arguments follow the superclass constructor's order, not slot order,
        // so each cast index must stay paired with its id in the table; for example, slot 3 is
        // backup_ind and slot 9 is gust_arrow.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TableRow) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.TableRow) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.TableRow) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.TableRow) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // The root tag is cleared above and the binding is attached to the root here, then
        // invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets flag 0, the only flag, before requesting a rebind; the rebind later calls
        // executeBindings, which clears it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is reported as set and the value is discarded.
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
            // There is nothing to bind, so a pass only zeroes the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
