/*
 * Orders entries by ascending priority while carrying a payload and two flags; the owner argument
 * is not stored.
 */
package unnamed;

public final class PrioritizedEntry implements Comparable {

    public final int priority;

    public final EntryPayload payload;

    public final boolean enabled;

    public final boolean visible;

    public PrioritizedEntry(EntryOwner paramOwner, int paramInt, EntryPayload paramPayload, boolean paramBoolean1, boolean paramBoolean2) {
        this.priority = paramInt;
        this.payload = paramPayload;
        this.enabled = paramBoolean1;
        this.visible = paramBoolean2;
    }

    @Override
    public final int compareTo(Object param) {
        PrioritizedEntry other = (PrioritizedEntry) param;
        // Negative when this priority is lower. Priorities far apart, such as Integer.MIN_VALUE
        // against 1, wrap around and flip the sign.
        return this.priority - other.priority;
    }
}
