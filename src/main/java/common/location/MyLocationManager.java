/*
 * Answers location questions for the app from stored preferences and network look-ups. The getters
 * read whichever position is active: auto or manual as PreferenceControl marks it, or the
 * rainfall-nowcast position chosen by its own auto flag. They turn results into MyLocation through
 * MyLocationUtils.toHKLocation, which falls back to CommonLogic.HKO_LATLNG and to resource default
 * names. The download methods run on a worker thread. Points inside Hong Kong get their name from
 * DownloadHelper and other points from the platform Geocoder, while downloadGlobalLocation keeps
 * any point but uses resource default names when the download yields nothing.
 */
package common.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.maps.model.LatLng;

import common.CommonLogic;
import common.DownloadHelper;
import common.LocalResourceReader;
import common.MyLog;
import common.location.utils.MyLocationResultUtils;
import common.location.utils.MyLocationUtils;
import common.location.vo.MyLatLng;
import common.location.vo.MyLocation;
import common.location.vo.MyLocationResult;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.DownloadData;
import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.rainfallnowcast.RainfallNowcastUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public final class MyLocationManager {
    public final Context context;
    public final PreferenceControl preferenceControl;
    public final LocalResourceReader localResourceReader;

    @Deprecated
    public MyLocationManager(CalleVoFragmentActivity act) {
        this(act, act.getPrefControl(), act.getLocalResourceReader());
    }

    @Deprecated
    public MyLocationManager(Context context) {
        this(context, new PreferenceControl(context), new LocalResourceReader(context));
    }

    @Deprecated
    public MyLocationManager(Context context, PreferenceControl preferenceControl, LocalResourceReader localResourceReader) {
        this(context, preferenceControl, localResourceReader, new DownloadHelper(context, preferenceControl, localResourceReader, new DownloadData(context)));
    }

    public MyLocationManager(Context context, PreferenceControl preferenceControl, LocalResourceReader localResourceReader, DownloadHelper downloadHelper) {
        this.context = context;
        this.preferenceControl = preferenceControl;
        this.localResourceReader = localResourceReader;
    }

    @Nullable
    public MyLatLng getAutoLatLng() {
        // Null when MyLatLng.create yields null for the stored auto coordinate.
        return MyLatLng.create(preferenceControl.getAppAutoLatLng());
    }

    @NonNull
    public MyLocation getAutoLocation() {
        return MyLocationUtils.toHKLocation(localResourceReader, MyLocationResultUtils.getAutoLocationResult(preferenceControl));
    }

    @Nullable
    public LatLng getLatLng() {
        MyLatLng myLatLng = null;

        // The app-wide auto/manual preference picks the source. Either source can be null, which
        // gives a null result rather than a default point.
        if (preferenceControl.isAutoPosition()) {
            myLatLng = getAutoLatLng();
        } else {
            myLatLng = getManualLatLng();
        }

        return myLatLng != null ? myLatLng.toGoogleLatLng() : null;
    }

    @NonNull
    public MyLocation getLocation() {
        // Unlike getLatLng, this never returns null, because toHKLocation replaces a missing or
        // outside-Hong-Kong point with CommonLogic.HKO_LATLNG.
        return MyLocationUtils.toHKLocation(localResourceReader, getLocationResult());
    }

    @NonNull
    public MyLocation getLocation(@Nullable MyLocationResult latLngResult) {
        return MyLocationUtils.toHKLocation(localResourceReader, latLngResult);
    }

    @NonNull
    public MyLocationResult getLocationResult() {
        // Both helpers return a non-null result and build an empty one of the matching type when
        // nothing usable is stored.
        return preferenceControl.isAutoPosition() ? MyLocationResultUtils.getAutoLocationResult(preferenceControl) : MyLocationResultUtils.getManualLocationResult(preferenceControl);
    }

    @Nullable
    public MyLatLng getManualLatLng() {
        return MyLatLng.create(preferenceControl.getAppManualLatLng());
    }

    @NonNull
    public MyLocation getManualLocation() {
        return MyLocationUtils.toHKLocation(localResourceReader, MyLocationResultUtils.getManualLocationResult(preferenceControl));
    }

    @Nullable
    public LatLng getRainfallNowcastAutoLatLng() {
        MyLatLng myLatLng = MyLatLng.create(preferenceControl.getAppAutoLatLng());
        return myLatLng != null ? myLatLng.toGoogleLatLng() : null;
    }

    @Nullable
    public LatLng getRainfallNowcastLatLng() {
        // Uses the nowcast notification's own positioning flag, which is independent of the
        // app-wide auto/manual setting read by getLatLng.
        return preferenceControl.isRainfallNowcastNotiAutoPositioning() ? getRainfallNowcastAutoLatLng() : getRainfallNowcastManualLatLng();
    }

    @NonNull
    public MyLocation getRainfallNowcastLocation() {
        return MyLocationUtils.toHKLocation(localResourceReader, RainfallNowcastUtils.getRainfallNowcastLocationResult(preferenceControl, localResourceReader));
    }

    @Nullable
    public LatLng getRainfallNowcastManualLatLng() {
        return preferenceControl.getRainfallNowcastNotiFixedLocation();
    }

    @NonNull
    @WorkerThread
    public MyLocation downloadLocation(@NonNull LatLng latLng) {
        MyLocation result;

        // Points inside Hong Kong are named through DownloadHelper. Outside points go to the
        // platform Geocoder, and when it yields nothing the point is kept with an empty name.
        if (CommonLogic.isInsideHK(latLng)) {
            result = downloadLocation(latLng, null);
        } else {
            MyLocation geocoderLocation = downloadGeocoderLocation(latLng);
            result = geocoderLocation == null ? new MyLocation(latLng, "", null) : geocoderLocation;
        }

        return result;
    }

    @NonNull
    @WorkerThread
    public MyLocation downloadLocation(@Nullable LatLng latLng, @Nullable Boolean isFromRequest) {
        // A fresh DownloadHelper is built on each call from the stored context, preferences and
        // resource reader. The downloaded name is applied to all three languages. toHKLocation
        // then swaps in default names if it is empty, and moves an outside-Hong-Kong or null point
        // to CommonLogic.HKO_LATLNG.
        DownloadHelper downloadHelper = new DownloadHelper(context, preferenceControl, localResourceReader);
        String locationNameMap = downloadHelper.downloadLocationNameMap(latLng, preferenceControl.getLanguage());
        return MyLocationUtils.toHKLocation(localResourceReader, latLng, locationNameMap, isFromRequest);
    }

    @NonNull
    public MyLocation downloadGlobalLocation(@NonNull LatLng latLng) {
        DownloadHelper downloadHelper = new DownloadHelper(context, preferenceControl, localResourceReader);
        String locationName = downloadHelper.downloadLocationNameMap(latLng, preferenceControl.getLanguage());

        // Unlike downloadLocation, this never moves the point to Hong Kong; only the three
        // language names fall back to resource defaults when the download is empty or null.
        if (StringUtils.isEmpty(locationName)) {
            String defaultEN = localResourceReader.getResStrIgnoreLang("outside_hk_default_name_en");
            String defaultTC = localResourceReader.getResStrIgnoreLang("outside_hk_default_name_tc");
            String defaultSC = localResourceReader.getResStrIgnoreLang("outside_hk_default_name_sc");
            return new MyLocation(latLng, defaultEN, defaultTC, defaultSC, null);
        } else {
            return new MyLocation(latLng, locationName, null);
        }
    }

    @Nullable
    @WorkerThread
    public MyLocation downloadGeocoderLocation(@NonNull LatLng latLng) {
        String locationName = null;

        try {
            // The Geocoder locale follows the app language preference, so the requested language
            // of the address names matches the app.
            Geocoder geocoder = new Geocoder(context, CommonLogic.getLocale(preferenceControl.getLanguage()));
            List<Address> list = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);

            // Only the first address is read, preferring the country name, then locality, then
            // sub-locality. For example, an address with both country and locality set gives the
            // country name.
            if (list.size() > 0) {
                if (list.get(0).getCountryName() != null) {
                    locationName = list.get(0).getCountryName();
                } else if (list.get(0).getLocality() != null) {
                    locationName = list.get(0).getLocality();
                } else if (list.get(0).getSubLocality() != null) {
                    locationName = list.get(0).getSubLocality();
                }
            }

            // A missing or empty name falls through to null, as does any exception from the
            // Geocoder, which is logged.
            if (StringUtils.isNotEmpty(locationName)) {
                return new MyLocation(latLng, locationName, null);
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }

        return null;
    }
}
