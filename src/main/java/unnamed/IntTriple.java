/*
 * Mutable holder for three int values, with no checks or behavior.
 */
package unnamed;

public final class IntTriple {
    public int first;
    public int second;
    public int third;
}
