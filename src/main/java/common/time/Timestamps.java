/*
 * Converts between protobuf Timestamps and epoch milliseconds, dropping nanos below a whole
 * millisecond.
 */
package common.time;

import com.google.protobuf.Timestamp;

/**
 * Conversions between protobuf Timestamps and epoch milliseconds.
 */
public final class Timestamps {

    public static long toMillis(Timestamp timestamp) {
        return timestamp.getSeconds() * 1000L + timestamp.getNanos() / 1000000;
    }

    public static Timestamp fromMillis(long millis) {
        // floorDiv and floorMod keep nanos non-negative before the epoch: -1 ms gives seconds -1
        // and nanos 999000000.
        return Timestamp.newBuilder()
                .setSeconds(Math.floorDiv(millis, 1000L))
                .setNanos((int) Math.floorMod(millis, 1000L) * 1000000)
                .build();
    }
}
