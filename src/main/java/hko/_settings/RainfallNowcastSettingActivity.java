package hko._settings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.LocalizedStrings;

import base.BaseSettingActivity;
import base.NowcastConsumer;

import dialogs.AgreementDialog;

import functions.RxFunctions;

import hk.SubscriptionFactory;

import hko.CalleVo_v1_0.R;

import nowcast.NowcastAgreementHelper;
import nowcast.NowcastSettingFragment;

import observers.ConsumerObserver;

import preferences.AppPreferences;

import reactive.Flow;

import schedulers.SchedulerProvider;

import services.NowcastService;

import viewmodels.NowcastViewModel;

/**
 * Settings screen for the rainfall nowcast service switch.
 */
public final class RainfallNowcastSettingActivity extends BaseSettingActivity {
    public static final SubscriptionFactory subscriptionFactory = new SubscriptionFactory();
    public NowcastSettingFragment settingFragment;
    public LocalizedStrings stringProvider;
    public AppPreferences appSettings;

    public RainfallNowcastSettingActivity() {
        super(2);
    }

    @Override
    public final boolean onSwitchChanged(boolean isChecked) {
        // Turning on with no recorded agreement number (0 or below) opens the agreement dialog
        // instead and leaves the switch off.
        if (isChecked && appSettings.prefs.getInt(0, "rainfall_nowcast.agreement_number") <= 0) {
            AgreementDialog.show(this, 1);
            return false;
        }

        // A second agreement check; returning false keeps the switch from changing.
        if (NowcastAgreementHelper.showAgreementIfNeeded(this, appSettings, stringProvider, isChecked)) {
            return false;
        }

        // The flag is saved before the service starts so start sees the new setting.
        appSettings.prefs.putBoolean("rainfall_nowcast.service_started", isChecked);
        NowcastService.start(this, appSettings);
        settingFragment.setSwitchState(isChecked);

        return true;
    }

    @Override
    public final void refreshSwitch() {
        settingSwitch.setChecked(appSettings.isNowcastEnabled());
        settingFragment.setSwitchState(appSettings.isNowcastEnabled());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.base_fragment_container);
        title = stringProvider.getString("rainfall_lightning_nowcast_title_");

        // Reuse the existing fragment or create a new one
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = manager.findFragmentById(R.id.fragment);
        if (fragment instanceof NowcastSettingFragment) {
            settingFragment = (NowcastSettingFragment) fragment;
        } else {
            settingFragment = new NowcastSettingFragment();
        }

        // Nowcast status changes are handled by a NowcastConsumer tied to this activity's
        // lifecycle.
        new ViewModelProvider(this).get(NowcastViewModel.class)
                .statusLiveData
                .observe(this, new NowcastConsumer(this));

        final boolean isCurrentlyEnabled = appSettings.isNowcastEnabled();
        manager.beginTransaction()
                .replace(R.id.fragment, settingFragment, null)
                .commit();

        NowcastAgreementHelper.showAgreementIfNeeded(this, appSettings, stringProvider, isCurrentlyEnabled);

        Flow flow = subscriptionFactory.createFlow(SchedulerProvider.getIoScheduler());
        // Flow results also go through a NowcastConsumer, not just a switch refresh.
        ConsumerObserver observer = new ConsumerObserver(new NowcastConsumer(this), RxFunctions.ERROR_HANDLER);
        flow.subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
