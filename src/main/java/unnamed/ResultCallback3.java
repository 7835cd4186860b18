/*
 * Single-method callback taking a work spec together with a work processor.
 */
package unnamed;

public interface ResultCallback3 {
    void onResult(WorkSpec workSpec, WorkProcessor processor);
}
