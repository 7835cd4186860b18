/*
 * Holds two strings; each getClass call throws NullPointerException on a null argument.
 */
package unnamed;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        first.getClass();
        this.first = first;
        second.getClass();
        this.second = second;
    }
}
