/*
 * Turns tropical cyclone data into Google Maps drawing options and small helper values for the
 * track screen. prepareTC parses each selected cyclone's comma-separated track record into
 * waypoint markers and coloured route segments, and tags every result with a kind code so the
 * caller can tell them apart. prepareKML turns each selected cyclone's cone placemarks into styled
 * polygons. The other helpers look up cyclones by id, format numbers and names, build a cache file
 * name, draw a black arc around a point, and show or hide the strike probability map button.
 */
package hko._tc_track;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.SphericalUtil;

import common.LocalResourceReader;
import common.MyLog;
import common.analytics.firebase.FirebaseAnalyticsHelper;
import common.analytics.firebase.event.Event;

import hko._tc_track.util.TCStandardNameChecker;
import hko._tc_track.vm.TCTrackViewModel;
import hko._tc_track.vo.TCDataInterface;
import hko._tc_track.vo.TCMarkerPair;
import hko._tc_track.vo.tcfront.TC;
import hko.vo.QuadOptional;
import hko.vo.TropicalCyclone;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds only static helpers and keeps no state, so its methods can be called in any order.
 */
public final class TCTrackUtils {

    /**
     * Builds one PNG cache file name per cyclone id, so two cyclones never share a cached image.
     */
    public static String getImgSpmCacheName(@NonNull TC tc) {
        return "tc_spm_" + tc.getTcId() + ".png";
    }

    /**
     * find index of tc
     *
     * @param selectedTcCode tc code
     * @return index of the tc, -1 if not found
     */
    public static <T extends TCDataInterface> int findIndex(@NonNull List<T> tcList, @NonNull String selectedTcCode) {
        // Stays -1 when the list is empty or no id matches; the loop stops at the first match, so
        // the lowest matching index is returned when ids repeat.
        int position = -1;
        for (int i = 0; i < tcList.size(); i++) {
            if (selectedTcCode.contentEquals(tcList.get(i).getTcId())) {
                position = i;
                break;
            }
        }

        return position;
    }

    /**
     * @param tcCode null is returned if no tc code is supplied or no tc matches
     */
    @Nullable
    public static <T extends TCDataInterface> T getTC(@NonNull List<T> tcList, @Nullable String tcCode) {
        // A null code returns null before the list is read, so the scan never compares against
        // null.
        if (tcCode == null) {
            return null;
        }
        for (T tc : tcList) {
            if (tc.getTcId().contentEquals(tcCode)) {
                return tc;
            }
        }
        return null;
    }

    /**
     * return the first one of the list if the tc code is not present in it and returnDefaultFlag is set
     */
    @Nullable
    public static <T extends List<E>, E extends TCDataInterface> E getTC(@NonNull T defaultSelectedTc, @NonNull String tcCode, boolean returnDefaultFlag) {
        // The first element is kept as a fallback; if the list is empty, both values stay null and
        // null is returned whatever the flag is.
        E defaultTC = null;
        E selectedTc = null;
        for (E item : defaultSelectedTc) {
            //select the first one for default
            if (defaultTC == null) {
                defaultTC = item;
            }
            // Compares with equals, where the other lookups use contentEquals; for two Strings the
            // result is the same.
            if (tcCode.equals(item.getTcId())) {
                selectedTc = item;
                break;
            }
        }
        if (selectedTc == null && returnDefaultFlag) {
            selectedTc = defaultTC;
        }
        return selectedTc;
    }

