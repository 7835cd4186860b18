/*
 * A no-argument provider that returns an Object from provide().
 */
package unnamed;

public interface ValueProvider3 {
    Object provide();
}
