package hko.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import common.location.vo.MyHKLocation;

import hko.CalleVo_v1_0.R;
import hko._tc_track.vo.tcfront.TCFront;
import hko.component.ResponsiveScrollView;
import hko.homepage.stationlist.vo.WeatherStation;
import hko.homepage3.HomepageActivity;
import hko.homepage3.common.model.HomepageLocation;
import hko.homepage3.common.model.Location;
import hko.homepage3.localweather.model.HSWWData;
import hko.homepage3.management.LocationManageActivity;
import hko.vo.HKOAnnouncement;
import hko.vo.LocalWeatherForecast;
import hko.vo.LocallyFeltEarthquake;
import hko.vo.LunarDate;
import hko.vo.TsunamiInfo;
import hko.vo.MultipleDaysForecast;
import hko.vo.jsoncontent.JSONTCPart2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import unnamed.SupportActionBar;
import unnamed.ClassRefFactory;
import unnamed.AnnouncementState;
import unnamed.EventStream;
import unnamed.LocationHelper;
import unnamed.CharSequences;
import unnamed.HomepageViewBinder;
import unnamed.LocalizedStrings;
import unnamed.ActivityBase;
import unnamed.LocationWeatherCard;
import unnamed.HomepageObservables;
import unnamed.IoScheduler;
import unnamed.Completion;
import unnamed.ExpandStatePair;
import unnamed.SingleZip;
import unnamed.TabSelectedListener;
import unnamed.CallbackObserver;
import unnamed.ErrorLogger;
import unnamed.LocationProvider2;
import unnamed.CurrentWeatherCard;
import unnamed.ShortcutBinder;
import unnamed.ObservableMerge;
import unnamed.WeatherCardBase;
import unnamed.HomepageTabSection;
import unnamed.UiSchedulers;
import unnamed.SettingsStore;
import unnamed.ObservableCreator;
import unnamed.ViewModelResolver;
import unnamed.StringUtils3;
import unnamed.KotlinClassRef;
import unnamed.LunarDateParser;
import unnamed.FunctionWrapper;
import unnamed.HomepageObserver;
import unnamed.ModuleDependency;
import unnamed.ObservableFlow;
import unnamed.SupplierWrapper;
import unnamed.HolderWithCache;
import unnamed.HomepageTask;
import unnamed.HttpClientHelper;
import unnamed.AnnouncementObserver;
import unnamed.RefreshTask;
import unnamed.PageChangeListener;
import unnamed.HomepageDataLoader;
import unnamed.AnimationEndListener;
import unnamed.WeatherPagerAdapter;
import unnamed.BaseActivity;
import unnamed.BottomPanelListener;
import unnamed.SubscriberAdapter;
import unnamed.DisposableBag;
import unnamed.RxFunctions;
import unnamed.Logger4;

public final class Homepage2Activity extends BaseActivity{

	public static final int DEFAULT_REQUEST;

	public WeatherPagerAdapter myAdapter;

	public ViewPager pager;
	public HolderWithCache holderWithCache;
	public boolean isLoading = false;
	public boolean firstResume = true;
	public boolean forceRefresh = false;
	public boolean forceReloadLocations = false;

	public ArrayList<String> savedLocationIds;

	public boolean isBottomCollapsible = false;

	public ViewGroup bottomShortcutPanel;

	public BottomPanelListener bottomPanelListener;
	public SubscriberAdapter timerSubscriber;
	public boolean isTopBarVisible = true;

	public LunarDate lunarDate;

	public TCFront tcFront;

	public String titleText;
	public String subtitleText;

	public JSONTCPart2 tcPart2;
	public LocallyFeltEarthquake locallyFelt;
	public TsunamiInfo tsunamiInfos;
	public HKOAnnouncement ahkoAnnouncement;

	public LocalWeatherForecast localWeatherForecast;
	public MultipleDaysForecast multipleDaysForecast;
	public HSWWData hswwData;

	public String sessionId = String.valueOf(SystemClock.elapsedRealtime());

	public boolean isRefreshing;

	public boolean isUpdateLoaded;

	public boolean shortcutsEnabled;

	public boolean hasPendingUpdate;

	public final Object lock = new Object();

