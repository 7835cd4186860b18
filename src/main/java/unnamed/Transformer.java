/*
 * Contract that maps one Disposable2 to another through transform.
 */
package unnamed;

public interface Transformer {
    Disposable2 transform(Disposable2 d2);
}
