/*
 * A pager adapter that turns each element of a thread-safe list into one intro page fragment. The
 * list starts empty, and getItemCount follows its current size, so callers must fill item before
 * pages are served. createFragment chooses the fragment class by the item's layout id. Button and
 * image pages get the item as JSON under "bundle_item".
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import hko.homepage.introscreen.vo.IntroScreenItem;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Serves the pages of the intro screen: one fragment per intro item, chosen by its layout id.
 */
public final class IntroScreenPagerAdapter extends FragmentStateAdapter {
   /**
    * Element list of the intro pages.
    */
   public final Object item;

   public IntroScreenPagerAdapter(IntroScreenFragment owner) {
      super(owner);
      this.item = new CopyOnWriteArrayList();
   }

   @Override
   public final int getItemCount() {
      return ((CopyOnWriteArrayList) this.item).size();
   }

   @Override
   public final Fragment createFragment(int index) {
      CopyOnWriteArrayList items = (CopyOnWriteArrayList) this.item;
      IntroScreenItem introItem;
      // An index outside the list gives a null item instead of throwing, and a null item falls
      // through to an image page.
      if (index >= 0 && index < items.size()) {
         introItem = (IntroScreenItem) items.get(index);
      } else {
         introItem = null;
      }

      Fragment fragment;
      // Version and about pages get no arguments; button_1 pages carry the item's JSON.
      if (introItem != null && "version".equals(introItem.getLayoutId())) {
         fragment = new IntroVersionFragment();
      } else if (introItem != null && "about".equals(introItem.getLayoutId())) {
         fragment = new IntroAboutFragment();
      } else if (introItem != null && "button_1".equals(introItem.getLayoutId())) {
         fragment = new IntroScreenButtonFragment();
         Bundle bundle = new Bundle();
         bundle.putString("bundle_item", introItem.toJson());
         fragment.setArguments(bundle);
      } else {
         // Unknown layout ids and missing items both land here. The bundle stays empty when the
         // item is null.
         fragment = new IntroImageFragment();
         Bundle bundle = new Bundle();
         if (introItem != null) {
            bundle.putString("bundle_item", introItem.toJson());
         }

         fragment.setArguments(bundle);
      }

      return fragment;
   }
}
