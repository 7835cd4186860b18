package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Disposable whose disposed state is the atomic boolean itself, so the flag and the disposal check
 * share one value.
 */
public final class DisposableFlag extends AtomicBoolean implements Disposable {

  private static final long serialVersionUID = 3562861878281475070L;

  public final Observer2 requestJob;

  public final Logger2 queue;

  public DisposableFlag(Observer2 requestJob, Logger2 queue) {
    this.requestJob = requestJob;
    this.queue = queue;
  }

  // Disposes only once and then detaches from the parent.
  @Override final public void c() {
    // The compare-and-set means concurrent or repeated calls remove this from the queue at most
    // once.
    if (compareAndSet(false, true)) {
      queue.remove(this);
    }
  }

  // Whether this has been disposed.
  @Override final public boolean e() {
    return get();
  }
}
