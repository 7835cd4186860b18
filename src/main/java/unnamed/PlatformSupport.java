/*
 * Holds two shared helpers created once when the class loads: a no-op factory, and a platform
 * implementation chosen from the reported API level.
 */
package unnamed;

public abstract class PlatformSupport {
    public static final NoOpFactory NO_OP_HELPER;
    public static final PlatformImpl platformHelper;

    static {
        NoOpFactory noOpFactory = new NoOpFactory();
        NO_OP_HELPER = noOpFactory;
        Integer num = BuildInfo.apiLevel;
        // A null API level, or 34 and above, selects RandomProvider. Anything below 34 gets
        // LegacyPlatformImpl.
        platformHelper = (num == null || num.intValue() >= 34) ? new RandomProvider() : new LegacyPlatformImpl();
    }

    public PlatformSupport() {
    }

    public PlatformSupport(int i) {
    }
}
