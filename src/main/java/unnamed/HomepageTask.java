/*
 * Runs the homepage refresh cycle and its side callbacks against one activity, sharing state only
 * through that activity's fields. Kind 0 starts a refresh: kind 5 runs the pre-download step on
 * the main thread, kind 6 downloads everything on an io thread, and kind 7 publishes the results
 * on the main thread. Kind 11 marks the refresh done, kind 10 refreshes the Facebook badges, kind
 * 4 resets the update timer, and a long tick triggers a timed refresh.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import common.DownloadHelper;

import hko.CalleVo_v1_0.R;
import hko._tc_track.util.TCFrontDataDownloader;
import hko.UIComponent.BadgeImageView;
import hko.homepage.HomePageParser;
import hko.homepage.Homepage2Activity;
import hko.homepage.HomepagePage;
import hko.homepage.StationHomePage;
import hko.multidaysforecast.MultipleDaysForecastParser;
import hko.vo.HKOAnnouncement;
import hko.vo.LocallyFeltEarthquake;
import hko.vo.TsunamiInfo;
import hko.vo.jsoncontent.JSONTCPart2;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * One class multiplexes many small homepage callbacks; the int passed at construction picks which
 * branch of accept or run executes, so a kind value only means something inside the method
 * that handles it.
 */
public final class HomepageTask implements Action, Consumer<Object>, OnScrollViewListener {

    public final int kind;
    public final Homepage2Activity activity;

