/*
 * Turns earthquake data into value objects from three inputs: JSON filter definitions become
 * EarthquakeFilterCriteria lists, delimited text lines become Earthquake lists by field position,
 * and an XML feed becomes an EarthquakeReport. On the XML path, parse or parseEarthquakeXml builds
 * a pull parser, moves it to the root tag and hands it to readEarthquake. readEarthquake sends
 * each child to readUpdateTime, readEvent or readEventGroup and keeps only events that pass
 * isReportable. Each single-value reader expects the parser on its own start tag and leaves it on
 * the matching end tag, so its caller's loop stays aligned. readText and skip come from the
 * XMLParser base class.
 */
package hko.earthquake;

import android.util.Xml;

import com.google.android.gms.maps.model.LatLng;

import common.MyLog;
import common.XMLParser;

import hko.vo.Earthquake;
import hko.vo.EarthquakeFilterCriteria;
import hko.vo.EarthquakeReport;
import hko.vo.Option;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class EarthquakeParser extends XMLParser {
    /**
     * XML element names are matched with String.equals, so matching is case-sensitive, and
     * namespace processing is switched off before any name is compared.
     */
    public static final String EARTHQUAKE_TAG_ID = "Earthquake";
    public static final String EARTHQUAKE_TIME_STAMP_ID = "TimeStamp";
    public static final String EVENT_TAG_ID = "Event";
    public static final String EVENT_GROUP_TAG_ID = "EventGroup";
    public static final String EVENT_REGION_TAG_ID = "Region";
    public static final String EVENT_MAGNITUDE_TAG_ID = "Mag";
    public static final String EVENT_LAT_TAG_ID = "Lat";
    public static final String EVENT_LNG_TAG_ID = "Lon";
    public static final String EVENT_DATE_TAG_ID = "HKTDate";
    public static final String EVENT_TIME_TAG_ID = "HKTTime";
    public static final String EVENT_DIRECTION_TAG_ID = "Dir";
    public static final String EVENT_DISTANCE_TAG_ID = "Dist";
    public static final String EVENT_CITY_TAG_ID = "City";
    public static final String EVENT_ID_TAG_ID = "EventId";
    public static final String EVENT_INTENSIVE_TAG_ID = "Intensity";
    public static final String EVENT_HK_STRING_TAG_ID = "hkstring";
    public static final String EVENT_CITY_STRING_TAG_ID = "citystring";
    public static final String EVENT_VERSION_TAG_ID = "EventVer";
    public static final String EVENT_VERIFY_TAG_ID = "Verify";
    public static final String EVENT_HK_DISTANCE_TAG_ID = "HKDist";
    public static final String EVENT_HK_DIRECTION_TAG_ID = "HKDir";
    /**
     * Both delimiters are regular expressions passed to String.split. They are not final, so any
     * change affects every later call to parseEarthquakeData.
     */
    public static String EARTHQUAKE_DELIMITER = "\n";
    public static String EARTHQUAKE_INFO_DELIMITER = ";";
    /**
     * Keys read from the filter JSON: a top-level "filter" array whose entries each hold an id, a
     * heading, a default index and an "options" array.
     */
    public static final String EQ_FILTER_JSON_ID = "filter";
    public static final String EQ_FILTER_ID_ID = "id";
    public static final String EQ_FILTER_OPTION_NAME_JSON_ID = "display_name";
    public static final String EQ_FILTER_HEADING_JSON_ID = "heading";
    public static final String EQ_FILTER_DEFAULT_INDEX_JSON_ID = "default_index";
    public static final String EQ_FILTER_OPTION_MODE_JSON_ID = "mode";
    public static final String EQ_FILTER_OPTION_VALUE_JSON_ID = "value";
    public static final String EQ_FILTER_OPTION_JSON_ID = "options";

    /**
     * Returns an empty list when the text is not a JSON object. A JSON error inside the filter
     * array stops the loop and returns only the filters finished before it, so a filter with one
     * bad option is dropped whole.
     */
    public static List<EarthquakeFilterCriteria> parseEQFilterJSON(String json) {
        List<EarthquakeFilterCriteria> earthquakeFilterList = new ArrayList<>();
        try {
            JSONObject jsonObj = null;
            try {
                jsonObj = new JSONObject(json);
            } catch (JSONException err) {
                MyLog.e("MY_OB_ERROR", "", err);
                return new ArrayList<>();
            }

            try {
                // A missing or non-array "filter" key throws here and gives an empty list.
                JSONArray jsonArr = jsonObj.getJSONArray(EQ_FILTER_JSON_ID);

                for (int i = 0; i < jsonArr.length(); i++) {
                    JSONObject filterJsonObj = jsonArr.getJSONObject(i);
                    EarthquakeFilterCriteria earthquakeFilter = new EarthquakeFilterCriteria();
                    earthquakeFilter.setId(filterJsonObj.getString(EQ_FILTER_ID_ID));
                    earthquakeFilter.setHeading(filterJsonObj.getString(EQ_FILTER_HEADING_JSON_ID));
                    earthquakeFilter.setDefaultIndex(filterJsonObj.getInt(EQ_FILTER_DEFAULT_INDEX_JSON_ID));
                    JSONArray optionArr = filterJsonObj.getJSONArray(EQ_FILTER_OPTION_JSON_ID);
                    List<Option<BigDecimal>> options = new ArrayList<>();
                    for (int k = 0; k < optionArr.length(); k++) {
                        JSONObject optionObj = optionArr.getJSONObject(k);
                        Option<BigDecimal> option = new Option<>();
                        option.setDisplayName(optionObj.getString(EQ_FILTER_OPTION_NAME_JSON_ID));
                        // The option value is read as a double before it is wrapped, so a string
                        // value such as "5" is accepted only if the JSON library can coerce it to
                        // a number.
                        option.setValue(new BigDecimal(optionObj.getDouble(EQ_FILTER_OPTION_VALUE_JSON_ID)));
                        option.setMode(optionObj.getString(EQ_FILTER_OPTION_MODE_JSON_ID));
                        options.add(option);
                    }
                    // A filter joins the result only after all of its options have parsed.
                    earthquakeFilter.setOptionsList(options);
                    earthquakeFilterList.add(earthquakeFilter);
                }
            } catch (JSONException err) {
                MyLog.e("MY_OB_ERROR", "", err);
            }
        } catch (Exception err) {

        }
        return earthquakeFilterList;
    }

    /**
     * Each line becomes one Earthquake whose fields are chosen by position. A missing trailing
     * field leaves its property unset, a bad number is logged and stored as null or left unset,
     * and fields past index 15 are only logged. A null input throws inside the try and gives an
     * empty list.
     */
    public static List<Earthquake> parseEarthquakeData(String data) {
        List<Earthquake> earthquakeList = new ArrayList<>();
        try {
            // split drops trailing empty strings but keeps inner ones, so "a\n\nb" gives three
            // lines, and the blank middle line becomes an Earthquake whose event ID is "".
            String[] eqStrArr = data.split(EARTHQUAKE_DELIMITER);
            // Holds the latitude from field 4 until field 5 supplies the longitude on the same
            // line.
            Double lat = 0.0;

            for (String eqStr : eqStrArr) {
                Earthquake earthquake = new Earthquake();

                // Trailing empty fields vanish here too, so "id;1;;" gives two fields and leaves
                // the date unset rather than parsing an empty string.
                String[] infoArr = eqStr.split(EARTHQUAKE_INFO_DELIMITER);
                for (int i = 0; i < infoArr.length; i++) {
                    String info = infoArr[i];
                    switch (i) {
                        case 0:
                            earthquake.setEventID(info);
                            break;
                        case 1:
                            earthquake.setVersionNumber(info);
                            break;
                        case 2:
                            // Date and time are parsed separately and added together. For example,
                            // "2020-01-02" at local midnight plus "01:30:00" parsed as 01:30 on
                            // 1970-01-01 UTC. The time is parsed in UTC so that it adds as a plain
                            // duration after local midnight.
                            SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
                            Date date = null;
                            try {
                                date = dateFormat1.parse(info);
                            } catch (Exception err) {
                                MyLog.e("MY_OB_ERROR", "", err);
                            }
                            earthquake.setDatetime(date);
                            break;
                        case 3:
                            // The time is used only when the date in field 2 parsed. If the time
                            // fails to parse, the datetime stays at local midnight of that date.
                            if (earthquake.getDatetime() != null) {
                                SimpleDateFormat dateFormat2 = new SimpleDateFormat("HH:mm:ss");
                                dateFormat2.setTimeZone(TimeZone.getTimeZone("UTC"));
                                try {
                                    Date time = dateFormat2.parse(info);
                                    long timeStamp = earthquake.getDatetime().getTime() + time.getTime();
                                    earthquake.setDatetime(new Date(timeStamp));
                                } catch (ParseException err) {
                                    MyLog.e("MY_OB_ERROR", "", err);
                                }
                            }
                            break;
                        case 4:
                            // Reset to null first, so a bad latitude on this line stops a LatLng
                            // from being built with a stale value.
                            lat = null;
                            try {
                                lat = Double.valueOf(info);
                            } catch (NumberFormatException err) {
                                MyLog.e("MY_OB_ERROR", "", err);
                            }
                            break;
                        case 5:
                            Double lng = null;
                            try {
                                lng = Double.valueOf(info);
                            } catch (NumberFormatException err) {
                                MyLog.e("MY_OB_ERROR", "", err);
                            }
                            // A position is set only when both numbers parse. For example, "22.3"
                            // with "abc" leaves LatLng unset. LatLng clamps latitude to the range
                            // -90 to 90 and wraps longitude into the range -180 to 180.
                            if ((lat != null) & (lng != null)) {
                                earthquake.setLatLng(new LatLng(lat, lng));
                            }
                            break;
                        case 6:
                            BigDecimal magnitude = null;
                            try {
                                // BigDecimal keeps the text's scale, so "5.0" and "5" give values
                                // that are equal by compareTo but not by equals.
                                magnitude = new BigDecimal(info);
                            } catch (NumberFormatException err) {
                                MyLog.e("MY_OB_ERROR", "", err);
                            }
                            earthquake.setMagnitude(magnitude);
                            break;
                        case 7:
                            BigDecimal distanceFromCity = null;
                            try {
                                distanceFromCity = new BigDecimal(info);
                            } catch (NumberFormatException err) {
                                MyLog.e("MY_OB_ERROR", "", err);
                            }
                            earthquake.setDistanceFromCity(distanceFromCity);
                            break;
                        case 8:
                            earthquake.setDirectionFromCity(info);
                            break;
                        case 9:
                            earthquake.setCountryCity(info);
                            break;
                        case 10:
                            earthquake.setRegion(info);
                            break;
                        case 11:
                            BigDecimal distanceFromHK = null;
                            try {
                                distanceFromHK = new BigDecimal(info);
                            } catch (NumberFormatException err) {
                                MyLog.e("MY_OB_ERROR", "", err);
                            }
                            earthquake.setDistanceFromHK(distanceFromHK);
                            break;
                        case 12:
                            earthquake.setDirectionFromHK(info);
                            break;
                        case 13:
                            earthquake.setHongKong(info);
                            break;
                        case 14:
                            // A non-numeric intensity is logged and leaves the intensity unset.
                            try {
                                earthquake.setIntensity(Integer.parseInt(info));
                            } catch (NumberFormatException err) {
                                MyLog.e("MY_OB_ERROR", "", err);
                            }
                            break;
                        case 15:
                            // The match is exact and case-sensitive here, so "y" counts as false,
                            // while the XML reader accepts either case.
                            earthquake.setVerifyFlag("Y".equals(info));
                            break;
                        default:
                            // Index 16 and above are only logged. The earthquake is still added
                            // with the fields it has.
                            MyLog.w("MY_OB_WARNING", "EarthquakeParser:parseEarthquakeData extra data found, counter=" + i + "  content:" + info);
                            break;
                    }
                }
                // Every line is added whatever it holds. No check like isReportable is applied on
                // this path.
                earthquakeList.add(earthquake);
            }
        } catch (Exception err) {

        }
        return earthquakeList;
    }

    /**
     * XML errors reach the caller. The stream is closed in every case, including after an error.
     */
    public EarthquakeReport parse(InputStream in) throws IOException, XmlPullParserException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // A null encoding lets the parser detect the encoding from the document.
            parser.setInput(in, null);
            // nextTag moves past the prolog to the root start tag, which readEarthquake then
            // requires to be Earthquake.
            parser.nextTag();
            return readEarthquake(parser);
        } finally {
            in.close();
        }
    }

    /**
     * Unlike parse, an XML error is logged and gives null, while an IOException still reaches the
     * caller. The stream is closed either way.
     */
    public EarthquakeReport parseEarthquakeXml(InputStream in) throws IOException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(in, null);
            parser.nextTag();
            return readEarthquake(parser);
        } catch (XmlPullParserException err) {
            MyLog.e("MY_OB_ERROR", "parseEarthquakeXml error", err);
        } finally {
            in.close();
        }
        return null;
    }

    /**
     * Expects the parser to be positioned on the root Earthquake start tag. Events nested inside
     * EventGroup are read through readEventGroup and pass the same filter as other events.
     */
    public EarthquakeReport readEarthquake(XmlPullParser parser) throws IOException, XmlPullParserException {
        EarthquakeReport earthquakeReport = new EarthquakeReport();
        List<Earthquake> earthquakeList = new ArrayList<>();
        parser.require(XmlPullParser.START_TAG, null, EARTHQUAKE_TAG_ID);
        // Each handled child is consumed through its own end tag, so the first END_TAG seen here
        // is the root's closing tag.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            // When several TimeStamp elements appear, the last one sets the update time.
            if (name.equals(EARTHQUAKE_TIME_STAMP_ID)) {
                Date updateTime = readUpdateTime(parser);
                earthquakeReport.setUpdateTime(updateTime);
            } else if (name.equals(EVENT_TAG_ID)) {
                Earthquake earthquake = readEvent(parser);
                if (isReportable(earthquake)) {
                    earthquakeList.add(earthquake);
                }
            } else if (name.equals(EVENT_GROUP_TAG_ID)) {
                for (Earthquake earthquake : readEventGroup(parser)) {
                    if (isReportable(earthquake)) {
                        earthquakeList.add(earthquake);
                    }
                }
            } else {
                // Any other root child, with all its contents, is passed over.
                skip(parser);
            }
        }
        earthquakeReport.setEqList(earthquakeList);
        return earthquakeReport;
    }

    /**
     * An event is kept only when it is verified and has a position, a direction from Hong Kong, a
     * magnitude and a datetime. For example, a verified event with no HKDir element is dropped.
     */
    private static boolean isReportable(Earthquake earthquake) {
        return earthquake != null
                && earthquake.getVerifyFlag()
                && earthquake.getLatLng() != null
                && earthquake.getDirectionFromHK() != null
                && earthquake.getMagnitude() != null
                && earthquake.getDatetime() != null;
    }

    /**
     * Returns the group's events without filtering; readEarthquake applies isReportable to each
     * one. Anything other than a direct Event child, including a nested EventGroup, is skipped.
     */
    public List<Earthquake> readEventGroup(XmlPullParser parser) throws IOException, XmlPullParserException {
        List<Earthquake> earthquakeList = new ArrayList<>();
        parser.require(XmlPullParser.START_TAG, null, EVENT_GROUP_TAG_ID);
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals(EVENT_TAG_ID)) {
                Earthquake earthquake = readEvent(parser);
                if (earthquake != null) {
                    earthquakeList.add(earthquake);
                }
            } else {
                skip(parser);
            }
        }
        return earthquakeList;
    }

    /**
     * Date and position are built from pairs of elements, so order matters: HKTDate must come
     * before HKTTime and Lat before Lon. Otherwise the empty default is used and the value ends up
     * null. Elements missing from the event leave their fields at the Earthquake defaults.
     */
    public static Earthquake readEvent(XmlPullParser parser) throws IOException, XmlPullParserException {
        Earthquake earthquake = new Earthquake();

        String hkTime = "";
        String latValue = "";
        parser.require(XmlPullParser.START_TAG, null, EVENT_TAG_ID);
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals(EVENT_ID_TAG_ID)) {
                earthquake.setEventID(readEventId(parser));
            } else if (name.equals(EVENT_VERSION_TAG_ID)) {
                earthquake.setVersionNumber(readEventVer(parser));
            } else if (name.equals(EVENT_DATE_TAG_ID)) {
                // Only stored here. The datetime is built when HKTTime arrives.
                hkTime = readDate(parser);
            } else if (name.equals(EVENT_TIME_TAG_ID)) {
                // The pattern uses the device's default time zone. For example, HKTDate "20200102"
                // and HKTTime "0130" join to "202001020130", which is 01:30 on 2 January 2020 in
                // that zone.
                SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyyMMddHHmm");
                String timeStr = readTime(parser);
                try {
                    Date datetime = dateFormatter.parse(hkTime + timeStr);
                    earthquake.setDatetime(datetime);
                } catch (ParseException err) {
                    // Clears any datetime set by an earlier HKTTime in the same event.
                    earthquake.setDatetime(null);
                    MyLog.e("MY_OB_ERROR", "", err);
                }
            } else if (name.equals(EVENT_LAT_TAG_ID)) {
                latValue = readLat(parser);
            } else if (name.equals(EVENT_LNG_TAG_ID)) {
                String lngValue = readLng(parser);
                try {
                    // If no Lat came first, parseDouble("") throws and the position is cleared and
                    // logged.
                    LatLng latLng = new LatLng(Double.parseDouble(latValue), Double.parseDouble(lngValue));
                    earthquake.setLatLng(latLng);
                } catch (Exception err) {
                    earthquake.setLatLng(null);
                    MyLog.e("MY_OB_ERROR", "", err);
                }
            } else if (name.equals(EVENT_MAGNITUDE_TAG_ID)) {
                earthquake.setMagnitude(readMagnitude(parser));
            } else if (name.equals(EVENT_DISTANCE_TAG_ID)) {
                earthquake.setDistanceFromCity(readCityDistance(parser));
            } else if (name.equals(EVENT_DIRECTION_TAG_ID)) {
                earthquake.setDirectionFromCity(readCityDirection(parser));
            } else if (name.equals(EVENT_CITY_TAG_ID)) {
                earthquake.setCountryCity(readCity(parser));
            } else if (name.equals(EVENT_REGION_TAG_ID)) {
                earthquake.setRegion(readRegion(parser));
            } else if (name.equals(EVENT_HK_DISTANCE_TAG_ID)) {
                earthquake.setDistanceFromHK(readHKDistance(parser));
            } else if (name.equals(EVENT_HK_DIRECTION_TAG_ID)) {
                earthquake.setDirectionFromHK(readHKDirection(parser));
            } else if (name.equals(EVENT_INTENSIVE_TAG_ID)) {
                // A non-numeric intensity throws NumberFormatException from readIntensity. No
                // method in this class catches it on the XML path.
                earthquake.setIntensity(readIntensity(parser));
            } else if (name.equals(EVENT_HK_STRING_TAG_ID)) {
                earthquake.setHkString(readHKString(parser));
            } else if (name.equals(EVENT_CITY_STRING_TAG_ID)) {
                earthquake.setCityString(readCityString(parser));
            } else if (name.equals(EVENT_VERIFY_TAG_ID)) {
                // A later Verify element overrides an earlier one.
                earthquake.setVerifyFlag(readVerifyFlag(parser));
            } else {
                skip(parser);
            }
        }
        return earthquake;
    }

    /**
     * The simple readers below follow one pattern. Each requires its own start tag, reads the
     * element text, then requires the matching end tag, so the caller's loop resumes after the
     * element.
     */
    public static String readEventId(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, EVENT_ID_TAG_ID);
        String eventID = readText(parser);
        parser.require(XmlPullParser.END_TAG, null, EVENT_ID_TAG_ID);
        return eventID;
    }

    public static String readEventVer(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, EVENT_VERSION_TAG_ID);
        String versionNumber = readText(parser);
        parser.require(XmlPullParser.END_TAG, null, EVENT_VERSION_TAG_ID);
        return versionNumber;
    }

    public Date readUpdateTime(XmlPullParser parser) throws IOException, XmlPullParserException {
        // Example: "20200102013000" parses as 01:30:00 on 2 January 2020 in the device's default
        // time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        parser.require(XmlPullParser.START_TAG, null, EARTHQUAKE_TIME_STAMP_ID);
        String time = readText(parser);
        Date updateTime = null;
        try {
            updateTime = dateFormat.parse(time);
        } catch (ParseException err) {
            MyLog.e("MY_OB_ERROR", "", err);
        }
        // The end tag is checked even when the text did not parse, so the parser stays on the
        // element boundary and the result is null.
        parser.require(XmlPullParser.END_TAG, null, EARTHQUAKE_TIME_STAMP_ID);
        return updateTime;
    }

    public static String readRegion(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, EVENT_REGION_TAG_ID);
        String region = readText(parser);
        parser.require(XmlPullParser.END_TAG, null, EVENT_REGION_TAG_ID);
        return region;
    }

    public static Boolean readVerifyFlag(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, EVENT_VERIFY_TAG_ID);
        String verifyFlagStr = readText(parser);
        // Case-insensitive, so "Y" and "y" give true. Empty text or any other value gives false.
        Boolean verifyFlag = "Y".equalsIgnoreCase(verifyFlagStr);
        parser.require(XmlPullParser.END_TAG, null, EVENT_VERIFY_TAG_ID);
        return verifyFlag;
    }

    public static BigDecimal readMagnitude(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, EVENT_MAGNITUDE_TAG_ID);
        BigDecimal mag = null;
        // Any exception from the text, such as empty or non-numeric content, is logged and leaves
        // the magnitude null.
        try {
            mag = new BigDecimal(readText(parser));
        } catch (Exception err) {
            MyLog.e("MY_OB_ERROR", "", err);
        }
        parser.require(XmlPullParser.END_TAG, null, EVENT_MAGNITUDE_TAG_ID);
        return mag;
    }

    public static String readLat(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, EVENT_LAT_TAG_ID);
        String lat = readText(parser);
        parser.require(XmlPullParser.END_TAG, null, EVENT_LAT_TAG_ID);
        return lat;
    }

    public static String readLng(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, EVENT_LNG_TAG_ID);
        String lng = readText(parser);
        parser.require(XmlPullParser.END_TAG, null, EVENT_LNG_TAG_ID);
        return lng;
    }

    public static String readDate(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, EVENT_DATE_TAG_ID);
        String date = readText(parser);
        parser.require(XmlPullParser.END_TAG, null, EVENT_DATE_TAG_ID);
        return date;
    }

    public static String readTime(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, EVENT_TIME_TAG_ID);
        String s = readText(parser);
        parser.require(XmlPullParser.END_TAG, null, EVENT_TIME_TAG_ID);
        return s;
    }

    public static Date readTimeStamp(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, EVENT_ID_TAG_ID);
        String time = readText(parser);
        // Minute precision. For example, "202001020130" gives 01:30 on 2 January 2020 in the
        // default time zone, and unparseable text gives null.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm");
        Date timeStamp = null;
        try {
            timeStamp = dateFormat.parse(time);
        } catch (ParseException err) {
            MyLog.e("MY_OB_ERROR", "Cannot parse eq updateTime.", err);
        }
        parser.require(XmlPullParser.END_TAG, null, EVENT_ID_TAG_ID);
        return timeStamp;
    }

    public static BigDecimal readCityDistance(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, EVENT_DISTANCE_TAG_ID);
        // Empty or non-numeric text is logged and gives null.
        String distanceText = readText(parser);
        BigDecimal distance = null;
        try {
            distance = new BigDecimal(distanceText);
        } catch (NumberFormatException err) {
            MyLog.e("MY_OB_ERROR", "", err);
        }
        parser.require(XmlPullParser.END_TAG, null, EVENT_DISTANCE_TAG_ID);
        return distance;
    }

    public static String readCityDirection(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, EVENT_DIRECTION_TAG_ID);
        String direction = readText(parser);
        parser.require(XmlPullParser.END_TAG, null, EVENT_DIRECTION_TAG_ID);
        return direction;
    }

    public static String readCity(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, EVENT_CITY_TAG_ID);
        String city = readText(parser);
        parser.require(XmlPullParser.END_TAG, null, EVENT_CITY_TAG_ID);
        return city;
    }

    public static BigDecimal readHKDistance(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, EVENT_HK_DISTANCE_TAG_ID);
        // Same as city distance: an unparseable value is logged and leaves the field null.
        String distanceText = readText(parser);
        BigDecimal distance = null;
        try {
            distance = new BigDecimal(distanceText);
        } catch (NumberFormatException err) {
            MyLog.e("MY_OB_ERROR", "", err);
        }
        parser.require(XmlPullParser.END_TAG, null, EVENT_HK_DISTANCE_TAG_ID);
        return distance;
    }

    public static String readHKDirection(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, EVENT_HK_DIRECTION_TAG_ID);
        String direction = readText(parser);
        parser.require(XmlPullParser.END_TAG, null, EVENT_HK_DIRECTION_TAG_ID);
        return direction;
    }

    public static Integer readIntensity(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, EVENT_INTENSIVE_TAG_ID);
        String intensityText = readText(parser);
        // StringUtils.isEmpty is true for both null and "", so a missing or empty value gives 0.
        // Otherwise parseInt is used, so "5" gives 5, while " 5" or "5.0" throws
        // NumberFormatException to the caller.
        Integer intensity = StringUtils.isEmpty(intensityText) ? 0 : Integer.parseInt(intensityText);
        parser.require(XmlPullParser.END_TAG, null, EVENT_INTENSIVE_TAG_ID);
        return intensity;
    }

    public static String readHKString(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, EVENT_HK_STRING_TAG_ID);
        String text = readText(parser);
        parser.require(XmlPullParser.END_TAG, null, EVENT_HK_STRING_TAG_ID);
        return text;
    }

    public static String readCityString(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, EVENT_CITY_STRING_TAG_ID);
        String text = readText(parser);
        parser.require(XmlPullParser.END_TAG, null, EVENT_CITY_STRING_TAG_ID);
        return text;
    }

}
