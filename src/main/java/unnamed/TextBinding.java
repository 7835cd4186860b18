/*
 * Data-binding class for a nested scroll view that holds one text view. The public constructor
 * maps the layout's views into a two-slot array, passes the text view to the base class, clears
 * the scroll view's tag and triggers a first rebind. It binds no variables, so its state is only a
 * dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import hko.CalleVo_v1_0.R;

public final class TextBinding extends TextBindingBase {
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   /**
    * Starts nonzero, so a new binding reports pending work until the first executeBindings.
    */
   public long dirtyFlags = -1L;

   static {
      VIEW_IDS.put(R.id.text, 1);
   }

   public TextBinding(View root) {
      this(root, BindingUtils.mapBindings(root, 2, null, VIEW_IDS));
   }

   private TextBinding(View root, Object[] bindings) {
      super(null, root, (AppCompatTextView)bindings[1]);
      ((NestedScrollView)bindings[0]).setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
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

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Accepts any variable id without storing the value.
      return true;
   }
}
