/*
 * Builds the notification for one of four alert kinds, fixed once by the type given to the
 * constructor: 0 is a news item with an optional picture and share button, 1 an earthquake alert,
 * 2 a heavy-rain alert, and any other value a special tropical cyclone news alert.
 * createNotification casts the payload to the class its type expects, targets an activity behind
 * its parent stack, picks a channel and fills a NotificationCompatBuilder. The isDebug flag
 * switches between styled layouts and custom RemoteViews. Sound and vibration are set last,
 * through custom actions or the legacy path, from the user's settings and the do-not-disturb
 * window.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import hko.CalleVo_v1_0.R;
import hko._DND.DoNotDisturb;
import hko.earthquake.EarthquakeActivity;
import hko.hko_news.HKONewsActivity;
import hko.callevo.CalleVoMainActivity;
import hko.security_bureau.SpecialTropicalCycloneNewsActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class NotificationFactory extends BaseNotificationBuilder {

    /**
     * Selects the branch in both prepareNotification and createNotification. The payload passed in
     * must be of the class that branch casts to, otherwise a ClassCastException is thrown.
     */
    public final int type;

    /**
     * The base constructor takes appConfig before settings, the reverse of this constructor's
     * parameter order.
     */
    public NotificationFactory(Context context, UserSettings settings, AppConfig appConfig, int type) {
        super(context, appConfig, settings);
        this.type = type;
    }

    /**
     * Only type 2 narrows the payload to HeavyRainPayload before delegating, and that cast throws
     * ClassCastException for any other payload. Every other type hands the payload to the base
     * class unchanged.
     */
    @Override
    public void prepareNotification(NotificationPayload notificationPayload) {
        switch (this.type) {
            case 2:
                super.prepareNotification((HeavyRainPayload) notificationPayload);
                return;
            default:
                super.prepareNotification(notificationPayload);
                return;
        }
    }

    /**
     * Each branch returns a newly built builder. Nothing is posted here, so showing the
     * notification is left to the caller.
     */
    @Override
    public final NotificationCompatBuilder createNotification(NotificationPayload notificationPayload) {
        NotificationCompatBuilder notificationBuilder;
        int type = this.type;
        Context context = this.context;
        UserSettings userSettings = this.settings;
        // Read once per call. In every branch below it chooses between styled layouts and
        // custom-view layouts.
        boolean debug = isDebug;
        switch (type) {
            case 0: {
                NotificationBitmapItem payload = (NotificationBitmapItem) notificationPayload;
                // Every branch reads these three settings up front, and they are used only at the
                // end, where they decide the sound and vibration setup.
                boolean isAlerting = DoNotDisturb.isWithinDndPeriod(userSettings);
                boolean isSoundEnabled = userSettings.isSoundEnabled();
                boolean isVibrationEnabled = userSettings.isVibrationEnabled();
                String title = payload.title;
                String content = payload.content;
                int small_icon_res = R.drawable.hko_white_small_icon;
                // Tapping the notification opens the news screen with the intro-screen extra set,
                // on top of the parent activities that PendingIntentBuilder adds for it.
                Intent targetIntent = new Intent(context, HKONewsActivity.class);
                targetIntent.putExtra("extra_should_show_intro_screen", true);
                PendingIntentBuilder stackBuilder = new PendingIntentBuilder(context);
                stackBuilder.addParentStack(HKONewsActivity.class);
                stackBuilder.addNextIntent(targetIntent);
                PendingIntent pendingIntent = stackBuilder.getPendingIntent(302);
                int flag = HKONewsActivity.initialFlag;

                // Each branch uses a different channel id, and Android applies the user's
                // per-channel settings to whichever channel is used.
                String channelId = "hko.CalleVo.notif.ch.id.00011000.hko_news";
                // The share button gets its own PendingIntent to the same activity. It is told
                // apart by the notify_action_send_key extra and request code 10.
                Intent shareTargetIntent = new Intent(context, HKONewsActivity.class);
                shareTargetIntent.putExtra("notify_action_send_key", true);
                PendingIntent shareIntent = PendingIntent.getActivity(context, 10, shareTargetIntent, 201326592);

                notificationBuilder = new NotificationCompatBuilder(context, channelId);
                notificationBuilder.notification.icon = small_icon_res;
                // Title and text are truncated before they are stored on the builder. The raw
                // strings still go into the custom views below.
                notificationBuilder.contentTitle = NotificationCompatBuilder.truncate(title);
                notificationBuilder.contentText = NotificationCompatBuilder.truncate(content);
                notificationBuilder.contentIntent = pendingIntent;
                // News is the only kind posted at priority 0. The three alert kinds below use 1.
                notificationBuilder.priority = 0;
                notificationBuilder.setFlag(16, true);
                notificationBuilder.largeIcon = getLargeIcon(small_icon_res);

                notificationBuilder.visibility = 1;
                Bitmap bitmap = payload.icon;
                RemoteViews collapsedViews;
                RemoteViews expandedViews;
                // In debug mode the views use the decorated layouts and leave the header to
                // DecoratedCustomViewStyle, so only title and content are set on them.
                if (debug) {
                    collapsedViews = new RemoteViews(context.getPackageName(), R.layout.notification_big_image_decorated);
                    collapsedViews.setTextViewText(R.id.title, title);
                    collapsedViews.setTextViewText(R.id.content, content);
                    if (bitmap != null) {
                        // A picture wider than it is tall takes the _v layout, and a square or
                        // taller picture takes _h. For example, 400x300 picks _v and 300x300 picks
                        // _h.
                        if (bitmap.getWidth() > bitmap.getHeight()) {
                            expandedViews = new RemoteViews(context.getPackageName(), R.layout.notification_big_image_share_decorated_expand_v);
                        } else {
                            expandedViews = new RemoteViews(context.getPackageName(), R.layout.notification_big_image_share_decorated_expand_h);
                        }
                        expandedViews.setTextViewText(R.id.title, title);
                        expandedViews.setTextViewText(R.id.content, content);
                        expandedViews.setImageViewBitmap(R.id.img, bitmap);
                        expandedViews.setImageViewResource(R.id.shareBtn, R.drawable.share_icon);
                        expandedViews.setOnClickPendingIntent(R.id.shareBtnLayout, shareIntent);

                    } else {
                        // Without a picture, the expanded view falls back to a text-only layout
                        // but keeps the share button.
                        expandedViews = new RemoteViews(context.getPackageName(), R.layout.notification_big_text_share_decorated_expand);
                        expandedViews.setTextViewText(R.id.title, title);
                        expandedViews.setTextViewText(R.id.content, content);
                        expandedViews.setImageViewResource(R.id.shareBtn, R.drawable.share_icon);
                        expandedViews.setOnClickPendingIntent(R.id.shareBtnLayout, shareIntent);
                    }

                    notificationBuilder.setStyle(new DecoratedCustomViewStyle());

                } else {
                    // Non-debug layouts draw their own header, so the icon, the title and a time
                    // stamp are set on each view explicitly.
                    collapsedViews = new RemoteViews(context.getPackageName(), R.layout.notification_big_text);
                    collapsedViews.setImageViewResource(R.id.icon, this.appConfig.getDrawableId("hko_icon_s"));
                    collapsedViews.setTextViewText(R.id.name, title);
                    // The time is taken from the clock at build time and shown as 24-hour HH:mm,
                    // for example 14:05.
                    collapsedViews.setTextViewText(R.id.time, new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(new Date()));
                    collapsedViews.setTextViewText(R.id.content, content);
                    if (bitmap != null) {
                        if (bitmap.getWidth() > bitmap.getHeight()) {
                            expandedViews = new RemoteViews(context.getPackageName(), R.layout.notification_big_image_share_expand_v);
                        } else {
                            expandedViews = new RemoteViews(context.getPackageName(), R.layout.notification_big_image_share_expand_h);
                        }
                        expandedViews.setImageViewResource(R.id.icon, this.appConfig.getDrawableId("hko_icon_s"));
                        expandedViews.setTextViewText(R.id.name, title);
                        expandedViews.setTextViewText(R.id.time, new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(new Date()));
                        expandedViews.setTextViewText(R.id.content, content);
                        expandedViews.setImageViewBitmap(R.id.img, bitmap);
                        expandedViews.setImageViewResource(R.id.shareBtn, R.drawable.share_icon);
                        expandedViews.setOnClickPendingIntent(R.id.shareBtnLayout, shareIntent);

                    } else {
                        expandedViews = new RemoteViews(context.getPackageName(), R.layout.notification_big_text_share_expand);
                        expandedViews.setImageViewResource(R.id.icon, this.appConfig.getDrawableId("hko_icon_s"));
                        expandedViews.setTextViewText(R.id.name, title);
                        expandedViews.setTextViewText(R.id.time, new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(new Date()));
                        expandedViews.setTextViewText(R.id.content, content);
                        expandedViews.setImageViewResource(R.id.shareBtn, R.drawable.share_icon);
                        expandedViews.setOnClickPendingIntent(R.id.shareBtnLayout, shareIntent);
                    }
                }
                // Both branches above produce a collapsed and an expanded view, so the news
                // notification always uses custom content views.
                notificationBuilder.contentView = collapsedViews;
                notificationBuilder.bigContentView = expandedViews;
                // useCustom is a static switch. When it is set, vibration, sound and the DND flag
                // become custom actions. Otherwise the legacy helper applies them with the sound
                // URI stored in the user settings.
                if (NotificationHelper2.useCustom) {
                    notificationBuilder.setActions(NotificationHelper2.buildCustomActions(isVibrationEnabled, isSoundEnabled, isAlerting));
                } else {
                    String uriString = userSettings.getSoundUri();
                    NotificationHelper2.applyLegacy(this.context, notificationBuilder, isVibrationEnabled, isSoundEnabled, isAlerting, uriString);
                }
                return notificationBuilder;
            }
            // Earthquake alerts open EarthquakeActivity and follow the same builder steps as news,
            // but at priority 1 and with the shared view helpers.
            case 1: {
                EarthquakePayload earthquakePayload = (EarthquakePayload) notificationPayload;
                boolean isAlerting2 = DoNotDisturb.isWithinDndPeriod(userSettings);
                boolean isSoundEnabled2 = userSettings.isSoundEnabled();
                boolean isVibrationEnabled2 = userSettings.isVibrationEnabled();
                String title2 = earthquakePayload.title;
                String content2 = earthquakePayload.content;
                int small_icon_res2 = R.drawable.hko_white_small_icon;
                Intent targetIntent2 = new Intent(context, EarthquakeActivity.class);
                targetIntent2.putExtra("extra_should_show_intro_screen", true);
                PendingIntentBuilder stackBuilder2 = new PendingIntentBuilder(context);
                stackBuilder2.addParentStack(EarthquakeActivity.class);
                stackBuilder2.addNextIntent(targetIntent2);
                PendingIntent pendingIntent2 = stackBuilder2.getPendingIntent(305);

                String channelId2 = "hko.CalleVo.notif.ch.id.00005000.locally_felt_earth_tremor";
                notificationBuilder = new NotificationCompatBuilder(context, channelId2);
                // Debug mode puts the title into bigText and the content into the summary line of
                // BigTextStyle instead of using custom views.
                if (debug) {
                    BigTextStyle style = new BigTextStyle();
                    style.bigText = NotificationCompatBuilder.truncate(title2);
                    style.summary = NotificationCompatBuilder.truncate(content2);
                    notificationBuilder.setStyle(style);
                } else {
                    // The base-class helpers build both views from the raw title and content, so
                    // these three alert kinds share one look.
                    RemoteViews collapsedViews2 = buildCollapsedViews(title2, content2);
                    RemoteViews expandedViews = buildExpandedViews(title2, content2);
                    notificationBuilder.contentView = collapsedViews2;
                    notificationBuilder.bigContentView = expandedViews;

                }

                notificationBuilder.notification.icon = small_icon_res2;
                notificationBuilder.contentTitle = NotificationCompatBuilder.truncate(title2);
                notificationBuilder.contentText = NotificationCompatBuilder.truncate(content2);
                notificationBuilder.contentIntent = pendingIntent2;

                notificationBuilder.priority = 1;
                notificationBuilder.setFlag(16, true);
                notificationBuilder.largeIcon = getLargeIcon(small_icon_res2);

                notificationBuilder.visibility = 1;
                if (NotificationHelper2.useCustom) {
                    notificationBuilder.setActions(NotificationHelper2.buildCustomActions(isVibrationEnabled2, isSoundEnabled2, isAlerting2));
                } else {
                    String uriString2 = userSettings.getSoundUri();
                    NotificationHelper2.applyLegacy(this.context, notificationBuilder, isVibrationEnabled2, isSoundEnabled2, isAlerting2, uriString2);
                }
                return notificationBuilder;
            }
            // Heavy-rain alerts differ from earthquake ones only in the target screen, the value
            // passed to getPendingIntent and the channel.
            case 2: {
                HeavyRainPayload heavyRainPayload = (HeavyRainPayload) notificationPayload;
                boolean isAlerting3 = DoNotDisturb.isWithinDndPeriod(userSettings);
                boolean isSoundEnabled3 = userSettings.isSoundEnabled();
                boolean isVibrationEnabled3 = userSettings.isVibrationEnabled();
                String title3 = heavyRainPayload.title;
                String content3 = heavyRainPayload.content;
                int small_icon_res3 = R.drawable.hko_white_small_icon;
                // The target is the main activity, built by its createIntent factory with the
                // locspcheavyrainalert key and a null third argument. The main activity's own
                // parent stack is then added.
                Intent targetIntent3 = CalleVoMainActivity.createIntent(context, "locspcheavyrainalert", null);
                targetIntent3.putExtra("extra_should_show_intro_screen", true);
                PendingIntentBuilder stackBuilder3 = new PendingIntentBuilder(context);
                stackBuilder3.addParentStack(CalleVoMainActivity.class);
                stackBuilder3.addNextIntent(targetIntent3);
                PendingIntent pendingIntent3 = stackBuilder3.getPendingIntent(304);

                String channelId3 = "hko.CalleVo.notif.ch.id.00004000.location_specific_heavy_rain_alert";
                notificationBuilder = new NotificationCompatBuilder(context, channelId3);
                if (debug) {
                    BigTextStyle style2 = new BigTextStyle();
                    style2.bigText = NotificationCompatBuilder.truncate(title3);
                    style2.summary = NotificationCompatBuilder.truncate(content3);
                    notificationBuilder.setStyle(style2);
                } else {
                    RemoteViews collapsedViews3 = buildCollapsedViews(title3, content3);
                    RemoteViews expandedViews2 = buildExpandedViews(title3, content3);
                    notificationBuilder.contentView = collapsedViews3;
                    notificationBuilder.bigContentView = expandedViews2;

                }
                notificationBuilder.notification.icon = small_icon_res3;
                notificationBuilder.contentTitle = NotificationCompatBuilder.truncate(title3);
                notificationBuilder.contentText = NotificationCompatBuilder.truncate(content3);
                notificationBuilder.contentIntent = pendingIntent3;
                notificationBuilder.priority = 1;
                notificationBuilder.setFlag(16, true);
                notificationBuilder.largeIcon = getLargeIcon(small_icon_res3);
                notificationBuilder.visibility = 1;
                if (NotificationHelper2.useCustom) {
                    notificationBuilder.setActions(NotificationHelper2.buildCustomActions(isVibrationEnabled3, isSoundEnabled3, isAlerting3));
                } else {
                    String uriString3 = userSettings.getSoundUri();
                    NotificationHelper2.applyLegacy(this.context, notificationBuilder, isVibrationEnabled3, isSoundEnabled3, isAlerting3, uriString3);
                }
                return notificationBuilder;
            }
            // Any type other than 0, 1 or 2 lands here, so the payload must be a
            // SpecialTcNewsSubscriptionFilter.
            default: {
                SpecialTcNewsSubscriptionFilter filter = (SpecialTcNewsSubscriptionFilter) notificationPayload;
                boolean isDnd = DoNotDisturb.isWithinDndPeriod(userSettings);
                boolean soundEnabled = userSettings.isSoundEnabled();
                boolean vibrationEnabled = userSettings.isVibrationEnabled();
                int small_icon_res = R.drawable.hko_white_small_icon;
                String title = filter.title;
                String content = filter.content;

                int state = SpecialTropicalCycloneNewsActivity.DEFAULT_STATE;
                Intent targetIntent = new Intent(context, SpecialTropicalCycloneNewsActivity.class);

                // Collects the target activity's declared parent chain, root first, followed by
                // the target itself.
                ArrayList intents = new ArrayList();
                ComponentName componentName = new ComponentName(context, SpecialTropicalCycloneNewsActivity.class);

                int size = intents.size();

                // Walks the chain of declared parent activities, inserting each ahead of the target
                try {
                    // Each parent is inserted at index size, which is 0 here, so ancestors end up
                    // in reverse discovery order. For example, with parent A whose parent is B,
                    // the list becomes B, A, then the target.
                    for (Intent intent = CoroutineContextOps.getParentIntent(context, componentName); intent != null; intent = CoroutineContextOps.getParentIntent(context, intent.getComponent())) {
                        intents.add(size, intent);
                    }

                } catch (PackageManager.NameNotFoundException e) {
                    // A parent that the package manager cannot find aborts the build with an
                    // IllegalArgumentException wrapping the lookup error.
                    throw new IllegalArgumentException(e);
                }

                intents.add(targetIntent);

                // The extra goes onto the same Intent object that is already in the list, so the
                // list entry carries it too.
                targetIntent.putExtra("extra_should_show_intro_screen", true);
                PendingIntentBuilder stackBuilder = new PendingIntentBuilder(context);
                stackBuilder.addParentStack(SpecialTropicalCycloneNewsActivity.class);
                stackBuilder.addNextIntent(targetIntent);
                PendingIntent pendingIntent = stackBuilder.getPendingIntent(307);


                String channelId = "hko.CalleVo.notif.ch.id.00401000.sb.special_tropical_cyclone_news";
                notificationBuilder = new NotificationCompatBuilder(context, channelId);
                if (debug) {
                    BigTextStyle style = new BigTextStyle();
                    style.bigText = NotificationCompatBuilder.truncate(title);
                    style.summary = NotificationCompatBuilder.truncate(content);
                    notificationBuilder.setStyle(style);
                } else {
                    RemoteViews collapsedViews = buildCollapsedViews(title, content);
                    RemoteViews expandedViews = buildExpandedViews(title, content);

                    notificationBuilder.contentView = collapsedViews;
                    notificationBuilder.bigContentView = expandedViews;
                }

                notificationBuilder.notification.icon = small_icon_res;
                notificationBuilder.contentTitle = NotificationCompatBuilder.truncate(title);
                notificationBuilder.contentText = NotificationCompatBuilder.truncate(content);
                notificationBuilder.contentIntent = pendingIntent;
                notificationBuilder.priority = 1;

                notificationBuilder.setFlag(16, true);

                notificationBuilder.largeIcon = getLargeIcon(small_icon_res);

                notificationBuilder.visibility = 1;
                if (NotificationHelper2.useCustom) {
                    notificationBuilder.setActions(NotificationHelper2.buildCustomActions(vibrationEnabled, soundEnabled, isDnd));
                } else {
                    // Unlike the other branches, the sound URI comes from a PreferenceStore bundle
                    // query on the warning_notification.ringtone.uri key. A missing query_value
                    // gives null.
                    String value = PreferenceStore.queryBundle(context, "calleVo_v1.0", "getString", "warning_notification.ringtone.uri")
                            .getString("query_value", null);

                    NotificationHelper2.applyLegacy(this.context, notificationBuilder, vibrationEnabled, soundEnabled, isDnd, value);
                }
                return notificationBuilder;
            }
        }
    }
}
