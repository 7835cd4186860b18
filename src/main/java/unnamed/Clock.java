/*
 * Abstraction for reading the current time as a Timestamp2, so callers can be given any time
 * source.
 */
package unnamed;

public interface Clock {
   Timestamp2 now();
}
