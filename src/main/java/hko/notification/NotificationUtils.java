/*
 * Static helpers for Android notifications: they create the app's eight notification channels with
 * localised names, delete any channel not in ACTIVE_CHANNELS, check whether notifications, a
 * channel, or its sound or vibration are on, build Notification default flags, make IDs, and open
 * system notification settings. createDefaultChannel and updateNotificationActiveChannels share
 * the channel ID constants, so a created ID must also be in ACTIVE_CHANNELS or it is created and
 * then deleted. getNextGroupID and getUniqueId draw from one shared counter. Channel work runs
 * only on API 26 and above; below that, the checks fall back to the app-wide notification switch.
 */
package hko.notification;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import common.CommonLogic;
import common.LocalResourceReader;
import common.MyLog;
import common.RingtoneHelper;
import common.preference.PreferenceControl;

import hko._settings.NotificationSettingActivity;
import hko._settings.Setting2Activity;
import hko.homepage_v3.HomepageActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class NotificationUtils {
    /**
     * The system keeps a channel under its ID once it is created; changing a string here makes a
     * new channel and, through ACTIVE_CHANNELS, removes the old one along with the user's settings
     * for it.
     */
    public static final String CHANNEL_WARNING_ID = "hko.CalleVo.notif.ch.id.00001000.warning";
    public static final String CHANNEL_SWT_ID = "hko.CalleVo.notif.ch.id.00002000.swt";
    public static final String CHANNEL_RAINFALL_NOWCAST_ID = "hko.CalleVo.notif.ch.id.00003000.rainfall_nowcast";
    public static final String CHANNEL_LOCATION_SPECIFIC_HEAVY_RAIN_ALERT_ID = "hko.CalleVo.notif.ch.id.00004000.location_specific_heavy_rain_alert";
    public static final String CHANNEL_ONGOING_NOTIFICATION_ID = "hko.CalleVo.notif.ch.id.00021000.instant_weather";
    public static final String CHANNEL_HKO_NEWS_ID = "hko.CalleVo.notif.ch.id.00011000.hko_news";
    public static final String CHANNEL_SB_STCN_ID = "hko.CalleVo.notif.ch.id.00401000.sb.special_tropical_cyclone_news";
    public static final String CHANNEL_CWOS_ID = "hko.CalleVo.notif.ch.id.00501000.cwos";

    public static final String NOTIFICATION_GROUP_ID_COMMON = "common";

    /**
     * Fixed IDs let a new notification of the same kind replace the one already shown, since
     * posting with an ID already in use updates that notification.
     */
    public static final int NOTIFICATION_ID_COMMON = 10000;
    public static final int NOTIFICATION_ID_WARNING_LIGHTNING = 10002;
    public static final int NOTIFICATION_ID_NOWCAST = 10001;
    public static final int NOTIFICATION_ID_ONGOING = 10004;
    public static final int NOTIFICATION_ID_LOCSPC_HRA = 10003;
    public static final String NOTIFICATION_STACKING_OPTION_DEFAULT = "default";
    public static final String NOTIFICATION_STACKING_OPTION_DO_NO_STACK = "do_not_stack";
    @Deprecated
    public static final String NOTIFICATION_STACKING_OPTION_STACK_ALL = "stack_all";
    public static final String WL_RES_SUFFIX = "landslip";
    public static final String WTS_RES_SUFFIX = "ts";
    /**
     * Allow-list used by updateNotificationActiveChannels; any existing channel whose ID is
     * missing here is deleted.
     */
    public static final HashSet<String> ACTIVE_CHANNELS = new HashSet<String>(Arrays.asList(
            CHANNEL_WARNING_ID,
            CHANNEL_SWT_ID,
            CHANNEL_RAINFALL_NOWCAST_ID,
            CHANNEL_LOCATION_SPECIFIC_HEAVY_RAIN_ALERT_ID,
            CHANNEL_HKO_NEWS_ID,
            CHANNEL_ONGOING_NOTIFICATION_ID,
            CHANNEL_SB_STCN_ID,
            CHANNEL_CWOS_ID
    ));
    /**
     * Fixed at class load from the running API level, since channels exist only from API 26.
     */
    public static final boolean IS_NOTIFICATION_CHANNEL_ON = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O);
    /**
     * Shared by getNextGroupID and getUniqueId, so each call to either one advances it.
     */
    public static final AtomicInteger idCounter = new AtomicInteger(0);

    public static void cancelNotification(Context ctx, int notifyId) {
        // NotificationManager.cancel(int) uses a null tag, so a notification posted with a tag is
        // not removed by this call.
        String ns = Context.NOTIFICATION_SERVICE;
        NotificationManager nMgr = (NotificationManager) ctx.getSystemService(ns);
        if (nMgr != null) {
            nMgr.cancel(notifyId);
        }
    }

    public static void createDefaultChannel(Context context) {
        try {
            // Returns before any channel is built on API below 26, so the per-channel version
            // checks below always pass.
            if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)) {
                return;
            }

            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (notificationManager == null) {
                return;
            }

            LocalResourceReader mLocalResReader = new LocalResourceReader(context);
            PreferenceControl mPrefControl = new PreferenceControl(context);
            // Each channel name is read from a resource key ending in this language code, so
            // running this again after a language change renames the channels.
            String lang = CommonLogic.getSystemLanguage(mPrefControl);

            List<NotificationChannel> channels = new LinkedList<>();

            NotificationChannel channel_warning = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String name = mLocalResReader.getResStrIgnoreLang("notification_channel_warning_name_" + lang);
                // Alert channels use high importance, which allows heads-up display; the ongoing
                // channel is low, which plays no sound, and the news and cwos channels use
                // default.
                int importance = NotificationManager.IMPORTANCE_HIGH;
                channel_warning = new NotificationChannel(CHANNEL_WARNING_ID, name, importance);
                channel_warning.enableVibration(true);
                channel_warning.enableLights(true);
                channel_warning.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            }
            channels.add(channel_warning);

            NotificationChannel channel_swt = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String name = mLocalResReader.getResStrIgnoreLang("notification_channel_swt_name_" + lang);
                int importance = NotificationManager.IMPORTANCE_HIGH;
                channel_swt = new NotificationChannel(CHANNEL_SWT_ID, name, importance);
                channel_swt.enableVibration(true);
                channel_swt.enableLights(true);
                channel_swt.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            }
            channels.add(channel_swt);

            NotificationChannel channel_rainfall_notwcast = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String name = mLocalResReader.getResStrIgnoreLang("rainfall_lightning_nowcast_title_" + lang);
                int importance = NotificationManager.IMPORTANCE_HIGH;
                channel_rainfall_notwcast = new NotificationChannel(CHANNEL_RAINFALL_NOWCAST_ID, name, importance);
                channel_rainfall_notwcast.enableVibration(true);
                channel_rainfall_notwcast.enableLights(true);
                channel_rainfall_notwcast.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            }
            channels.add(channel_rainfall_notwcast);

            NotificationChannel channel_locspc_hra = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String name = mLocalResReader.getResStrIgnoreLang("notification_channel_locspc_hra_name_"+lang);
                int importance = NotificationManager.IMPORTANCE_HIGH;
                channel_locspc_hra = new NotificationChannel(CHANNEL_LOCATION_SPECIFIC_HEAVY_RAIN_ALERT_ID, name, importance);
                channel_locspc_hra.enableVibration(true);
                channel_locspc_hra.enableLights(true);
                channel_locspc_hra.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            }
            channels.add(channel_locspc_hra);

            NotificationChannel channel_og = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String name = mLocalResReader.getResStrIgnoreLang("notification_channel_instant_weather_name_" + lang);
                int importance = NotificationManager.IMPORTANCE_LOW;
                channel_og = new NotificationChannel(CHANNEL_ONGOING_NOTIFICATION_ID, name, importance);
                channel_og.enableVibration(false);
                channel_og.enableLights(false);
                channel_og.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            }
            channels.add(channel_og);

            NotificationChannel channel_hko_news = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String name = mLocalResReader.getResStrIgnoreLang("hko_news_title_"+lang);
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                channel_hko_news = new NotificationChannel(CHANNEL_HKO_NEWS_ID, name, importance);
                channel_hko_news.enableVibration(false);
                channel_hko_news.enableLights(true);
                channel_hko_news.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            }
            channels.add(channel_hko_news);

            NotificationChannel channel_sb_stcn = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String name = mLocalResReader.getResStrIgnoreLang("notification_channel_sb_special_tropical_cyclone_news_name_"+lang);
                int importance = NotificationManager.IMPORTANCE_HIGH;
                channel_sb_stcn = new NotificationChannel(CHANNEL_SB_STCN_ID, name, importance);
                channel_sb_stcn.enableVibration(true);
                channel_sb_stcn.enableLights(true);
                channel_sb_stcn.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            }
            channels.add(channel_sb_stcn);

            NotificationChannel channel_cwos = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String name = mLocalResReader.getResStrIgnoreLang("notification_channel_cwos_" + lang);
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                channel_cwos = new NotificationChannel(CHANNEL_CWOS_ID, name, importance);
                channel_cwos.enableVibration(false);
                channel_cwos.enableLights(true);
                channel_cwos.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            }
            channels.add(channel_cwos);

            // Creating a channel whose ID already exists keeps the importance and sound the user
            // chose and mainly updates the name. Null entries are skipped.
            for (NotificationChannel ch : channels) {
                if (ch != null) {
                    notificationManager.createNotificationChannel(ch);
                }
            }
        } catch (Exception e) {
            // A failure is logged and swallowed, so channels created before it stay and those
            // after it are not made.
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    public static String getNextGroupID() {
        // Current epoch milliseconds, an underscore and the next counter value, so two calls
        // within the same millisecond still give different IDs.
        return System.currentTimeMillis() + "_" + idCounter.incrementAndGet();
    }

    public static int getUniqueId() {
        // Time of day as HHmmss followed by the counter modulo 100 as two digits: at 14:30:05 with
        // counter 7 the string is "14300507", giving 14300507. Leading zeros drop on parsing, so
        // 00:01:02 with counter 3 gives 10203. The largest value, 23595999, fits an int, and IDs
        // repeat on later days or after 100 calls within one second.
        String idString = new SimpleDateFormat("HHmmss", Locale.ENGLISH).format(Calendar.getInstance().getTime()) +
                String.format(Locale.ENGLISH, "%02d", Math.abs(idCounter.incrementAndGet()) % 100);
        try {
            return Integer.parseInt(idString);
        } catch (Exception e) {
            // Any parse failure yields 0.
            return 0;
        }
    }

    public static boolean isNotificationChannelEnabled(Context context, @Nullable String channelId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Below API 26 there are no channels, so the app-wide switch stands in for every
            // channel, whatever channelId is.
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }

        // Null or empty IDs count as disabled.
        if (TextUtils.isEmpty(channelId)) {
            return false;
        }

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // Null when the channel has not been created, which counts as not enabled.
            NotificationChannel channel = manager.getNotificationChannel(channelId);
            return channel != null && channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        }
        return false;
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean isSoundOn(@NonNull NotificationChannel channel) {
        int importance = channel.getImportance();
        // At low importance or below, a channel makes no sound even when one is set, so these
        // levels report false before the sound is checked.
        if (importance == NotificationManager.IMPORTANCE_NONE ||
                importance == NotificationManager.IMPORTANCE_MIN ||
                importance == NotificationManager.IMPORTANCE_LOW) {
            return false;
        }

        return channel.getSound() != null;
    }

    public static boolean isVibrationOn(@NonNull NotificationChannel channel) {
        // Same importance gate as isSoundOn, then the channel's own vibration flag decides.
        int importance = channel.getImportance();
        if (importance == NotificationManager.IMPORTANCE_NONE ||
                importance == NotificationManager.IMPORTANCE_MIN ||
                importance == NotificationManager.IMPORTANCE_LOW) {
            return false;
        }

        return channel.shouldVibrate();
    }

    public static NotificationCompat.Builder setDefaults(
            Context context,
            NotificationCompat.Builder builder,
            boolean enableVibrateBySetting,
            boolean enableSoundBySetting,
            boolean enableLightBySetting,
            boolean silent,
            @Nullable String ringtoneUri
    ) {
        // These flags only affect notifications below API 26; from API 26 the channel's settings
        // govern sound, vibration and lights. Example: sound, vibration and lights all on, not
        // silent, ringtone not found gives DEFAULT_SOUND | DEFAULT_VIBRATE | DEFAULT_LIGHTS = 1 |
        // 2 | 4 = 7, while silent gives 0 whatever the other flags are.
        int defaults = 0;
        if (enableSoundBySetting && !silent) {
            // Fall back to the default sound when the chosen ringtone cannot be found
            if (RingtoneHelper.getRingtone(context, ringtoneUri) == null) {
                defaults = Notification.DEFAULT_SOUND;
            } else {
                // With a found ringtone the custom URI is set and DEFAULT_SOUND stays off, since
                // that flag would override the custom sound.
                builder.setSound(Uri.parse(ringtoneUri));
            }
        }
        if (enableVibrateBySetting && !silent) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        if (enableLightBySetting && !silent) {
            defaults |= Notification.DEFAULT_LIGHTS;
        }
        // Always called, so any defaults set earlier on the builder are replaced, even with 0.
        builder.setDefaults(defaults);
        return builder;
    }

    /**
     * Opens the system page for one channel of this app; does nothing below API 26.
     */
    public static void startNotificationChannelSetting(Activity activity, String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS added at API 26.
            Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getApplicationContext().getPackageName());
            activity.startActivity(intent);
        }
    }

    /**
     * Same page, but started for a result, so the caller's onActivityResult receives
     * activityResultId when the user comes back.
     */
    public static void startNotificationChannelSetting(Activity activity, String channelId, int activityResultId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS added at API 26.
            Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getApplicationContext().getPackageName());
            activity.startActivityForResult(intent, activityResultId);
        }
    }

    /**
     * Opens the app-level notification page instead of a single channel's.
     */
    public static void startNotificationChannelSetting(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Settings.ACTION_APP_NOTIFICATION_SETTINGS added at API 26.
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getApplicationContext().getPackageName());
            activity.startActivity(intent);
        }
    }

    /**
     * Pressing back from the channel page returns through the app's own screens instead of leaving
     * the app; nothing happens below API 26.
     */
    public static void startNotificationInnerChannelSetting(Context context, String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent mainActivityIntent = new Intent(context, HomepageActivity.class);
            mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Intent settingActivityIntent = new Intent(context, Setting2Activity.class);
            settingActivityIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Intent notificationSettingActivityIntent = new Intent(context, NotificationSettingActivity.class);
            notificationSettingActivityIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            //Settings.ACTION_APP_NOTIFICATION_SETTINGS added at API 26.
            Intent appSettingsIntent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            appSettingsIntent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getApplicationContext().getPackageName());
            Intent channelSettingsIntent = new Intent();
            channelSettingsIntent.setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
            channelSettingsIntent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId);
            channelSettingsIntent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getApplicationContext().getPackageName());

            TaskStackBuilder.create(context)
                    // back stack: homepage, settings, notification settings,
                    // then the system app and channel notification settings
                    .addNextIntent(mainActivityIntent)
                    .addNextIntent(settingActivityIntent)
                    .addNextIntent(notificationSettingActivityIntent)
                    .addNextIntent(appSettingsIntent)
                    .addNextIntent(channelSettingsIntent)
                    .startActivities();
        }
    }

    public static void updateNotificationActiveChannels(Context context) {
        try {
            if (!IS_NOTIFICATION_CHANNEL_ON) {
                return;
            }

            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (notificationManager == null) {
                return;
            }

            // Lists every channel this app has created, including any whose ID is no longer in
            // ACTIVE_CHANNELS.
            List<NotificationChannel> channels = notificationManager.getNotificationChannels();
            if (channels == null) {
                return;
            }

            for (NotificationChannel ch : channels) {
                // Each channel has its own try, so one failed delete is logged and the loop goes
                // on with the rest.
                try {
                    if (!ACTIVE_CHANNELS.contains(ch.getId())) {
                        notificationManager.deleteNotificationChannel(ch.getId());
                    }
                } catch (Exception e) {
                    MyLog.e("MY_OB_ERROR", "", e);
                }
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    public static int getDefault(
            boolean enableVibrateBySetting,
            boolean enableSoundBySetting,
            boolean enableLightBySetting,
            boolean silent
    ) {
        // Same flag logic as setDefaults without the ringtone lookup, returning the mask instead
        // of applying it: vibration and lights on with sound off and not silent gives 2 | 4 = 6.
        int defaults = 0;
        if (enableSoundBySetting && !silent) {
            defaults = Notification.DEFAULT_SOUND;
        }
        if (enableVibrateBySetting && !silent) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        if (enableLightBySetting && !silent) {
            defaults |= Notification.DEFAULT_LIGHTS;
        }
        return defaults;
    }
}
