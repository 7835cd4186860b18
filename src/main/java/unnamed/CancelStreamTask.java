/*
 * Cancels or forgets one stream on a shared connection when run. Depending on state, it either
 * sends a CANCEL reset for the stream and then drops it from the connection's stream map, or only
 * drops it. The map is changed only while holding the connection's monitor, and every path returns
 * the unit value.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class CancelStreamTask implements Supplier3 {
    public final int state;

    public final StreamConnection connection;

    public final int streamId;

    /**
     * Fixes state at 2, so run takes the default branch, which resets and then removes the stream.
     */
    public CancelStreamTask(
            StreamConnection streamConnection, int streamId, List headers, boolean inFinished) {
        this.state = 2;
        this.connection = streamConnection;
        this.streamId = streamId;
    }

    private final Object cancelStream() {
        StreamConnection streamConnection = this.connection;
        int streamId = this.streamId;
        // Throws NullPointerException if the connection has no client, before any frame is
        // written.
        streamConnection.client.getClass();
        try {
            // If the reset write throws IOException, the removal below is skipped and the stream
            // stays in the map.
            streamConnection.writer.resetStream(streamId, StreamErrorCode.CANCEL);
            synchronized (streamConnection) {
                streamConnection.streams.remove(streamId);
            }
            return UnitValue.INSTANCE;
        } catch (IOException unused) {
            return UnitValue.INSTANCE;
        }
    }

    /**
     * Drops the stream without sending anything to the peer.
     */
    private final Object removeStream() {
        StreamConnection streamConnection = this.connection;
        int streamId = this.streamId;
        streamConnection.client.getClass();
        synchronized (streamConnection) {
            streamConnection.streams.remove(streamId);
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object run() {
        switch (this.state) {
            case 0:
                return cancelStream();
            case 1:
                return removeStream();
            default:
                StreamConnection streamConnection = this.connection;
                int streamId = this.streamId;
                streamConnection.client.getClass();
                try {
                    streamConnection.writer.resetStream(streamId, StreamErrorCode.CANCEL);
                    synchronized (streamConnection) {
                        streamConnection.streams.remove(streamId);
                    }
                    return UnitValue.INSTANCE;
                } catch (IOException unused) {
                    return UnitValue.INSTANCE;
                }
        }
    }

    /**
     * The state passed here chooses the branch in run: 0 resets and removes, 1 only removes, and
     * any other value behaves like 0.
     */
    public CancelStreamTask(
            StreamConnection streamConnection, int streamId, Object extra, int state) {
        this.state = state;
        this.connection = streamConnection;
        this.streamId = streamId;
    }
}
