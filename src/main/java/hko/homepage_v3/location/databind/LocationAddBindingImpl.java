/*
 * Concrete binding for the add-location layout. A static table maps each view id to a slot in an
 * array that mapBindings fills from the inflated tree. The private constructor then casts those
 * slots into the fields of LocationAddBinding. No variable or field is bound, so the dirty-flag
 * methods only track whether a rebind is pending, and executeBindings just clears the flag.
 */
package hko.homepage_v3.location.databind;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import hko.CalleVo_v1_0.R;

public class LocationAddBindingImpl extends LocationAddBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 holds the root ScrollView, so the seven ids take slots 1 to 7 and mapBindings is
        // given an array size of 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout1, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.layout2, 3);
        sViewsWithIds.put(R.id.instruction1, 4);
        sViewsWithIds.put(R.id.instruction2, 5);
        sViewsWithIds.put(R.id.layout3, 6);
        sViewsWithIds.put(R.id.add_location_btn, 7);
    }

    public LocationAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private LocationAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers must match the table above. A mismatch would pass the wrong view to a
        // field, and the cast could throw ClassCastException.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[7]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[6]
            );
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing.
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
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
