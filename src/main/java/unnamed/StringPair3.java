/*
 * Mutable holder with two public string fields, first and second.
 */
package unnamed;

public final class StringPair3
{
    public String first;
    public String second;
}
