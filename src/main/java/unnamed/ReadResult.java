/*
 * Holds one of a request or a raw response: each constructor sets one value and leaves the other
 * null. Equality and hashing cover both values.
 */
package unnamed;

public final class ReadResult {
    public final RequestInfo request;
    public final RawResponse response;

    public ReadResult(RequestInfo requestInfo) {
        this.request = requestInfo;
        this.response = null;
    }

    public ReadResult(RawResponse rawResponse) {
        this.request = null;
        this.response = rawResponse;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ReadResult) {
                ReadResult result = (ReadResult) obj;
                // Both values are compared null-aware, so a request-only result and a
                // response-only result are equal only when both wrapped values are null.
                if (Intrinsics.areEqual(this.request, result.request) && Intrinsics.areEqual(this.response, result.response)) {
                    return true;
                }
            }
        } else {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        RequestInfo requestInfo = this.request;
        int i = 0;
        // Hash is 31 times the request hash plus the response hash, with null counting as 0; a
        // response-only result hashes to the response's own hash.
        int hashCode = (requestInfo != null ? requestInfo.hashCode() : 0) * 31;
        RawResponse rawResponse = this.response;
        if (rawResponse != null) {
            i = rawResponse.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "ReadResult(request=" + this.request + ", response=" + this.response + ")";
    }
}
