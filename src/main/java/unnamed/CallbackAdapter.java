/*
 * Adapts a DispatchedContext to ResultCallback by forwarding each onResult call with its arguments
 * unchanged.
 */
package unnamed;

public final class CallbackAdapter implements ResultCallback {
    public final DispatchedContext delegate;

    public CallbackAdapter(DispatchedContext delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onResult(Segment downX, int downY) {
        this.delegate.onResult(downX, downY);
    }

}
