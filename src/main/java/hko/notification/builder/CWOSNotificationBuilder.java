/*
 * Builds the notification for CWOSNotification pushes: title and text in big-text style, a tap
 * that opens MyWeatherObservationActivity on top of its parent back stack, and Dial and Copy
 * actions that broadcast to CWOSPushBroadcastReceiver with the phone number or message as extras.
 * Do-not-disturb state and the sound and vibrate preferences are read on every build, and the
 * notification goes on the CWOS channel.
 */
package hko.notification.builder;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import common.LocalResourceReader;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko._DND.DoNotDisturb;
import hko.my_weather_observation.MyWeatherObservationActivity;
import hko.notification.CWOSPushBroadcastReceiver;
import hko.notification.NotificationUtils;
import hko.vo.notification.CWOSNotification;

public final class CWOSNotificationBuilder extends AbstractNotificationBuilder<CWOSNotification> {
    public CWOSNotificationBuilder(Context context, PreferenceControl prefControl, LocalResourceReader localResReader) {
        super(context, prefControl, localResReader);
    }

    @Override
    public NotificationCompat.Builder buildNotification(CWOSNotification notification) {
        // Read at each build, so a change to do-not-disturb or to the sound or vibrate settings
        // applies to the next notification without making a new builder.
        boolean isDND = DoNotDisturb.isDND(context);
        boolean sound = prefControl.isNotiSoundEnable();
        boolean vibrate = prefControl.isNotiVibrateEnable();

        int smallIconResId = getSmallIconResId(notification);
        String contentTitle = notification.getTitle();
        String contentText = notification.getContent();
        PendingIntent pendingIntent = getPendingIntent(notification);

        //region action dial
        Intent dialIntent = new Intent(context, CWOSPushBroadcastReceiver.class);
        // The receiver tells the two buttons apart by this action string; because the dial and
        // copy intents differ in action, their PendingIntents stay separate even though they share
        // a request code.
        dialIntent.setAction("hko.CalleVo.cwos.action.DIAL");
        dialIntent.putExtra("phone_number", notification.getPhoneNumber());
        // Request code is the notification id, so each notification's Dial action keeps its own
        // phone number extra.
        PendingIntent dialPendingIntent = PendingIntent.getBroadcast(context, notification.getId(), dialIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        //endregion

        //region action copy
        Intent copyIntent = new Intent(context, CWOSPushBroadcastReceiver.class);
        copyIntent.setAction("hko.CalleVo.cwos.action.COPY");
        copyIntent.putExtra("message", notification.getMessage());
        // Same per-notification request code as dial; each notification's Copy action keeps its
        // own message extra.
        PendingIntent copyPendingIntent = PendingIntent.getBroadcast(context, notification.getId(), copyIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        //endregion

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, getChannelId())
                .setSmallIcon(smallIconResId                 )
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(context, R.color.hko_pantone_301c))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(contentTitle).bigText(contentText))
                .addAction(0, localResReader.getResString("base_dial_"), dialPendingIntent)
                .addAction(0, localResReader.getResString("base_copy_"), copyPendingIntent);

        // When notification channels are in use, only the default flags from getDefault go on the
        // builder; otherwise the ringtone URI from preferences is also passed to
        // NotificationUtils.setDefaults.
        if (NotificationUtils.IS_NOTIFICATION_CHANNEL_ON) {
            mBuilder.setDefaults(NotificationUtils.getDefault(vibrate, sound, true, isDND));
        } else {
            String ringTone = prefControl.getNotiRingtoneUri();
            NotificationUtils.setDefaults(context, mBuilder, vibrate, sound, true, isDND, ringTone);
        }

        return mBuilder;
    }

    /**
     * Replaces the base class's AgreementPage intent. TaskStackBuilder adds the parent activities
     * declared for MyWeatherObservationActivity, so Back leads to its parent rather than out of
     * the app. The request code is again the notification id.
     */
    @Override
    public PendingIntent getPendingIntent(CWOSNotification notification) {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(MyWeatherObservationActivity.class);
        stackBuilder.addNextIntent(new Intent(context, MyWeatherObservationActivity.class));
        return stackBuilder.getPendingIntent(notification.getId(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * buildNotification uses this channel for every CWOS notification.
     */
    public String getChannelId() {
        return NotificationUtils.CHANNEL_CWOS_ID;
    }
}
