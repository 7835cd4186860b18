package hko._settings;

import alarm.AlarmScheduler;

import android.os.Bundle;

import base.BaseSettingActivity;

import functions.RxFunctions;

import hk.SubscriptionFactory;

import hko.CalleVo_v1_0.R;
import hko.notification.WarningPollingWorker;
import hko.push.service.WarningSubscribeWorker;

import network.NetworkStatus;

import notificationsettings.NotificationSettingFragment;

import observers.ConsumerObserver;

import preferences.AppPreferences;

import reactive.Flow;

import schedulers.SchedulerProvider;

/**
 * Settings screen for the master warning notification switch.
 */
public final class NotificationSettingActivity extends BaseSettingActivity {
    public static final SubscriptionFactory subscriptionFactory = new SubscriptionFactory();
    public NotificationSettingFragment settingFragment;

    public NotificationSettingActivity() {
        super(1);
    }

    @Override
    public final boolean onSwitchChanged(boolean isChecked) {
        AppPreferences appSettings = this.preferences;
        appSettings.prefs.putBoolean("warning_notification.alarm_started", isChecked);

        WarningSubscribeWorker.refresh(this);

        // Polling is scheduled only when switched on without a network; otherwise it is cancelled
        // and the subscription refresh alone applies.
        if (!NetworkStatus.isNetworkAvailable() && isChecked) {
            WarningPollingWorker.schedule(this, appSettings, false);
        } else {
            WarningPollingWorker.cancelWork(this);
        }

        // Uses the stored value instead of isChecked so the fragment shows what was actually
        // saved.
        settingFragment.setSwitchState(this.preferences.isAlarmStarted());

        return true;
    }

    @Override
    public final void refreshSwitch() {
        settingSwitch.setChecked(preferences.isAlarmStarted());
        settingFragment.setSwitchState(preferences.isAlarmStarted());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.setting_layout);
        title = localizedStrings.getString("setting_notification_title_");

        // A new fragment is always created here, replacing any one restored after recreation.
        settingFragment = new NotificationSettingFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment, settingFragment, null)
                .commit();

        // Runs once per creation, before the flow subscription starts refreshing the switch.
        AlarmScheduler.initialize(this, localizedStrings, preferences);

        Flow flow = subscriptionFactory.createFlow(SchedulerProvider.getIoScheduler());
        ConsumerObserver observer = new ConsumerObserver(result -> refreshSwitch(), RxFunctions.ERROR_HANDLER);
        flow.subscribe(observer);
        disposables.add(observer);
    }
}
