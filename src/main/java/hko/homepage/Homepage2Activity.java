package hko.homepage;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import common.LocalResourceReader;
import common.MyLog;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.DownloadData;
import hko.CalleVo_v1_0.R;
import hko._tc_track.vo.tcfront.TCFront;
import hko.component.ResponsiveScrollView;
import hko.homepage.stationlist.util.StationUtils;
import hko.homepage.stationlist.vo.Station;
import hko.homepage.viewmodel.HomepageViewModel;
import hko.homepage.vo.HomepageStation;
import hko.homepage_v3.HomepageActivity;
import hko.homepage_v3.management.LocationManageActivity;
import hko.vo.BiRequired;
import hko.vo.FacebookPost;
import hko.vo.HKOAnnouncement;
import hko.vo.LocalWeatherForecast;
import hko.vo.LocallyFeltEarthquake;
import hko.vo.LunarDate;
import hko.vo.NDaysForecast;
import hko.vo.TsunamiInfo;
import hko.vo.jsoncontent.JSONTCPart2;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang3.StringUtils;

import unnamed.AnimationEndListener;
import unnamed.HolderWithCache;
import unnamed.HomepageTask;
import unnamed.PageChangeListener;
import unnamed.TabSelectedListener;
import unnamed.WeatherPagerAdapter;

public final class Homepage2Activity extends Hilt_Homepage2Activity{

	public static final int DEFAULT_REQUEST;

	// Emitted when the Facebook posts have been downloaded, so the homepage refreshes its badges.
	public static final PublishSubject<Boolean> facebookPostsDownloaded = PublishSubject.create();

	public WeatherPagerAdapter myAdapter;

	public ViewPager pager;
	public HolderWithCache holderWithCache;
	public boolean isLoading = false;
	public boolean firstResume = true;
	public boolean forceRefresh = false;
	public boolean forceReloadLocations = false;

	public List<String> savedLocationIds;

	public boolean isBottomCollapsible = false;

	public ViewGroup bottomShortcutPanel;

	public boolean floatingViewsShown = true;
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
	public NDaysForecast multipleDaysForecast;

	public String sessionId = String.valueOf(SystemClock.elapsedRealtime());

	public boolean isRefreshing;

	public boolean isUpdateLoaded;

	public boolean shortcutsEnabled;

	public boolean hasPendingUpdate;

	// loaded by HomepageTask 6 for the pages: special weather tips headline, NEA content, YouTube
	// "NEW" flag and the weather observation red dot
	public String headline;
	public String headlineNea;
	public boolean youTubeNew;
	public boolean hasCwosRedDot;
	public boolean refreshDone;
	public Disposable loadSubscription;
	// pages whose own download is still running (see countDown)
	public final AtomicInteger downloadCount = new AtomicInteger(0);

	// positioning state handed over by the splash screen (bundle_is_positioning_processed)
	public boolean positioningProcessed;
	// set on create: the first resume checks once whether the user's homepage is the version 3 one
	public boolean isRedirectPending;

	public final Object lock = new Object();

	public HomepageViewModel viewModel;
	public HomepageUIBuilder2 uiBuilder;
	public final PublishSubject<Boolean> onLowerLayoutMeasured = PublishSubject.create();

	static {
		DEFAULT_REQUEST = 0;
	}

	public Homepage2Activity(){
		super();
	}

	public HomepageViewModel getHomepageViewModel(){
		return viewModel;
	}

	public PublishSubject<Boolean> getOnLowerLayoutMeasured(){
		return onLowerLayoutMeasured;
	}

	// cache key of the current refresh: a photo is downloaded again only when the key changed
	public String getDownloadCacheKey(){
		return sessionId;
	}

	public HomepagePage getCurrentPage(){
		if(myAdapter == null || pager == null){
			return null;
		}
		return (HomepagePage) myAdapter.pages.get(pager.getCurrentItem());
	}

	// called by each page when its own download has finished; the progress bar goes once all
	// pages of the refresh are done
	public void countDown(){
		if(downloadCount.decrementAndGet() <= 0){
			doPostDownloadProcess();
		}
	}

	public void showFloatingViews(){
		expandBottomPanel();
	}

	public void hideFloatingViews(){
		collapseBottomPanel();
	}

	@Override
	public final void setAppTitle(){
		ActionBar actionBar = getSupportActionBar();
		if(actionBar == null){
			return;
		}
		String trans = localResReader.getResString("widget_NoWarning_Title_");
		actionBar.setTitle(trans);
	}

	@Override
	public final void refresh(){
		forceRefresh = true;
		refreshData();
	}

