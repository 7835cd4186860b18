/*
 * Keeps the login state of the weather observation feature in preferences. Two methods build
 * background streams that check login status or log a normal user in; each subscribes and observes
 * on the IO scheduler and maps results through a callback holding this repository. The other
 * methods write or reset preference keys through the SettingsStore read back from the
 * MultiDelegate built in the constructor. saveLoginHistory prunes the stored history to the newest
 * entry per user code within the last 24 hours.
 */
package unnamed;

import android.content.Context;

import hko.my_weather_observation.common.model.Login;
import hko.my_weather_observation.common.model.LoginList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public abstract class LoginRepository {

    public final SettingsStore preferences;
    public final ResourceHelper scheduler;
    /**
     * Later methods read its target back and cast it to SettingsStore.
     */
    public final MultiDelegate store;

    public LoginRepository(Context context,
                           SettingsStore preferences,
                           ResourceHelper scheduler) {
        this.preferences = preferences;
        this.scheduler = scheduler;
        this.store = new MultiDelegate(preferences);
    }

    public final MappedObservable loadLoginStatus(final HttpClientHelper client) {
        Observable3 upstream = new SingleCreator(new BackgroundTask(1, this, client), 2);
        WorkScheduler ioScheduler = SchedulerPool.io;
        // Subscription and observation share the same IO scheduler, so the mapper also runs there.
        var observeStream = upstream.subscribeOn(ioScheduler).observeOn(ioScheduler);
        ChoreographerCallback mapper = new ChoreographerCallback(this, 2);
        return new MappedObservable(observeStream, mapper, 0);
    }

    public final MappedObservable loginNormalUser(final String userCode,
                                                  final String token,
                                                  final boolean isPrefillCodeChecked) {
        Observable3 upstream = new SingleCreator(new MultiTaskSupplier(userCode, token, this, 0), 1);
        WorkScheduler ioScheduler = SchedulerPool.io;
        var observeStream = upstream.subscribeOn(ioScheduler).observeOn(ioScheduler);
        // The mapper receives the credentials and prefill flag, so it can act on them once the
        // result arrives.
        LoginResultCallback mapper = new LoginResultCallback(this, userCode, token, isPrefillCodeChecked);
        return new MappedObservable(observeStream, mapper, 1);
    }

    public final void saveNormalUserLogin(String userCode,
                                          String token,
                                          boolean isPrefillCodeChecked) {
        SettingsStore settings = (SettingsStore) store.target;
        settings.prefs.putString("my_weather_observation_normal_user_code", userCode);
        PreferenceHelper prefs = settings.prefs;
        prefs.putString("my_weather_observation_normal_user_token", token);
        prefs.putBoolean("my_weather_observation_normal_user_prefill_code", isPrefillCodeChecked);
        prefs.putBoolean("my_weather_observation_is_normal_login", true);
        // Both check markers go back to zero whenever a new login is stored.
        settings.setLastCheckTime(0L);
        prefs.putLong("cwos_fb_group_check_marker", 0L);
    }

    public final void clearLogin() {
        SettingsStore settings = (SettingsStore) store.target;
        settings.prefs.putBoolean("my_weather_observation_is_normal_login", false);
        PreferenceHelper prefs = settings.prefs;
        prefs.putString("my_weather_observation_normal_user_token", "");
        // The flag defaults to true, so the user code is kept unless prefill was explicitly turned
        // off.
        if (!prefs.getBoolean("my_weather_observation_normal_user_prefill_code", true)) {
            prefs.putString("my_weather_observation_normal_user_code", "");
        }
        settings.setCwosReportNumber("");
        prefs.putBoolean("my_weather_observation_is_cwos_member", false);
        prefs.putBoolean("my_weather_observation_is_met_talent", false);
        // This putInt takes the value before the key.
        prefs.putInt(0, "my_weather_observation.info_coll_stmt_version_number");
        prefs.putInt(0, "my_weather_observation.facebook_version_number");
        settings.setLastCheckTime(0L);
        prefs.putLong("cwos_fb_group_check_marker", 0L);
        prefs.putBoolean("my_weather_observation.is_emergency_notice_show", true);
    }

    public final void saveLoginHistory(Login login) {
        SettingsStore settings = (SettingsStore) store.target;
        // Any failure in parsing, pruning or writing is swallowed, leaving the stored history as
        // it was if the write had not happened yet.
        try {
            PreferenceHelper prefs = settings.prefs;
            LoginList history = LoginList.getInstance(prefs.getString("my_weather_observation_login_history", ""));
            ArrayList<Login> newList = new ArrayList<>();
            // A null login still prunes and re-saves the existing history.
            if (login != null) {
                history.add(login);
            }

            // only logins from the last 24 hours are kept
            Calendar limitInstant = Calendar.getInstance();
            // Field 11 is Calendar.HOUR_OF_DAY, so this moves the limit back 24 hours.
            limitInstant.add(11, -24);

            List<Login> list0 = history.getList();
            ArrayList<Login> listDup = new ArrayList<>();
            HashSet<String> visited = new HashSet<>();
            // New logins are appended, so reversing puts the newest first and the set keeps the
            // latest entry for each code.
            Collections.reverse(list0);

            // keep the latest entry of each user code
            for (Login item : list0) {
                if (visited.add(item.getUserCode())) {
                    listDup.add(item);
                }
            }

            // Restores oldest-first order. Example: [A1, B1, A2] reverses to [A2, B1, A1], dedupes
            // to [A2, B1], and ends as [B1, A2].
            Collections.reverse(listDup);

            for (Login item : listDup) {
                Date date0 = item.getPostTime();
                Calendar gInstance = Calendar.getInstance();
                gInstance.setTime(date0);
                // Entries older than the limit are dropped; one exactly at the limit is kept.
                if (gInstance.compareTo(limitInstant) < 0) continue;
                newList.add(item);
            }

            history.setList(newList);
            prefs.putString("my_weather_observation_login_history", history.toJson());
            // Five or more distinct recent users switch self-only mode on; fewer switch it off.
            prefs.putBoolean("my_weather_observation_self_only_mode", history.getList().size() >= 5);
        } catch (Exception ex) {
        }
    }
}
