package hko.my_weather_observation;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;

import androidx.fragment.app.b;
import androidx.fragment.app.e;

import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.common.model.Config;

import java.util.ArrayList;
import java.util.Calendar;

import calleVo.ProtobufMyObsCrowdsourcing$DEVICEINFO;
import calleVo.ProtobufMyObsCrowdsourcing$SessionCheck;

import unnamed.ActivityDelegate;
import unnamed.ActivityEventHandler;
import unnamed.AndroidSchedulers;
import unnamed.AppLanguage;
import unnamed.BaseObservationActivity;
import unnamed.ByteString;
import unnamed.CallbackObserver;
import unnamed.CallbackRegistry;
import unnamed.ClassReference;
import unnamed.ClassUtils;
import unnamed.CwosReportDialogFragment2;
import unnamed.CwosReportViewModel;
import unnamed.DialogFragment;
import unnamed.FragmentCreator;
import unnamed.FragmentShell;
import unnamed.FragmentTransactionRecord;
import unnamed.HttpClientHelper;
import unnamed.IoScheduler;
import unnamed.LocalizedStrings;
import unnamed.Logger2;
import unnamed.Logger4;
import unnamed.MemberLevel;
import unnamed.MessageBuilder;
import unnamed.MultiTaskRunner;
import unnamed.MyWeatherObservationFragment;
import unnamed.Observable2;
import unnamed.ObservableCreator;
import unnamed.ObservableFlow;
import unnamed.ObservableMerge;
import unnamed.PriorityKeys;
import unnamed.ReportRepository;
import unnamed.ResourceHelper;
import unnamed.RxFunctions;
import unnamed.SettingsStore;
import unnamed.StringUtils3;
import unnamed.SwitchConsumer;
import unnamed.ViewModelProvider;

public final class MyWeatherObservationActivity extends BaseObservationActivity {
    public ResourceHelper resourceProvider;
    public CallbackRegistry fragmentUtils;
    public SettingsStore userPreferences;
    public ReportRepository agreementHandler;
    public CwosReportViewModel viewModel;
    public HttpClientHelper eventLogger;
    public static final Logger2 firstLoadSignal = new Logger2();
    public static final Logger2 secondLoadSignal = new Logger2();
    public static final Logger2 thirdLoadSignal = new Logger2();
    public static final Logger2 fourthLoadSignal = new Logger2();
    public static final String[] fragmentClassNames = new String[]{MyWeatherObservationFragment.class.getCanonicalName()};
    public FragmentShell fragmentManager;
    public LocalizedStrings stringProvider;

    public MyWeatherObservationActivity() {
        super(0);
    }

    @Override
    public final Intent getAgreementIntent() {
        return new Intent(this, MyWeatherObservationAgreementActivity.class);
    }

    /**
     * A missing user id or token, or a marker of zero or less, always forces a fresh session
     * check. Otherwise a check younger than the interval reuses the state and reopens the report
     * dialog.
     */
    public final void checkSessionMarker() {
        if (StringUtils3.isBlank(userPreferences.getUserId()) || StringUtils3.isBlank(userPreferences.getAccessToken()) || userPreferences.preferences.getLong("cwos_session_check_marker") <= 0L) {
            fetchSessionCheck(true);
            return;
        }

        Calendar currentTime = Calendar.getInstance();
        Calendar lastCheckTime = Calendar.getInstance();
        lastCheckTime.setTimeInMillis(userPreferences.preferences.getLong("cwos_session_check_marker"));

        // Get session check interval, default 30 minutes, min 5 minutes, max 240 minutes
        int sessionCheckInterval = userPreferences.preferences.getInt(30, "cwos_session_check_interval");
        // Clamped to 5..240 minutes, so a stored 2 acts as 5 and a stored 600 acts as 240.
        sessionCheckInterval = (sessionCheckInterval >= 5) ? ((sessionCheckInterval <= 240) ? sessionCheckInterval : 240) : 5;

        long timeDiffMillis = currentTime.getTimeInMillis() - lastCheckTime.getTimeInMillis();
        // Integer division rounds down, so 299 seconds count as 4 minutes.
        long minutesSinceLastCheck = timeDiffMillis / (60 * 1000);

        // A clock set back gives a negative difference, which also lands here and skips the
        // network check.
        if (minutesSinceLastCheck < sessionCheckInterval) {
            e fragmentMgr = this.o();
            fragmentMgr.K();

            ActivityDelegate host = fragmentMgr.w;
            if (host != null) {
                host.context.getClassLoader();
            }

            new ArrayList<>();
            String tagName1 = CwosReportDialogFragment2.class.getCanonicalName();
            b dlgFragment1 = fragmentMgr.F(tagName1);

            // An earlier instance under the same tag is dismissed first so that two report dialogs
            // are never shown at once.
            if (CallbackRegistry.isInstanceOf(dlgFragment1, CwosReportDialogFragment2.class)) {
                DialogFragment cwosFragment = (DialogFragment) dlgFragment1;
                if (cwosFragment.isShowing()) {
                    cwosFragment.dismiss();
                }
            }

            FragmentCreator transaction = fragmentMgr.K();
            ClassLoader.getSystemClassLoader();
            // A new instance is created each time instead of reusing the dismissed one.
            DialogFragment dlgFragment2 = (DialogFragment) transaction.create(CwosReportDialogFragment2.class.getCanonicalName());
            dlgFragment2.show(fragmentMgr, tagName1);
        } else {
            fetchSessionCheck(true);
        }
    }

