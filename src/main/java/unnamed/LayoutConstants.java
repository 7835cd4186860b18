/*
 * Fixes DEBUG_LINES at 0 and touches ChoreographerHost.Companion, initializing that class.
 */
package unnamed;

public abstract class LayoutConstants {
    public static final int DEBUG_LINES;

    static {
        DEBUG_LINES = 0;
        ChoreographerHost.Companion companion = ChoreographerHost.Companion;
    }
}
