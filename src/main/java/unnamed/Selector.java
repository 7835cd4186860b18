/*
 * Contract in which accepts() tests an object and getValue() yields a value.
 */
package unnamed;

public interface Selector {
    boolean accepts(Object obj);

    Object getValue();
}
