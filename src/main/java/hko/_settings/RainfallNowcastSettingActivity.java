/*
 * Settings screen for rainfall nowcast notifications, with a NowcastSettingFragment of detail
 * options. Turning the switch on first requires a recorded privacy agreement and then the
 * RainfallNowcastPreference dialog check; only after both does it save the flag, refresh nowcast
 * through NowcastLogic and enable or disable the fragment's options. Agreement given in the
 * privacy dialog reaches this screen through PreferenceViewModel and is replayed through
 * onSwitchChanged. The static switchRefreshSubject lets other code make open instances re-read the
 * saved flag.
 */
package hko._settings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import hko.CalleVo_v1_0.R;
import hko._settings.preference.PreferenceViewModel;
import hko._settings.preference.rainfallnowcast.NowcastSettingFragment;
import hko._settings.preference.rainfallnowcast.RainfallNowcastPreference;
import hko.nowcast.service.NowcastLogic;
import hko.settings.messaging.PrivacyDialogFragment;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public final class RainfallNowcastSettingActivity extends SwitchSettingActivity {
    public static final PublishSubject<Object> switchRefreshSubject = PublishSubject.create();
    public NowcastSettingFragment settingFragment;

    @Override
    public final boolean onSwitchChanged(boolean isChecked) {
        // An agreement number of zero or less means the privacy terms were not accepted, so the
        // dialog is shown and the switch change is rejected; turning the switch off skips this
        // check.
        if (isChecked && preferenceControl.getRainfallNowcastNotificationAgreementNumber() <= 0) {
            PrivacyDialogFragment.show(this, PrivacyDialogFragment.NOWCAST_ACTIVITY_CODE);
            return false;
        }

        // A dialog check that returns true also rejects the change, before anything is saved.
        if (RainfallNowcastPreference.shouldPopUpDialog(this, preferenceControl, localResReader, isChecked)) {
            return false;
        }

        preferenceControl.setRainfallNowcastNotificationOn(isChecked);
        // Run after the flag is saved so NowcastLogic sees the new value.
        NowcastLogic.refreshNowcast(this, preferenceControl);
        settingFragment.setAllPreferenceEnable(isChecked);

        return true;
    }

    @Override
    public final void refreshSwitch() {
        settingSwitch.setChecked(preferenceControl.isRainfallNowcastNotificationOn());
        settingFragment.setAllPreferenceEnable(preferenceControl.isRainfallNowcastNotificationOn());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.base_fragment_container);
        pageName = localResReader.getResString("rainfall_lightning_nowcast_title_");

        // Reuse the existing fragment or create a new one
        FragmentManager manager = getSupportFragmentManager();
        // After recreation the fragment manager may already hold the fragment, so it is reused
        // rather than duplicated.
        Fragment fragment = manager.findFragmentById(R.id.fragment);
        if (fragment instanceof NowcastSettingFragment) {
            settingFragment = (NowcastSettingFragment) fragment;
        } else {
            settingFragment = new NowcastSettingFragment();
        }

        // An agreement accepted in the privacy dialog turns the switch on through the same checks;
        // the observer is tied to this activity's lifecycle.
        new ViewModelProvider(this).get(PreferenceViewModel.class)
                .getOnNowcastActivityCheckBoxChanged()
                .observe(this, isOn -> {
                    if (isOn != null) {
                        // The switch shows the outcome of onSwitchChanged, so a change rejected by
                        // either check leaves it unchecked.
                        setSwitchChecked(onSwitchChanged(isOn));
                    }
                });

        final boolean isCurrentlyEnabled = preferenceControl.isRainfallNowcastNotificationOn();
        manager.beginTransaction()
                .replace(R.id.fragment, settingFragment, null)
                .commit();

        // Called with the saved state only for any dialog it shows; its return value is ignored
        // here.
        RainfallNowcastPreference.shouldPopUpDialog(this, preferenceControl, localResReader, isCurrentlyEnabled);

        // Kept in onCreateDisposable so the subscription is tracked together with the activity's
        // other onCreate disposables.
        onCreateDisposable.add(switchRefreshSubject.subscribeOn(Schedulers.io()).subscribe(result -> refreshSwitch()));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
