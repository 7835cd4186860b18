/*
 * Maps each weather type to a fixed integer code for protobuf through Internal.EnumLite, with
 * getNumber reading a constant's code and fromCode turning a code back into its constant.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum WxType implements Internal.EnumLite {
    /**
     * Codes run without gaps from 0 to 48; a new constant needs both its code here and a matching
     * case in fromCode, or it cannot be read back.
     */
    wxtype_undefined(0),
    sandstorm(1),
    thunderstorms(2),
    hail(3),
    blowing_snow(4),
    snow_showers(5),
    snow(6),
    light_snow(7),
    sleet(8),
    showers(9),
    occasional_showers(10),
    isolated_showers(11),
    light_showers(12),
    freezing_rain(13),
    rain(14),
    drizzle(15),
    fog(16),
    mist(17),
    smoke(18),
    haze(19),
    overcast(20),
    sunny_intervals(21),
    sunny_intervals_n(22),
    sunny_periods(23),
    sunny_periods_n(24),
    cloudy(25),
    bright(26),
    bright_n(27),
    windy(28),
    wet(29),
    dry(30),
    freezing(31),
    frost(32),
    hot(33),
    cold(34),
    warm(35),
    cool(36),
    volcanic_ash(37),
    wxtype_others(38),
    tornado(39),
    flood(40),
    treefall(41),
    landslide(42),
    rainbow(43),
    halo(44),
    lunarhalo(45),
    sundogs(46),
    crepuscular_rays(47),
    waterspout(48),
    /**
     * UNRECOGNIZED carries -1 only to satisfy the constructor; getNumber refuses it and fromCode
     * never returns it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * Wire number of the constant, read through getNumber.
     */
    public final int code;

    WxType(int code) {
        this.code = code;
    }

    @Override
    public final int getNumber() {
        // Asking UNRECOGNIZED for its number throws IllegalArgumentException, so callers must
        // check for it before calling getNumber.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return code;
    }

    /**
     * Looks codes up by switch, not by scanning values(). Example: 14 gives rain and 48 gives
     * waterspout, while 49 and -1 both give null.
     */
    public static WxType fromCode(int code) {
        switch(code) {
            case 0: return wxtype_undefined;
            case 1: return sandstorm;
            case 2: return thunderstorms;
            case 3: return hail;
            case 4: return blowing_snow;
            case 5: return snow_showers;
            case 6: return snow;
            case 7: return light_snow;
            case 8: return sleet;
            case 9: return showers;
            case 10: return occasional_showers;
            case 11: return isolated_showers;
            case 12: return light_showers;
            case 13: return freezing_rain;
            case 14: return rain;
            case 15: return drizzle;
            case 16: return fog;
            case 17: return mist;
            case 18: return smoke;
            case 19: return haze;
            case 20: return overcast;
            case 21: return sunny_intervals;
            case 22: return sunny_intervals_n;
            case 23: return sunny_periods;
            case 24: return sunny_periods_n;
            case 25: return cloudy;
            case 26: return bright;
            case 27: return bright_n;
            case 28: return windy;
            case 29: return wet;
            case 30: return dry;
            case 31: return freezing;
            case 32: return frost;
            case 33: return hot;
            case 34: return cold;
            case 35: return warm;
            case 36: return cool;
            case 37: return volcanic_ash;
            case 38: return wxtype_others;
            case 39: return tornado;
            case 40: return flood;
            case 41: return treefall;
            case 42: return landslide;
            case 43: return rainbow;
            case 44: return halo;
            case 45: return lunarhalo;
            case 46: return sundogs;
            case 47: return crepuscular_rays;
            case 48: return waterspout;
            // Null, not UNRECOGNIZED, is the result for any unknown code, so callers must handle
            // null.
            default: return null;
        }
    }
};