    @NonNull
    public static List<QuadOptional<Integer, MarkerOptions, String, PolylineOptions>> prepareTC(final LocalResourceReader localResourceReader,
                                                                                               final List<TropicalCyclone> defaultSelectedTc,
                                                                                               final HashMap<String, String> tcTrackRecordMap,
                                                                                               final String selectedTcCode,
                                                                                               final ArrayList<TCMarkerPair> tcMarkerPairArr,
                                                                                               final String language) {
        // Every entry's first value is a kind code: 0 is a marker for an "A" row tagged with the
        // cyclone code (only when tcMarkerPairArr is non-null), 1 is any other marker, and 2 is a
        // route polyline with no marker.
        final List<QuadOptional<Integer, MarkerOptions, String, PolylineOptions>> res = new LinkedList<>();

        TCStandardNameChecker tcStandardNameChecker = new TCStandardNameChecker(localResourceReader);
        // the route colour is kept from the previous record when a record has no type
        int color = 0;
        for (int i = 0; i < defaultSelectedTc.size(); i++) {
            // tc spots
            try {
                // "ALL" selects every cyclone; otherwise only the cyclone whose code equals
                // selectedTcCode is processed.
                if ("ALL".equals(selectedTcCode) || defaultSelectedTc.get(i).getCode().equals(selectedTcCode)) {
                    String record = StringUtils.trimToEmpty(tcTrackRecordMap.get("TCTrackRecord_" + defaultSelectedTc.get(i).getCode()));
                    // A missing record becomes an empty string, which splits into one row; since
                    // parsing starts at row 1, that cyclone adds nothing.
                    String[] rows = record.split("\n");

                    // Row 0 is skipped, so the first line is treated as a header. Each row has its
                    // own try, so a malformed row is logged and skipped without losing the rows
                    // after it.
                    for (int x = 1; x < rows.length; x++) {
                        try {
                            String[] a = rows[x].split(",");

                            // add a marker to waypoints
                            if (!(a[8].equals("-99") || a[9].equals("-99") || a[10].equals("-99"))) {
                                String tcName = localResourceReader.getResString("tcTrack_" + a[2] + "_");
                                String standardTCName = defaultSelectedTc.get(i).getName(language).trim();
                                // The cyclone name is appended, as in "<type label> - <name>",
                                // only when it is non-empty, differs from the type label and is
                                // not a standard name according to the checker.
                                if (!StringUtils.isEmpty(standardTCName) &&
                                        (!tcName.contentEquals(standardTCName) && !tcStandardNameChecker.isTcStandardName(standardTCName))) {
                                    tcName += " - " + standardTCName;
                                }
                                String windspeed = a[8];
                                if (a[2].equals("TL") && a[8].equals("999")) {
                                    windspeed = "--";
                                }

                                // Column 4 is read as a yyyyMMddHH stamp: for "2023091412" the
                                // month is "09", the day is "14" and the time is "12". A shorter
                                // stamp makes substring throw, and the row is then skipped by the
                                // catch.
                                String snippet = localResourceReader.getResString("tcTrack_subtitle_")
                                        .replace("@lat@", formatOneDecimal(a[6]))
                                        .replace("@lng@", formatOneDecimal(a[7]))
                                        .replace("@speed@", windspeed)
                                        .replace("@day@", a[4].substring(6, 8))
                                        .replace("@month@", a[4].substring(4, 6))
                                        .replace("@time@", a[4].substring(8, 10));

                                MarkerOptions m = null;
                                // Non-forecast rows use the "_spot" icon variant; "F" rows use the
                                // plain type icon. Both variants are centred on the point by the
                                // 0.5 anchor.
                                if (!a[0].equals("F")) {
                                    m = new MarkerOptions();
                                    m.icon(BitmapDescriptorFactory.fromResource(localResourceReader.getDrawableId("tctrack_" + a[2].toLowerCase() + "_spot")));
                                    double lat = Double.parseDouble(a[6]);
                                    double lng = Double.parseDouble(a[7]);
                                    m.position(new LatLng(lat, lng));
                                    m.anchor(0.5f, 0.5f);
                                    m.title(tcName);
                                    m.snippet(snippet);
                                    if (tcMarkerPairArr != null && a[0].equals("A")) {
                                        res.add(new QuadOptional<Integer, MarkerOptions, String, PolylineOptions>(0, m, defaultSelectedTc.get(i).getCode(), null));
                                    } else {
                                        res.add(new QuadOptional(1, m, null, null));
                                    }
                                } else { // forecast spot
                                    MarkerOptions forecastMarker = new MarkerOptions();
                                    forecastMarker.icon(BitmapDescriptorFactory.fromResource(localResourceReader.getDrawableId("tctrack_" + a[2].toLowerCase())));
                                    double lat = Double.parseDouble(a[6]);
                                    double lng = Double.parseDouble(a[7]);
                                    forecastMarker.position(new LatLng(lat, lng));
                                    forecastMarker.anchor(0.5f, 0.5f);
                                    forecastMarker.title(tcName);
                                    forecastMarker.snippet(snippet);
                                    res.add(new QuadOptional(1, forecastMarker, null, null));
                                }
                            }
                        } catch (final Exception ex) {
                            MyLog.e("MY_OB_ERROR", "", ex);
                        }
                    }
                }
            } catch (final Exception ex) {
                MyLog.e("MY_OB_ERROR", "", ex);
            }

            // add a tc route
            try {
                if ("ALL".equals(selectedTcCode) || defaultSelectedTc.get(i).getCode().equals(selectedTcCode)) {
                    String record = StringUtils.trimToEmpty(tcTrackRecordMap.get("TCTrackRecord_" + defaultSelectedTc.get(i).getCode()));
                    String[] rows = record.split("\n");

                    // Pairs each row with the next one, so the loop stops one row before the end
                    // to keep x + 1 in range.
                    boolean isLatestObExist = false;
                    for (int x = 1; x < rows.length - 1; x++) {
                        try {
                            String[] a = rows[x].split(",");
                            String[] b = rows[x + 1].split(",");

                            // Colour resources hold "r,g,b" text and are made fully opaque. A row
                            // typed "-99" reuses the colour of the previous segment, which may
                            // belong to the previous cyclone because color is declared outside the
                            // loop.
                            if (!a[2].equals("-99")) {
                                String hexColor = localResourceReader.getResStrIgnoreLang("tcTrack_" + a[2] + "Color");
                                String tmp[] = hexColor.split(",");
                                color = Color.argb(255, Integer.parseInt(tmp[0]), Integer.parseInt(tmp[1]), Integer.parseInt(tmp[2]));
                            }

                            // add line between points
                            if (!isLatestObExist || (x % 2 != 0)) {
                                ArrayList<LatLng> points = new ArrayList<LatLng>();
                                double lat = Double.parseDouble(a[6]);
                                double lng = Double.parseDouble(a[7]);
                                points.add(new LatLng(lat, lng));
                                lat = Double.parseDouble(b[6]);
                                lng = Double.parseDouble(b[7]);
                                points.add(new LatLng(lat, lng));

                                PolylineOptions polylineOptions = MapService.getPolylineOptions(points, color, 2);
                                res.add(new QuadOptional(2, null, null, polylineOptions));
                            }

                            if (a[0].equals("A")) {
                                isLatestObExist = true;
                            }
                        } catch (final Exception ex) {
                            MyLog.e("MY_OB_ERROR", "", ex);
                        }
                    }
                }
            } catch (final Exception ex) {
                MyLog.e("MY_OB_ERROR", "", ex);
            }
        }

        return res;
    }

