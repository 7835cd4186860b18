/*
 * Immutable value pairing a StateHolder3 payload with ProductData, always paired with the fixed
 * DEFAULT si3 priority. Equality, hashing and the string form are all built from those two fields
 * plus that constant priority.
 */
package unnamed;

public final class Event {
    public final StateHolder3 payload;
    public final ProductData productData;

    public Event(StateHolder3 payload, ProductData productData) {
        this.payload = payload;
        this.productData = productData;
    }

    /**
     * Payload is compared by reference while productData uses equals, so two events wrapping equal
     * but distinct payload objects are unequal.
     */
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else {
            if (object instanceof Event) {
                Event event = (Event) object;
                if (payload == event.payload) {
                    si3 priority = si3.DEFAULT;
                    if (priority.equals(priority) && productData.equals(event.productData)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    public final int hashCode() {
        // Each part is mixed in by multiplying the running value by 1000003 and XOR-ing its hash.
        // Equal events share the payload reference and equal productData, so they hash alike; the
        // priority term is the same for every event.
        int hash = ((1000003 * 1000003 ^ payload.hashCode()) * 1000003 ^ si3.DEFAULT.hashCode()) * 1000003;
        return productData.hashCode() ^ hash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("Event{code=");
        builder.append((Object) null);
        builder.append(", payload=");
        builder.append(payload);
        builder.append(", priority=");
        builder.append(si3.DEFAULT);
        builder.append(", productData=");
        builder.append(productData);
        builder.append("}");
        return builder.toString();
    }
}
