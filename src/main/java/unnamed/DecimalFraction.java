/*
 * Fixed-point decimal value: the number is scaledValue divided by 10^digits, so 1.25 is stored as
 * (125, 2). Rescaling, comparison and equality bring both operands to the larger digit count
 * before comparing ints, so values that differ only in trailing zeros are equal. hashCode always
 * throws, which keeps instances out of hash-based collections, and toString prints the integer
 * part, a dot and exactly digits fractional digits.
 */
package unnamed;

public final class DecimalFraction implements Comparable<DecimalFraction> {
    public final int digits;

    /**
     * the <code>DecimalFraction</code> value * 10<sup>digits</sup>
     */
    public final int scaledValue;

    /**
     * Fields are assigned before validation; if the logger call returns, throw null raises a
     * NullPointerException, so no instance with negative digits escapes the constructor.
     */
    public DecimalFraction(int scaledValue, int digits) {
        this.scaledValue = scaledValue;
        this.digits = digits;
        if (digits < 0) {
            Logger4.requireFailed(CoreHelpers.appendIntToMessage(
                    digits,
                    "Digits must be non-negative, but was "
            ));
            throw null;
        }
    }

    // rescaled (if needed) to newDigits decimal digits
    public final int scaleTo(final int newDigits) {
        final int[] intScale = Hashing.powersOfTen;
        if (newDigits == digits) {
            return scaledValue;
        } else if (newDigits > digits) {
            return scaledValue * intScale[newDigits - digits];
        } else {
            // Integer division drops the extra digits toward zero: 1259 with 3 digits scaled to 2
            // gives 125.
            return scaledValue / intScale[digits - newDigits];
        }
    }

    @Override
    public final int compareTo(final DecimalFraction other) {
        // Using the larger precision loses nothing: 1.5 as (15, 1) against 1.50 as (150, 2)
        // compares 150 with 150.
        final int maxDigits = Math.max(digits, other.digits);
        return AnimationHelper.compareInts(
                scaleTo(maxDigits),
                other.scaleTo(maxDigits)
        );
    }

    @Override
    public final boolean equals(final Object other) {
        if (other instanceof DecimalFraction) {
            DecimalFraction otherDecimalFraction = (DecimalFraction) other;
            final int maxDigits = Math.max(digits, otherDecimalFraction.digits);
            return (AnimationHelper.compareInts(
                    scaleTo(maxDigits),
                    otherDecimalFraction.scaleTo(maxDigits)
            ) == 0);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        throw new UnsupportedOperationException("DecimalFraction is not supposed to be used as a hash key");
    }

    @Override
    public final String toString() {
        final int scale = Hashing.powersOfTen[digits];
        // Adding scale pads the remainder with leading zeros: 1005 with 3 digits gives scale 1000
        // and remainder 5, so dec is "1005".
        final String dec = String.valueOf(scale + (scaledValue % scale));
        // Once the leading 1 is removed, the "1005" example prints as "1.005".
        return (scaledValue / scale) + "." + StringUtils2.removePrefix(dec, "1");
    }
}
