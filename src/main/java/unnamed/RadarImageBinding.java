/*
 * Data binding for a layout with a single image view and no bound variables, so binding only
 * tracks a dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import hko.CalleVo_v1_0.R;

public final class RadarImageBinding extends RadarImageBindingBase {
  public static final SparseIntArray sViewsWithIds;
  
  /**
   * Set to 1 by invalidateAll and to 0 by executeBindings; hasPendingBindings reports whether it
   * is nonzero.
   */
  public long mDirtyFlags;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.radar_image, 1);
  }
  
  public RadarImageBinding(BindingComponent paramBindingComponent, View paramView, AppCompatImageView paramAppCompatImageView) {
    super(paramBindingComponent, paramView, paramAppCompatImageView);
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    // The rebind runs executeBindings, which only clears the flag because no views need updates.
    requestRebind();
  }
  
  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, int paramInt2, Object paramObject) {
    // Nothing is observed, so no field change ever triggers a rebind.
    return false;
  }
}
