package unnamed;

/**
 * Immutable holder for two strings; either field may be null, as the constructor does not check
 * them.
 */
public final class StringPair2 {
    public final String first;
    public final String second;

    public StringPair2(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
