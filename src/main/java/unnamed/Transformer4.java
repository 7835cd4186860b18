/*
 * Single-method interface that turns an n54 into a result of any type.
 */
package unnamed;

public interface Transformer4 {
    Object transform(n54 componentContainer);
}
