package hko.CalleVo_v1_0;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessaging;

import hko._ongoing_notification.OngoingNotificationAutoUpdateWorker;
import hko.homepage3.HomepageActivity;
import hko.nowcast.service.NowcastUpdateWorker;
import hko.push.service.PushPeriodicSubscribeWorker;
import hko.widget.service.WidgetAutoUpdateWorker;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.Action2;
import unnamed.AlertDialogBuilder2;
import unnamed.AlertParams;
import unnamed.AndroidSchedulers;
import unnamed.AndroidUtils;
import unnamed.ArrayUtils;
import unnamed.BaseWrapper;
import unnamed.CallableObservable;
import unnamed.CallbackObserver;
import unnamed.CharSequences;
import unnamed.CompletableSource;
import unnamed.ComponentHostBase;
import unnamed.CompositeDisposable;
import unnamed.DeepLinkHandler;
import unnamed.DialogButtonListener;
import unnamed.DialogDismissListener;
import unnamed.FcmTokenFetcher;
import unnamed.Flowable;
import unnamed.IoScheduler;
import unnamed.KindedHelper;
import unnamed.LocationProvider;
import unnamed.NotificationHelper2;
import unnamed.Observable2;
import unnamed.ObservableCreator;
import unnamed.PermissionContract;
import unnamed.PermissionLauncher;
import unnamed.RingtoneHelper;
import unnamed.SettingsStore;
import unnamed.SharedHelper;
import unnamed.SingleFlatMap;
import unnamed.Source2;
import unnamed.SplashCallable;
import unnamed.SplashCallback;
import unnamed.SplashTask;
import unnamed.StringUtils;
import unnamed.StringUtils3;
import unnamed.SubscriberAdapter;
import unnamed.ThemedContext;
import unnamed.WidgetUpdater;
import unnamed.WindowCompat4;

/**
 * Splash activity that seeds default settings on first run, walks the permission steps in order
 * (notifications, then location), and then routes to a deep-link target or the homepage.
 */
public final class calleVo_app_SplashScreen extends ComponentHostBase {
    public static final int SPLASH_FLAG;
    public FcmTokenFetcher analytics;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    /**
     * Current step of the permission flow. onCreate sets it to 1; checkPermissionFlow maps 0 to 3
     * and advances it before each request, so a re-entrant call moves on instead of repeating a
     * step.
     */
    public int permissionStep;
    public Toast toast;
    public LocationProvider locationProvider;
    public WidgetUpdater widgetStore;
    public final PermissionLauncher permissionLauncher;
    public KindedHelper settings;
    public DeepLinkHandler deepLinkHandler;

    /**
     * The result callback must be registered in the constructor, because registering for results
     * after the activity has started is not allowed.
     */
    public calleVo_app_SplashScreen() {
        super(3);
        PermissionContract contract = new PermissionContract(1);
        this.permissionLauncher = (PermissionLauncher) registerForResult(new SplashCallback(this, 3), contract);
    }

