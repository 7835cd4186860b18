/*
 * Hands each completed result to an executor as a Task built from the completion source, the
 * wrapped callback and the result.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class CallbackExecutor implements ResultCallback {
    public final CompletionSource completer;
    public final Executor executor;
    public final ResultCallback callback;

    public CallbackExecutor(CompletionSource completionSource, ResultCallback resultCallback, Executor executor) {
        this.completer = completionSource;
        this.callback = resultCallback;
        this.executor = executor;
    }

    @Override // unnamed.ResultCallback
    public final void onComplete(Result result) {
        CompletionSource completionSource = this.completer;
        ResultCallback callback = this.callback;
        Executor executor = this.executor;
        try {
            executor.execute(new Task(completionSource, callback, result, 3, false));
        } catch (Exception e) {
            // A rejected or failing execute call fails the completion source with that exception,
            // so the result is not lost.
            completionSource.fail(new Failure(e));
        }
    }
}
