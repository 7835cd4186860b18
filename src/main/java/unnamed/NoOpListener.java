/*
 * Implements BaseListener while declaring no fields or methods of its own.
 */
package unnamed;

public final class NoOpListener implements BaseListener {
}
