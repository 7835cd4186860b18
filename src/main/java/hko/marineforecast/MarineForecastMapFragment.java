/*
 * Shows marine forecast areas on a Google Map. The host sets the outline strings, the area list
 * and the selected area. drawOnMap then clears the map and redraws the outlines, the selected area
 * with a flag marker, and the other areas coloured by warning state. Until the map exists,
 * drawOnMap only requests it, and onMapReady draws once the map arrives. Taps are passed on as
 * coordinates to the host activity through OnSelectedAreaChangeListener, which is obtained by
 * casting the activity in onAttach.
 */
package hko.marineforecast;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import common.MyLog;
import common.map.HKOBaseMapFragment;

import hko.CalleVo_v1_0.R;
import hko._tc_track.MapService;
import hko.vo.MarineForecastLocationDetail;

import java.util.List;

public final class MarineForecastMapFragment extends HKOBaseMapFragment {
    public static final LatLng defaultPostion = new LatLng(19.228621, 114.173705);
    public MarineForecastLocationDetail currentSelectLocation;
    public List<MarineForecastLocationDetail> mfLocationaList;
    public List<String> boundaryOutlineList;
    public OnSelectedAreaChangeListener onSelectedAreaChangeListener;
    public Marker currentSelectMarker;

    public void drawOnMap() {
        // Before the map is ready, this only requests it. onMapReady later calls drawOnMap again,
        // so a draw asked for early is not lost.
        if (gMap == null) {
            getMapAsync(this);
        } else {
            // clear removes every polygon, polyline and marker, including the object behind
            // currentSelectMarker. Every layer is rebuilt on each call.
            gMap.clear();
            setupZoomLevel();

            // Draw or hide HK on map
            refreshHongKongMarker(prefControl.isMarineForecastShowHK());

            //Draw the outline
            if (boundaryOutlineList != null && boundaryOutlineList.size() > 0) {
                PolylineOptions polylineOption;
                for (String boundinOutlineStr : boundaryOutlineList) {
                    // Each outline string becomes its own black polyline of width 4. MapService
                    // parses the string format.
                    polylineOption = MapService.getPolylineOptions(boundinOutlineStr, Color.BLACK, 4);
                    gMap.addPolyline(polylineOption);
                }
            }

            //Draw current selected location polygon & marker
            if (currentSelectLocation != null && currentSelectLocation.getAreaBoundary() != null) {

                // The fill colour 0x99F5B800 has alpha byte 0x99 (153/255), so it is about 60%
                // opaque and the map shows through.
                PolygonOptions polyOption = MapService.getPolygonOptions(currentSelectLocation.getAreaBoundary(), 0x99F5B800, 0);
                gMap.addPolygon(polyOption);

                currentSelectMarker = null;
                MarkerOptions flag = new MarkerOptions();
                MyLog.d("MY_OB_DEBUG", "lat:" + currentSelectLocation.getCentroidLatLng().latitude + "  lng:" + currentSelectLocation.getCentroidLatLng().longitude);
                flag.position(currentSelectLocation.getCentroidLatLng());
                flag.title(currentSelectLocation.getLocationName());
                BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.warning_dump);
                flag.icon(icon);
                currentSelectMarker = gMap.addMarker(flag);
                // The info window opens at once, so the location name shows without a tap. The
                // marker is kept so getCurrentSelectMarker can return it.
                currentSelectMarker.showInfoWindow();
            }

            if (mfLocationaList != null) {
                PolygonOptions polyOption = null;
                for (MarineForecastLocationDetail lodet : mfLocationaList) {
                    //Draw warning area polygon
                    if (lodet.isInWarning()) {
                        polyOption = MapService.getPolygonOptions(lodet.getAreaBoundary(), 0x99CC0000, 0);

                    } else {

                        //The current selected location is already drawn above
                        if (currentSelectLocation != null && lodet.getLocationId().equals(currentSelectLocation.getLocationId())) {
                            continue;
                        } else {
                            // Ordinary areas use 0x447BE85F. Alpha 0x44 (68/255) is about 27%
                            // opaque, lighter than the warning and selected fills.
                            polyOption = MapService.getPolygonOptions(lodet.getAreaBoundary(), 0x447BE85F, 0);
                        }
                    }
                    gMap.addPolygon(polyOption);
                }
            }

            //If there is current select is Hong Kong, put as top of others areas.
            if (currentSelectLocation != null && "hongkong".equals(currentSelectLocation.getLocationId())) {
                refreshHongKongMarker(prefControl.isMarineForecastShowHK());
            }
        }
    }

    public List<String> getBoundaryOutlineList() {
        return boundaryOutlineList;
    }

    public MarineForecastLocationDetail getCurrentSelectLocation() {
        return currentSelectLocation;
    }

    public Marker getCurrentSelectMarker() {
        return currentSelectMarker;
    }

    @Override
    public LatLngBounds getMapBoundary() {
        // Four corners give latitudes 14.621738 to 26.417345 and longitudes 104.674366 to
        // 123.966602. Any two opposite corners alone would build the same box.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(new LatLng(26.417345, 123.966602));
        builder.include(new LatLng(14.621738, 104.674366));
        builder.include(new LatLng(26.417345, 104.674366));
        builder.include(new LatLng(14.621738, 123.966602));

        return builder.build();
    }

    public List<MarineForecastLocationDetail> getMfLocationaList() {
        return mfLocationaList;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The map is requested once the activity exists, and onMapReady finishes the setup.
        getMapAsync(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // If the host does not implement the interface, the listener stays null. A later tap
            // then throws NullPointerException inside onMapClick, which is caught and logged
            // there.
            onSelectedAreaChangeListener = (OnSelectedAreaChangeListener) activity;
        } catch (ClassCastException cce) {
            onSelectedAreaChangeListener = null;
            MyLog.e("MY_OB_ERROR", "", cce);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The maximum zoom of 7.0 is set in onCreate, which runs before onActivityCreated requests
        // the map.
        this.setMaxZoomLevel(7.0f);
    }

    @Override
    public void onMapReady(GoogleMap gm) {
        // The base setup runs first, before gMap is used on the following lines.
        super.onMapReady(gm);
        gMap.setOnMapClickListener(new MfOnMapClickListener());
        gMap.getUiSettings().setZoomControlsEnabled(false);
        drawOnMap();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setBoundaryOutlineList(List<String> boundaryOutlineList) {
        this.boundaryOutlineList = boundaryOutlineList;
    }

    public void setCurrentSelectLocation(MarineForecastLocationDetail currentSelectLocation) {
        this.currentSelectLocation = currentSelectLocation;
    }

    public void setCurrentSelectMarker(Marker currentSelectMarker) {
        this.currentSelectMarker = currentSelectMarker;
    }

    public void setMfLocationaList(List<MarineForecastLocationDetail> mfLocationaList) {
        this.mfLocationaList = mfLocationaList;
    }

    /**
     * Passes on only the tapped coordinates. Finding which area contains the point is up to the
     * listener, and any exception it throws is logged and swallowed.
     */
    public final class MfOnMapClickListener implements GoogleMap.OnMapClickListener {
        @Override
        public void onMapClick(LatLng point) {
            try {
                onSelectedAreaChangeListener.onAreaSelect(point);
            } catch (Exception e) {
                MyLog.e("MY_OB_ERROR", "", e);
            }
        }
    }
}
