/*
 * Runs one of three background jobs chosen by kind and returns its result. Kind 0 downloads one
 * piece of a leaflet map into the leaflet cache and returns that piece's info. Kind 1 turns the
 * record text of TcTrack entries into an ordered list of marker and line-segment RequestParams for
 * a map. Any other kind returns an nn4 built over an mn4 store that is reused through a weak
 * reference. The five Object fields hold different types per kind, so the constructor arguments
 * must match the casts made in call().
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.firebase.messaging.FirebaseMessaging;

import hk.gov.nordatia.android.maps.model.LatLng;

import hko.leaflet.LeafletPage;
import hko.leaflet.model.Content;
import hko.leaflet.model.LeafletPageInfo;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class BackgroundCallable
        implements Callable {
    // Selects which task call() runs
    public final int kind;
    /**
     * The object a job works on: a LeafletPage for kind 0, a WeatherMapFragment3 for kind 1, and a
     * Context for any other kind.
     */
    public final Object host;
    /**
     * The 0-based map-piece Integer for kind 0, the list of TcTrack for kind 1, and the
     * ScheduledThreadPoolExecutor for any other kind.
     */
    public final Object items;
    /**
     * The limitation type for kind 0, a TcTrack code or "ALL" for kind 1, and the
     * FirebaseMessaging instance for any other kind.
     */
    public final Object filter;
    /**
     * The geo type for kind 0, the locale string given to TcTrack.getName for kind 1, and an ll1
     * for any other kind.
     */
    public final Object language;
    /**
     * The Content for kind 0, and for kind 1 a map from "TCTrackRecord_" plus a track code to that
     * track's record text; any other kind puts a zh here.
     */
    public final Object lookup;

    /**
     * Builds a kind-1 job. The record map goes into lookup, the filter into filter and the locale
     * into language, which is where call() reads them back.
     */
    public BackgroundCallable(WeatherMapFragment3 mapFragment, List tcTracks, HashMap recordLookup, String tcFilter, List markers, String localeStr) {
        kind = 1;
        host = mapFragment;
        items = tcTracks;
        lookup = recordLookup;
        filter = tcFilter;
        language = localeStr;
    }

    /**
     * Casts the fields back according to kind, so a field passed with the wrong type fails here
     * with a ClassCastException.
     */
    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                LeafletPage leafletPage = (LeafletPage) host;
                Integer mapPieceIndex = (Integer) items;
                String limitationType = (String) filter;
                String geoType = (String) language;
                Content contentLimitation = (Content) lookup;

                // The info carries a 1-based piece number, so index 0 becomes piece 1, while the
                // Content value is still fetched with the 0-based index.
                LeafletPageInfo mapPiece = new LeafletPageInfo((String) leafletPage.pageInfo.first,
                        mapPieceIndex.intValue() + 1,
                                (String) leafletPage.pageInfo.second,
                                        limitationType,
                                                geoType,
                                                        contentLimitation.get(mapPieceIndex));
                // The local target is the cache file for the piece's path, so the download below
                // fills that cache entry and not a temporary file.
                FileHandle mapPieceLocalFile = leafletPage.leafletCache.getFile(mapPiece.getPath());

                leafletPage.downloader.downloadToFile(mapPiece.getDownloadFile(), mapPieceLocalFile.file, true);

                return mapPiece;
            }
            case 1: {
                WeatherMapFragment3 weatherMapFragment = (WeatherMapFragment3) host;
                List latestTCTrackRecords = (List) items;
                HashMap tcRecordLookup = (HashMap) lookup;
                String tcFilter = (String) filter;
                String localeStr = (String) language;
                Logger2 logger = WeatherMapFragment3.cameraMoveSignal;

                Context context = weatherMapFragment.context;

                LocalizedStrings prefs = weatherMapFragment.prefs;

                // Collects results in order, per track: first all markers, then all segments. The
                // Integer given to RequestParams is 1 for "F" and other plain markers, 0 for "A"
                // markers, which also carry the track code, and 2 for segments.
                List<RequestParams> markersToAdd = new LinkedList<>();

                // Holds the upper-cased category labels in all three languages, so a track name
                // that equals any of them is not appended to a title. If a lookup throws, the loop
                // stops and the set keeps only the labels added so far.
                HashSet<String> tcWarningTextCache = new HashSet();
                try {
                    String[] languageIds = {"tc", "sc", "en"};
                    for (int j = 0; j < 3; j++) {
                        String languageID = languageIds[j];
                        tcWarningTextCache.add(prefs.getTextForLanguage("tcTrack_EXTRALOW_", languageID).toUpperCase());
                        tcWarningTextCache.add(prefs.getTextForLanguage("tcTrack_LOW_", languageID).toUpperCase());
                        tcWarningTextCache.add(prefs.getTextForLanguage("tcTrack_TD_", languageID).toUpperCase());
                        tcWarningTextCache.add(prefs.getTextForLanguage("tcTrack_TS_", languageID).toUpperCase());
                        tcWarningTextCache.add(prefs.getTextForLanguage("tcTrack_STS_", languageID).toUpperCase());
                        tcWarningTextCache.add(prefs.getTextForLanguage("tcTrack_T_", languageID).toUpperCase());
                        tcWarningTextCache.add(prefs.getTextForLanguage("tcTrack_ST_", languageID).toUpperCase());
                        tcWarningTextCache.add(prefs.getTextForLanguage("tcTrack_SUPERT_", languageID).toUpperCase());
                    }
                } catch (Exception e) {}

                // Icon sizes come from toPixels: 18 is used for "F" category icons, 8 for ordinary
                // spots and 14 for LOW spots.
                int startTime = AlertDialogBuilder.toPixels(context, 18);
                int endTime = AlertDialogBuilder.toPixels(context, 8);
                int lowSpotSize = AlertDialogBuilder.toPixels(context, 14);

                // Line colour; kept from one track to the next
                int purple = 0;
                // Each track has its own try, so a failure drops the rest of that track only. A
                // track is handled when the filter is "ALL" or equals its code.
                for (int i = 0; i < latestTCTrackRecords.size(); i++) {
                    try {
                        if ("ALL".equals(tcFilter) || ((TcTrack) latestTCTrackRecords
                                .get(i)).code.equals(tcFilter)) {
                            // Splits the track's record text into lines; the loop starts at 1, so
                            // the first line is never read as a record.
                            String[] records = StringUtils.trimToEmpty((String) tcRecordLookup
                                    .get("TCTrackRecord_" + ((TcTrack) latestTCTrackRecords
                                            .get(i)).code)).split("\n");
                            for (int k = 1; k < records.length; k++) {
                                try {
                                    // Field 0 is the record kind, 2 the category code, 4 a time
                                    // string, 6 and 7 the coordinates, and 8 the @speed@ value.
                                    // Records with "-99" in field 8, 9 or 10, or with fewer than
                                    // 11 fields, are skipped by the catch below.
                                    String[] fields = records[k].split(",");
                                    if (!fields[8].equals("-99") && !fields[9]
                                            .equals("-99") && !fields[10].equals("-99")) {
                                        String tcTitle;
                                        // The title starts as the localized category label. The
                                        // track name is appended after " - " only when it is
                                        // non-empty, differs from the label, and is not one of the
                                        // cached labels. For example, label "X" and name "Y" give
                                        // "X - Y".
                                        String tcTypeStr = prefs.getText("tcTrack_" + fields[2] + "_");

                                        String speedVal = ((TcTrack) latestTCTrackRecords
                                                .get(i)).getName(localeStr).trim();

                                        if (!StringUtils.isEmpty(speedVal) &&
                                                !tcTypeStr.contentEquals(speedVal)) {
                                            if (!tcWarningTextCache.contains(speedVal.trim().toUpperCase())) {
                                                tcTypeStr = tcTypeStr + " - " + speedVal;
                                            }
                                            tcTitle = tcTypeStr;
                                        } else {
                                            tcTitle = tcTypeStr;
                                        }

                                        // For category TL, a field-8 value of "999" is shown as
                                        // "--"; every other value is shown as given.
                                        String strippedHours = fields[8]; if (fields[2].equals("TL")) {
                                            if (fields[8].equals("999")) {
                                                strippedHours = "--";
                                            }
                                        }
                                        // The template's @lat@, @lng@, @speed@, @day@, @month@ and
                                        // @time@ placeholders are filled below.
                                        String modelTime = prefs.getText("tcTrack_subtitle_");

                                        // Coordinates that cannot be parsed are shown as given
                                        String latStr = fields[6];
                                        try {
                                            // Rounds to one decimal in the English locale, so
                                            // "22.34" becomes "22.3" with a dot separator whatever
                                            // the device locale.
                                            latStr = String.format(Locale.ENGLISH, "%.1f", new Object[] {
                                                Double.valueOf(Double.parseDouble(latStr))
                                            });
                                        } catch (Exception e) {}
                                        String lngStr = fields[7];
                                        try {
                                            lngStr = String.format(Locale.ENGLISH, "%.1f", new Object[] {
                                                Double.valueOf(Double.parseDouble(lngStr))
                                            });
                                        } catch (Exception e) {}

                                        // Characters 4-5 of field 4 give the month, 6-7 the day
                                        // and 8-9 the time. A field 4 shorter than 10 characters
                                        // throws, and the whole record is skipped.
                                        String snippetStr = modelTime
                                                .replace("@lat@", latStr).replace("@lng@", lngStr).replace("@speed@", strippedHours).replace("@day@", fields[4]
                                                .substring(6, 8)).replace("@month@", fields[4].substring(4, 6))
                                                .replace("@time@", fields[4].substring(8, 10));

                                        // "F" records get the full-size category icon and type 1;
                                        // continue then skips the spot-marker path below.
                                        if (fields[0].equals("F")) {
                                            MarkerOptions fMarker = new MarkerOptions();
                                            Bitmap categoryBitmap = BitmapLoader.loadBitmap(context,
                                                    prefs
                                                    .getDrawableId("tctrack_" + fields[2]
                                                            .toLowerCase()), startTime);

                                            fMarker.icon = new BitmapDescriptor(categoryBitmap);

                                            // The position is parsed from the raw fields, not the
                                            // formatted strings, so an unparsable coordinate
                                            // throws here and drops the record.
                                            fMarker.position = new LatLng(Double.parseDouble(fields[6]),
                                                    Double.parseDouble(fields[7]));
                                            fMarker.anchorU = 0.5F;
                                            fMarker.anchorV = 0.5F;
                                            fMarker.title = tcTitle;

                                            fMarker.snippet = snippetStr;

                                            markersToAdd.add(new RequestParams(Integer.valueOf(1), fMarker, null, null));
                                            continue;
                                        }
                                        MarkerOptions aMarker = new MarkerOptions();
                                        // LOW spots use the larger 14 size; all other spots use 8.
                                        boolean warning = "LOW".equalsIgnoreCase(fields[2]);
                                        Bitmap aBitmap = BitmapLoader.loadBitmap(context,
                                                prefs.getDrawableId("tctrack_" + fields[2].toLowerCase() + "_spot"),
                                                warning ? lowSpotSize : endTime);

                                        aMarker.icon = new BitmapDescriptor(aBitmap);
                                        aMarker.position = new LatLng(Double.parseDouble(fields[6]),
                                                Double.parseDouble(fields[7]));
                                        aMarker.anchorU = 0.5F;
                                        aMarker.anchorV = 0.5F;
                                        aMarker.title = tcTitle;

                                        aMarker.snippet = snippetStr;

                                        // Only "A" records are tagged with the track code and type
                                        // 0; any other non-F record gets type 1.
                                        if (fields[0].equals("A"))
                                            markersToAdd.add(new RequestParams(Integer.valueOf(0), aMarker, ((TcTrack) latestTCTrackRecords
                                                    .get(i)).code, null));
                                        else {
                                            markersToAdd.add(new RequestParams(Integer.valueOf(1), aMarker, null, null));
                                        }
                                    }
                                } catch (Exception e) {}
                            }

                            // Segments are drawn one by one until the first analysis point, then every other one
                            int analysisReached = 0;
                            // Splits the same text again for the segment pass. Segment m joins
                            // record m to record m+1, so the loop stops one short of the last
                            // record.
                            String[] trackRecords = StringUtils.trimToEmpty((String) tcRecordLookup.get("TCTrackRecord_" + ((TcTrack) latestTCTrackRecords
                                    .get(i)).code)).split("\n");
                            for (int m = 1; m < trackRecords.length - 1; m++) {
                                try {
                                    String[] currentRecordInfo = trackRecords[m].split(",");
                                    String[] nextRecordInfo = trackRecords[m + 1].split(",");
                                    // A category of "-99" keeps the previous colour, which may
                                    // come from the previous track. Otherwise an "r,g,b" entry
                                    // becomes an opaque ARGB colour.
                                    if (!currentRecordInfo[2].equals("-99")) {
                                        String colorStr = prefs.store.getValue("tcTrack_" + currentRecordInfo[2] + "Color");
                                        String[] rgbBuffer = colorStr.split(",");
                                        purple = Color.argb(255, Integer.parseInt(rgbBuffer[0]), Integer.parseInt(rgbBuffer[1]), Integer.parseInt(rgbBuffer[2]));
                                    }

                                    // Every segment is drawn until the first "A" record; after it,
                                    // only odd m are drawn. For example, if record 3 is "A",
                                    // segments 1, 2 and 3 are drawn, then 5, 7 and so on, while 4
                                    // and 6 are left out.
                                    if (analysisReached == 0 || m % 2 != 0) {
                                        List<LatLng> latlngs = new ArrayList<>();
                                        latlngs.add(
                                                new LatLng(Double.parseDouble(currentRecordInfo[6]), Double.parseDouble(currentRecordInfo[7])));

                                        latlngs.add(
                                                new LatLng(Double.parseDouble(nextRecordInfo[6]), Double.parseDouble(nextRecordInfo[7])));

                                        PolylineStyle polylineStyle = new PolylineStyle();
                                        polylineStyle.points.addAll(latlngs);
                                        polylineStyle.strokeColor = purple;
                                        polylineStyle.strokeWidth = 2.0F;

                                        markersToAdd.add(new RequestParams(Integer.valueOf(2), null, null, polylineStyle));
                                    }

                                    // The flag is set after this segment's check, so the segment
                                    // that starts at the first "A" record is still drawn.
                                    if (currentRecordInfo[0].equals("A"))
                                        analysisReached = 1;
                                } catch (Exception e) {}
                            }
                        }
                    } catch (Exception e) {}
                }

                // The list is empty when no track matches the filter or no record parses.
                return markersToAdd;
            }
            default: {
                Context context = (Context) host;
                ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor) items;
                FirebaseMessaging messaging = (FirebaseMessaging) filter;
                ll1 messagingConfig = (ll1) language;
                zh messagingClient = (zh) lookup;
                // Reuses one mn4 through the weak reference in mn4.d, and the class lock stops two
                // threads from creating it at once. If the reference is unset or its referent has
                // been collected, a new store is built over a private (mode 0) SharedPreferences
                // file, and b() runs before the store is published.
                mn4 store;
                synchronized (mn4.class) {
                    Reference storeRef = mn4.d;
                    if (storeRef != null) {
                        store = (mn4) storeRef.get();
                    } else {
                        store = null;
                    }
                    if (store == null) {
                        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid",
                                0);
                        store = new mn4(sharedPreferences, executor);
                        store.b();
                        mn4.d = new WeakReference<>(store);
                    }
                }
                // Builds a new nn4 on every call, always over the shared store.
                return new nn4(messaging, messagingConfig, store, messagingClient, context, executor);
            }
        }
    }

    public BackgroundCallable(Context context, Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind; host = context; items = first; filter = second; language = third; lookup = fourth;
    }
}
