/*
 * Serves one RegionalWeatherActivity through several callback interfaces, with mode choosing the
 * branch in accept and run. accept shares a captured image URI in modes 0 and 1, and otherwise
 * installs a newly loaded station collection into the repository and both pagers. run starts the
 * loader in mode 2 and stops it in every other mode. apply fetches and dates each enabled type's
 * text sources, sets the activity's visibility-label flag from cached station data, and returns a
 * stream that maps each station able to report wind. onSelect ignores mode and only sets tab
 * backgrounds.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import hko.CalleVo_v1_0.R;
import hko.regionalweather.RegionalWeatherActivity;
import hko.vo.jsonconfig.common.JSONAwsCollection;
import hko.vo.jsonconfig.common.JSONRegionalWeatherType;
import hko.vo.jsonconfig.common.JSONWeatherStation;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class RegionalWeatherHelper implements Consumer3, Task2, Transformer2, OnSelectListener
{
  public final RegionalWeatherActivity activity;
  /**
   * Chooses the branch in accept and run; apply and onSelect behave the same in every mode.
   */
  public final int mode;
  
  public RegionalWeatherHelper(RegionalWeatherActivity activity, int mode)
  {
    this.mode = mode;
    this.activity = activity;
  }
  
  @Override
  public void onSelect(TabItem paramTabItem, int paramInt)
  {
    int i = RegionalWeatherActivity.DEFAULT_PAGE;
    // Only inner tabs get the dot background. With 5 tabs, positions 1 to 3 get it and positions 0
    // and 4 get none.
    if ((1 <= paramInt) && (paramInt < this.activity.typePagerAdapter.getCount() - 1)) {
      paramTabItem.view.setBackgroundResource(R.drawable.legacy_tab_unselected_dot);
    } else {
      paramTabItem.view.setBackgroundResource(0);
    }
  }
  
  @Override
  public void accept(Object paramObject)
  {
      int mode = this.mode;
      RegionalWeatherActivity localRegionalWeatherActivity = this.activity;
      switch (mode) {
      case 0:
      {
          Uri localUri = (Uri)paramObject;
          int i = RegionalWeatherActivity.DEFAULT_PAGE;
          try {
              // A null URI hides the share button and clears sharing. A non-null URI sends the
              // intent and leaves sharing unchanged in this mode.
              if (localUri != null) {
                  Intent localIntent = new Intent("android.intent.action.SEND");
                  localIntent.setType("image/*");
                  localIntent.putExtra("android.intent.extra.STREAM", localUri);
                  localIntent.addFlags(1);
                  // The caption is optional: any failure reading the current page's type or name
                  // is swallowed, and the intent goes out with only the image.
                  try {
                      JSONRegionalWeatherType localJSONRegionalWeatherType = localRegionalWeatherActivity.getTypeAt(localRegionalWeatherActivity.pageIndex);
                      if (localJSONRegionalWeatherType != null) {
                          String localName = localJSONRegionalWeatherType.getName(localRegionalWeatherActivity.getString(R.string.lang_short));
                          // The caption is the activity title, a spaced hyphen, then the type name
                          // in the language that lang_short gives.
                          localIntent.putExtra("android.intent.extra.TEXT", localRegionalWeatherActivity.title + " - " + localName);
                      }
                  } catch (Exception localException1) {
                  }
                  localRegionalWeatherActivity.startActivityForResult(localIntent, 10002);
              } else {
                  localRegionalWeatherActivity.binding.shareContainer.shareButton.setVisibility(8);
                  localRegionalWeatherActivity.sharing = false;
              }
          } catch (Exception localException2) {
          }
          break;
      }
      case 1:
      {
          Uri localUri = (Uri)paramObject;
          int i = RegionalWeatherActivity.DEFAULT_PAGE;
          try {
              if (localUri != null) {
                  Intent localIntent = new Intent("android.intent.action.SEND");
                  localIntent.setType("image/*");
                  localIntent.putExtra("android.intent.extra.STREAM", localUri);
                  localIntent.addFlags(1);
                  localRegionalWeatherActivity.startActivityForResult(localIntent, 1);
              }
              // Unlike mode 0, mode 1 clears sharing whether or not a URI arrived, and never hides
              // the share button.
              localRegionalWeatherActivity.sharing = false;
          } catch (Exception localException3) {
          }
          break;
      }
      default:
      {
          JSONAwsCollection localJSONAwsCollection = (JSONAwsCollection)paramObject;
          // The repository takes the collection even when it is null. In that case only the
          // pager's item list is left as it was, and refresh and setCollection still run.
          localRegionalWeatherActivity.viewModel.repository.setCollection(localJSONAwsCollection);
          if (localJSONAwsCollection != null)
          {
              synchronized (localRegionalWeatherActivity.mainPagerAdapter.items) {
                  localRegionalWeatherActivity.mainPagerAdapter.items.clear();
                  localRegionalWeatherActivity.mainPagerAdapter.items.addAll(localJSONAwsCollection.getEnableRegionalWeatherTypeList());
              }
          }
          localRegionalWeatherActivity.mainPagerAdapter.refresh();
          localRegionalWeatherActivity.typePagerAdapter.setCollection(localJSONAwsCollection);
      }
      }
  }
  
  @Override
  public Object apply(Object paramObject)
  {
      JSONAwsCollection localCollection = (JSONAwsCollection) paramObject;
      int i = RegionalWeatherActivity.DEFAULT_PAGE;
      List<JSONRegionalWeatherType> localTypeList = localCollection.getEnableRegionalWeatherTypeList();
      RegionalWeatherActivity localRegionalWeatherActivity = this.activity;
      // The cache lasts for this call only. A null fetch result is stored too, so later types with
      // the same link reuse the null instead of fetching again.
      HashMap localSourceCache = new HashMap();
      for (int index = 0; index < localTypeList.size(); index++)
      {
          String localSource = "";
          JSONRegionalWeatherType localType = localTypeList.get(index);
          if (!TextHelper.isEmpty(localType.getDataSourceLink()))
          {
              String localLink = localType.getDataSourceLink();
              String localDisplayType = localType.getDisplayType();
              if (localDisplayType.equals("TEXT") || localDisplayType.equals("IMAGE")) {
                  // Types sharing a data source link download it only once
                  if (localSourceCache.containsKey(localLink)) {
                      localSource = (String) localSourceCache.get(localLink);
                  } else {
                      localSource = localRegionalWeatherActivity.fetcher.fetchText(localLink, true);
                      localSourceCache.put(localLink, localSource);
                  }
              }
              String localDisplayType1 = localType.getDisplayType();
              if (localDisplayType1.equals("TEXT") || localDisplayType1.equals("IMAGE")) {
                  // The source string is stored even when fetchText returned null; the date is
                  // parsed only from a non-null source.
                  localType.setSourceString(localSource);
                  if (localSource != null) {
                      try {
                          String localFirstLine = localSource.split("\r\n")[0];
                          // The date is the text after the first "at " on the first CRLF-separated
                          // line, parsed in English as "HH:mm' Hong Kong Time 'dd MMM yyyy". If
                          // "at " is missing, indexOf gives -1 and the substring starts at index
                          // 2. A failed parse is swallowed and leaves the earlier update date in
                          // place.
                          String localDateText = localFirstLine.substring(localFirstLine.indexOf("at ") + 3);
                          localType.setUpdateDate(new SimpleDateFormat("HH:mm' Hong Kong Time 'dd MMM yyyy", Locale.ENGLISH).parse(localDateText));
                      } catch (Exception localException) {
                      }
                  }
              }
          }
          String localId = localType.getId();
          // grasstemp types get their date pinned below, visi types get a second source fetched,
          // and every other id skips this step.
          if (!localId.equals("grasstemp"))
          {
              if (localId.equals("visi")) {
                  try {
                      // The second link bypasses the per-call cache. Its date goes to the separate
                      // second update date, using the same first-line rule.
                      String localSource2 = localRegionalWeatherActivity.fetcher.fetchText(localType.getDataSourceLink2(), true);
                      localType.setSourceString2(localSource2);
                      if (localSource2 != null) {
                          String localFirstLine = localSource2.split("\r\n")[0];
                          String localDateText = localFirstLine.substring(localFirstLine.indexOf("at ") + 3);
                          localType.setUpdateDate2(new SimpleDateFormat("HH:mm' Hong Kong Time 'dd MMM yyyy", Locale.ENGLISH).parse(localDateText));
                      }
                  } catch (Exception localException) {
                  }
              }
          }
          else
          {
              try {
                  // Update times from 08:00 to 16:59 are pinned to 08:00
                  Calendar localCalendar = Calendar.getInstance();
                  // Example: an update at 13:45 becomes 08:00:00.000 on the same day, while 17:10
                  // or 07:59 stay as they are. A null update date throws here and the exception is
                  // ignored.
                  localCalendar.setTime(localType.getUpdateDate());
                  int localHour = localCalendar.get(Calendar.HOUR_OF_DAY);
                  if (localHour >= 8 && localHour < 17) {
                      localCalendar.set(Calendar.HOUR_OF_DAY, 8);
                      localCalendar.set(Calendar.MINUTE, 0);
                      localCalendar.set(Calendar.SECOND, 0);
                      localCalendar.set(Calendar.MILLISECOND, 0);
                      localType.setUpdateDate(localCalendar.getTime());
                  }
              } catch (Exception localException) {
              }
          }
      }
      JSONRegionalWeatherType localWindType = null;
      try
      {
          // Reset before the search, so the flag stays false when there is no visi type, no cached
          // collection, or an exception outside the station loop.
          localRegionalWeatherActivity.visiLabelVisible = false;
          Iterator<JSONRegionalWeatherType> localIterator1 = localTypeList.iterator();
          JSONRegionalWeatherType localVisiType;
          // Finds the first type whose id is visi; localVisiType ends up null when none matches.
          do {
              if (!localIterator1.hasNext()) {
                  localVisiType = null;
                  break;
              }
              localVisiType = localIterator1.next();
          } while (!"visi".equals(localVisiType.getId()));
          if (localVisiType != null)
          {
              // The label's station data comes from the repository's cached collection, not from
              // the collection passed to apply.
              JSONAwsCollection localCached = (JSONAwsCollection) localRegionalWeatherActivity.viewModel.repository.getCachedCollection();
              if (localCached != null)
              {
                  HashMap localLookup = localRegionalWeatherActivity.mapHelper.buildLookup(localVisiType);
                  for (JSONWeatherStation localJSONWeatherStation : localCached.getFullStationList())
                  {
                      try {
                          String[] localValues;
                          String localValue;
                          if (localJSONWeatherStation.getFunctionList().contains("visi")
                                  && (localValues = (String[]) localLookup.get(localJSONWeatherStation.getId())) != null) {
                              // Stations without the visi function, or with no lookup entry, are
                              // tested with an empty string.
                              localValue = localValues[localVisiType.getDataArrayPosition()];
                          } else {
                              localValue = "";
                          }
                          // The loop stops at the first low-visibility station, so the flag ends
                          // true exactly when some station tests low. A station whose lookup
                          // throws is skipped and leaves the flag unchanged.
                          boolean bool = WeatherValueFormatter.isLowVisibility(localValue);
                          localRegionalWeatherActivity.visiLabelVisible = bool;
                          if (!bool) {
                              continue;
                          }
                      } catch (Exception localException1) {
                          continue;
                      }
                      break;
                  }
                  localLookup.clear();
              }
          }
      }
      catch (Exception localException2) {
      }
      // Takes the first type whose id is wind; without one, no stations are collected below.
      for (JSONRegionalWeatherType localType : localTypeList) {
          if ((localType != null) && (StringUtils3.areEqual("wind", localType.getId())))
          {
              localWindType = localType;
              break;
          }
      }
      // Produces month-day, underscore, hour-minute stamps; a single instance is handed to
      // StationMapper.
      SimpleDateFormat localFormat = new SimpleDateFormat("MMdd'_'HHmm", Locale.ENGLISH);
      LinkedList localStations = new LinkedList();
      if (localWindType != null)
      {
          for (JSONWeatherStation localJSONWeatherStation : localCollection.getFullStationList()) {
              // Null stations are skipped, as are stations whose function list lacks the wind
              // type's id.
              if ((localJSONWeatherStation != null) && (localJSONWeatherStation.getFunctionList().contains(localWindType.getId()))) {
                  localStations.add(localJSONWeatherStation);
              }
          }
      }
      // Each collected station goes through StationMapper together with the activity, the wind
      // type and the formatter. The results are gathered with a capacity hint of 16 and then
      // wrapped with a DispatchCallback over the incoming collection, which is what apply returns.
      ObservableBase localMapped = new Observable2(localStations, 3).mapEager(new StationMapper(localRegionalWeatherActivity, localWindType, localFormat, 11), 10, BaseWrapper.bufferSize);
      ArgumentChecks.verifyPositive(16, "capacityHint");
      ListFactory localListFactory = new ListFactory(16);
      Flowable2 localList = new Flowable2(localMapped, localListFactory, 4);
      DispatchCallback localCallback = new DispatchCallback(localCollection, 20);
      return new Flowable2(localList, localCallback, 2);
  }
  
  @Override
  public void run()
  {
      int mode = this.mode;
      RegionalWeatherActivity localRegionalWeatherActivity = this.activity;
      switch (mode) {
      // Mode 2 clears shareAvailable and refreshes the views before starting the loader; every
      // other mode only stops it.
      case 2:
          localRegionalWeatherActivity.shareAvailable = false;
          localRegionalWeatherActivity.updateViews();
          localRegionalWeatherActivity.loader.start();
          break;
      default:
          int i = RegionalWeatherActivity.DEFAULT_PAGE;
          localRegionalWeatherActivity.loader.stop();
      }
  }
}
