/*
 * Data-binding class for the n-day forecast layout: a title, location text, a touch-aware
 * container and a web view. It binds no variables, so its state is just a dirty flag.
 * invalidateAll sets the flag and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without updating any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import hko.CalleVo_v1_0.R;
import hko.component.TouchEventFrameLayout;

public final class NdayForecastBinding extends AutoForecastBinding {
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public long dirtyFlags;

   static {
      // Assigns indexes 1 to 4 to the title, location, container and web view ids, in that order.
      VIEW_IDS.put(R.id.nday_af_txt_title, 1);
      VIEW_IDS.put(R.id.nday_af_location, 2);
      VIEW_IDS.put(R.id.nday_container, 3);
      VIEW_IDS.put(R.id.web_view, 4);
   }

   public NdayForecastBinding(DataBindingComponent component, View root, LinearLayout layout, AppCompatTextView titleView, AppCompatTextView locationView, TouchEventFrameLayout containerLayout, WebView webView) {
      super(component, root, layout, titleView, locationView, containerLayout, webView);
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
