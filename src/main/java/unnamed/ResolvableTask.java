/*
 * Extends Job with one method, transform, which maps a Continuation to an Object.
 */
package unnamed;

public interface ResolvableTask extends Job {
  Object transform(Continuation cont);
}
