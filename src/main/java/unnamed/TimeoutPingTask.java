/*
 * Timeout hook for a stream connection. When the timeout fires, it closes the stream with
 * ErrorCode.CANCEL. Then, under the stream state's lock, it schedules a ping on the state's
 * executor only if every earlier ping was acknowledged, recording the new send count and a
 * deadline one second ahead. throwIfTimedOut turns a true exit() into an undeclared
 * SocketTimeoutException.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;

public final class TimeoutPingTask extends AsyncTimeoutNode {

    public final StreamHolder connection;

    public TimeoutPingTask(StreamHolder connection) {
        this.connection = connection;
    }

    @Override
    public final void onTimeout() {
        // Cancel the timed-out stream.
        connection.closeWithError(ErrorCode.CANCEL);

        // Schedule a ping unless an earlier one is still unanswered.
        StreamState streamState = connection.streamState;
        synchronized (streamState) {
            long ackedPings = streamState.ackedPings;
            long sentPings = streamState.sentPings;
            // Example: sent 3 and acked 2 means a ping is still outstanding, so this returns
            // without scheduling; sent 3 and acked 3 raises sent to 4.
            if (ackedPings >= sentPings) {
                streamState.sentPings++;
                streamState.pingDeadlineNanos = System.nanoTime() + 1_000_000_000L;
            } else {
                return;
            }
        }
        TaskScheduler.schedule(
                streamState.executor,
                ArrayUtils.appendAll(new StringBuilder(), streamState.name, " ping"),
                new DispatchTask(streamState, 8));
    }

    @Override
    public final IOException newTimeoutException(IOException cause) {
        return new SocketTimeoutException("timeout");
    }

    /**
     * The unchecked throw lets callers propagate the IOException without a throws clause; exit()
     * returning false means no timeout occurred.
     */
    public final void throwIfTimedOut() {
        if (exit()) {
            throw sneakyThrow(newTimeoutException(null));
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
