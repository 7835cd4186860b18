/*
 * Builds the notification for a heat stress warning payload. Special icons are used only when the
 * issuer is "I" (trimmed, in any case) and the warning code is hswwa, hswwr or hswwb; these get
 * the matching small and large icons and a black accent. Any other payload gets the generic small
 * icon, no large icon and the other accent colour. Tapping the notification opens AgreementPage.
 * The body uses either a big-text style or custom remote views, chosen by a flag in the base
 * class. Sound, vibration and do-not-disturb are applied through an alert mode where channels are
 * supported, and directly on the builder otherwise.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import hko.CalleVo_v1_0.AgreementPage;
import hko.CalleVo_v1_0.R;
import hko._DND.DoNotDisturb;

public final class HeatStressNotificationBuilder extends NotificationBuilderBase {

    public HeatStressNotificationBuilder(Context context, LocalizedStrings config, SettingsStore settings) {

        super(context, config, settings);
    }

    @Override
    public final int getIconColor(int smallIconResId) {

        // Only the three heat stress small icons get black; every other icon, including the
        // generic one, gets the other colour.
        if (smallIconResId == R.drawable.hswwa_white_s
            || smallIconResId == R.drawable.hswwr_white_s
            || smallIconResId == R.drawable.hswwb_white_s) {
            return context.getColor(R.color.black);
        } else {
            return context.getColor(R.color.hko_pantone_301c);
        }
    }

    @Override
    public final NotificationBuilder buildNotification(SchemaCallback notificationPayload) {

        HeatStressPayload heatStressNotificationPayload = (HeatStressPayload) notificationPayload;
        SettingsStore settings = this.settings;
        boolean isInDndPeriod = DoNotDisturb.isWithinDndPeriod(settings);
        boolean enableSound = settings.getWarningSound();
        boolean enableVibrate = settings.getWarningVibrate();
        int iconResId = R.drawable.hko_white_small_icon;
        String issuer = heatStressNotificationPayload.issuer;
        String warningCode = heatStressNotificationPayload.warningCode;

        // Matching ignores case and surrounding spaces; an unknown code or a different issuer
        // keeps the generic icon.
        if("I".equalsIgnoreCase(StringUtils.trimToEmpty(issuer))) {

            switch(StringUtils3.trimNullToEmpty(warningCode).toLowerCase()) {
                case "hswwa" : iconResId = R.drawable.hswwa_white_s; break;
                case "hswwr" : iconResId = R.drawable.hswwr_white_s; break;
                case "hswwb" : iconResId = R.drawable.hswwb_white_s; break;
            }
        }

        String title = heatStressNotificationPayload.title;
        String text = heatStressNotificationPayload.description;
        Context context = this.context;

        Intent intent = new Intent(context, AgreementPage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The payload's request code keeps the pending intents of different notifications apart;
        // FLAG_UPDATE_CURRENT updates an existing pending intent that has the same code instead of
        // creating a new one.
        PendingIntent pIntent = PendingIntent.getActivity(context, heatStressNotificationPayload.requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // -1 means no large icon; the value changes only when the same issuer and code checks as
        // above pass.
        int bigIconResId = -1;

        if("I".equalsIgnoreCase(StringUtils.trimToEmpty(heatStressNotificationPayload.issuer))) {
            switch(StringUtils3.trimNullToEmpty(warningCode).toLowerCase()) {
                case "hswwa" : bigIconResId = R.drawable.hswwa; break;
                case "hswwr" : bigIconResId = R.drawable.hswwr; break;
                case "hswwb" : bigIconResId = R.drawable.hswwb; break;
            }
        }

        NotificationBuilder builder = new NotificationBuilder(context, "hko.CalleVo.notif.ch.id.00402000.ld.heat_stress_at_work_warning");

        if (NotificationBuilderBase.useBigTextStyle) {

            BigTextStyleBuilder notificationStyle = new BigTextStyleBuilder();
            notificationStyle.bigContentTitle = NotificationBuilder.formatText(title);
            notificationStyle.bigText = NotificationBuilder.formatText(text);
            builder.setStyle(notificationStyle);

            // Only a real, positive resource id is decoded into a large icon bitmap.
            if (bigIconResId > 0) {

                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), bigIconResId);
                builder.setLargeIcon(bitmap);
            }

        } else {

            // The collapsed and expanded layouts both receive the icon id, which may be -1,
            // together with the description text.
            RemoteViews customView = buildRemoteViews(R.layout.notification_big_text_icon, bigIconResId, text);
            RemoteViews customExpandView = buildRemoteViews(R.layout.notification_big_text_icon_expand, bigIconResId, text);

            builder.contentView = customView;
            builder.bigContentView = customExpandView;
        }

        builder.notification.icon = iconResId;
        builder.contentTitle = NotificationBuilder.formatText(title);
        builder.contentText = NotificationBuilder.formatText(text);
        builder.contentIntent = pIntent;
        builder.priority = 1;
        builder.setFlag(16, true);
        // The accent colour follows the chosen small icon through getIconColor.
        builder.color = getIconColor(iconResId);
        builder.visibility = 1;

        if (NotificationHelper2.supportsChannels) {

            // With channels, vibrate, sound and the do-not-disturb state are combined into one
            // alert mode; without channels, they are applied together with the user's ringtone in
            // the else branch.
            builder.setAlertMode(NotificationHelper2.resolveAlertMode(enableVibrate, enableSound, isInDndPeriod));

        } else {

            String ringtoneUri = settings.getWarningRingtoneUri();
            NotificationHelper2.applySoundAndDefaults(this.context, builder, enableVibrate, enableSound, isInDndPeriod, ringtoneUri);
        }

        return builder;
    }
}
