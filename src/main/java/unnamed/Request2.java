/*
 * A request that can be duplicated, cancelled and asked for its state, timer, target and whether
 * it is active.
 */
package unnamed;

public interface Request2 {
    Request2 duplicate();

    void cancel();

    RequestState getState();

    RequestTimer getTimer();

    RequestState getTarget();

    boolean isActive();
}
