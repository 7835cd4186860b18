/*
 * Holds the image request for a URI-backed image. setUri replaces currentRequest, and a null URI
 * clears it. The constructor starts with no request, inactive and without extra data, and keeps
 * the given ValueStore and ImageComponents.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public final class UriImageState extends RequestStateBase {
    public final ValueStore context;
    public final ImageComponents request;

    public UriImageState(Context context2, ValueStore context3, ImageComponents request2) {
        this.currentRequest = null;
        this.active = false;
        this.extra = null;
        this.request = request2;
        this.context = context3;
    }

    public final void setUri(Uri uri) {
        if (uri == null) {
            this.currentRequest = null;
            return;
        }
        UriRequestBuilder request2 = UriRequestBuilder.forUri(uri);
        // Every request built here uses ImageConfig.STANDARD.
        request2.config = ImageConfig.STANDARD;
        this.currentRequest = request2.build();
    }
}
