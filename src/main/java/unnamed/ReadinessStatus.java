/*
 * Two outcomes: STATUS_READY (ordinal 0) or STATUS_ERROR (ordinal 1).
 */
package unnamed;

public enum ReadinessStatus {
    STATUS_READY,
    STATUS_ERROR
}
