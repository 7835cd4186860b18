package unnamed;

import android.os.Bundle;

import hko.homepage.introscreen.vo.IntroScreenItem;
import hko.leaflet.LeafletPage;
import hko.leaflet.model.LeafletPageInfo;
import hko.precaution.PrecautionActivity;
import hko.precaution.model.Precaution;
import hko.precaution.model.Tip;
import hko.regionalweather.RegionalWeatherActivity;
import hko.vo.jsonconfig.common.JSONAwsCollection;
import hko.vo.jsonconfig.common.JSONRegionalWeatherType;
import hko.warningdetails.WarningDetailsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Serves the pages of several screens; adapterType, fixed by the constructor, decides which list
 * type item holds and which fragment each position gets.
 */
public final class PageFragmentAdapter extends BaseFragmentPagerAdapter {
   // Selects the screen this adapter serves, which decides what item holds and which fragments are created.
   public final int adapterType;
   /**
    * Element list of the pages; a CopyOnWriteArrayList for the intro screen and an ArrayList for
    * every other type.
    */
   public final Object item;

   /**
    * Type 7 reaches the default branch everywhere, so the intro list must stay a
    * CopyOnWriteArrayList.
    */
   public PageFragmentAdapter(IntroScreenFragment owner) {
      this.adapterType = 7;
      super(owner.z(), owner.W);
      this.item = new CopyOnWriteArrayList();
   }

   public PageFragmentAdapter(LeafletPage owner) {
      this.adapterType = 1;
      super(owner);
      this.item = new ArrayList();
   }

   public PageFragmentAdapter(PrecautionActivity owner) {
      this.adapterType = 2;
      super(owner);
      this.item = new ArrayList();
   }

   public PageFragmentAdapter(PrecautionFragment owner) {
      this.adapterType = 3;
      super(owner.z(), owner.W);
      this.item = new ArrayList();
   }

   public PageFragmentAdapter(RegionalWeatherActivity owner) {
      this.adapterType = 5;
      super(owner);
      this.item = new ArrayList();
   }

   public PageFragmentAdapter(WarningDetailsActivity owner) {
      this.adapterType = 6;
      super(owner);
      this.item = new ArrayList();
   }

   /**
    * The homepage tabs are fixed at construction: local forecast, nine-day forecast, then extended
    * outlook, in that order.
    */
   public PageFragmentAdapter(HomepageForecastFragment parent) {
      this.adapterType = 0;
      super(parent.z(), parent.W);
      this.item = new ArrayList();
      ((ArrayList) this.item).add(new FragmentTab("hko.homepage.fragment_lwf_id"));
      ((ArrayList) this.item).add(new FragmentTab("hko.homepage.fragment_fnd_id"));
      ((ArrayList) this.item).add(new FragmentTab("hko.homepage.fragment_eo_id"));
   }

   public PageFragmentAdapter(RadarFragment owner) {
      this.adapterType = 4;
      super(owner.z(), owner.W);
      this.item = new ArrayList();
   }

   /**
    * An index outside the list still yields a tip fragment, with an empty bundle, so the pager
    * never gets null.
    */
   private final androidx.fragment.app.b createTipFragment(int index) {
      androidx.fragment.app.b fragment = new PrecautionTipFragment();
      Tip tip;
      synchronized (this.item) {
         if (index >= 0 && index < ((ArrayList) this.item).size()) {
            tip = (Tip) ((ArrayList) this.item).get(index);
         } else {
            tip = null;
         }
      }

      Bundle bundle = new Bundle();
      if (tip != null) {
         bundle.putString("bundle_tip", tip.toJson());
      }

      fragment.s0(bundle);
      return fragment;
   }

   private final int getPrecautionCount() {
      synchronized (this.item) {
         return ((ArrayList) this.item).size();
      }
   }

   private final int getTipCount() {
      synchronized (this.item) {
         return ((ArrayList) this.item).size();
      }
   }

   public int getRegionalWeatherTypeCount() {
      synchronized (this.item) {
         return ((ArrayList) this.item).size();
      }
   }

   public Precaution getPrecaution(int index) {
      Precaution precaution;
      synchronized (this.item) {
         if (index >= 0 && index < ((ArrayList) this.item).size()) {
            precaution = (Precaution) ((ArrayList) this.item).get(index);
         } else {
            precaution = null;
         }
      }

      return precaution;
   }

   /**
    * Replaces the whole list under the list lock; it does not notify the pager, so callers must do
    * that.
    */
   public void setItems(List items) {
      synchronized (this.item) {
         ((ArrayList) this.item).clear();
         ((ArrayList) this.item).addAll(items);
      }
   }

   /**
    * A null collection or a null type list leaves the adapter empty instead of failing.
    */
   public void setRegionalWeatherTypes(JSONAwsCollection collection) {
      List<JSONRegionalWeatherType> types;
      if (collection == null) {
         types = null;
      } else {
         types = collection.getEnableRegionalWeatherTypeList();
      }

      synchronized (this.item) {
         ((ArrayList) this.item).clear();
         if (types != null) {
            ((ArrayList) this.item).addAll(types);
         }
      }

      this.notifyDataSetChanged();
   }

