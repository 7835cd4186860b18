/*
 * Immutable value pairing a fetch source, an optional MIME type and a data origin, with equality,
 * hashing and printing over all three fields.
 */
package unnamed;

public final class SourceFetchResult implements ResultMarker {
    public final DataOrigin dataSource;
    public final String mimeType;
    public final FetchSource source;

    public SourceFetchResult(FetchSource fetchSource, String str, DataOrigin dataSource) {
        this.source = fetchSource;
        this.mimeType = str;
        this.dataSource = dataSource;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SourceFetchResult) {
                SourceFetchResult sourceFetchResult = (SourceFetchResult) obj;
                // The source and MIME type are compared by value; the MIME type may be null. The
                // data origin is compared by identity.
                if (ViewUtils.areEqual(this.source, sourceFetchResult.source) && ViewUtils.areEqual(this.mimeType, sourceFetchResult.mimeType) && this.dataSource == sourceFetchResult.dataSource) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines as (source × 31 + mime) × 31 + origin, with a null MIME type counting as 0. The
        // source and origin must not be null.
        int iHashCode = this.source.hashCode() * 31;
        String str = this.mimeType;
        return this.dataSource.hashCode() + ((iHashCode + (str == null ? 0 : str.hashCode())) * 31);
    }

    public final String toString() {
        return "SourceFetchResult(source=" + this.source + ", mimeType=" + this.mimeType + ", dataSource=" + this.dataSource + ')';
    }
}
