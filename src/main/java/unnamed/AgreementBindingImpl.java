/*
 * Concrete agreement binding: it maps the view ids to slots of a bindings array and casts those
 * slots into the parent's fields. It keeps a dirty flag that invalidateAll sets and
 * executeBindings clears. The binding has no variables or observed fields, so onFieldChange never
 * reports a change.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hko.CalleVo_v1_0.R;

/**
 * Concrete binding for the agreement layout; it holds no variables, so it only tracks one dirty flag.
 */
public class AgreementBindingImpl extends AgreementBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Each id maps to its slot in the bindings array, and slot 0 holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.disclaimer_text, 1);
    sViewsWithIds.put(R.id.buttons_layout, 2);
    sViewsWithIds.put(R.id.agree_button, 3);
    sViewsWithIds.put(R.id.disagree_button, 4);
  }

  public long mDirtyFlags;

  public AgreementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0 plus the four ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private AgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[3]
        , (LinearLayout) bindings[2]
        , (Button) bindings[4]
        , (TextView) bindings[1]
    );
    // Starts with every bit set until invalidateAll narrows it to 1.
    this.mDirtyFlags = -1L;
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the flag and requests a rebind, so executeBindings runs and clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Every read and write of mDirtyFlags holds the instance lock, so hasPendingBindings sees the
    // latest value.
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
  }
}
