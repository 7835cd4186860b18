/*
 * Data record for one pointer event: a code, a point and a callback, with an optional weight and
 * timestamp and a controller set later.
 */
package unnamed;

import android.graphics.Point;

public final class PointerRecord {

    public final PointerCallback callback;
    public final int code;
    /**
     * Not set by either constructor; stays null until assigned.
     */
    public PointerController controller;

    public final Long timestamp;
    public final Double weight;
    public final Point point;

    public PointerRecord(int code, Point point, PointerCallback callback) {
        // Weight and timestamp stay null in this form.
        this(code, point, callback, null, null);
    }

    public PointerRecord(int code, Point point, PointerCallback callback, Double weight, Long timestamp) {
        this.code = code;
        this.point = point;
        this.callback = callback;
        this.timestamp = timestamp;
        this.weight = weight;
    }
}
