/*
 * Concrete binding for the location page layout: it finds the views by id and hands them to
 * LocationBinding. No variables or expressions are bound, so the dirty flag only records whether a
 * rebind was requested. invalidateAll sets it, hasPendingBindings reports it, and executeBindings
 * clears it without touching any view.
 */
package hko.homepage_v3.location.fragment.databind;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import hko.CalleVo_v1_0.R;

public class LocationBindingImpl extends LocationBinding {

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is taken by the root ScrollView.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.weather_photo, 1);
    sViewsWithIds.put(R.id.weather_report_shortcut, 2);
    sViewsWithIds.put(R.id.wx_info_card, 3);
    sViewsWithIds.put(R.id.arwf_card, 4);
    sViewsWithIds.put(R.id.wx_detail_card, 5);
    sViewsWithIds.put(R.id.nowcast_card, 6);
    sViewsWithIds.put(R.id.af_card, 7);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 1.
   */
  public long mDirtyFlags = -1L;

  public LocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: the root at 0 plus the seven views with ids at 1 to 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private LocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to match the superclass parameters, for example slot 7 (af_card) becomes
    // afCard and slot 3 (wx_info_card) becomes wxInfoCard.
    super(bindingComponent, root, 0
        , (FragmentContainerView) bindings[7]
        , (FragmentContainerView) bindings[4]
        , (FragmentContainerView) bindings[6]
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (FragmentContainerView) bindings[5]
        , (FragmentContainerView) bindings[3]
        );
    ((ScrollView) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Reports true for any variable id, but stores nothing.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so a field change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Nothing to bind, so the only effect is clearing the pending flag.
        mDirtyFlags = 0;
    }
  }
}
