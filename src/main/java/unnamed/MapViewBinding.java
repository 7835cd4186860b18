/*
 * Binds a map screen layout: thirteen view ids are mapped to slots 1 to 13, kx4.E0 fills a 14-slot
 * array from the root view, and the constructor hands the views to the base class in its own
 * order. No expressions are bound, so the dirty flags only record whether a rebind is pending: C0
 * sets them, A0 reports them and x0 clears them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import hko.CalleVo_v1_0.R;

public final class MapViewBinding extends BaseMapViewBinding {
  // Maps each view id to its slot in the bindings array.
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Starts at -1, so A0 reports pending work until x0 first runs.
   */
  public long mDirtyFlags = -1;

  static {
    viewIdMap.put(R.id.webView, 1);
    viewIdMap.put(R.id.toolbar, 2);
    viewIdMap.put(R.id.layer_btn, 3);
    viewIdMap.put(R.id.notes_btn, 4);
    viewIdMap.put(R.id.outside, 5);
    viewIdMap.put(R.id.bottom_sheet, 6);
    viewIdMap.put(R.id.alhrCheckBox, 7);
    viewIdMap.put(R.id.wfntsaCheckBox, 8);
    viewIdMap.put(R.id.rainfallCheckBox, 9);
    viewIdMap.put(R.id.iconCheckBox, 10);
    viewIdMap.put(R.id.districtCheckBox, 11);
    viewIdMap.put(R.id.thunderstormCheckBox, 12);
    viewIdMap.put(R.id.lightningCheckBox, 13);
  }

  public MapViewBinding(View root) {
    // 14 slots: the root at 0 plus the thirteen mapped ids.
    this(root, kx4.E0(root, 14, null, viewIdMap));
  }
  private MapViewBinding(View root, Object[] bindings) {
    // Argument order follows the base constructor, not slot order: bindings[7], alhrCheckBox,
    // comes first and bindings[1], webView, second to last.
    super(null, root, (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
        , (android.widget.ScrollView) bindings[6]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[11]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[13]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (android.widget.FrameLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[12]
        , (android.webkit.WebView) bindings[1]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
        );
    ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
    I0(root);
    C0();
  }

  // True while dirty flags are still set.
  @Override
  public final boolean A0() {
    synchronized(this) {
      // Any nonzero value, including the initial -1, counts as dirty; reads share the lock with C0
      // and x0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  // Marks everything dirty and schedules a rebind.
  @Override
  public final void C0() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    H0();
  }
  // Clears the dirty flags; there are no bound expressions to evaluate.
  @Override
  public final void x0() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  @Override
  public final boolean F0(int localFieldId, int fieldId, Object object) {
    // Returning false means no observed field change ever marks this binding dirty.
    return false;
  }

}
