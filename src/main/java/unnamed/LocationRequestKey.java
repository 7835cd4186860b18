/*
 * Identity-based key around a request handler: two keys are equal only when they wrap the very
 * same handler object, and both the hash and the description use its identity hash.
 */
package unnamed;

public final class LocationRequestKey {

    public final MessengerRequestHandler request;

    public LocationRequestKey(MessengerRequestHandler request) {
        this.request = request;
    }

    public final String describe() {
        int id = System.identityHashCode(this.request);
        int prefixLength = "GetCurrentLocation".length();
        int idLength = String.valueOf(id).length();
        // Capacity covers the prefix, the @ and the digits: id 12345 gives 18 + 1 + 5 = 24
        // characters, "GetCurrentLocation@12345".
        return new StringBuilder(prefixLength + 1 + idLength).append("GetCurrentLocation@").append(id).toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LocationRequestKey)) return false;
        LocationRequestKey other = (LocationRequestKey) obj;
        return this.request == other.request;
    }

    @Override
    public final int hashCode() {
        return 31 * System.identityHashCode(this.request) + 1237763640;
    }
}
