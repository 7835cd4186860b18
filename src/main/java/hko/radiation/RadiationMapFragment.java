/*
 * Draws radiation readings on a map of Hong Kong as text-only markers, one per station, plus a
 * marker at the user's location. Callers set the station list and pick a time index with
 * drawOnMap(int). Each draw clears the map and redraws every marker. markerStations ties each
 * station marker back to its data, so a tap can open the detail screen. The map's bottom padding
 * follows the heights pushed into measureControlPanelHeights, which keeps the panel below the map
 * from hiding markers.
 */
package hko.radiation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.ui.IconGenerator;

import common.CommonLogic;
import common.MyLog;
import common.map.HKOBaseMapFragment;
import common.map.NoInfoWindowAdapter;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.calleVo_app_ImageZoom;
import hko.regionalweather.RegionalWeatherUtils;
import hko.vo.RadiationStationValue;
import hko.vo.RadiationValue;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.ReplaySubject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RadiationMapFragment extends HKOBaseMapFragment implements GoogleMap.OnMarkerClickListener {
    public static  final int DEFAULT_TICK_INDEX = 0;

    /**
     * ReplaySubject replays every height already emitted to a late subscriber, so heights sent
     * before the map is ready still reach onMapReady. The argument is only an initial capacity
     * hint.
     */
    public final ReplaySubject<Integer> measureControlPanelHeights = ReplaySubject.create(1);

    /**
     * Rebuilt on each draw and holds station markers only. The location marker is absent, so
     * tapping it does nothing.
     */
    public Map<Marker,RadiationStationValue> markerStations;
    public List<RadiationStationValue> stationValues;
    /**
     * Index into each station's hourly value list. drawOnMap reads the same index for every
     * station.
     */
    public int selectedSeekBarTick;

    public void drawOnMap(int tickIndex) {
        this.setSelectedSeekBarTick(tickIndex);
        drawOnMap();
    }

    @Override
    public LatLngBounds getMapBoundary() {
        // Rectangle from latitude 22.188426 to 22.538312 and longitude 113.876189 to 114.522884,
        // given by its four corners.
        LatLngBounds.Builder boundaryBuilder = new LatLngBounds.Builder();
        boundaryBuilder.include(new LatLng(22.538312,113.876189));
        boundaryBuilder.include(new LatLng(22.538312,114.522884));
        boundaryBuilder.include(new LatLng(22.188426,114.522884));
        boundaryBuilder.include(new LatLng(22.188426,113.876189));
        return boundaryBuilder.build();
    }

    public ReplaySubject<Integer> getOnMeasureControlPanel() {
        return measureControlPanelHeights;
    }

    public int getSelectedSeekBarTick() {
        return selectedSeekBarTick;
    }

    public List<RadiationStationValue> getStationValueList() {
        return stationValues;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        markerStations = new HashMap<>();
        isRestrictZoomLevel = false;
        isDefaultRestrictViewport = true;
        onMapReadyLatLngBounds = new LatLngBounds(RegionalWeatherUtils.HK_TERRAIN_SOUTH_WEST,RegionalWeatherUtils.HK_TERRAIN_NORTH_EAST);
    }


    @Override
    public void onMapReady(GoogleMap gMap) {
        super.onMapReady(gMap);
        // Listeners are attached after super.onMapReady has stored gMap. The first drawOnMap then
        // shows any stations set while the map was still loading.
        this.gMap.setOnMarkerClickListener(this);
        this.gMap.getUiSettings().setZoomControlsEnabled(false);
        this.gMap.setInfoWindowAdapter(new NoInfoWindowAdapter(getLayoutInflater()));

        setupZoomLevel();
        drawOnMap();

        compositeDisposable.add(measureControlPanelHeights.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer offset) {
                // Bottom padding equal to the panel height keeps the map controls and camera
                // centring above the panel.
                RadiationMapFragment.this.gMap.setPadding(0,0,0,offset);
            }
        }));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        RadiationStationValue stationValue = markerStations.get(marker);
        if(stationValue!=null){
            prefControl.setRadiationSelectedAWSID(stationValue.getStationCode());
            Intent intent = new Intent(getActivity(), calleVo_app_ImageZoom.class);
            startActivity(intent);
        }
        // Returning true consumes every marker tap, so the map neither shows an info window nor
        // moves the camera for it.
        return true;
    }

    public void setSelectedSeekBarTick(int tickIndex) {
        this.selectedSeekBarTick = tickIndex;
    }

    public void setStationValueList(List<RadiationStationValue> stationValues) {
        this.stationValues = stationValues;
        // Redraws at once. If the map is not ready yet, drawOnMap returns early and onMapReady
        // draws later.
        drawOnMap();
    }


    public void drawOnMap() {
        try{
            if(gMap==null){
                return;
            }
            // clear removes every marker, including the location marker, which is why that marker
            // is added again at the end.
            gMap.clear();
            if(stationValues!=null) {
                markerStations.clear();
                // Without a context no icons can be built, so the stations are skipped but the
                // location marker is still drawn.
                Context context = getActivity();
                if(context==null){
                    context = getContext();
                }
                if(context!=null){
                    IconGenerator iconGenerator = new IconGenerator(context);
                    iconGenerator.setBackground(new ColorDrawable(Color.TRANSPARENT));
                    iconGenerator.setTextAppearance(CommonLogic.isMapColorDark(prefControl)
                            ? R.style.regionalWeatherMapLabel_dark_bg : R.style.regionalWeatherMapLabel_light_bg);
                    for (RadiationStationValue stationValue : stationValues) {
                        // If a station has fewer than selectedSeekBarTick + 1 values, get throws.
                        // The catch below logs the error, and the remaining stations and the
                        // location marker are not drawn.
                        RadiationValue value = stationValue.getRadiationValueList().get(selectedSeekBarTick);
                        // The icon is just the value text on a transparent background, styled for
                        // a dark or light map.
                        Bitmap bitmap = iconGenerator.makeIcon(value.getValue());
                        MarkerOptions markerOptions = new MarkerOptions().position(stationValue.getLatlng())
                                .anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(bitmap));
                        Marker marker = this.gMap.addMarker(markerOptions);
                        marker.setTitle(value.getValue());
                        markerStations.put(marker, stationValue);
                    }
                }
            }
            // The icon depends on whether the user is flagged as outside Hong Kong. The marker
            // sits at the stored location.
            String imageName = prefControl.isOutsideHK() ? "lighting_duser" : "lighting_auser";
            int resourceId = localResReader.getDrawableIdIgnoreLang(imageName);
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(prefControl.getLatLng());
            markerOptions.anchor(.5f, .5f);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(resourceId));
            this.gMap.addMarker(markerOptions).setTitle(localResReader.getResString("accessibility_your_location_"));
        }catch (Exception e){
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }



}
