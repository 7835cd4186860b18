/*
 * Creates and prunes the app's Android notification channels, and works out sound, vibration and
 * light defaults and numeric ids for notifications. createNotificationChannels builds ten
 * channels, each named from appConfig.localizedStrings with a key that ends in the user's language
 * code, and registers them in one pass. deleteUnusedChannels deletes every channel whose id is not
 * in channelIds, so each id used for a channel must also be in that set, or the channel will be
 * removed. Both channel methods do nothing below Android 8 and swallow every exception.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.net.Uri;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class NotificationHelper {
    // IDs of the channels this app creates; any other channel is deleted.
    public static final HashSet<String> channelIds = new HashSet<>(Arrays.asList(
            "hko.CalleVo.notif.ch.id.00001000.warning",
            "hko.CalleVo.notif.ch.id.00002000.swt",
            "hko.CalleVo.notif.ch.id.00003000.rainfall_nowcast",
            "hko.CalleVo.notif.ch.id.00004000.location_specific_heavy_rain_alert",
            "hko.CalleVo.notif.ch.id.00011000.hko_news",
            "hko.CalleVo.notif.ch.id.00021000.instant_weather",
            "hko.CalleVo.notif.ch.id.00401000.sb.special_tropical_cyclone_news",
            "hko.CalleVo.notif.ch.id.00501000.cwos",
            "hko.CalleVo.notif.ch.id.00005000.locally_felt_earth_tremor",
            "hko.CalleVo.notif.ch.id.00402000.ld.heat_stress_at_work_warning"
    ));
    /**
     * Gives the last two digits of generated ids; it rises by one on each call for the life of the
     * process.
     */
    public static final AtomicInteger idCounter = new AtomicInteger(0);
    /**
     * True on Android 8 (API 26) and later, where notification channels exist.
     */
    public static final boolean supportsChannels = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;

    public static void createNotificationChannels(final Context context, final AppConfig appConfig, final UserSettings userSettings) {
        // Any exception, from a lookup or from registration, ends setup silently, and channels not
        // yet registered by then are skipped.
        try {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                final NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Without a notification manager no channel is created, and nothing reports it.
                if (mNotificationManager == null) return;

                // The language code is appended to every title key, so each channel name is looked
                // up as a key such as notification_channel_warning_name_ followed by that code.
                final String localeLanguageCode = JsonMapper2.getLocaleLanguageCode(userSettings);
                final LinkedList<NotificationChannel> channels = new LinkedList<>();
                {
                    // Warning
                    final NotificationChannel channel;
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // When a channel with this id already exists, the platform keeps its
                        // existing behaviour settings and only updates the name. Changing
                        // importance, vibration or lights in these blocks therefore affects only
                        // installs where the channel is new.
                        final int importance = NotificationManager.IMPORTANCE_HIGH;
                        final String titleKey = "notification_channel_warning_name_" + localeLanguageCode;
                        final CharSequence name = appConfig.localizedStrings.get(titleKey);
                        channel = new NotificationChannel("hko.CalleVo.notif.ch.id.00001000.warning", name, importance);
                        // Configure the notification channel.
                        channel.enableVibration(true);
                        channel.enableLights(true);
                        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                    } else {
                        channel = null;
                    }
                    channels.add(channel);
                }
                {
                    // SWT
                    final NotificationChannel channel;
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        final int importance = NotificationManager.IMPORTANCE_HIGH;
                        final String titleKey = "notification_channel_swt_name_" + localeLanguageCode;
                        final CharSequence name = appConfig.localizedStrings.get(titleKey);
                        channel = new NotificationChannel("hko.CalleVo.notif.ch.id.00002000.swt", name, importance);
                        // Configure the notification channel.
                        channel.enableVibration(true);
                        channel.enableLights(true);
                        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                    } else {
                        channel = null;
                    }
                    channels.add(channel);
                }
                {
                    // Rainfall nowcast
                    final NotificationChannel channel;
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        final int importance = NotificationManager.IMPORTANCE_HIGH;
                        // This channel takes its name from the rainfall nowcast title key, not
                        // from a notification_channel_ key.
                        final String titleKey = "rainfall_lightning_nowcast_title_" + localeLanguageCode;
                        final CharSequence name = appConfig.localizedStrings.get(titleKey);
                        channel = new NotificationChannel("hko.CalleVo.notif.ch.id.00003000.rainfall_nowcast", name, importance);
                        // Configure the notification channel.
                        channel.enableVibration(true);
                        channel.enableLights(true);
                        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                    } else {
                        channel = null;
                    }
                    channels.add(channel);
                }
                {
                    // LOCSPC HRA
                    final NotificationChannel channel;
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        final int importance = NotificationManager.IMPORTANCE_HIGH;
                        final String titleKey = "notification_channel_locspc_hra_name_" + localeLanguageCode;
                        final CharSequence name = appConfig.localizedStrings.get(titleKey);
                        channel = new NotificationChannel("hko.CalleVo.notif.ch.id.00004000.location_specific_heavy_rain_alert", name, importance);
                        // Configure the notification channel.
                        channel.enableVibration(true);
                        channel.enableLights(true);
                        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                    } else {
                        channel = null;
                    }
                    channels.add(channel);
                }
                {
                    final NotificationChannel channel;
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Instant weather is the only LOW-importance channel, and it is set up
                        // with vibration and lights turned off.
                        final int importance = NotificationManager.IMPORTANCE_LOW;// no sound
                        final String titleKey = "notification_channel_instant_weather_name_" + localeLanguageCode;
                        final CharSequence name = appConfig.localizedStrings.get(titleKey);
                        channel = new NotificationChannel("hko.CalleVo.notif.ch.id.00021000.instant_weather", name, importance);
                        // Configure the notification channel.
                        channel.enableVibration(false);
                        channel.enableLights(false);
                        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                    } else {
                        channel = null;
                    }
                    channels.add(channel);
                }

                {
                    // HKO news
                    final NotificationChannel channel;
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // HKO news uses default importance and lights, but no vibration.
                        final int importance = NotificationManager.IMPORTANCE_DEFAULT;
                        final String titleKey = "hko_news_title_" + localeLanguageCode;
                        final CharSequence name = appConfig.localizedStrings.get(titleKey);
                        channel = new NotificationChannel("hko.CalleVo.notif.ch.id.00011000.hko_news", name, importance);
                        // Configure the notification channel.
                        channel.enableVibration(false);
                        channel.enableLights(true);
                        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                    } else {
                        channel = null;
                    }
                    channels.add(channel);
                }

                {
                    // Special tropical cyclone news
                    final NotificationChannel channel;
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        final int importance = NotificationManager.IMPORTANCE_HIGH;
                        final String titleKey = "notification_channel_sb_special_tropical_cyclone_news_name_" + localeLanguageCode;
                        final CharSequence name = appConfig.localizedStrings.get(titleKey);
                        channel = new NotificationChannel("hko.CalleVo.notif.ch.id.00401000.sb.special_tropical_cyclone_news", name, importance);
                        // Configure the notification channel.
                        channel.enableVibration(true);
                        channel.enableLights(true);
                        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                    } else {
                        channel = null;
                    }
                    channels.add(channel);
                }

                {
                    // CWOS
                    final NotificationChannel channel;
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        final int importance = NotificationManager.IMPORTANCE_DEFAULT;
                        final String titleKey = "notification_channel_cwos_" + localeLanguageCode;
                        final CharSequence name = appConfig.localizedStrings.get(titleKey);
                        channel = new NotificationChannel("hko.CalleVo.notif.ch.id.00501000.cwos", name, importance);
                        // Configure the notification channel.
                        channel.enableVibration(false);
                        channel.enableLights(true);
                        // CWOS is the only channel with private lock-screen visibility, so a
                        // secure lock screen hides its contents; every other channel is public.
                        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                    } else {
                        channel = null;
                    }
                    channels.add(channel);
                }

                {
                    // LOCALLY FELT TREMOR
                    final NotificationChannel channel;
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        final int importance = NotificationManager.IMPORTANCE_HIGH;
                        final String titleKey = "base_locally_felt_earth_tremor_" + localeLanguageCode;
                        final CharSequence name = appConfig.localizedStrings.get(titleKey);
                        channel = new NotificationChannel("hko.CalleVo.notif.ch.id.00005000.locally_felt_earth_tremor", name, importance);
                        // Configure the notification channel.
                        channel.enableVibration(true);
                        channel.enableLights(true);
                        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                    } else {
                        channel = null;
                    }
                    channels.add(channel);
                }

                {
                    // Heat Stress at Work Warning
                    final NotificationChannel channel;
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        final int importance = NotificationManager.IMPORTANCE_HIGH;
                        final String titleKey = "base_hsww_title_" + localeLanguageCode;
                        final CharSequence name = appConfig.localizedStrings.get(titleKey);
                        channel = new NotificationChannel("hko.CalleVo.notif.ch.id.00402000.ld.heat_stress_at_work_warning", name, importance);
                        // Configure the notification channel.
                        channel.enableVibration(true);
                        channel.enableLights(true);
                        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                    } else {
                        channel = null;
                    }
                    channels.add(channel);
                }

                // Register the channels with the system.
                for (final NotificationChannel c : channels) {
                    if (c != null) {
                        mNotificationManager.createNotificationChannel(c);
                    }
                }
            }
        } catch (final Exception ignored) {
        }
    }

    /**
     * Builds a Notification defaults bitmask, and always returns 0 while the app is on screen. For
     * example, vibrate true, sound false and isOnScreen false give DEFAULT_VIBRATE |
     * DEFAULT_LIGHTS, which is 2 | 4 = 6.
     */
    public static int buildFlags(boolean vibrate, boolean sound, boolean isOnScreen) {
        int defaults = 0;
        if (sound && !isOnScreen) {
            defaults |= Notification.DEFAULT_SOUND;
        }
        if (vibrate && !isOnScreen) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        if (!isOnScreen) {
            defaults |= Notification.DEFAULT_LIGHTS;
        }
        return defaults;
    }

    public static int generateNotificationId() {
        int id = 0;
        // The current time as six digits HHmmss, taken from the default calendar and formatted
        // with English digits.
        final String sdf = new SimpleDateFormat("HHmmss", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        // Two digits from the counter are appended. At 14:03:27 with the counter reaching 105, the
        // string is 14032705 and the id is 14032705. At 00:01:02 with the counter at 7, the string
        // is 00010207 and the id is 10207. Ids repeat after 100 calls within the same second.
        final String numberString = TextHelper.newBuilder(sdf).append(String.format(Locale.ENGLISH, "%02d", Math.abs(idCounter.incrementAndGet()) % 100)).toString();
        try {
            // If the combined string fails to parse, the id stays 0.
            id = Integer.parseInt(numberString);
        } catch (final Exception ignored) {
        }

        return id;
    }

    /**
     * Sets sound, vibration and light defaults on the builder, much as buildFlags does, but allows
     * a custom sound. On Android 8 and later the channel's own settings decide these for channel
     * notifications.
     */
    public static void applySoundAndDefaults(final Context c, final NotificationCompatBuilder b, final boolean pushVibrationEnabled, final boolean pushSoundEnabled, final boolean isOnScreen, final String soundUriString) {

        int defaults = 0;
        if (pushSoundEnabled && !isOnScreen) {
            // If the ringtone cannot be resolved, the system default sound is used instead of the
            // custom URI.
            final Ringtone ringtone = RingtoneHelper.getRingtone(c, soundUriString);
            if (ringtone == null) {
                defaults |= Notification.DEFAULT_SOUND;
            } else {
                // With a resolvable ringtone, DEFAULT_SOUND is left out of the defaults, because
                // that flag would make the notification ignore the custom sound set here.
                final Uri soundUri = Uri.parse(soundUriString);
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    b.notification.sound = soundUri;
                    // A value of -1 selects the default stream, and the audio attributes mark this
                    // as a notification sonification sound.
                    b.notification.audioStreamType = -1;
                    b.notification.audioAttributes = new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .build();
                }
            }
        }

        if (pushVibrationEnabled && !isOnScreen) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        if (!isOnScreen) {
            defaults |= Notification.DEFAULT_LIGHTS;
        }
        // setDefaults replaces the whole mask, so any defaults set on the builder earlier are
        // overwritten.
        b.setDefaults(defaults);
    }

    /**
     * Run after channel setup, this removes every channel the app has registered whose id is not
     * listed in channelIds, including channels from older releases.
     */
    public static void deleteUnusedChannels(final Context context) {
        try {
            if (supportsChannels) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    final NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    if (mNotificationManager == null) {
                        return;
                    }
                    List<NotificationChannel> list = mNotificationManager.getNotificationChannels();
                    if (list == null) {
                        return;
                    }
                    for (final NotificationChannel c : list) {
                        // Each deletion has its own try, so one failing channel does not stop the
                        // rest from being checked.
                        try {
                            if (!channelIds.contains(c.getId())) {
                                mNotificationManager.deleteNotificationChannel(c.getId());
                            }
                        } catch (final Exception ignored) {
                        }
                    }
                }
            }
        } catch (final Exception ignored) {
        }
    }
}
