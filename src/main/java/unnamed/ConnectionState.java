/*
 * Holds three status flags for a connection tied to one fragment; all start false.
 */
package unnamed;

public final class ConnectionState {
    public final AstroTideStationFragment owner;
    public boolean isReady;
    public boolean isPending;
    public boolean isClosed;

    public ConnectionState(AstroTideStationFragment fragment) {
        this.owner = fragment;
    }
}
