/*
 * Immutable wrapper around an optional NetworkResponse, with equality and hashing delegated to
 * that response; EMPTY holds null.
 */
package unnamed;

public final class WriteResult {

    public static final WriteResult EMPTY = new WriteResult();

    public final NetworkResponse response;

    public WriteResult() {
        this.response = null;
    }

    public WriteResult(NetworkResponse response) {
        this.response = response;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WriteResult)) {
            return false;
        }
        NetworkResponse otherResponse = ((WriteResult) other).response;
        // Responses are compared through AnimationHelper.equalsNullSafe, so two null responses are
        // handled without a NullPointerException here.
        return AnimationHelper.equalsNullSafe(this.response, otherResponse);
    }

    @Override
    public int hashCode() {
        NetworkResponse resp = this.response;
        if (resp != null) {
            return resp.hashCode();
        }
        // A null response hashes to 0, as EMPTY does.
        return 0;
    }

    @Override
    public String toString() {
        return "WriteResult(response=" + this.response + ")";
    }
}
