/*
 * Settings screen for the main warning notification switch, with a NotificationSettingFragment of
 * detail options. Turning the switch saves the flag, queues a WarningSubscribeWorker job, and
 * schedules or cancels WarningPollingWorker according to network state. The static
 * switchRefreshSubject lets other code make open instances re-read the saved flag.
 */
package hko._settings;

import alarm.AlarmScheduler;

import android.os.Bundle;

import hko.CalleVo_v1_0.R;
import hko._settings.preference.notification.NotificationSettingFragment;
import hko.notification.WarningPollingWorker;
import hko.push.service.WarningSubscribeWorker;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import network.NetworkStatus;

public final class NotificationSettingActivity extends SwitchSettingActivity {
    public static final PublishSubject<Object> switchRefreshSubject = PublishSubject.create();
    public NotificationSettingFragment settingFragment;

    @Override
    public final boolean onSwitchChanged(boolean isChecked) {
        preferenceControl.setWarningNotificationOn(isChecked);

        WarningSubscribeWorker.enqueueSubscribe(this);

        // Polling is scheduled only when notifications are on and no network is available; in
        // every other case any polling work is cancelled.
        if (!NetworkStatus.isNetworkAvailable() && isChecked) {
            WarningPollingWorker.schedule(this, preferenceControl, false);
        } else {
            WarningPollingWorker.cancelWork(this);
        }

        // The fragment state is read back from the preference just written rather than taken from
        // isChecked.
        settingFragment.setAllPreferenceEnable(preferenceControl.isWarningNotificationOn());

        return true;
    }

    @Override
    public final void refreshSwitch() {
        settingSwitch.setChecked(preferenceControl.isWarningNotificationOn());
        settingFragment.setAllPreferenceEnable(preferenceControl.isWarningNotificationOn());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.setting_layout);
        pageName = localResReader.getResString("setting_notification_title_");

        // A new fragment is created on every onCreate and replaces whatever the container held.
        settingFragment = new NotificationSettingFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment, settingFragment, null)
                .commit();

        // AlarmScheduler is initialised each time this screen is created.
        AlarmScheduler.initialize(this, localResReader, preferenceControl);

        onCreateDisposable.add(switchRefreshSubject.subscribeOn(Schedulers.io()).subscribe(result -> refreshSwitch()));
    }
}
