/*
 * Data binding for an image card layout. It maps the inflated view tree into five slots: root
 * layout, title, subhead and two image views. Whether a rebind is pending is tracked in a single
 * dirtyFlags word, read and written under the object's monitor.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import hko.CalleVo_v1_0.R;

public final class ImageCardBinding extends ImageCardViewBinding {
   /**
    * Maps view ids to slot indices in the bindings array; slot 0 is the root, which has no entry
    * here.
    */
   public static final SparseIntArray VIEW_INDICES = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      VIEW_INDICES.put(R.id.title_view, 1);
      VIEW_INDICES.put(R.id.subhead_view, 2);
      VIEW_INDICES.put(R.id.image_center_inside_view, 3);
      VIEW_INDICES.put(R.id.image_fit_center_view, 4);
   }

   public ImageCardBinding(View view) {
      this(view, BindingBase.mapBindings(view, 5, null, VIEW_INDICES));
   }

   private ImageCardBinding(View view, Object[] bindings) {
      // Slot order must match VIEW_INDICES: slots 3 and 4 are the images, 2 the subhead, 1 the
      // title.
      super(null, view, (AppCompatImageView)bindings[3], (AppCompatImageView)bindings[4], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[1]);
      ((LinearLayout)bindings[0]).setTag(null);
      setRootTag(view);
      // Starts dirty, so the first binding pass runs.
      this.invalidateAll();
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
   public final boolean onFieldChange(int fieldId, int localFieldId, Object object) {
      // There are no observed fields, so a field change never requests a rebind.
      return false;
   }

   @Override
   public final void markClean() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }

   }
}
