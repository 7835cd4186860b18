/*
 * Builds the rainfall nowcast notification: default priority, the nowcast's title and content,
 * custom text layouts chosen by platform level, and alert defaults from the sound, vibration and
 * DND settings. The small icon is fixed whatever the notification holds. getNotifyId uses the
 * nowcast display preference to either stack notifications or keep replacing one. A tap opens
 * NowcastActivity for the location MyLocationManager reports for the rainfall nowcast, with the
 * activity's parent stack beneath it.
 */
package hko.notification.builder;

import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import common.LocalResourceReader;
import common.location.MyLocationManager;
import common.location.vo.MyLatLng;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko._DND.DoNotDisturb;
import hko.notification.NotificationUtils;
import hko.nowcast.NowcastActivity;
import hko.vo.notification.NowcastNotification;

public final class NowcastNotificationBuilder extends AbstractNotificationBuilder<NowcastNotification> {
    public NowcastNotificationBuilder(Context context) {
        super(context);
    }

    public NowcastNotificationBuilder(Context context, PreferenceControl prefControl, LocalResourceReader localResReader) {
        super(context, prefControl, localResReader);
    }

    @Override
    public NotificationCompat.Builder buildNotification(NowcastNotification notification) {

        boolean isDnD = DoNotDisturb.isDND(context);
        boolean soundEnable = prefControl.isNotiSoundEnable();
        boolean vibrateEnable = prefControl.isNotiVibrateEnable();

        int smallIconResId = getSmallIconResId(notification);
        String title = notification.getTitle();
        String msg = notification.getContent();
        PendingIntent intent = this.getPendingIntent(notification);
        NotificationCompat.Builder b = new NotificationCompat.Builder(context, NotificationUtils.CHANNEL_RAINFALL_NOWCAST_ID)
                .setSmallIcon(smallIconResId)
                .setContentTitle(title)
                .setContentText(msg)
                .setContentIntent(intent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setColor(getSmallIconColor(smallIconResId))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        RemoteViews smallRemoteViews;
        RemoteViews bigRemoteViews;
        // On 7 and above the collapsed view reuses the big-image decorated layout with the title
        // and message, and the expanded view is text only. Older versions get plain custom text
        // layouts in both states.
        if( IS_ANDROID_7_OR_ABOVE ) {
            smallRemoteViews = createCustomBigImageDecoratedView(title, msg);
            bigRemoteViews = createCustomBigTextDecoratedExpandView(title, msg);
            b.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        } else {
            smallRemoteViews = createCustomBigTextView(title,msg);
            bigRemoteViews = createCustomBigTextExpandView(title,msg);
        }
        b.setCustomContentView(smallRemoteViews)
                .setCustomBigContentView(bigRemoteViews);

        // Same two-way alert setup as the other builders: a defaults bitmask when the flag is on,
        // otherwise the helper also applies the stored ringtone.
        if( NotificationUtils.IS_NOTIFICATION_CHANNEL_ON ) {
            int defaultSetting = NotificationUtils.getDefault(
                    vibrateEnable, soundEnable, true, isDnD
            );
            b.setDefaults(defaultSetting);
        } else {
            String ringtone = prefControl.getNotiRingtoneUri();
            NotificationUtils.setDefaults(
                    context,
                    b,
                    vibrateEnable,
                    soundEnable,
                    true,
                    isDnD,
                    ringtone
            );
        }

        return b;
    }


    @Override
    public int getSmallIconResId(NowcastNotification notification) {
        // Every nowcast notification gets this drawable, overriding whatever the base class would
        // pick.
        return R.drawable.rainfall_nowcast_v2_white_s;
    }

    @Override
    public int getNotifyId(NowcastNotification notification) {
        // show_all - a new id for each notification
        // otherwise - replace the previous notification
        int id = NotificationUtils.NOTIFICATION_ID_NOWCAST;
        // A null preference value fails the equals check and keeps the fixed nowcast id.
        if( "show_all".equals(prefControl.getRainfallNowcastNotiDisplay()) ) {
            id = NotificationUtils.getUniqueId();
        } else {
            id = NotificationUtils.NOTIFICATION_ID_NOWCAST;
        }
        return id;
    }

    @Override
    public PendingIntent getPendingIntent(@NonNull NowcastNotification notification) {
        TaskStackBuilder tsb = TaskStackBuilder.create(context);
        // The parent stack is added before the try, so it is already in the stack builder even if
        // the location lookup below throws.
        tsb.addParentStack(NowcastActivity.class);
        try{
            MyLocationManager locMgr = new MyLocationManager(context,prefControl,localResReader);
            // The location is read when the notification is built, so a tap opens the nowcast for
            // the location known then, not at tap time.
            tsb.addNextIntent(NowcastActivity.getIntent(context, new MyLatLng(locMgr.getRainfallNowcastLatLng())));
        } catch(Exception e){}

        // Request code 0 with FLAG_UPDATE_CURRENT makes all nowcast notifications share one
        // PendingIntent. Each build overwrites its intent extras, so older notifications still
        // showing also open the latest location.
        PendingIntent pIntent = tsb.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return pIntent;
    }

}
