package unnamed;

/**
 * One tab of the storm track screen: the cyclone id ("ALL" for all), its name, and which maps it has.
 */
public final class TrackOption {
    public final String id;
    public final String name;
    public final boolean isGisStaticAvailable;
    public final boolean isStrikeProbMapAvailable;

    public TrackOption(String id, String name, boolean isGisStaticAvailable, boolean isStrikeProbMapAvailable) {
        this.id = id;
        this.name = name;
        this.isGisStaticAvailable = isGisStaticAvailable;
        this.isStrikeProbMapAvailable = isStrikeProbMapAvailable;
    }
}
