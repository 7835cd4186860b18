/*
 * Value type for an HTTP response: status code, request and response times in milliseconds,
 * headers, an optional body and an extra delegate object. It offers field-by-field equality and
 * hashing, plus a copy helper that swaps the headers.
 */
package unnamed;

public final class NetworkResponse {

	public final int code;
	public final long requestMillis, responseMillis;
	public final HttpHeaders headers;
	public final SourceResponseBody body;
	public final Object delegate;

	public NetworkResponse(
			int code,
			long requestMillis,
			long responseMillis,
			HttpHeaders headers,
			SourceResponseBody body,
			Object delegate) {
		this.code = code;
		this.requestMillis = requestMillis;
		this.responseMillis = responseMillis;
		this.headers = headers;
		this.body = body;
		this.delegate = delegate;
	}

	public static NetworkResponse withHeaders(
			NetworkResponse response,
			HttpHeaders headers,
			int pos) {
		int code = response.code;
		long reqMillis = response.requestMillis;
		long respMillis = response.responseMillis;

		SourceResponseBody body;
		// Bit 16 of pos decides whether the body is kept. For example, pos 16 copies it and pos 0
		// leaves it null; the other fields are always copied.
		if ((pos & 16) != 0)
			body = response.body;
		else
			body = null;

		Object delegate = response.delegate;

		return new NetworkResponse(code, reqMillis, respMillis, headers, body, delegate);
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other)
			return true;

		if (!(other instanceof NetworkResponse))
			return false;

		NetworkResponse response = (NetworkResponse) other;
		if (code != response.code)
			return false;

		if (requestMillis != response.requestMillis)
			return false;

		if (responseMillis != response.responseMillis)
			return false;

		// Headers, body and delegate may be null, so they are compared null-safely.
		if (!NullSafeEquals.equalsNullSafe(headers, response.headers))
			return false;

		if (!NullSafeEquals.equalsNullSafe(body, response.body))
			return false;

		return NullSafeEquals.equalsNullSafe(
				delegate,
				response.delegate);
	}

	@Override
	public final int hashCode() {
		int result = code;
		// Folds each long into an int by XORing its high and low halves.
		result = result * 31 + (int) (requestMillis ^ requestMillis >>> 32);
		result = result * 31 + (int) (responseMillis ^ responseMillis >>> 32);
		// Headers are hashed through their data without a null check, so they must be non-null
		// here; the body is hashed by its source.
		result = result * 31 + headers.data.hashCode();
		result = result * 31 + (body == null ? 0 : body.source.hashCode());
		result = result * 31 + (delegate == null ? 0 : delegate.hashCode());
		return result;
	}

	public final String toString() {
		return "NetworkResponse(" +
				"code=" + code + ", " +
				"requestMillis=" + requestMillis + ", " +
				"responseMillis=" + responseMillis + ", " +
				"headers=" + headers + ", " +
				"body=" + body + ", " +
				"delegate=" + delegate + ')';
	}
}
