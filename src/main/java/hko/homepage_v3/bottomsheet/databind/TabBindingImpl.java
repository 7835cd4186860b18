package hko.homepage_v3.bottomsheet.databind;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public class TabBindingImpl extends TabBinding {
  public long mDirtyFlags;

  public TabBindingImpl(@Nullable final DataBindingComponent component, @NonNull final View root) {
    // A one-slot array with no id map holds only the root at index 0, which is cast to the
    // ViewPager2.
    super(component, root, 0, (ViewPager2)ViewDataBinding.mapBindings(component, root, 1, null, null)[0]);
    this.mDirtyFlags = -1L;
    this.viewPager.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    this.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    return true;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // No observable fields are bound, so a change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
  }
}
