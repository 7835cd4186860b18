/*
 * Builds the notification for a news item. buildNotification reads the do-not-disturb state and
 * the user's sound and vibration preferences, and takes the icon, title and message from the item.
 * It asks getPendingIntent for the tap action and getSharingIntent for the share action. It then
 * picks custom collapsed and expanded layouts by platform level and by whether the item carries a
 * thumbnail, so the expanded view shows the image when there is one and text otherwise, each with
 * the share action. Alert behaviour is set last, in one of two ways depending on the channel flag.
 */
package hko.notification.builder;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import common.LocalResourceReader;
import common.preference.PreferenceControl;

import hko._DND.DoNotDisturb;
import hko.hko_news.HKONewsActivity;
import hko.notification.NotificationUtils;
import hko.receivers.PendingIntentReceiver;
import hko.vo.notification.HKONews;

public final class HKONewsNotificationBuilder extends AbstractNotificationBuilder<HKONews> {

    public HKONewsNotificationBuilder(Context context) {
        super(context);
    }

    public HKONewsNotificationBuilder(Context context, PreferenceControl prefControl, LocalResourceReader localResReader) {
        super(context, prefControl, localResReader);
    }

    @Override
    public NotificationCompat.Builder buildNotification(HKONews notification) {

        // The DND state and both preferences are read once here, so whichever alert branch runs at
        // the end uses the same values.
        boolean isDnD = DoNotDisturb.isDND(context);
        boolean soundEnable = prefControl.isNotiSoundEnable();
        boolean vibrateEnable = prefControl.isNotiVibrateEnable();

        int smallIconResId = getSmallIconResId(notification);
        // The content title comes from the item's title and the content text from its message;
        // these same two strings feed every custom layout below.
        String message = notification.getTitle();
        String iconText = notification.getMessage();
        PendingIntent intent = this.getPendingIntent(notification);
        PendingIntent shareIntent = this.getSharingIntent(notification);

        NotificationCompat.Builder b = new NotificationCompat.Builder(context, NotificationUtils.CHANNEL_HKO_NEWS_ID)
                .setSmallIcon(smallIconResId)
                .setContentTitle(message)
                .setContentText(iconText)
                .setContentIntent(intent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setColor(getSmallIconColor(smallIconResId))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        RemoteViews smallRemoteViews;
        RemoteViews bigRemoteViews;

        // A null thumbnail selects the text-only expanded layout on either platform branch, so an
        // item without an image still gets an expandable view with the share action.
        Bitmap thumbBitmap = notification.getThumbnail();

        if (IS_ANDROID_7_OR_ABOVE) {
            smallRemoteViews = createCustomBigImageDecoratedView(message, iconText);
            bigRemoteViews = (thumbBitmap != null) ?
                    createCustomBigImageShareDecoratedExpandView(
                            message,
                            iconText,
                            thumbBitmap,
                            shareIntent
                    )
                    :
                    createCustomBigTextShareDecoratedExpandView(
                            message,
                            iconText,
                            shareIntent
                    );
            // On 7 and above the custom views are wrapped in DecoratedCustomViewStyle, so the
            // system draws its standard header and frame around them. The older branch uses
            // undecorated layouts instead.
            b.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        } else {
            smallRemoteViews = createCustomBigTextView(message, iconText);
            bigRemoteViews = (thumbBitmap != null) ?
                    createCustomBigImageShareExpandView(
                            message,
                            iconText,
                            thumbBitmap,
                            shareIntent
                    )
                    :
                    createCustomBigTextShareExpandView(
                            message,
                            iconText,
                            shareIntent
                    );
        }
        // Both branches assign both views, so the custom content is always set here whichever
        // branch ran.
        b.setCustomContentView(smallRemoteViews).setCustomBigContentView(bigRemoteViews);

        // With the flag on, only a defaults bitmask built from the preferences and DND state is
        // set. Otherwise the helper applies the same settings to the builder and is also given the
        // stored ringtone URI.
        if (NotificationUtils.IS_NOTIFICATION_CHANNEL_ON) {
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
    public PendingIntent getPendingIntent(HKONews notification) {
        // The intent carries no extras. With request code 0 and FLAG_UPDATE_CURRENT, every news
        // notification resolves to the same PendingIntent, which opens HKONewsActivity with its
        // declared parent stack beneath it.
        Intent contentIntent = new Intent(context, HKONewsActivity.class);
        TaskStackBuilder tsb = TaskStackBuilder.create(context);
        tsb.addParentStack(HKONewsActivity.class);
        tsb.addNextIntent(contentIntent);
        PendingIntent pIntent = tsb.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return pIntent;
    }

    public PendingIntent getSharingIntent(HKONews notification) {
        // The action string plus setClass below address the broadcast explicitly to
        // PendingIntentReceiver. The item travels only as JSON under "bundle_json", so the
        // receiver must rebuild it from that text.
        Intent sharingIntent = new Intent("hko.CalleVo.SHARE_HKO_NEWS");
        sharingIntent.putExtra(
                "bundle_json",
                notification.toJson()
        );
        sharingIntent.setClass(context, PendingIntentReceiver.class);
        // The request code is derived from the item's JSON so each still visible news notification
        // keeps its own share PendingIntent and sends its own item's JSON.
        PendingIntent pIntent = PendingIntent.getBroadcast(
                context,
                notification.toJson().hashCode(),
                sharingIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        return pIntent;
    }
}
