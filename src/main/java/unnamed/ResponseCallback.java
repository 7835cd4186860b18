/*
 * Callback pair for an HttpCall: onFailure with an IOException, or onResponse, which may throw.
 */
package unnamed;

import java.io.IOException;

public interface ResponseCallback {
	public void onFailure(HttpCall call, IOException e);

	public void onResponse(HttpCall call, HttpResponse response)
			throws IOException;
}
