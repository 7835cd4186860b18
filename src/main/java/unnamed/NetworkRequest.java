/*
 * Request value holding url, method, headers and extras, compared field by field through
 * AnimationHelper.a, and hashed from the url, the method, the headers' data and the extras' a
 * field.
 */
package unnamed;

public final class NetworkRequest {

    public final String url;
    public final String method;
    public final NetworkHeaders headers;
    public final RequestExtras extras;

    public NetworkRequest(String url, String method, NetworkHeaders headers, RequestExtras extras) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.extras = extras;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NetworkRequest)) {
            return false;
        }
        NetworkRequest toaster = (NetworkRequest) obj;
        if (!AnimationHelper.a(this.url, toaster.url)) {
            return false;
        }
        if (!AnimationHelper.a(this.method, toaster.method)) {
            return false;
        }
        if (!AnimationHelper.a(this.headers, toaster.headers)) {
            return false;
        }
        if (!AnimationHelper.a(this.extras, toaster.extras)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // url, headers and extras are dereferenced directly, so hashing a request with any of them
        // null throws NullPointerException.
        int result = CoreHelpers.d(this.url.hashCode() * 31, 31, this.method);
        result = (this.headers.data.hashCode() + result) * 961;
        return this.extras.a.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The body slot is always printed as null; the class has no body field.
        return CoreHelpers.r("NetworkRequest(url=", this.url, ", method=", this.method, ", headers=") + this.headers + ", body=" + null + ", extras=" + this.extras + ")";
    }
}
