/*
 * Coroutine that passes results back to the ResumeCallback it wraps, unwrapping each result first.
 */
package unnamed;

public class ObservableCallbackSubscriber extends Coroutine implements CallerFrame {

    public final ResumeCallback source;

    public ObservableCallbackSubscriber(ResumeCallback source, ExecutionContext context) {
        super(context, true);
        this.source = source;
    }

    public void onTerminated() {
    }

    @Override
    public final boolean isScoped() {
        return true;
    }

    @Override
    public final CallerFrame getParentSource() {
        ResumeCallback unsafe = source;
        // Exposes the wrapped callback as the parent frame only when it is itself a CallerFrame.
        return unsafe instanceof CallerFrame ? (CallerFrame) unsafe : null;
    }

    @Override
    public void onNextValue(Object input) {
        // Goes through the intercepted form of source and DispatchUtil, whereas forwardValue
        // resumes source directly.
        DispatchUtil.dispatchResult(AppHelpers.interceptedContinuation(source), AndroidUtils.unwrapResult(input));
    }

    @Override
    public void forwardValue(Object input) {
        source.resumeWith(AndroidUtils.unwrapResult(input));
    }
}
