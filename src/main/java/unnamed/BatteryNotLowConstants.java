/*
 * Loading the class builds a work tag for BatteryNotLowTracker; DEFAULT stays 0.
 */
package unnamed;

public abstract class BatteryNotLowConstants {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        CipherSuiteRegistry.toWorkTag("BatteryNotLowTracker");
    }
}
