/*
 * Runs the main homepage: it seeds a shared view model from stored preferences and the last
 * location, hosts MainFragment, and decides when the content is reloaded. Static subjects let
 * other screens ask for a list or language refresh, and they pass back presses on to the
 * fragments. Every reload decision goes through refreshIfStale, which is called from onResume,
 * from a five-minute timer while the activity is started, and from refresh(). It combines
 * in-memory flags, preference flags and a stored timestamp, then calls fetchLocation, which gets
 * either a positioned or a manual location and writes it and a time stamp into the view model.
 * When the stored theme is the traditional one, onResume hands off to Homepage2Activity instead.
 */
package hko.homepage_v3;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import common.CommonLogic;
import common.DownloadHelper;
import common.location.MyLocationManager;
import common.location.vo.MyLocation;
import common.rxlocation.RxLocationHelper;
import common.rxlocation.RxLocationRequest;

import dagger.hilt.android.AndroidEntryPoint;

import hko.CalleVo_v1_0.R;
import hko._settings.Setting2Activity;
import hko._settings.preference.LanguagePreference;
import hko.homepage.AddPageActivity;
import hko.homepage.Homepage2Activity;
import hko.homepage.HomepageSettingFragment;
import hko.homepage_v3.bottomsheet.fragment.ContainerFragment;
import hko.homepage_v3.common.fragment.MainFragment;
import hko.homepage_v3.common.viewmodel.HomepageActivityViewModel;
import hko.photosharing.PhotoSharingActivity;
import hko.settings.about.AboutPreferenceActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@AndroidEntryPoint
public class HomepageActivity extends homepagebase.Hilt_HomepageActivity
{
    /**
     * Static subjects outlive any one activity instance, which lets other screens push refresh
     * and language events here; each instance subscribes in onCreate. The fragments listen to
     * ON_BACK_PRESSED.
     */
    public static final PublishSubject<Long> REFRESH_SELECTED_LIST = PublishSubject.create();
    public static final PublishSubject<String> REFRESH_APP_LANG = PublishSubject.create();
    public static final PublishSubject<Long> ON_BACK_PRESSED = PublishSubject.create();

    /**
     * refreshIfStale reads and resets isFirstLoad, isUpdatePending, isRefreshRequested and
     * isPositioningProcessed on every check. isFirstLoad forces the first check to reload.
     * isPositioningProcessed lets that first reload skip positioning.
     */
    public boolean isUpdatePending, isRefreshRequested, isInitialized, isPositioningProcessed, isFirstLoad;

    /** Makes the next onResume check for the redirect to the version 2 homepage. */
    public boolean isRedirectPending;

    /**
     * Activity-scoped sources that the fragments read: location, language, selected locations,
     * sheet type and the download time.
     */
    public HomepageActivityViewModel homepageViewModel;

    /**
     * Hilt injects these fields during super.onCreate, so they can be used only after that call.
     */
    @Inject
    public RxLocationHelper locationHelper;

    @Inject
    public DownloadHelper downloadHelper;

