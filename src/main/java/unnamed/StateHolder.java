/*
 * Gives access to an object's store through getStore.
 */
package unnamed;

public interface StateHolder {
    zx4 getStore();
}
