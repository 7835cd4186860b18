/*
 * Immutable pair of two strings, both set once by the constructor.
 */
package unnamed;

public final class MetadataEntry {
    public final String first;
    public final String second;

    public MetadataEntry(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
