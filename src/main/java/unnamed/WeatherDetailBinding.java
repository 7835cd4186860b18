/*
 * Data-binding class for a weather detail layout with a photo, a report shortcut and five cards,
 * and no bound variables. dirtyFlags records whether a rebind is pending: invalidateAll sets it to
 * 1 and requests a rebind, resetDirtyFlags clears it, and hasPendingBindings reports whether it is
 * non-zero. Every access to the flag holds the object's lock, so the check and the reset see the
 * same value across threads.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import hko.CalleVo_v1_0.R;

public final class WeatherDetailBinding extends WeatherDetailBindingBase {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      // Seven ids, the photo, the report shortcut and five cards, are numbered 1 to 7 in this
      // table.
      sViewsWithIds.put(R.id.weather_photo, 1);
      sViewsWithIds.put(R.id.weather_report_shortcut, 2);
      sViewsWithIds.put(R.id.wx_info_card, 3);
      sViewsWithIds.put(R.id.arwf_card, 4);
      sViewsWithIds.put(R.id.wx_detail_card, 5);
      sViewsWithIds.put(R.id.nowcast_card, 6);
      sViewsWithIds.put(R.id.af_card, 7);
   }

   public WeatherDetailBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView weatherPhoto, AppCompatImageView weatherReportShortcut) {
      super(bindingComponent, root, weatherPhoto, weatherReportShortcut);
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
