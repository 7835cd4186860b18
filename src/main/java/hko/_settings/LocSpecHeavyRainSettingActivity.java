package hko._settings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.LocalizedStrings;

import base.BaseSettingActivity;

import functions.RxFunctions;

import heavyrain.HeavyRainAgreementHelper;
import heavyrain.HeavyRainSettingFragment;

import hk.SubscriptionFactory;

import hko.CalleVo_v1_0.R;
import hko.push.service.WarningSubscribeWorker;

import observers.ConsumerObserver;

import preferences.AppPreferences;

import reactive.Flow;

import schedulers.SchedulerProvider;

/**
 * Settings screen for the location specific heavy rain warning switch.
 */
public final class LocSpecHeavyRainSettingActivity extends BaseSettingActivity {
    public static final SubscriptionFactory subscriptionFactory = new SubscriptionFactory();
    public HeavyRainSettingFragment settingFragment;
    public LocalizedStrings stringProvider;
    public AppPreferences appSettings;

    public LocSpecHeavyRainSettingActivity() {
        super(0);
    }

    /**
     * Returns false without saving while the agreement still has to be shown, so the switch stays
     * unchanged until it is accepted.
     */
    @Override
    public final boolean onSwitchChanged(boolean isChecked) {
        if (HeavyRainAgreementHelper.showAgreementIfNeeded(this, appSettings, stringProvider, isChecked)) {
            return false;
        }

        // The preference is written before the subscription refresh so the worker reads the new
        // value.
        appSettings.prefs.putBoolean("warning_notification.HRA", isChecked);
        settingFragment.setSwitchState(isChecked);

        WarningSubscribeWorker.refresh(this);

        return true;
    }

    /**
     * Both the toolbar switch and the fragment are set from the stored preference, keeping them in
     * step.
     */
    @Override
    public final void refreshSwitch() {
        settingSwitch.setChecked(appSettings.isHeavyRainEnabled());
        settingFragment.setSwitchState(appSettings.isHeavyRainEnabled());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.base_fragment_container);
        title = stringProvider.getString("warningsetting_locspc_hra_title_");

        // Reuse the existing fragment or create a new one
        FragmentManager manager = getSupportFragmentManager();
        // After recreation the fragment manager may already hold the fragment; reusing it keeps
        // its state.
        Fragment fragment = manager.findFragmentById(R.id.fragment);
        if (fragment instanceof HeavyRainSettingFragment) {
            settingFragment = (HeavyRainSettingFragment) fragment;
        } else {
            settingFragment = new HeavyRainSettingFragment();
        }
        final boolean isCurrentlyEnabled = appSettings.isHeavyRainEnabled();
        manager.beginTransaction()
                .replace(R.id.fragment, settingFragment, null)
                .commit();

        // Shown for the stored state on entry, independent of any switch change.
        HeavyRainAgreementHelper.showAgreementIfNeeded(this, appSettings, stringProvider, isCurrentlyEnabled);

        // Any update on this flow re-reads the preference; the observer is added to disposables so
        // it is released with the activity.
        Flow flow = subscriptionFactory.createFlow(SchedulerProvider.getIoScheduler());
        ConsumerObserver observer = new ConsumerObserver(result -> refreshSwitch(), RxFunctions.ERROR_HANDLER);
        flow.subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
