/*
 * Sets DEFAULT_FLAGS to 0 and calls aj0.p with "ConstraintTracker" at class load.
 */
package unnamed;

public abstract class TrackerConstants {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        aj0.p("ConstraintTracker");
    }
}
