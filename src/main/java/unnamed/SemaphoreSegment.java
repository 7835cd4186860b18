/*
 * Holds constants: maxSpinCycles and segmentSize, read with readIntProperty from the two named
 * kotlinx.coroutines semaphore properties, and four named marker objects, PERMIT, TAKEN, BROKEN
 * and CANCELLED.
 */
package unnamed;

public abstract class SemaphoreSegment {
    public static final int maxSpinCycles = EntryPointLookup.readIntProperty(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
    public static final LocationCityIdMapper permit = new LocationCityIdMapper("PERMIT", 0);
    public static final LocationCityIdMapper taken = new LocationCityIdMapper("TAKEN", 0);
    public static final LocationCityIdMapper broken = new LocationCityIdMapper("BROKEN", 0);
    public static final LocationCityIdMapper cancelled = new LocationCityIdMapper("CANCELLED", 0);
    public static final int segmentSize = EntryPointLookup.readIntProperty(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
}
