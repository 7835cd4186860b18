/*
 * Builds the rainfall-nowcast notification from a NowcastPayloadFilter payload. The notification
 * opens NowcastActivity on top of its parent back stack. Sound, vibration and do-not-disturb
 * settings decide the alert behaviour, and the notify-mode preference decides whether
 * notifications stack or replace one another.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import hko.CalleVo_v1_0.R;
import hko._DND.DoNotDisturb;
import hko.nowcast.NowcastActivity;

public class NowcastNotificationFactory extends NotificationBuilderBase {
    @Override
    public int getNotificationId(SchemaCallback data) {
        // "show_all" gets a fresh id per call, so notifications accumulate. Any other value,
        // including the default "show_last_one", reuses the fixed id 10001, so each new
        // notification replaces the previous one.
        if("show_all".equals(settings.prefs.getString("rainfall_nowcast.notify_mode", "show_last_one"))) {
            return NotificationHelper2.generateNotificationId();
        } else {
            return 10001;
        }
    }

    @Override
    public NotificationBuilder buildNotification(SchemaCallback data) {

        NowcastPayloadFilter nf = (NowcastPayloadFilter) data;
        boolean withinDnd = DoNotDisturb.isWithinDndPeriod(settings);
        boolean sound = settings.getWarningSound();
        boolean vibrate = settings.getWarningVibrate();
        int iconColorId = R.drawable.rainfall_nowcast_v2_white_s;
        Context context = this.context;
        // The extra asks the activity to show its intro screen, and request code 303 identifies
        // this pending intent.
        Intent intent = new Intent(context, NowcastActivity.class);
        intent.putExtra("extra_should_show_intro_screen", true);
        TaskStack stack = new TaskStack(context);
        stack.addParentStack(NowcastActivity.class);
        stack.addNextIntent(intent);
        PendingIntent pendingIntent = stack.getPendingIntent(303);
        NotificationBuilder builder = new NotificationBuilder(context, "hko.CalleVo.notif.ch.id.00003000.rainfall_nowcast");
        builder.notification.icon = iconColorId;
        // Payload fields b and c become the title and body, each passed through limitLength. The
        // expanded big-text style repeats the same two values.
        String title = nf.b;
        builder.contentTitle = NotificationBuilder.limitLength(title);
        String columnName = nf.c;
        builder.contentText = NotificationBuilder.limitLength(columnName);
        BigTextStyleBuilder style = new BigTextStyleBuilder();
        style.bigContentTitle = NotificationBuilder.limitLength(title);
        style.bigText = NotificationBuilder.limitLength(columnName);
        builder.setStyle(style);
        builder.contentIntent = pendingIntent;
        builder.priority = 0;
        builder.setFlag(16, true);
        builder.color = getColor(iconColorId);
        builder.visibility = 1;
        // On builds with channels, only the default flags derived from vibrate, sound and
        // do-not-disturb are applied. Otherwise the ringtone URI from settings is also handed to
        // applySoundAndDefaults.
        if (NotificationHelper2.supportsChannels) {
            int flags = NotificationHelper2.buildFlags(vibrate, sound, withinDnd);
            builder.setDefaults(flags);
        } else {
            String slug = settings.getWarningRingtoneUri();
            NotificationHelper2.applySoundAndDefaults(this.context, builder, vibrate, sound, withinDnd, slug);
        }


        return builder;
    }

    public NowcastNotificationFactory(Context context, LocalizedStrings h, SettingsStore config) {
        super(context, h, config);
    }
}
