/*
 * Data binding for a warning banner layout that binds no variables. executeBindings only clears
 * the dirty flag, invalidateAll sets it and requests a rebind, and hasPendingBindings reports
 * whether it is set. The static table maps the layout's view ids to the indices 1 to 10.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

import hko.CalleVo_v1_0.R;

public final class WarningBannerBinding extends ViewDataBinding2 {
   public static final SparseIntArray sViewIds = new SparseIntArray();
   /**
    * 0 means nothing is pending and 1 means a rebind is owed. Every read and write happens under
    * the instance lock, so hasPendingBindings sees the value left by the latest invalidateAll or
    * executeBindings.
    */
   public long mDirtyFlags;

   static {
      sViewIds.put(R.id.hsww_container, 1);
      sViewIds.put(R.id.hsww_container2, 2);
      sViewIds.put(R.id.hsww_upper_layout, 3);
      sViewIds.put(R.id.ld_icon, 4);
      sViewIds.put(R.id.hsww_icon, 5);
      sViewIds.put(R.id.hsww_title, 6);
      sViewIds.put(R.id.hsww_scrollview, 7);
      sViewIds.put(R.id.hsww_content1, 8);
      sViewIds.put(R.id.hsww_content2, 9);
      sViewIds.put(R.id.hsww_close_btn, 10);
   }

   public WarningBannerBinding(BindingComponent component, View root, MaterialButton hswwCloseBtn,
           AppCompatTextView hswwContent1, AppCompatTextView hswwContent2, AppCompatImageView hswwIcon,
           AppCompatTextView hswwTitle, AppCompatImageView ldIcon) {
      super(component, root, hswwCloseBtn, hswwContent1, hswwContent2, hswwIcon, hswwTitle, ldIcon);
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      // No observable fields are bound, so no field change ever asks for a rebind.
      return false;
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }

      requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         // A flag of 0, set by executeBindings, means nothing is pending; any other value, such as
         // the 1 from invalidateAll, reports pending bindings.
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }
}
