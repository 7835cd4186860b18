/*
 * Wraps a downstream StreamObserver and keeps only results that are intermediate or large enough
 * for the request's target size. When a final result is rejected or the stream fails, it passes
 * attempt+1 to the FallbackPolicy, and the downstream sees the failure or a null result only if
 * the policy declines.
 */
package unnamed;

public final class SafeObserver extends DelegatingObserver {

    public final BaseRequest request;
    public final int attempt;
    /**
     * The request's target size, captured once at construction for the size check.
     */
    public final ImageSize scheduler;

    public SafeObserver(FallbackPolicy policy, StreamObserver target, BaseRequest request, int attempt) {
        super(target);
        this.policy = policy;
        this.request = request;
        this.attempt = attempt;
        this.scheduler = request.imageRequest.targetSize;
    }

    @Override
    public final void onFailed(Throwable throwable) {
        int nextAttempt = this.attempt + 1;
        // If the policy declines the next attempt, the original throwable goes downstream
        // unchanged.
        if (!this.policy.tryNext(nextAttempt, this.delegate, this.request)) {
            this.delegate.fail(throwable);
        }
    }

    @Override
    public final void onNextValue(int index, Object result) {
        ImageInfo value = (ImageInfo) result;
        // Intermediate values pass regardless of size, but a final value must pass
        // RxPlugins.isLargeEnough against the target size.
        if (value != null && (StreamObserver.isIntermediate(index) || RxPlugins.isLargeEnough(value, this.scheduler))) {
            this.delegate.notifyResult(index, value);
        } else if (StreamObserver.isFinal(index)) {
            ImageInfo.closeQuietly(value);
            int nextAttempt = this.attempt + 1;
            if (this.policy.tryNext(nextAttempt, this.delegate, this.request) != true) {
                this.delegate.notifyResult(1, null);
            }
        }
    }

    public final FallbackPolicy policy;
}
