/*
 * Holds the helpers and fixed geography for rainfall nowcasting. It resolves which location to
 * use, either automatic or a saved fixed point with a fallback. It picks the nearest grid point
 * from a bundled "lat#lon" mapping file to build a download URL, using haversine distance. It
 * defines the nowcast rectangle used by the map fragment and by the inside/outside tests. It also
 * keys analytics by calendar month, so that a nowcast request is logged at most once per month
 * while notifications are on.
 */
package hko.rainfallnowcast;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import common.CommonLogic;
import common.LocalResourceReader;
import common.MyLog;
import common.ResourceHelper;
import common.analytics.firebase.FirebaseAnalyticsHelper;
import common.analytics.firebase.event.Event;
import common.location.utils.MyLocationResultUtils;
import common.location.vo.MyLocationResult;
import common.preference.PreferenceControl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public final class RainfallNowcastUtils {

    /**
     * Gets my location result for Rainfall Nowcast.
     *
     * @param preferenceControl the preference control
     * @param reader            the reader
     * @return the my location result for Rainfall Nowcast
     */
    @NonNull
    public static MyLocationResult getRainfallNowcastLocationResult(
            final PreferenceControl preferenceControl,
            final LocalResourceReader reader) {
        MyLocationResult locationResult;

        // With auto positioning off, the saved name decides validity. An empty name discards the
        // saved coordinates and falls back to CommonLogic.HKO_LATLNG with a localized default
        // name.
        if (preferenceControl.isRainfallNowcastNotiAutoPositioning()) {
            locationResult = MyLocationResultUtils.getAutoLocationResult(preferenceControl);
        } else {
            LatLng latLng = preferenceControl.getRainfallNowcastNotiFixedLocation();
            String savedName = preferenceControl.getRainfallNowcastNotiFixedLocationName();
            if (StringUtils.isEmpty(savedName)) {
                latLng = CommonLogic.HKO_LATLNG;
                savedName = reader.getResString("outside_hk_default_name_");
            }
            // The single saved name fills all three name fields, and the result is typed MANUAL.
            locationResult = new MyLocationResult(latLng, savedName
                    , savedName, savedName
                    , MyLocationResult.Type.MANUAL, false);
        }
        return locationResult;
    }


    // Finds the mapping entry nearest to latLng and builds its download URL
    @Deprecated
    public static String getDownloadLink(final Context context, LocalResourceReader reader, LatLng latLng) {
        ArrayList<String> mappingCoodrinates = new ArrayList<>();

        // Each line of the bundled mapping is expected to be "lat#lon". Stray CR and LF characters
        // are stripped so files with Windows line endings still parse.
        String rawString = ResourceHelper.GetAllText(context
                , "text/rainfall_nowcast/" + "rainfall_nowcast_lat_lon_mapping");
        String lines[] = rawString.split("\n");
        List<String> linesList = new ArrayList<>(
                Arrays.asList(lines));
        String coodrinate = "";
        for (int i = 0; i < linesList.size(); i++) {
            coodrinate = linesList.get(i);
            coodrinate = coodrinate.replace("\r", "");
            coodrinate = coodrinate.replace("\n", "");
            mappingCoodrinates.add(coodrinate);
        }


        double minDistance = 0;
        LatLng oriCord = null;
        LatLng disCord;
        ArrayList<String> latLonNumArr;
        ArrayList<String> nearestLatLonNumArr = null;
        for (int i = 0; i < mappingCoodrinates.size(); i++) {
            double destLon, destLat;
            latLonNumArr = new ArrayList<String>(Arrays.asList(mappingCoodrinates.get(i).split("#")));
            destLat = Double.parseDouble(latLonNumArr.get(0));
            destLon = Double.parseDouble(latLonNumArr.get(1));

            disCord = new LatLng(destLat, destLon);
            double calculatedDistance = calLatLngDistance(disCord, latLng);
            // The null check on oriCord lets the first entry seed the minimum. The strict
            // less-than keeps the earlier entry when distances tie.
            if (oriCord == null || calculatedDistance < minDistance) {
                oriCord = disCord;
                minDistance = calculatedDistance;
                nearestLatLonNumArr = latLonNumArr;
            }
        }

        if (nearestLatLonNumArr == null) {
            return null;
        }

        // The URL is built from the original lat and lon strings, not from the parsed doubles, so
        // the text from the mapping file is kept exactly, e.g. base + "22.3_114.1" + ".xml".
        return new StringBuilder()
                .append(reader.getResStrIgnoreLang("rainfall_nowcast_url"))
                .append(nearestLatLonNumArr.get(0))
                .append("_")
                .append(nearestLatLonNumArr.get(1))
                .append(".xml")
                .toString();
    }

    /**
     * Computes the haversine great-circle distance in kilometres, since R is the Earth's radius in
     * km. For example, points 0.01° of latitude apart give latDistance ≈ 0.00017453 rad, so c ≈
     * 0.00017453 and the distance ≈ 1.11 km.
     */
    public static double calLatLngDistance(final LatLng latLng1, final LatLng latLng2) {

        double origLat = latLng1.latitude;
        double destiLat = latLng2.latitude;
        double origLon = latLng1.longitude;
        double destiLon = latLng2.longitude;

        final int R = 6371; // Radius of the Earth
        double latDistance = Math.toRadians(destiLat - origLat);
        double lonDistance = Math.toRadians(destiLon - origLon);
        double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2)
                + Math.cos(Math.toRadians(origLat)) * Math.cos(Math.toRadians(destiLat))
                * Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2);
        double c = 2 * Math.asin(Math.sqrt(a));
        double distance = 0;
        distance = R * c;

        return distance;
    }

    /**
     * The nowcast rectangle runs from 22.142 to 22.681 N and from 113.793 to 114.454 E. It is
     * shared by the map fragment's camera limits, outline and overlay, and by isOutSideRainfall.
     */
    static final float ZOOM_LEVEL = 9.7f;
    static final double HKG_NOWCAST_BORDER_S = 22.142;
    static final double HKG_NOWCAST_BORDER_N = 22.681;
    static final double HKG_NOWCAST_BORDER_W = 113.793;
    static final double HKG_NOWCAST_BORDER_E = 114.454;
    static final LatLngBounds HKG_NOWCAST_LATLNGBOUNDS = new LatLngBounds(new LatLng(HKG_NOWCAST_BORDER_S/*south*/, HKG_NOWCAST_BORDER_W/*west*/), new LatLng(HKG_NOWCAST_BORDER_N/*north*/, HKG_NOWCAST_BORDER_E/*east*/));

    @NonNull
    public static String getRainfallNowcastRequestKey() {
        String key = null;
        try {
            // Locale.ENGLISH keeps the digits ASCII whatever the device language. The key is six
            // digits, year then month, so it changes once per calendar month.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM", Locale.ENGLISH);
            Date date = new Date();
            key = sdf.format(date);
        } catch (final Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        // Never returns null. If formatting throws, an empty string is returned, and
        // logRainfallNowcastRequest treats that as "do not log".
        return StringUtils.isNotEmpty(key) ? key : "";
    }

    public static void logRainfallNowcastRequest(final Context context) {
        try {
            final PreferenceControl preferenceControl = new PreferenceControl(context);
            final String key = getRainfallNowcastRequestKey();
            // Logs only when notifications are on and this month's key has not been marked yet.
            // The key is recorded after the event is sent, so each month produces at most one
            // REQUEST event.
            if (StringUtils.isNotEmpty(key) && preferenceControl.isRainfallNowcastNotificationOn()
                    && !preferenceControl.isAnalyticsRainfallNowcastRequested(key)) {
                FirebaseAnalyticsHelper.getInstance(context).logRainfallNowcast(Event.RainfallForecast.REQUEST, key);
                preferenceControl.setAnalyticsRainfallNowcastRequested(key);
            }
        } catch (final Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    public static boolean isInSideRainfall(final LatLng startLatLng) {
        return !isOutSideRainfall(startLatLng);
    }

    public static boolean isOutSideRainfall(final LatLng startLatLng) {
        boolean isInvalid = false;

        // The bounds are inclusive, so a point exactly on a border counts as inside. For example,
        // latitude 22.7 exceeds 22.681 and is outside, while 22.681 itself is inside.
        if (((startLatLng.latitude < HKG_NOWCAST_BORDER_S || startLatLng.latitude > HKG_NOWCAST_BORDER_N) || (startLatLng.longitude < HKG_NOWCAST_BORDER_W || startLatLng.longitude > HKG_NOWCAST_BORDER_E))) {
            isInvalid = true;
        }

        return isInvalid;
    }
}
