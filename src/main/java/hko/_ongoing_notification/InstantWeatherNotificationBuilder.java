/*
 * Builds the persistent current-weather notification: it reads the cached InstantWeatherData from
 * preferences, fills a RemoteViews layout with weather icons, temperatures and a location name,
 * and wraps that layout in a NotificationCompat notification with a chosen small icon. Each create
 * method first makes the channel, then loads data, picks a layout, calls a populate method and
 * finally picks the small icon, while the populate methods call getInstantWeatherLocationResult
 * for the place name. The raw forecast string is split on "#": the first part is the main icon
 * code, and a second part other than "0" selects the two-icon layout. Failures are logged and
 * swallowed, so callers get partly filled views or a null notification.
 */
package hko._ongoing_notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.fasterxml.jackson.databind.ObjectMapper;

import common.AccessibilityUtils;
import common.LocalResourceReader;
import common.MyLog;
import common.WxIconUtils;
import common.location.utils.MyLocationUtils;
import common.location.vo.MyLocation;
import common.location.vo.MyLocationResult;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.AgreementPage;
import hko.CalleVo_v1_0.R;
import hko._ongoing_notification.vo.InstantWeatherData;
import hko.notification.NotificationUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * Its only state is the three final helpers set in the constructor; every create call rereads the
 * data from preferences, so repeated calls show the latest saved values.
 */
public final class InstantWeatherNotificationBuilder {

    public final Context context;
    public final PreferenceControl preferences;
    public final LocalResourceReader resourceReader;

    /**
     * Both helpers are built on the same context, so resource lookups and preference reads use one
     * package and locale.
     */
    public InstantWeatherNotificationBuilder(Context ctx) {
        context = ctx;
        preferences = new PreferenceControl(ctx);
        resourceReader = new LocalResourceReader(ctx);
    }

    /**
     * Null and "" count as missing through isEmpty. The other checks are exact and case-sensitive,
     * so "na" or an untrimmed " NA " is not missing; the callers trim first, e.g. " N/A " becomes
     * "N/A" and returns true.
     */
    public static boolean isMissingValue(String v) {
        return "NA".equals(v) || "N/A".equals(v) || StringUtils.isEmpty(v) || "NIL".equals(v);
    }

