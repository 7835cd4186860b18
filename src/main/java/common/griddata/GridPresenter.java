/*
 * Loads the grid cells around a map location and streams them as GridPoint objects to the main
 * thread. The constructor creates a marker collection on the given map. Each displayGrid call
 * flips gridShown and takes the earlier markers off the map. It then, on an IO thread, turns the
 * location's grid index into a download URL and reads the JSON reply. Between the first and last
 * coordinate keys it lists every cell in steps of 0.0025 and emits one GridPoint per cell. The
 * returned Disposable lets the caller cancel the work.
 */
package common.griddata;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.collections.MarkerManager;
import com.google.maps.android.ui.IconGenerator;

import common.CommonLogic;
import common.map.HKOSimpleMapFragment;

import hko.CalleVo_v1_0.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.Iterator;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

/**
 * The presenter of the map grid data.
 */
public class GridPresenter {
    /**
     * Gives displayGrid the local resource reader, the language preference and the text downloader
     * it needs.
     */
    public final HKOSimpleMapFragment mapFragment;
    /**
     * Created from a new MarkerManager on the map passed in; displayGrid removes every marker in
     * it before each load.
     */
    public final MarkerManager.Collection markers;
    /**
     * Starts false and is flipped on every displayGrid call, whether or not the load succeeds.
     */
    public boolean gridShown;

    public GridPresenter(HKOSimpleMapFragment mapFragment, GoogleMap googleMap) {
        this.mapFragment = mapFragment;

        /* init marker collection */
        markers = new MarkerManager(googleMap).newCollection();

        /* init icon generator for showing grid data */
        IconGenerator iconGenerator = new IconGenerator(mapFragment.getContext());
        // A transparent background means the generated icon shows only the label text, padded 3 px
        // left and right.
        iconGenerator.setBackground(new ColorDrawable(Color.TRANSPARENT));
        iconGenerator.setTextAppearance(R.style.regionalWeatherMapLabel_light_bg);
        iconGenerator.setContentPadding(3, 0, 3, 0);

        /* init grid shown state */
        gridShown = false;
    }

