/*
 * ViewPager2 adapter shared by several screens. The constructor chosen fixes adapterType, and
 * every later call switches on it to count pages and build the page fragment. Page data lives in
 * one list, which callers fill with setItems or setRegionalWeatherTypes. The precaution, tip,
 * leaflet and regional-weather paths read that list under its own lock. Each fragment gets its
 * page in its arguments Bundle, either as the element's JSON string or as a plain position, so
 * every fragment type must read the key written here.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import hko._leaflet.LeafletPage;
import hko.homepage_v3.bottomsheet.adapter.FNDLWFPagerAdapter;
import hko.homepage_v3.bottomsheet.fragment.ExtendedOutlookFragment;
import hko.homepage_v3.bottomsheet.fragment.LocalWeatherForecastFragment;
import hko.homepage_v3.bottomsheet.fragment.NineDaysForecastFragment;
import hko.homepage_v3.bottomsheet.fragment.TabFragment;
import hko.homepage_v3.localweather.fragment.RadarCardFragment;
import hko.homepage_v3.localweather.fragment.RadarFragment;
import hko.leaflet.model.LeafletPageInfo;
import hko.precaution.PrecautionActivity;
import hko.precaution.fragment.PrecautionFragment;
import hko.precaution.fragment.PrecautionTipFragment;
import hko.precaution.model.Precaution;
import hko.precaution.model.Tip;
import hko.regionalweather.RegionalWeatherActivity;
import hko.regionalweather.RegionalWeatherStaticMapFragment;
import hko.vo.jsonconfig.common.JSONAwsCollection;
import hko.vo.jsonconfig.common.JSONRegionalWeatherType;
import hko.warningdetails.WarningDetailsActivity;
import hko.warningdetails.fragment.WarningDetailsFragment;

import java.util.ArrayList;
import java.util.List;

public final class PageFragmentAdapter extends FragmentStateAdapter {
   // Selects the screen this adapter serves, which decides what item holds and which fragments are created.
   public final int adapterType;
   /**
    * Element list of the pages; an ArrayList for every type.
    */
   public final Object item;

   /**
    * Owner types map to adapter types as follows: 1 leaflet page, 2 precaution activity, 3
    * precaution fragment, 5 regional weather, 6 warning details, 0 tab fragment, 4 radar card.
    */
   public PageFragmentAdapter(LeafletPage owner) {
      super(owner);
      this.adapterType = 1;
      this.item = new ArrayList();
   }

   public PageFragmentAdapter(PrecautionActivity owner) {
      super(owner);
      this.adapterType = 2;
      this.item = new ArrayList();
   }

   public PageFragmentAdapter(PrecautionFragment owner) {
      super(owner);
      this.adapterType = 3;
      this.item = new ArrayList();
   }

   public PageFragmentAdapter(RegionalWeatherActivity owner) {
      super(owner);
      this.adapterType = 5;
      this.item = new ArrayList();
   }

   public PageFragmentAdapter(WarningDetailsActivity owner) {
      super(owner);
      this.adapterType = 6;
      this.item = new ArrayList();
   }

   /**
    * Tab pages are fixed at construction in this order: local weather, nine-day forecast, then
    * extended outlook, each identified by its tag id.
    */
   public PageFragmentAdapter(TabFragment parent) {
      super(parent);
      this.adapterType = 0;
      this.item = new ArrayList();
      ((ArrayList) this.item).add(new FNDLWFPagerAdapter.Tab("hko.homepage.fragment_lwf_id", null));
      ((ArrayList) this.item).add(new FNDLWFPagerAdapter.Tab("hko.homepage.fragment_fnd_id", null));
      ((ArrayList) this.item).add(new FNDLWFPagerAdapter.Tab("hko.homepage.fragment_eo_id", null));
   }

   public PageFragmentAdapter(RadarCardFragment owner) {
      super(owner);
      this.adapterType = 4;
      this.item = new ArrayList();
   }

   /**
    * An out-of-range index yields a fragment with an empty arguments bundle rather than an
    * exception. The list is locked so a concurrent setItems cannot change it between the bounds
    * check and the read.
    */
   private final Fragment createTipFragment(int index) {
      Fragment fragment = new PrecautionTipFragment();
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

      fragment.setArguments(bundle);
      return fragment;
   }

   /**
    * Counts are read under the list lock, matching the writers.
    */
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

   /**
    * Returns null for an out-of-range index; for example, index 3 on a three-element list gives
    * null.
    */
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
    * Replaces the contents in place under the lock, so the same list object keeps serving as the
    * lock. Unlike setRegionalWeatherTypes, this does not call notifyDataSetChanged.
    */
   public void setItems(List items) {
      synchronized (this.item) {
         ((ArrayList) this.item).clear();
         ((ArrayList) this.item).addAll(items);
      }
   }

   /**
    * A null collection or a null type list leaves the list empty; the adapter is told the data
    * changed either way.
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
      // Types 0, 4 and 6 read the size without the lock. Regional weather shows two pages beyond
      // its types, so 3 types give 5 pages.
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
            return this.getRegionalWeatherTypeCount() + 2;
         case 6:
         default:
            return ((ArrayList) this.item).size();
      }
   }

   @Override
   public long getItemId(int position) {
      // Warning details uses the position itself as the item id, so containsItem below accepts ids
      // from 0 to size minus 1.
      switch (this.adapterType) {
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
            // Matches the position ids above: an id counts as present only while it still indexes
            // into the current list.
            return itemId >= 0L && itemId < ((ArrayList) this.item).size();
         default:
            return super.containsItem(itemId);
      }
   }

   @Override
   public final Fragment createFragment(int index) {
      switch (this.adapterType) {
         case 0: {
            String id = ((FNDLWFPagerAdapter.Tab) ((ArrayList) this.item).get(index)).tagId;
            // Any tag id other than the nine-day or outlook ids gets the local weather forecast
            // page.
            switch (id) {
               case "hko.homepage.fragment_fnd_id":
                  return new NineDaysForecastFragment();
               case "hko.homepage.fragment_eo_id":
                  return new ExtendedOutlookFragment();
               default:
                  return new LocalWeatherForecastFragment();
            }
         }
         case 1: {
            Fragment fragment = new LeafletPageFragment();
            Bundle bundle = new Bundle();
            synchronized (this.item) {
               // An out-of-range leaflet index leaves bundle_item unset.
               if (index >= 0 && index < ((ArrayList) this.item).size()) {
                  bundle.putString("bundle_item", ((LeafletPageInfo) ((ArrayList) this.item).get(index)).toJson());
               }
            }

            fragment.setArguments(bundle);
            return fragment;
         }
         case 2: {
            Fragment fragment = new PrecautionFragment();
            Precaution precaution = this.getPrecaution(index);
            Bundle bundle = new Bundle();
            if (precaution != null) {
               bundle.putString("bundle_precaution", precaution.toJson());
            }

            fragment.setArguments(bundle);
            return fragment;
         }
         case 3:
            return this.createTipFragment(index);
         case 4: {
            // Radar pages carry a name and an index. Type and height are added only when the name
            // has text; otherwise the fragment gets an empty bundle.
            NamedIndex page = (NamedIndex) ((ArrayList) this.item).get(index);
            Fragment fragment = new RadarFragment();
            String radarType = page.name;
            int radarHeight = page.index;
            Bundle bundle = new Bundle();
            if (StringHelper.hasText(radarType)) {
               bundle.putString("BUNDLE_RADAR_TYPE", radarType);
               bundle.putInt("BUNDLE_RADAR_HEIGHT", radarHeight);
            }

            fragment.setArguments(bundle);
            return fragment;
         }
         case 5: {
            Fragment fragment = new RegionalWeatherStaticMapFragment();
            Bundle bundle = new Bundle();
            // Regional weather pages pass only their position, which can run up to two past the
            // type count.
            bundle.putInt("bundle_pos", index);
            fragment.setArguments(bundle);
            return fragment;
         }
         case 6:
         default: {
            Fragment fragment = new WarningDetailsFragment();
            Bundle bundle = new Bundle();
            // Warning details likewise passes only the index. Any adapterType outside 0 to 5 also
            // lands here.
            bundle.putInt("bundle_index", index);
            fragment.setArguments(bundle);
            return fragment;
         }
      }
   }
}
