/*
 * Turns a CWOS push payload into a notification builder. Tapping the notification opens the
 * weather observation screen, built through a task stack with its parent stack added. Two actions
 * offer dialling the payload's phone number and copying its message through a broadcast. Sound,
 * light and do-not-disturb settings are read up front and applied either as custom content or
 * through the legacy helper.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import hko.CalleVo_v1_0.R;
import hko._DND.DoNotDisturb;
import hko.my_weather_observation.MyWeatherObservationActivity;
import hko.notification.CWOSPushBroadcastReceiver;

public final class CwosNotificationBuilder extends BaseNotificationBuilder {
    public CwosNotificationBuilder(Context context, LocalizedStrings localizedStrings,
                                 SettingsStore settingsStore) {
        super(context, localizedStrings, settingsStore);
    }

    @Override
    public final NotificationCompatBuilder buildNotification(SchemaCallback callback) {
        // The callback must be a CwosPayload, since any other type makes this cast throw.
        CwosPayload cwosPayload = (CwosPayload) callback;

        boolean dndActive = DoNotDisturb.isWithinDndPeriod(settings);
        boolean lightEnabled = settings.isLightEnabled();
        boolean soundEnabled = settings.isSoundEnabled();

        int iconRes = R.drawable.hko_white_small_icon;
        String title = cwosPayload.title;
        String text = cwosPayload.text;

        Intent appIntent = new Intent(context, MyWeatherObservationActivity.class);
        appIntent.putExtra("extra_should_show_intro_screen", true);
        TaskStackBuilder stackBuilder = new TaskStackBuilder(context);
        stackBuilder.addParentStack(MyWeatherObservationActivity.class);
        stackBuilder.addNextIntent(appIntent);
        PendingIntent launchIntent = stackBuilder.getPendingIntent(306);

        // Stays null when the phone is empty or building the dial intent throws, and the dial
        // action below is still added with this value.
        PendingIntent dialIntent = null;
        try {
            String phone = cwosPayload.phone;
            if (TextChecks.isNotEmpty(phone)) {
                Uri uri = Uri.parse("tel:" + phone);
                Intent dial = new Intent("android.intent.action.DIAL");
                dial.addFlags(268435456);
                dial.setData(uri);
                dialIntent = PendingIntent.getActivity(context, 0, dial, 201326592);
            }
        } catch (Exception ignored) {
        }

        Intent copyIntent = new Intent(context, CWOSPushBroadcastReceiver.class);
        copyIntent.setAction("hko.CalleVo.cwos.action.COPY");
        copyIntent.putExtra("message", cwosPayload.message);
        // The copy action broadcasts the payload's message under the extra key "message" with the
        // custom COPY action.
        PendingIntent copyPendingIntent = PendingIntent.getBroadcast(context, 0, copyIntent, 201326592);

        NotificationCompatBuilder builder =
                new NotificationCompatBuilder(context, "hko.CalleVo.notif.ch.id.00501000.cwos");
        builder.notification.icon = iconRes;
        // Title and text go through limitLength here and again in the big-text style, so the
        // collapsed and expanded views show the same shortened strings.
        builder.contentTitle = NotificationCompatBuilder.limitLength(title);
        builder.contentText = NotificationCompatBuilder.limitLength(text);
        builder.contentIntent = launchIntent;
        builder.priority = 0;
        // 16: auto-cancel flag
        builder.setFlag(16, true);
        builder.color = context.getColor(R.color.hko_pantone_301c);
        builder.visibility = 0;

        // Big text style with the same title and text
        BigTextStyleBuilder bigTextStyle = new BigTextStyleBuilder();
        bigTextStyle.title = NotificationCompatBuilder.limitLength(title);
        bigTextStyle.bigText = NotificationCompatBuilder.limitLength(text);
        builder.setStyle(bigTextStyle);

        String dialText = strings.getString("base_dial_");
        NotificationActionBuilder dialAction =
                new NotificationActionBuilder(0, dialText, dialIntent);
        builder.actions.add(dialAction);

        String copyText = strings.getString("base_copy_");
        NotificationActionBuilder copyAction =
                new NotificationActionBuilder(0, copyText, copyPendingIntent);
        builder.actions.add(copyAction);

        // hasNewApi chooses between attaching custom content built from the three settings and the
        // legacy path, which also takes the language code.
        if (NotificationHelper2.hasNewApi) {
            builder.setCustomContent(NotificationHelper2.buildContent(soundEnabled, lightEnabled, dndActive));
        } else {
            String lang = settings.getLanguageCode();
            NotificationHelper2.applyLegacy(context, builder, soundEnabled, lightEnabled, dndActive, lang);
        }

        return builder;
    }

}
