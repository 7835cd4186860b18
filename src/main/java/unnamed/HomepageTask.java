package unnamed;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import common.location.vo.MyHKLocation;

import hko.CalleVo_v1_0.R;
import hko.chatbot.vo.status.ChatbotStatus;
import hko.component.BadgeImageView;
import hko.homepage.Homepage2Activity;
import hko.homepage3.localweather.model.HSWWData;
import hko.my_weather_observation.common.model.Report;
import hko.my_weather_observation.common.model.Reports;
import hko.vo.LocallyFeltEarthquake;
import hko.vo.LunarDate;
import hko.vo.TsunamiInfo;
import hko.vo.jsoncontent.JSONTCPart2;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One class multiplexes many small homepage callbacks; the int passed at construction picks which
 * branch of accept, apply or run executes, so a kind value only means something inside the method
 * that handles it.
 */
public final class HomepageTask implements Task2, CompletableAction, Consumer3, Transformer2, OnScrollViewListener {

    public final int kind;
    public final Homepage2Activity activity;

    public HomepageTask(Homepage2Activity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override // unnamed.Consumer3
    public void accept(Object obj) {

      int i = this.kind;
      Homepage2Activity homepageActivity = this.activity;
      // Kinds not listed here fall to the default branch, which casts obj to MyHKLocation, so
      // passing another kind with a different payload type throws ClassCastException.
      switch (i) {

      case 4:
        Boolean bool3 = (Boolean) obj;
        // Writing 0 into timerResetData resets the timer regardless of the Boolean received.
        homepageActivity.homeViewModel.timerResetData.update(Long.valueOf(0L));
        return;

      case 8:
        LocationResult locationResult = (LocationResult) obj;
        int i3 = Homepage2Activity.INITIAL_FLAG;
        UniqueIdGenerator uniqueIdGenerator = homepageActivity.uniqueIdGenerator;
        Objects.toString(locationResult.status);
        uniqueIdGenerator.getClass();
        return;

      case 10:
        Boolean bool6 = (Boolean) obj;
        int i5 = Homepage2Activity.INITIAL_FLAG;
        try {
          HomepageViewBinder homepageViewBinder = homepageActivity.viewBinder;
          ViewGroup viewGroup = homepageActivity.iconGroup;
          homepageViewBinder.getClass();
          boolean z4 = false;
          if (viewGroup != null) {
            z4 = true;
          }
          // Icons are matched by the "facebook" tag, so the first pass covers the activity's icon
          // row and the second covers the same icon inside each weather card.
          if (z4) {
            for (int i6 = 0; i6 < viewGroup.getChildCount(); i6++) {
              View childAt = viewGroup.getChildAt(i6);
              if ((childAt instanceof BadgeImageView) && "facebook".equals(childAt.getTag())) {
                homepageViewBinder.setFacebookIcon(homepageActivity, (BadgeImageView) childAt);
              }
            }
          }
        }
        catch (Exception e) {
          
        }
        // Each pass has its own try block so a failure in the icon row still lets the card icons
        // update.
        try {
            WeatherPagerAdapter weatherPagerAdapter = homepageActivity.pagerAdapter;
            List<WeatherCardBase> list = weatherPagerAdapter != null ? weatherPagerAdapter.pages : null;
            if (list != null) {
              for (int index = 0; index < list.size(); index++) {
                WeatherCardBase weatherCardBase = list.get(index);
                HomepageViewBinder homepageViewBinder = homepageActivity.viewBinder;
                homepageViewBinder.getClass();
                if (weatherCardBase != null) {
                  View view = weatherCardBase.view;
                  // A card whose view is not inflated yet, or lacks the temperature layout or the
                  // tagged icon, is skipped rather than ending the loop.
                  if (view == null) continue; 
                  ViewGroup viewGroup = (ViewGroup) view.findViewById(R.id.temperature_layout);
                  if (viewGroup == null) continue; 
                  View view2 = viewGroup.findViewWithTag("facebook");
                  if (view2 == null) continue; 
                  homepageViewBinder.setFacebookIcon(homepageActivity, (BadgeImageView)view2);
                }
              }
            }
        }
        catch (Exception e2) {
          
        }
        return;

      case 12:
        Long l = (Long) obj;
        // The flag is set before onTimerElapsed so that callback already sees the timer as
        // elapsed.
        homepageActivity.timerElapsed = true;
        homepageActivity.onTimerElapsed();
        return;

      default:
        MyHKLocation myHKLocation = (MyHKLocation) obj;
        int i14 = Homepage2Activity.INITIAL_FLAG;
        homepageActivity.weatherViewModel.locationData.update(myHKLocation);
        return;
      }

    }

    @Override // unnamed.Transformer2
    public Object apply(Object obj) {

      int i = this.kind;
      Homepage2Activity homepageActivity = this.activity;
      // Kinds not listed here fall to the default branch, which expects a Boolean.
      switch (i) {

      case 9:
        LocationResult locationResult = (LocationResult) obj;
        int i8 = Homepage2Activity.INITIAL_FLAG;
        // The location result is processed on the io scheduler and delivered on the main thread,
        // where the dispatcher then handles it.
        BackgroundTask backgroundTask = new BackgroundTask(3, homepageActivity, locationResult);

        CallableSingle callableSingle = new CallableSingle(backgroundTask, 1);
        SingleObservable single = callableSingle.subscribeOn(BackgroundSchedulers.io).observeOn(MainThreadSchedulers.mainThread());

        TaskDispatcher dispatcher = new TaskDispatcher(0, homepageActivity, locationResult);

        return new Flowable2(single, dispatcher, 2);

      default:
        Boolean bool = (Boolean) obj;
        int i9 = Homepage2Activity.INITIAL_FLAG;
        // True requests a fresh location fix, while false skips location and only loads content on
        // the io scheduler.
        if (bool.booleanValue()) {
          
          Option option = new Option();
          option.level = 100;
          option.enabled = true;
          Observable2 observable = homepageActivity.locationProvider.requestLocation(option);
          TaskScheduler scheduler = BackgroundSchedulers.io;
          // Both the request and its delivery stay on io, because the following flatMap step
          // switches to the main thread itself.
          SingleObservable observed = observable.subscribeOn(scheduler).observeOn(scheduler);
          HomepageTask task = new HomepageTask(homepageActivity, 8);

          // Kind 8 only observes the location result on the way through, and kind 9 then turns it
          // into the next single.
          return new PeekSingle(observed, task, RxFunctions.emptyConsumer).flatMap(new HomepageTask(homepageActivity, 9));
        } else {
          
          ContentLoadTask loader = new ContentLoadTask(homepageActivity, 9);

          CallableSingle loadSingle = new CallableSingle(loader, 1);
          
          return loadSingle.subscribeOn(BackgroundSchedulers.io);
        }
      }

    }

    @Override
    public void run() {

      int i = this.kind;
      Homepage2Activity homepageActivity = this.activity;
      // Kinds not listed here fall to the default branch, which only shows the progress indicator.
      switch (i) {

      case 0:
        
        int i16 = Homepage2Activity.INITIAL_FLAG;

        long elapsedRealtime = SystemClock.elapsedRealtime();
        homepageActivity.homeViewModel.refreshTimeData.update(Long.valueOf(elapsedRealtime));
        // The same elapsedRealtime value serves as both the refresh timestamp and the refresh id,
        // so the two always match for one refresh.
        homepageActivity.refreshId = String.valueOf(elapsedRealtime);

        ArrayList arrayList = homepageActivity.pagerAdapter.pages;
        int size = arrayList.size();
        int i17 = 0;
        // The count starts at 1 and adds one for each timed or animated card; for example, two
        // such cards among five gives a cycle length of 3.
        int i18 = 1;
        while (i17 < size) {
            Object obj = arrayList.get(i17);
            i17++;
            WeatherCardBase weatherCardBase = (WeatherCardBase)obj;
            if (weatherCardBase instanceof TimedWeatherCard || weatherCardBase instanceof AnimatedWeatherCard) {
                ++i18;
            }
        }
        PageCycleHandler cycleHandler = homepageActivity.pageCycleHandler;
        // The old handler is stopped and its pending messages are removed before it is replaced,
        // so two handlers never cycle pages at once.
        if (cycleHandler != null) {
            cycleHandler.removeMessages(1);
            cycleHandler.stopped = true;
        }
        homepageActivity.pageCycleHandler = new PageCycleHandler(homepageActivity, i18);
        
        try {
          
          ActionObserver observer = homepageActivity.loadSubscription;
          // An unfinished earlier load is disposed first so its bind step cannot run after the new
          // one.
          if (observer != null && !observer.isDisposed()) {
            ActionObserver previous = homepageActivity.loadSubscription;
            previous.getClass();
            DisposalUtils.dispose(previous);
          }

          HomepageTask showTask = new HomepageTask(homepageActivity, 5);
          
          ObservableCreator creator = new ObservableCreator(showTask, 2);
          ObservableFlow started = creator.subscribeOn(MainThreadSchedulers.mainThread());
          // The chain shows progress on the main thread (kind 5), loads data on io (kind 6), then
          // binds on the main thread (kind 7).
          ObservableFlow showStep = started.observeOn(BackgroundSchedulers.io);

          HomepageTask loadTask = new HomepageTask(homepageActivity, 6);

          ObservableCreator loadStep = new ObservableCreator(loadTask, 2);

          ChainedCompletable chained = new ChainedCompletable(showStep, loadStep, 0);
          CompletableFlow flow = chained.observeOn(MainThreadSchedulers.mainThread());

          HomepageTask bindTask = new HomepageTask(homepageActivity, 7);

          ActionObserver bindObserver = new ActionObserver(bindTask);

          flow.subscribe(bindObserver);
          // The observer is stored so the next refresh can cancel it, and it is added to
          // disposables so it is cleared along with the activity.
          homepageActivity.loadSubscription = bindObserver;
          homepageActivity.disposables.add(bindObserver);
        }
        catch (Exception e3) {
          
        }
        // This runs right after the chain is subscribed, not when it finishes; kind 7 hides the
        // indicator again once binding is done.
        homepageActivity.refreshIndicator.hideProgress();

        return;

      case 2:

        int i22 = Homepage2Activity.INITIAL_FLAG;
        
        AlertDialogFragment alertDialogFragment = homepageActivity.refreshIndicator;
        alertDialogFragment.showProgress();
        
        return;

      case 3:

        int i23 = Homepage2Activity.INITIAL_FLAG;
        
        AlertDialogFragment alertDialogFragment2 = homepageActivity.refreshIndicator;
        alertDialogFragment2.hideProgress();
        
        return;

      case 5:

        int i37 = Homepage2Activity.INITIAL_FLAG;
        
        AlertDialogFragment alertDialogFragment3 = homepageActivity.refreshIndicator;
        alertDialogFragment3.showProgress();
        
        return;

      case 6:
        
        int i38 = Homepage2Activity.INITIAL_FLAG;
        
        // Each source is fetched in its own try block, so one failure leaves only that field
        // unchanged and later sources still load.
        try {
          String StringRegion = homepageActivity.settings.getLanguage();
          
          try {
            
            homepageActivity.dataLoader.syncServerTime();
          }
          catch (Exception e) {
            
          }
          try {
    
            // The lunar date is loaded only for the "tc" and "sc" languages; for any other
            // language lunarDate keeps its previous value.
            if("tc".equals(StringRegion) || "sc".equals(StringRegion)) {
              
              String lunar = homepageActivity.dataLoader.loadLunarDate();
              homepageActivity.lunarDate = LunarDate.getInstanceOrLoad(homepageActivity.settings, lunar);
            }
          }
          catch (Exception e) {
              
          }
          try {
    
            homepageActivity.localForecast = homepageActivity.dataLoader.loadLocalWeatherForecast();
          }
          catch (Exception e) {
            
          }
          try {
    
            homepageActivity.nDayForecast = homepageActivity.dataLoader.loadNDayForecast();
          }
          catch (Exception e) {
              
          }
          try {
    
            homepageActivity.dataLoader.loadWarningList();
          }
          catch (Exception e) {
              
          }
          try {
    
            HomepageDataLoader dataLoader = homepageActivity.dataLoader;
            dataLoader.getClass();
            // If the fetch fails, JSONTCPart2.create receives an empty string instead of leaving
            // the field unchanged.
            String tcPart2Json = "";
            try {
              String link = dataLoader.linkStore.getLink("tc_part_2_link_");
              tcPart2Json = dataLoader.fetcher.fetch(link, false);
            }
            catch (Exception e2) {
              
            }
            homepageActivity.tcPart2 = JSONTCPart2.create(tcPart2Json);
          }
          catch (Exception e) {
            
          }
          try {
    
            homepageActivity.announcement = homepageActivity.dataLoader.loadAnnouncement();
          }
          catch (Exception e) {
              
          }
          try {
    
            // This runs after loadAnnouncement so it uses the announcement just loaded, or the
            // previous one if that load failed.
            homepageActivity.dataLoader.downloadAnnouncementImage(homepageActivity.announcement);
          }
          catch (Exception e) {
              
          }
          try {
    
            String link = homepageActivity.linkConfig.getLink("locally_felt_earth_tremor_data_link_");
            String str3 = homepageActivity.contentFetcher.fetch(link, true);
            homepageActivity.feltEarthquake = LocallyFeltEarthquake.getInstance(str3);
          }
          catch (Exception e) {
                
          }
          try {
    
            String link = homepageActivity.linkConfig.getLink("tsunami_info_data_link_");
            String str3 = homepageActivity.contentFetcher.fetch(link, true);
            homepageActivity.tsunamiInfo = TsunamiInfo.getInstance(str3);
          }
          catch (Exception e) {
            
          }
          try {
    
              boolean z = false;
              if (homepageActivity.settings.isObservationReportEnabled()) {
                  
                  ArrayList callbackCases = homepageActivity.dataLoader.loadObservationCallbackList(homepageActivity);

                  SettingsStore settingsStore = homepageActivity.settings;
                  Reports reports = Reports.getInstance(settingsStore.getReportsJson());

                  ReportHelper.syncReports(settingsStore, reports);
                  List<Report> list = reports.getList();
                  Iterator<Report> iterator = list.iterator();
                  boolean ifContact = false;
                  while (true) {
                      if (!iterator.hasNext()) {
                          break;
                      }
                      Report report = iterator.next();
                      String caseNo = report.getCaseNo();
                      // A case number in the callback list marks its report for contact; the loop
                      // stops at the first report that is both marked for contact and unread.
                      if (!report.getShouldContact() && callbackCases.contains(caseNo)) {
                          report.setShouldContact(true);
                      }
                      if (report.getShouldContact() && !report.getIsRead()) {
                          
                          ifContact = true;
                          break;
                      }
                  }
                  z = ifContact;
              }
              
              homepageActivity.hasCwosRedDot = z;
              // The red-dot flag is saved whenever this block runs, and it is false when
              // observation reports are turned off.
              homepageActivity.settings.prefs.putBoolean("is_cwos_red_dot", z);
          }
          catch (Exception e) {
              
          }
          try {
    
            homepageActivity.displayConfig = new DisplayConfigLoader(homepageActivity, 2).load();
          }
          catch (Exception e) {
              
          }
          try {
    
            HomepageDataLoader dataLoader = homepageActivity.dataLoader;
            dataLoader.getClass();
            String youTubeData = null;
            try {
              youTubeData = dataLoader.fetcher.fetch(dataLoader.linkStore.getLink("mainApp_youTube_data_link_"), true);
            }
            catch (Exception e2) {
              
            }
            // Only the second line of the fetched data is checked; empty or single-line data
            // throws here, and youTubeNew then keeps its old value.
            homepageActivity.youTubeNew = "NEW".equals(StringUtils3.orEmpty(youTubeData).split("\n")[1]);
          }
          catch (Exception e) {
              
          }
          try {
    
            homepageActivity.headline = homepageActivity.dataLoader.loadHeadlines();
            
            // Line breaks are removed so the headline is a single line.
            homepageActivity.headline = StringUtils3.orEmpty(homepageActivity.headline).replace("\r", "").replace("\n", "");
          }
          catch (Exception e) {
              
          }
          try {
    
            homepageActivity.headlineNea = homepageActivity.dataLoader.loadHeadlineNea();
          }
          catch (Exception e) {
              
          }

          // These calls are not wrapped individually, so an exception from any of them skips every
          // step after it, including the usage fetch.
          homepageActivity.dataLoader.loadThunderstormWarning();

          homepageActivity.dataLoader.loadHomepageIconConfig();

          ChatbotStatus chatbotStatus = homepageActivity.dataLoader.loadChatbotStatus();
          homepageActivity.chatbotViewModel.statusData.publish(chatbotStatus);

          homepageActivity.dataLoader.updateForecasterBlogId();

          try {
    
            String link = homepageActivity.linkConfig.storage.getString("hsww_data_link");
            String str5 = homepageActivity.dataLoader.fetcher.fetch(link, false);
            homepageActivity.hswwData = HSWWData.getInstance(str5);
          }
          catch (Exception e) {
              
          }
          try {

            List list = homepageActivity.dataLoader.loadHomepageShortcuts();
            homepageActivity.shortcutsChanged = homepageActivity.shortcutManager.hasShortcutChanges(homepageActivity.settings, list);
          }
          catch (Exception e) {
              
          }
          try {

            homepageActivity.iconsUpdated = homepageActivity.shortcutManager.hasIconUpdate();
          }
          catch (Exception e) {
              
          }

          String usageLink = homepageActivity.getString(R.string.main_app_usage_link);
          homepageActivity.contentFetcher.fetch(usageLink, true);
        }
        catch (Exception e) {
          
        }
        
        return;

      case 7:

        // This runs on the main thread after kind 6 and pushes everything that kind 6 loaded into
        // the view models and the cards.
        Homepage2Activity homepageActivity2 = this.activity;
        homepageActivity2.homeViewModel.tcPart2Data.update(homepageActivity2.tcPart2);
        homepageActivity2.homeViewModel.earthquakeData.update(homepageActivity2.feltEarthquake);
        homepageActivity2.homeViewModel.tsunamiData.update(homepageActivity2.tsunamiInfo);
        homepageActivity2.homeViewModel.announcementData.update(homepageActivity2.announcement);
        homepageActivity2.weatherViewModel.localForecastData.update(homepageActivity2.localForecast);
        homepageActivity2.weatherViewModel.nDayForecastData.update(homepageActivity2.nDayForecast);
        homepageActivity2.localWeatherViewModel.hswwState.update(homepageActivity2.hswwData);
        WeatherPagerAdapter weatherPagerAdapter = homepageActivity2.pagerAdapter;
        if (weatherPagerAdapter != null) {
            ArrayList cards = weatherPagerAdapter.pages;
            int cardCount = cards.size();
            int i13 = 0;
            while (i13 < cardCount) {
                Object obj = cards.get(i13);
                i13++;
                WeatherCardBase weatherCardBase = (WeatherCardBase)obj;
                weatherCardBase.bind(homepageActivity2, homepageActivity2.viewBinder, homepageActivity2.settings.isCompactMode(), homepageActivity2.lunarDate, homepageActivity2.displayConfig, homepageActivity2.headline, homepageActivity2.headlineNea, homepageActivity2.youTubeNew, homepageActivity2.tcPart2, homepageActivity2.hasCwosRedDot);
            }
        }
        // A shortcut change alone badges the menu, while an icon update also raises the icon
        // event.
        if (homepageActivity2.iconsUpdated || homepageActivity2.shortcutsChanged) {
            HomepageEvents.menuBadgeSubject.onNext(Boolean.TRUE);
        }
        if (homepageActivity2.iconsUpdated) {
            HomepageEvents.iconUpdateSubject.onNext(Boolean.TRUE);
        }
        AlertDialogFragment alertDialogFragment4 = homepageActivity2.refreshIndicator;
        alertDialogFragment4.hideProgress();
        
        return;

      case 11:

        
        int i48 = Homepage2Activity.INITIAL_FLAG;
        try {
          homepageActivity.refreshDone = true;
          ViewPager viewPager = homepageActivity.viewPager;
          if (viewPager != null && homepageActivity.pagerAdapter != null) {
              // The current page index is assumed to be within the page list; any exception here
              // is swallowed.
              WeatherCardBase weatherCardBase = (WeatherCardBase) homepageActivity.pagerAdapter.pages.get(viewPager.getCurrentItem());
              boolean z7 = homepageActivity.isForeground;
              if (z7 && weatherCardBase.isCompact()) {
                  homepageActivity.expandCompactCard();
              }
          }
        }
        catch (Exception e) {
          
        }
        
        return;

      default:

        int i42 = Homepage2Activity.INITIAL_FLAG;
        
        AlertDialogFragment alertDialogFragment5 = homepageActivity.refreshIndicator;
        alertDialogFragment5.showProgress();
        
        return;
      }

    }
}
