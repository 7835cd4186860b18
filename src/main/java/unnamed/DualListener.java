/*
 * Joins Countable and CancelHandle into one type that declares nothing of its own.
 */
package unnamed;

public interface DualListener extends Countable, CancelHandle {}
