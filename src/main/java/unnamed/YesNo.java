/*
 * Maps the protobuf wire numbers 0 and 1 of a yes/no field to N and Y.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum YesNo implements Internal.EnumLite
{
    N(0),
    Y(1),
    UNRECOGNIZED(-1);

    public final int number;
    
    private YesNo(final int number) {
        this.number = number;
    }
    
    public static YesNo forNumber(final int n) {
        if (n == 0) {
            return YesNo.N;
        }
        // Any number other than 0 or 1 gives null, not UNRECOGNIZED.
        if (n != 1) {
            return null;
        }
        return YesNo.Y;
    }
    
    @Override
    public final int getNumber() {
        // UNRECOGNIZED holds -1 only as a marker, so asking for its number throws.
        if (this == YesNo.UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.number;
    }
}
