/*
 * ValueSource that also gives positional access through get(int).
 */
package unnamed;

public interface IndexedValueSource extends ValueSource {
    Object get(int i);
}