    @NonNull
    public static List<PolygonOptions> prepareKML(@NonNull List<TropicalCyclone> tcList, @NonNull String selectedTcCode) {
        // Each cyclone has its own try, so a bad cone is logged and skipped. Polygons already
        // added for that cyclone before the failure stay in the list.
        List<PolygonOptions> polygons = new LinkedList<>();

        for (final TropicalCyclone tc : tcList) {
            try {
                final String code = tc.getCode();
                if (!"ALL".equals(selectedTcCode) && !selectedTcCode.equals(code)) {
                    continue;
                }
                final NavigationDataSet navigationDataSet = tc.getTcConeKMLdata();
                // Styles are set up on the data set before its placemarks are read, so getKmlStyle
                // below returns the prepared style.
                MapService.setupPlacemarkStyle(navigationDataSet);
                for (final Placemark p : navigationDataSet.getPlacemarks()) {
                    // Starts with stroke and fill set to 0 (transparent). The placemark's style
                    // then overrides these values only where it gives a colour; a placemark with
                    // no style stays transparent.
                    final PolygonOptions op = MapService.getPolygonOptions(p.getCoordinates(), 0, 0);
                    if (p.getKmlStyle() != null) {
                        if (!StringUtils.isEmpty(p.getKmlStyle().getLineColor())) {
                            // The style's hex text gets a "#" prefix so Color.parseColor can read
                            // it; text it cannot parse throws, and the cyclone's catch handles it.
                            op.strokeColor(Color.parseColor("#" + p.getKmlStyle().getLineColor()));
                        }

                        // "#circles" placemarks are drawn as a thick outline with no fill. Every
                        // other style gets its fill colour and no outline.
                        if (p.getStyleName().equals("#circles")) {
                            op.strokeWidth(15.f);
                        } else {
                            if (!StringUtils.isEmpty(p.getKmlStyle().getPolyFillColor())) {
                                op.fillColor(Color.parseColor("#" + p.getKmlStyle().getPolyFillColor()));
                            }
                            op.strokeWidth(0.f);
                        }
                    }
                    polygons.add(op);
                }
            } catch (final Exception ex) {
                MyLog.e("DirectionMap", "Exception parsing kml.", ex);
            }
        }

        return polygons;
    }

    public static String roundDownStringNumber(String value, int places) {
        String returnValue;
        String floatValue;
        // The kept fraction includes the point itself. The value must contain a point; otherwise
        // indexOf gives -1 and substring throws.
        floatValue = value.trim().substring(value.indexOf("."), value.length());

        // Compares the fraction length, point included, with places. A longer fraction is always
        // cut to one digit after the point: for "22.35" with places 2, ".35" has length 3, which
        // is more than 2, so the result is "22.3". Cutting without rounding is why the method
        // rounds down.
        if (floatValue.length() > places) {
            returnValue = value.trim().substring(0, value.indexOf(".") + 2);
        } else {
            returnValue = value.trim();
        }
        return returnValue;
    }