    /**
     * Builds the serialized SessionCheck request. copyOnWrite must come before each apply call,
     * because the apply calls change the builder's instance directly.
     */
    public final byte[] buildSessionCheckRequest() {
        long currentTimeSeconds = System.currentTimeMillis() / 1000;
        // Notification subscription defaults to enabled when the preference was never stored.
        int notificationEnabled = userPreferences.preferences.getBoolean("is_subscribe_notification_cwos", true) ? 1 : 0;

        MessageBuilder deviceInfoBuilder = ProtobufMyObsCrowdsourcing$DEVICEINFO.newBuilder();
        deviceInfoBuilder.copyOnWrite();
        ProtobufMyObsCrowdsourcing$DEVICEINFO.applyDeviceType((ProtobufMyObsCrowdsourcing$DEVICEINFO) deviceInfoBuilder.instance);
        deviceInfoBuilder.copyOnWrite();
        ProtobufMyObsCrowdsourcing$DEVICEINFO.applyNotificationSubscribed((ProtobufMyObsCrowdsourcing$DEVICEINFO) deviceInfoBuilder.instance, notificationEnabled);
        String currentLanguage = userPreferences.getLanguage();
        // Any language other than "en" or "sc" falls back to traditional Chinese.
        AppLanguage appLanguage = !currentLanguage.equals("en")
                ? !currentLanguage.equals("sc") ? AppLanguage.app_lang_tc : AppLanguage.app_lang_sc
                : AppLanguage.app_lang_en;
        deviceInfoBuilder.copyOnWrite();
        ProtobufMyObsCrowdsourcing$DEVICEINFO.applyAppLanguage((ProtobufMyObsCrowdsourcing$DEVICEINFO) deviceInfoBuilder.instance, appLanguage);
        ProtobufMyObsCrowdsourcing$DEVICEINFO deviceInfo = (ProtobufMyObsCrowdsourcing$DEVICEINFO) deviceInfoBuilder.build();

        MessageBuilder sessionCheckBuilder = ProtobufMyObsCrowdsourcing$SessionCheck.newBuilder();
        ByteString accessToken = CallbackRegistry.toByteString(userPreferences.getAccessToken());
        sessionCheckBuilder.copyOnWrite();
        ProtobufMyObsCrowdsourcing$SessionCheck.applyAccessToken((ProtobufMyObsCrowdsourcing$SessionCheck) sessionCheckBuilder.instance, accessToken);
        ByteString userId = CallbackRegistry.toByteString(userPreferences.getUserId());
        sessionCheckBuilder.copyOnWrite();
        ProtobufMyObsCrowdsourcing$SessionCheck.applyUserId((ProtobufMyObsCrowdsourcing$SessionCheck) sessionCheckBuilder.instance, userId);
        sessionCheckBuilder.copyOnWrite();
        ProtobufMyObsCrowdsourcing$SessionCheck.applySubmissionTime((ProtobufMyObsCrowdsourcing$SessionCheck) sessionCheckBuilder.instance, currentTimeSeconds);
        sessionCheckBuilder.copyOnWrite();
        ProtobufMyObsCrowdsourcing$SessionCheck.applyDeviceInfo((ProtobufMyObsCrowdsourcing$SessionCheck) sessionCheckBuilder.instance, deviceInfo);
        // Users who are not logged in are memberlv_others whatever the talent flag says; logged-in
        // users are ambassador only when that flag is set.
        MemberLevel memberLevel = !userPreferences.isLoggedIn()
                ? MemberLevel.memberlv_others
                : !userPreferences.preferences.getBoolean("my_weather_observation_is_met_talent", false) ? MemberLevel.normal : MemberLevel.ambassador;
        sessionCheckBuilder.copyOnWrite();
        ProtobufMyObsCrowdsourcing$SessionCheck.applyMemberLv((ProtobufMyObsCrowdsourcing$SessionCheck) sessionCheckBuilder.instance, memberLevel);

        // The submission time is in seconds, not milliseconds.
        return ((ProtobufMyObsCrowdsourcing$SessionCheck) sessionCheckBuilder.build()).toByteArray();
    }

