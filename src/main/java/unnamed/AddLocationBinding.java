/*
 * Binds the views of an add-location layout whose root is a ScrollView, and tracks whether a
 * rebind is pending. The constructor gets the bound views once from BaseBinding.mapBindings,
 * passes the add-location button to the superclass, then marks every flag dirty and schedules a
 * rebind. hasPendingBindings, requestRebind and resetDirty each access dirtyFlags under the
 * object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

import hko.CalleVo_v1_0.R;

public final class AddLocationBinding extends ToggleButtonHolder {

    /**
     * Maps view ids to slots 1 to 7 of the bindings array; slot 0 holds the root view.
     */
    public static final SparseIntArray indexByViewId = new SparseIntArray();
    public long dirtyFlags;

    static {
        indexByViewId.put(R.id.layout1, 1);
        indexByViewId.put(R.id.image, 2);
        indexByViewId.put(R.id.layout2, 3);
        indexByViewId.put(R.id.instruction1, 4);
        indexByViewId.put(R.id.instruction2, 5);
        indexByViewId.put(R.id.layout3, 6);
        indexByViewId.put(R.id.add_location_btn, 7);
    }

    public AddLocationBinding(View view) {
        // Eight slots: the root plus the seven ids in indexByViewId.
        this(view, BaseBinding.mapBindings(view, 8, null, indexByViewId));
    }

    // The bound views are looked up once and handed in, so the button can go to the super constructor
    private AddLocationBinding(View view, Object[] bindings) {
        super(null, view, (MaterialButton) bindings[7]);
        // All bits set, so hasPendingBindings stays true until resetDirty runs.
        dirtyFlags = -1L;
        MaterialButton addLocationBtn = (MaterialButton) bindings[7];
        AppCompatImageView image = (AppCompatImageView) bindings[2];
        AppCompatTextView instruction1 = (AppCompatTextView) bindings[4];
        AppCompatTextView instruction2 = (AppCompatTextView) bindings[5];
        RelativeLayout layout1 = (RelativeLayout) bindings[1];
        LinearLayout layout2 = (LinearLayout) bindings[3];
        RelativeLayout layout3 = (RelativeLayout) bindings[6];
        ScrollView rootView = (ScrollView) bindings[0];
        rootView.setTag(null);
        setRootTag(view);
        requestRebind();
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
            dirtyFlags = 1L;
        }
        scheduleRebind();
    }

    @Override
    public boolean onFieldChange(int i, int n, Object o) {
        // No observed fields, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    public void resetDirty() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
