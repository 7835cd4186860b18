package hko.homepage_v3;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.g0;
import androidx.lifecycle.k0_2;

import apputil.AppUtils;
import apputil.LocationPermission;

import common.location.vo.MyLocation;

import dl.u_2;

import faq.MenuIntentFactory;

import hko.CalleVo_v1_0.R;
import hko._settings.Setting2Activity;
import hko.homepage.AddPageActivity;
import hko.homepage.Homepage2Activity;
import hko.photosharing.PhotoSharingActivity;
import hko.settings.about.AboutPreferenceActivity;

import homepagebase.LocationCallable;
import homepagebase.LocationSubscriber;
import homepagefragment.HomepageFragment;
import homepageloader.HomepageLoader;
import homepagemodel.HomepageViewModel;

import java.util.concurrent.TimeUnit;

import language.LanguageDialogListener;

import locator.LocationOptions;

public class HomepageActivity extends homepagebase.BaseHomepageActivity
{
    /**
     * Static relays outlive any one activity instance, which lets other screens push refresh,
     * page-switch and tick events here; each instance subscribes in onCreate.
     */
    public static final ll.c_2<Long> weatherRefreshRelay = new ll.c_2<>();
    public static final ll.c_2<String> pageSwitchRelay = new ll.c_2<>();
    public static final ll.c_2<Long> timerTickRelay = new ll.c_2<>();

    public boolean isUpdatePending, isRefreshRequested, isInitialized, isPositioningProcessed, isFirstLoad;

    public HomepageViewModel homepageViewModel;

    public locator.LocationService locationProvider;

    public datacache.AppDataCache appDataCache;