    /**
     * Background location is a separate request only from API 29. It is asked for only after
     * coarse or fine location is already granted. Otherwise the flow simply moves to its next
     * step.
     */
    public final void requestBackgroundLocation() {
        boolean supportsBackgroundLocation = Build.VERSION.SDK_INT >= 29;
        if (supportsBackgroundLocation) {
            if (AndroidUtils.getPermissionStatus(this, "android.permission.ACCESS_BACKGROUND_LOCATION") == 0) {
                checkPermissionFlow();
                return;
            }

            boolean coarseGranted = true;
            if (AndroidUtils.getPermissionStatus(this, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                coarseGranted = false;
            }

            if ((coarseGranted || AndroidUtils.getPermissionStatus(this, "android.permission.ACCESS_FINE_LOCATION") == 0)) {
                // Request code 2000 sends the answer back to checkPermissionFlow through
                // onRequestPermissionsResult.
                AndroidUtils.requestPermissionsFiltered(this, new String[]{"android.permission.ACCESS_BACKGROUND_LOCATION"}, 2000);
                return;
            }
            checkPermissionFlow();
            return;
        }

        checkPermissionFlow();
    }

    /**
     * Synchronized because permission callbacks, dialog dismissal and direct calls can all
     * re-enter it. Each branch sets the next step before it calls out, so the same prompt is never
     * shown twice.
     */
    public final synchronized void checkPermissionFlow() {
        try {
            if (this.permissionStep == 0) {
                this.permissionStep = 3;
            }

            // The step is mapped through ordinalOf, so case labels are ordinals, not raw step
            // values. Any unlisted ordinal ends the flow by loading initial data.
            switch (ArrayUtils.ordinalOf(this.permissionStep)) {
                case 0:
                    this.permissionStep = 2;
                    requestNotificationPermission();
                    break;
                case 1:
                    this.permissionStep = 3;
                    showLocationDisclosure();
                    break;
                default:
                    loadInitialData();
            }

        } catch (Exception e) {
        }
    }

    /**
     * Combines the task source, a 300 ms timer on the computation scheduler and an I/O callable.
     * The result is delivered on the main thread, so the splash stays up at least 300 ms even when
     * loading is faster.
     */
    public final void loadInitialData() {
        CompositeDisposable disposables = this.disposables;
        SplashTask splashTask = new SplashTask(this, 11);
        Observable2 taskSource = new Observable2(splashTask, 1);
        Source2 delaySource = Flowable.timer(300L).subscribeOn(IoScheduler.computation);
        CharSequences delayMapper = new CharSequences(17);
        Action2 emptyAction = RingtoneHelper.emptyAction;
        SingleFlatMap delayed = new SingleFlatMap(delaySource, delayMapper, emptyAction);

        SplashCallable splashCallable = new SplashCallable(this, 7);
        Source2 callableSource = (new CallableObservable(splashCallable, 1)).subscribeOn(IoScheduler.io);
        CharSequences combinerFunction = new CharSequences(18);
        SharedHelper combiner = new SharedHelper(combinerFunction);
        Flowable combined = (Flowable.combine(
                        BaseWrapper.instance,
                        combiner,
                        taskSource,
                        delayed,
                        callableSource)
                .subscribeOn(AndroidSchedulers.mainThread()))
                .observeOn(AndroidSchedulers.mainThread());

        SplashCallback onNext = new SplashCallback(this, 4);
        SplashCallback onError = new SplashCallback(this, 1);
        CallbackObserver observer = new CallbackObserver(onNext, onError, emptyAction);
        combined.subscribe(observer);
        // Added to the activity's disposables so the subscription ends with the activity.
        disposables.add(observer);
    }

    /**
     * Synchronized so that two completion paths cannot both start a screen. fromLocationFlowDone
     * is passed to the homepage as bundle_is_positioning_processed.
     */
    public final synchronized void openHomepage(boolean fromLocationFlowDone) {
        Intent launchIntent = this.getIntent();
        boolean opened = false;
        DeepLinkHandler handler = deepLinkHandler;

        try {
            Uri data = (launchIntent == null) ? null : launchIntent.getData();
            if (data != null) {
                data.toString();
                String host = StringUtils3.nullToEmpty(data.getHost()).toLowerCase();
                // The switch runs on the hash, and equals guards against collisions. Only the
                // hosts "open" and "main" are routed to the deep-link handler. Hosts are
                // lowercased first, and a null host becomes empty.
                switch (host.hashCode()) {
                    case 3417674:
                        if (host.equals("open")) {
                            opened = handler.handleOpen(data);
                        }
                        break;
                    case 3343801:
                        if (host.equals("main")) {
                            opened = handler.handleMain(data);
                        }
                        break;
                }
            }
        } catch (Exception e) {
        }

        if (opened == false) {
            Intent homeIntent = new Intent(this, HomepageActivity.class);
            // The original data URI is forwarded, so the homepage can act on a link the handler
            // did not consume.
            homeIntent.setData(launchIntent == null ? null : launchIntent.getData());
            homeIntent.putExtra("bundle_is_positioning_processed", fromLocationFlowDone);
            // 335544320 is 0x14000000, which is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP.
            homeIntent.addFlags(335544320);
            this.startActivity(homeIntent);
        }

        this.overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
        // The splash always finishes, whether it routed to a deep link or to the homepage.
        this.finishAfterTransition();
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33. Notification channels are
     * created right away when it is already granted. The launcher callback takes the flow on after
     * the user answers.
     */
    public final void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= 33) {
            if (AndroidUtils.getPermissionStatus(this, "android.permission.POST_NOTIFICATIONS") == 0) {
                NotificationHelper2.createChannels(this);
                checkPermissionFlow();
                return;
            }

            this.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            return;
        }

        this.checkPermissionFlow();
    }

