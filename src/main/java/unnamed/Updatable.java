/*
 * Declares a single no-argument update callback for objects that can refresh themselves.
 */
package unnamed;

public interface Updatable {
    void update();
}
