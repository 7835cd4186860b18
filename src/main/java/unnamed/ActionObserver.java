/*
 * Runs a side-effect consumer on each item and an action before completion, then forwards items,
 * errors and completion to the downstream observer. The done flag drops items and completions
 * after the first terminal signal. A failure in the consumer or the completion action becomes an
 * error downstream. dispose and isDisposed read upstream, so onSubscribe must have run first.
 */
package unnamed;

public final class ActionObserver implements Observer2, Disposable {

	public final ActionListener onCompleteAction;

	public boolean done;

	public final Observer2 downstream;
	public Disposable upstream;
	public final Listener consumer;

	public ActionObserver(Observer2 observer, Listener consumer, ActionListener onCompleteAction) {
		this.downstream = observer;
		this.consumer = consumer;
		this.onCompleteAction = onCompleteAction;
	}

	@Override
	public final void onSubscribe(Disposable disposable) {
		// Only when validate accepts the disposable is it stored, and this observer is handed
		// downstream as the Disposable in its place.
		if (DisposableHelper.validate(this.upstream, disposable)) {
			this.upstream = disposable;
			this.downstream.onSubscribe(this);
		}
	}

	@Override
	public final void dispose() {
		this.upstream.dispose();
	}

	@Override
	public final boolean isDisposed() {
		return this.upstream.isDisposed();
	}

	@Override
	public final void onComplete() {
		if (this.done) {
			return;
		}
		try {
			this.onCompleteAction.run();
		} catch (Throwable th) {
			RxPlugins.throwIfFatal(th);
			// done is still false here, so onError sends the action's failure downstream instead
			// of completing.
			onError(th);
			return;
		}
		this.done = true;
		this.downstream.onComplete();
	}

	@Override
	public final void onError(Throwable th) {
		if (this.done) {
			Exceptions.reportError(th);
			return;
		}
		this.done = true;
		this.downstream.onError(th);
	}

	@Override
	public final void onNext(Object obj) {
		if (this.done) {
			return;
		}
		try {
			this.consumer.accept(obj);
		} catch (Throwable th) {
			RxPlugins.throwIfFatal(th);
			// Upstream is cancelled before the error goes downstream, so no further items follow
			// the failure.
			this.upstream.dispose();
			onError(th);
			return;
		}
		this.downstream.onNext(obj);
	}
}
