/*
 * Builds the notification settings screen: onCreatePreferences inflates it from XML, seeds each
 * entry from AppPreferences and its providerSettings store, and attaches a
 * NotificationPrefListener whose number, from 0 to 12, differs at every use in the class. Sound,
 * vibration, ringtone and do-not-disturb entries get the negated
 * NotificationHelper2.supportsChannels flag through z, while the customize entry gets it
 * unchanged. Stored nowcast interval and distance are turned into seekbar positions. onViewCreated
 * then observes three SettingsEvents states and subscribes to companionHelper's stream on the main
 * thread, keeping the subscription in disposables.
 */
package unnamed;

import android.content.Context;
import android.media.Ringtone;
import android.os.Bundle;
import android.view.View;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import hk.gov.nordatia.android.maps.model.LatLng;

import hko.CalleVo_v1_0.R;
import hko.settings.preference.PositionAccuracySeekbarPreference;
import hko.settings.preference.UpdateFreqSeekbarPreference;

public final class SettingsFragment extends BasePreferenceFragment {
    /**
     * Static, so it is shared by every instance; its stream is subscribed in onViewCreated.
     */
    public static final Logger2 companionHelper = new Logger2();

    public final ResultLauncher requestPermissionLauncher;
    public Preference ringtonePreference;
    public SwitchPreferenceCompat warningsPreference;
    public Preference warningMessageTypePreference;
    public ListPreference wtsDisplayPreference;
    public SwitchPreferenceCompat nowcastPreference;
    public ListPreference nowcastDisplayPreference;
    public UpdateFreqSeekbarPreference nowcastFrequencyPreference;
    public PositionAccuracySeekbarPreference nowcastAccuracyPreference;

    public SettingsFragment() {
        super(2);
        ResultContract contract = new ResultContract(2);
        // Obtained in the constructor with listener number 7 and a ResultContract built with 2, so
        // the launcher exists before any view callback runs.
        this.requestPermissionLauncher = (ResultLauncher) m0(new NotificationPrefListener(this, 7), contract);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each of the three observers is bound to I() and carries its own number, 0, 1 or 2.
        SettingsEvents.notificationState.observe(I(), new SettingsStateObserver(this, 0));
        SettingsEvents.warningState.observe(I(), new SettingsStateObserver(this, 1));
        SettingsEvents.nowcastState.observe(I(), new SettingsStateObserver(this, 2));

        DisposableSet disposables = this.disposables;
        // Subscribing and observing both use the main-thread scheduler, so the listener 6 callback
        // runs on the UI thread.
        EventStream stream = companionHelper.subscribeOn(UiSchedulers.mainThread()).observeOn(UiSchedulers.mainThread());
        CallbackObserver observer = new CallbackObserver(new NotificationPrefListener(this, 6), RxFunctions.defaultErrorHandler, RxFunctions.emptyAction);

        stream.subscribe(observer);
        // Kept in the fragment's disposables set rather than disposed here.
        disposables.add(observer);
    }

