/*
 * Immutable pair of whole part and single tenths digit, with a fixed largest instance.
 */
package unnamed;

// Fixed-point tenths value
public final class TenthsValue {

    public static final TenthsValue MAX_VALUE;

    static {
        MAX_VALUE = new TenthsValue(4611686018427387903L, true);
    }

    public final long wholePart;

    // Digit after decimal point
    public final long fractionalDigit;

    /**
     * Example: 123 gives wholePart 12 and fractionalDigit 3; Java's truncating division makes -123
     * give -12 and -3.
     */
    public TenthsValue(long wholePart, boolean flag) {
        this.wholePart = wholePart/10;
        this.fractionalDigit = wholePart%10;
    }
}
