package hko.homepage_v3.bottomsheet.databind;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import hko.CalleVo_v1_0.R;
import hko.component.CustomTabLayout;

public class ContainerBindingImpl extends ContainerBinding {
  @Nullable
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();

  static {
    ContainerBindingImpl.viewIdToIndex.put(R.id.tab_layout, 1);
    ContainerBindingImpl.viewIdToIndex.put(R.id.fragment, 2);
    ContainerBindingImpl.viewIdToIndex.put(R.id.divider, 3);
    ContainerBindingImpl.viewIdToIndex.put(R.id.top_layout, 4);
    ContainerBindingImpl.viewIdToIndex.put(R.id.switch_btn, 5);
  }

  /**
   * Nonzero means a rebind is pending. Reads and writes happen under this object's lock.
   */
  public long mDirtyFlags;

  public ContainerBindingImpl(@Nullable final DataBindingComponent component, @NonNull final View root) {
    // The array size 6 is the root slot plus the five ids above. No included layouts are passed.
    this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, ContainerBindingImpl.viewIdToIndex));
  }

  // The views are mapped once and handed to the super constructor.
  private ContainerBindingImpl(final DataBindingComponent component, final View root, final Object[] bindings) {
    super(component, root, 0, (View)bindings[3], (FragmentContainerView)bindings[2], (AppCompatImageView)bindings[5], (CustomTabLayout)bindings[1], (ConstraintLayout)bindings[4]);
    this.mDirtyFlags = -1L;
    ((ConstraintLayout)bindings[0]).setTag(null);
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
    // Ignores the value and reports true for any variable id.
    return true;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
  }
}
