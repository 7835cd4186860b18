/*
 * Map fragment that draws SCCW areas on a Google map: region outlines as black lines, each area as
 * a filled polygon coloured by its warning flag, and the selected area with an extra highlight and
 * a titled marker. The caller sets outlines, locationDetail and selectedAreaID through the setters
 * and then calls drawOnMap, which redraws everything from those fields. Map taps are passed to the
 * host activity when it implements this package's OnMapClickListener.
 */
package hko.sccw;

import android.graphics.Color;
import android.os.Bundle;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import common.map.HKOBaseMapFragment;
import common.map.NoInfoWindowAdapter;

import hko.CalleVo_v1_0.R;
import hko._tc_track.MapService;
import hko.vo.jsoncontent.SCCW;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public final class SCCWMapFragment extends HKOBaseMapFragment implements GoogleMap.OnMapClickListener {
    public List<SCCW.LocspcDetail> locationDetail;
    public List<List<LatLng>> outlines;
    public String selectedAreaID;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Caps zoom for this map; it is set here so the value is in place before the map is
        // requested in onActivityCreated.
        maxZoomLevel = 6.5F;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getMapAsync(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        super.onMapReady(map);
        // mapStatus comes from the base class. On first readiness, only the click listener, info
        // window adapter and zoom are set up; once ready, a drawOnMap that was waiting for the map
        // is completed here.
        if ("init".equals(mapStatus)) {
            gMap.setOnMapClickListener(this);
            gMap.setInfoWindowAdapter(new NoInfoWindowAdapter(getLayoutInflater()));
            setupZoomLevel();
        } else if ("ready".equals(mapStatus)) {
            drawOnMap();
        }
    }

    @Override
    public void onMapClick(LatLng loc) {
        // The simple name resolves to hko.sccw.OnMapClickListener, not GoogleMap's; a detached
        // fragment has no activity, so the check fails and the tap is ignored.
        if (getActivity() instanceof OnMapClickListener) {
            ((OnMapClickListener) getActivity()).onMapClick(loc);
        }
    }

    public void drawOnMap() {
        if (gMap == null) {
            // With no map yet, this requests one; onMapReady then calls back into drawOnMap when
            // the status is ready.
            getMapAsync(this);
        } else {
            // Clearing first stops repeated calls from stacking duplicate shapes and markers.
            gMap.clear();
            refreshHongKongMarker(prefControl.isMarineForecastShowHK());

            // Both outlines and locationDetail must be set before drawing, since they are iterated
            // directly.
            for (List<LatLng> latLngList : outlines) {
                gMap.addPolyline(MapService.getPolylineOptions(latLngList, Color.BLACK, 4));
            }

            for (SCCW.LocspcDetail locspcDetail : locationDetail) {
                if (locspcDetail.isWarning()) {
                    gMap.addPolygon(MapService.getPolygonOptions(locspcDetail.getAreaBoundaryLatlngList(), 0x99CC0000, 0));
                } else {
                    gMap.addPolygon(MapService.getPolygonOptions(locspcDetail.getAreaBoundaryLatlngList(), 0x447BE85F, 0));
                }
                // The selected area gets a second polygon over its normal fill, plus a marker at
                // its centroid whose name shows in the info window; an empty or unmatched ID adds
                // nothing.
                if (!StringUtils.isEmpty(selectedAreaID) && selectedAreaID.equals(locspcDetail.getId())) {
                    gMap.addPolygon(MapService.getPolygonOptions(locspcDetail.getAreaBoundaryLatlngList(), 0x99F5B800, 0));
                    MarkerOptions markerOpt = new MarkerOptions();
                    markerOpt.position(locspcDetail.getCentroidLatlng()).title(locspcDetail.getName());
                    markerOpt.icon(BitmapDescriptorFactory.fromResource(R.drawable.warning_dump));
                    Marker marker = gMap.addMarker(markerOpt);
                    marker.setTitle(locspcDetail.getName());
                    marker.showInfoWindow();
                }
            }

            // Zoom is reapplied after every redraw.
            setupZoomLevel();
        }
    }

    @Override
    public LatLngBounds getMapBoundary() {
        // The bounds are built from these two corner points.
        LatLng ll1 = new LatLng(16.901944D, 105.632861D);
        LatLng ll2 = new LatLng(24.684611D, 118.300768D);
        return new LatLngBounds.Builder().include(ll1).include(ll2).build();
    }

    // region Getters and Setters
    public List<SCCW.LocspcDetail> getLocationDetail() {
        return locationDetail;
    }

    public List<List<LatLng>> getOutlines() {
        return outlines;
    }

    public String getSelectedAreaID() {
        return selectedAreaID;
    }

    public void setLocationDetail(List<SCCW.LocspcDetail> locationDetail) {
        this.locationDetail = locationDetail;
    }

    public void setOutlines(List<List<LatLng>> outlines) {
        this.outlines = outlines;
    }

    public void setSelectedAreaID(String selectedAreaID) {
        this.selectedAreaID = selectedAreaID;
    }

    // endregion
}