    @Inject
    public MyLocationManager myLocationManager;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_fragment_container);

        setRefreshButtonMode(REFRESH_BUTTON_ALWAYS_SHOW);
        setAppTitle(localResReader.getResString("widget_NoWarning_Title_"));
        setAppTitle();

        // isFirstLoad makes the first refreshIfStale reload no matter how old the stored timestamp
        // is.
        isFirstLoad = true;
        isRedirectPending = true;

        homepageViewModel = new ViewModelProvider(this).get(HomepageActivityViewModel.class);

        // If reading the extra throws, isPositioningProcessed keeps its default of false.
        try {
            Intent sourceIntent = getIntent();
            if (sourceIntent != null) {
                isPositioningProcessed = sourceIntent.getBooleanExtra("bundle_is_positioning_processed", false);
            }
        } catch (Exception ignored) {}

        // The sources are seeded from stored values, so the fragments have data to show before the
        // first fetch finishes.
        homepageViewModel.locationSource.setValue(myLocationManager.getLocation());

        homepageViewModel.langSource.setValue(preferenceControl.getLanguage());

        homepageViewModel.selectedLocationsSource.setValue(preferenceControl.getHomepageSelectedStationList());

        homepageViewModel.bottomSheetTypeSource.setValue(preferenceControl.getHomepageBottomSheetType());

        // The layout toggle's title and icon follow the sheet's layout, whichever button switched it.
        homepageViewModel.bottomSheetTypeSource.observe(this, type -> invalidateOptionsMenu());

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment, new MainFragment(), null)
                .commit();

        // A changed list of selected locations is shown and loaded again.
        onCreateDisposable.add(REFRESH_SELECTED_LIST.subscribe(t -> {
            homepageViewModel.selectedLocationsSource.setValue(preferenceControl.getHomepageSelectedStationList());
            refresh();
        }));

        // A new language is passed to the fragments and the menu and the drawer are rebuilt in it
        // here, as refresh() clears the "refresh UI" flag that onResume would rebuild the drawer by.
        onCreateDisposable.add(REFRESH_APP_LANG.subscribe(lang -> {
            homepageViewModel.langSource.setValue(lang);
            setAppTitle(localResReader.getResString("widget_NoWarning_Title_"));
            setAppTitle();
            invalidateOptionsMenu();
            refreshLeftMenu();
            refresh();
        }));

        // Handle deep link intent
        Intent sourceIntent = getIntent();
        // A deep link is tried as a main link first and is opened as a plain link only when
        // loadMainLink returns false.
        if(deepLinkBuilder.hasDeepLink(sourceIntent)) {
            Uri data = sourceIntent.getData();
            if (!deepLinkBuilder.loadMainLink(data)) {
                deepLinkBuilder.loadOpenLink(data);
            }
        }
    }

    /**
     * Because super is not called, the activity closes only when a subscriber to the event acts on
     * it.
     */
    @Override
    public void onBackPressed()
    {
        // MainFragment collapses its sheet, steps back a page or finishes the activity.
        ON_BACK_PRESSED.onNext(0L);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);

        // The base class's refresh item, when it exists, gets this screen's icon.
        if (refreshMenuItem != null) {
            refreshMenuItem.setIcon(R.drawable.refresh_icon);
        }

        // The third argument sets the order within the menu, not the order of the add calls. Share
        // (10), layout toggle (40), add page (52), settings (100), language (150), guide (160),
        // FAQ (170), about (180) and debug (200) appear in that order.
        MenuItem addPageItem = menu.add(0, 90004, 52, localResReader.getResString("setting_homepage_setting_"));
        addPageItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

        MenuItem settingItem = menu.add(0, 90002, 100, localResReader.getResString("homepage_setting_"));
        settingItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

        MenuItem aboutItem = menu.add(0, 90003, 160, localResReader.getResString("homepage_about_"));
        aboutItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

        MenuItem langItem = menu.add(0, 90006, 150, localResReader.getResString("setting_language_"));
        langItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

        MenuItem faqItem = menu.add(0, 90008, 170, localResReader.getResString("mainApp_setting_faq_title_"));
        faqItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

        MenuItem aboutMeItem = menu.add(0, 90009, 180, localResReader.getResString("setting_about_title_"));
        aboutMeItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

        MenuItem shareItem = menu.add(0, 90005, 10, localResReader.getResString("homepage_my_weather_report_sharing_"));
        shareItem.setIcon(R.drawable.baseline_share_white);
        shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

        // The layout toggle appears only once the view model is ready; any value other than
        // TYPE_VERTICAL, including null, counts as horizontal.
        if (homepageViewModel.bottomSheetTypeSource.getValue() != null)
        {
            MenuItem layoutModeManagerItem = menu.add(0, 90012, 40, "");
            Integer layoutMode = homepageViewModel.bottomSheetTypeSource.getValue();
            boolean isVertical = layoutMode != null && layoutMode == ContainerFragment.TYPE_VERTICAL;
            // The item names the layout it will switch to, so a horizontal sheet offers "vertical"
            // and the reverse.
            if (!isVertical)
            {
                layoutModeManagerItem.setTitle(localResReader.getResString("base_vertical_layout_"));
                layoutModeManagerItem.setIcon(R.drawable.homepage_fnd_scroll_btn);
            }
            else
            {
                layoutModeManagerItem.setTitle(localResReader.getResString("base_horizontal_layout_"));
                layoutModeManagerItem.setIcon(R.drawable.homepage_fnd_tab_btn);
            }
            layoutModeManagerItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        // The debug entry is added only when the is_debug resource is true.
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
        // Location updates are stopped before the base class tears down.
        locationHelper.stopLocationUpdate();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Each branch reaches the call to the superclass, whose result is returned even for items
        // handled here.
        switch (item.getItemId())
        {
            case 90004:
            {
                startActivity(new Intent(this, AddPageActivity.class));
                break;
            }
            case 90002:
            {
                startActivity(new Intent(this, Setting2Activity.class));
                break;
            }
            case 90003:
            {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(localResReader.getResString("home_android_guide_link_"))));
                break;
            }
            case 90005:
            {
                startActivity(new Intent(this, PhotoSharingActivity.class));
                break;
            }
            case 90006:
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(localResReader.getResString("setting_language_"));
                builder.setNegativeButton(localResReader.getResString("setting_cancel_button_"), null);
                // which is the row index in mainApp_setting_langauge and selects the code at the
                // same index in LANG_ARRAY, so the two must keep the same order.
                builder.setItems(R.array.mainApp_setting_langauge, (dialog, which) -> {
                    // The chosen language is stored, the content that carries it is refreshed as
                    // the Settings route does, then the homepage is redrawn in it.
                    String lang = LanguagePreference.LANG_ARRAY[which];
                    preferenceControl.setLanguage(lang);
                    LanguagePreference.refreshLanguageContent(this, preferenceControl, lang);
                    // This flag makes the next refreshIfStale a widget refresh. The refresh()
                    // triggered by REFRESH_APP_LANG then clears it.
                    preferenceControl.setHomePageRefreshUIInd("true");
                    REFRESH_APP_LANG.onNext(lang);
                });
                Dialog languageDialog = builder.create();
                addAutoDismiss(languageDialog);
                languageDialog.show();
                break;
            }

            case 90008:
            {
                Intent faqIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(localResReader.getResString("mainApp_setting_faq_link_")));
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
                // Request code 1 asks for storage write permission from the debug entry.
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
                break;
            }
            case 90012:
            {
                // No break here, but this is the last case, so execution simply reaches the call
                // to the superclass.
                // The bottom sheet switches its layout, as its own switch button does.
                ContainerFragment.ON_BOTTOM_SHEET_TYPE_BTN_CLICK.onNext(true);
                invalidateOptionsMenu();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * usePositioning is honoured only when auto positioning is on in preferences. In every other
     * case the stored manual location is read on the I/O scheduler. Both paths deliver on the main
     * thread, so the LiveData setValue calls there are allowed.
     */
    public void fetchLocation(boolean usePositioning, boolean isManualRefresh) {
        try {
            Observable<MyLocation> locationObservable;
            if (usePositioning && preferenceControl.isAutoPosition()) {
                RxLocationRequest request = new RxLocationRequest.Builder().setAuto(true).build();

                // The progress is shown only when permission and device location are both on;
                // otherwise the request still runs and may fail into the error handler.
                boolean hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                if (hasPermission && CommonLogic.isLocationEnabled(this)) {
                    doPreDownloadProcess();
                }

                // A manual refresh waits 30 seconds rather than 15 for a new location.
                locationObservable = locationHelper.getMyLocation(request, isManualRefresh ? 30 : 15, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread());
            }
            else
            {
                locationObservable = Observable.fromCallable(() -> myLocationManager.getManualLocation())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
            // downloadSource receives wall-clock time, whereas refreshIfStale compares
            // elapsedRealtime values; the two clocks are not mixed.
            onCreateDisposable.add(locationObservable.subscribe(location -> {
                homepageViewModel.locationSource.setValue(location);
                homepageViewModel.downloadSource.setValue(System.currentTimeMillis());
                doPostDownloadProcess();
            }, throwable -> {
                // On failure the update time is still stamped and the progress hidden, so the
                // screen does not stay in its loading state.
                homepageViewModel.downloadSource.setValue(System.currentTimeMillis());
                doPostDownloadProcess();
            }));
        } catch (Exception ignored) {}
    }

    /**
     * synchronized because three callers reach it: onResume, the timer and refresh(). The timer's
     * ticks are already moved to the main thread.
     */
    public synchronized void refreshIfStale() {
        try
        {
            // Both preference flags are stored as strings; any value other than "true", including
            // null, counts as false.
            boolean isWidgetRefresh = "true".equals(preferenceControl.getHomePageRefreshUIInd());

            boolean isDataRefresh = "true".equals(preferenceControl.getHomePageRefreshDataInd());

            long lastLocationUpdate = preferenceControl.getHomepageUILastUpdateTime();
            long now = SystemClock.elapsedRealtime();

            // Data counts as stale five minutes after the last UI update
            long staleThreshold = TimeUnit.MINUTES.toMillis(5);
            long timeSinceLastFetch = now - lastLocationUpdate;
            // For example, a last update at 100,000 ms and now at 400,000 ms give 300,000 ms
            // elapsed, which equals the 300,000 ms threshold, so isStale is true. At 399,999 ms it
            // would be false.
            boolean isStale = staleThreshold - timeSinceLastFetch <= 0;

            boolean isManualRefresh = isRefreshRequested;

            boolean shouldRefreshUi = isFirstLoad || isUpdatePending || isManualRefresh
                    || isStale || isWidgetRefresh || isDataRefresh;

            // On the first load, a reload always happens, but positioning is skipped when the
            // launching intent reported it as done, so fetchLocation(false, ...) reads the manual
            // location. After that, staleness alone decides.
            boolean shouldRefreshLocation = (isFirstLoad ? !isPositioningProcessed : isStale)
                    || isUpdatePending || isManualRefresh || isWidgetRefresh || isDataRefresh;

            // The in-memory flags are cleared before any work, so the next timer tick or resume
            // does not act on the same request again.
            isFirstLoad = false;
            isUpdatePending = false;
            isRefreshRequested = false;
            isPositioningProcessed = false;

            // The UI timestamp is saved only when a refresh happens.
            if (shouldRefreshUi) {
                // The timestamp is set before the fetch, so a fetch that fails still counts as an
                // update for the five-minute check.
                preferenceControl.setHomepageUILastUpdateTime(SystemClock.elapsedRealtime());
            }

            if (isWidgetRefresh) {
                preferenceControl.setHomePageRefreshUIInd("false");
            }

            if (isDataRefresh) {
                preferenceControl.setHomePageRefreshDataInd("false");
            }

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
            // The redirect runs on the first resume or after a theme change, and only when the
            // stored theme is TRADITIONAL_VERSION. Both flags are cleared first, so it happens
            // once per trigger.
            if ((isRedirectPending || isHomepageThemeChanged) && HomepageSettingFragment.TRADITIONAL_VERSION.equals(preferenceControl.getHomepageTheme())) {
                boolean wasRedirectPending = isRedirectPending;
                isRedirectPending = false;
                isHomepageThemeChanged = false;

                Intent sourceIntent = getIntent();

                Intent newIntent = new Intent(this, Homepage2Activity.class);

                // The deep-link data is forwarded only on the first redirect, not on one caused by
                // a theme change.
                if (wasRedirectPending && sourceIntent != null && sourceIntent.getData() != null) {
                    newIntent.setData(sourceIntent.getData());
                }

                startActivity(newIntent);
                overridePendingTransition(R.anim.slide_left, R.anim.slide_right);

                // The activity finishes so that only the version 2 homepage remains.
                ActivityCompat.finishAfterTransition(this);
            }
            else
            {
                refreshIfStale();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // The first tick comes five minutes after onStart, and each later tick five minutes after
        // the one before. The subscription is held in onStartDisposable, separate from the
        // onCreate subscriptions.
        onStartDisposable.add(Observable.interval(5, 5, TimeUnit.MINUTES, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> refreshIfStale()));
    }

    @Override
    public void refresh() {
        // Marks the check as manual, so refreshIfStale reloads the UI and location even when not
        // stale, and fetchLocation waits 30 seconds instead of 15.
        isRefreshRequested = true;
        refreshIfStale();
    }
}
