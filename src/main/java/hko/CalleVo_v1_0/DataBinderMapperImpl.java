/*
 * Turns a layout resource id and its inflated root view into the matching binding object for 27
 * layouts. getDataBinder looks the resource id up in INTERNAL_LAYOUT_ID_LOOKUP to get a small
 * positive number. It then checks that the root view's tag equals the string expected for that
 * layout, and only then constructs the binding class, so a root from another layout throws instead
 * of being bound wrongly. getLayoutId goes the other way, from tag to resource id, and
 * convertBrIdToString names binding variable ids; both read tables held in nested classes.
 * collectDependencies lists the base adapters library's mapper alongside this one.
 */
package hko.CalleVo_v1_0;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hko.homepage_v3.arwf.databind.DailyForecastBindingImpl;
import hko.homepage_v3.arwf.databind.HourlyForecastBindingImpl;
import hko.homepage_v3.arwf.databind.ARWFBindingImpl;
import hko.my_weather_observation.home.fab.report.fragment.databind.FOOBSQuestionBindingImpl;
import hko.homepage_v3.localweather.fragment.databind.AWRFCardBindingImpl;
import hko.homepage_v3.location.fragment.databind.NDaysAutoForecastCardBindingImpl;
import hko.homepage_v3.bottomsheet.databind.ContainerBindingImpl;
import hko.homepage_v3.bottomsheet.databind.ScrollBindingImpl;
import hko.homepage_v3.bottomsheet.databind.TabBindingImpl;
import hko.homepage_v3.location_weather.databind.CardBindingImpl;
import hko.homepage_v3.bottomsheet.fragment.databind.LocalWeatherForecastBindingImpl;
import hko.homepage_v3.localweather.fragment.databind.LocationWeatherBindingImpl;
import hko.homepage_v3.location.databind.LocationAddBindingImpl;
import hko.homepage_v3.location.fragment.databind.LocationBindingImpl;
import hko.homepage_v3.location.fragment.databind.LocationTabBindingImpl;
import hko.homepage_v3.bottomsheet.adapter.databind.NineDaysForecastBindingImpl;
import hko.homepage_v3.common.databind.NowcastCardBindingImpl;
import hko.homepage_v3.location_weather.databind.PromotionShortcutBindingImpl;
import hko.homepage_v3.location.fragment.databind.RadarCardBindingImpl;
import hko.homepage_v3.location.fragment.databind.RadarBindingImpl;
import hko.homepage_v3.location_weather.databind.ShortcutBindingImpl;
import hko.homepage_v3.common.databind.WxDetailCardBindingImpl;
import hko.homepage_v3.management.databind.LocationManagementItemBindingImpl;
import hko.homepage_v3.management.databind.LocationManagementBindingImpl;
import hko.warningdetails.databind.WarningDetailsBindingImpl;

import unnamed.AgreementBindingImpl;
import unnamed.RadarMenuBinding;