    @Override
    public final void onCreatePreferences(String rootKey) {
        this.setPreferencesFromResource(R.xml.app_settings_notification, rootKey);

        // findPreference gives null for a key absent from the XML, and the cast passes null
        // through, so each block below checks for null first.
        SwitchPreferenceCompat soundPref = (SwitchPreferenceCompat) this.findPreference("pref_notification_sound");
        if (soundPref != null) {
            soundPref.z(!NotificationHelper2.supportsChannels);
            soundPref.C(AppPreferences.isSoundEnabled());
            soundPref.i = new NotificationPrefListener(this, 8);
        }

        SwitchPreferenceCompat vibratePref = (SwitchPreferenceCompat) this.findPreference("pref_notification_vibration");
        if (vibratePref != null) {
            vibratePref.z(!NotificationHelper2.supportsChannels);
            vibratePref.C(AppPreferences.isVibrationEnabled());
            vibratePref.i = new NotificationPrefListener(this, 10);
        }

        Context context;
        Preference pref4;

        pref4 = this.findPreference("pref_notification_ringtone");
        this.ringtonePreference = pref4;

        if (pref4 != null) {
            pref4.z(!NotificationHelper2.supportsChannels);
            context = this.context;
            String uri = AppPreferences.getRingtoneUri();
            String ringtoneTitle = "";
            Ringtone ringtone;

            // Any exception from the lookup or the title call is swallowed, and a null ringtone
            // also leaves the title empty, so x then gets the empty string.
            try {
                ringtone = RxFunctions.getRingtone(context, uri);
                ringtoneTitle = ringtone != null ? ringtone.getTitle(context) : "";
            } catch (Exception exception) {
            }

            pref4.x(ringtoneTitle);
            // Ringtone, do-not-disturb, customize and warning-type entries take their listener
            // through j, while the switches and lists use i.
            pref4.j = new NotificationPrefListener(this, 11);
        }

        pref4 = this.findPreference("pref_notification_dnd");
        if (pref4 != null) {
            pref4.z(!NotificationHelper2.supportsChannels);
            pref4.j = new NotificationPrefListener(this, 12);
        }

        pref4 = this.findPreference("pref_customize_notification");
        if (pref4 != null) {
            // Gets supportsChannels un-negated, the opposite value from the four entries above.
            pref4.z(NotificationHelper2.supportsChannels);
            pref4.j = new NotificationPrefListener(this, 0);
        }

        pref4 = this.findPreference("pref_warnings");
        this.warningsPreference = (SwitchPreferenceCompat) pref4;
        SwitchPreferenceCompat warningsPref = this.warningsPreference;
        if (warningsPref != null) {
            warningsPref.i = new NotificationPrefListener(this, 1);
        }

        pref4 = this.findPreference("pref_warnings_select_message_type");
        this.warningMessageTypePreference = pref4;
        Preference warningTypePref = this.warningMessageTypePreference;
        if (warningTypePref != null) {
            // The title comes from IntroAboutFragment's localized lookup rather than from a string
            // resource.
            warningTypePref.y(IntroAboutFragment.getLocalizedString("setting_select_warning_type_title_"));
            warningTypePref.j = new NotificationPrefListener(this, 2);
        }

        pref4 = this.findPreference("pref_wts_display");
        this.wtsDisplayPreference = (ListPreference) pref4;
        ListPreference wtsPref = this.wtsDisplayPreference;

        if (wtsPref != null) {
            wtsPref.S = this.getString(R.string.app_settings_notification_wts_display);
            // Labels and values are in matching order: the first label pairs with show_all, the
            // second with show_last_one.
            String[] entries = new String[] {this.getString(R.string.app_settings_notification_option_show_all), this.getString(R.string.app_settings_notification_option_show_last_one)};

            wtsPref.E(entries);
            String[] entryValues = new String[] {"show_all", "show_last_one"};

            wtsPref.Z = entryValues;
            // This cancel label comes from the localized lookup, while the nowcast list below
            // takes it from R.string.base_cancel.
            wtsPref.W = IntroAboutFragment.getLocalizedString("setting_cancel_button_");

            // Falls back to show_last_one when no mode is stored; the value read back through D is
            // then passed to x.
            String wtsValue = AppPreferences.providerSettings.getString("warning_notification.wts_notify_mode", "show_last_one");

            wtsPref.F(wtsValue);
            wtsPref.x(wtsPref.D());
            wtsPref.i = new NotificationPrefListener(this, 3);
        }

        pref4 = this.findPreference("pref_lhra");
        if (pref4 != null) {
            SwitchPreferenceCompat ahppPref = (SwitchPreferenceCompat) pref4;
            ProviderSettings provider = AppPreferences.providerSettings;
            // The newer warning_notification.HRA key wins when it is stored; otherwise the older
            // nowcast_hra_noti_key is used, and with neither key the value is true.
            boolean initialValue = provider.getBoolean("warning_notification.HRA", provider.getBoolean("nowcast_hra_noti_key", true));

            ahppPref.C(initialValue);
            ahppPref.i = new NotificationPrefListener(this, 4);
        }

        pref4 = this.findPreference("pref_nowcast");
        this.nowcastPreference = (SwitchPreferenceCompat) pref4;

        pref4 = this.findPreference("pref_nowcast_frequency");
        this.nowcastFrequencyPreference = (UpdateFreqSeekbarPreference) pref4;

        pref4 = this.findPreference("pref_nowcast_accuracy");
        this.nowcastAccuracyPreference = (PositionAccuracySeekbarPreference) pref4;

        pref4 = this.nowcastPreference;
        if (pref4 != null) {
            pref4.i = new NotificationPrefListener(this, 5);
        }

        Preference pref5 = this.findPreference("pref_nowcast_display");
        this.nowcastDisplayPreference = (ListPreference) pref5;
        ListPreference nowcastPref = this.nowcastDisplayPreference;
        if (nowcastPref != null) {
            nowcastPref.S = this.getString(R.string.app_settings_notification_display);
            nowcastPref.E(new String[] {this.getString(R.string.app_settings_notification_option_show_all), this.getString(R.string.app_settings_notification_option_show_last_one)});
            nowcastPref.Z = new String[] {"show_all", "show_last_one"};
            nowcastPref.W = this.E().getString(R.string.base_cancel);
            // Defaults to show_last_one, like the warning list, but reads
            // rainfall_nowcast.notify_mode.
            nowcastPref.F(AppPreferences.providerSettings.getString("rainfall_nowcast.notify_mode", "show_last_one"));
            nowcastPref.x(nowcastPref.D());
            nowcastPref.i = new NotificationPrefListener(this, 9);
        }

        UpdateFreqSeekbarPreference freqPref = this.nowcastFrequencyPreference;
        if (freqPref != null) {
            // 3 is the largest position the interval mapping below can produce; h is called after
            // each field change.
            freqPref.U = 3;
            freqPref.h();
            UpdateFreqSeekbarPreference updateFreqSeekbarPreference1 = this.nowcastFrequencyPreference;
            int interval = AppPreferences.providerSettings.getInt(30, "rainfall_nowcast.report_interval");
            LatLng defaultPosition = MapDefaults.defaultPosition;
            // Worked mapping: 60 gives 2, 90 gives 1, 120 gives 0, and any other value, 30
            // included, gives 3.
            int progress;

            // map the stored report interval to a seekbar position
            if (interval != 60) {
                if (interval != 90) {
                    if (interval != 120) {
                        progress = 3;
                    } else {
                        progress = 0;
                    }
                } else {
                    progress = 1;
                }
            } else {
                progress = 2;
            }

            updateFreqSeekbarPreference1.S = progress;
            freqPref.h();

            UpdateFreqSeekbarPreference updateFreqSeekbarPreference2 = this.nowcastFrequencyPreference;
            // The frequency bar gets RainfallSeekBarListener 0 and the accuracy bar below gets 1.
            updateFreqSeekbarPreference2.T = new RainfallSeekBarListener(this, 0);
            updateFreqSeekbarPreference2.h();
        }

        PositionAccuracySeekbarPreference accuracyPref = this.nowcastAccuracyPreference;
        if (accuracyPref != null) {
            // 4 is the largest position the distance mapping below can produce.
            accuracyPref.U = 4;
            accuracyPref.h();
            PositionAccuracySeekbarPreference positionAccuracySeekbarPreference1 = this.nowcastAccuracyPreference;
            int distance = AppPreferences.providerSettings.getInt(0, "rainfall_nowcast.check_distance");
            LatLng defaultPosition = MapDefaults.defaultPosition;
            // Starts at 4, which only distance 1 keeps; 2 gives 3, 5 gives 2, 10 gives 1, and any
            // other value, 0 included, gives 0.
            int progress = 4;

            // map the stored check distance to a seekbar position
            if (distance != 1) {
                progress = 3;
                // A distance of 2 skips this branch and keeps the 3 set just above.
                if (distance != 2) {
                    if (distance != 5) {
                        if (distance == 10) {
                            progress = 1;
                        } else {
                            progress = 0;
                        }
                    } else {
                        progress = 2;
                    }
                }
            }

            positionAccuracySeekbarPreference1.S = progress;
            accuracyPref.h();

            PositionAccuracySeekbarPreference positionAccuracySeekbarPreference2 = this.nowcastAccuracyPreference;
            positionAccuracySeekbarPreference2.T = new RainfallSeekBarListener(this, 1);
            positionAccuracySeekbarPreference2.h();
        }

    }
}
