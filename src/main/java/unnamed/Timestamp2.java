/*
 * Instant held as whole epoch seconds plus nanoseconds, bounded by MIN and MAX. It converts to
 * epoch milliseconds with saturation and orders by seconds, then nanos. It prints an ISO-8601 UTC
 * string by splitting seconds into days and seconds of day, then turning days into year, month and
 * day with the March-based civil-date method. Serialization goes only through an
 * InstantSerialProxy made by writeReplace; direct deserialization is rejected.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class Timestamp2 implements Comparable, Serializable {
    public static final Timestamp2 MIN;
    public static final Timestamp2 MAX;

    public final long seconds;
    public final int nanos;


    static {
        Timestamp2 min = new Timestamp2(-31557014167219200L, 0);
        MIN = min;
        Timestamp2 max = new Timestamp2(31556889864403199L, 999999999);
        MAX = max;
    }
    public Timestamp2(long seconds, int nanos) {
        super();
        this.seconds = seconds;
        this.nanos = nanos;
        // Seconds must lie from MIN.seconds through MAX.seconds inclusive; nanos is not
        // range-checked here.
        if(seconds < -31557014167219200L || seconds >= 31556889864403200L) {
            Logger4.illegalArgument("Instant exceeds minimum or maximum instant");
            throw null;
        }
    }

    public final long toEpochMillis() {
        long e = this.seconds;
        int f = this.nanos;
        long millis = 1000L;

        // Non-negative seconds are multiplied by 1000 with an overflow check, while 1 and 0 skip
        // the multiply since millis starts at 1000; for example, 1 s and 500000000 ns give 1000 +
        // 500 = 1500.
        if(e >= 0) {
            if(e != 1) {
                if(e != 0) {
                    millis = e * 1000;
                    if(millis / 1000 != e) {
                        return Long.MAX_VALUE;
                    }
                }
                else {
                    millis = 0;
                }
            }

            long fraction = f / 1000000;
            long sum = millis + fraction;
            // overflow when both operands share a sign that the sum lost
            if((millis ^ sum) < 0 && (fraction ^ millis) >= 0) {
                return Long.MAX_VALUE;
            }

            return sum;
        }

        // Negative seconds borrow one second and take 1000 off the millisecond part, saturating at
        // Long.MIN_VALUE; for example, -1 s and 500000000 ns give 0 + (500 - 1000) = -500.
        long shifted = e + 1;
        if(shifted != 1) {
            if(shifted != 0) {
                millis = shifted * 1000;
                if(millis / 1000 != shifted) {
                    return Long.MIN_VALUE;
                }
            }
            else {
                millis = 0;
            }
        }

        long fraction = f / 1000000 - 1000;
        long sum = millis + fraction;
        if((millis ^ sum) < 0 && (fraction ^ millis) >= 0) {
            return Long.MIN_VALUE;
        }

        return sum;
    }


    @Override
    public final int compareTo(Object other0) {
        Timestamp2 other = (Timestamp2) other0;

        other.getClass();
        int result = (AnimationHelper.compareLongs(this.seconds, other.seconds));
        if(result != 0) {
            return result;
        }

        return AnimationHelper.compareInts(this.nanos, other.nanos);
    }

    @Override
    public final boolean equals(Object other) {
        boolean boo = true;
        if(this == other) {
            return boo;
        }

        if(other instanceof Timestamp2) {
            Timestamp2 that = (Timestamp2) other;
            long ts = that.seconds;
            if(this.seconds != ts || this.nanos != that.nanos) {
                boo = false;
            }

            return boo;
        }

        return false;
    }


    @Override
    public final int hashCode() {
        long seconds0 = this.seconds;
        // Folds the high and low halves of seconds into an int and adds nanos times 51.
        return this.nanos * 51 + ((int)(seconds0 ^ (seconds0 >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder();

        long second = this.seconds;
        long epochday = second / 86400;

        long t1;
        // floor division: step back one day for negative seconds with a remainder
        if((second ^ 0x15180L) < 0 && epochday * 86400 != second) {
            epochday += -1;
        }


        long nanoOfDay = second % 86400;
        // floor modulo of the seconds by one day
        int secondsOfDay = (int) (nanoOfDay + (0x15180L & ((nanoOfDay ^ 0x15180L) & (-nanoOfDay | nanoOfDay)) >> 63));
        // Re-bases the day count to March 1 of year 0, so each leap day falls at the end of a
        // computed year; epoch second 0 gives 719468.
        long zeroDay = epochday + 719468;

        // Before that start, whole 400-year cycles of 146097 days make the count non-negative, and
        // t1 holds the matching negative years to add back.
        if (zeroDay < 0) {
            long val = ((epochday + 719469) / 146097) - 1;
            t1 = val * 400;
            zeroDay += ((-val) * 146097);
        }
        else {
            t1 = 0;
        }

        // Estimates the March-based year, and the check below steps back one year on overshoot;
        // second 0 gives yearEst 1969 and doyEst 306.
        long yearEst = (400 * zeroDay + 591) / 146097;
        long daysBeforeYear = yearEst / 4 + 365 * yearEst - yearEst / 100;

        long doyEst = zeroDay - (yearEst / 400 + daysBeforeYear);
        if (doyEst < 0) {
            // fix estimate
            yearEst += -1;
            long priorDays = yearEst / 4 + 365 * yearEst - yearEst / 100;
            doyEst = zeroDay - (yearEst / 400 + priorDays);
        }

        long marchYear = yearEst + t1;
        int marchDoy0 = (int) doyEst;
        // Month index runs from March (0) to February (11); doy 306 gives 10, which is January.
        int marchMonth0 = (marchDoy0 * 5 + 2) / 153;

        int month = ((marchMonth0 + 2) % 12 + 1);
        int day = (marchDoy0 - (marchMonth0 * 306 + 5) / 10 + 1);

        // Indices 10 and 11 belong to the next calendar year, so second 0 prints 1970-01-01.
        int year = ((int) (marchYear + marchMonth0 / 10));
        int hour = secondsOfDay / 3600;
        int remainder = secondsOfDay - hour * 3600;
        int minute = remainder / 60;
        int second1 = remainder - minute * 60;

        // Years under 1000 in magnitude are padded to four digits by adding or subtracting 10000
        // and dropping the extra 1: 5 becomes 0005 and -5 becomes -0005. Years from 10000 get a
        // leading plus sign.
        int num = Math.abs(year);
        if(num < 1000) {
            StringBuilder obstring = new StringBuilder();
            if(year >= 0) {
                int num1 = year + 10000;
                obstring.append(num1);
                obstring.deleteCharAt(0);
            }
            else {
                int num2 = year - 10000;
                obstring.append(num2);
                obstring.deleteCharAt(1);
            }

            b.append(obstring);
        }
        else {
            if(year >= 10000) {
                b.append("+");
            }
            b.append(year);
        }


        b.append("-");
        CoroutineContextOps.appendTwoDigits(b, b, month);

        b.append("-");
        CoroutineContextOps.appendTwoDigits(b, b, day);
        b.append("T");
        CoroutineContextOps.appendTwoDigits(b, b, hour);
        b.append(":");

        CoroutineContextOps.appendTwoDigits(b, b, minute);
        b.append(":");

        CoroutineContextOps.appendTwoDigits(b, b, second1);

        if(this.nanos != 0) {
            b.append(".");
            int digits = 0;
            int[] powers;
            // Finds the largest table index whose entry divides nanos exactly; with powers of ten
            // in the table, 500000000 stops at 8.
            while(true) {
                powers = CoroutineContextOps.POWERS_OF_TEN;
                int next = digits + 1;
                if(this.nanos % powers[next] != 0) {
                    break;
                }
                digits = next;
            }

            // Rounds down to a multiple of three and adds a leading 1 so zeros survive, giving 3,
            // 6 or 9 digits; 500000000 gives 1500, printed as 500.
            int pow = digits - digits % 3;
            String s = String.valueOf(this.nanos / powers[pow] + powers[9 - pow]);
            String substring = s.substring(1);
            b.append(substring);
        }

        b.append("Z");
        return b.toString();
    }

    private final void readObject(ObjectInputStream in) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    private final Object writeReplace() {
        // forces SystemClock2 class initialization
        Clock clock = SystemClock2.DISPATCHER;
        InstantSerialProxy proxy = new InstantSerialProxy();
        proxy.epochSeconds = this.seconds;
        proxy.nanos = this.nanos;

        return proxy;
    }
}
