/*
 * Runs the launch screen: on creation it fills first-run defaults, seeds or migrates the
 * warning-notification preferences, schedules the background workers and starts a background load.
 * It then walks a permission sequence. permissionStep drives checkPermissionFlow, which asks for
 * notification permission first, then shows the background-location disclosure and location
 * requests, and finally loads initial data. Location answers come back through
 * onRequestPermissionsResult and re-enter the chain, so each step must set the next step before it
 * asks. loadInitialData waits for a task, a 300 ms timer and an I/O callable together.
 * openHomepage, when called, routes an open or main deep link or else falls back to
 * HomepageActivity.
 */
package hko.CalleVo_v1_0;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;

import com.google.firebase.messaging.FirebaseMessaging;

import common.rxlocation.RxLocationHelper;

import hko._ongoing_notification.OngoingNotificationAutoUpdateWorker;
import hko.deeplink.DeepLinkBuilder;
import hko.homepage_v3.HomepageActivity;
import hko.notification.NotificationUtils;
import hko.nowcast.service.NowcastUpdateWorker;
import hko.push.service.PushPeriodicSubscribeWorker;
import hko.widget.service.WidgetAutoUpdateWorker;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import unnamed.ComponentHostBase;
import unnamed.FcmTokenFetcher;
import unnamed.SettingsStore;
import unnamed.SplashCallable;
import unnamed.SplashCallback;
import unnamed.SplashTask;

public final class calleVo_app_SplashScreen extends ComponentHostBase {
    public static final int SPLASH_FLAG;
    public FcmTokenFetcher tokenFetcher;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    /**
     * Position in the permission sequence read by checkPermissionFlow: 1 means notification
     * permission is next, 2 means the location disclosure is next, and 3 means loading initial
     * data; 0 is treated as 3.
     */
    public int permissionStep;
    public Toast toast;
    public RxLocationHelper locationProvider;
    public final ActivityResultLauncher<String> permissionLauncher;
    /**
     * Key-value wrapper over the same "calleVo_v1.0" preferences file that preferences and
     * preferencesEditor use.
     */
    public readSaveData settings;
    public DeepLinkBuilder deepLinkHandler;

    public calleVo_app_SplashScreen() {
        super(3);
        // The launcher is registered in the constructor because the activity result API only
        // accepts registration before the activity is started; registering later from a permission
        // step would fail.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new SplashCallback(this, 3));
    }

    /**
     * Asks for background location only when it is separate (API 29+), not yet granted, and coarse
     * or fine location is already held; every other branch continues the sequence straight away.
     */
    public final void requestBackgroundLocation() {
        boolean supportsBackgroundLocation = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        if (supportsBackgroundLocation) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_BACKGROUND_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                checkPermissionFlow();
                return;
            }

