/*
 * Data binding for a layout with a root ConstraintLayout, a TabLayout and a ViewPager2.
 * mapBindings collects three views: index 0 is the root, and indices 1 and 2 come from the ids
 * registered in VIEWS_WITH_IDS. No bound variables exist. executeBindings only clears the dirty
 * flag, and hasPendingBindings reports true until that happens.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import hko.CalleVo_v1_0.R;

public final class TabViewPagerBinding extends BaseBinding {
   public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
   /**
    * Starts at -1, but the constructor's invalidateAll replaces it with 1 at once, so any non-zero
    * value means a rebind is pending.
    */
   public long dirtyFlags = -1L;

   static {
      VIEWS_WITH_IDS.put(R.id.tab_layout, 1);
      VIEWS_WITH_IDS.put(R.id.view_pager, 2);
   }

   public TabViewPagerBinding(View view) {
      this(view, BaseViewHolder.mapBindings(view, 3, null, VIEWS_WITH_IDS));
   }

   private TabViewPagerBinding(View view, Object[] bindings) {
      // The view pager and tab layout are passed in slot order 2 and 1 to match the ids registered
      // in the static block.
      super(null, view, (ViewPager2)bindings[2], (TabLayout)bindings[1]);
      ((ConstraintLayout)bindings[0]).setTag(null);
      setRootTag(view);
      invalidateAll();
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
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int fieldId, int localFieldId, Object object) {
      return false;
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }
}