    public HomepageTask(Homepage2Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
      Homepage2Activity homepageActivity = this.activity;
      switch (this.kind) {

      case 4:
        Boolean resetSignal = (Boolean) obj;
        // Writing 0 as the last update time resets the five-minute timer regardless of the
        // Boolean received.
        homepageActivity.preferenceControl.setHomepageUILastUpdateTime(0L);
        return;

      case 10:
        Boolean badgeSignal = (Boolean) obj;
        try {
          ViewGroup viewGroup = homepageActivity.bottomShortcutPanel;
          boolean hasShortcutPanel = false;
          if (viewGroup != null) {
            hasShortcutPanel = true;
          }
          if (hasShortcutPanel) {
            // Only children that are badge views tagged "facebook" are reconfigured; other
            // children in the bottom panel are left alone.
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
              View childAt = viewGroup.getChildAt(i);
              if ((childAt instanceof BadgeImageView) && "facebook".equals(childAt.getTag())) {
                homepageActivity.uiBuilder.configFacebookBadge((BadgeImageView) childAt);
              }
            }
          }
        }
        catch (Exception e) {
          
        }
        // This pass runs in its own try, so a failure in the bottom-panel pass above does not stop
        // it. A failing cast or lookup here ends the loop, and pages after that one keep their old
        // badge.
        try {
            List<HomepagePage> list = homepageActivity.myAdapter != null ? homepageActivity.myAdapter.pages : null;
            if (list != null) {
              for (int index = 0; index < list.size(); index++) {
                HomepagePage page = list.get(index);
                if (page != null) {
                  View view = page.view;
                  if (view == null) continue; 
                  ViewGroup viewGroup = (ViewGroup) view.findViewById(R.id.temperature_layout);
                  if (viewGroup == null) continue; 
                  View icon = viewGroup.findViewWithTag("facebook");
                  if (icon == null) continue; 
                  homepageActivity.uiBuilder.configFacebookBadge((BadgeImageView)icon);
                }
              }
            }
        }
        catch (Exception e) {
          
        }
        return;

      default:
        // kind 12: the five-minute tick runs the timed refresh check.
        Long tick = (Long) obj;
        homepageActivity.refreshData();
        return;
      }

    }

    @Override
    public void run() {
      Homepage2Activity homepageActivity = this.activity;
      switch (this.kind) {

      case 0:
        
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The same elapsedRealtime value serves as the refresh id (the pages' photo cache key).
        homepageActivity.sessionId = String.valueOf(elapsedRealtime);

        try {
          
          // Disposing the previous load stops its later steps, so an older refresh cannot run its
          // bind step (kind 7) after this one has started.
          Disposable observer = homepageActivity.loadSubscription;
          if (observer != null && !observer.isDisposed()) {
            observer.dispose();
          }

          // Kind 5 is subscribed on the main thread, and observeOn then hands completion to an io
          // thread, where the next step of the chain begins.
          Completable showStep = Completable.fromAction(new HomepageTask(homepageActivity, 5))
              .subscribeOn(AndroidSchedulers.mainThread())
              .observeOn(Schedulers.io());

          Completable loadStep = Completable.fromAction(new HomepageTask(homepageActivity, 6));

          // andThen starts kind 6 only after kind 5 completes, so kind 6 runs on the io thread.
          // The last observeOn moves completion, and with it kind 7, back to the main thread.
          Completable flow = showStep.andThen(loadStep).observeOn(AndroidSchedulers.mainThread());

          // subscribe with an Action runs kind 7 on completion only. The disposable is kept as the
          // current load, for the check above, and also in the activity's composite.
          Disposable bindObserver = flow.subscribe(new HomepageTask(homepageActivity, 7));
          homepageActivity.loadSubscription = bindObserver;
          homepageActivity.onCreateDisposable.add(bindObserver);
        }
        catch (Exception e) {
          
        }
        homepageActivity.doPostDownloadProcess();

        return;

      // Kinds 2 and 5 share the pre-download step, which the default branch also runs for kinds
      // not listed here.
      case 2:
      case 5:
        homepageActivity.doPreDownloadProcess();
        return;

      case 3:
        homepageActivity.doPostDownloadProcess();
        return;

      case 6:
        
        // Each download has its own try, so one failure does not stop the others. A step that
        // throws before its assignment leaves that activity field holding its value from the
        // previous refresh.
        try {
          String language = homepageActivity.preferenceControl.getLanguage();
          DownloadHelper dataLoader = new DownloadHelper(homepageActivity, homepageActivity.preferenceControl);
          
          try {
            
            dataLoader.downloadHKOTime();
          }
          catch (Exception e) {
            
          }
          try {
    
            // The lunar date is fetched only for the two Chinese language settings; for other
            // languages the field keeps whatever it held before.
            if("tc".equals(language) || "sc".equals(language)) {
              
              homepageActivity.lunarDate = dataLoader.downloadLunarDate();
            }
          }
          catch (Exception e) {
              
          }
          try {
    
            homepageActivity.localWeatherForecast = HomePageParser.parseLocalWeatherForecast(dataLoader.downloadLocalWeatherForecast());
          }
          catch (Exception e) {
            
          }
          try {
    
            homepageActivity.multipleDaysForecast = MultipleDaysForecastParser.parseMultiDaysForecastJSON(homepageActivity, dataLoader.downloadMultipleDaysForecastJSON());
          }
          catch (Exception e) {
              
          }
          try {
    
            dataLoader.downloadWarning();
          }
          catch (Exception e) {
              
          }
          try {
    
            String tcPart2Json = "";
            // A failed download leaves the text empty, but create is still called below, so the
            // field is replaced even when the download fails.
            try {
              String link = homepageActivity.localResReader.getResString("tc_part_2_link_");
              tcPart2Json = homepageActivity.downloadData.downloadText(link);
            }
            catch (Exception e) {
              
            }
            homepageActivity.tcPart2 = JSONTCPart2.create(tcPart2Json);
          }
          catch (Exception e) {
            
          }
          try {
    
            String link = homepageActivity.localResReader.getResString("ahko_link_");
            homepageActivity.ahkoAnnouncement = HKOAnnouncement.getInstance(homepageActivity.downloadData.downloadText(link));
          }
          catch (Exception e) {
              
          }
          try {
    
            String link = homepageActivity.localResReader.getResString("locally_felt_earth_tremor_data_link_");
            homepageActivity.locallyFelt = LocallyFeltEarthquake.getInstance(homepageActivity.downloadData.downloadText(link));
          }
          catch (Exception e) {
                
          }
          try {
    
            String link = homepageActivity.localResReader.getResString("tsunami_info_data_link_");
            homepageActivity.tsunamiInfos = TsunamiInfo.getInstance(homepageActivity.downloadData.downloadText(link));
          }
          catch (Exception e) {
            
          }
          try {

              // The red-dot flag is kept by the weather observation (CWOS) screens.
              homepageActivity.hasCwosRedDot = homepageActivity.preferenceControl.getCWOSRedDot();
          }
          catch (Exception e) {
              
          }
          try {
    
            homepageActivity.tcFront = new TCFrontDataDownloader(homepageActivity).downloadTCFront();
          }
          catch (Exception e) {
              
          }
          try {
            String youTubeData = null;
            try {
              youTubeData = homepageActivity.downloadData.downloadText(homepageActivity.localResReader.getResString("mainApp_youTube_data_link_"));
            }
            catch (Exception e) {
              
            }
            // The flag is true only when the second line of the text is exactly NEW, as in
            // "x\nNEW". Text with fewer than two lines throws inside the try, which leaves the
            // flag unchanged.
            homepageActivity.youTubeNew = "NEW".equals(StringUtils3.orEmpty(youTubeData).split("\n")[1]);
          }
          catch (Exception e) {
              
          }
          try {
    
            homepageActivity.headline = homepageActivity.downloadData.downloadText(homepageActivity.localResReader.getResString("mainApp_headlines_data_link_"));
            
            // Carriage returns and line feeds are removed so the headline becomes a single line;
            // for example, "A\r\nB" becomes "AB".
            homepageActivity.headline = StringUtils3.orEmpty(homepageActivity.headline).replace("\r", "").replace("\n", "");
          }
          catch (Exception e) {
              
          }
          try {
    
            homepageActivity.headlineNea = homepageActivity.downloadData.downloadText(homepageActivity.localResReader.getResString("mainApp_nea_data_link_"));
          }
          catch (Exception e) {
              
          }

          // These last two calls rely on the outer try alone. The usage download is made only for
          // its effect, and its text is not kept.
          dataLoader.downloadThunderstormWarning();

          String usageLink = homepageActivity.getString(R.string.main_app_usage_link);
          homepageActivity.downloadData.downloadText(usageLink);
        }
        catch (Exception e) {
          
        }
        
        return;

      case 7:

        // This runs on the main thread after kind 6 and pushes everything that kind 6 loaded into
        // the view model and the pages; the progress indicator stays until the pages' own
        // downloads have counted down.
        homepageActivity.viewModel.tcPart2LiveData.setValue(homepageActivity.tcPart2);
        homepageActivity.viewModel.locallyFeltEqLiveData.setValue(homepageActivity.locallyFelt);
        homepageActivity.viewModel.tsunamiInfoLiveData.setValue(homepageActivity.tsunamiInfos);
        homepageActivity.viewModel.hkoAnnouncementLiveData.setValue(homepageActivity.ahkoAnnouncement);
        homepageActivity.viewModel.localWeatherForecast.setValue(homepageActivity.localWeatherForecast);
        homepageActivity.viewModel.nDaysForecast.setValue(homepageActivity.multipleDaysForecast);
        WeatherPagerAdapter weatherPagerAdapter = homepageActivity.myAdapter;
        // Counts the station pages among the cards. For example, three cards of which two are
        // station pages give a count of 2.
        int downloading = 0;
        if (weatherPagerAdapter != null) {
            ArrayList<HomepagePage> cards = weatherPagerAdapter.pages;
            int cardCount = cards.size();
            // Each station page downloads its own weather and counts down when done.
            for (HomepagePage page : cards) {
                if (page instanceof StationHomePage) {
                    downloading++;
                }
            }
            // The count is stored before any page receives data, so each station page's countdown
            // starts from the full total.
            homepageActivity.downloadCount.set(downloading);
            int cardIndex = 0;
            while (cardIndex < cardCount) {
                HomepagePage page = cards.get(cardIndex);
                cardIndex++;
                page.onReceiveGlobalData(homepageActivity, homepageActivity.uiBuilder, homepageActivity.localWeatherForecast, homepageActivity.multipleDaysForecast, homepageActivity.preferenceControl.getTimeDifference(), homepageActivity.lunarDate, homepageActivity.tcFront, homepageActivity.headline, homepageActivity.headlineNea, homepageActivity.youTubeNew, homepageActivity.tcPart2, homepageActivity.hasCwosRedDot, null);
            }
        }
        // With no station pages, or no adapter, nothing will count down, so the post-download step
        // runs here directly.
        if (downloading == 0) {
            homepageActivity.doPostDownloadProcess();
        }
        
        return;

      case 11:

        try {
          // refreshDone is set first, so it stays true even when the panel check below throws.
          homepageActivity.refreshDone = true;
          ViewPager viewPager = homepageActivity.pager;
          if (viewPager != null && homepageActivity.myAdapter != null) {
              HomepagePage page = (HomepagePage) homepageActivity.myAdapter.pages.get(viewPager.getCurrentItem());
              boolean isResumed = homepageActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
              // The bottom panel expands only while the activity is at least resumed and the page
              // on screen asks for the lower bar. A current index outside the page list throws and
              // is swallowed.
              if (isResumed && page.isShowLowerBar()) {
                  homepageActivity.expandBottomPanel();
              }
          }
        }
        catch (Exception e) {
          
        }
        
        return;

      default:

        homepageActivity.doPreDownloadProcess();
        
        return;
      }

    }
}
