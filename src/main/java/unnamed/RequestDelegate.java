/*
 * Declares cancel, start and dispose calls, plus createCall, which builds a call from a
 * continuation.
 */
package unnamed;

public interface RequestDelegate {
    void cancel();

    void start();

    void dispose();

    Object createCall(ResultContinuation2 continuation);
}
