/*
 * Shows the rainfall nowcast area on a Google map, with the user's location marker and a
 * semi-transparent image layer that is swapped as nowcast frames arrive. onCreate sets the base
 * fragment's starting zoom and bounds before the map exists. onMapReady then locks the camera to
 * the nowcast rectangle, outlines it in red and adds the marker. updateOverlay builds the ground
 * overlay on its first call and afterwards only replaces the bitmap, so the overlay's geographic
 * placement is computed once and kept in the groundOverlay field.
 */
package hko.rainfallnowcast;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.MainThread;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.maps.android.SphericalUtil;

import common.CommonLogic;
import common.MyLog;
import common.location.MyLocationManager;
import common.map.HKOBaseMapFragment;

import hko.CalleVo_v1_0.R;

import java.math.BigDecimal;

public final class RainfallNowcastAnimMapFragment extends HKOBaseMapFragment
{
    // -- override---------
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The base class fields are assigned after super.onCreate, so they are in place before the
        // map becomes ready. The initial bounds use 22.057 as their south edge, a little below
        // HKG_NOWCAST_BORDER_S.
        super.onCreate(savedInstanceState);
        // -- HKOBaseMapFragment ---------
        defaultZoomLevel = RainfallNowcastUtils.ZOOM_LEVEL;
        isRestrictZoomLevel = false;
        setOnMapReadyLatLngBounds(new LatLngBounds(
                new LatLng(22.057, RainfallNowcastUtils.HKG_NOWCAST_BORDER_W),
                new LatLng(RainfallNowcastUtils.HKG_NOWCAST_BORDER_N, RainfallNowcastUtils.HKG_NOWCAST_BORDER_E)));
    }

    @Override
    public void onMapReady(GoogleMap googleMap)
    {
        super.onMapReady(googleMap);
        // The base class receives the map before the null check, but nothing below runs without a
        // map.
        if (googleMap == null)
            return;

        // Turning off rotation and the compass keeps north up, so the north-aligned nowcast
        // rectangle stays axis-aligned on screen.
        googleMap.getUiSettings().setRotateGesturesEnabled(false);
        googleMap.getUiSettings().setCompassEnabled(false);

        // -- set zoom level range
        googleMap.setMinZoomPreference(5.0f);
        googleMap.setMaxZoomPreference(14.0f);
        // -- set camera target only within HK map boundary
        googleMap.setLatLngBoundsForCameraTarget(RainfallNowcastUtils.HKG_NOWCAST_LATLNGBOUNDS);

        // The fifth vertex repeats the first south-west corner, closing the outline back to its
        // start. The fill is transparent, so only the 1 dp red border shows.
        googleMap.addPolygon(
                new PolygonOptions()
                        .add(new LatLng(RainfallNowcastUtils.HKG_NOWCAST_BORDER_S, RainfallNowcastUtils.HKG_NOWCAST_BORDER_W)
                                , new LatLng(RainfallNowcastUtils.HKG_NOWCAST_BORDER_N, RainfallNowcastUtils.HKG_NOWCAST_BORDER_W)
                                , new LatLng(RainfallNowcastUtils.HKG_NOWCAST_BORDER_N, RainfallNowcastUtils.HKG_NOWCAST_BORDER_E)
                                , new LatLng(RainfallNowcastUtils.HKG_NOWCAST_BORDER_S, RainfallNowcastUtils.HKG_NOWCAST_BORDER_E)
                                , new LatLng(RainfallNowcastUtils.HKG_NOWCAST_BORDER_S, RainfallNowcastUtils.HKG_NOWCAST_BORDER_W))
                        .strokeColor(Color.RED)
                        .strokeWidth(CommonLogic.dipToPixels(context, 1))
                        .fillColor(Color.TRANSPARENT));

        addLocationMarker(googleMap);
    }

    // -- fun ---------
    public void addLocationMarker(final GoogleMap googleMap)
    {
        try
        {
            Context context = getContext();
            if (context == null)
                return;
            // Any earlier marker is removed first, so repeated calls leave a single location
            // marker on the map.
            if (locationMarker != null)
                locationMarker.remove();
            // Errors from resolving the location or the icon resource are caught below and logged,
            // leaving no marker in place.
            LatLng latLng = new MyLocationManager(context).getRainfallNowcastLocation().getGoogleLatLng();
            MarkerOptions locationMarkerOptions = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.lighting_auser))
                    .position(latLng);

            locationMarker = googleMap.addMarker(locationMarkerOptions);
        }
        catch (Exception e)
        {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    public GroundOverlay groundOverlay;
    public Marker locationMarker;

    /**
     * Must run on the main thread because it adds or changes map objects.
     */
    @MainThread
    public void updateOverlay(final Bitmap bitmap)
    {
        try
        {
            // Only the first bitmap fixes the overlay's position and size. Later bitmaps reuse
            // that placement and only swap the image.
            if (groundOverlay == null)
            {
                LatLng northWestLatLng = new LatLng(RainfallNowcastUtils.HKG_NOWCAST_LATLNGBOUNDS.northeast.latitude, RainfallNowcastUtils.HKG_NOWCAST_LATLNGBOUNDS.southwest.longitude);
                LatLng southWestLatLng = RainfallNowcastUtils.HKG_NOWCAST_LATLNGBOUNDS.southwest;
                LatLng northEastLatLng = RainfallNowcastUtils.HKG_NOWCAST_LATLNGBOUNDS.northeast;

                // Width is measured in metres along the north edge and height along the west edge.
                // Together with the centre between the south-west and north-east corners, this
                // stretches the bitmap over the nowcast rectangle.
                BigDecimal width = new BigDecimal(SphericalUtil.computeDistanceBetween(northWestLatLng, northEastLatLng));
                BigDecimal height = new BigDecimal(SphericalUtil.computeDistanceBetween(southWestLatLng, northWestLatLng));
                LatLng center = SphericalUtil.interpolate(southWestLatLng, northEastLatLng, 0.5);

                // A transparency of 0.4 leaves the image 60% opaque, so the base map shows through
                // it.
                GroundOverlayOptions groundOverlayOptions = new GroundOverlayOptions()
                        .image(BitmapDescriptorFactory.fromBitmap(bitmap))
                        .transparency(0.4f)
                        .position(center, width.floatValue(), height.floatValue());
                groundOverlay = getGoogleMap().addGroundOverlay(groundOverlayOptions);
            }
            else
                groundOverlay.setImage(BitmapDescriptorFactory.fromBitmap(bitmap));
        }
        catch (Exception e)
        {
            // Failures here are logged at debug level, unlike the error-level logging in
            // addLocationMarker.
            MyLog.d("MY_OB_ERROR", "", e);
        }
    }
}
