/*
 * Picks the shared Clock once, at class load: SharedHelper2 built with 15, or SharedHelper when
 * the API level is known and below 26.
 */
package unnamed;

public abstract class SystemClock2 {

    public static final Clock DISPATCHER;

    static {
        Integer apiLevel = BuildInfo.apiLevel;
        boolean useSharedHelper2;
        // A null API level counts as 26 or higher.
        useSharedHelper2 = !(apiLevel != null && apiLevel < 26);
        Clock dispatcher;
        if (useSharedHelper2) {
            dispatcher = new SharedHelper2(15);
        } else {
            dispatcher = new SharedHelper();
        }

        DISPATCHER = dispatcher;
    }
}
