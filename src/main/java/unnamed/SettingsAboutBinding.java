/*
 * Data binding for the settings about screen, which has a scroll view and a text view but no bound
 * variables. A single dirty bit records a pending rebind. invalidateAll sets the bit and requests
 * a rebind, executeBindings clears it without writing to any view, and hasPendingUpdates reports
 * whether it is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;

import hko.CalleVo_v1_0.R;

public final class SettingsAboutBinding extends ScrollTextViewBinding {
   public static final SparseIntArray viewIdToIndex = new SparseIntArray();
   public long dirtyFlags;

   static {
      // Maps the content view's id to index 1.
      viewIdToIndex.put(R.id.setting_about_content, 1);
   }

   public SettingsAboutBinding(ce0 component, View root, ScrollView scrollView, AppCompatTextView contentView) {
      super(component, root, scrollView, contentView);
   }

   @Override
   public final boolean hasPendingUpdates() {
      synchronized(this) {
         // The flags are read under the same lock that sets and clears them.
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      return false;
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }
}