	public final void collapseBottomPanel(){
		if(!shortcutsEnabled){
			return;
		}
		// A missing state is treated as EXPANDED, so the first collapse request still animates.
		HomepageUIBuilder2.ScrollState state = viewModel.getFixPanelScrollviewState();

		// The panel collapses only from EXPANDED. The state is set before the
		// animation starts, so a repeated call during the animation returns early.
		if(!isBottomCollapsible
				|| state != HomepageUIBuilder2.ScrollState.EXPANDED){
			return;
		}

		viewModel.setFixPanelScrollviewState(HomepageUIBuilder2.ScrollState.COLLAPSED);

		Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_to_bottom);
		animation.setAnimationListener(new AnimationEndListener(this, 0));
		bottomShortcutPanel.startAnimation(animation);
	}

	public final void expandBottomPanel(){
		if(!shortcutsEnabled){
			return;
		}
		HomepageUIBuilder2.ScrollState state = viewModel.getFixPanelScrollviewState();

		// This mirrors collapseBottomPanel: the panel expands only from COLLAPSED. A null state
		// is read as EXPANDED, so expanding from a null state does nothing.
		if(!isBottomCollapsible
				|| state != HomepageUIBuilder2.ScrollState.COLLAPSED){
			return;
		}

		viewModel.setFixPanelScrollviewState(HomepageUIBuilder2.ScrollState.EXPANDED);

		Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_to_top);
		animation.setAnimationListener(new AnimationEndListener(this, 1));
		bottomShortcutPanel.startAnimation(animation);

	}

	public final void refreshData(){
		// When the saved location list differs from the one the cards were built from, this method
		// skips loading. onResume instead rebuilds the pages for that case.
		if(savedLocationIds != null && !isLocationListUnchanged()){ // saved location list changed, skip loading here
			return;
		}
		// While widget.refresh is "true", refreshing is left to the widget path. onResume resets
		// that flag before refreshing.
		if(preferenceControl.isHomePageRefreshUIInd()){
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
			long lastUpdate = preferenceControl.getHomepageUILastUpdateTime();
			long now = SystemClock.elapsedRealtime();

			// Five-minute window: diff is 300000 ms minus the time elapsed since the last stored
			// refresh. With lastUpdate 100000 and now 450000, elapsed is 350000 and diff is
			// -50000, so a refresh is due. onCreate stores 0, which makes the first check due at
			// once.
			long diff = 300000L - (now - lastUpdate);
			boolean isFiveMinuteRefresh = diff <= 0L;
			boolean forceRefresh = preferenceControl.isHomePageRefreshDataInd();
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
				preferenceControl.setHomepageUILastUpdateTime(SystemClock.elapsedRealtime());
				preferenceControl.setHomePageRefreshDataInd("false");
			}
		}

		// The refresh bar is shown (or hidden) on the main thread; on completion task 0x00 starts
		// the load chain (global data on IO, then the pages on the main thread). Errors are logged.
		if(shouldRefresh){
			Disposable sub = Completable.fromAction(new HomepageTask(this, showRefreshBar ? 0x0d : 0x03))
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new HomepageTask(this, 0x00), throwable -> MyLog.e("MY_OB_ERROR", "", throwable));

			// The subscription is added to the activity's bag, so it is released with the activity
			// rather than outliving it.
			onCreateDisposable.add(sub);
		}
	}

	/**
	 * The lists count as the same only when they have equal length and equal, non-null entries in
	 * the same order. A null entry on either side counts as a change, and so does a null cached
	 * list.
	 */
	public final boolean isLocationListUnchanged(){
		List<String> ids = preferenceControl.getHomepageSelectedStationList(true);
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

		refreshButtonMode = REFRESH_BUTTON_ALWAYS_SHOW;
		uiBuilder = new HomepageUIBuilder2(this);
		positioningProcessed = getIntent().getBooleanExtra("bundle_is_positioning_processed", false);
		isRedirectPending = true;

		bottomShortcutPanel = (ViewGroup)findViewById(R.id.fix_bottom_shortcut_panel);
		shortcutsEnabled = preferenceControl.getHomePageWidgetShortcut();

		viewModel = new ViewModelProvider(this).get(HomepageViewModel.class);
		holderWithCache = new ViewModelProvider(this).get(HolderWithCache.class);

		// clear timeout
		preferenceControl.setHomepageUILastUpdateTime(0L);

		// A widget.refresh flag left over from an earlier launch is cleared here, so it does not
		// block refreshData in this instance.
		if(preferenceControl.isHomePageRefreshUIInd()){
			preferenceControl.setHomePageRefreshUIInd("false");
		}

		// The panel starts invisible at its resting offset. The expand and collapse animations
		// control when it appears.
		bottomShortcutPanel.setTranslationY(0);
		bottomShortcutPanel.setVisibility(View.INVISIBLE);

		pager = (ViewPager)findViewById(R.id.pager);

		savedLocationIds = preferenceControl.getHomepageSelectedStationList(true);
		ArrayList<HomepagePage> cards = new ArrayList<>();
		// Any exception while building cards is swallowed. The pager then gets whatever cards were
		// added before the failure, which at minimum is the tab section.
		try{
			String locale = preferenceControl.getLanguage();
			cards.add(new FNDAndLWFPage(this, getLayoutInflater()));

			// populate cards
			{
				// current location
				HomepagePage currentCard = new SelfDefinedLocspcHomepagePage(this, getLayoutInflater(),
					preferenceControl, prefControl, localResReader);
				{
					View locationView = currentCard.view;
					if (locationView != null) {
						View lunarView = locationView.findViewById(R.id.inner_lunar_date);
						// The lunar date is hidden for English and whenever the user has switched
						// it off. Its default is on.
						boolean showLunarDate = !"en".equals(locale)
							&& preferenceControl.isLunarCalenderShow();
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

			HashMap<String, Station> stationsMap = StationUtils.loadStationsAsMap(this, preferenceControl);

			// favourite location
			for(String id : savedLocationIds){
				Station station = stationsMap.get(id);
				// Saved ids with no station entry are skipped.
				if(station == null){
					continue;
				}

				HomepagePage locationCard = new StationLocspcHomepagePage(this, id, getLayoutInflater(),
					new HomepageStation(id, station), preferenceControl, prefControl, localResReader);
				{
					View locationView = locationCard.view;
					if (locationView != null) {
						View lunarView = locationView.findViewById(R.id.inner_lunar_date);
						boolean showLunarDate = !"en".equals(locale)
							&& preferenceControl.isLunarCalenderShow();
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

			stationsMap.clear();

		} catch (Exception e) {
		}
		myAdapter = new WeatherPagerAdapter(this, cards);
		pager.setAdapter(myAdapter);
		// The stored index defaults to 1. This assumes the list has at least two cards, with the
		// current-location card at index 1.
		int lastSelectedOrDefault = preferenceControl.getHomepageDefaultPageIndex();
		pager.setCurrentItem(lastSelectedOrDefault, false);
		PageChangeListener listener = new PageChangeListener(this);
		pager.addOnPageChangeListener(listener);

		// set tab
		final TabLayout tabLayout = (TabLayout) findViewById(R.id.view_pager_indicator);
		tabLayout.addOnTabSelectedListener(new TabSelectedListener(this, 1));
		// The initial page is applied by hand because the listener added above only fires on later
		// page changes.
		onPageSelected(pager.getCurrentItem());
		tabLayout.setupWithViewPager(pager);

		HomepageViewModel vm = viewModel;
		// The state is forced to COLLAPSED before the saved expand flags are restored, so each
		// start begins with the panel collapsed.
		vm.setFixPanelScrollviewState(HomepageUIBuilder2.ScrollState.COLLAPSED);
		vm.tcCardOnIsExpandedLiveData
				.setValue(new BiRequired<>("Current", preferenceControl.isHomepageTCExpand()));
		vm.locallyFeltEqCardOnIsExpandedLiveData
				.setValue(new BiRequired<>("Current", preferenceControl.isHomepageLocallyFeltEqExpand()));
		vm.tsunamiInfoCardOnIsExpandedLiveData
				.setValue(new BiRequired<>("Current", preferenceControl.isHomepageTsunamiInfoExpand()));
		vm.ahkoCardIsExpandedLiveData
				.setValue(new BiRequired<>("Current", preferenceControl.isHomepageAhkoExpand()));
		// The forecast sections default to expanded. The other sections default to collapsed.
		vm.lwfCardOnIsExpandedLiveData
				.setValue(new BiRequired<>("Current", preferenceControl.isHomepageFlwDisplayGensit()));
		vm.nDayCardOnIsExpandedLiveData
				.setValue(new BiRequired<>("Current", preferenceControl.isHomepageFndDisplayGensit()));

		Observable<Boolean> networkStage = facebookPostsDownloaded
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread());

		Disposable facebookPostsSub = networkStage.subscribe(
			new HomepageTask(this, 0x0a),
			Functions.ON_ERROR_MISSING,
			Functions.EMPTY_ACTION);

		onCreateDisposable.add(facebookPostsSub);
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu){
		MenuItem reload = menu.add(0, 90007, 20, localResReader.getResString("homepage_add_")); // group, item id, order, title
		reload.setIcon(R.drawable.content_new);
		reload.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public final void onDestroy(){
		// The bulletin time is stored only when both the content and the time have text. This
		// stops an empty announcement from being marked as read.
		HKOAnnouncement ahko = viewModel.hkoAnnouncementLiveData.getValue();
		if(ahko != null){
			boolean hasParameters = StringUtils.isNotEmpty(ahko.getContent())
				&& StringUtils.isNotEmpty(ahko.getBulletinTime());
			if(hasParameters){
				preferenceControl.setAHKOReadTimeStamp(ahko.getBulletinTime());
			}
		}

		// This assumes onCreate reached the adapter assignment. An early return there leaves
		// myAdapter null.
		ArrayList<HomepagePage> cards = myAdapter.pages;
		for(HomepagePage card : cards){
			card.destroy();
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

		// When homepage_theme is VERSION_3 (the default) on the first resume or after a theme
		// change, this screen hands off to HomepageActivity and finishes. Both flags are cleared
		// first so the hand-off runs only once.
		if((isRedirectPending || isHomepageThemeChanged) && "VERSION_3".equals(preferenceControl.getHomepageTheme())){
			Intent intent = new Intent(this, HomepageActivity.class);
			intent.putExtra("bundle_is_positioning_processed", positioningProcessed);
			isRedirectPending = false;
			isHomepageThemeChanged = false;
			startActivity(intent);
			overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
			finishAfterTransition();
			return;
		}

		boolean widgetRefresh = preferenceControl.isHomePageRefreshUIInd();
		// A changed favourite list or a widget launch triggers a full data refresh. Otherwise only
		// the timed check in refreshData runs.
		boolean refreshAllData = savedLocationIds != null && !isLocationListUnchanged() // changed favourite list
			|| widgetRefresh;                                                           // come from widget

		if(refreshAllData){
			if(widgetRefresh){
				preferenceControl.setHomePageRefreshUIInd("false");
			}
			refreshHomePage(this);
		}
		else{
			refreshData();
		}

	}

	// rebuilds the pages from the saved location list and loads them again
	public static void refreshHomePage(Homepage2Activity activity){
		activity.recreate();
	}

	@Override
	public final void onStart(){
		super.onStart();

		// These timers belong to onStopDisposable: a one-shot task after one second and a
		// repeating task every five minutes.
		Completable oneSecond =
			Completable.timer(1L, TimeUnit.SECONDS);

		Completable oneSecondOnMain = oneSecond
			.subscribeOn(Schedulers.computation())
			.observeOn(AndroidSchedulers.mainThread());
		Disposable timeout = oneSecondOnMain.subscribe(
			new HomepageTask(this, 0x0b));
		onStopDisposable.add(timeout);

		Observable<Long> fiveMinutes = Observable
			.interval(5L, 5L, TimeUnit.MINUTES, Schedulers.computation())
			.observeOn(AndroidSchedulers.mainThread());
		Disposable refreshTimer = fiveMinutes.subscribe(
			new HomepageTask(this, 0x0c),
			Functions.ON_ERROR_MISSING,
			Functions.EMPTY_ACTION
		);

		onStopDisposable.add(refreshTimer);
	}

	public final void onPageSelected(Integer page){
		if(!shortcutsEnabled){
			return;
		}

		// page must be a valid card index. Cards that show the lower bar expand the shortcut panel
		// and other cards hide it.
		final HomepagePage card = (HomepagePage) myAdapter.pages.get(page);
		if(card.isShowLowerBar()){
			expandBottomPanel();
		}
		else{
			collapseBottomPanel();
		}
	}

	/**
	 * Downloads the Facebook posts and stores how many are newer than the last read time; with
	 * true (the Facebook page is being opened) the posts count as read now.
	 */
	public static class DownloadFacebookPostsAsyncTask extends AsyncTask<Boolean, Void, Void> {
		public WeakReference<Activity> activityRef;

		public DownloadFacebookPostsAsyncTask(Activity activity) {
			this.activityRef = new WeakReference<>(activity);
		}

		@Override
		public Void doInBackground(Boolean... isRead) {
			Activity activity = activityRef.get();
			if (activity == null) {
				return null;
			}
			try {
				PreferenceControl prefControl = new PreferenceControl(activity);
				LocalResourceReader localResReader = new LocalResourceReader(activity);
				if (isRead != null && isRead.length > 0 && Boolean.TRUE.equals(isRead[0])) {
					prefControl.setFacebookPostsReadTimestamp(System.currentTimeMillis());
				}
				String json = new DownloadData(activity).downloadText(localResReader.getResStrIgnoreLang("facebook_posts_link"));
				long readTimestamp = prefControl.getFacebookPostsReadTimestamp();
				int count = 0;
				for (FacebookPost post : FacebookPost.getInstance(json)) {
					if (post.getCreatedDateTime() != null && post.getCreatedDateTime().getTime() > readTimestamp) {
						count++;
					}
				}
				prefControl.setFacebookPostsCount(count);
			} catch (Exception e) {
				MyLog.e("MY_OB_ERROR", "", e);
			}
			return null;
		}

		@Override
		public void onPostExecute(Void result) {
			facebookPostsDownloaded.onNext(Boolean.TRUE);
		}
	}
}
