/*
 * Enum of content kinds, each holding an int; count() returns that int but throws for
 * UNRECOGNIZED, which holds -1.
 */
package unnamed;

public enum ContentType implements CountProvider {
    GENERAL(0),
    IMAGE(1),
    UNRECOGNIZED(-1);
    
    public final int value;

    ContentType(int i) {
        this.value = i;
    }

    @Override
    public final int count() {
        if (this == UNRECOGNIZED) {
            Checks.throwUnknownEnumValue();
            throw null;
        }
        return this.value;
    }
}