import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's data binding mapper: layout id -> the binding class built for it. DataBindingUtil reaches it through
 * androidx.databinding.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout this mapper does not know. The numbers only need to be
   * distinct and positive, and each must match both its put in the static block and its case in
   * the switch.
   */
  private static final int LAYOUT_ARWFFRAGMENTLAYOUT = 1;

  private static final int LAYOUT_ARWFHOURLYITEM = 2;

  private static final int LAYOUT_ARWFMAINLAYOUT = 3;

  private static final int LAYOUT_CWOSFOOBSQUESTIONLAYOUT = 4;

  private static final int LAYOUT_HOMEPAGEV3ARWF = 5;

  private static final int LAYOUT_HOMEPAGEV3AUTOFORECASTCARD = 6;

  private static final int LAYOUT_HOMEPAGEV3BOTTOMSHEETCONTAINER = 7;

  private static final int LAYOUT_HOMEPAGEV3BOTTOMSHEETSCROLLLAYOUT = 8;

  private static final int LAYOUT_HOMEPAGEV3BOTTOMSHEETTABLAYOUT = 9;

  private static final int LAYOUT_HOMEPAGEV3CARDITEM = 10;

  private static final int LAYOUT_HOMEPAGEV3LOCALWEATHERFORECAST = 11;

  private static final int LAYOUT_HOMEPAGEV3LOCALWEATHERLAYOUT = 12;

  private static final int LAYOUT_HOMEPAGEV3LOCATIONADDLAYOUT = 13;

  private static final int LAYOUT_HOMEPAGEV3LOCATIONLAYOUTITEM = 14;

  private static final int LAYOUT_HOMEPAGEV3LOCATIONTABLAYOUT = 15;

  private static final int LAYOUT_HOMEPAGEV3NINEDAYSFORECASTITEM = 16;

  private static final int LAYOUT_HOMEPAGEV3NOWCAST = 17;

  private static final int LAYOUT_HOMEPAGEV3PROMOTIONSHORTCUTITEM = 18;

  private static final int LAYOUT_HOMEPAGEV3RADARCARDLAYOUT = 19;

  private static final int LAYOUT_HOMEPAGEV3RADARLAYOUT = 20;

  private static final int LAYOUT_HOMEPAGEV3SHORTCUTITEM = 21;

  private static final int LAYOUT_HOMEPAGEV3WXDETAIL = 22;

  private static final int LAYOUT_LOCATIONMANAGEMENTITEMLAYOUT = 23;

  private static final int LAYOUT_LOCATIONMANAGEMENTLAYOUT = 24;

  private static final int LAYOUT_WARNINGDETAILSFRAGMENTLAYOUT = 25;

  /**
   * Agreement and the radar menu take the last two numbers although they are put first and last
   * below. The order of the puts has no effect, since a SparseIntArray finds keys by value.
   */
  private static final int LAYOUT_AGREEMENT = 26;

  private static final int LAYOUT_MAINAPPRADARMENU = 27;

  /**
   * Keyed by layout resource id, valued by the constants above, and sized for its 27 entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // A layout missing from this block makes getDataBinder return null for it, even if the switch
    // has a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(hko.CalleVo_v1_0.R.layout.agreement, LAYOUT_AGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hko.CalleVo_v1_0.R.layout.arwf_fragment_layout, LAYOUT_ARWFFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hko.CalleVo_v1_0.R.layout.arwf_hourly_item, LAYOUT_ARWFHOURLYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hko.CalleVo_v1_0.R.layout.arwf_main_layout, LAYOUT_ARWFMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hko.CalleVo_v1_0.R.layout.cwos_foobs_question_layout, LAYOUT_CWOSFOOBSQUESTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hko.CalleVo_v1_0.R.layout.homepage_v3_arwf, LAYOUT_HOMEPAGEV3ARWF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hko.CalleVo_v1_0.R.layout.homepage_v3_auto_forecast_card, LAYOUT_HOMEPAGEV3AUTOFORECASTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hko.CalleVo_v1_0.R.layout.homepage_v3_bottom_sheet_container, LAYOUT_HOMEPAGEV3BOTTOMSHEETCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hko.CalleVo_v1_0.R.layout.homepage_v3_bottom_sheet_scroll_layout, LAYOUT_HOMEPAGEV3BOTTOMSHEETSCROLLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hko.CalleVo_v1_0.R.layout.homepage_v3_bottom_sheet_tab_layout, LAYOUT_HOMEPAGEV3BOTTOMSHEETTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hko.CalleVo_v1_0.R.layout.homepage_v3_card_item, LAYOUT_HOMEPAGEV3CARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hko.CalleVo_v1_0.R.layout.homepage_v3_local_weather_forecast, LAYOUT_HOMEPAGEV3LOCALWEATHERFORECAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hko.CalleVo_v1_0.R.layout.homepage_v3_local_weather_layout, LAYOUT_HOMEPAGEV3LOCALWEATHERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hko.CalleVo_v1_0.R.layout.homepage_v3_location_add_layout, LAYOUT_HOMEPAGEV3LOCATIONADDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hko.CalleVo_v1_0.R.layout.homepage_v3_location_layout_item, LAYOUT_HOMEPAGEV3LOCATIONLAYOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hko.CalleVo_v1_0.R.layout.homepage_v3_location_tab_layout, LAYOUT_HOMEPAGEV3LOCATIONTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hko.CalleVo_v1_0.R.layout.homepage_v3_nine_days_forecast_item, LAYOUT_HOMEPAGEV3NINEDAYSFORECASTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hko.CalleVo_v1_0.R.layout.homepage_v3_nowcast, LAYOUT_HOMEPAGEV3NOWCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hko.CalleVo_v1_0.R.layout.homepage_v3_promotion_shortcut_item, LAYOUT_HOMEPAGEV3PROMOTIONSHORTCUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hko.CalleVo_v1_0.R.layout.homepage_v3_radar_card_layout, LAYOUT_HOMEPAGEV3RADARCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hko.CalleVo_v1_0.R.layout.homepage_v3_radar_layout, LAYOUT_HOMEPAGEV3RADARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hko.CalleVo_v1_0.R.layout.homepage_v3_shortcut_item, LAYOUT_HOMEPAGEV3SHORTCUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hko.CalleVo_v1_0.R.layout.homepage_v3_wx_detail, LAYOUT_HOMEPAGEV3WXDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hko.CalleVo_v1_0.R.layout.location_management_item_layout, LAYOUT_LOCATIONMANAGEMENTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hko.CalleVo_v1_0.R.layout.location_management_layout, LAYOUT_LOCATIONMANAGEMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hko.CalleVo_v1_0.R.layout.warning_details_fragment_layout, LAYOUT_WARNINGDETAILSFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hko.CalleVo_v1_0.R.layout.mainappradarmenu, LAYOUT_MAINAPPRADARMENU);
  }

  /**
   * Binds a single inflated root view. The view's tag is read only for layouts found in the table;
   * for unknown ids the view is not touched and null is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table gives 0, which fails the check below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, compared with String.equals. A tag object of another
      // type fails even if its text matches, because equals returns false for any non-String.
      switch(localizedLayoutId) {
        // Each call builds a new binding over the given view; nothing is cached here, so calling
        // twice for one view gives two binding objects.
        case  LAYOUT_AGREEMENT: {
          if ("layout/agreement_0".equals(tag)) {
            return new AgreementBindingImpl(component, view);
          }
          // A wrong tag on a known layout throws IllegalArgumentException naming the layout and
          // the tag received. For example, a root tagged layout/arwf_hourly_item_0 passed with the
          // agreement id fails here.
          throw new IllegalArgumentException("The tag for agreement is invalid. Received: " + tag);
        }
        // The binding class need not follow the layout name: arwf_fragment_layout is bound by
        // DailyForecastBindingImpl. A new layout needs its constant, its put, its case and its tag
        // entry in InnerLayoutIdLookup to agree.
        case  LAYOUT_ARWFFRAGMENTLAYOUT: {
          if ("layout/arwf_fragment_layout_0".equals(tag)) {
            return new DailyForecastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for arwf_fragment_layout is invalid. Received: " + tag);
        }
        // arwf_hourly_item pairs with HourlyForecastBindingImpl; the tag string differs from the
        // case above only in the layout name.
        case  LAYOUT_ARWFHOURLYITEM: {
          if ("layout/arwf_hourly_item_0".equals(tag)) {
            return new HourlyForecastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for arwf_hourly_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ARWFMAINLAYOUT: {
          if ("layout/arwf_main_layout_0".equals(tag)) {
            return new ARWFBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for arwf_main_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CWOSFOOBSQUESTIONLAYOUT: {
          if ("layout/cwos_foobs_question_layout_0".equals(tag)) {
            return new FOOBSQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cwos_foobs_question_layout is invalid. Received: " + tag);
        }
        // homepage_v3_arwf is bound by AWRFCardBindingImpl from the localweather fragment package,
        // not by a class in the arwf package.
        case  LAYOUT_HOMEPAGEV3ARWF: {
          if ("layout/homepage_v3_arwf_0".equals(tag)) {
            return new AWRFCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_v3_arwf is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEV3AUTOFORECASTCARD: {
          if ("layout/homepage_v3_auto_forecast_card_0".equals(tag)) {
            return new NDaysAutoForecastCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_v3_auto_forecast_card is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEV3BOTTOMSHEETCONTAINER: {
          if ("layout/homepage_v3_bottom_sheet_container_0".equals(tag)) {
            return new ContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_v3_bottom_sheet_container is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEV3BOTTOMSHEETSCROLLLAYOUT: {
          if ("layout/homepage_v3_bottom_sheet_scroll_layout_0".equals(tag)) {
            return new ScrollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_v3_bottom_sheet_scroll_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEV3BOTTOMSHEETTABLAYOUT: {
          if ("layout/homepage_v3_bottom_sheet_tab_layout_0".equals(tag)) {
            return new TabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_v3_bottom_sheet_tab_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEV3CARDITEM: {
          if ("layout/homepage_v3_card_item_0".equals(tag)) {
            return new CardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_v3_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEV3LOCALWEATHERFORECAST: {
          if ("layout/homepage_v3_local_weather_forecast_0".equals(tag)) {
            return new LocalWeatherForecastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_v3_local_weather_forecast is invalid. Received: " + tag);
        }
        // homepage_v3_local_weather_layout is bound by LocationWeatherBindingImpl, so renaming
        // either the layout or the class requires editing this case.
        case  LAYOUT_HOMEPAGEV3LOCALWEATHERLAYOUT: {
          if ("layout/homepage_v3_local_weather_layout_0".equals(tag)) {
            return new LocationWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_v3_local_weather_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEV3LOCATIONADDLAYOUT: {
          if ("layout/homepage_v3_location_add_layout_0".equals(tag)) {
            return new LocationAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_v3_location_add_layout is invalid. Received: " + tag);
        }
        // homepage_v3_location_layout_item is bound by LocationBindingImpl; the tab layout below
        // has its own class, LocationTabBindingImpl.
        case  LAYOUT_HOMEPAGEV3LOCATIONLAYOUTITEM: {
          if ("layout/homepage_v3_location_layout_item_0".equals(tag)) {
            return new LocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_v3_location_layout_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEV3LOCATIONTABLAYOUT: {
          if ("layout/homepage_v3_location_tab_layout_0".equals(tag)) {
            return new LocationTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_v3_location_tab_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEV3NINEDAYSFORECASTITEM: {
          if ("layout/homepage_v3_nine_days_forecast_item_0".equals(tag)) {
            return new NineDaysForecastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_v3_nine_days_forecast_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEV3NOWCAST: {
          if ("layout/homepage_v3_nowcast_0".equals(tag)) {
            return new NowcastCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_v3_nowcast is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEV3PROMOTIONSHORTCUTITEM: {
          if ("layout/homepage_v3_promotion_shortcut_item_0".equals(tag)) {
            return new PromotionShortcutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_v3_promotion_shortcut_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEV3RADARCARDLAYOUT: {
          if ("layout/homepage_v3_radar_card_layout_0".equals(tag)) {
            return new RadarCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_v3_radar_card_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEV3RADARLAYOUT: {
          if ("layout/homepage_v3_radar_layout_0".equals(tag)) {
            return new RadarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_v3_radar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEV3SHORTCUTITEM: {
          if ("layout/homepage_v3_shortcut_item_0".equals(tag)) {
            return new ShortcutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_v3_shortcut_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEV3WXDETAIL: {
          if ("layout/homepage_v3_wx_detail_0".equals(tag)) {
            return new WxDetailCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_v3_wx_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATIONMANAGEMENTITEMLAYOUT: {
          if ("layout/location_management_item_layout_0".equals(tag)) {
            return new LocationManagementItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for location_management_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATIONMANAGEMENTLAYOUT: {
          if ("layout/location_management_layout_0".equals(tag)) {
            return new LocationManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for location_management_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WARNINGDETAILSFRAGMENTLAYOUT: {
          if ("layout/warning_details_fragment_layout_0".equals(tag)) {
            return new WarningDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for warning_details_fragment_layout is invalid. Received: " + tag);
        }
        // The radar menu's class, RadarMenuBinding, is constructed directly, unlike the other
        // cases, whose class names end in Impl.
        case  LAYOUT_MAINAPPRADARMENU: {
          if ("layout/mainappradarmenu_0".equals(tag)) {
            return new RadarMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mainappradarmenu is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids not in the table. For every known number the switch above either
    // returns a binding or throws.
    return null;
  }

  /**
   * Variant for a layout whose root is several views; only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before the table is consulted.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined; the tags of the other views do not matter here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases in this switch, a known id with a tagged first view goes on to the null
      // below.
      switch(localizedLayoutId) {
      }
    }
    // Both unknown ids and known ids that pass the tag check end here with null.
    return null;
  }

  /**
   * Reverse of the tag check: from the tag string to the layout resource id. A null tag and an
   * unknown tag both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first call loads InnerLayoutIdLookup and runs its static block; the Integer is unboxed
    // only after the null check, so a missing key cannot throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a binding variable id, or null for an id with no entry.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, with a new instance of the base adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class: its table is built the first time convertBrIdToString reads it, not when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 8 for the 8 names. Ids 0 to 6 and 8 are filled, so convertBrIdToString(7) returns
     * null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0, _all, is the name data binding uses for all variables at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "card");
      sKeys.put(3, "data");
      sKeys.put(4, "datamodel");
      sKeys.put(5, "handler");
      sKeys.put(6, "position");
      sKeys.put(8, "viewmodel");
    }
  }

  /**
   * A holder class for getLayoutId: the HashMap is filled on first use, and later lookups are
   * plain map reads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are exactly the tag strings that getDataBinder compares, so a layout added to one table
     * needs the same string in the other.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Values are layout resource ids, not the small internal numbers of
      // INTERNAL_LAYOUT_ID_LOOKUP; getLayoutId returns them as stored.
      sKeys.put("layout/agreement_0", hko.CalleVo_v1_0.R.layout.agreement);
      sKeys.put("layout/arwf_fragment_layout_0", hko.CalleVo_v1_0.R.layout.arwf_fragment_layout);
      sKeys.put("layout/arwf_hourly_item_0", hko.CalleVo_v1_0.R.layout.arwf_hourly_item);
      sKeys.put("layout/arwf_main_layout_0", hko.CalleVo_v1_0.R.layout.arwf_main_layout);
      sKeys.put("layout/cwos_foobs_question_layout_0", hko.CalleVo_v1_0.R.layout.cwos_foobs_question_layout);
      sKeys.put("layout/homepage_v3_arwf_0", hko.CalleVo_v1_0.R.layout.homepage_v3_arwf);
      sKeys.put("layout/homepage_v3_auto_forecast_card_0", hko.CalleVo_v1_0.R.layout.homepage_v3_auto_forecast_card);
      sKeys.put("layout/homepage_v3_bottom_sheet_container_0", hko.CalleVo_v1_0.R.layout.homepage_v3_bottom_sheet_container);
      sKeys.put("layout/homepage_v3_bottom_sheet_scroll_layout_0", hko.CalleVo_v1_0.R.layout.homepage_v3_bottom_sheet_scroll_layout);
      sKeys.put("layout/homepage_v3_bottom_sheet_tab_layout_0", hko.CalleVo_v1_0.R.layout.homepage_v3_bottom_sheet_tab_layout);
      sKeys.put("layout/homepage_v3_card_item_0", hko.CalleVo_v1_0.R.layout.homepage_v3_card_item);
      sKeys.put("layout/homepage_v3_local_weather_forecast_0", hko.CalleVo_v1_0.R.layout.homepage_v3_local_weather_forecast);
      sKeys.put("layout/homepage_v3_local_weather_layout_0", hko.CalleVo_v1_0.R.layout.homepage_v3_local_weather_layout);
      sKeys.put("layout/homepage_v3_location_add_layout_0", hko.CalleVo_v1_0.R.layout.homepage_v3_location_add_layout);
      sKeys.put("layout/homepage_v3_location_layout_item_0", hko.CalleVo_v1_0.R.layout.homepage_v3_location_layout_item);
      sKeys.put("layout/homepage_v3_location_tab_layout_0", hko.CalleVo_v1_0.R.layout.homepage_v3_location_tab_layout);
      sKeys.put("layout/homepage_v3_nine_days_forecast_item_0", hko.CalleVo_v1_0.R.layout.homepage_v3_nine_days_forecast_item);
      sKeys.put("layout/homepage_v3_nowcast_0", hko.CalleVo_v1_0.R.layout.homepage_v3_nowcast);
      sKeys.put("layout/homepage_v3_promotion_shortcut_item_0", hko.CalleVo_v1_0.R.layout.homepage_v3_promotion_shortcut_item);
      sKeys.put("layout/homepage_v3_radar_card_layout_0", hko.CalleVo_v1_0.R.layout.homepage_v3_radar_card_layout);
      sKeys.put("layout/homepage_v3_radar_layout_0", hko.CalleVo_v1_0.R.layout.homepage_v3_radar_layout);
      sKeys.put("layout/homepage_v3_shortcut_item_0", hko.CalleVo_v1_0.R.layout.homepage_v3_shortcut_item);
      sKeys.put("layout/homepage_v3_wx_detail_0", hko.CalleVo_v1_0.R.layout.homepage_v3_wx_detail);
      sKeys.put("layout/location_management_item_layout_0", hko.CalleVo_v1_0.R.layout.location_management_item_layout);
      sKeys.put("layout/location_management_layout_0", hko.CalleVo_v1_0.R.layout.location_management_layout);
      sKeys.put("layout/warning_details_fragment_layout_0", hko.CalleVo_v1_0.R.layout.warning_details_fragment_layout);
      // Last of 27 entries, matching the 27 keys of INTERNAL_LAYOUT_ID_LOOKUP and the 27 cases in
      // getDataBinder.
      sKeys.put("layout/mainappradarmenu_0", hko.CalleVo_v1_0.R.layout.mainappradarmenu);
    }
  }
}
