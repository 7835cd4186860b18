/*
 * Sends one window update for a stream through the connection's writer. An IOException closes the
 * whole connection with PROTOCOL_ERROR for both codes. The constructor's interval argument is
 * stored as offset, and get returns UnitResult.INSTANCE in every case.
 */
package unnamed;

import java.io.IOException;

public final class DataWriteTask implements Supplier3 {
	public final FrameConnection connection;
	public final int streamId;
	public final long offset;

	public DataWriteTask(FrameConnection connection, int streamId, long interval) {
		this.connection = connection;
		this.streamId = streamId;
		this.offset = interval;
	}

	@Override
	public final Object get() {
		FrameConnection connection = this.connection;
		int streamId = this.streamId;
		long offset = this.offset;
		try {
			connection.writer.windowUpdate(offset, streamId);
		} catch (IOException e) {
			connection.close(StreamErrorCode.PROTOCOL_ERROR, StreamErrorCode.PROTOCOL_ERROR, e);
		}

		return UnitResult.INSTANCE;
	}
}