   @Override
   public final int getItemCount() {
      switch (this.adapterType) {
         case 0:
            return ((ArrayList) this.item).size();
         case 1:
            synchronized (this.item) {
               return ((ArrayList) this.item).size();
            }
         case 2:
            return this.getPrecautionCount();
         case 3:
            return this.getTipCount();
         case 4:
            return ((ArrayList) this.item).size();
         case 5:
            // Two pages beyond the enabled types; with 3 types the pager shows 5 pages.
            return this.getRegionalWeatherTypeCount() + 2;
         case 6:
            return ((ArrayList) this.item).size();
         default:
            return ((CopyOnWriteArrayList) this.item).size();
      }
   }

   @Override
   public long getItemId(int position) {
      switch (this.adapterType) {
         // Warning pages use their position as the id, so containsItem must accept exactly 0
         // through size minus 1.
         case 6:
            return position;
         default:
            return super.getItemId(position);
      }
   }

   @Override
   public boolean containsItem(long itemId) {
      switch (this.adapterType) {
         case 6:
            return itemId >= 0L && itemId < ((ArrayList) this.item).size();
         default:
            return super.containsItem(itemId);
      }
   }

   @Override
   public final androidx.fragment.app.b createFragment(int index) {
      switch (this.adapterType) {
         case 0: {
            // Any id other than the forecast and outlook ids falls back to the local forecast
            // page.
            String id = ((FragmentTab) ((ArrayList) this.item).get(index)).id;
            switch (id) {
               case "hko.homepage.fragment_fnd_id":
                  return new NineDaysForecastFragment();
               case "hko.homepage.fragment_eo_id":
                  return new ExtendedOutlookFragment2();
               default:
                  return new LocalWeatherForecastFragment();
            }
         }
         case 1: {
            androidx.fragment.app.b fragment = new LeafletPageFragment();
            Bundle bundle = new Bundle();
            synchronized (this.item) {
               if (index >= 0 && index < ((ArrayList) this.item).size()) {
                  bundle.putString("bundle_item", ((LeafletPageInfo) ((ArrayList) this.item).get(index)).toJson());
               }
            }

            fragment.s0(bundle);
            return fragment;
         }
         case 2: {
            androidx.fragment.app.b fragment = new PrecautionFragment();
            Precaution precaution = this.getPrecaution(index);
            Bundle bundle = new Bundle();
            if (precaution != null) {
               bundle.putString("bundle_precaution", precaution.toJson());
            }

            fragment.s0(bundle);
            return fragment;
         }
         case 3:
            return this.createTipFragment(index);
         case 4: {
            // Reads the list without a bounds check, so index must be within the radar pages.
            NamedIndex page = (NamedIndex) ((ArrayList) this.item).get(index);
            androidx.fragment.app.b fragment = new RadarPageFragment();
            String radarType = page.name;
            int radarHeight = page.index;
            Bundle bundle = new Bundle();
            // Type and height are passed only together; a blank name leaves the radar page on its
            // own defaults.
            if (StringHelper.hasText(radarType)) {
               bundle.putString("BUNDLE_RADAR_TYPE", radarType);
               bundle.putInt("BUNDLE_RADAR_HEIGHT", radarHeight);
            }

            fragment.s0(bundle);
            return fragment;
         }
         case 5: {
            androidx.fragment.app.b fragment = new RegionalWeatherStaticMapFragment();
            Bundle bundle = new Bundle();
            // Regional and warning pages get only their position and look up their data
            // themselves.
            bundle.putInt("bundle_pos", index);
            fragment.s0(bundle);
            return fragment;
         }
         case 6: {
            androidx.fragment.app.b fragment = new WarningDetailsPresenter();
            Bundle bundle = new Bundle();
            bundle.putInt("bundle_index", index);
            fragment.s0(bundle);
            return fragment;
         }
         default: {
            CopyOnWriteArrayList items = (CopyOnWriteArrayList) this.item;
            IntroScreenItem introItem;
            if (index >= 0 && index < items.size()) {
               introItem = (IntroScreenItem) items.get(index);
            } else {
               introItem = null;
            }

            androidx.fragment.app.b fragment;
            // Layout ids "version" and "about" need no data; "button_1" and all others, including
            // a missing item, carry the item as JSON when present.
            if (introItem != null && "version".equals(introItem.getLayoutId())) {
               fragment = new IntroVersionFragment();
            } else if (introItem != null && "about".equals(introItem.getLayoutId())) {
               fragment = new IntroAboutFragment();
            } else if (introItem != null && "button_1".equals(introItem.getLayoutId())) {
               fragment = new IntroScreenButtonFragment();
               Bundle bundle = new Bundle();
               bundle.putString("bundle_item", introItem.toJson());
               fragment.s0(bundle);
            } else {
               fragment = new IntroImageFragment();
               Bundle bundle = new Bundle();
               if (introItem != null) {
                  bundle.putString("bundle_item", introItem.toJson());
               }

               fragment.s0(bundle);
            }

            return fragment;
         }
      }
   }
}