    /**
     * The disclosure dialog is shown only until background_location_disclosure_number is positive.
     * Its dismiss listener takes the flow on. Outside taps are blocked so the dialog cannot be
     * skipped by accident.
     */
    public final void showLocationDisclosure() {
        if (this.settingsStore.preferences.getInt(0, "background_location_disclosure_number") > 0) {
            this.requestLocationPermissions();
            return;
        }

        AlertDialogBuilder2 builder = new AlertDialogBuilder2(new ThemedContext(this, WindowCompat4.getDialogTheme(this.settingsStore, 1)));
        AlertParams params = (AlertParams) builder.params;
        params.title = this.localizedStrings.getString("background_location_disclosure_title_");
        params.message = this.localizedStrings.getString("background_location_disclosure_content_");
        params.onDismissListener = new DialogDismissListener(this, 1);
        builder.setPositiveButton(this.localizedStrings.getString("mainApp_ok_str_"), new DialogButtonListener(19));

        Dialog dialog = builder.create();
        this.manageDialog(dialog);

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public final void requestLocationPermissions() {
        // Stores 258 in app_initial_config_number only when the stored value is not yet positive,
        // so a later value is never overwritten.
        if (settingsStore.preferences.getInt(0, "app_initial_config_number") <= 0) {
            settingsStore.preferences.putInt(258, "app_initial_config_number");
        }

        if (AndroidUtils.getPermissionStatus(this, "android.permission.ACCESS_COARSE_LOCATION") == 0 || AndroidUtils.getPermissionStatus(this, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            this.requestBackgroundLocation();
            return;
        }

        String[] perms = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
        // Request code 1000 comes back through onRequestPermissionsResult into
        // requestBackgroundLocation, which chains the background request.
        AndroidUtils.requestPermissionsFiltered(this, perms, 1000);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat4.assignScreenOrientationPreferance(this.getWindow(), true);
        this.setContentView(R.layout.mainappsplashscreen);

        this.settings = new KindedHelper(this.getSharedPreferences("calleVo_v1.0", 0));
        this.analytics = new FcmTokenFetcher();
        // The permission flow starts at step 1 on every launch.
        this.permissionStep = 1;

        String firstRun = KindedHelper.getPreference("firstRun");
        // First-run defaults are written only until firstRun is stored as "false". That key is set
        // inside the same block.
        if (!firstRun.equals("false")) {
            this.settings.getClass();
            KindedHelper.putPreference("widgetAutoRefresh", "false");
            this.settings.getClass();
            KindedHelper.putPreference("mainAppOnOffWxPhoto", "true");
            this.settings.getClass();
            KindedHelper.putPreference("mainAppTCTrackOnOff", "true");
            this.settings.getClass();
            KindedHelper.putPreference("mainAppYouTubeOnOff", "true");
            this.settings.getClass();
            KindedHelper.putPreference("shortcutBtn1", "0");
            this.settings.getClass();
            KindedHelper.putPreference("shortcutBtn2", "1");
            this.settings.getClass();
            KindedHelper.putPreference("shortcutBtn3", "2");
            this.settings.getClass();
            KindedHelper.putPreference("shortcutBtn4", "3");
            this.settings.getClass();
            KindedHelper.putPreference("shortcutBtn5", "4");
            this.settings.getClass();
            KindedHelper.putPreference("firstRun", "false");
            this.settings.getClass();
            KindedHelper.putPreference("widgetShowWxPhoto", "false");
            this.settings.getClass();
            KindedHelper.putPreference("widgetShowBackground", "true");
            this.settingsStore.preferences.putInt(0, "index_of_ongoing_notification_setting");
            this.settingsStore.preferences.putBoolean("ongoing_notification_on_off", true);
            // autoLocationKey is set only when it is empty, so an existing user choice is kept.
            if (StringUtils.isEmpty(this.settingsStore.preferences.getString("autoLocationKey", "true"))) {
                this.settingsStore.preferences.putString("autoLocationKey", "true");
            }
            this.settingsStore.preferences.putInt(1, "radar_map_terrain_type");
            this.settingsStore.preferences.putBoolean("nowcast_hra_noti_key", false);
            this.settingsStore.preferences.putBoolean("is_subscribe_notification_hsww", true);
        }

        // Both acceptance flags are written on every launch.
        this.settingsStore.preferences.putBoolean("calleVo.disclaimer_version_is_accepted", true);
        this.settingsStore.preferences.putBoolean("calleVo.privacy_version_is_accepted", true);

        FcmTokenFetcher analyticsHelper = this.analytics;
        analyticsHelper.getClass();
        try {
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            if (!messaging.e.m()) {
                messaging.g();
            }
        } catch (Exception e) {
        }

        if (this.preferences == null) {
            this.preferences = this.getSharedPreferences("calleVo_v1.0", 0);
            this.preferencesEditor = this.preferences.edit();
        }

        SharedPreferences prefs = this.preferences;
        SharedPreferences.Editor editor = this.preferencesEditor;

        // Warning notification defaults are seeded once, guarded by the ready flag. The apply at
        // the end of the block persists all of them together.
        if (!prefs.getBoolean("warning_notification.ready", false)) {
            String[] wTypeArray = new String[]{"TC1", "TC3", "TCPRE8UP", "TC8_ALL", "TC9",
                    "TC10", "WRAINA", "WRAINR", "WRAINB", "WTS",
                    "WFNTSA", "WL", "WMSGNL_ALL", "WFROST", "WFIREY",
                    "WFIRER", "WCOLD", "WHOT", "WTM"};

            editor.putBoolean("warning_notification.ready", true);
            editor.putBoolean("warning_notification.alarm_started", true);
            // Intervals are in milliseconds: 30000 is 30 s for the first alarm, and 300000 is 5
            // min after that.
            editor.putInt("warning_notification.alarm_first_interval", 30000);
            editor.putInt("warning_notification.alarm_interval", 300000);
            editor.putBoolean("warning_notification.sound", true);
            editor.putBoolean("warning_notification.vibrate", true);

            String warningRecordsData = prefs.getString("warningRecordsData", "");
            // With no legacy record, every warning type is enabled.
            if (warningRecordsData.equals("")) {
                for (int i = 0; i < wTypeArray.length; i++) {
                    editor.putBoolean("warning_notification." + wTypeArray[i], true);
                }
            } else {
                try {
                    // Legacy records are '#'-separated flags; the first field is skipped
                    warningRecordsData = warningRecordsData.replace("\r", "").replace("\n", "");
                    ArrayList<String> savedArray = new ArrayList<>(Arrays.asList(warningRecordsData.split("#")));
                    // This needs at least 20 fields, because field 0 is skipped and 19 types
                    // follow. For example, "x#1#0#…" enables TC1 and disables TC3. A short or
                    // malformed record throws, and the catch then enables every type.
                    for (int i = 0; i <= 18; ++i) {
                        if (savedArray.get(i + 1).equals("1")) {
                            editor.putBoolean("warning_notification." + wTypeArray[i], true);
                        } else {
                            editor.putBoolean("warning_notification." + wTypeArray[i], false);
                        }
                    }
                } catch (Exception e) {
                    for (int i = 0; i < wTypeArray.length; i++) {
                        editor.putBoolean("warning_notification." + wTypeArray[i], true);
                    }
                }
            }

            editor.apply();
        }

        // Forces the alarm interval back to 5 minutes on every launch, whatever value was stored.
        int timeInterval = prefs.getInt("warning_notification.alarm_interval", 300000);
        if (timeInterval != 300000) {
            editor.putInt("warning_notification.alarm_interval", 300000);
            editor.apply();
        }

        // The special weather tip defaults are seeded once, with the master switch and every type
        // enabled.
        if (!prefs.getBoolean("warning_notification.swt.ready", false)) {
            String[] swtTypeArray = new String[]{"Pre8", "Pre_Amber", "MHEAD", "TornadoReport", "WaterspoutReport",
                    "HailReport", "GustReport", "GustForecast", "StrongMonsoon"};

            editor.putBoolean("warning_notification.swt.ready", true);
            editor.putBoolean("warning_notification.swt.SWT_ALL", true);

            for (int i = 0; i < swtTypeArray.length; i++) {
                editor.putBoolean("warning_notification.swt." + swtTypeArray[i], true);
            }

            editor.apply();
        }

        SettingsStore settingsStore = this.settingsStore;
        WidgetUpdater widgetUpdater = this.widgetStore;

        // Background work is scheduled on each launch. A scheduling failure must not block the
        // splash.
        try {
            PushPeriodicSubscribeWorker.schedulePeriodic(this, settingsStore, false);
            OngoingNotificationAutoUpdateWorker.enqueueOrCancel(this, settingsStore, false);
            WidgetAutoUpdateWorker.schedule(this, widgetUpdater, false);
            NowcastUpdateWorker.scheduleUpdate(this, settingsStore, false);
        } catch (Exception e) {
        }

        SettingsStore prefStore2 = this.settingsStore;
        long currentTime = System.currentTimeMillis();
        // Marks the start of a session for session-based events.
        prefStore2.sessionPreferences.putLong("session_based_event_timestamp", currentTime);

        NotificationHelper2.createChannels(this);
        NotificationHelper2.refreshChannels(this, this.localizedStrings, this.settingsStore);

        CompositeDisposable disposables = this.disposables;
        CompletableSource loadCompletable = (new ObservableCreator(new SplashCallback(this, 0), 2))
                .subscribeOn(IoScheduler.io)
                .observeOn(AndroidSchedulers.mainThread());

        SplashCallback onComplete = new SplashCallback(this, 2);
        SubscriberAdapter subscriber = new SubscriberAdapter(onComplete);
        loadCompletable.subscribe(subscriber);
        disposables.add(subscriber);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the two location request codes are handled here. Notification results arrive
        // through the launcher callback.
        if (requestCode != 1000) {
            if (requestCode != 2000) {
                return;
            }

            checkPermissionFlow();
            return;
        }

        requestBackgroundLocation();
    }

    static {
        SPLASH_FLAG = 0;
    }
}
