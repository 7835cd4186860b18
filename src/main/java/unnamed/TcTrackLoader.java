/*
 * Turns TC items from a view model into TcTrack objects and localized description text.
 * loadTrackData fetches each item's cone KML and track record, then parses the description and
 * movement feeds into per-id text. It then walks each record: F lines become forecast points in
 * filteredEntries, and A lines update the matching entry and build a movement sentence in
 * extraTexts. Finally extraTexts is merged into descriptions. Only descriptions is replaced on
 * each call; loadTrackData does not clear tcEntries, filteredEntries, recordsByTc or extraTexts,
 * so repeated calls add to them.
 */
package unnamed;

import android.content.Context;

import hko._tc_track.vo.tcfront.TC;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class TcTrackLoader {
    /**
     * Supplies feed links and type labels, through both getString and its locator.
     */
    public final LocalizedStrings settings;

    /**
     * Localized templates and labels read from the tc_track asset in the stored language, looked
     * up under keys such as tc_desc_statement, tc_movement_statement, tc_movement_syntax, or and
     * compass codes.
     */
    public final HashMap statements;
    /**
     * Movement sentence per tc id, built from A lines; set to an empty string first when an entry
     * has none.
     */
    public final HashMap extraTexts;
    /**
     * Raw record text keyed by TCTrackRecord_ plus the tc id; the value is null when the fetch
     * returned null.
     */
    public final HashMap recordsByTc;
    /**
     * One TcTrack per listed TC with GIS static data, in list order.
     */
    public final ArrayList tcEntries;
    /**
     * Forecast points gathered from the F lines of every record.
     */
    public final ArrayList filteredEntries;
    public final HomepageDataLoader textLoader;
    public final SimpleDateFormat dateFormat;
    /**
     * Final text per tc id, replaced with a new map on each loadTrackData call.
     */
    public HashMap descriptions;

    public TcTrackLoader(Context context, LocalizedStrings gridLocator, SettingsStore localStorageModule) {
        tcEntries = new ArrayList<>();
        filteredEntries = new ArrayList<>();
        settings = gridLocator;
        statements = AssetTextReader.readLocalizedMap(context, "text/tc_track/tc_track", localStorageModule.getLang());
        descriptions = new HashMap();
        extraTexts = new HashMap();
        recordsByTc = new HashMap();
        dateFormat = new SimpleDateFormat("yyyyMMddHH", Locale.ENGLISH);
        textLoader = new HomepageDataLoader(context);
    }

    public final void loadTrackData(TcTrackViewModel viewModel) {
        List tcList = viewModel.getTcList();
        HomepageDataLoader loader = textLoader;
        HttpClientHelper fetcher = loader.fetcher;
        String coneLink = settings.locator.getStringResource("tcTrack_cone_link");
        String dataLink = settings.locator.getStringResource("tcTrack_data_link");
        Iterator iterator = tcList.iterator();
        while (iterator.hasNext()) {
            TC tc = (TC) iterator.next();
            // TCs without GIS static data are skipped entirely: no entry, record or text is made
            // for them.
            if (tc.isGisStaticAvailable()) {
                TcTrack track = new TcTrack();
                track.tcId = tc.getTcId();
                track.englishName = tc.getEnName();
                track.chineseName = tc.getTcName();
                track.simpleChineseName = tc.getTcName();
                // KML parse errors are swallowed, which leaves tcConeKmlData unset while the entry
                // is still added.
                ConcurrentCache kmlParser = new ConcurrentCache(18, false);
                kmlParser.target = new UrlWhiteList(1);
                try {
                    track.tcConeKmlData = kmlParser.parseKml(loader, coneLink + tc.getTcId() + ".kml");
                } catch (Exception ex) {
                }
                // The URL is the data link, then the id, then .txt; the text is stored under the
                // same key that the record loop later builds with concat.
                String record = fetcher.fetchTextCached(dataLink + tc.getTcId() + ".txt", false);
                recordsByTc.put("TCTrackRecord_" + tc.getTcId(), record);
                tcEntries.add(track);
            }
        }

        descriptions = new HashMap();
        String txt = fetcher.fetchTextCached(settings.getString("tcTrack_data_desc_link_"), false);
        // A null fetch becomes an empty string, which yields one empty item and so no
        // descriptions.
        if (txt == null) {
            txt = "";
        }
        // Items are separated by @, and the id and text by #; doubled markers and line breaks are
        // collapsed first. Example: "T1##Strong@@T2##Weak\r\n" becomes "T1#Strong@T2#Weak", giving
        // [T1, Strong] and [T2, Weak].
        String txtReplace = txt.replace("##", "#").replace("@@", "@").replace("\r", "").replace("\n", "");
        List<String> itemStrStr = new ArrayList(Arrays.asList(txtReplace.split("@")));
        for (Object item : itemStrStr) {
            final String[] fields = ((String) item).split("#");
            // Items without exactly two fields are skipped.
            if (fields.length == 2) {
                String tcDescStatement = (String) statements.get("tc_desc_statement");
                tcDescStatement = tcDescStatement.replace("[new_line]", "\n").replace("[desc]", fields[1]);
                // descriptions gets the filled template under the id even when no entry has that
                // id, while matching entries get only the raw text.
                descriptions.put(fields[0], tcDescStatement);
                List<TcTrack> trackFields = tcEntries;
                for (TcTrack trackField : trackFields) {
                    try {
                        // Catches an entry whose tcId is null, so that entry does not stop the
                        // scan.
                        if (trackField.tcId.equals(fields[0])) {
                            trackField.descriptionStatement = fields[1];
                        }
                    } catch (NullPointerException e) {
                    }
                }
            }
        }

        txt = fetcher.fetchTextCached(settings.getString("tcTrack_data_movement_link_"), false);
        if (txt == null) {
            txt = "";
        }
        // The movement feed is split the same way; from it, only movementStatement on entries with
        // a matching id is set.
        txtReplace = txt.replace("##", "#").replace("@@", "@").replace("\r", "").replace("\n", "");
        itemStrStr = new ArrayList(Arrays.asList(txtReplace.split("@")));
        for (Object item : itemStrStr) {
            final String[] fields = ((String) item).split("#");
            if (fields.length != 2) {
                continue;
            }
            String movementStatement = (String) statements.get("tc_movement_statement");
            movementStatement = movementStatement.replace("[new_line]", "\n").replace("[desc]", fields[1]);
            List<TcTrack> trackFields = tcEntries;
            for (TcTrack trackField : trackFields) {
                try {
                    if (trackField.tcId.equals(fields[0])) {
                        trackField.movementStatement = fields[1];
                    }
                } catch (NullPointerException e) {
                }
            }
        }

        for (int i = 0; i < tcEntries.size(); i++) {
            String tcId = ((TcTrack) tcEntries.get(i)).tcId;
            // Entries with an empty id get no extra text and no record parsing.
            if (tcId.equals("")) {
                continue;
            }

            // Starts each id at an empty string, so the merge below skips ids with no usable A
            // line.
            extraTexts.put(tcId, "");
            String record = (String) recordsByTc.get("TCTrackRecord_".concat(tcId));
            if (record == null) {
                continue;
            }
            // Each record line is a comma-separated row whose field 0 tags its kind.
            String[] lines = record.split("\n");

            for (String line : lines) {
                String[] fields = line.split(",");
                // F lines need a non-empty type code in field 2 other than -99. Field 4 is the
                // yyyyMMddHH time, 6 and 7 the position, and 8 the speed.
                if ("F".equals(fields[0]) && !StringUtils3.isNullOrEmpty(fields[2]) && !"-99".equals(fields[2])) {
                    TcTrack forecast = new TcTrack();
                    forecast.tcId = tcId;
                    try {
                        forecast.forecastTime = dateFormat.parse(fields[4]);
                    } catch (ParseException e) {
                        forecast.forecastTime = null;
                    }
                    forecast.forecastLatitude = fields[6];
                    forecast.forecastLongitude = fields[7];
                    // Example: type TL with speed 999 shows "--"; any other pair keeps field 8 as
                    // it is.
                    forecast.forecastSpeed = fields[2].equals("TL") && fields[8].equals("999") ? "--" : fields[8];
                    forecast.forecastTcTypeCode = fields[2];
                    forecast.forecastType = settings.getString("tcTrack_" + fields[2] + "_");
                    filteredEntries.add(forecast);
                }

                // A lines rewrite the current entry; when a record has several A lines, later ones
                // overwrite the values and extraTexts sentence of earlier ones.
                if (fields[0].equals("A")) {
                    ((TcTrack) tcEntries.get(i)).chineseTcType = settings.locator.getStringResource("tcTrack_" + fields[2] + "_tc");
                    ((TcTrack) tcEntries.get(i)).englishTcType = settings.locator.getStringResource("tcTrack_" + fields[2] + "_en");
                    ((TcTrack) tcEntries.get(i)).simpleChineseTcType = settings.locator.getStringResource("tcTrack_" + fields[2] + "_sc");
                    ((TcTrack) tcEntries.get(i)).latitude = fields[6];
                    ((TcTrack) tcEntries.get(i)).longitude = fields[7];
                    ((TcTrack) tcEntries.get(i)).tcCenterSpeed = fields[8];
                    // A time that cannot be parsed leaves date null rather than failing.
                    try {
                        ((TcTrack) tcEntries.get(i)).date = dateFormat.parse(fields[4]);
                    } catch (ParseException e) {
                        ((TcTrack) tcEntries.get(i)).date = null;
                    }

                    // The status in field 12 is kept only when it parses as a non-negative integer
                    // other than -9999 or -99; any exception, including a short line, is ignored.
                    try {
                        String status = StringUtils3.trimNullToEmpty(fields[12]);
                        if (StringUtils3.isNotNullOrEmpty(status) && !"-9999".contentEquals(status) && !"-99".contentEquals(status)
                                && Integer.parseInt(status) >= 0) {
                            ((TcTrack) tcEntries.get(i)).stormStatus = status;
                        }
                    } catch (Exception e) {
                    }

                    try {
                        // The direction in field 13 is uppercased and must be one of the 16
                        // compass points with a non-empty statements entry. The code goes into
                        // stormStatusChinese and its looked-up text into stormStatusSimplified.
                        String direction = StringUtils3.trimNullToEmpty(fields[13]).toUpperCase();
                        if (StringUtils3.isNotNullOrEmpty(direction) && !"-9999".contentEquals(direction)
                                && !"-99".contentEquals(direction) && StringUtils3.isNotNullOrEmpty(direction)) {
                            switch (direction) {
                                case "E":
                                case "N":
                                case "S":
                                case "W":
                                case "NE":
                                case "NW":
                                case "SE":
                                case "SW":
                                case "ENE":
                                case "ESE":
                                case "NNE":
                                case "NNW":
                                case "SSE":
                                case "SSW":
                                case "WNW":
                                case "WSW": {
                                    String directionText = (String) statements.get(direction);
                                    if (StringUtils3.isNotNullOrEmpty(directionText)) {
                                        ((TcTrack) tcEntries.get(i)).stormStatusChinese = direction;
                                        ((TcTrack) tcEntries.get(i)).stormStatusSimplified = directionText;
                                    }
                                    break;
                                }
                                default: {
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                    }

                    // Needs speed field 14 without -99 and at least one direction in field 15 or
                    // 16. A lines with fewer than 17 fields throw ArrayIndexOutOfBoundsException
                    // here, and loadTrackData does not catch it. Example: 15=N and 16=NE give "<N
                    // text> <or text> <NE text>"; with 16 set to -99, only the N text is used.
                    if ((!fields[15].contains("-99") || !fields[16].contains("-99")) && !fields[14].contains("-99")) {
                        String statement = (String) statements.get("tc_movement_statement");
                        statement = statement.replace("[new_line]", "\n");
                        String syntax = (String) statements.get("tc_movement_syntax");
                        String direction = !fields[15].contains("-99") && !fields[16].contains("-99")
                                ? String.format("%s %s %s", statements.get(fields[15]), statements.get("or"), statements.get(fields[16]))
                                : (String) statements.get(!fields[15].contains("-99") ? fields[15] : fields[16]);
                        ((TcTrack) tcEntries.get(i)).direction = direction;
                        ((TcTrack) tcEntries.get(i)).speed = fields[14];
                        // The syntax template fills [direction] and [speed], and the result
                        // replaces [desc] in the movement statement.
                        String desc = syntax.replace("[direction]", StringUtils3.trimNullToEmpty(direction)).replace("[speed]", fields[14]);
                        extraTexts.put(tcId, statement.replace("[desc]", desc));
                    }
                }
            }
        }

        // This merge runs after extraTexts is rebuilt above, so it prepends the movement text
        // built by this call.
        if (extraTexts != null) {
            // Example: the extra text "Moving W" with the description "Desc" gives "Moving
            // W\nDesc". Ids with no description get the extra text alone, and empty extras leave
            // descriptions unchanged.
            for (String key : (Set<String>) extraTexts.keySet()) {
                if ("".equals(extraTexts.get(key))) {
                    continue;
                }
                if (descriptions.containsKey(key)) {
                    descriptions.put(key, String.format("%s%s%s", extraTexts.get(key), "\n", descriptions.get(key)));
                } else {
                    descriptions.put(key, String.format("%s", extraTexts.get(key)));
                }
            }
        }
    }
}
