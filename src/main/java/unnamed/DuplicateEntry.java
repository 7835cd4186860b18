/*
 * Holds one key and two clashing values, and builds the error that reports the duplicate key.
 */
package unnamed;

public final class DuplicateEntry {
    public final Object key;
    public final Object firstValue;
    public final Object secondValue;

    public DuplicateEntry(final Object key, final Object firstValue, final Object secondValue) {
        this.key = key;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    /**
     * The exception is returned, not thrown, so the caller must throw it. For example, key a with
     * values 1 and 2 gives "Multiple entries with same key: a=1 and a=2".
     */
    public final IllegalArgumentException duplicateKeyError() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Multiple entries with same key: ");
        sb.append(this.key);
        sb.append("=");
        sb.append(this.firstValue);
        sb.append(" and ");
        sb.append(this.key);
        sb.append("=");
        sb.append(this.secondValue);
        return new IllegalArgumentException(sb.toString());
    }
}
