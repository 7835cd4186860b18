/*
 * Turns nowcast JSON text and a GeoJSON feature collection into a detail that ties six forecast
 * tiles to nowcast entries. getInstance parses the JSON into the object and reads the tile times
 * pp15 to pp90 from the first feature. It stores each tile time as an HH:mm label under its minute
 * key, 15 to 90, then scans the entries to link each key to an entry index. The start and end
 * times kept from that pass drive equals and the two isOutdated checks, which compare the end time
 * against a clock shifted by a time difference.
 */
package hko.nowcast.vo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.geojson.FeatureCollection;

import unnamed.StringUtils;
import unnamed.SettingsStore;

public final class TrafficDetail extends NowcastDetail {
    public static final String PP15 = "pp15";
    public static final String PP30 = "pp30";
    public static final String PP45 = "pp45";
    public static final String PP60 = "pp60";
    public static final String PP75 = "pp75";
    public static final String PP90 = "pp90";

    /**
     * Index i pairs with minute key 15*(i+1) in both maps, so the order of this array fixes which
     * property each key reads from.
     */
    protected static final String[] TILES = {PP15, PP30, PP45, PP60, PP75, PP90};

    // minutes ahead -> index of the first nowcast entry at or after that tile's time
    protected final HashMap<Integer, Integer> map = new HashMap<>();

    /**
     * Maps a minute key to its tile time as HH:mm, e.g. a pp30 value ending in 10:45:00 is stored
     * as 30 -> "10:45".
     */
    protected final HashMap<Integer, String> dateMap = new HashMap<>();

    /**
     * Millis of the pp15 tile time, set by getInstance.
     */
    protected long trafficStartTime;

    /**
     * Millis of the first nowcast entry whose time parses in compact form.
     */
    protected long nowcastStartTime;

    /**
     * Millis of the pp90 tile time; isOutdated compares against it.
     */
    protected long trafficEndTime;

    public HashMap<Integer, String> getDateMap() {
        return dateMap;
    }

    /**
     * Returns the linked entry index, or -1 when the key has no link, e.g. any value other than
     * 15, 30, ... 90, or a tile that no entry reached.
     */
    public Integer getPPToProgress(int pp) {
        Integer progress = map.get(pp);

        return (null != progress) ? progress : -1;
    }

    /**
     * Returns null when the text is null or empty, or when JSON parsing throws; any later
     * exception is swallowed and the partly filled detail is returned, so callers may get empty or
     * partial maps.
     */
    public static TrafficDetail getInstance(String strDetail, FeatureCollection fc) {
        TrafficDetail trafficDetail = null;

        try {
            if (StringUtils.isNotEmpty(strDetail)) {
                trafficDetail = new ObjectMapper().readValue(strDetail, TrafficDetail.class);
            }
            if (null != trafficDetail) {
                // English-locale formats: full for the feature properties, compact for the entry
                // times, HH:mm for the labels.
                SimpleDateFormat fullFormat, compactFormat, timeFormat;
                {
                    Locale e = Locale.ENGLISH;
                    fullFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", e);
                    compactFormat = new SimpleDateFormat("yyyyMMddHHmm", e);
                    timeFormat = new SimpleDateFormat("HH:mm", e);
                }
                final Date[] dateList = new Date[TILES.length];

                for (int i = 0; i < TILES.length; i++) {
                    String s = TILES[i];
                    // Only the first feature is read; a missing or non-string property makes the
                    // cast or parse throw, which ends the whole build at the outer catch.
                    Object o = fc.getFeatures().get(0).getProperties().get(s);
                    dateList[i] = fullFormat.parse((String) o);
                    trafficDetail.dateMap.put(15 * (i + 1), timeFormat.format(dateList[i]));
                }
                // The calendar only copies the first and last tile times, giving the bounds
                // startDate and endDate and their millis.
                Calendar cal = Calendar.getInstance();

                cal.setTime(dateList[0]);
                Date startDate = cal.getTime();
                trafficDetail.trafficStartTime = cal.getTimeInMillis();
                cal.setTime(dateList[dateList.length - 1]);
                Date endDate = cal.getTime();
                trafficDetail.trafficEndTime = cal.getTimeInMillis();

                // Entries are visited in list order; an entry whose time does not parse is
                // skipped, and the first one that parses fixes nowcastStartTime.
                for (int i = 0; i < trafficDetail.data.size(); i++) {
                    Date d = null;
                    try {
                        d = compactFormat.parse(trafficDetail.data.get(i).getTime());
                    } catch (Exception e) {
                        // do nothing
                    }
                    if (null != d) {
                        if (trafficDetail.nowcastStartTime <= 0) {
                            trafficDetail.nowcastStartTime = d.getTime();
                        }
                        for (int j = 0; j < TILES.length; j++) {
                            final int idx = (j + 1) * 15;

                            // A key takes the first entry in list order whose time is at or after
                            // its tile time, and later entries never replace it; tiles outside the
                            // first-to-last tile range are skipped. Example: tiles from 10:15 with
                            // entries 10:00, 10:10 and 10:20 give 15 -> index 2.
                            if (!trafficDetail.map.containsKey(idx) && null != dateList[j] &&
                                    dateList[j].compareTo(startDate) >= 0 && dateList[j].compareTo(endDate) <= 0 &&
                                    d.compareTo(dateList[j]) >= 0) {
                                trafficDetail.map.put(idx, i);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // do nothing
        }

        return trafficDetail;
    }

    /**
     * Two details are equal when both the traffic start and the nowcast start millis match; maps
     * and entries are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof TrafficDetail) {
            return trafficStartTime - ((TrafficDetail) o).trafficStartTime == 0 &&
                    nowcastStartTime - ((TrafficDetail) o).nowcastStartTime == 0;
        }

        return false;
    }

    /**
     * Shifts the current clock back by age millis, moves it one minute ahead with seconds zeroed,
     * and reports outdated when the end time is before that. Example: a clock of 10:30:40 with age
     * 0 gives a cutoff of about 10:31:00, so an end tile at 10:30 is outdated. A null age or any
     * exception gives false.
     */
    @JsonIgnore
    public boolean isOutdated(final Long age) {
        if (null != age) {
            try {
                Date now = new Date(System.currentTimeMillis() - age);
                Calendar cal = Calendar.getInstance();
                cal.setTime(now);
                cal.add(Calendar.MINUTE, 1);
                cal.set(Calendar.SECOND, 0);
                return trafficEndTime < cal.getTime().getTime();
            } catch (Exception e) {
                // do nothing
            }
        }
        return false;
    }

    /**
     * Uses the stored time difference as the age; null settings or a failing lookup count as not
     * outdated.
     */
    @JsonIgnore
    public boolean isOutdated(SettingsStore settings) {
        if (null != settings) {
            try {
                return isOutdated(settings.getTimeDifference());
            } catch (Exception ignored) {
                // do nothing
            }
        }
        return false;
    }
}