	public HomepageObservables viewModel;
	public LocalizedStrings localizedStrings;
	public SettingsStore settings;
	public LocationHelper locationProvider;
	public HttpClientHelper contentFetcher;
	public HomepageDataLoader precautionRepository;
	public LocationProvider2 locationProvider2;
	public ShortcutBinder shortcutBinder;
	public HomepageViewBinder homepageViewBinder;

	static {
		DEFAULT_REQUEST = 0;
	}

	public Homepage2Activity(){
		super(0);
	}

	// copies the latest location value into the last location subject when it differs
	public static void syncLastLocation(Homepage2Activity activity){
		Long location = (Long) activity.viewModel.locationSubject.getValue();
		Long lastLocation = (Long) activity.viewModel.lastLocationSubject.getValue();
		if(location != null && (lastLocation == null || location.longValue() != lastLocation.longValue())){
			activity.viewModel.lastLocationSubject.setValue(location);
		}
	}

	@Override
	public final void updateActionBarTitle(){
		SupportActionBar actionBar = getSupportActionBar();
		if(actionBar == null){
			return;
		}
		String trans = localizedStrings.get("widget_NoWarning_Title_");
		actionBar.setTitle(trans);
	}

	@Override
	public final void onForceRefresh(){
		forceRefresh = true;
		refreshData();
		loadData();
	}

