/*
 * Builds the high-priority notification for a location-specific heavy rain alert. Each builder is
 * made for one location: the two public fields hold the id and coordinates given to the
 * constructor, and getPendingIntent packs them into the activity intent. buildNotification uses
 * the system big-text style on 7 and above and custom title-and-text layouts below it, then sets
 * alert defaults from the sound, vibration and DND state. getNotifyId decides from a display
 * preference whether alerts stack or replace each other.
 */
package hko.notification.builder;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.google.android.gms.maps.model.LatLng;

import common.LocalResourceReader;
import common.preference.PreferenceControl;

import hko._DND.DoNotDisturb;
import hko.notification.NotificationUtils;
import hko.rainfallnowcast.LocspcHeavyRainAlertActivity;
import hko.vo.LocspcHeavyRainAlertRaw;
import hko.vo.notification.LocspcHeavyRainAlertNotification;

public final class LocspcHeavyRainAlertNotificationBuilder extends AbstractNotificationBuilder<LocspcHeavyRainAlertNotification> {

    /**
     * Both fields are read by getPendingIntent each time a notification is built, not at
     * construction, so reassigning them changes where later alerts lead when tapped.
     */
    public String locationId;
    public LatLng latLng;

    public LocspcHeavyRainAlertNotificationBuilder(Context context, String locationId, LatLng latLng) {
        // Creates fresh preference and resource readers from the context, then hands off to the
        // full constructor.
        this(context, new PreferenceControl(context), new LocalResourceReader(context), locationId, latLng);
    }

    public LocspcHeavyRainAlertNotificationBuilder(Context context
            , PreferenceControl prefControl
            , LocalResourceReader localResReader, String locationId, LatLng latLng) {
        super(context,prefControl,localResReader);
        this.locationId = locationId;
        this.latLng = latLng;
    }

    @Override
    public NotificationCompat.Builder buildNotification(LocspcHeavyRainAlertNotification notification) {

        boolean isDnD = DoNotDisturb.isDND(context);
        boolean soundEnable = prefControl.isNotiSoundEnable();
        boolean vibrateEnable = prefControl.isNotiVibrateEnable();

        int smallIconResId = getSmallIconResId(notification);
        String topMessage =notification.getTitle();
        String bottomMessage = notification.getContent();
        PendingIntent intent = this.getPendingIntent(notification);

        PreferenceControl pc = new PreferenceControl(context);

        NotificationCompat.Builder b = new NotificationCompat.Builder(context, NotificationUtils.CHANNEL_LOCATION_SPECIFIC_HEAVY_RAIN_ALERT_ID);
        RemoteViews smallRemoteViews;
        RemoteViews bigRemoteViews;
        // On 7 and above only the style is set, and the system renders the collapsed and expanded
        // views. The two RemoteViews locals are assigned only on the older branch.
        if( IS_ANDROID_7_OR_ABOVE ) {
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.setBigContentTitle(topMessage);
            bigTextStyle.bigText(bottomMessage);
            b.setStyle(bigTextStyle);
        } else {
            smallRemoteViews = createCustomBigTitleTextView(topMessage, bottomMessage);
            bigRemoteViews = createCustomBigTitleTextExpandView(topMessage, bottomMessage);
            b.setCustomContentView(smallRemoteViews)
                    .setCustomBigContentView(bigRemoteViews);
        }

        b.setSmallIcon(smallIconResId)
                .setContentTitle(topMessage)
                .setContentText(bottomMessage)
                .setContentIntent(intent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setColor(getSmallIconColor(smallIconResId))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        if( NotificationUtils.IS_NOTIFICATION_CHANNEL_ON ) {
            int defaultSetting = NotificationUtils.getDefault(
                    vibrateEnable, soundEnable, true, isDnD
            );
            b.setDefaults(defaultSetting);
        } else {
            // The ringtone is read through the PreferenceControl created above, not the injected
            // prefControl.
            String ringtone = pc.getNotiRingtoneUri();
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
    public int getNotifyId(LocspcHeavyRainAlertNotification notification) {
        // show_all - a new id for each notification
        // otherwise - replace the previous notification
        int id;
        // equals is called on the literal, so a null preference value falls to the fixed id and
        // replaces the previous alert, as any value other than "show_all" does.
        if( "show_all".equals(prefControl.getNotiLHRADisplayType()) ) {
            id = NotificationUtils.getUniqueId();
        } else {
            id = NotificationUtils.NOTIFICATION_ID_LOCSPC_HRA;
        }
        return id;
    }

    @Override
    public PendingIntent getPendingIntent(LocspcHeavyRainAlertNotification notification) {
        Intent lhraIntent = new Intent(context, LocspcHeavyRainAlertActivity.class);
        // The extras class loader is set to the one that loads LocspcHeavyRainAlertRaw, so the
        // object stored under "bundle_raw" can be unpacked on the receiving side.
        lhraIntent.setExtrasClassLoader(LocspcHeavyRainAlertRaw.class.getClassLoader());
        // localspc lhra
        // The raw alert text the builder was given (its locationId) and the location it is for.
        LocspcHeavyRainAlertRaw raw = new LocspcHeavyRainAlertRaw();
        raw.alertText = locationId;
        // The Google Maps LatLng held by the builder is converted into the other LatLng type the
        // raw object stores, copying latitude and longitude.
        raw.mapLocation = new hk.gov.nordatia.android.maps.model.LatLng(latLng.latitude, latLng.longitude);
        lhraIntent.putExtra("bundle_raw", raw);
        TaskStackBuilder tsb = TaskStackBuilder.create(context);
        tsb.addParentStack(LocspcHeavyRainAlertActivity.class);
        tsb.addNextIntent(lhraIntent);
        // The notification id is the request code, so different ids get separate PendingIntents. A
        // repeated id reuses the existing one, and FLAG_UPDATE_CURRENT replaces its extras with
        // the current builder fields.
        PendingIntent pIntent = tsb.getPendingIntent(notification.getId(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return pIntent;
    }

    @Override
    public void sendImpl(LocspcHeavyRainAlertNotification notification) {
        // Adds nothing to the base class send.
        super.sendImpl(notification);
    }
}