    public apputil.WeatherDataHelper weatherHelper;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_fragment_container);

        toolbarStyle = "always_show";
        title = languageManager.getString("widget_NoWarning_Title_");
        initToolbar();

        isFirstLoad = true;
        // Makes the first onResume check for a redirect to the version 2 homepage.
        isRedirectPending = true;

        homepageViewModel = new k0_2(this).a(HomepageViewModel.class);

        // A missing or unreadable extra leaves positioning as not yet processed.
        try {
            Intent sourceIntent = getIntent();
            if (sourceIntent != null) {
                isPositioningProcessed = sourceIntent.getBooleanExtra("bundle_is_positioning_processed", false);
            }
        } catch (Exception ignored) {}

        // The last known location is seeded before observers attach, so the first observer call
        // sees the saved value.
        homepageViewModel.lastLocation.j(settingsManager.getLastLocation());

        homepageViewModel.lastLocation.e(this, new LocationCallable(this, 0));

        homepageViewModel.pageList.j(settingsManager.getPageList());

        homepageViewModel.layoutMode.j(settingsManager.preferences.getInt(0, "homepage_bottom_sheet_type"));

        homepageViewModel.currentLocation.e(this, new homepagebase.WeatherConsumer(this));

        homepageViewModel.actionLiveData.e(this, new homepagebase.HomepageAction(this, 0));

        loadingState.isLoading.j(Boolean.FALSE);

        locationSubscriber = new LocationSubscriber(this);

        g0 supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(supportFragmentManager);
        fragmentTransaction.f(R.id.fragment, new HomepageFragment(), null);
        fragmentTransaction.i();

        compositeSubscription.b(
                weatherRefreshRelay.o(new homepagebase.LocationCallable(this, 1))
        );

        compositeSubscription.b(
                pageSwitchRelay.o(new homepagebase.WeatherConsumer(this))
        );

        // Timer ticks are moved to the background scheduler and handed back to the main thread
        // before the action runs.
        compositeSubscription.b(timerTickRelay.q(kl.a_2.c)
                .m(tk.a_2.a())
                .o(new homepagebase.HomepageAction(this, 1)));

        // Handle deep link intent
        Intent sourceIntent = getIntent();
        if(deepLinkHandler.isDeepLink(sourceIntent)) {
            deepLinkHandler.handle(sourceIntent);
        }

        // Checked only once in onCreate, whereas the version 2 redirect is rechecked on every
        // resume.
        if("VERSION_3".equals(settingsManager.getVersionFlag()))
        {
            openVersion3Home();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);

        refreshItem.setIcon(R.drawable.refresh_icon);

        MenuItem addPageItem = menu.add(0, 90004, 52, languageManager.getString("setting_homepage_setting_"));
        addPageItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

        MenuItem settingItem = menu.add(0, 90002, 100, languageManager.getString("homepage_setting_"));
        settingItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

        MenuItem aboutItem = menu.add(0, 90003, 160, languageManager.getString("homepage_about_"));
        aboutItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

        MenuItem langItem = menu.add(0, 90006, 150, languageManager.getString("setting_language_"));
        langItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

        MenuItem faqItem = menu.add(0, 90008, 170, languageManager.getString("mainApp_setting_faq_title_"));
        faqItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

        MenuItem aboutMeItem = menu.add(0, 90009, 180, languageManager.getString("setting_about_title_"));
        aboutMeItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

        MenuItem shareItem = menu.add(0, 90005, 10, languageManager.getString("homepage_my_weather_report_sharing_"));
        shareItem.setIcon(R.drawable.baseline_share_white);
        shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

        // The layout toggle appears only once the view model is ready; any value other than 1,
        // including null, counts as vertical.
        if (homepageViewModel.isReady())
        {
            MenuItem layoutModeManagerItem = menu.add(0, 90012, 40, "");
            Integer layoutMode = homepageViewModel.layoutMode.d();
            boolean isHorizontal = layoutMode != null && layoutMode == 1;
            if (!isHorizontal)
            {
                layoutModeManagerItem.setTitle(languageManager.getString("base_vertical_layout_"));
                layoutModeManagerItem.setIcon(R.drawable.homepage_fnd_scroll_btn);
            }
            else
            {
                layoutModeManagerItem.setTitle(languageManager.getString("base_horizontal_layout_"));
                layoutModeManagerItem.setIcon(R.drawable.homepage_fnd_tab_btn);
            }
            layoutModeManagerItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        // Debug builds add an extra menu entry for the debug version.
        if(this.getResources().getBoolean(R.bool.is_debug))
        {
            MenuItem item = menu.add(0, 90010, 200, getResources().getString(R.string.debug_ver));
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        }

        return true;
    }

    @Override
    public void onDestroy()
    {
        locationProvider.stop();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case 90004:
            {
                startActivity(new Intent(this, AddPageActivity.class));
                break;
            }
            case 90002:
            {
                startActivity(new android.content.Intent(this, Setting2Activity.class));
                break;
            }
            case 90003:
            {
                AppUtils.openUrl(this,languageManager.getString("home_android_guide_link_"));
                break;
            }
            case 90005:
            {
                startActivity(new android.content.Intent(this, PhotoSharingActivity.class));
                break;
            }
            case 90006:
            {
                androidx.appcompat.app.f_2.a_2 b = new androidx.appcompat.app.f_2.a_2(this);
                b.a.e = languageManager.getString("setting_language_");
                b.c(languageManager.getString("setting_cancel_button_"), null);
                b.b(R.array.mainApp_setting_langauge, new LanguageDialogListener(this, 1));
                Dialog d = b.a();
                trackDialog(d);
                d.show();
                break;
            }

            case 90008:
            {
                Intent faqIntent = MenuIntentFactory.create(languageManager);
                startActivity(faqIntent);
                break;
            }
            case 90009:
            {
                startActivity(new Intent(this, AboutPreferenceActivity.class));
                break;
            }
            case 90010:
            {
                // Request code 1 is what the permission result callback receives.
                a0.b_2.e(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
                break;
            }
            case 90011:
            {
                Dialog dialog = AppUtils.createDialog(this, AppUtils.getDeviceInfo(languageManager), getResources().getString(R.string.alpha_desc));
                trackDialog(dialog);
                dialog.show();
                break;
            }
            case 90012:
            {
                // No break here, but this is the last case, so execution simply reaches the call
                // to the superclass.
                layoutsetting.SettingsViewModel.layoutToggle.e(true);
                invalidateOptionsMenu();
            }
        }
        // Reached for every item, handled or not.
        return super.onOptionsItemSelected(item);
    }

    public void fetchLocation(boolean usePositioning, boolean isManualRefresh) {
        try {
            if (usePositioning && settingsManager.isPositioningEnabled()) {
                LocationOptions options = new LocationOptions();
                // A manual refresh skips the cached fix and waits 30 seconds rather than 15 for a
                // new location.
                options.useCache = !isManualRefresh;

                // Location setup is only prepared when permission and device location are both on;
                // otherwise the request still runs and may fail into the error handler.
                if (LocationPermission.hasPermission(this) && AppUtils.isLocationServiceEnabled(this)) {
                    ensureLocationReady();
                }

                sk.c_2 locationObservable = new u_2<>(new bl.c_2(new LocationSubscriber(this))
                        .F(tk.a_2.a())
                        .m(kl.a_2.c)
                        .f(locationProvider
                                .requestLocation(options, isManualRefresh ? 30 : 15, TimeUnit.SECONDS)))
                        .m(tk.a_2.a());
                al.i_2 locationObserver = new al.i_2<>(new y9.a_2<MyLocation>() {
                            @Override
                            public void accept(MyLocation location) {
                                homepageViewModel.currentLocation.j(location);
                                homepageViewModel.lastUpdateTime.j(System.currentTimeMillis());
                                progressView.hide();
                            }
                        }, new y9.a_2<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // On failure the update time is still stamped and the progress
                                // view hidden, so the screen does not stay in its loading state.
                                homepageViewModel.lastUpdateTime.j(System.currentTimeMillis());
                                progressView.hide();
                            }
                        });
                locationObservable.c(locationObserver);
                compositeSubscription.b(locationObserver);
            }
            else
            {
                // With positioning off, the location comes from the non-positioning source but
                // feeds the same observer handling as above.
                sk.c_2 locationObservable = new bl.c_2(new homepagebase.LocationCallable(this, 2))
                        .F(tk.a_2.a())
                        .m(kl.a_2.c)
                        .f(new dl.b_2<>(new homepagebase.WeatherConsumer(this)))
                        .m(tk.a_2.a());
                al.i_2 locationObserver = new al.i_2<>(new y9.a_2<MyLocation>() {
                            @Override
                            public void accept(MyLocation location) {
                                homepageViewModel.currentLocation.j(location);
                                homepageViewModel.lastUpdateTime.j(System.currentTimeMillis());
                                progressView.hide();
                            }
                        }, new y9.a_2<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                homepageViewModel.lastUpdateTime.j(System.currentTimeMillis());
                                progressView.hide();
                            }
                        });
                locationObservable.c(locationObserver);
                compositeSubscription.b(locationObserver);
            }
        } catch (Exception ignored) {}
    }

    /**
     * Synchronized because manual refresh, the five-minute timer and the lifecycle callbacks can
     * all call it.
     */
    public synchronized void refreshIfStale() {
        try
        {
            boolean isWidgetRefresh = "true".equals(settingsManager.preferences
                    .getString("widget.refresh", null));

            boolean isDataRefresh = "true".equals(settingsManager.preferences
                    .getString("refreshData", null));

            long lastLocationUpdate = settingsManager.getHomePageLastUpdateTime();
            // elapsedRealtime is measured since boot, so a stored time from before a reboot can be
            // larger than now. The difference is then negative and the data does not count as
            // stale.
            long now = SystemClock.elapsedRealtime();

            // Data counts as stale five minutes after the last UI update
            long staleThreshold = TimeUnit.MINUTES.toMillis(5);
            long timeSinceLastFetch = now - lastLocationUpdate;
            // Stale when at least five minutes have passed. For example, 300000 ms since the last
            // fetch gives 0, which counts as stale.
            boolean isStale = staleThreshold - timeSinceLastFetch <= 0;

            boolean isManualRefresh = isRefreshRequested;

            boolean shouldRefreshUi = isFirstLoad || isUpdatePending || isManualRefresh
                    || isStale || isWidgetRefresh || isDataRefresh;

            // On the first load, positioning is skipped if the launching screen already handled
            // it; after that, only staleness or an explicit trigger forces a new location.
            boolean shouldRefreshLocation = (isFirstLoad ? !isPositioningProcessed : isStale)
                    || isUpdatePending || isManualRefresh || isWidgetRefresh || isDataRefresh;

            // The one-shot flags are cleared before fetching, so an exception later on cannot make
            // them fire again.
            isFirstLoad = false;
            isUpdatePending = false;
            isRefreshRequested = false;
            isPositioningProcessed = false;

            // The UI timestamp is saved even when no refresh happens.
            settingsManager.saveHomepageLastUpdateUiDatetime(SystemClock.elapsedRealtime());

            if (isWidgetRefresh) {
                settingsManager.setWidgetRefresh("false");
            }

            if (isDataRefresh) {
                settingsManager.setDataRefresh("false");
            }

            // The UI refresh gates everything; location may be skipped even when the UI refreshes.
            if (shouldRefreshUi) {
                fetchLocation(shouldRefreshLocation, isManualRefresh);
            }
        } catch (Exception ignored) {}
    }

    @Override
    public void onResume()
    {
        super.onResume();

        try {
            // Redirects to the version 2 homepage, passing the deep link data only on the first
            // pending redirect, then finishes this activity.
            if ((isRedirectPending || isRedirectChecked) && "VERSION_2".equals(settingsManager.getVersionFlag())) {
                boolean wasRedirectPending = isRedirectPending;
                isRedirectPending = false;
                isRedirectChecked = false;

                Intent sourceIntent = getIntent();

                Intent newIntent = new Intent(this, Homepage2Activity.class);

                if (wasRedirectPending && sourceIntent != null && sourceIntent.getData() != null) {
                    newIntent.setData(sourceIntent.getData());
                }

                startActivity(newIntent);
                overridePendingTransition(R.anim.slide_left, R.anim.slide_right);

                // API 21 and above uses the compat call; older versions use a plain finish().
                if (Build.VERSION.SDK_INT >= 21) {
                    a0.b_2.c_2.a(this);
                } else {
                    finish();
                }
            }
            else
            {
                resumeSubscription.b(
                        new dl.d_2<>(new HomepageLoader(this, 1))
                        .q(kl.a_2.c)
                        .m(tk.a_2.a())
                        .o(new LocationSubscriber(this))
                );
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Fires every five minutes, first after five minutes, matching the staleness threshold in
        // refreshIfStale.
        startSubscription.b(sk.c_2.k(5, 5, TimeUnit.MINUTES, kl.a_2.b)
                .q(kl.a_2.c)
                .m(tk.a_2.a())
                .o(new homepagebase.HomepageAction(this, 2))
        );
    }

    @Override
    public void requestRefresh() {
        // The flag forces both the UI and the location to refresh and turns off the location
        // cache.
        isRefreshRequested = true;
        refreshIfStale();
    }
}
