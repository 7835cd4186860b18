/*
 * Data binding for a dialog layout holding a pager, a tab indicator and two buttons, where
 * dirtyFlags is the only state. invalidateAll sets the flag and requests a rebind, and
 * executeBindings just clears it. hasPendingBindings reports whether the flag is nonzero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import hko.CalleVo_v1_0.R;

public final class ViewPagerDialogBinding extends IntroScreenContainerBinding {
   /**
    * Filled once in the static block, mapping six layout view ids to the numbers 1 to 6.
    */
   public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
   public long dirtyFlags;

   static {
      VIEWS_WITH_IDS.put(R.id.container, 1);
      VIEWS_WITH_IDS.put(R.id.view_pager, 2);
      VIEWS_WITH_IDS.put(R.id.title_indicator, 3);
      VIEWS_WITH_IDS.put(R.id.top_layout, 4);
      VIEWS_WITH_IDS.put(R.id.do_not_show_again_btn, 5);
      VIEWS_WITH_IDS.put(R.id.exit_btn, 6);
   }

   @Override
   public final boolean hasPendingBindings() {
      // dirtyFlags is read and written only under the binding's own lock, so a rebind on another
      // thread sees the value set by invalidateAll.
      synchronized (this) {
         if (dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         dirtyFlags = 1L;
      }
      // requestRebind is called after the flag is set and outside the lock.
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int fieldIndex, int propertyId, Object source) {
      // No observable fields are bound, so no field change ever marks the binding dirty.
      return false;
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         dirtyFlags = 0L;
         return;
      }
   }

   public ViewPagerDialogBinding(BindingComponent component, View view, MaterialButton button, AppCompatImageView imageView,
         TabLayout tabLayout, ConstraintLayout layout, ViewPager2 pager) {
      super(component, view, button, imageView, tabLayout, layout, pager);
   }
}
