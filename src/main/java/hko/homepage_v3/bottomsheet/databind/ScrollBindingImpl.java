package hko.homepage_v3.bottomsheet.databind;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import hko.CalleVo_v1_0.R;

public class ScrollBindingImpl extends ScrollBinding {
  @Nullable
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();

  static {
    // Slots follow layout order starting at 1, because mapBindings reserves slot 0 for the root.
    // For example, R.id.lwf_container goes to slot 3, which the constructor passes as
    // lwfContainer.
    ScrollBindingImpl.viewIdToIndex.put(R.id.container, 1);
    ScrollBindingImpl.viewIdToIndex.put(R.id.lwf_layout, 2);
    ScrollBindingImpl.viewIdToIndex.put(R.id.lwf_container, 3);
    ScrollBindingImpl.viewIdToIndex.put(R.id.divider1, 4);
    ScrollBindingImpl.viewIdToIndex.put(R.id.nday_layout, 5);
    ScrollBindingImpl.viewIdToIndex.put(R.id.nday_container, 6);
    ScrollBindingImpl.viewIdToIndex.put(R.id.divider2, 7);
    ScrollBindingImpl.viewIdToIndex.put(R.id.extended_outlook_layout, 8);
    ScrollBindingImpl.viewIdToIndex.put(R.id.extended_outlook_container, 9);
  }

  public long mDirtyFlags;

  public ScrollBindingImpl(@Nullable final DataBindingComponent component, @NonNull final View root) {
    // Size 10 covers the root slot and the nine mapped ids.
    this(component, root, ViewDataBinding.mapBindings(component, root, 10, null, ScrollBindingImpl.viewIdToIndex));
  }

  // The views are mapped once and handed to the super constructor.
  private ScrollBindingImpl(final DataBindingComponent component, final View root, final Object[] bindings) {
    // Reorders the mapped slots into the parent's alphabetical parameter order. Slot 0, the root,
    // becomes scrollView.
    super(component, root, 0, (LinearLayout)bindings[1], (View)bindings[4], (View)bindings[7], (FragmentContainerView)bindings[9], (LinearLayout)bindings[8], (FragmentContainerView)bindings[3], (LinearLayout)bindings[2], (FragmentContainerView)bindings[6], (LinearLayout)bindings[5], (NestedScrollView)bindings[0]);
    this.mDirtyFlags = -1L;
    // Clears the root tag, which mapping has already consumed, before this binding is recorded on
    // the root.
    this.scrollView.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    // Schedules executeBindings instead of running it. The call is made outside the lock.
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
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
  }
}
