/*
 * A response body that reads entry 1 of a RawResponse's sources through a BufferedInput built on a
 * WrappedSource, which also holds this body. The media type and length arrive as raw text and are
 * parsed only when asked for.
 */
package unnamed;

public final class TimedResponse extends HttpBody {
	public final RawResponse response;
	public final String mediaType;
	public final String timestamp;
	public final BufferedInput source;

	public TimedResponse(RawResponse raw, String mediaType, String contentLength) {
		response = raw;
		this.mediaType = mediaType;
		this.timestamp = contentLength;
		WrappedSource wrapped = new WrappedSource(((InputSource) raw.sources.get(1)), this);
		source = new BufferedInput(wrapped);
	}

	@Override
	public final CloseableDelegate source() {
		return source;
	}

	@Override
	public final long contentLength() {
		// Null or unparsable text gives -1, so "12a" yields -1 while "512" yields 512.
		String lengthText = this.timestamp;
		long length = -1L;
		if (lengthText != null) {
			try {
				length = Long.parseLong(lengthText);
			} catch (NumberFormatException e) {
				// a malformed value leaves the length unknown
			}
		}

		return length;
	}

	@Override
	public final MimeType contentType() {
		String type = this.mediaType;
		MimeType parsed = null;
		// Null, or text that parse rejects with IllegalArgumentException, yields a null type.
		if (type != null) {
			try {
				parsed = EntryPointLookup.parse(type);
			} catch (IllegalArgumentException e) {
				// a malformed value leaves the type unknown
			}
		}

		return parsed;
	}
}
