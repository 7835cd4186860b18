/*
 * Function taking one object and returning its transformed result.
 */
package unnamed;

public interface Transformer3 extends BaseFunction {
    Object transform(Object from);
}