    public static String upper1StLowerRest(String text) {
        String returnValue = "";
        // Null or empty text returns "". Otherwise "hONG" becomes "Hong".
        if (!StringUtils.isEmpty(text)) {
            if (text.length() == 1) {
                returnValue = text.toUpperCase();
            } else {
                returnValue = Character.toUpperCase(text.charAt(0)) + text.substring(1).toLowerCase();
            }
        }
        return returnValue;
    }

    public static String formatOneDecimal(String value) {
        try {
            double val = Double.parseDouble(value);
            // Locale.ENGLISH keeps "." as the decimal separator whatever the device locale, so
            // "22" becomes "22.0" and "22.46" becomes "22.5". Text that cannot be parsed is logged
            // and returned unchanged.
            return String.format(Locale.ENGLISH, "%.1f", val);
        } catch (final Exception ex) {
            MyLog.e("MY_OB_ERROR", "", ex);
        }
        return value;
    }

    /**
     * only show the strike probability map button if the tc is available in the list
     */
    public static void setOnClickTCStrikeProbMapListener(@NonNull Context context, final TCTrackViewModel viewModel, @NonNull ImageView view, @Nullable String selectedTCCode, int defaultVisibility) {
        // Stays false unless a cyclone is found and reports a strike probability map. The finally
        // block then applies defaultVisibility, which also covers a null code and any exception
        // thrown before this flag is set.
        boolean isStrikeProbMapAvailable = false;
        try {
            TC tc = null;
            if (selectedTCCode != null) {
                tc = viewModel.getSelectedTC(selectedTCCode);
            }
            isStrikeProbMapAvailable = tc != null && tc.isStrikeProbMapAvailable();

            if (isStrikeProbMapAvailable) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            FirebaseAnalyticsHelper.getInstance(context).logEntry(Event.Entry.TC_TO_STRIKE_PROB_MAP);
                            // The mode index is set before the selected code, so observers of the
                            // mode already see mode 2 when the code changes.
                            viewModel.getTcTrackModeIdxLiveData().setValue(2);
                            viewModel.getSelectedTCCodeLiveData().setValue(selectedTCCode);
                        } catch (Exception e) {
                            MyLog.e("MY_OB_ERROR", "", e);
                        }
                    }
                });
                view.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        } finally {
            if (!isStrikeProbMapAvailable) {
                view.setVisibility(defaultVisibility);
            }
        }
    }

    /**
     * create arc
     *
     * @param distance in meter
     */
    public static List<PolylineOptions> createArc(LatLng center, int distance, double angle1, double angle2) {

        LinkedList<PolylineOptions> polylineOptions = new LinkedList<>();
        double delta;
        // The arc always runs from the smaller angle: when angle2 is not above angle1, the start
        // moves to angle2 and delta becomes the positive gap.
        if (angle2 - angle1 > 0) {
            delta = (angle2 - angle1);
        } else {
            delta = (angle1 - angle2);
            angle1 = angle2;
        }
        delta = Math.ceil(delta);

        // Dividing delta by itself makes the step 1 degree for any nonzero delta. When delta is 0,
        // the loop below does not run and the list comes back empty.
        double delta_angle = (double) 1 * delta / delta;

        for (int i = 1; i < delta; i++) {
            // Angles are headings in degrees, clockwise from north, given to
            // SphericalUtil.computeOffset, and each point lies distance meters from the center.
            // start is one step behind start1, which is one step behind end.
            LatLng start = SphericalUtil.computeOffset(center, distance, angle1 + (i - 2) * delta_angle);
            LatLng start1 = SphericalUtil.computeOffset(center, distance, angle1 + (i - 1) * delta_angle);
            LatLng end = SphericalUtil.computeOffset(center, distance, angle1 + (i) * delta_angle);

            //the first 2 nodes
            if (i <= 2)
                polylineOptions.add(new PolylineOptions()
                        .width(5)
                        .color(Color.BLACK)
                        .add(start1).add(end)
                );

            // From the third step on, each polyline joins three points. Tracing angle1 = 10 and
            // angle2 = 15: delta is 5 and i runs from 1 to 4. Step 1 draws 10→11, step 2 draws
            // 11→12, step 3 draws 11→12→13 plus 12→13, and step 4 draws 12→13→14 plus 13→14.
            if (i > 2)
                polylineOptions.add(new PolylineOptions()
                        .width(5)
                        .color(Color.BLACK)
                        .add(start, start1).add(end)
                );
            //the last 2 nodes
            if (i >= delta - 2)
                polylineOptions.add(new PolylineOptions()
                        .width(5)
                        .color(Color.BLACK)
                        .add(start1).add(end));
        }

        // Returns one black polyline of width 5 per entry; the caller adds each one to the map.
        return polylineOptions;

    }

}
