/*
 * Converts member level numbers 0 to 3 to constants and back for protobuf lite: forNumber maps a
 * wire number to its constant, and getNumber returns the number stored in the constructor.
 */
package unnamed;

import com.google.protobuf.Internal;

/**
 * Member level sent with reports and session checks; UNRECOGNIZED covers numbers this list lacks.
 */
public enum MemberLevel implements Internal.EnumLite {
    memberlv_undefined(0),
    normal(1),
    ambassador(2),
    memberlv_others(3),
    UNRECOGNIZED(-1);

    public final int number;

    MemberLevel(int number) {
        this.number = number;
    }

    /**
     * Returns null, not UNRECOGNIZED, for any number other than 0 to 3, such as -1 or 4.
     */
    public static MemberLevel forNumber(int number) {
        switch (number) {
            case 0:
                return memberlv_undefined;
            case 1:
                return normal;
            case 2:
                return ambassador;
            case 3:
                return memberlv_others;
            default:
                return null;
        }
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED keeps -1 only as a marker, so asking it for its number throws instead of
        // returning -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return number;
    }
}
