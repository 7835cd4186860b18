/*
 * Turns a NowcastNotification into a NotificationCompat.Builder on the rainfall nowcast channel,
 * using the notification's own title, text and optional image. buildNotification first reads the
 * do-not-disturb state and the sound and vibration preferences, then sets the common fields. It
 * next picks a pair of custom RemoteViews by Android version and by whether an image is present,
 * and finally applies the sound and vibration defaults. buildNotification calls getSmallIconResId
 * and getPendingIntent itself, while getNotifyId decides whether a new notification replaces the
 * earlier one.
 */
package hko.notification.builder;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import android.widget.RemoteViews;

import common.LocalResourceReader;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko._DND.DoNotDisturb;
import hko.notification.NotificationUtils;
import hko.nowcast.NowcastActivity;
import hko.vo.notification.NowcastNotification;

public class NowcastBuilder extends AbstractNotificationBuilder<NowcastNotification> {

    public NowcastBuilder(Context context) {
        super(context);
    }

    public NowcastBuilder(Context context, PreferenceControl prefControl, LocalResourceReader localResReader) {
        super(context, prefControl, localResReader);
    }

    @Override
    public NotificationCompat.Builder buildNotification(NowcastNotification notification) {

        // These values are read on every build and used only in the defaults step at the end, so a
        // change in do-not-disturb or the preferences affects the next notification built.
        boolean isDND = DoNotDisturb.isDND(context);
        boolean enableRingtone = prefControl.isNotiSoundEnable();
        boolean enableVibrate = prefControl.isNotiVibrateEnable();

        int iconId = getSmallIconResId(notification);
        String title = notification.getTitle();
        String textMessage = notification.getContent();
        PendingIntent pendingIntent = getPendingIntent(notification);

        // RainfallNowcastBuilder uses the same channel id, so on Android versions with channels
        // both kinds of nowcast notification follow the same user channel settings. Each
        // notification is marked as summary of the group that getNextGroupID returns.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "hko.CalleVo.notif.ch.id.00003000.rainfall_nowcast")
                .setSmallIcon(iconId)
                .setContentTitle(title)
                .setContentText(textMessage)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(context, R.color.hko_pantone_301c))
                .setGroup(NotificationUtils.getNextGroupID())
                .setGroupSummary(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);



        RemoteViews normalView;
        RemoteViews expandView;
        // A null image selects a text-only expanded view, and the collapsed view is text on both
        // paths.
        Bitmap bitmap = notification.getImage();
        // On Android 7 and above the decorated view variants are used, and
        // DecoratedCustomViewStyle has the system draw its standard header and actions around
        // them. Older versions use the plain custom views with no style set.
        if(IS_ANDROID_7_OR_ABOVE) {
            normalView = createCustomBigImageDecoratedView(title, textMessage);
            if(bitmap != null) {
                expandView = createCustomBigImageDecoratedExpandView(title,textMessage,bitmap);
            } else {
                expandView = createCustomBigTextDecoratedExpandView(title, textMessage);
            }
            notificationBuilder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        } else {
            normalView = createCustomBigTextView(title, textMessage);
            if(bitmap != null) {
                expandView = createCustomBigImageExpandView(title, textMessage, bitmap);
            } else {
                expandView = createCustomBigTextExpandView(title, textMessage);
            }
        }



        // Both views are assigned on every path: normalView for the collapsed state and expandView
        // for the expanded one.
        notificationBuilder = notificationBuilder.setCustomContentView(normalView);
        notificationBuilder = notificationBuilder.setCustomBigContentView(expandView);



        // With channels on, only the defaults flags derived from vibrate, ringtone and
        // do-not-disturb are set. Otherwise the general ringtone URI from preferences is also
        // passed, so NotificationUtils can apply it to the builder.
        if(NotificationUtils.IS_NOTIFICATION_CHANNEL_ON) {
            notificationBuilder.setDefaults(NotificationUtils.getDefault(enableVibrate, enableRingtone, true, isDND));

        } else {

            String ringTone = prefControl.getNotiRingtoneUri();
            NotificationUtils.setDefaults(context, notificationBuilder, enableVibrate, enableRingtone, true, isDND, ringTone);
        }

        return notificationBuilder;
    }

    @Override
    public int getNotifyId(NowcastNotification notification) {
        // With the "show_all" display setting, each notification gets a fresh id and shows
        // alongside earlier ones. Any other value, including null, gives the fixed id 10001, so
        // posting replaces the previous one. RainfallNowcastBuilder returns the same 10001, so the
        // two kinds replace each other.
        String display = prefControl.getRainfallNowcastNotiDisplay();
        if("show_all".equals(display)) {
            return NotificationUtils.getUniqueId();
        } else {
            return 10001;
        }
    }

    @Override
    public PendingIntent getPendingIntent(@NonNull NowcastNotification noti) {
        // The parent stack of NowcastActivity is added first so that Back from the opened screen
        // goes to its declared parent. The final intent carries the notification's lat/lng.
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching earlier PendingIntent with the
        // new extras, and FLAG_IMMUTABLE stops the receiver from changing the intent.
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addParentStack(NowcastActivity.class);
        taskStackBuilder.addNextIntent(NowcastActivity.getIntent(context, noti.getLatLng()));
        return taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public int getSmallIconResId(NowcastNotification notification) {
        return R.drawable.rainfall_nowcast_v2_white_s;
    }
}
