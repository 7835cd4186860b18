/*
 * NULL_VALUE counts as 0, while count() on UNRECOGNIZED throws instead of returning -1.
 */
package unnamed;

public enum ValueKind2 implements CountProvider {
    NULL_VALUE(0),
    UNRECOGNIZED(-1);
    
    public final int number;

    private ValueKind2(int i) {
        this.number = i;
    }

    @Override
    public final int count() {
        if (this != UNRECOGNIZED) {
            return this.number;
        }
        Checks.throwUnknownEnumValue();
        throw null;
    }
}
