package unnamed;

import hko.nowcast.vo.Slot;

/**
 * Rain levels of a nowcast slot, read from its rainfall value (a forecast code: 1..3 rain only,
 * 4..15 rain with lightning in pairs of light, medium and heavy, 16..19 insignificant rain).
 */
public final class MapConstants {

    private static int rainLevel(Slot slot) {
        if (slot == null) {
            return 0;
        }
        int code = slot.getRainfallValue();
        if (1 <= code && code <= 3) {
            return code;
        }
        if (4 <= code && code <= 15) {
            return ((code - 4) % 6) / 2 + 1;
        }
        return 0;
    }

    /** Medium rain or more. */
    public static boolean isMediumRain(Slot slot) {
        return rainLevel(slot) >= 2;
    }

    public static boolean isHeavyRain(Slot slot) {
        return rainLevel(slot) >= 3;
    }
}
