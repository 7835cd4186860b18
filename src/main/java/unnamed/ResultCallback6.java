/*
 * Callback interface that delivers a single Marker2 result through onResult.
 */
package unnamed;

public interface ResultCallback6 {
    public void onResult(Marker2 marker);
}
