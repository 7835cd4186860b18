package unnamed;

/**
 * Carries one result, possibly null, through a stream that does not take nulls.
 */
public final class ResponseWrapper {
    public Object value;

    public ResponseWrapper() {
    }

    public ResponseWrapper(Object value) {
        this.value = value;
    }
}
