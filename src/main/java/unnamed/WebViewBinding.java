/*
 * Data binding for a layout with a touch-aware frame container and a WebView, and no bound
 * variables. invalidateAll sets a single dirty bit and requests a rebind. executeBindings clears
 * the bit without touching the views, and hasPendingUpdates reports whether it is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import hko.CalleVo_v1_0.R;
import hko.component.TouchEventFrameLayout;

public final class WebViewBinding extends TouchWebViewBinding {
   public static final SparseIntArray viewIdToIndex = new SparseIntArray();
   public long dirtyFlags;

   static {
      // The container takes index 1 and the web view index 2.
      viewIdToIndex.put(R.id.arwf_container, 1);
      viewIdToIndex.put(R.id.web_view, 2);
   }

   public WebViewBinding(ce0 component, View root, TouchEventFrameLayout container, WebView webView) {
      super(component, root, container, webView);
   }

   @Override
   public final boolean hasPendingUpdates() {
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
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      return false;
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // Clearing the flag is the whole rebind, since nothing is bound to the views.
         this.dirtyFlags = 0L;
      }
   }
}