    /**
     * Cancels by the fixed NOTIFICATION_ID_ONGOING id, so it removes whatever notification is
     * currently shown under that id and does nothing if none is.
     */
    public static void removeOnGoingNotification(Context context) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.cancel(NotificationUtils.NOTIFICATION_ID_ONGOING);
    }

    /**
     * Older filler for the hko_ongoing_notification layout; unlike populateViews it finds the
     * second icon code itself and also attaches the tap intent to the background view.
     */
    @Deprecated
    public final RemoteViews populateLegacyViews(@NonNull RemoteViews remoteViews, @NonNull InstantWeatherData data) {
        try {
            // Expected form is "first#second", e.g. "12#34"; an empty or null value skips every
            // data view and leaves the layout's defaults.
            String wxInfo = data.getLocalWeatherForecastRaw();

            //update weather info
            if (StringUtils.isNotEmpty(wxInfo)) {
                remoteViews.setTextViewText(R.id.txtViewLastUpdateDate, data.getUpdateTime());

                // getIdentifier returns 0 when no drawable matches, e.g. "12#34" looks up "pic12".
                // The first icon goes into both the one-icon and the two-icon group, so it shows
                // whichever group ends up visible.
                remoteViews.setImageViewResource(R.id.imgViewWxIconCaseOne, context.getResources().getIdentifier("pic" + wxInfo.split("#")[0], "drawable", context.getPackageName()));
                remoteViews.setImageViewResource(R.id.imgViewWxIconCaseTwo1, context.getResources().getIdentifier("pic" + wxInfo.split("#")[0], "drawable", context.getPackageName()));
                // Descriptions are set in their own try so a failed text lookup does not stop the
                // visibility and temperature steps below.
                try {
                    AccessibilityUtils.setContentDescription(remoteViews, R.id.imgViewWxIconCaseOne, WxIconUtils.getWXIconDesc(resourceReader, wxInfo.split("#")[0]));
                    AccessibilityUtils.setContentDescription(remoteViews, R.id.imgViewWxIconCaseTwo1, WxIconUtils.getWXIconDesc(resourceReader, wxInfo.split("#")[0]));
                } catch (Exception e) {
                    MyLog.e("MY_OB_ERROR", "", e);
                }

                //確認 item1 之後有冇 item2
                String tempIconSecond = wxInfo.split("#").length > 1 ? wxInfo.split("#")[1] : "0";
                // "12" splits into one part, so tempIconSecond becomes "0" and only the one-icon
                // group shows; "12#34" gives "34" and switches to the two-icon group.
                if ("0".equals(tempIconSecond.trim())) {    // one weather icon
                    remoteViews.setViewVisibility(R.id.twoWxIconCase, View.GONE);
                    remoteViews.setViewVisibility(R.id.oneWxIconCase, View.VISIBLE);
                } else {
                    remoteViews.setViewVisibility(R.id.twoWxIconCase, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.oneWxIconCase, View.GONE);

                    // The second icon and the arrow description are only filled in the two-icon
                    // case, because only then does a second part exist.
                    remoteViews.setImageViewResource(R.id.imgViewWxIconCaseTwo2, context.getResources().getIdentifier("pic" + wxInfo.split("#")[1], "drawable", context.getPackageName()));
                    try {
                        AccessibilityUtils.setContentDescription(remoteViews, R.id.imgViewWxIconCaseTwo2, WxIconUtils.getWXIconDesc(resourceReader, wxInfo.split("#")[1]));
                        AccessibilityUtils.setContentDescription(remoteViews, R.id.arrow, resourceReader.getResString("base_arrow_"));
                    } catch (Exception e) {
                        MyLog.e("MY_OB_ERROR", "", e);
                    }
                }

                //--------------------------------TEMP------------------------------------//
                String temp = StringUtils.trimToEmpty(data.getTemp());
                String maxTemp = StringUtils.trimToEmpty(data.getMaxTemp());
                String minTemp = StringUtils.trimToEmpty(data.getMinTemp());

                // All three values must be present; if any one is missing, all three show "-", so
                // a partial set is never displayed.
                if (!isMissingValue(temp) && !isMissingValue(maxTemp) && !isMissingValue(minTemp)) {
                    remoteViews.setTextViewText(R.id.txtViewTemp, temp);
                    remoteViews.setTextViewText(R.id.txtViewMaxTemp, maxTemp);
                    remoteViews.setTextViewText(R.id.txtViewMinTemp, minTemp);
                    try {
                        // This older layout uses getMaxTemp and getMinTemp for the spoken text,
                        // while populateViews uses the WithoutUnit variants.
                        AccessibilityUtils.setContentDescription(remoteViews, R.id.txtViewTemp, AccessibilityUtils.getTempWithoutUnit(resourceReader, temp));
                        AccessibilityUtils.setContentDescription(remoteViews, R.id.txtViewMaxTemp, AccessibilityUtils.getMaxTemp(resourceReader, maxTemp));
                        AccessibilityUtils.setContentDescription(remoteViews, R.id.txtViewMinTemp, AccessibilityUtils.getMinTemp(resourceReader, minTemp));
                    } catch (Exception e) {
                        MyLog.e("MY_OB_ERROR", "", e);
                    }
                } else {
                    remoteViews.setTextViewText(R.id.txtViewTemp, "-");
                    remoteViews.setTextViewText(R.id.txtViewMaxTemp, "-");
                    remoteViews.setTextViewText(R.id.txtViewMinTemp, "-");
                    try {
                        // Passes null where the spoken temperature would go, matching the "-"
                        // placeholders.
                        AccessibilityUtils.setContentDescription(remoteViews, R.id.txtViewTemp, null);
                        AccessibilityUtils.setContentDescription(remoteViews, R.id.txtViewMaxTemp, null);
                        AccessibilityUtils.setContentDescription(remoteViews, R.id.txtViewMinTemp, null);
                    } catch (Exception e) {
                        MyLog.e("MY_OB_ERROR", "", e);
                    }
                }

                try {
                    //temp unit
                    AccessibilityUtils.setContentDescription(remoteViews, R.id.txtViewTempUnit, resourceReader.getResString("base_degree_celsius_"));
                } catch (Exception e) {
                    MyLog.e("MY_OB_ERROR", "", e);
                }

                //显示位置
                MyLocation instantLocation = getInstantWeatherLocationResult(data);
                String locationName = instantLocation.getLocationName(preferences);
                remoteViews.setTextViewText(R.id.txtViewLocationCaseOne, locationName);
                remoteViews.setTextViewText(R.id.txtViewLocationCaseTwo, locationName);
            }// end if data

            //RemoteView背景被按後
            ComponentName component = new ComponentName("hko.CalleVo_v1_0", "hko.CalleVo_v1_0.AgreementPage");

            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.setComponent(component);

            // Request code 0 with an immutable flag; an equal intent with the same request code
            // resolves to the same PendingIntent on each rebuild.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

            remoteViews.setOnClickPendingIntent(R.id.linearLayoutBackground, pendingIntent);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return remoteViews;
    }

    /**
     * tempIconSecond must come from the same forecast string: any value other than "0" reads
     * split("#")[1], so a forecast without a second part would throw here, be logged, and leave
     * the later views unset.
     */
    @NonNull
    public final RemoteViews populateViews(@NonNull final String tempIconSecond, @NonNull final RemoteViews remoteViews, @NonNull final InstantWeatherData data) {
        try {
            String wxInfo = data.getLocalWeatherForecastRaw();
            // The title is set before the data check, so it appears even when no forecast is
            // cached.
            remoteViews.setTextViewText(R.id.name, resourceReader.getResString("widget_NoWarning_Title_"));

            //update weather info
            if (StringUtils.isNotEmpty(wxInfo)) {
                remoteViews.setTextViewText(androidx.media.R.id.time, data.getUpdateTime());
                // Uses the outline icon set, e.g. code "12" looks up "outline_wxicon_pic12"; the
                // legacy filler uses the plain "pic" prefix.
                remoteViews.setImageViewResource(R.id.imgViewWxIconCaseOne, context.getResources().getIdentifier("outline_wxicon_pic" + wxInfo.split("#")[0], "drawable", context.getPackageName()));
                remoteViews.setImageViewResource(R.id.imgViewWxIconCaseTwo1, context.getResources().getIdentifier("outline_wxicon_pic" + wxInfo.split("#")[0], "drawable", context.getPackageName()));
                try {
                    AccessibilityUtils.setContentDescription(remoteViews, R.id.imgViewWxIconCaseOne, WxIconUtils.getWXIconDesc(resourceReader, wxInfo.split("#")[0]));
                    AccessibilityUtils.setContentDescription(remoteViews, R.id.imgViewWxIconCaseTwo1, WxIconUtils.getWXIconDesc(resourceReader, wxInfo.split("#")[0]));
                } catch (Exception e) {
                    MyLog.e("MY_OB_ERROR", "", e);
                }

                //確認 item1 之後有冇 item2
                if ("0".equals(tempIconSecond)) {    // one weather icon
                    remoteViews.setViewVisibility(R.id.twoWxIconCase, View.GONE);
                    remoteViews.setViewVisibility(R.id.oneWxIconCase, View.VISIBLE);
                } else {
                    remoteViews.setViewVisibility(R.id.twoWxIconCase, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.oneWxIconCase, View.GONE);

                    remoteViews.setImageViewResource(R.id.imgViewWxIconCaseTwo2, context.getResources().getIdentifier("outline_wxicon_pic" + wxInfo.split("#")[1], "drawable", context.getPackageName()));
                    try {
                        AccessibilityUtils.setContentDescription(remoteViews, R.id.imgViewWxIconCaseTwo2, WxIconUtils.getWXIconDesc(resourceReader, wxInfo.split("#")[1]));
                        AccessibilityUtils.setContentDescription(remoteViews, R.id.arrow, resourceReader.getResString("base_arrow_"));
                    } catch (Exception e) {
                        MyLog.e("MY_OB_ERROR", "", e);
                    }
                }
                //--------------------------------TEMP------------------------------------//
                String temp = StringUtils.trimToEmpty(data.getTemp());
                String maxTemp = StringUtils.trimToEmpty(data.getMaxTemp());
                String minTemp = StringUtils.trimToEmpty(data.getMinTemp());

                if (!isMissingValue(temp) && !isMissingValue(maxTemp) && !isMissingValue(minTemp)) {
                    remoteViews.setTextViewText(R.id.txtViewTemp, temp);
                    remoteViews.setTextViewText(R.id.txtViewMaxTemp, maxTemp);
                    remoteViews.setTextViewText(R.id.txtViewMinTemp, minTemp);
                    try {
                        AccessibilityUtils.setContentDescription(remoteViews, R.id.txtViewTemp, AccessibilityUtils.getTempWithoutUnit(resourceReader, temp));
                        // Unit-free wording is used because the max and min unit views get their
                        // own degree descriptions below.
                        AccessibilityUtils.setContentDescription(remoteViews, R.id.txtViewMaxTemp, AccessibilityUtils.getMaxTempWithoutUnit(resourceReader, maxTemp));
                        AccessibilityUtils.setContentDescription(remoteViews, R.id.txtViewMinTemp, AccessibilityUtils.getMinTempWithoutUnit(resourceReader, minTemp));
                    } catch (Exception e) {
                        MyLog.e("MY_OB_ERROR", "", e);
                    }
                } else {
                    remoteViews.setTextViewText(R.id.txtViewTemp, "-");
                    remoteViews.setTextViewText(R.id.txtViewMaxTemp, "-");
                    remoteViews.setTextViewText(R.id.txtViewMinTemp, "-");
                    try {
                        AccessibilityUtils.setContentDescription(remoteViews, R.id.txtViewTemp, null);
                        AccessibilityUtils.setContentDescription(remoteViews, R.id.txtViewMaxTemp, null);
                        AccessibilityUtils.setContentDescription(remoteViews, R.id.txtViewMinTemp, null);
                    } catch (Exception e) {
                        MyLog.e("MY_OB_ERROR", "", e);
                    }
                }

                // Each of the three unit views gets the same degree-Celsius description, so a
                // screen reader announces the unit once per value.
                try {
                    //temp max/min unit
                    AccessibilityUtils.setContentDescription(remoteViews, R.id.txtViewTempUnit, resourceReader.getResString("base_degree_celsius_"));
                    AccessibilityUtils.setContentDescription(remoteViews, R.id.txtViewMaxTempUnit, resourceReader.getResString("base_degree_celsius_"));
                    AccessibilityUtils.setContentDescription(remoteViews, R.id.txtViewMinTempUnit, resourceReader.getResString("base_degree_celsius_"));
                } catch (Exception e) {
                    MyLog.e("MY_OB_ERROR", "", e);
                }

                //显示位置
                MyLocation instantLocation = getInstantWeatherLocationResult(data);
                String locationName = instantLocation.getLocationName(preferences);
                remoteViews.setTextViewText(R.id.txtViewLocationCaseOne, locationName);
                remoteViews.setTextViewText(R.id.txtViewLocationCaseTwo, locationName);
            }// end if data
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return remoteViews;
    }

    /**
     * Older builder that pairs the hko_ongoing_notification layout with populateLegacyViews; the
     * tap intent is attached inside the views, not as the notification's content intent.
     */
    @Deprecated
    @Nullable
    public Notification createOldOnGoingNotification() {
        // create channel ahead
        try {
            // The channel is created first because on Android 8 and later a notification posted to
            // a channel that does not exist is not shown; a failure here is logged and building
            // continues.
            NotificationUtils.createDefaultChannel(context);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }

        InstantWeatherData data;
        RemoteViews remoteViews;

        try {
            // Loaded fresh from preferences on each call, so the notification reflects whatever
            // data was last saved.
            data = InstantWeatherData.getInstance(preferences);
            final String localWeatherForecast = data.getLocalWeatherForecastRaw();

            remoteViews = new RemoteViews(context.getPackageName(), R.layout.hko_ongoing_notification);

            // populateLegacyViews returns the same RemoteViews it receives, so reassigning it only
            // keeps the reference.
            remoteViews = populateLegacyViews(remoteViews, data);

            // icon
            int iconId = 0;
            try {
                // With no forecast the icon id stays 0 and the fallback below applies.
                if (!StringUtils.isNotEmpty(localWeatherForecast)) {
                    // if weather icon is invalid just use the hko warning icon :)
                } else {
                    final int notificationSetting = preferences.getIndexOfOngoingNotificationSetting();
                    // Setting index 0 shows the temperature as the small icon: "28" gives "temp28"
                    // and "-3" gives "temp_3", since "-" cannot appear in a resource name. A null
                    // temperature throws, is caught, and leaves iconId at 0.
                    if (notificationSetting == 0) {
                        String temp = data.getTemp().replace("-", "_");
                        iconId = context.getResources().getIdentifier("temp" + temp, "drawable", context.getPackageName());
                    } else {
                        // Any other setting uses the white variant of the first weather icon, e.g.
                        // "12#34" gives "pic12_white".
                        iconId = context.getResources().getIdentifier("pic" + localWeatherForecast.split("#")[0] + "_white", "drawable", context.getPackageName());
                    }
                }
            } catch (Exception e) {
                MyLog.e("MY_OB_ERROR", "", e);
            }

            // getIdentifier returns 0 for an unknown name, so this check covers both an unmatched
            // lookup and a skipped one.
            if (iconId <= 0) {
                //set hko ongoing icon as default
                iconId = resourceReader.getDrawableIdIgnoreLang("warning_hko_white");
            }
            final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationUtils.CHANNEL_ONGOING_NOTIFICATION_ID);
            builder.setSmallIcon(iconId);
            builder.setCustomContentView(remoteViews);

            builder.setPriority(NotificationCompat.PRIORITY_MAX);
            builder.setOngoing(true);
            // Takes a group id from NotificationUtils.getNextGroupID() and marks this notification
            // as its own group summary.
            builder.setGroup(NotificationUtils.getNextGroupID());
            builder.setGroupSummary(true);
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            final Notification notification = builder.build();
            return notification;
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        // Reached only when loading data or building fails; callers must handle null.
        return null;
    }

    @Nullable
    public Notification createOnGoingNotification() {
        // create channel ahead
        try {
            NotificationUtils.createDefaultChannel(context);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }

        InstantWeatherData data;
        RemoteViews remoteViews;

        try {
            data = InstantWeatherData.getInstance(preferences);
            final String localWeatherForecast = data.getLocalWeatherForecastRaw();
            String tempIconSecond;
            try {
                // The second part is trimmed, e.g. "12# 34" gives "34". A null forecast or one
                // without "#" throws here and falls back to "0", the single-icon case.
                tempIconSecond = localWeatherForecast.split("#")[1].trim();
            } catch (Exception exception) {
                // if there's only 1 element in the returned content, just set it to 0 :)
                MyLog.d("MY_OB_DEBUG", "", exception);
                tempIconSecond = "0";
            }
            // The layout is chosen from the same value that populateViews later tests, so the icon
            // groups it toggles match the inflated layout.
            if ("0".equals(tempIconSecond)) {
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_instant_weather_type1);
            } else {
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_instant_weather_type2);
            }

            // The trimmed value is passed on so populateViews can compare it directly.
            remoteViews = populateViews(tempIconSecond, remoteViews, data);

            // icon
            int iconId = 0;
            try {
                if (!StringUtils.isNotEmpty(localWeatherForecast)) {
                    // if weather icon is invalid just use the hko warning icon :)
                } else {
                    final int notificationSetting = preferences.getIndexOfOngoingNotificationSetting();
                    if (notificationSetting == 0) {
                        String temp = data.getTemp().replace("-", "_");
                        iconId = context.getResources().getIdentifier("temp" + temp, "drawable", context.getPackageName());
                    } else {
                        iconId = context.getResources().getIdentifier("pic" + localWeatherForecast.split("#")[0] + "_white", "drawable", context.getPackageName());
                    }
                }
            } catch (Exception e) {
                MyLog.e("MY_OB_ERROR", "", e);
            }

            if (iconId <= 0) {
                //set hko ongoing icon as default
                iconId = resourceReader.getDrawableIdIgnoreLang("warning_hko_white");
            }
            // Built from the class, so the target follows the app's own package; the legacy filler
            // names the package and class as strings.
            ComponentName component = new ComponentName(context, AgreementPage.class);

            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.setComponent(component);

            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationUtils.CHANNEL_ONGOING_NOTIFICATION_ID);
            builder.setSmallIcon(iconId)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setOngoing(true)
                    .setGroup(NotificationUtils.getNextGroupID())
                    .setGroupSummary(true)
                    .setContentIntent(pendingIntent)
                    .setCustomContentView(remoteViews)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            // Unlike the legacy builder, the tap target is the notification's content intent
            // rather than a click handler on one view.
            return builder.build();
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return null;
    }

    /**
     * Tries the saved JSON first as a MyLocationResult converted through
     * MyLocationUtils.toHKLocation, then as a plain MyLocation, and finally returns a default
     * MyLocation, so it never returns null.
     */
    @NonNull
    public MyLocation getInstantWeatherLocationResult(@NonNull final InstantWeatherData data) {
        MyLocationResult locationResult = null;
        try {
            final String locationJSON = data.getLocationResult();
            if (StringUtils.isNotEmpty(locationJSON)) {
                // A new ObjectMapper is made per call; a parse failure is logged and leaves
                // locationResult null, which leads to the second attempt.
                locationResult = new ObjectMapper().readValue(locationJSON, MyLocationResult.class);
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        if (locationResult != null) {
            return MyLocationUtils.toHKLocation(resourceReader, locationResult);
        } else {
            // if locationResult is null, try parsing the JSON as a MyLocation
            try {
                // The same JSON is read again in the MyLocation shape, so a string saved in either
                // form is accepted; the first failed parse is still logged as an error.
                final String locationJSON = data.getLocationResult();
                if (StringUtils.isNotEmpty(locationJSON)) {
                    final MyLocation savedLocation = new ObjectMapper().readValue(locationJSON, MyLocation.class);
                    if (savedLocation != null) {
                        return savedLocation;
                    }
                }
            } catch (Exception e) {
                MyLog.e("MY_OB_ERROR", "", e);
            }
            // Default location built from resources when neither shape parses or no JSON is saved.
            return new MyLocation(resourceReader);
        }
    }
}