	public final void collapseBottomPanel(){
		if(!shortcutsEnabled){
			return;
		}
		// A missing state is treated as EXPANDED, so the first collapse request still animates.
		AnnouncementState state = (AnnouncementState) viewModel.stateSubject.getValue();
		if(state == null){
			state = AnnouncementState.EXPANDED;
		}

		// The panel collapses only from EXPANDED or PRE_EXPANDED. The state is set before the
		// animation starts, so a repeated call during the animation returns early.
		if(!isBottomCollapsible
				|| (state != AnnouncementState.EXPANDED
				&& state != AnnouncementState.PRE_EXPANDED)){
			return;
		}

		viewModel.setState(AnnouncementState.COLLAPSED);

		Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_to_bottom);
		animation.setAnimationListener(new AnimationEndListener(this, 0));
		bottomShortcutPanel.startAnimation(animation);
	}

	public final void expandBottomPanel(){
		if(!shortcutsEnabled){
			return;
		}
		AnnouncementState state = (AnnouncementState) viewModel.stateSubject.getValue();
		if(state == null){
			state = AnnouncementState.EXPANDED;
		}

		// This mirrors collapseBottomPanel: the panel expands only from COLLAPSED or
		// PRE_COLLAPSED. A null state is read as EXPANDED, so expanding from a null state does
		// nothing.
		if(!isBottomCollapsible
				|| (state != AnnouncementState.COLLAPSED
				&& state != AnnouncementState.PRE_COLLAPSED)){
			return;
		}

		viewModel.setState(AnnouncementState.EXPANDED);

		Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_to_top);
		animation.setAnimationListener(new AnimationEndListener(this, 1));
		bottomShortcutPanel.startAnimation(animation);

	}

	public final void refreshData(){
		// When the saved location list differs from the one the cards were built from, this method
		// skips loading. onResume instead publishes to dataRefreshSubject for that case.
		if(savedLocationIds != null && !isLocationListUnchanged()){ // saved location list changed, skip loading here
			return;
		}
		// While widget.refresh is "true", refreshing is left to the widget path. onResume resets
		// that flag before publishing the refresh.
		if("true".equals(settings.prefs.getString("widget.refresh", null))){
			return;
		}
		if(myAdapter == null) {
			return;
		}

		boolean shouldRefresh = false;
		boolean showRefreshBar = false;
		// The decision and the flag resets happen together under lock, so two overlapping calls
		// cannot both see a pending flag and both start a refresh.
		synchronized (lock) {
			long lastUpdate = settings.prefs.getLong("homepage_last_update_ui_datetime");
			long now = SystemClock.elapsedRealtime();

			// Five-minute window: diff is 300000 ms minus the time elapsed since the last stored
			// refresh. With lastUpdate 100000 and now 450000, elapsed is 350000 and diff is
			// -50000, so a refresh is due. onCreate stores 0, which makes the first check due at
			// once.
			long diff = 300000L - (now - lastUpdate);
			boolean isFiveMinuteRefresh = diff <= 0L;
			boolean forceRefresh = "true".equals(settings.prefs.getString("refreshData", null));
			boolean firstLoad = firstResume;
			shouldRefresh = firstLoad || isFiveMinuteRefresh || this.forceRefresh || this.forceReloadLocations || forceRefresh;

			if(shouldRefresh){
				// The refresh bar is hidden only on the first load after positioning has been
				// processed; every later refresh shows it.
				showRefreshBar = !firstLoad || !positioningProcessed;
				firstResume = false;

				positioningProcessed = false;
				this.forceRefresh = false;
				this.forceReloadLocations = false;
				// The stamp is taken from elapsedRealtime, the same clock used for now above.
				// Storing wall-clock time here would break the five-minute comparison.
				settings.prefs.putLong("homepage_last_update_ui_datetime", SystemClock.elapsedRealtime());
				settings.setRefreshData("false");
			}
		}

		// The pipeline starts on the main thread and moves to IO. It zips in the two module
		// sources, merges the refresh task and runs task 0x0e on IO. Results come back on the main
		// thread, and errors go to ErrorLogger.
		if(shouldRefresh){
			DisposableBag compositeDisposable = subscriptions;

			ObservableFlow stage3 = new ObservableCreator(new HomepageTask(this, 0x0d), 2)
				.subscribeOn(UiSchedulers.mainThread())
				.observeOn(IoScheduler.IO);

			ModuleDependency mDependency = moduleDependency;

			FunctionWrapper mWrapper = new FunctionWrapper(mDependency, 0);
			SupplierWrapper sWrapper = new SupplierWrapper(mWrapper, 1);
			FunctionWrapper mWrapper2 = new FunctionWrapper(mDependency, 2);
			SupplierWrapper sWrapper2 = new SupplierWrapper(mWrapper2, 1);
			EventStream socialFlow =
				EventStream.zip(sWrapper, sWrapper2, new CharSequences(6));

			ObservableCreator socialObservable = new ObservableCreator(socialFlow, 3);
			ObservableFlow stage2 = new SingleZip(stage3, socialObservable, 0)
				.observeOn(UiSchedulers.mainThread());

			RefreshTask refreshTask = new RefreshTask(this, showRefreshBar, 0);
			SupplierWrapper sWrapper3 = new SupplierWrapper(refreshTask, 1);
			EventStream stage1 = new ObservableMerge(0, stage2, sWrapper3)
				.observeOn(IoScheduler.IO)
				.doOnNext(new HomepageTask(this, 0x0e))
				.observeOn(UiSchedulers.mainThread());

			CallbackObserver sub = new CallbackObserver(
				new HomepageTask(this,0x0f),
				new ErrorLogger(2),
				new HomepageTask(this, 0x00));

			stage1.subscribe(sub);

			// The subscription is added to the activity's bag, so it is released with the activity
			// rather than outliving it.
			compositeDisposable.add(sub);
		}
	}

	/**
	 * The lists count as the same only when they have equal length and equal, non-null entries in
	 * the same order. A null entry on either side counts as a change, and so does a null cached
	 * list.
	 */
	public final boolean isLocationListUnchanged(){
		ArrayList<String> ids = settings.getSavedLocationIds();
		if(savedLocationIds == null || savedLocationIds.size() != ids.size()){
			return false;
		}
		for(int i=0; i<savedLocationIds.size(); ++i){
			String a = savedLocationIds.get(i);
			String b = ids.get(i);
			if(a == null || b == null || !a.contentEquals(b)){
				return false;
			}
		}
		return true;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homepage_v2);

		showMode = "always_show";

		bottomShortcutPanel = (ViewGroup)findViewById(R.id.fix_bottom_shortcut_panel);
		shortcutsEnabled = settings.prefs.getBoolean("homepage_widget_shortcut", true);

		// view models are looked up by their qualified class name
		ViewModelResolver provider = new ViewModelResolver(
			this.getViewModelStore(),
			this.getViewModelFactory(),
			this.getCreationExtras()
		);
		KotlinClassRef modelClass = ClassRefFactory.getClassRef(HomepageObservables.class);
		String modelName = modelClass.getQualifiedName();
		if(modelName == null){
			Logger4.illegalArgument("Local and anonymous classes can not be ViewModels");
			return;
		}
		viewModel = (HomepageObservables) provider.getViewModel(modelClass,
			"androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelName));

		ViewModelResolver holderProvider = new ViewModelResolver(
			this.getViewModelStore(),
			this.getViewModelFactory(),
			this.getCreationExtras()
		);
		KotlinClassRef holderClass = ClassRefFactory.getClassRef(HolderWithCache.class);
		String holderName = holderClass.getQualifiedName();
		if(holderName == null){
			Logger4.illegalArgument("Local and anonymous classes can not be ViewModels");
			return;
		}
		holderWithCache = (HolderWithCache) holderProvider.getViewModel(holderClass,
			"androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(holderName));

		// clear timeout
		settings.prefs.putLong("homepage_last_update_ui_datetime", 0L);

		// A widget.refresh flag left over from an earlier launch is cleared here, so it does not
		// block refreshData in this instance.
		if("true".equals(settings.prefs.getString("widget.refresh", null))){
			settings.setWidgetRefresh("false");
		}

		// The panel starts invisible at its resting offset. The expand and collapse animations
		// control when it appears.
		bottomShortcutPanel.setTranslationY(0);
		bottomShortcutPanel.setVisibility(View.INVISIBLE);

		pager = (ViewPager)findViewById(R.id.pager);

		savedLocationIds = settings.getSavedLocationIds();
		ArrayList<WeatherCardBase> cards = new ArrayList<>();
		// Any exception while building cards is swallowed. The pager then gets whatever cards were
		// added before the failure, which at minimum is the tab section.
		try{
			String locale = settings.getLanguage();
			cards.add(new HomepageTabSection(this));

			// populate cards
			{
				// current location
				MyHKLocation myLocation = locationProvider2.getLastLocation();
				Location location = new Location("Current", myLocation);
				WeatherCardBase currentCard = new CurrentWeatherCard(this, "Current", location);
				{
					View locationLayout = getLayoutInflater().inflate(R.layout.homepage_current_info, null, false);
					currentCard.view = locationLayout;

					homepageViewBinder.bindDateTime(locationLayout, settings.getCurrentTimeMillis(),
						LunarDateParser.fromJson(settings.prefs.getString("lunar_date_json_string", null)));
					View locationView = currentCard.view;
					if (locationView != null) {
						View lunarView = locationView.findViewById(R.id.inner_lunar_date);
						// The lunar date is hidden for English and whenever the user has switched
						// it off. Its default is on.
						boolean showLunarDate = !"en".equals(locale)
							&& settings.prefs.getBoolean("home_islunar_cal_show", true);
						if (showLunarDate) {
							lunarView.setVisibility(View.VISIBLE);
						} else {
							lunarView.setVisibility(View.GONE);
						}
						ResponsiveScrollView scrollView = (ResponsiveScrollView) currentCard.view.findViewById(R.id.scrollview);
						scrollView.setOnScrollViewListener(new HomepageTask(this,0x01));
					}
				}
				cards.add(currentCard);
			}

			HashMap<String, HomepageLocation> locationsMap = HomepageLocation.createMapByPageId(this);
			HashMap<String, WeatherStation> stationsMap = WeatherStation.createMap(this);

			// favourite location
			for(String id : savedLocationIds){
				HomepageLocation special = locationsMap.get(id);
				// Saved ids with no page entry are skipped. A location without coordinates falls
				// back to its weather station, and the card is dropped if there is no station
				// either.
				if(special == null){
					continue;
				}

				Location location = null;
				if(special.getLatitude() != null && special.getLongitude() != null){
					location = new Location(special);
				}
				else{
					WeatherStation station = stationsMap.get(special.getLocationId());
					if(station != null){
						location = new Location(special, station);
					}
				}
				if(location == null){
					continue;
				}

				WeatherCardBase locationCard = new LocationWeatherCard(this, id, location);
				{
					View locationLayout = getLayoutInflater().inflate(R.layout.homepage_current_info, null, false);
					locationCard.view = locationLayout;

					homepageViewBinder.bindDateTime(locationLayout, settings.getCurrentTimeMillis(),
						LunarDateParser.fromJson(settings.prefs.getString("lunar_date_json_string", null)));
					View locationView = locationCard.view;
					if (locationView != null) {
						View lunarView = locationView.findViewById(R.id.inner_lunar_date);
						boolean showLunarDate = !"en".equals(locale)
							&& settings.prefs.getBoolean("home_islunar_cal_show", true);
						if (showLunarDate) {
							lunarView.setVisibility(View.VISIBLE);
						} else {
							lunarView.setVisibility(View.GONE);
						}
						ResponsiveScrollView scrollView = (ResponsiveScrollView) locationCard.view.findViewById(R.id.scrollview);
						scrollView.setOnScrollViewListener(new HomepageTask(this,0x01));
					}
				}

				cards.add(locationCard);
			}

			locationsMap.clear();
			stationsMap.clear();

		} catch (Exception e) {
		}
		myAdapter = new WeatherPagerAdapter(this, cards);
		pager.setAdapter(myAdapter);
		// The stored index defaults to 1. This assumes the list has at least two cards, with the
		// current-location card at index 1.
		int lastSelectedOrDefault = settings.prefs.getInt(1, "homepageselecteddefaultindex");
		pager.setCurrentItem(lastSelectedOrDefault, false);
		PageChangeListener listener = new PageChangeListener(this);
		pager.addOnPageChangeListener(listener);

		// set tab
		final TabLayout tabLayout = (TabLayout) findViewById(R.id.view_pager_indicator);
		tabLayout.addOnTabSelectedListener(new TabSelectedListener(this, 1));
		// The initial page is applied by hand because the listener added above only fires on later
		// page changes.
		onPageSelected(settings.prefs.getInt(1, "homepageselecteddefaultindex"));
		tabLayout.setupWithViewPager(pager);

		HomepageViewBinder uiBinder = homepageViewBinder;
		HomepageObservables vm = viewModel;
		vm.stateSubject
				.observe(this, new AnnouncementObserver(uiBinder, vm, this, 0));
		vm.announcementSubject
				.observe(this, new AnnouncementObserver(uiBinder, vm, this, 1));
		// The state is forced to COLLAPSED before the saved expand flags are restored, so each
		// start begins with the panel collapsed.
		vm.setState(AnnouncementState.COLLAPSED);
		vm.tcExpandSubject
				.setValue(new ExpandStatePair("Current", settings.prefs.getBoolean("homepage_is_tc_expand", false)));
		vm.earthquakeExpandSubject
				.setValue(new ExpandStatePair("Current", settings.prefs.getBoolean("homepage_is_locally_felt_eq_expand", false)));
		vm.tsunamiExpandSubject
				.setValue(new ExpandStatePair("Current", settings.prefs.getBoolean("homepage_is_tsunami_info_expand", false)));
		vm.ahkoExpandSubject
				.setValue(new ExpandStatePair("Current", settings.prefs.getBoolean("homepage_is_ahko_expand", false)));
		// The forecast sections default to expanded. The other sections default to collapsed.
		vm.flwExpandSubject
				.setValue(new ExpandStatePair("Current", settings.prefs.getBoolean("homepage_is_flw_display_gensit", true)));
		vm.fndExpandSubject
				.setValue(new ExpandStatePair("Current", settings.prefs.getBoolean("homepage_is_fnd_display_gensit", true)));

		vm.lastLocationSubject
			.observe(this, new HomepageObserver(this, 0));

		weatherViewModel.dataSubject
			.observe(this, new HomepageObserver(this, 1));

		stationViewModel.dataSubject
			.observe(this, new HomepageObserver(this, 2));

		DisposableBag compositeDisposable = subscriptions;
		EventStream networkStage = ActivityBase.networkSubject
			.subscribeOn(IoScheduler.IO)
			.observeOn(UiSchedulers.mainThread());

		CallbackObserver sub1 = new CallbackObserver(
			new HomepageTask(this, 0x0a),
			RxFunctions.ON_ERROR_MISSING,
			RxFunctions.EMPTY_ACTION);

		networkStage.subscribe(sub1);

		compositeDisposable.add(sub1);
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu){
		MenuItem reload = menu.add(0, 90007, 20, localizedStrings.get("homepage_add_")); // group, item id, order, title
		reload.setIcon(R.drawable.content_new);
		reload.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public final void onDestroy(){
		// The bulletin time is stored only when both the content and the time have text. This
		// stops an empty announcement from being marked as read.
		HKOAnnouncement ahko = (HKOAnnouncement) viewModel.announcementSubject.getValue();
		if(ahko != null){
			boolean hasParameters = StringUtils3.hasText(ahko.getContent())
				&& StringUtils3.hasText(ahko.getBulletinTime());
			if(hasParameters){
				settings.prefs.putString("ahko_read_timpstamp", ahko.getBulletinTime());
			}
		}

		// This assumes onCreate reached the adapter assignment. An early return there leaves
		// myAdapter null.
		ArrayList<WeatherCardBase> cards = myAdapter.cards;
		for(WeatherCardBase card : cards){
			card.onDestroy();
		}

		super.onDestroy();
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item){
		try {
			if (item.getItemId() == 90007) {
				startActivity(new Intent(this, LocationManageActivity.class));
			}
		}
		catch (Exception e) {}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onResume(){
		super.onResume();

		// When homepage_theme is VERSION_3 (the default) and positioning has happened, this screen
		// hands off to HomepageActivity and finishes. Both flags are cleared first so the hand-off
		// runs only once.
		if((wasPositioning || wasProcessed) && "VERSION_3".equals(settings.prefs.getString("homepage_theme", "VERSION_3"))){
			Intent intent = new Intent(this, HomepageActivity.class);
			intent.putExtra("bundle_is_positioning_processed", positioningProcessed);
			wasPositioning = false;
			wasProcessed = false;
			startActivity(intent);
			overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
			finishAfterTransition();
			return;
		}

		boolean widgetRefresh = "true".equals(settings.prefs.getString("widget.refresh", null));
		// A changed favourite list or a widget launch triggers a full data refresh. Otherwise only
		// the timed check in refreshData runs.
		boolean refreshAllData = savedLocationIds != null && !isLocationListUnchanged() // changed favourite list
			|| widgetRefresh;                                                           // come from widget

		if(refreshAllData){
			if(widgetRefresh){
				settings.setWidgetRefresh("false");
			}
			ActivityBase.dataRefreshSubject.onNext(Boolean.TRUE);
		}
		else{
			refreshData();
		}

	}

	@Override
	public final void onStart(){
		super.onStart();

		// These timers belong to lifecycleSubscriptions: a one-shot task after one second and a
		// repeating task every five minutes.
		DisposableBag complete = lifecycleSubscriptions;
		Completion oneSecond =
			Completion.timer(1L, TimeUnit.SECONDS);

		Completion stage3 = oneSecond
			.subscribeOn(IoScheduler.COMPUTATION)
			.observeOn(UiSchedulers.mainThread());
		SubscriberAdapter timeout = new SubscriberAdapter(
			new HomepageTask(this, 0x0b));
		stage3.subscribe(timeout);
		complete.add(timeout);

		DisposableBag interval = lifecycleSubscriptions;

		EventStream fiveMinutes = EventStream
			.interval(5L, 5L, TimeUnit.MINUTES, IoScheduler.COMPUTATION)
			.observeOn(UiSchedulers.mainThread());
		CallbackObserver stage = new CallbackObserver(
			new HomepageTask(this, 0x0c),
			RxFunctions.ON_ERROR_MISSING,
			RxFunctions.EMPTY_ACTION
		);
		fiveMinutes.subscribe(stage);

		interval.add(stage);
	}

	public final void onPageSelected(Integer page){
		if(!shortcutsEnabled){
			return;
		}

		// page must be a valid card index. Compact cards show the shortcut panel and other cards
		// hide it.
		final WeatherCardBase card = (WeatherCardBase) myAdapter.cards.get(page);
		if(card.isCompact()){
			expandBottomPanel();
		}
		else{
			collapseBottomPanel();
		}
	}
}
