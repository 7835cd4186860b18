/*
 * Data-binding class for a layout with a scroll view and a text view and no bound variables.
 * dirtyFlags records whether a rebind is pending: invalidateAll sets it and requests a rebind,
 * resetDirtyFlags clears it, and hasPendingBindings reads it, each under the object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;

import hko.CalleVo_v1_0.R;

public final class TextContentBinding extends TextContentBindingBase {
   /**
    * Static table pairing each view id with its index, filled once when the class loads.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      sViewsWithIds.put(R.id.content_layout, 1);
      sViewsWithIds.put(R.id.txt_content, 2);
   }

   public TextContentBinding(DataBindingComponent bindingComponent, View root, ScrollView contentLayout, AppCompatTextView txtContent) {
      super(bindingComponent, root, contentLayout, txtContent);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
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
   public final boolean onFieldChange(int localFieldId, int fieldId, Object observable) {
      // No observable fields are bound, so no field change ever marks this binding dirty.
      return false;
   }

   @Override
   public final void resetDirtyFlags() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }
}
