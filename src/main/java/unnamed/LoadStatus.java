/*
 * Two outcomes of a load, ready or error, observed by the voicebot listener.
 */
package unnamed;

public enum LoadStatus {
    STATUS_READY,
    STATUS_ERROR;

    LoadStatus() {
    }
}
