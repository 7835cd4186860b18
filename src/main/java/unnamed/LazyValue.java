/*
 * Declares get(), returning the held value, alongside the c82 and ue1 contracts.
 */
package unnamed;

public interface LazyValue extends c82, ue1 {
    Object get();
}