    /**
     * Start display the grids data.
     * @param centerLocation the location whose grid is loaded
     */
    public Disposable displayGrid(@NonNull LatLng centerLocation) {
        // Flipped before any loading, so the first call sets it to true and the second sets it
        // back to false.
        gridShown = !gridShown;

        /* clear the old visible markers */
        for(Marker marker : markers.getMarkers()) {
            // Markers from the previous display are removed from the map before the new grid is
            // loaded.
            marker.remove();
        }

        /* do main worker */
        Disposable d = Observable.create(new ObservableOnSubscribe<GridPoint>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<GridPoint> e) {
                // Any exception from the download, the JSON parsing or BigDecimal parsing stops
                // the body with neither onError nor onComplete, so the subscriber gets nothing
                // further.
                try {
                    BigDecimal firstCoordValue;
                    BigDecimal secondCoordValue;

                    // grab the bounded IJ points
                    // =========================
                    // get grid number of ij
                    int[] ijIndex = CommonLogic.getIJ(mapFragment.getLocalResReader().getReadSaveData(), centerLocation);
                    // The zero-based index gets one added and is left-padded to two digits. For
                    // example, i index 4 becomes "05" and j index 11 becomes "12", which gives the
                    // "[ij]" value "0512".
                    String i = StringUtils.leftPad(Integer.toString(ijIndex[0] + 1), 2, "0");
                    String j = StringUtils.leftPad(Integer.toString(ijIndex[1] + 1), 2, "0");
                    String targetLang = mapFragment.getPrefControl().getLanguage();
                    // The "[ij]" and "[lang]" placeholders in the resource template are filled
                    // with the padded grid number and the current language.
                    String url = mapFragment.getLocalResReader().getResStrIgnoreLang("homepage_aws_location_name_link")
                            .replace("[ij]", i + j)
                            .replace("[lang]", targetLang)
                            .replace("[lang]", targetLang);
                    String rawData = mapFragment.getDownloadData().downloadText(url);
                    // trimToEmpty turns a null download into "", and new JSONObject("") throws.
                    // That exception lands in the catch, so nothing is emitted.
                    JSONObject jsonObject = new JSONObject(StringUtils.trimToEmpty(rawData));

                    // get boundary points
                    // =========================
                    GridPoint firstPoint = null;
                    GridPoint lastPoint = null;
                    // The bounds are taken from the order in which keys() returns the entries.
                    Iterator objectKeys = jsonObject.keys();  // keys are "Scale" and grid coordinates in the form "x,y"
                    while (objectKeys.hasNext()) {
                        // for each point
                        String key = (String) objectKeys.next();
                        if ("Scale".contentEquals(key))
                            continue;

                        // add value
                        String value = jsonObject.getString(key);
                        // the first and the last coordinate keys are taken as the grid boundary
                        if (firstPoint == null) {
                            // Set only once, so it keeps the first coordinate key; lastPoint is
                            // overwritten on every key. With a single coordinate key, both bounds
                            // are the same cell.
                            firstPoint = new GridPoint(key, value);
                        }
                        lastPoint = new GridPoint(key, value);
                    }

                    // fill missing grid(grid lose data)
                    // =========================
                    final BigDecimal JSON_KEY_INCREMENT_VALUE = new BigDecimal("0.0025");
                    JSONObject resultJsonObject = new JSONObject();
                    // With no coordinate keys, the result holds only "Scale", so no points are
                    // emitted but onComplete is still called.
                    if (firstPoint != null && lastPoint != null) {
                        // Both bounds are inclusive, and BigDecimal keeps the steps exact, so the
                        // last value compares equal to the bound. For example, with bounds
                        // "113.9,22.3" and "113.905,22.3025" the loops give 3 × 2 = 6 keys. A
                        // bound below the start runs zero iterations.
                        for(secondCoordValue = firstPoint.secondCoord; secondCoordValue.compareTo(lastPoint.secondCoord) <= 0; secondCoordValue = secondCoordValue.add(JSON_KEY_INCREMENT_VALUE)) {
                            // Keys are rebuilt with stripTrailingZeros so they match the JSON
                            // format. For example, 113.9025 + 0.0025 = 113.9050, which is written
                            // as "113.905".
                            for(firstCoordValue = firstPoint.firstCoord; firstCoordValue.compareTo(lastPoint.firstCoord) <= 0; firstCoordValue = firstCoordValue.add(JSON_KEY_INCREMENT_VALUE)) {
                                // Set default value for key, if key not found in jsonObject.
                                String currentKey = firstCoordValue.stripTrailingZeros().toPlainString() + "," + secondCoordValue.stripTrailingZeros().toPlainString();
                                // A cell missing from the download gets its own key as the value,
                                // so every cell in the rectangle appears in the result.
                                resultJsonObject.put(currentKey, jsonObject.optString(currentKey, currentKey));
                            }
                        }
                    }
                    // The step size is stored under "Scale", the same key name the input uses; the
                    // emit loop below skips it.
                    resultJsonObject.put("Scale", JSON_KEY_INCREMENT_VALUE);
                    resultJsonObject.toString();

                    // call back and convert the data as grid point object
                    // =========================
                    objectKeys = resultJsonObject.keys();
                    while (objectKeys.hasNext()) {
                        // for each point
                        String key = (String) objectKeys.next();
                        if ("Scale".contentEquals(key)) {
                            continue;
                        }

                        String value = resultJsonObject.getString(key);
                        // A point is built from each filled-in key, so cells that were missing
                        // from the download are emitted as well.
                        GridPoint currentPoint = new GridPoint(key, value);
                        e.onNext(currentPoint);
                    }
                    // Sent only after every point has been emitted without an exception.
                    e.onComplete();
                } catch (Exception ex) {
                    // ignore this thread
                }

            }
        }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Consumer() {
              @Override
              public void accept(Object value) {
                  GridPoint point = (GridPoint) value;
              }
          });

        // Disposing the returned handle stops delivery of any remaining points.
        return d;
    }

    /**
     * Simple data object for grid point
     */
    public static class GridPoint {
        public BigDecimal firstCoord;
        public BigDecimal secondCoord;

        /**
         * The key is split at the comma: "113.9025,22.3" gives firstCoord 113.9025 and secondCoord
         * 22.3. A key without a comma throws ArrayIndexOutOfBoundsException, and a non-numeric
         * part throws NumberFormatException.
         */
        public GridPoint(String key, String value) {
            firstCoord = new BigDecimal(key.split(",")[0]);
            secondCoord = new BigDecimal(key.split(",")[1]);
        }
    }
}
