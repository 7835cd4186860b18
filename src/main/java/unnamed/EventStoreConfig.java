/*
 * Holds five immutable event store limits, with value-based equals, hashCode and toString covering
 * all of them. DEFAULT supplies the standard set.
 */
package unnamed;

/**
 * Contains static config for the event store.
 */
public final class EventStoreConfig {
    /**
     * The constructor's argument order differs from the field order, so this sets loadBatchSize
     * 200, criticalSectionEnterTimeoutMs 10000, maxBlobByteSizePerRow 81920, maxStorageSizeInBytes
     * 10485760 and eventCleanUpAge 604800000.
     */
    public static final EventStoreConfig DEFAULT = new EventStoreConfig(200, 10000, 81920, 10485760L, 604800000L);
    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    public EventStoreConfig(int loadBatchSize, int criticalSectionEnterTimeoutMs, int maxBlobByteSizePerRow, long maxStorageSizeInBytes, long eventCleanUpAge) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EventStoreConfig) {
            EventStoreConfig eventStoreConfig = (EventStoreConfig) obj;
            // Equal only when all five fields match; any other class is unequal.
            return this.maxStorageSizeInBytes == eventStoreConfig.maxStorageSizeInBytes && this.loadBatchSize == eventStoreConfig.loadBatchSize && this.criticalSectionEnterTimeoutMs == eventStoreConfig.criticalSectionEnterTimeoutMs && this.eventCleanUpAge == eventStoreConfig.eventCleanUpAge && this.maxBlobByteSizePerRow == eventStoreConfig.maxBlobByteSizePerRow;
        }
        return false;
    }

    @Override
    public int hashCode() {
        long storage = this.maxStorageSizeInBytes;
        // Long fields are folded to int by XORing their high and low halves, and each field is
        // mixed in with multiplication by 1000003 and XOR, so configs that are equal hash alike.
        int h = ((((((int) (storage ^ (storage >>> 32))) ^ 1000003) * 1000003 ^ this.loadBatchSize) * 1000003) ^ this.criticalSectionEnterTimeoutMs) * 1000003;
        long cleanUp = this.eventCleanUpAge;
        return ((h ^ ((int) (cleanUp ^ (cleanUp >>> 32)))) * 1000003) ^ this.maxBlobByteSizePerRow;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EventStoreConfig{maxStorageSizeInBytes=");
        sb.append(this.maxStorageSizeInBytes);
        sb.append(", loadBatchSize=");
        sb.append(this.loadBatchSize);
        sb.append(", criticalSectionEnterTimeoutMs=");
        sb.append(this.criticalSectionEnterTimeoutMs);
        sb.append(", eventCleanUpAge=");
        sb.append(this.eventCleanUpAge);
        sb.append(", maxBlobByteSizePerRow=");
        sb.append(this.maxBlobByteSizePerRow);
        sb.append("}");
        return sb.toString();
    }
}
