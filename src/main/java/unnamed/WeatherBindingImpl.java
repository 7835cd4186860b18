/*
 * Data binding for a homepage layout with main content and gba containers and no bound variables.
 * Its dirty flags only record whether a rebind is pending, and executeBindings just clears them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import hko.CalleVo_v1_0.R;

public final class WeatherBindingImpl extends BaseHomepageLayoutBinding {

  /**
   * Maps the two container view IDs to the indexes 1 and 2, filled once when the class loads.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.main_content_container, 1);
    sViewsWithIds.put(R.id.gba_container, 2);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Setting bit 0 makes hasPendingBindings return true until executeBindings clears the
        // flags.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields are bound, so a field change never asks for a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  public WeatherBindingImpl(BindingComponent dataComponent, View root, FrameLayout mainContentContainer, FrameLayout gbaContainer) {
    super(dataComponent, root, mainContentContainer, gbaContainer);
  }
}