    /**
     * Runs the startup task and the session request on the io scheduler. Results are merged and
     * delivered on the main thread, where MultiTaskRunner decides from shouldShowDialog whether to
     * show the dialog.
     */
    public final void fetchSessionCheck(Boolean shouldShowDialog) {
        Observable2 sessionRequest = Observable2.just(resourceProvider.getString(R.string.cwos_normal_session_link))
                .subscribeOn(IoScheduler.io)
                .map(new ActivityEventHandler(this, 2));
        ObservableFlow startupTask = createStartupTask()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(IoScheduler.io);
        Observable2 combinedObservable = new ObservableMerge(0, startupTask, sessionRequest)
                .observeOn(AndroidSchedulers.mainThread());
        CallbackObserver observer = new CallbackObserver(
                new MultiTaskRunner(1, this, shouldShowDialog),
                RxFunctions.errorAction,
                RxFunctions.emptyAction
        );
        combinedObservable.subscribe(observer);
        // Kept in disposables so the subscription ends with the activity's lifecycle.
        disposables.add(observer);
    }

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.base_fragment);
        resourceProvider = new ResourceHelper(getResources());
        fragmentUtils = new CallbackRegistry(this);
        agreementHandler = new ReportRepository(this, userPreferences, resourceProvider);
        fragmentManager = o();
        visibilityMode = "always_show";
        title = stringProvider.getText("my_weather_observation_title_");

        // The key copies the default ViewModelProvider key format, so this lookup shares the
        // instance any default-keyed lookup of CwosReportViewModel would get.
        ViewModelProvider provider = new ViewModelProvider(q(), k(), l());
        ClassReference viewModelClass = ClassUtils.referenceOf(CwosReportViewModel.class);
        String qualifiedName = viewModelClass.getQualifiedName();
        // A class with no qualified name (local or anonymous) cannot be keyed, so creation fails
        // below.
        if (qualifiedName != null) {
            viewModel = (CwosReportViewModel) provider.get(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            screenTracker.screenName.setValue("MyWeatherObservation");
            viewModel.config.setValue(Config.getInstance(this, userPreferences));

            viewModel.sessionState.observe(this, new SwitchConsumer(this, 12));

            // Each observer goes into disposables; the signals are static, so a missing disposal
            // would leave old activities subscribed.
            CallbackObserver firstLoadObserver = new CallbackObserver(new ActivityEventHandler(this, 6), RxFunctions.errorAction, RxFunctions.emptyAction);
            firstLoadSignal.subscribe(firstLoadObserver);
            disposables.add(firstLoadObserver);

            CallbackObserver secondLoadObserver = new CallbackObserver(new ActivityEventHandler(this, 7), RxFunctions.errorAction, RxFunctions.emptyAction);
            secondLoadSignal.subscribe(secondLoadObserver);
            disposables.add(secondLoadObserver);

            CallbackObserver thirdLoadObserver = new CallbackObserver(new ActivityEventHandler(this, 8), RxFunctions.errorAction, RxFunctions.emptyAction);
            thirdLoadSignal.subscribe(thirdLoadObserver);
            disposables.add(thirdLoadObserver);

            Observable2 displayStream = PriorityKeys.displayEvents
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread());
            CallbackObserver displayObserver = new CallbackObserver(new ActivityEventHandler(this, 9), RxFunctions.errorAction, RxFunctions.emptyAction);
            displayStream.subscribe(displayObserver);
            disposables.add(displayObserver);

            Observable2 dataStream = PriorityKeys.dataEvents
                    .subscribeOn(AndroidSchedulers.mainThread());
            CallbackObserver dataObserver = new CallbackObserver(new ActivityEventHandler(this, 10), RxFunctions.errorAction, RxFunctions.emptyAction);
            dataStream.subscribe(dataObserver);
            disposables.add(dataObserver);

            Observable2 actionStream = PriorityKeys.actionEvents
                    .subscribeOn(AndroidSchedulers.mainThread());
            CallbackObserver actionObserver = new CallbackObserver(new ActivityEventHandler(this, 11), RxFunctions.errorAction, RxFunctions.emptyAction);
            actionStream.subscribe(actionObserver);
            disposables.add(actionObserver);

            Observable2 noticeStream = PriorityKeys.noticeEvents
                    .subscribeOn(AndroidSchedulers.mainThread());
            CallbackObserver noticeObserver = new CallbackObserver(new ActivityEventHandler(this, 12), RxFunctions.errorAction, RxFunctions.emptyAction);
            noticeStream.subscribe(noticeObserver);
            disposables.add(noticeObserver);

            Observable2 statusStream = PriorityKeys.statusEvents
                    .subscribeOn(AndroidSchedulers.mainThread());
            CallbackObserver statusObserver = new CallbackObserver(new ActivityEventHandler(this, 13), RxFunctions.errorAction, RxFunctions.emptyAction);
            statusStream.subscribe(statusObserver);
            disposables.add(statusObserver);

            CallbackObserver fourthLoadObserver = new CallbackObserver(new ActivityEventHandler(this, 1), RxFunctions.errorAction, RxFunctions.emptyAction);
            fourthLoadSignal.subscribe(fourthLoadObserver);
            disposables.add(fourthLoadObserver);

            // Reuses the existing fragment after recreation instead of adding a duplicate under
            // the same tag.
            e manager = (e) fragmentManager;
            int containerId = R.id.fragment;
            String fragmentTag = MyWeatherObservationFragment.class.getCanonicalName();
            FragmentTransactionRecord transaction = new FragmentTransactionRecord(manager);
            // Hide the registered fragments other than the first one
            for (int i = 0; i < fragmentClassNames.length; i++) {
                if (i != 0) {
                    b otherFragment = manager.F(fragmentClassNames[i]);
                    if (otherFragment != null) {
                        transaction.hide(otherFragment);
                    }
                }
            }
            b fragment = manager.F(fragmentTag);
            if (fragment != null && MyWeatherObservationFragment.class.isAssignableFrom(fragment.getClass())) {
                // The fragment is shown and committed only when N() is true; otherwise no
                // transaction is committed.
                if (fragment.N()) {
                    transaction.show(fragment);
                    transaction.commit();
                }
            } else {
                fragment = b.L(this, MyWeatherObservationFragment.class.getCanonicalName());
                transaction.add(containerId, fragment, fragmentTag, 1);
                transaction.commit();
            }
            MyWeatherObservationFragment.class.cast(fragment);
            return;
        }
        Logger4.fail("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The marker only lasts for the current day, so the first resume on a new day forces a
        // fresh session check.
        if (!DateUtils.isToday(userPreferences.preferences.getLong("cwos_session_check_marker"))) {
            userPreferences.setSessionCheckMarker(0L);
        }
        resumeDisposables.add(new ObservableCreator(new ActivityEventHandler(this, 0), 2).observeOn(IoScheduler.io).subscribe());
    }
}
