/*
 * Settings screen for location-specific heavy rain alerts, built on SwitchSettingActivity with a
 * main switch and a LocSpecHeavyRainSettingFragment of detail options. Changing the switch runs
 * the dialog check, then saves the subscription flag, enables or disables the fragment's options
 * and queues a WarningSubscribeWorker job. Other code can emit on the static switchRefreshSubject
 * to make open instances re-read the saved flag and update the switch and fragment.
 */
package hko._settings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import hko.CalleVo_v1_0.R;
import hko._settings.preference.heavy_rain.LocSpecHeavyRainPreference;
import hko._settings.preference.heavy_rain.LocSpecHeavyRainSettingFragment;
import hko.push.service.WarningSubscribeWorker;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public final class LocSpecHeavyRainSettingActivity extends SwitchSettingActivity {
    /**
     * Static and shared by every instance; each onCreate subscribes, and every emission calls
     * refreshSwitch.
     */
    public static final PublishSubject<Object> switchRefreshSubject = PublishSubject.create();
    public LocSpecHeavyRainSettingFragment settingFragment;

    /**
     * Returning false leaves the preference, the fragment and the subscription untouched when
     * shouldPopUpDialog returns true for the requested state.
     */
    @Override
    public final boolean onSwitchChanged(boolean isChecked) {
        if (LocSpecHeavyRainPreference.shouldPopUpDialog(this, preferenceControl, localResReader, isChecked)) {
            return false;
        }

        preferenceControl.setSubscribeLocspcHRA(isChecked);
        settingFragment.setAllPreferenceEnable(isChecked);

        // Queued on both on and off so the remote subscription follows the flag just saved.
        WarningSubscribeWorker.enqueueSubscribe(this);

        return true;
    }

    @Override
    public final void refreshSwitch() {
        settingSwitch.setChecked(preferenceControl.isSubscribeLocspcHRA());
        settingFragment.setAllPreferenceEnable(preferenceControl.isSubscribeLocspcHRA());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.base_fragment_container);
        pageName = localResReader.getResString("warningsetting_locspc_hra_title_");

        // Reuse the existing fragment or create a new one
        FragmentManager manager = getSupportFragmentManager();
        // After recreation the fragment manager may already hold the fragment, so it is reused
        // rather than duplicated.
        Fragment fragment = manager.findFragmentById(R.id.fragment);
        if (fragment instanceof LocSpecHeavyRainSettingFragment) {
            settingFragment = (LocSpecHeavyRainSettingFragment) fragment;
        } else {
            settingFragment = new LocSpecHeavyRainSettingFragment();
        }
        final boolean isCurrentlyEnabled = preferenceControl.isSubscribeLocspcHRA();
        manager.beginTransaction()
                .replace(R.id.fragment, settingFragment, null)
                .commit();

        // Called with the saved state only for any dialog it shows; its return value is ignored
        // here.
        LocSpecHeavyRainPreference.shouldPopUpDialog(this, preferenceControl, localResReader, isCurrentlyEnabled);

        // Kept in onCreateDisposable so the subscription is tracked together with the activity's
        // other onCreate disposables.
        onCreateDisposable.add(switchRefreshSubject.subscribeOn(Schedulers.io()).subscribe(result -> refreshSwitch()));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
