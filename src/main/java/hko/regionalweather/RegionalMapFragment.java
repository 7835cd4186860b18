/*
 * Draws regional weather readings onto a Google Map, choosing by the selected weather type's
 * display type between text labels, downloaded image markers, a semi-transparent ground overlay,
 * or values read from GeoJSON. The activity-scoped view model supplies the selected type and the
 * station collection. refreshDraw sends TEXT and GROUND_OVERLAY types to draw and GEOJSON types to
 * drawGeoJson, and drawWind downloads images on an IO thread and adds the markers on the main
 * thread through DownloadWindBarbsAsyncTask. draw, drawGeoJson and drawWind each begin by clearing
 * the map and the marker-to-station table. onMapReady must run before anything is drawn, since it
 * creates markerCollection and installs the click and camera-idle listeners.
 */
package hko.regionalweather;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.collections.MarkerManager;
import com.google.maps.android.data.Feature;
import com.google.maps.android.data.geojson.GeoJsonFeature;
import com.google.maps.android.data.geojson.GeoJsonParser;
import com.google.maps.android.ui.IconGenerator;

import common.CommonLogic;
import common.MyLog;
import androidx.core.util.ObjectsCompat;
import common.StorageHelper;
import common.map.HKOSimpleMapFragment;
import common.map.NoInfoWindowAdapter;

