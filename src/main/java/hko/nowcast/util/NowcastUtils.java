/*
 * Shared helpers for the rainfall and lightning nowcast. They hold fixed service-area bounds and
 * grid sizes, convert between stored settings (accuracy, alert frequency, playing speed) and
 * slider positions, and read forecast codes as rain, lightning, icons, legend text and
 * umbrella-man pictures. Codes arrive from protobuf grid forecasts, NowcastPayload messages or
 * Slot objects, and most overloads end in the same int tests, isLightning(int) and
 * isRainingCode(int). toNowcastData picks the grid forecast for a location out of a full nowcast
 * message, and toPayload condenses that NowcastData into a notification payload whose text comes
 * from getNotificationContent. Many readers catch exceptions and fall back to 0, -1, false, "" or
 * null instead of throwing.
 */
package hko.nowcast.util;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.maps.model.LatLng;

import common.CommonLogic;
import common.LocalResourceReader;
import common.MyLog;
import common.NowcastGridDataHelper;
import common.StorageHelper;
import common.TimeHelper;
import common.location.vo.MyLocation;
import common.preference.PreferenceControl;
import common.time.Timestamps;

import hko.CalleVo_v1_0.R;
import hko.messaging.nowcast.vo.NowcastPayloadOuterClass.NowcastPayload;
import hko.messaging.nowcast.vo.Nowdata;
import hko.nowcast.vo.NowcastData;
import hko.nowcast.vo.Slot;
import hko.vo.Path;
import hko.vo.jsoncontent.JSONLightningNowcast;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public final class NowcastUtils {

    /**
     * Column and row counts of the lightning grid. convertToNowcastGridId spreads the lightning
     * area's 0.9 degrees of longitude over the 146 columns and subtracts the projected height from
     * 114 to get the row.
     */
    public static final int LIGHTNING_MAP_GRID_WIDTH = 146;
    public static final int LIGHTNING_MAP_GRID_HEIGHT = 114;
    public static final int NOWCAST_INTERVAL_IN_MINS = 30;

    public static final String TAG = "Nowcast";

    /**
     * Shared HH:mm formatter used by getTime. The static block below fixes it to the Hong Kong
     * time zone, so its output does not follow the device's zone.
     */
    public static final SimpleDateFormat NOWCAST_HHMM_FORMAT = new SimpleDateFormat("HH:mm",
            Locale.ENGLISH);

    public static final int PLAYING_LAST_ITEM_DELAY = 1 * 1000;
    /**
     * Bounds for animationSpeedToProgress: the stored speed is counted in steps of
     * PLAYING_SPEED_PER_IMG, and the resulting progress lies in 0..PLAYING_SPEED_MAX.
     */
    public static final int PLAYING_SPEED_MAX = 14;
    public static final int PLAYING_SPEED_PER_IMG = 100;

    /**
     * Corners of the rainfall service box, 21.328 to 23.487 degrees north and 112.956 to 115.291
     * east.
     */
    public static final LatLng RAINFALL_SERVICE_AREA_TOP_LEFT = new LatLng(23.487, 112.956);
    public static final LatLng RAINFALL_SERVICE_AREA_TOP_RIGHT = new LatLng(23.487, 115.291);
    public static final LatLng RAINFALL_SERVICE_AREA_BOTTOM_LEFT = new LatLng(21.328, 112.956);
    public static final LatLng RAINFALL_SERVICE_AREA_BOTTOM_RIGHT = new LatLng(21.328, 115.291);

    /**
     * Corners of the smaller lightning box, 22.0 to 22.7 north and 113.7 to 114.6 east. These
     * corners also frame the projection in convertToNowcastGridId.
     */
    public static final LatLng LIGHTNING_SERVICE_AREA_TOP_LEFT = new LatLng(22.7, 113.7);
    public static final LatLng LIGHTNING_SERVICE_AREA_TOP_RIGHT = new LatLng(22.7, 114.6);
    public static final LatLng LIGHTNING_SERVICE_AREA_BOTTOM_LEFT = new LatLng(22.0, 113.7);
    public static final LatLng LIGHTNING_SERVICE_AREA_BOTTOM_RIGHT = new LatLng(22.0, 114.6);

    /**
     * The outer area reuses the rainfall corners. The rainfall box encloses the lightning box, so
     * the outer area spans both.
     */
    public static final LatLng OUTER_SERVICE_AREA_TOP_RIGHT = RAINFALL_SERVICE_AREA_TOP_RIGHT;
    public static final LatLng OUTER_SERVICE_AREA_BOTTOM_LEFT = RAINFALL_SERVICE_AREA_BOTTOM_LEFT;

    public static final int ACCURACY_SIZE = 4;
    public static final int FREQUENCY_SIZE = 3;

    static {
        // Runs at class load, before any formatting through NOWCAST_HHMM_FORMAT.
        NOWCAST_HHMM_FORMAT.setTimeZone(TimeHelper.HK_TIMEZONE);
    }

    /**
     * Maps a stored accuracy to a slider position: 10, 5, 2 and 1 give 1 to 4, and any other value
     * gives 0. progressToAccuracy is the exact inverse for positions 1 to 4.
     */
    public static int accuracyToProgress(int accuracy) {
        switch (accuracy) {
            case 10:
                return 1;
            case 5:
                return 2;
            case 2:
                return 3;
            case 1:
                return 4;
            default:
                return 0;
        }
    }

    /**
     * Turns the stored playing speed into a slider position, where a larger position means a
     * shorter delay per image. Example: 300 becomes 3, then 2, giving 14 - 2 = 12. 50 becomes 0,
     * then -1, clamped to 0, giving 14. 2000 becomes 19, clamped to 14, giving 0.
     */
    public static int animationSpeedToProgress(final PreferenceControl pcontrol) {
        int speed = pcontrol.getNowcastPlayingSpeed();
        speed /= PLAYING_SPEED_PER_IMG;
        speed--;
        if (speed < 0) {
            speed = 0;
        }
        if (speed > PLAYING_SPEED_MAX) {
            speed = PLAYING_SPEED_MAX;
        }
        return PLAYING_SPEED_MAX - speed;
    }

    /**
     * Projects a point onto the lightning grid with a Mercator projection and returns column and
     * row joined by '_'. Longitude maps linearly at zoom pixels per degree. Latitude uses the
     * Mercator ordinate measured from the southern edge, and the row counts down from
     * LIGHTNING_MAP_GRID_HEIGHT, so points further north get smaller rows. Example: the corner
     * 22.0, 113.7 gives x 0 and y 114, so "0_114"; longitude 114.15 gives column 73.
     */
    public static String convertToNowcastGridId(LatLng latLng) {
        double latitude = latLng.latitude;
        double longitude = latLng.longitude;

        double maxLongitude = LIGHTNING_SERVICE_AREA_TOP_RIGHT.longitude;
        double minLongitude = LIGHTNING_SERVICE_AREA_TOP_LEFT.longitude;

        double minLatitudeRadians = (LIGHTNING_SERVICE_AREA_BOTTOM_LEFT.latitude * Math.PI) / 180;
        double latitudeRadians = (latitude * Math.PI) / 180;

        // zoom is about 146 / 0.9 = 162.2 pixels per degree of longitude.
        double zoom = LIGHTNING_MAP_GRID_WIDTH / (maxLongitude - minLongitude);
        double worldCoordWidth = 360 * zoom;
        double worldCoordHeight = worldCoordWidth;

        // Dividing the world width by 2π gives the projection radius, so the Mercator values below
        // are in the same pixel units as x.
        worldCoordHeight /= (2 * Math.PI);

        // Mercator ordinate of the southern edge. Half the log of (1 + sin φ) / (1 - sin φ) equals
        // ln(tan(π/4 + φ/2)), scaled here by the radius.
        double minMercatorLatitude = (worldCoordHeight / 2) * Math.log((1 + Math.sin
                (minLatitudeRadians)) / (1 - Math.sin(minLatitudeRadians)));

        double maxMercatorLatitude = (worldCoordHeight / 2) * Math.log((1 + Math.sin
                (latitudeRadians)) / (1 - Math.sin(latitudeRadians)));

        double x = (longitude - minLongitude) * zoom;
        // Row measured from the top: the southern edge lands on 114, and the row shrinks as
        // latitude grows.
        double y = LIGHTNING_MAP_GRID_HEIGHT - (maxMercatorLatitude - minMercatorLatitude);

        // HALF_UP rounds ties away from zero, so 72.5 becomes 73 and -0.5 becomes -1. A scale-0
        // BigDecimal prints with no decimals.
        String xStr = new BigDecimal(x).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
        String yStr = new BigDecimal(y).setScale(0, BigDecimal.ROUND_HALF_UP).toString();

        return xStr + '_' + yStr;
    }

    /**
     * Inverse of accuracyToProgress; positions other than 1 to 4 give 0.
     */
    public static int progressToAccuracy(int progress) {
        switch (progress) {
            case 1:
                return 10;
            case 2:
                return 5;
            case 3:
                return 2;
            case 4:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Maps a slider position to a notification frequency: 0, 1 and 2 give 120, 90 and 60. Every
     * other position, including 3, gives 30.
     */
    public static int progressToFrequency(int progress) {
        switch (progress) {
            case 1:
                return 90;
            case 2:
                return 60;
            case 0:
                return 120;
            default:
                return 30;
        }
    }

    /**
     * Inverse of progressToFrequency: 120, 90 and 60 give 0, 1 and 2. Any other frequency falls to
     * position 3, the 30 setting.
     */
    public static int frequencyToProgress(int frequency) {
        switch (frequency) {
            case 90:
                return 1;
            case 60:
                return 2;
            case 120:
                return 0;
            default:
                return 3;
        }
    }

    /**
     * Chooses the map icon for a forecast code. Codes 1 to 3 get rain-only icons, even codes 4 to
     * 18 get lightning001 or lightning101 icons, and odd codes 5 to 19 get lightning002 or
     * lightning102 icons. Codes outside 1 to 19 return 0, which Android treats as no resource.
     */
    public static int getDrawable(int code) {
        switch (code) {
            case 1:
                return R.drawable.rain2;

            case 2:
                return R.drawable.rain3;

            case 3:
                return R.drawable.rain4;

            case 4:
                return R.drawable.rain2_lightning001;

            case 6:
                return R.drawable.rain3_lightning001;

            case 8:
                return R.drawable.rain5_lightning001;

            case 10:
                return R.drawable.rain2_lightning101;

            case 12:
                return R.drawable.rain3_lightning101;

            case 14:
                return R.drawable.rain5_lightning101;

            case 16:
                return R.drawable.rain1_lightning001;

            case 18:
                return R.drawable.rain1_lightning101;

            case 5:
                return R.drawable.rain2_lightning002;

            case 7:
                return R.drawable.rain3_lightning002;

            case 9:
                return R.drawable.rain5_lightning002;

            case 11:
                return R.drawable.rain2_lightning102;

            case 13:
                return R.drawable.rain3_lightning102;

            case 15:
                return R.drawable.rain5_lightning102;

            case 17:
                return R.drawable.rain1_lightning002;

            case 19:
                return R.drawable.rain1_lightning102;

            default:
                return 0;
        }
    }

    /**
     * Cache file for the lightning image with the given id; for example, id 3 gives
     * lightning_img_3.png inside nowcastPath. getRainfallPath builds rainfall_img_<id>.png the
     * same way.
     */
    public static Path getLightningPath(@NonNull Path nowcastPath, int id) {
        String fileName = String.format("lightning_img_%s.png", String.valueOf(id));
        return nowcastPath.getPath(fileName);
    }

    /**
     * Reduces a grid forecast entry to one character: 'R' for even codes 4 to 18, 'Y' for odd
     * codes 5 to 19, '1' for codes 1 to 3 and '0' otherwise. An index past the end also gives '0'.
     * A negative index passes the size check, throws in get and is logged, still giving '0'. The
     * grid-forecast overloads of isLightning and isRaining test this character.
     */
    public static char getMsgDigit(Nowdata.nowcastproto.gridforecast gridForecast, int index) {
        char result = '0';
        try {
            if (index < gridForecast.getFList().size()) {
                int value = gridForecast.getFList().get(index).getValue().getNumber();
                if (value == 4 ||
                        value == 6 ||
                        value == 8 ||
                        value == 10 ||
                        value == 12 ||
                        value == 14 ||
                        value == 16 ||
                        value == 18) {
                    result = 'R';
                }
                else if (value == 5 ||
                        value == 7 ||
                        value == 9 ||
                        value == 11 ||
                        value == 13 ||
                        value == 15 ||
                        value == 17 ||
                        value == 19) {
                    result = 'Y';
                }
                else if (value == 1 ||
                        value == 2 ||
                        value == 3) {
                    result = '1';
                }
            }
        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return result;
    }

    /**
     * Internal cache folder named "nowcast". getLightningPath and getRainfallPath take such a
     * folder as nowcastPath.
     */
    @NonNull
    public static Path getNowcastPath(Context context) {
        return StorageHelper.getInternalCachePath(context, "nowcast");
    }

    public static Path getRainfallPath(@NonNull Path nowcastPath, int id) {
        String fileName = String.format("rainfall_img_%s.png", String.valueOf(id));
        return nowcastPath.getPath(fileName);
    }

    /**
     * Raw forecast code at index, or -1 when the index is past the end or the read fails. The -1
     * lets callers tell a missing entry apart from code 0.
     */
    public static int getValue(Nowdata.nowcastproto.gridforecast gridForecast, int index) {
        try {
            if (index < gridForecast.getFList().size()) {
                return gridForecast.getFList().get(index).getValue().getNumber();
            }
        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return -1;
    }

    /**
     * Lightning codes are 4 to 19, even and odd. isRainingCode shares 4 to 15 with this set, so 16
     * to 19 mean lightning without rain.
     */
    public static boolean isLightning(int value) {
        return (value == 4 ||
                value == 6 ||
                value == 8 ||
                value == 10 ||
                value == 12 ||
                value == 14 ||
                value == 16 ||
                value == 18 ||
                value == 5 ||
                value == 7 ||
                value == 9 ||
                value == 11 ||
                value == 13 ||
                value == 15 ||
                value == 17 ||
                value == 19);
    }

    /**
     * Gives the same answer as isLightning(int) on the entry's code, except that a read failure or
     * an out-of-range index gives false through getMsgDigit.
     */
    public static boolean isLightning(Nowdata.nowcastproto.gridforecast gridForecast, int index) {
        char c = getMsgDigit(gridForecast, index);
        return (c == 'R' || c == 'Y');
    }

    /**
     * A null slot counts as no lightning.
     */
    public static boolean isLightning(Slot slot) {
        if (slot == null) {
            return false;
        }
        return isLightning(slot.getValue());
    }

    /**
     * True if either of the first two forecasts carries a lightning code. Any failure to read
     * forecast 0 or 1 is logged and yields false.
     */
    public static boolean isLightning(NowcastPayload nowcastPayload) {
        try {
            int value0 = nowcastPayload.getNowcast().getForecast(0).getValue().getNumber();
            int value1 = nowcastPayload.getNowcast().getForecast(1).getValue().getNumber();
            if (isLightning(value0) || isLightning(value1)) {
                return true;
            }
        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return false;
    }

    /**
     * Inclusive box test against the lightning corners: a point on an edge, such as exactly 22.0,
     * 113.7, counts as inside.
     */
    public static boolean isOnLightningServiceArea(LatLng latLng) {
        boolean latIsInBetween = (LIGHTNING_SERVICE_AREA_BOTTOM_LEFT.latitude <= latLng.latitude
                && latLng.latitude <= LIGHTNING_SERVICE_AREA_TOP_LEFT.latitude);
        boolean lngIsInBetween = (LIGHTNING_SERVICE_AREA_TOP_LEFT.longitude <= latLng.longitude
                && latLng.longitude <= LIGHTNING_SERVICE_AREA_TOP_RIGHT.longitude);
        return (latIsInBetween && lngIsInBetween);
    }

    /**
     * Same inclusive test, against the rainfall box.
     */
    public static boolean isOnRainfallServiceArea(LatLng latLng) {
        boolean latIsInBetween = (RAINFALL_SERVICE_AREA_BOTTOM_LEFT.latitude <= latLng.latitude
                && latLng.latitude <= RAINFALL_SERVICE_AREA_TOP_LEFT.latitude);
        boolean lngIsInBetween = (RAINFALL_SERVICE_AREA_TOP_LEFT.longitude <= latLng.longitude
                && latLng.longitude <= RAINFALL_SERVICE_AREA_TOP_RIGHT.longitude);
        return (latIsInBetween && lngIsInBetween);
    }

    /**
     * True only for codes 1 to 3. Unlike isRainingCode, this grid-forecast variant returns false
     * for codes 4 to 15.
     */
    public static boolean isRaining(Nowdata.nowcastproto.gridforecast gridForecast, int index) {
        char c = getMsgDigit(gridForecast, index);
        return (c == '1');
    }

    /**
     * A null slot gives false; otherwise the full isRainingCode set applies, including codes 4 to
     * 15.
     */
    public static boolean isRaining(@Nullable Slot slot) {
        if (slot == null) {
            return false;
        }
        return isRainingCode(slot.getValue());
    }

    /**
     * Any failure, such as an index past the forecast list, is swallowed without logging and gives
     * false.
     */
    public static boolean isRainingAt(NowcastPayload.Nowcast nowcast, int index) {
        try {
            int value = nowcast.getForecastList().get(index).getValue().getNumber();
            return (isRainingCode(value));
        }
        catch (Exception e) {
        }
        return false;
    }

    /**
     * Rain codes are 1 to 15: codes 1 to 3, plus 4 to 15, which isLightning also accepts.
     */
    public static boolean isRainingCode(int value) {
        return (value == 1 ||
                value == 2 ||
                value == 3 ||
                value == 4 ||
                value == 6 ||
                value == 8 ||
                value == 10 ||
                value == 12 ||
                value == 14 ||
                value == 5 ||
                value == 7 ||
                value == 9 ||
                value == 11 ||
                value == 13 ||
                value == 15);
    }

    /**
     * As in isRainingAt, a missing entry or a read failure gives false with no log.
     */
    public static boolean isLightningAt(NowcastPayload.Nowcast nowcast, int index) {
        try {
            int value = nowcast.getForecastList().get(index).getValue().getNumber();
            return (isLightning(value));
        }
        catch (Exception e) {
        }
        return false;
    }

    /**
     * The ratio for drawing the bias of umbrella in legend for the given slot
     *
     * @param date Current date time
     * @param slot from 0 to 3; any other value is treated as 0
     * @return The ratio [0..1]
     */
    public static float findUmbrellaBias(NowcastData nowcastData, final Date date, int slot) {

        // Stays 0 unless the interval check below passes, so a date before the slot start gives 0.
        float ratio = 0f;
        try {
            long time0;
            long time1;
            long cur = date.getTime();

            switch (slot) {
                // default sits with case 0, so an unknown slot number measures against the init
                // time and the first slot.
                default:
                case 0:
                    time0 = nowcastData.getInitTime().getTime();
                    time1 = nowcastData.getSlot1().getDate().getTime();
                    break;

                case 1:
                    time0 = nowcastData.getSlot1().getDate().getTime();
                    time1 = nowcastData.getSlot2().getDate().getTime();
                    break;

                case 2:
                    time0 = nowcastData.getSlot2().getDate().getTime();
                    time1 = nowcastData.getSlot3().getDate().getTime();
                    break;

                case 3:
                    time0 = nowcastData.getSlot3().getDate().getTime();
                    time1 = nowcastData.getSlot4().getDate().getTime();
                    break;
            }

            // Example: init 10:00, slot 1 at 10:30 and date 10:12 give x = 12 min, y = 30 min and
            // a ratio of 0.4. At 10:10 the ratio 0.333 rounds to 0.33.
            float x = cur - time0;
            float y = time1 - time0;
            if (x >= 0 && y >= 0) {
                ratio = (x * 1f) / y;
                // Rounds to two decimals.
                ratio = (float) (Math.round(ratio * 100.0) / 100.0);
            }
        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }

        try {
            // Clamps to [0, 1]. A date past the interval end, such as 10:45 in the example above,
            // gives 1.5, which is cut to 1.
            ratio = Math.max(0f, ratio);
            ratio = Math.min(ratio, 1f);
        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }

        return ratio;
    }

    /**
     * Timestamp of entry index as a Date. Unlike getValue, an out-of-range index is not caught and
     * throws to the caller.
     */
    public static Date getDate(final Nowdata.nowcastproto.gridforecast gridForecast, int index) {
        return new Date(Timestamps.toMillis(gridForecast.getFList().get(index).getTime()));
    }

    /**
     * A failure reading the code falls back to 0, which getDrawable maps to no icon.
     */
    public static int getDrawable(final Nowdata.nowcastproto.forecast forecast) {
        int value = 0;
        try {
            value = forecast.getValue().getNumber();
        }
        catch (Exception e) {
        }
        return getDrawable(value);
    }

    /**
     * The slot must not be null here, because it is dereferenced directly.
     */
    public static int getDrawable(final Slot slot) {
        return getDrawable(slot.getValue());
    }

    /**
     * The legend texts of a slot's forecast code: the rain level (light, medium, heavy:
     * nowcast_legend_rainfall_2..4, as the rain2..rain5 icons) and the lightning kind (red, yellow,
     * hollow red, hollow yellow: nowcast_legend_lightning_1..4, as the lightning001/002/101/102
     * icons), one a line; "" for no slot or no rain and lightning.
     */
    public static String getSlotDesc(LocalResourceReader reader, @Nullable Slot slot) {
        if (slot == null) {
            return "";
        }
        int value = slot.getValue();
        String rain = "";
        // Codes 1 to 3 map to rainfall levels 2 to 4; for example, 1 gives
        // nowcast_legend_rainfall_2_.
        if (1 <= value && value <= 3) {
            rain = reader.getResString("nowcast_legend_rainfall_" + (value + 1) + "_");
        }
        else if (4 <= value && value <= 15) {
            // Codes 4 to 15 run in blocks of six, two codes per level, via (value - 4) % 6 / 2 +
            // 2. So 6 gives 3, and 13 gives (9 % 6) / 2 + 2 = 3. Codes 16 to 19 get no rain text.
            rain = reader.getResString("nowcast_legend_rainfall_" + (((value - 4) % 6) / 2 + 2) + "_");
        }
        String lightning = "";
        if (isLightning(value)) {
            // Codes 10 to 15, 18 and 19 use the hollow variants. Even codes pick kind 1, odd codes
            // kind 2, and hollow adds 2, so 13 gives nowcast_legend_lightning_4_.
            boolean hollow = (10 <= value && value <= 15) || value == 18 || value == 19;
            lightning = reader.getResString("nowcast_legend_lightning_" + ((value % 2 == 0 ? 1 : 2) + (hollow ? 2 : 0)) + "_");
        }
        // The newline appears only when both parts are non-empty.
        return StringUtils.isEmpty(rain) ? lightning : StringUtils.isEmpty(lightning) ? rain : rain + "\n" + lightning;
    }

    public enum ThemeColor {
        LIGHT,
        DARK,
    }

    /**
     * Icon for position index of the umbrella-man strip. Only indexes 0 to 3 are handled, and only
     * when the payload has a nowcast with at least four forecasts; everything else gives 0. Each
     * of the four slots is checked once with isRainingAt and isLightningAt, and the flags go to
     * the flag-based overload.
     */
    public static int getManDrawableId(ThemeColor themeColor, @NonNull final NowcastPayload nowcastPayload, int index) {
        final int PERSON_TWO_UMBRELLA_ICON_INDEX = 0;
        final int MAX_PERSON_TWO_UMBRELLA_ICON_INDEX = 3;

        if (PERSON_TWO_UMBRELLA_ICON_INDEX <= index && index <= MAX_PERSON_TWO_UMBRELLA_ICON_INDEX) {
            if (nowcastPayload.hasNowcast()) {
                if ((MAX_PERSON_TWO_UMBRELLA_ICON_INDEX + 1) <= nowcastPayload.getNowcast().getForecastList().size()) {
                    boolean slot0IsRaining = NowcastUtils.isRainingAt(nowcastPayload.getNowcast(), 0);
                    boolean slot1IsRaining = NowcastUtils.isRainingAt(nowcastPayload.getNowcast(), 1);
                    boolean slot2IsRaining = NowcastUtils.isRainingAt(nowcastPayload.getNowcast(), 2);
                    boolean slot3IsRaining = NowcastUtils.isRainingAt(nowcastPayload.getNowcast(), 3);
                    boolean slot0IsLightning = NowcastUtils.isLightningAt(nowcastPayload.getNowcast(), 0);
                    boolean slot1IsLightning = NowcastUtils.isLightningAt(nowcastPayload.getNowcast(), 1);
                    boolean slot2IsLightning = NowcastUtils.isLightningAt(nowcastPayload.getNowcast(), 2);
                    boolean slot3IsLightning = NowcastUtils.isLightningAt(nowcastPayload.getNowcast(), 3);

                    return getManDrawableId(
                            themeColor,
                            index,
                            slot0IsRaining,
                            slot1IsRaining,
                            slot2IsRaining,
                            slot3IsRaining,
                            slot0IsLightning,
                            slot1IsLightning,
                            slot2IsLightning,
                            slot3IsLightning
                    );
                }
            }
        }
        return 0;
    }

    /**
     * Picks one of four pictures per theme for slot index: 4 if that slot has lightning, 3 if it
     * rains, 2 if it is dry but a later slot rains, and 1 otherwise. Slot 3 has no later slot, so
     * it never gets 2. Indexes outside 0 to 3 leave resId at 0. Example: index 1 with only slot 3
     * raining gives umbrella_man_2.
     */
    public static int getManDrawableId(
            ThemeColor themeColor,
            int index,
            boolean slot0IsRaining,
            boolean slot1IsRaining,
            boolean slot2IsRaining,
            boolean slot3IsRaining,
            boolean slot0IsLightning,
            boolean slot1IsLightning,
            boolean slot2IsLightning,
            boolean slot3IsLightning) {
        int resId = 0;
        // DARK and any other value reaching default share the colored set. LIGHT uses the gray set
        // with the same rules.
        switch (themeColor) {
            case DARK:
            default:
                switch (index) {
                    case 0:
                        if (slot0IsLightning) {
                            resId = R.drawable.umbrella_man_4;
                        }
                        else if (slot0IsRaining) {
                            resId = R.drawable.umbrella_man_3;
                        }
                        else if (slot1IsRaining || slot2IsRaining || slot3IsRaining) {
                            resId = R.drawable.umbrella_man_2;
                        }
                        else {
                            resId = R.drawable.umbrella_man_1;
                        }
                        break;

                    case 1:
                        if (slot1IsLightning) {
                            resId = R.drawable.umbrella_man_4;
                        }
                        else if (slot1IsRaining) {
                            resId = R.drawable.umbrella_man_3;
                        }
                        else if (slot2IsRaining || slot3IsRaining) {
                            resId = R.drawable.umbrella_man_2;
                        }
                        else {
                            resId = R.drawable.umbrella_man_1;
                        }
                        break;

                    case 2:
                        if (slot2IsLightning) {
                            resId = R.drawable.umbrella_man_4;
                        }
                        else if (slot2IsRaining) {
                            resId = R.drawable.umbrella_man_3;
                        }
                        else if (slot3IsRaining) {
                            resId = R.drawable.umbrella_man_2;
                        }
                        else {
                            resId = R.drawable.umbrella_man_1;
                        }
                        break;

                    case 3:
                        if (slot3IsLightning) {
                            resId = R.drawable.umbrella_man_4;
                        }
                        else if (slot3IsRaining) {
                            resId = R.drawable.umbrella_man_3;
                        }
                        else {
                            resId = R.drawable.umbrella_man_1;
                        }
                        break;
                }
                break;

            case LIGHT:
                switch (index) {
                    case 0:
                        if (slot0IsLightning) {
                            resId = R.drawable.umbrella_man_gray_4;
                        }
                        else if (slot0IsRaining) {
                            resId = R.drawable.umbrella_man_gray_3;
                        }
                        else if (slot1IsRaining || slot2IsRaining || slot3IsRaining) {
                            resId = R.drawable.umbrella_man_gray_2;
                        }
                        else {
                            resId = R.drawable.umbrella_man_gray_1;
                        }
                        break;

                    case 1:
                        if (slot1IsLightning) {
                            resId = R.drawable.umbrella_man_gray_4;
                        }
                        else if (slot1IsRaining) {
                            resId = R.drawable.umbrella_man_gray_3;
                        }
                        else if (slot2IsRaining || slot3IsRaining) {
                            resId = R.drawable.umbrella_man_gray_2;
                        }
                        else {
                            resId = R.drawable.umbrella_man_gray_1;
                        }
                        break;

                    case 2:
                        if (slot2IsLightning) {
                            resId = R.drawable.umbrella_man_gray_4;
                        }
                        else if (slot2IsRaining) {
                            resId = R.drawable.umbrella_man_gray_3;
                        }
                        else if (slot3IsRaining) {
                            resId = R.drawable.umbrella_man_gray_2;
                        }
                        else {
                            resId = R.drawable.umbrella_man_gray_1;
                        }
                        break;

                    case 3:
                        if (slot3IsLightning) {
                            resId = R.drawable.umbrella_man_gray_4;
                        }
                        else if (slot3IsRaining) {
                            resId = R.drawable.umbrella_man_gray_3;
                        }
                        else {
                            resId = R.drawable.umbrella_man_gray_1;
                        }
                        break;
                }
                break;
        }
        return resId;
    }

    /**
     * Builds the notification text. It picks one of four messages by rain and lightning state,
     * then fills in a location phrase: current location or selected location, by the
     * auto-positioning preference. Any failure is logged, and the text built so far is returned,
     * possibly empty.
     */
    public static String getNotificationContent(PreferenceControl pcontrol, LocalResourceReader reader, @NonNull NowcastData nowcastData) {

        String result = "";
        try {
            boolean isRaining = nowcastData.isRaining();
            boolean isLightning = nowcastData.isLightning();
            if (isRaining && isLightning) {
                result = reader.getResString("nowcast_notification_content_rainfall_lightning_");
            }
            else if (isRaining && !isLightning) {
                result = reader.getResString("nowcast_notification_content_rainfall_");
            }
            else if (!isRaining && isLightning) {
                result = reader.getResString("nowcast_notification_content_lightning_");
            }
            else {
                result = reader.getResString("nowcast_notification_content_no_rainfall_lightning_");
            }
            boolean isCurrentLocation = pcontrol.isRainfallNowcastNotiAutoPositioning();
            String locationStr;
            if (isCurrentLocation) {
                locationStr = reader.getResString("nowcast_notification_content_current_location_");
            }
            else {
                locationStr = reader.getResString("nowcast_notification_content_selected_location_");
            }
            // The chosen message serves as the format pattern, with the location phrase as its one
            // argument.
            result = String.format(result, locationStr);
        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return result;
    }

    /**
     * Update time with fallbacks: the stored HKO date, then the message start time, then the
     * current time. The result is therefore never null.
     */
    @NonNull
    public static Date getUpdateDate(PreferenceControl pcontrol, Nowdata.nowcastproto nowcastproto) {
        Date updateDate = null;
        try {
            updateDate = pcontrol.getHKODate();
        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        if (updateDate == null) {
            try {
                updateDate = new Date(Timestamps.toMillis(nowcastproto.getStarttime()));
            }
            catch (Exception e) {
                MyLog.e("MY_OB_ERROR", "", e);
            }
        }
        if (updateDate == null) {
            updateDate = new Date();
        }
        return updateDate;
    }

    /**
     * Formats date, returning an empty string for a null date or a formatting failure.
     */
    public static String toDate(SimpleDateFormat sdf, @Nullable Date date) {
        String text = "";
        if (date != null) {
            try {
                text = sdf.format(date);
            }
            catch (Exception e) {
            }
        }
        return text;
    }

    /**
     * Same as above for a slot's date; a null slot gives an empty string.
     */
    public static String toDate(SimpleDateFormat sdf, @Nullable Slot slot) {
        String dateText = "";
        if (slot != null) {
            dateText = toDate(sdf, slot.getDate());
        }
        return dateText;
    }

    /**
     * HH:mm of forecast index in Hong Kong time. An entry without a time, an index out of range or
     * any other failure gives an empty string.
     */
    public static String getTime(NowcastPayload.Nowcast nowcast, int index) {
        String result = "";
        try {
            Nowdata.nowcastproto.forecast f = nowcast.getForecastList().get(index);
            if (f.hasTime()) {
                result = NOWCAST_HHMM_FORMAT.format(new Date(Timestamps.toMillis(f.getTime())));
            }
        }
        catch (Exception e) {
        }
        return result;
    }

    /**
     * Shows the formatted date. For a null date or a formatting failure it sets empty text, so
     * earlier text does not remain.
     */
    public static void setDate(@NonNull TextView dateTextView, SimpleDateFormat sdf, @Nullable Date date) {
        try {
            if (date != null) {
                dateTextView.setText(sdf.format(date));
            }
            else {
                dateTextView.setText("");
            }
        }
        catch (Exception e) {
            dateTextView.setText("");
        }
    }

    /**
     * Slot variant: sets empty text when the slot or its date is null, or when formatting fails.
     */
    public static void setDate(@NonNull TextView dateTextView, SimpleDateFormat sdf, @Nullable Slot slot) {
        try {
            if (slot != null && slot.getDate() != null) {
                dateTextView.setText(sdf.format(slot.getDate()));
            }
            else {
                dateTextView.setText("");
            }
        }
        catch (Exception e) {
            dateTextView.setText("");
        }
    }

    /**
     * Parses lightning nowcast JSON in two passes. Jackson first maps the whole root into
     * JSONLightningNowcast. Then the first element of the "data" array is mapped on its own as
     * JSONLightningNowcast.Data and set on the result. Empty input gives null. Any failure is
     * logged at debug level and returns what was built: null if the root mapping failed, otherwise
     * the root object without the separately mapped data.
     */
    public static JSONLightningNowcast parseLightningNowcast(String jsonString) {
        if (StringUtils.isEmpty(jsonString)) {
            return null;
        }

        JSONLightningNowcast result = null;
        try {
            // org.json reads the "data" array by index; root.toString() turns the parsed object
            // back into text for Jackson.
            org.json.JSONObject root = new org.json.JSONObject(jsonString);

            ObjectMapper om = CommonLogic.JSON_MAPPER;
            result = om.readValue(root.toString(), JSONLightningNowcast.class);

            org.json.JSONArray dataArray = root.getJSONArray("data");
            // Only the first data element is kept. A missing or empty array throws and lands in
            // the catch.
            org.json.JSONObject dataObj = dataArray.getJSONObject(0);
            result.setData(om.readValue(dataObj.toString(), JSONLightningNowcast.Data.class));
        }
        catch (Exception e) {
            MyLog.d("MY_OB_DEBUG", "", e);
        }

        return result;
    }

    /**
     * Delegates with the location's Google LatLng.
     */
    @Nullable
    public static NowcastData toNowcastData(Context context, @Nullable Nowdata.nowcastproto nowcastproto, @NonNull MyLocation myLocation) {
        return toNowcastData(context, nowcastproto, myLocation.getGoogleLatLng());
    }

    /**
     * Finds the grid forecast for a location. The helper gives a grid id, with -1 passed as its
     * second argument, and the first grid forecast whose index matches becomes the NowcastData. A
     * null message, a negative id or no match gives null. The last two cases are logged with the
     * id.
     */
    @Nullable
    public static NowcastData toNowcastData(Context context, @Nullable Nowdata.nowcastproto nowcastproto, @Nullable LatLng latLng) {
        NowcastData nowcastData = null;
        if (nowcastproto != null) {
            try {
                int gridId = new NowcastGridDataHelper(context).findNowcastGridId(latLng, -1);
                if (gridId > -1) {
                    // Linear search; only the first matching grid forecast is used.
                    for (Nowdata.nowcastproto.gridforecast gf : nowcastproto.getGfList()) {
                        if (gf.getIndex() == gridId) {
                            nowcastData = new NowcastData(nowcastproto, gf);
                            break;
                        }
                    }
                }

                if (nowcastData == null) {
                    MyLog.e(TAG, "Cannot find nowcast grid by grid id = " + gridId);
                }
            }
            catch (Exception e) {
                MyLog.e("MY_OB_ERROR", "", e);
            }
        }
        return nowcastData;
    }

    /**
     * Turns NowcastData into a notification payload. It returns null when there is no data, when
     * there is neither rain nor lightning, or when building fails. The nowcast part holds the
     * position, start time, forecasts and the given coordinates. The outer part adds the title and
     * the text from getNotificationContent.
     */
    @Nullable
    public static NowcastPayload toPayload(PreferenceControl pcontrol, LocalResourceReader reader, @Nullable NowcastData nowcastData, @NonNull LatLng latLng) {
        NowcastPayload np = null;
        try {
            if (nowcastData == null) {
                MyLog.e(TAG, "NowcastData is null. Abort.");
            }
            else if (!nowcastData.isRaining() && !nowcastData.isLightning()) {
                MyLog.e(TAG, "No raining or no lightning. Abort.");
            }
            else {
                NowcastPayload.Nowcast.Builder nbuilder = NowcastPayload.Nowcast.newBuilder();
                nbuilder.setPosition(nowcastData.getManPosition(pcontrol));
                nbuilder.setStartTime(Timestamps.fromMillis(nowcastData.getInitTime().getTime()));
                nbuilder.addAllForecast(nowcastData.getForecasts());
                nbuilder.setLatitude(latLng.latitude);
                nbuilder.setLongitude(latLng.longitude);

                NowcastPayload.Builder npbuilder = NowcastPayload.newBuilder();
                npbuilder.setTitle(reader.getResString("rainfall_lightning_nowcast_title_"));
                npbuilder.setContent(getNotificationContent(pcontrol, reader, nowcastData));
                npbuilder.setNowcast(nbuilder.build());
                np = npbuilder.build();
            }
        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return np;
    }
}
