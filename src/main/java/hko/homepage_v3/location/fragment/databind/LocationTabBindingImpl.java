/*
 * Concrete binding for the location tab layout: it locates the three views by id and passes them
 * to LocationTabBinding. No variables are bound, so the dirty flag only records whether a rebind
 * was requested, and executeBindings just clears it.
 */
package hko.homepage_v3.location.fragment.databind;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import hko.CalleVo_v1_0.R;

public class LocationTabBindingImpl extends LocationTabBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tab_layout, 1);
    sViewsWithIds.put(R.id.add_location_btn, 2);
    sViewsWithIds.put(R.id.view_pager, 3);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 1.
   */
  public long mDirtyFlags = -1L;

  public LocationTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root at 0 plus the three views with ids at 1 to 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private LocationTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reordered to match the superclass parameters: slot 2 (add_location_btn) comes first, then
    // slot 1 (tab_layout), then slot 3 (view_pager).
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (TabLayout) bindings[1]
        , (ViewPager2) bindings[3]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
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
    return false;
  }

  @Override
  public void executeBindings() {
    // Nothing to bind, so the only effect is clearing the pending flag.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
