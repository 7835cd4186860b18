/*
 * Lookup contract that returns instances, sets or Suppliers keyed either by a class or by a
 * ClassPair.
 */
package unnamed;

import java.util.Set;

public interface BindingRegistry {
    Set getAll(ClassPair request);
    Supplier getProvider(Class key);
    Supplier getBindingProvider(ClassPair binding);
    Object resolve(ClassPair binding);
    Object get(Class key);
}
