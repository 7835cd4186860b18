/*
 * Holds one string as a ValueBase subtype, fixed at construction.
 */
package unnamed;

public final class StringValue extends ValueBase {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }

}
