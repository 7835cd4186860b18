/*
 * Loads the marine forecast and shows it in the activity. subscribe downloads JSON from a
 * localized link and parses it into MarineForecastData. It stores the result in the activity's
 * regionData and emits it once before completing. accept takes that data, refills the map
 * fragment's forecast and outline lists, and rebuilds the activity's areaList as HTML text
 * entries. It then refreshes the pager, the map and the update-time label. Both methods read and
 * write state on the shared activity.
 */
package unnamed;

import hk.gov.nordatia.android.maps.model.LatLng;

import hko.CalleVo_v1_0.R;
import hko.component.OutlineTextView;
import hko.marineforecast.MarineForecastActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MarineForecastUpdater implements ObservableOnSubscribe, Consumer3 {
    /**
     * Provides every piece of state both methods touch: the map fragment, areaList, localized
     * strings, regionData and the download helper.
     */
    public final MarineForecastActivity activity;

    public MarineForecastUpdater(MarineForecastActivity root) {
        activity = root;
    }

    /**
     * A null argument skips refilling the lists and rebuilding areaList, but the pager, map,
     * onDataLoaded and label color are still refreshed.
     */
    @Override 
    public void accept(Object anObject) {
        StringBuilder builder;
        Object localObject = anObject;
        localObject = (MarineForecastData) localObject;
        MarineForecastActivity root = activity;

        MarineForecastView fragment = root.mapFragment;

        if (fragment != null && localObject != null) {
            // The fragment's lists are cleared and refilled in place rather than replaced, so
            // anything holding those list objects sees the new contents.
            fragment.forecastList.clear();
            if (((MarineForecastData) localObject).locationList != null) {
                fragment.forecastList.addAll(((MarineForecastData) localObject).locationList);
            }

            fragment.outlineList.clear();
            if (((MarineForecastData) localObject).outlineList != null) {
                fragment.outlineList.addAll(((MarineForecastData) localObject).outlineList);
            }

        }

        if (localObject != null) {
            root.areaList.clear();

            CharSequence dateFormat = "marine_forecast_utc_string1_";
            dateFormat = root.localizedStrings.getText((String) dateFormat);

            // The general-situation time pattern comes from localized strings and is formatted
            // with an English locale.
            SimpleDateFormat sdf = new SimpleDateFormat((String) dateFormat, Locale.ENGLISH);
            // The summary turns red when any gale, hurricane or storm warning area is non-empty.
            // Example: a gale area of "X" with the other two empty opens with "<font
            // color='red'>".
            String str = StringUtils.isEmpty(((MarineForecastData) localObject).galeWarningArea) &&
                    StringUtils.isEmpty(((MarineForecastData) localObject).hurricaneWarningArea) &&
                    StringUtils.isEmpty(((MarineForecastData) localObject).stormWarningArea)
                    ? "<font>" : "<font color='red'>";

            // summary1 follows the opening tag directly. summary2 and summary3 are each preceded
            // by "<br/>", so an empty summary1 leaves the text starting with "<font><br/>".
            if (!StringUtils.isEmpty(((MarineForecastData) localObject).summary1)) {
                builder = ArrayUtils.builderOf(str).append(((MarineForecastData) localObject).summary1);
                str = builder.toString();
            }

            if (!StringUtils.isEmpty(((MarineForecastData) localObject).summary2)) {
                CharSequence seq = CoreHelpers.newBuilder(str, "<br/>");
                builder = ((StringBuilder) seq).append(((MarineForecastData) localObject).summary2);
                str = builder.toString();
            }

            if (!StringUtils.isEmpty(((MarineForecastData) localObject).summary3)) {
                CharSequence seq = CoreHelpers.newBuilder(str, "<br/>");
                builder = ((StringBuilder) seq).append(((MarineForecastData) localObject).summary3);
                str = builder.toString();
            }

            // When both the UTC time and the general situation are present, this closes the
            // summary font and adds a plain font block. The block holds the formatted time, a
            // break, and the general situation, then closes.
            if (((MarineForecastData) localObject).utcTime != null && ((MarineForecastData) localObject).generalSituation != null) {
                CharSequence seq = CoreHelpers.newBuilder(str, "<br/></font><br/><font>");
                seq = ((StringBuilder) seq).append(((SimpleDateFormat) sdf).format(((MarineForecastData) localObject).utcTime));
                builder = ((StringBuilder) seq).append("<br/>");
                str = ArrayUtils.appendToString(builder, ((MarineForecastData) localObject).generalSituation, "</font>");
            }

            // The general-situation entry is always first in areaList and has no area boundary,
            // unlike the location entries that follow.
            LocationForecast lf = new LocationForecast();
            lf.id = "gensit";
            CharSequence seq = "marine_forecast_gensit_";
            seq = root.localizedStrings.getText((String) seq);
            lf.name = (String) seq;
            lf.description = str;
            lf.areaBoundary = null;
            root.areaList.add(lf);

            if (((MarineForecastData) localObject).locationList != null) {
                ArrayList aList = ((MarineForecastData) localObject).locationList;
                Iterator iterator = aList.iterator();
                while (iterator.hasNext()) {
                    Object obj = iterator.next();
                    LocationForecast lf1 = (LocationForecast) obj;

                    // Each location gets a fresh entry: id, name, boundary and centroid are
                    // copied, and the description is rebuilt as display HTML.
                    LocationForecast lf2 = new LocationForecast();
                    lf2.id = lf1.id;
                    lf2.name = lf1.name;


                    Date date = ((MarineForecastData) localObject).forecastTime;

                    seq = "marine_forecast_utc_string2_";
                    seq = root.localizedStrings.getText((String) seq);

                    sdf = new SimpleDateFormat((String) seq, Locale.ENGLISH);

                    // The forecast time line and each non-blank field among wind, description,
                    // sea, swell and temp are upper-cased and end with "<br/>". Each field is also
                    // prefixed with "- ". Example: wind "ne 3" becomes "- NE 3<br/>". Blank fields
                    // add nothing.
                    String s = "<font>" + (
                            date == null || StringUtils.isEmpty(StringUtils.trimToEmpty(sdf.format(date)))
                                    ? ""
                                    : sdf.format(date).toUpperCase() + "<br/>")
                            + (StringUtils.isEmpty(StringUtils.trimToEmpty(lf1.wind))
                            ? ""
                            : "- " + lf1.wind.toUpperCase() + "<br/>")
                            + (StringUtils.isEmpty(StringUtils.trimToEmpty(lf1.description))
                            ? ""
                            : "- " + lf1.description.toUpperCase() + "<br/>")
                            + (StringUtils.isEmpty(StringUtils.trimToEmpty(lf1.sea))
                            ? ""
                            : "- " + lf1.sea.toUpperCase() + "<br/>")
                            + (StringUtils.isEmpty(StringUtils.trimToEmpty(lf1.swell))
                            ? ""
                            : "- " + lf1.swell.toUpperCase() + "<br/>")
                            + (StringUtils.isEmpty(StringUtils.trimToEmpty(lf1.temp))
                            ? "" : "- " + lf1.temp.toUpperCase() + "<br/>") + "</font>";

                    lf2.description = s;
                    lf2.areaBoundary = lf1.areaBoundary;
                    lf2.centroid = lf1.centroid;
                    root.areaList.add(lf2);
                }

            }
        }

        root.pagerAdapter.h();

        if (fragment != null) {
            // The selection is cleared before the map refresh, so the redraw doesn't reference a
            // location from the old data.
            fragment.selectedLocation = null;
            fragment.refreshMap();
        }

        root.onDataLoaded();

        OutlineTextView outlineTextView =
                root.findViewById(R.id.txt_update_time);

        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
        outlineTextView.setOutlineColor(-1);

        // Without a bulletin time, the label text and content description keep their previous
        // values.
        if (localObject != null && ((MarineForecastData) localObject).bulletinTime != null) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.ENGLISH);

            String text = formatter.format(((MarineForecastData) localObject).bulletinTime);
            outlineTextView.setText(text);

            // The localized pattern receives the formatted time through String.format to build the
            // accessibility description.
            String descStr = root.localizedStrings.getText("accessibility_update_at_");

            String updateStr = String.format(descStr, text);

            outlineTextView.setContentDescription(updateStr);
        }
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        var activity1 = activity;
        // Starts as the previously stored data, so a failed or empty download re-emits the old
        // data unchanged.
        var txDataCache = activity1.regionData;

        String json = null;

        try {
            var lf = "marine_foreacst_link_";
            var link = activity1.localizedStrings.getText(lf);
            // Any exception during the download is swallowed and leaves json null, which takes the
            // empty path below.
            json = activity1.loadSubscription.downloadText(link, true);
        } catch (Exception e) {
        }

        var isEmpty = StringUtils.isEmpty(json);
        if (!isEmpty) {
            JSONObject obj;
            MarineForecastData marineForecastData = new MarineForecastData();

            try {
                // Unparseable JSON replaces the stored data with an empty MarineForecastData,
                // which is emitted before returning.
                obj = new JSONObject(json);

            } catch (JSONException e) {
                marineForecastData = new MarineForecastData();
                txDataCache = marineForecastData;

                activity1.regionData = txDataCache;

                emitter.onNext((Object) txDataCache);
                emitter.onComplete();
                return;
            }

            SimpleDateFormat parseFormat = new SimpleDateFormat("yyyyMMddHHmm", Locale.ENGLISH);

            // A malformed field keeps whatever was parsed before it
            try {
                try {
                    // A badly formatted date leaves only that date null. A missing key throws
                    // JSONException instead, which ends all remaining parsing.
                    Date bulletinDate = parseFormat.parse(obj.getString("bulletin_datetime"));
                    marineForecastData.bulletinTime = bulletinDate;
                } catch (ParseException pe) {
                }

                try {
                    Date utcDate = parseFormat.parse(obj.getString("utc_datetime"));
                    marineForecastData.utcTime = utcDate;
                } catch (ParseException pe) {
                }

                try {
                    Date forecastDate = parseFormat.parse(obj.getString("forecast_datetime"));
                    marineForecastData.forecastTime = forecastDate;
                } catch (ParseException e) {
                }

                marineForecastData.generalSituation = Check.emptyIfNotMeaningful(obj.getString("general_situation"));
                marineForecastData.galeWarningArea = Check.emptyIfNotMeaningful(obj.getString("gale_warning_area"));
                marineForecastData.hurricaneWarningArea = Check.emptyIfNotMeaningful(obj.getString("hurricane_warning_area"));
                marineForecastData.stormWarningArea = Check.emptyIfNotMeaningful(obj.getString("storm_warning_area"));
                marineForecastData.summary1 = Check.emptyIfNotMeaningful(obj.getString("summary1"));
                marineForecastData.summary2 = Check.emptyIfNotMeaningful(obj.getString("summary2"));
                marineForecastData.summary3 = Check.emptyIfNotMeaningful(obj.getString("summary3"));

                var locationList = new ArrayList<LocationForecast>();
                JSONArray locationJsonArray = obj.getJSONArray("location_detail");

                for (var i = 0; i < locationJsonArray.length(); ++i) {
                    JSONObject locationJSONObj = locationJsonArray.getJSONObject(i);
                    LocationForecast locationForecastData = new LocationForecast();

                    locationForecastData.id =
                            Check.emptyIfNotMeaningful(locationJSONObj.getString("location_id"));

                    locationForecastData.name =
                            Check.emptyIfNotMeaningful(locationJSONObj.getString("location_name"));

                    locationForecastData.sea = Check.emptyIfNotMeaningful(locationJSONObj.getString("sea"));
                    locationForecastData.swell = Check.emptyIfNotMeaningful(locationJSONObj.getString("swell"));
                    locationForecastData.temp = Check.emptyIfNotMeaningful(locationJSONObj.getString("temp"));
                    locationForecastData.wind = Check.emptyIfNotMeaningful(locationJSONObj.getString("wind"));
                    locationForecastData.description = Check.emptyIfNotMeaningful(locationJSONObj.getString("wx_desc"));

                    locationForecastData.areaBoundary = Check.emptyIfNotMeaningful(locationJSONObj.getString("area_boundary"));

                    // The three warning flags are read with getBoolean, so a missing or
                    // non-boolean value ends parsing at this location.
                    locationForecastData.isGaleWarning = locationJSONObj.getBoolean("is_gale_warning");
                    locationForecastData.isStormWarning = locationJSONObj.getBoolean("is_storm_warning");
                    locationForecastData.isHurricaneWarning = locationJSONObj.getBoolean("is_hurricane_warning");

                    var centroidLatLngStr = Check.emptyIfNotMeaningful(locationJSONObj.getString("centroid_latlong"));
                    // With fewer than two comma-separated parts, the centroid stays unset.
                    var latLnArray = centroidLatLngStr.split(",");

                    var latLngArrayLength = latLnArray.length;
                    double lat;
                    double lon;

                    // The centroid is given as "longitude,latitude"
                    if (latLngArrayLength >= 2) {
                        lon = Double.parseDouble(latLnArray[0]);
                        lat = Double.parseDouble(latLnArray[1]);

                        LatLng gps = new LatLng(lat, lon);
                        locationForecastData.centroid = gps;
                    }

                    locationList.add(locationForecastData);
                }

                // The location list is attached only after every location parsed. A failure
                // partway through drops the whole list.
                marineForecastData.locationList = locationList;

                var detailJsonArray = obj.getJSONArray("outline");
                var tempList = new ArrayList<String>();

                for (var i = 0; i < detailJsonArray.length(); ++i) {
                    var detailText = detailJsonArray.getString(i);
                    // Entries that aren't meaningful are replaced with "-", so outline positions
                    // are kept.
                    detailText = Check.isMeaningful(detailText) ? detailText : "-";
                    tempList.add(detailText);
                }
                marineForecastData.outlineList = tempList;
            } catch (JSONException e) {
            }

            // A partly filled result still replaces the stored data when a JSONException stops
            // parsing.
            txDataCache = marineForecastData;
        }

        activity.regionData = txDataCache;
        emitter.onNext(txDataCache);
        emitter.onComplete();
    }
}
