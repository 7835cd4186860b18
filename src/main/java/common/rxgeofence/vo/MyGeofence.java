/*
 * Immutable value object holding the request identifier of a single geofence.
 */
package common.rxgeofence.vo;

public final class MyGeofence {
    private final String requestId;

    public MyGeofence(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }
}
