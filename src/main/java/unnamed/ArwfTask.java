/*
 * Runs one of two jobs for the ARWF screen, chosen by type. Type 0 downloads a station's forecast
 * and replaces the pager items, and any other type refreshes the pager. As a tab listener, it also
 * names each tab from the forecast date of the item at that position.
 */
package unnamed;

import hko.homepage.ARWFActivity;
import hko.homepage_v3.arwf.common.model.ARWFData;
import hko.homepage_v3.arwf.detail.model.ARWFUIData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ArwfTask implements Task2, OnSelectListener {
   public final int type;
   public final ARWFActivity activity;

   public ArwfTask(ARWFActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   public void run() {
      int type = this.type;
      ARWFActivity activity = this.activity;
      switch (type) {
      case 0:
         {
            int mode = ARWFActivity.DEFAULT_MODE;
            try {
               // The configured link is a format string that is filled in with the station id.
               String url = String.format(activity.settingsStore.config.getString("arwf_data_link"), activity.stationId);
               ARWFData data = ARWFData.create(activity.downloadHelper.downloadText(url, true), true);
               List<ARWFUIData> list = ARWFUIData.create(activity.localResources, data, activity.stationName, true);
               ArrayList items = activity.pagerAdapter.items;
               // Items are cleared before adding, so the pager holds only the latest download. Any
               // exception is swallowed, which can leave the list empty.
               items.clear();
               if (list != null) {
                  items.addAll(list);
               }
               list.clear();
            } catch (Exception e) {
            }
            return;
         }
      default:
         activity.pagerAdapter.refresh();
      }
   }

   @Override
   public void onSelect(TabItem tab, int position) {
      ArwfPagerAdapter adapter = this.activity.pagerAdapter;
      LocalizedDateFormatter formatter = adapter.formatter;
      String title = null;

      try {
         String forecastDate = StringUtils.trimToEmpty(((ARWFUIData) adapter.items.get(position)).dailyForecast.forecastDate);
         Date date = adapter.parseFormat.parse(forecastDate);
         // Produces the formatted date followed by the weekday name in parentheses, as "<date>
         // (<weekday>)".
         title = formatter.formatWithTokens(date, adapter.dateFormat) + " (" + formatter.weekdayNameOf(date, true) + ")";
      } catch (Exception e) {
      }

      // If the item is missing or its date fails to parse, title stays null and passes through
      // trimToEmpty before being set.
      tab.setText(StringUtils.trimToEmpty(title));
   }
}
