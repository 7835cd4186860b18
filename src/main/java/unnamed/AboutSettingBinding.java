/*
 * Data-binding class for a scroll view that holds one text view. It binds no variables, so its
 * only state is a dirty flag: invalidateAll sets the flag and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;

import hko.CalleVo_v1_0.R;

public final class AboutSettingBinding extends ScrollTextHolder {
   /**
    * Maps the content view's resource id to index 1.
    */
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   /**
    * Nonzero means a rebind is pending. It is read and written only while holding the instance
    * lock.
    */
   public long dirtyFlags;

   static {
      VIEW_IDS.put(R.id.setting_about_content, 1);
   }

   public AboutSettingBinding(DataBindingComponent component, View root, ScrollView scrollView, AppCompatTextView contentView) {
      super(component, root, scrollView, contentView);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int fieldId, int value, Object source) {
      return false;
   }
}