            boolean coarseGranted = true;
            if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                coarseGranted = false;
            }

            // Android only lets background location be requested once a foreground location
            // permission is held, so without coarse or fine the request is skipped and the flow
            // moves on.
            if ((coarseGranted || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED)) {
                // REQUEST_CODE_ACCESS_BACKGROUND_LOCATION sends the answer back to
                // checkPermissionFlow through onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_BACKGROUND_LOCATION"}, REQUEST_CODE_ACCESS_BACKGROUND_LOCATION);
                return;
            }
            checkPermissionFlow();
            return;
        }

        checkPermissionFlow();
    }

    /**
     * Synchronized so re-entry from several permission callbacks cannot advance permissionStep
     * twice at once; an exception thrown in a step is caught and the sequence stops there.
     */
    public final synchronized void checkPermissionFlow() {
        try {
            // An unset step skips every permission request and goes straight to loading, because 3
            // maps to ordinal 2 and falls to the default branch.
            if (this.permissionStep == 0) {
                this.permissionStep = 3;
            }

            // The step is mapped to its ordinal (step - 1), so case labels are ordinals, not raw
            // step values. Any unlisted ordinal ends the flow by loading initial data.
            switch (this.permissionStep - 1) {
                case 0:
                    // The step is advanced before the request is made, so the callback that
                    // re-enters this method runs the next step instead of repeating this one.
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
     * Emits once, when all three sources have produced a value, so the result arrives no earlier
     * than 300 ms and never before the I/O callable has finished; an error from any source goes to
     * the error callback instead.
     */
    public final void loadInitialData() {
        SplashTask splashTask = new SplashTask(this, 11);
        Observable<Boolean> taskSource = Observable.defer(splashTask);
        // Sets the minimum splash time: even if the task and the callable finish at once, zip
        // waits for this single tick.
        Observable<Long> delayed = Observable.timer(300L, TimeUnit.MILLISECONDS, Schedulers.computation());

        SplashCallable splashCallable = new SplashCallable(this, 7);
        Observable<Object> callableSource = Observable.fromCallable(splashCallable).subscribeOn(Schedulers.io());
        // The combined value is the task's Boolean; the timer and the callable only hold it back.
        Observable<Boolean> combined = Observable.zip(
                        taskSource,
                        delayed,
                        callableSource,
                        (taskResult, tick, loaded) -> taskResult)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());

        SplashCallback onNext = new SplashCallback(this, 4);
        SplashCallback onError = new SplashCallback(this, 1);
        // Tracked in onCreateDisposable so the subscription belongs to the activity instead of
        // being left open.
        Disposable observer = combined.subscribe(onNext, onError);
        this.onCreateDisposable.add(observer);
    }

    /**
     * Tries the deep-link handler first and starts HomepageActivity only if the link was not
     * handled; the transition and the finish run in both cases, so the splash always closes.
     */
    public final synchronized void openHomepage(boolean fromLocationFlowDone) {
        Intent launchIntent = this.getIntent();
        boolean opened = false;
        DeepLinkBuilder handler = deepLinkHandler;

        try {
            Uri data = (launchIntent == null) ? null : launchIntent.getData();
            if (data != null) {
                data.toString();
                // A URI without a host becomes "", which matches neither case, so the default home
                // screen opens.
                String host = StringUtils.defaultString(data.getHost()).toLowerCase();
                // The hash codes only narrow the choice; the equals checks decide it, so another
                // host with the same hash is not mistaken for "open" or "main".
                switch (host.hashCode()) {
                    case 3417674:
                        if (host.equals("open")) {
                            opened = handler.startOpenLink(data);
                        }
                        break;
                    case 3343801:
                        if (host.equals("main")) {
                            opened = handler.startMainLink(data);
                        }
                        break;
                }
            }
        } catch (Exception e) {
        }

        // Also reached when the handler throws, because opened is still false after the caught
        // exception.
        if (opened == false) {
            Intent homeIntent = new Intent(this, HomepageActivity.class);
            homeIntent.setData(launchIntent == null ? null : launchIntent.getData());
            // Passes on whether the location flow has finished, so the home screen can tell
            // whether positioning was already dealt with.
            homeIntent.putExtra("bundle_is_positioning_processed", fromLocationFlowDone);
            // NEW_TASK with CLEAR_TOP clears any activities above an existing home screen in the
            // task, so it is not stacked twice.
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.startActivity(homeIntent);
        }

        this.overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
        this.finishAfterTransition();
    }

    public final void requestNotificationPermission() {
        // POST_NOTIFICATIONS exists only from API 33; below that, notifications need no runtime
        // grant and the sequence continues directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                // With permission already held, the default channel is created here, then the
                // sequence moves on.
                NotificationUtils.createDefaultChannel(this);
                checkPermissionFlow();
                return;
            }

            this.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            return;
        }

        this.checkPermissionFlow();
    }

    public final void showLocationDisclosure() {
        // A disclosure count above zero skips the dialog and goes straight to the location
        // requests.
        if (this.preferenceControl.getBackgroundLocationDisclosureNbr() > 0) {
            this.requestLocationPermissions();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(this.localResReader.getResString("background_location_disclosure_title_"));
        builder.setMessage(this.localResReader.getResString("background_location_disclosure_content_"));
        // Both the dismiss listener and the OK button get their own callback, so closing the
        // dialog either way has an effect.
        builder.setOnDismissListener(new SplashCallback(this, 5));
        builder.setPositiveButton(this.localResReader.getResString("mainApp_ok_str_"), new SplashCallback(this, 6));

        Dialog dialog = builder.create();
        this.addAutoDismiss(dialog);

        // Taps outside the dialog do not close it, so it ends only through OK or a dismiss, which
        // both have callbacks.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public final void requestLocationPermissions() {
        // Sets the initial-config number only while it is zero or negative, so a value stored
        // earlier is kept.
        if (preferenceControl.getAppInitialConfigNumber() <= 0) {
            preferenceControl.setAppInitialConfigNumber(258);
        }

        // Holding either foreground permission is enough to move on to the background request.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            this.requestBackgroundLocation();
            return;
        }

        String[] perms = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
        // REQUEST_CODE_ACCESS_LOCATION comes back through onRequestPermissionsResult into
        // requestBackgroundLocation, which chains the background request.
        ActivityCompat.requestPermissions(this, perms, REQUEST_CODE_ACCESS_LOCATION);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(this.getWindow(), true);
        this.setContentView(R.layout.mainappsplashscreen);

        this.settings = new readSaveData(this.getSharedPreferences("calleVo_v1.0", MODE_PRIVATE));
        this.locationProvider = new RxLocationHelper(this, this.preferenceControl, this.localResReader);
        this.deepLinkHandler = new DeepLinkBuilder(this, this.chatbotViewModel);
        this.tokenFetcher = new FcmTokenFetcher();
        // Starts the permission sequence at the notification step.
        this.permissionStep = 1;

        String firstRun = this.settings.readData("firstRun");
        // Any value other than "false" counts as a first run, so the defaults below are written
        // once; "firstRun" is then set to "false".
        if (!firstRun.equals("false")) {
            this.settings.saveData("widgetAutoRefresh", "false");
            this.settings.saveData("mainAppOnOffWxPhoto", "true");
            this.settings.saveData("mainAppTCTrackOnOff", "true");
            this.settings.saveData("mainAppYouTubeOnOff", "true");
            this.settings.saveData("shortcutBtn1", "0");
            this.settings.saveData("shortcutBtn2", "1");
            this.settings.saveData("shortcutBtn3", "2");
            this.settings.saveData("shortcutBtn4", "3");
            this.settings.saveData("shortcutBtn5", "4");
            this.settings.saveData("firstRun", "false");
            this.settings.saveData("widgetShowWxPhoto", "false");
            this.settings.saveData("widgetShowBackground", "true");
            // The screens that read the raw "lang" setting read the language the app reads (English until one is picked).
            this.settings.saveData("lang", this.preferenceControl.getLanguage());
            this.preferenceControl.setIndexOfOngoingNotificationSetting(0);
            this.preferenceControl.setOngoingNotificationKey(true);
            // The auto-position flag is set to "true" only when it is empty, so a stored choice is
            // kept.
            if (StringUtils.isEmpty(this.preferenceControl.getAutoPositionInd("true"))) {
                this.preferenceControl.setAutoPositionInd("true");
            }
            this.preferenceControl.setRadarMapTerrainType(1);
            this.preferenceControl.setNowcastHRANotificationOn(false);
            this.preferenceControl.mainPreferences.set("is_subscribe_notification_hsww", true);
        }

        // Both agreements are marked accepted on every launch, not only on the first run.
        this.preferenceControl.setAppDisclaimerAgreementIsAccepted(true);
        this.preferenceControl.setAppPrivacyAgreementIsAccepted(true);

        try {
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            // When auto-init is off, calling getToken makes Firebase Messaging fetch a token
            // anyway; the returned task is not used, and any failure is caught.
            if (!messaging.isAutoInitEnabled()) {
                messaging.getToken();
            }
        } catch (Exception e) {
        }

        // Opens the same file as settings once, and keeps one editor that is shared by all the
        // blocks below.
        if (this.preferences == null) {
            this.preferences = this.getSharedPreferences("calleVo_v1.0", MODE_PRIVATE);
            this.preferencesEditor = this.preferences.edit();
        }

        SharedPreferences prefs = this.preferences;
        SharedPreferences.Editor editor = this.preferencesEditor;

        // The ready flag makes this one-time setup: after the first apply, later launches skip the
        // block.
        if (!prefs.getBoolean("warning_notification.ready", false)) {
            String[] wTypeArray = new String[]{"TC1", "TC3", "TCPRE8UP", "TC8_ALL", "TC9",
                    "TC10", "WRAINA", "WRAINR", "WRAINB", "WTS",
                    "WFNTSA", "WL", "WMSGNL_ALL", "WFROST", "WFIREY",
                    "WFIRER", "WCOLD", "WHOT", "WTM"};

            editor.putBoolean("warning_notification.ready", true);
            editor.putBoolean("warning_notification.alarm_started", true);
            editor.putInt("warning_notification.alarm_first_interval", 30000);
            editor.putInt("warning_notification.alarm_interval", 300000);
            editor.putBoolean("warning_notification.sound", true);
            editor.putBoolean("warning_notification.vibrate", true);

            // Records saved in the older format, if present, decide each type's flag; with no
            // record, every type is switched on.
            String warningRecordsData = prefs.getString("warningRecordsData", "");
            if (warningRecordsData.equals("")) {
                for (int i = 0; i < wTypeArray.length; i++) {
                    editor.putBoolean("warning_notification." + wTypeArray[i], true);
                }
            } else {
                try {
                    // Legacy records are '#'-separated flags; the first field is skipped
                    warningRecordsData = warningRecordsData.replace("\r", "").replace("\n", "");
                    ArrayList<String> savedArray = new ArrayList<>(Arrays.asList(warningRecordsData.split("#")));
                    // Field i+1 maps to wTypeArray[i] for all 19 types, for example "x#1#0#..."
                    // sets TC1 on and TC3 off; any value other than "1" means off.
                    for (int i = 0; i <= 18; ++i) {
                        if (savedArray.get(i + 1).equals("1")) {
                            editor.putBoolean("warning_notification." + wTypeArray[i], true);
                        } else {
                            editor.putBoolean("warning_notification." + wTypeArray[i], false);
                        }
                    }
                } catch (Exception e) {
                    // A record with fewer than 20 fields throws on get, and this catch then
                    // switches every type on, overwriting any flags already set from the earlier
                    // fields.
                    for (int i = 0; i < wTypeArray.length; i++) {
                        editor.putBoolean("warning_notification." + wTypeArray[i], true);
                    }
                }
            }

            editor.apply();
        }

        // Forces the alarm interval back to 300000 ms on every launch, whatever value is stored.
        int timeInterval = prefs.getInt("warning_notification.alarm_interval", 300000);
        if (timeInterval != 300000) {
            editor.putInt("warning_notification.alarm_interval", 300000);
            editor.apply();
        }

        // One-time setup for the second group: it sets SWT_ALL and all nine types on, using its
        // own ready flag.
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

        SettingsStore settingsStore = new SettingsStore(this);

        // Failures while scheduling any of the four workers are caught, so the rest of onCreate
        // still runs; workers after the failing one are not scheduled.
        try {
            PushPeriodicSubscribeWorker.schedulePeriodic(this, settingsStore, false);
            OngoingNotificationAutoUpdateWorker.enqueueOrCancel(this, settingsStore, false);
            WidgetAutoUpdateWorker.start(this, preferenceControl, false);
            NowcastUpdateWorker.scheduleUpdate(this, preferenceControl, false);
        } catch (Exception e) {
        }

        long currentTime = System.currentTimeMillis();
        // Records the launch time as the start of this session.
        this.preferenceControl.setSessionBasedEventTimestamp(currentTime);

        NotificationUtils.createDefaultChannel(this);
        NotificationUtils.updateNotificationActiveChannels(this);

        // The action runs on an I/O thread and its completion callback runs on the main thread.
        Completable loadCompletable = Completable.fromAction(new SplashCallback(this, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        SplashCallback onComplete = new SplashCallback(this, 2);
        Disposable subscriber = loadCompletable.subscribe(onComplete);
        this.onCreateDisposable.add(subscriber);
    }

    @Override
    public void setPermissions() {
        //intentionally EMPTY
    }

    /**
     * Only the two location request codes continue the sequence: the foreground answer moves on to
     * the background request, and the background answer returns to checkPermissionFlow. Any other
     * code is left to the base class.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE_ACCESS_LOCATION) {
            if (requestCode != REQUEST_CODE_ACCESS_BACKGROUND_LOCATION) {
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
