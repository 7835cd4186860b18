/*
 * Keyed source and transformer that can also read a value from a receiver.
 */
package unnamed;

public interface KeyedValueSource extends KeyedSource, Transformer3 {
    Object get(Object receiver);
}
