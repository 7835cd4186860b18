/*
 * Loads data for the heavy-rain alert fragment in one of two modes fixed at construction. Mode 0
 * renders the fragment's content view into an ARGB_8888 bitmap and wraps it in a ResponseWrapper.
 * Other modes download and parse the alert JSON, find the district polygon holding the device
 * location or a fixed fallback point, and fill a HeavyRainAlertData with that district's id,
 * records, name, geometry, alert text and update time. Once parsing starts, any failure stops the
 * filling, yet the partly filled result is still returned and the fragment's dataLoaded flag is
 * still set.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import hk.gov.nordatia.android.maps.model.LatLng;

import hko.CalleVo_v1_0.R;
import hko.callevo.heavyrain.LocspcHeavyRainAlertFragment;
import hko.vo.jsoncontent.JSONHRADistrictRecord;
import hko.vo.jsoncontent.JSONHeavyRainAlert;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.geojson.Feature;
import org.geojson.FeatureCollection;

public final class HeavyRainAlertLoader implements Callable {
    public final LocspcHeavyRainAlertFragment fragment;

    public HeavyRainAlertLoader(LocspcHeavyRainAlertFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    public final int mode;

    @Override
    public final Object call() {
        // Mode 0 snapshots the content view; every other mode value, not only 1, takes the loading
        // branch.
        switch (mode) {
            case 0: {
                Bitmap bitmap = AlertDialogBuilder.viewToBitmap(fragment.binding.contentView, Bitmap.Config.ARGB_8888);
                return new ResponseWrapper(bitmap);
            }
            default: {
                AppCore appCore = fragment.appCore;
                Objects.requireNonNull(appCore);
                JSONHeavyRainAlert alert = null;
                String json = null;
                try {
                    // A failed download is swallowed and leaves json null, so parsing fails and
                    // the null-alert check below abandons the load.
                    json = appCore.downloader.download(appCore.settings.linkTable.getUrl("locspc_heavy_rain_alert_data_link"), true);
                } catch (Exception ignored) {
                }
                Context context = fragment.context;
                LatLng mapsLatLng = fragment.locationHelper.getLocation().getMapsLatLng();
                String lang = fragment.prefControl.getLanguage();
                HeavyRainAlertData result = new HeavyRainAlertData();
                try {
                    // fallback position when the current location lies outside every district
                    LatLng defaultLatLng = new LatLng(22.302249908447266, 114.17414855957031);
                    try {
                        alert = AlertDialogBuilder.jsonMapper.readValue(json, JSONHeavyRainAlert.class);
                        alert.initialize();
                    } catch (Exception ignored) {
                    }
                    if (alert == null) {
                        // Jumps to the outer catch, so the caller still receives an empty
                        // HeavyRainAlertData rather than an exception.
                        throw new Exception("Argument cannot be converted to object");
                    }
                    FeatureCollection collection = HeavyRainMapHelper.loadDistricts(context);
                    if (collection == null) {
                        throw new NullPointerException("FeatureCollection cannot be imported from local file.");
                    }
                    // The device position is tried first; the fixed fallback point is used only
                    // when no district polygon contains it.
                    Feature feature = HeavyRainMapHelper.findDistrictFeature(collection, mapsLatLng);
                    if (feature == null) {
                        feature = HeavyRainMapHelper.findDistrictFeature(collection, defaultLatLng);
                        if (feature == null) {
                            throw new Exception("Default position is not in the polygon");
                        }
                    }
                    String districtId = (String) feature.getProperties().get("did");
                    result.districtId = districtId;
                    // A district with no entry in the record map gets an empty list, so
                    // result.records is never null once set.
                    List<JSONHRADistrictRecord> records = (List) alert.getRecordMap().get(districtId);
                    if (records == null) {
                        records = new ArrayList<>();
                    }
                    result.records = records;
                    // The localized name is read from the feature property whose key is the
                    // language code.
                    String districtName = nr.G((String) feature.getProperties().get(lang));
                    String districtSuffix = context.getString(R.string.locspc_hra_district);
                    String trimmedName = nr.G(districtName);
                    String trimmedSuffix = nr.G(districtSuffix);
                    // Drops the localized suffix from the end of the name when present; e.g. a
                    // 10-character name ending in a 2-character suffix keeps its first 8
                    // characters, while buildAlertContent below still receives the unshortened
                    // name.
                    result.districtName = trimmedName.endsWith(trimmedSuffix)
                            ? trimmedName.substring(0, trimmedName.length() - trimmedSuffix.length())
                            : trimmedName;
                    result.districtGeometry = HeavyRainMapHelper.findDistrictGeometry(districtId, collection);
                    result.alertContent = HeavyRainMapHelper.buildAlertContent(context, alert, districtName, records);
                    long dateTimeInMs = alert.getDateTimeInMs();
                    result.updateTime = new Date(dateTimeInMs);
                } catch (Exception ignored) {
                }
                // Set whether or not loading succeeded, before returning the result filled as far
                // as the steps got.
                fragment.dataLoaded = true;
                return result;
            }
        }
    }
}