import hko.CalleVo_v1_0.DownloadData;
import hko.CalleVo_v1_0.R;
import hko.vo.Path;
import hko.vo.jsonconfig.common.JSONAwsCollection;
import hko.vo.jsonconfig.common.JSONRegionalWeatherType;
import hko.vo.jsonconfig.common.JSONWeatherStation;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public final class RegionalMapFragment extends HKOSimpleMapFragment implements GoogleMap.OnMarkerClickListener,
        GoogleMap.OnCameraIdleListener {

    /**
     * Obtained in onViewCreated from the activity's ViewModelProvider, so it holds the same
     * selected type and station collection as the hosting activity; every draw and click handler
     * depends on it being set.
     */
    public RegionalWeatherViewModel viewModel;
    public RegionalWeatherUtils utils;
    /**
     * Cache directory where images are stored as station id + type id + ".png", or as type id +
     * ".png" for overlays; downloadImage writes these files and draw, drawImage and onPostExecute
     * read them back.
     */
    public Path mapMarkerPath;

    /**
     * Station ids whose visibility ("visi") labels get a trailing asterisk in drawTextLabel.
     */
    public HashSet<String> visiSourceStationIds;
    /**
     * Last value from calcCurrentZoomStationIndex; onCameraIdle compares the new value against it
     * to decide whether markers must be redrawn.
     */
    public int zoomStationIndex = 0;

    /**
     * Returns true only when the type id is "wind" or "gust" and the station is non-null with id
     * "TC"; typeInfo must be non-null because its id is read first. doInBackground uses this to
     * decide whether a failed download gets a second attempt.
     */
    public static boolean isSpecialHandleNeeded(JSONWeatherStation station, JSONRegionalWeatherType typeInfo) {
        if (!"wind".equals(typeInfo.getId()) && !"gust".equals(typeInfo.getId())) {
            return false;
        }
        if (station == null) {
            return false;
        }
        return "TC".equals(station.getId());
    }

    /**
     * Works on a deep copy so the original station is not altered: the copy gets id "TCM", and for
     * wind its "wind" graph entry is replaced by the array under "wind2" (for gust, "gust2"), but
     * only if that array exists. If deepCopy throws, the error is logged and the original station
     * is returned. Because downloadImage lowercases the id, the retry requests the image for "tcm"
     * and saves it as "TCM" + type id + ".png".
     */
    public static JSONWeatherStation specialHandleStation(JSONWeatherStation station, JSONRegionalWeatherType typeInfo) {
        JSONWeatherStation cloned = station;
        try {
            cloned = station.deepCopy();
            cloned.setId("TCM");

            String[] arrayCopy = null;
            if ("wind".equals(typeInfo.getId())) {
                arrayCopy = cloned.getGraphMap().get("wind2");
            } else if ("gust".equals(typeInfo.getId())) {
                arrayCopy = cloned.getGraphMap().get("gust2");
            }

            if (arrayCopy != null) {
                cloned.getGraphMap().put(typeInfo.getId(), arrayCopy);
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return cloned;
    }

    /**
     * Every marker added by drawImage or either drawTextLabel is recorded here so onMarkerClick
     * can find its station; clearMap empties it together with the map.
     */
    public final Map<Marker, JSONWeatherStation> markerStations = new HashMap<>();

    /* google map marker collection */
    public MarkerManager.Collection markerCollection;

    /**
     * Carries one station's download job: doInBackground runs on an IO thread inside drawWind's
     * map step, then onPostExecute runs on the main thread to put the result on the map.
     */
    public static class DownloadWindBarbsAsyncTask {
        /**
         * Not final because doInBackground may replace it with the copy from specialHandleStation;
         * onPostExecute then uses that copy's id for the file name and the marker.
         */
        public JSONWeatherStation station;
        public final JSONRegionalWeatherType type;
        /**
         * Trimmed value for this station from the data map, or null when the station has no entry
         * or its array is too short; it decides between a maintenance text label and an image.
         */
        public final String message;

        public final DownloadData downloadData;

        public DownloadWindBarbsAsyncTask(DownloadData downloadData, JSONWeatherStation station,
                                          JSONRegionalWeatherType type, String message) {
            this.downloadData = downloadData;
            this.station = station;
            this.type = type;
            this.message = message;
        }

        /**
         * Builds the URL by replacing "[station]" with the lowercased station id and "[datetime]"
         * with the update date as month, day, underscore, hour, minute, or with "" when there is
         * no date. For a "wind" type with station "TUN2", the URL uses "tun" while the file is
         * saved as "TUN2wind.png". Returns the result of downloadImg.
         */
        public final boolean downloadImage(String savePath) {
            String stationId = station.getId();
            if (type.getId().equals("wind") && station.getId().equals("TUN2")) {
                stationId = "TUN";
            }

            String requestURL =
                    type.getDisplayImageLocation()
                            .replace("[station]", stationId.toLowerCase())
                            .replace("[datetime]", type.getUpdateDate() != null ?
                                    new SimpleDateFormat("MMdd'_'HHmm", Locale.ENGLISH).format(type.getUpdateDate()) : "");

            // The file name uses station.getId() rather than stationId, so it matches the name
            // that onPostExecute and draw look up.
            return downloadData.downloadImg(requestURL, savePath, station.getId() + type.getId() + ".png");
        }

        /**
         * Downloads nothing for a maintenance message. When the first download fails, it makes one
         * retry with the special copy, and only for "TC" wind or gust; the retry's result is not
         * checked.
         */
        public void doInBackground(String savePath) {
            if (!RegionalWeatherUtils.isMaintenance(message)) {
                if (!downloadImage(savePath)) {
                    if (!isSpecialHandleNeeded(station, type)) {
                        return;
                    }
                    station = specialHandleStation(station, type);
                    downloadImage(savePath);
                }
            }
        }

        /**
         * Does nothing when the fragment is null. A maintenance message becomes a coloured text
         * label; otherwise the cached image file becomes a marker, which drawImage adds only if
         * the type is still the one selected. Exceptions are logged.
         */
        public void onPostExecute(@Nullable RegionalMapFragment mapFrag, Path mapMarkerPath) {
            if (mapFrag == null) {
                return;
            }

            try {
                if (RegionalWeatherUtils.isMaintenance(message)) {
                    int color = RegionalWeatherUtils.getColorHex(type.getId(), message);
                    mapFrag.drawTextLabel(station, message, color);
                } else {
                    File tempFile = mapMarkerPath.getFile(station.getId() + type.getId() + ".png");
                    mapFrag.drawImage(station, tempFile.getAbsolutePath(), type.getId());
                }
            } catch (Exception e) {
                MyLog.e("MY_OB_ERROR", "", e);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        utils = new RegionalWeatherUtils(localResReader);
        // Map defaults: initial zoom 9.8, camera fitted to the terrain corners from
        // RegionalWeatherUtils, and map type switching disabled.
        defaultZoomLevel = 9.8f;
        onMapReadyLatLngBounds = new LatLngBounds(RegionalWeatherUtils.HK_TERRAIN_SOUTH_WEST, RegionalWeatherUtils.HK_TERRAIN_NORTH_EAST);
        isEnabledChangeMapType = false;
        mapMarkerPath = StorageHelper.getInternalCachePath(getActivity(), "regionalweather/mapMarker/");
        this.visiSourceStationIds = RegionalWeatherUtils.getVisiSource2StationsSet();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = new ViewModelProvider(requireActivity()).get(RegionalWeatherViewModel.class);

        mapViewModel.preMapAsync();
        // The map arrives in onMapReady, which is where drawing first starts.
        getMapAsync(this);
    }

    /**
     * map.clear() also removes any ground overlay added by draw; markerStations is cleared even
     * when the map is not ready, so stale markers never map to stations.
     */
    public void clearMap() {
        if (map != null) {
            map.clear();
        }
        markerStations.clear();
    }

    /**
     * Opens the web view with the station's graph URLs for the selected type and the station name
     * in the current language. Taps on markers not in markerStations, and any exception (such as a
     * failed cast), are ignored. Every path returns false, so the map still runs its default
     * marker-click behaviour.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        try {
            JSONRegionalWeatherType typeInfo = viewModel.getJsonRegionalWeatherType().getValue();
            if (typeInfo == null) {
                return false;
            }

            JSONWeatherStation stationInfo = markerStations.get(marker);
            if (stationInfo != null) {
                RegionalWeatherActivity activity = ObjectsCompat.requireNonNull((RegionalWeatherActivity) getActivity());
                String[] urls = stationInfo.getGraphMap().get(typeInfo.getId());
                String station = stationInfo.getName(prefControl.getLanguage());
                activity.displayWebView(urls, station);
            }
        } catch (Exception e) {
            // ignore
        }

        return false;
    }

    /**
     * Reads the value at the type's array position from the station's data entry; a missing entry
     * makes requireNonNull throw, which is logged, so that station gets no label. Values rejected
     * by canDisplay are skipped. For "visi" at a station in visiSourceStationIds, the processed
     * value gets "*" appended.
     */
    public void drawTextLabel(JSONWeatherStation station, JSONRegionalWeatherType typeInfo, HashMap<String, String[]> data) {
        try {

            // if not present in HashMap, it means no such value (never be null)
            String[] values = ObjectsCompat.requireNonNull(data.get(station.getId()));
            String unitizedValue = values[typeInfo.getDataArrayPosition()];

            if (!RegionalWeatherUtils.canDisplay(typeInfo.getDisplayType(), unitizedValue)) {
                return;
            }

            // Colour comes from the raw value, before processValue reformats it for display.
            int bgColor = RegionalWeatherUtils.getColorHex(typeInfo.getId(), unitizedValue);

            unitizedValue = utils.processValue(typeInfo, unitizedValue);

            String content = "visi".equals(typeInfo.getId()) && visiSourceStationIds.contains(station.getId()) ?
                    String.format("%s*", unitizedValue) : unitizedValue;

            drawTextLabel(station, content, bgColor);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    /**
     * Synchronized on the fragment. Adds a marker only when apiName equals the currently selected
     * type id, so images that finish after the user switches type are dropped. The bitmap is
     * scaled to 54 dp wide, and its height keeps the aspect ratio.
     */
    public void drawImage(JSONWeatherStation station, String tempFileName, String apiName) {
        synchronized (this) {
            try {
                JSONRegionalWeatherType typeInfo = viewModel.getJsonRegionalWeatherType().getValue();
                if (!StringUtils.isEmpty(typeInfo.getId()) && typeInfo.getId().equals(apiName)) {

                    Bitmap myBitmap = BitmapFactory.decodeFile(tempFileName);
                    int desiredWidth = Math.round(CommonLogic.dipToPixels(getContext(), 54.0f));

                    // Height = original height / original width × desired width; for example, a
                    // 100×150 image at a desired width of 162 px gives 1.5 × 162 = 243 px.
                    double ratio = (double) myBitmap.getHeight() * 1.0;
                    ratio /= (double) myBitmap.getWidth();
                    ratio *= (double) desiredWidth;

                    Bitmap smallMarker = Bitmap.createScaledBitmap(myBitmap, desiredWidth, (int) Math.round(ratio), false);

                    MarkerOptions markerOptions = new MarkerOptions()
                            .position(new LatLng(station.getLatitude(), station.getLongitude()))
                            .anchor(0.5f, 0.5f)
                            .icon(BitmapDescriptorFactory.fromBitmap(smallMarker));

                    Marker marker = markerCollection.addMarker(markerOptions);

                    if ("wind".equals(apiName)) {
                        // Only wind markers get a title, read from the resource string
                        // "base_wind_dial_icon_".
                        marker.setTitle(localResReader.getResString("base_wind_dial_icon_"));
                    }

                    markerStations.put(marker, station);
                }
            } catch (Exception e) {
                MyLog.d("Regional Map", "Cannot draw image.", e);
            }
        }
    }

    /**
     * Clears the map; if the station collection is not loaded yet, it stops there with the map
     * empty. Otherwise, on an IO thread it emits one task per station whose function list has the
     * type, runs each task's download in order on that thread, and delivers each finished task to
     * the main thread, where onPostExecute adds its marker. Markers therefore appear one by one as
     * downloads finish.
     */
    public void drawWind(JSONRegionalWeatherType typeInfo) {
        clearMap();
        Path mapMarkerPath = this.mapMarkerPath;
        String savePath = mapMarkerPath.getFile().getAbsolutePath();

        JSONAwsCollection awsCollection = viewModel.getJsonAwsCollection().getValue();

        if (awsCollection == null) {
            return;
        }

        onCreateDisposable.add(
                Observable.create(new ObservableOnSubscribe<DownloadWindBarbsAsyncTask>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<DownloadWindBarbsAsyncTask> emitter) {
                        final HashMap<String, String[]> data = utils.generateDataMap(typeInfo);

                        for (JSONWeatherStation station : awsCollection.getFullStationList()) {
                            try {
                                if (station.getFunctionList().contains(typeInfo.getId())) {
                                    final String[] val = data.get(station.getId());
                                    // Requires the array to reach the type's position: for
                                    // position 2 the length must be at least 3, otherwise msg is
                                    // null.
                                    String msg = val != null && val.length >= typeInfo.getDataArrayPosition() + 1 ?
                                            StringUtils.trimToEmpty(val[typeInfo.getDataArrayPosition()]) : null;
                                    emitter.onNext(new DownloadWindBarbsAsyncTask(downloadData, station, typeInfo, msg));
                                }
                            } catch (Exception ignored) {
                            }
                        }

                        // Each task already holds its own msg string, so the shared map can be
                        // emptied once all tasks are emitted.
                        data.clear();
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                        .map(new Function<DownloadWindBarbsAsyncTask, DownloadWindBarbsAsyncTask>() {
                            @Override
                            public DownloadWindBarbsAsyncTask apply(@NonNull DownloadWindBarbsAsyncTask task) {
                                task.doInBackground(savePath);
                                return task;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<DownloadWindBarbsAsyncTask>() {
                            @Override
                            public void accept(DownloadWindBarbsAsyncTask task) {
                                task.onPostExecute(RegionalMapFragment.this, mapMarkerPath);
                            }
                        })
        );
    }

    /**
     * Null or empty content adds no marker. Text style is chosen by background lightness so the
     * text contrasts with the label colour, with 3 px of horizontal padding.
     */
    public void drawTextLabel(JSONWeatherStation station, String content, int bgColor) {
        try {
            if (!StringUtils.isEmpty(content)) {
                IconGenerator generator = new IconGenerator(getActivity());
                generator.setBackground(new ColorDrawable(bgColor));

                generator.setTextAppearance(
                        RegionalWeatherUtils.isColorLight(bgColor) ? R.style.regionalWeatherMapLabel_light_bg : R.style.regionalWeatherMapLabel_dark_bg
                );
                generator.setContentPadding(3, 0, 3, 0);
                Bitmap bitmap = generator.makeIcon(content);

                MarkerOptions markerOptions = new MarkerOptions()
                        .position(new LatLng(station.getLatitude(), station.getLongitude()))
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap));
                Marker marker = markerCollection.addMarker(markerOptions);
                markerStations.put(marker, station);
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    /**
     * Parses the type's source string as GeoJSON and indexes its features by id, skipping features
     * without one (a repeated id keeps the later feature). For each station that has a feature,
     * supports the type and is shown at the current zoom, it reads the "HKHI" property. A numeric
     * value is formatted to one decimal, so "27.456" becomes "27.5", and coloured on the "hkhi"
     * scale; "M" gets a grey label; any other value is skipped. A failure for one station is
     * logged and the loop goes on, while a parse failure aborts the whole method.
     */
    public void drawGeoJson(JSONRegionalWeatherType type) {
        clearMap();
        try {
            JSONAwsCollection awsCollection = viewModel.getJsonAwsCollection().getValue();
            if (getActivity() != null) {
                final Map<String, Feature> idForFeatureMap = new HashMap<>();
                JSONObject geoJsonData = new JSONObject(type.getSourceString());
                GeoJsonParser parser = new GeoJsonParser(geoJsonData);
                for (GeoJsonFeature feature : parser.getFeatures()) {
                    String stationId = feature.getId();
                    if (stationId != null) {
                        idForFeatureMap.put(stationId, feature);
                    }
                }

                for (JSONWeatherStation info : awsCollection.getFullStationList()) {
                    if (info == null) {
                        continue;
                    }

                    try {
                        if (idForFeatureMap.containsKey(info.getId()) && info.getFunctionList().contains(type.getId()) &&
                                RegionalWeatherUtils.isStationDisplayInZoomLevel(info, type, map.getCameraPosition().zoom)) {
                            Feature aGeoJsonData = idForFeatureMap.get(info.getId());
                            if (aGeoJsonData != null) {
                                String content = aGeoJsonData.getProperty("HKHI");
                                boolean noValue = "M".contentEquals(content);
                                Double value = null;
                                try {
                                    value = Double.parseDouble(content);
                                    content = new DecimalFormat("#0.0").format(value);
                                } catch (Exception ignored) {
                                }

                                if (value != null) {
                                    drawTextLabel(info, content, RegionalWeatherUtils.getColorHex("hkhi", content));
                                } else if (noValue) {
                                    drawTextLabel(info, content, Color.argb(255, 192, 192, 192));
                                }
                            }
                        }
                    } catch (Exception e) {
                        MyLog.e("MY_OB_ERROR", "", e);
                    }
                }
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_DEBUG", "Cannot parse GeoJSON", e);
        }
    }

    /**
     * Does nothing until the map exists. For a GROUND_OVERLAY type other than "rain", it adds the
     * cached type image as a translucent overlay over a fixed box around Hong Kong. Stations are
     * then filtered by zoom level and supported function, and get a text label for TEXT or a
     * cached image marker for IMAGE. A GROUND_OVERLAY type matches neither case, so it gets only
     * the overlay.
     */
    public void draw(List<JSONWeatherStation> stations, JSONRegionalWeatherType typeInfo) {
        if (this.map == null) {
            return;
        }

        clearMap();

        if ("GROUND_OVERLAY".equals(typeInfo.getDisplayType()) && !"rain".equals(typeInfo.getId())) {
            Bitmap tmp = BitmapFactory.decodeFile(mapMarkerPath.getFile(typeInfo.getId() + ".png").getAbsolutePath());
            // The copy is made in ARGB_8888 so the reduced alpha from the paint is kept in the
            // overlay image.
            Bitmap transparent = Bitmap.createBitmap(tmp.getWidth(), tmp.getHeight(), RegionalWeatherStaticMapUtils.BITMAP_CONFIG);
            Paint paint = new Paint();
            // Alpha 100 of 255 draws the overlay at about 39% opacity.
            paint.setAlpha(100);
            new Canvas(transparent).drawBitmap(tmp, 0, 0, paint);

            GroundOverlayOptions overlayOpts = new GroundOverlayOptions()
                    .image(BitmapDescriptorFactory.fromBitmap(transparent))
                    .positionFromBounds(new LatLngBounds(
                            new LatLng(22.150, 113.800),
                            new LatLng(22.630, 114.450))
                    );

            map.addGroundOverlay(overlayOpts);
        }

        // Built once and shared by every station's text label in this pass.
        final HashMap<String, String[]> data = utils.generateDataMap(typeInfo);

        for (JSONWeatherStation station : stations) {
            if (!RegionalWeatherUtils.isStationDisplayInZoomLevel(station, typeInfo, map.getCameraPosition().zoom)) {
                continue;
            }

            if (station.getFunctionList().contains(typeInfo.getId())) {
                switch (typeInfo.getDisplayType()) {
                    case "TEXT":
                        drawTextLabel(station, typeInfo, data);
                        break;
                    case "IMAGE":
                        String tempFileName = mapMarkerPath.getFile(station.getId() + typeInfo.getId() + ".png").getAbsolutePath();
                        drawImage(station, tempFileName, typeInfo.getId());
                        break;
                }
            }
        }

        data.clear();
    }

    /**
     * A null type draws nothing. Only TEXT, GROUND_OVERLAY and GEOJSON are handled here; other
     * display types are left as they are. Exceptions, for example from a station collection that
     * is not loaded yet, are swallowed.
     */
    public void refreshDraw(@Nullable JSONRegionalWeatherType typeInfo) {
        if (typeInfo != null) {
            try {
                switch (typeInfo.getDisplayType()) {
                    case "TEXT":
                    case "GROUND_OVERLAY":
                        draw(viewModel.getJsonAwsCollection().getValue().getFullStationList(), typeInfo);
                        break;
                    case "GEOJSON":
                        drawGeoJson(typeInfo);
                        break;
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);

        try {
            // Zoom is limited to 7–13, and the camera target is kept inside a box slightly larger
            // than the overlay bounds used in draw.
            markerCollection = new MarkerManager(map).newCollection();
            map.setMaxZoomPreference(13f);
            map.setMinZoomPreference(7f);
            map.setOnCameraIdleListener(this);
            LatLngBounds padding = new LatLngBounds(new LatLng(22.142, 113.793), new LatLng(22.681, 114.454));
            map.setLatLngBoundsForCameraTarget(padding);
            markerCollection.setOnMarkerClickListener(this);
            markerCollection.setInfoWindowAdapter(new NoInfoWindowAdapter(getLayoutInflater()));

            JSONRegionalWeatherType typeInfo = viewModel.getJsonRegionalWeatherType().getValue();
            // Stored before the first draw so that the first camera-idle event at the same zoom
            // does not redraw again.
            this.zoomStationIndex = RegionalWeatherUtils.calcCurrentZoomStationIndex(typeInfo, map.getCameraPosition().zoom);

            refreshDraw(typeInfo);
        } catch (Exception ignored) {
        }
    }

    public void resetCurrentZoomStationIndex() {
        this.zoomStationIndex = 0;
    }

    /**
     * Redraws only when the zoom crosses into a different station index, so panning or small zoom
     * changes keep the current markers. The stored index is updated on every idle event.
     */
    @Override
    public void onCameraIdle() {
        try {
            JSONRegionalWeatherType typeInfo = viewModel.getJsonRegionalWeatherType().getValue();
            int stationIndex = RegionalWeatherUtils.calcCurrentZoomStationIndex(typeInfo, map.getCameraPosition().zoom);
            if (stationIndex != this.zoomStationIndex) {
                refreshDraw(typeInfo);
            }
            this.zoomStationIndex = stationIndex;
        } catch (Exception ignored) {
        }
    }

}
