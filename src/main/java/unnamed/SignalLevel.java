/*
 * Protobuf enum of signal levels numbered 0 to 19, plus UNRECOGNIZED at -1. getNumber returns the
 * stored code but throws for UNRECOGNIZED, and fromCode maps a number back to its constant.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum SignalLevel implements Internal.EnumLite {
    NIL(0),
    LIGHT(1),
    MEDIUM(2),
    HEAVY(3),
    LIGHTRED(4),
    LIGHTYELLOW(5),
    MEDIUMRED(6),
    MEDIUMYELLOW(7),
    HEAVYRED(8),
    HEAVYYELLOW(9),
    LIGHTHALLOWRED(10),
    LIGHTHALLOWYELLOW(11),
    MEDIUMHALLOWRED(12),
    MEDIUMHALLOWYELLOW(13),
    HEAVYHALLOWRED(14),
    HEAVYHALLOWYELLOW(15),
    INSIGNRED(16),
    INSIGNYELLOW(17),
    INSIGNHALLOWRED(18),
    INSIGNHALLOWYELLOW(19),
    UNRECOGNIZED(-1);

    /**
     * Number for the constant, matching the case that fromCode maps to it.
     */
    public final int code;

    SignalLevel(int code) {
        this.code = code;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no real number, so asking for one is rejected rather than returning -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return code;
    }

    /**
     * Any number outside 0..19, including -1, gives null rather than UNRECOGNIZED; e.g.
     * fromCode(7) is MEDIUMYELLOW and fromCode(20) is null.
     */
    public static SignalLevel fromCode(int code) {
        switch (code) {
            case 0:
                return NIL;
            case 1:
                return LIGHT;
            case 2:
                return MEDIUM;
            case 3:
                return HEAVY;
            case 4:
                return LIGHTRED;
            case 5:
                return LIGHTYELLOW;
            case 6:
                return MEDIUMRED;
            case 7:
                return MEDIUMYELLOW;
            case 8:
                return HEAVYRED;
            case 9:
                return HEAVYYELLOW;
            case 10:
                return LIGHTHALLOWRED;
            case 11:
                return LIGHTHALLOWYELLOW;
            case 12:
                return MEDIUMHALLOWRED;
            case 13:
                return MEDIUMHALLOWYELLOW;
            case 14:
                return HEAVYHALLOWRED;
            case 15:
                return HEAVYHALLOWYELLOW;
            case 16:
                return INSIGNRED;
            case 17:
                return INSIGNYELLOW;
            case 18:
                return INSIGNHALLOWRED;
            case 19:
                return INSIGNHALLOWYELLOW;
            default:
                return null;
        }
    }
}
