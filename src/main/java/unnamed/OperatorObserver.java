/*
 * After onSubscribe, downstream holds the upstream handle, and this object is passed on as the
 * disposable for the consumer in source. What payload holds depends on kind: a MultiTaskRunner for
 * 0, a Worker2 for 1, a ValueHolder for 2, and the buffer collection for 3 and above. For kind 0,
 * swapping downstream to the DISPOSED sentinel makes disposal and the terminal events act at most
 * once per instance. For the collecting kinds, payload is set to null before the buffer is handed
 * on, so it is not kept after a terminal event.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.TimeUnit;

/**
 * Observer whose behaviour depends on {@code kind}: 0 forwards events and runs an action on dispose,
 * 1 hands events to a worker, 2 turns an error into a value, 3 and above collect items into a
 * collection.
 */
public final class OperatorObserver implements Observer2, Disposable {
  public final Object source;
  /**
   * Fixed at construction; picks the branch in every method, and kinds above 3 share the default
   * branches.
   */
  public final int kind;
  /**
   * Not final, because the collecting kinds and kind 3 clear it on completion or error.
   */
  public Object payload;
  /**
   * Set only when validate accepts the new handle; kind 0 later replaces it with DISPOSED.
   */
  public Disposable downstream;

  public OperatorObserver(int kind, Object source, Object payload) {
    this.kind = kind;
    this.source = source;
    this.payload = payload;
  }

  @Override
  public void onSubscribe(Disposable disposable) {
    switch (kind){
      default:
        // Kinds above 3 cast source to Consumer2, while kinds 0 to 3 cast it to Observer2; passing
        // the wrong type fails with a ClassCastException.
        if (DisposableHelper.validate(downstream, disposable)) {
          downstream = disposable;
          ((Consumer2)source).onSubscribe(this);
        }
        return;
      case 3:
        if (DisposableHelper.validate(downstream, disposable)) {
          downstream = disposable;
          ((Observer2)source).onSubscribe(this);
        }
        return;
      case 2:
        if (DisposableHelper.validate(downstream, disposable)) {
          downstream = disposable;
          ((Observer2)source).onSubscribe(this);
        }
        return;
      case 1:
        if (DisposableHelper.validate(downstream, disposable)) {
          downstream = disposable;
          ((Observer2)source).onSubscribe(this);
        }
        return;
      // Kind 0 falls out of the switch into the shared code below, which does the same
      // validate-and-forward step.
      case 0:
    }
    Observer2 observer = (Observer2)source;
    if (DisposableHelper.validate(downstream, disposable)) {
      downstream = disposable;
      observer.onSubscribe(this);
    }
  }

  @Override
  public void dispose() {
    switch (kind){
      case 3:
        downstream.dispose();
        return;
      case 2:
        downstream.dispose();
        return;
      case 1:
        downstream.dispose();
        ((Worker2)payload).dispose();
        return;
      case 0:
        Disposable disposable = downstream;
        DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
        // A second dispose, or one after a terminal event, finds DISPOSED and does nothing, so the
        // action and the upstream dispose run at most once.
        if (disposable != disposableHelper) {
          this.downstream = disposableHelper;
          try {
            ((MultiTaskRunner) payload).run();
          } catch (Throwable throwable1) {
            // A fatal error is rethrown, while any other failure from the action goes to the
            // global handler, so the upstream dispose still runs.
            Exceptions.throwIfFatal(throwable1);
            RxPlugins.onError(throwable1);
          }
          disposable.dispose();
        }
        return;
    }
    downstream.dispose();
  }

  @Override
  public boolean isDisposed() {
    switch (kind){
      default:
        return downstream.isDisposed();
      case 3:
        return downstream.isDisposed();
      case 2:
        return downstream.isDisposed();
      case 1:
        // For kind 1, disposed means the worker is disposed, because events are delivered through
        // it.
        return ((Worker2)payload).isDisposed();
      case 0:
    }
    return downstream.isDisposed();
  }

  @Override
  public void onComplete() {
    // Kind 1 schedules completion with the same 200 ms delay it uses for items; kinds 3 and above
    // emit the buffer through onNext plus onComplete (kind 3) or through onSuccess.
    int i = kind;
    if (i != 0) {
      if (i != 1) {
        if (i != 2) {
          if (i != 3) {
            Collection collection = (Collection)payload;
            payload = null;
            ((Consumer2)source).onSuccess(collection);
          } else {
            Collection collection = (Collection)payload;
            payload = null;
            ((Observer2) source).onNext(collection);
            ((Observer2) source).onComplete();
          }
        } else {
          ((Observer2)source).onComplete();
        }
      } else {
        ((Worker2)payload).schedule(new TaggedTask(this, 23), 200L, TimeUnit.MILLISECONDS);
      }
    } else  {
      Disposable disposable = downstream;
      DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
      // Completion is forwarded only if neither dispose nor another terminal event came first.
      if (disposable != disposableHelper) {
        this.downstream = disposableHelper;
        ((Observer2)source).onComplete();
      }
    }
  }

  @Override
  public void onError(Throwable throwable) {
    switch (kind){
      case 3:
        payload = null;
        ((Observer2)source).onError(throwable);
        break;
      case 2:
        Observer2 observer = (Observer2)source;
        Object value;
        try {
          // Kind 2 replaces the error with the holder's value and then completes; if reading the
          // value throws, both throwables go downstream together.
          value = ((ValueHolder) payload).value;
        } catch (Throwable throwable1) {
          Exceptions.throwIfFatal(throwable1);
          observer.onError(new CompositeException(throwable, throwable1));
          break;
        }
        observer.onNext(value);
        observer.onComplete();
        break;
      // Errors are scheduled with zero delay, while items and completion wait 200 ms.
      case 1:
        ((Worker2)payload).schedule(new TaggedArgTask(14, this, throwable), 0L, TimeUnit.MILLISECONDS);
        break;
      default:
        payload = null;
        ((Consumer2)source).onError(throwable);
        break;
      case 0:
        Disposable disposable = downstream;
        DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
        if (disposable != disposableHelper)  {
          downstream = disposableHelper;
          ((Observer2) source).onError(throwable);
        } else {
          // An error that arrives after disposal or a terminal event cannot reach downstream, so
          // it goes to the global handler.
          RxPlugins.onError(throwable);
        }
        break;
    }
  }

  @Override
  public void onNext(Object value) {
    switch (kind){
      // Kinds 3 and above only buffer items; nothing reaches downstream until completion.
      default:
        ((Collection)payload).add(value);
        break;
      case 3:
        ((Collection)payload).add(value);
        break;
      case 2:
        ((Observer2)source).onNext(value);
        break;
      case 1:
        ((Worker2)payload).schedule(new TaggedArgTask(15, this, value), 200L, TimeUnit.MILLISECONDS);
        break;
      case 0:
        ((Observer2)source).onNext(value);
    }
  }
}
