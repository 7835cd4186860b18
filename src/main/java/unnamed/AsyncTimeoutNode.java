/*
 * Tracks whether a node's timeout is armed, using a state number guarded by one lock that all
 * nodes share. enter arms the node only when a timeout or deadline is set: it moves state 0 to 1
 * and hands the node to TimeoutScheduler. exit resets state to 0 and reports whether the timeout
 * had fired, which state 2 marks.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class AsyncTimeoutNode extends TimeoutBase {
  public final static long TIMEOUT_MILLIS;
  public final static long TIMEOUT_NANOS;
  public final static ReentrantLock lock;
  public final static Condition condition;
  public static AsyncTimeoutNode head;

  public final static AlertDialogBuilder2 pool;
  /**
   * 0 means idle and 1 means armed; exit treats 2 as timed out.
   */
  public int state;
  public long timeoutAt;
  public int index = -1;

  /**
   * Returns true only when the previous state was 2. From state 1 the node is taken out of pool
   * and the method returns false; from state 0 or any other value it also returns false. In every
   * path the state ends at 0 and the lock is released.
   */
  public final boolean exit() {
    boolean result;
    boolean timedOut;
    ReentrantLock lock = AsyncTimeoutNode.lock;
    lock.lock();

    label52: {
      label51: {
        label50: {
          try {
            int previousState = this.state;
            this.state = 0;
            if (previousState != 0) {
              if (previousState == 1) {
                break label50;
              }

              if (previousState == 2) {
                break label51;
              }
            }
          } catch (Throwable e) {
            lock.unlock();
            throw e;
          }

          timedOut = false;
          break label52;
        }

        try {
          pool.remove(this);
        } catch (Throwable e) {
          lock.unlock();
          throw e;
        }

        result = false;
        lock.unlock();
        return result;
      }

      timedOut = true;
    }

    lock.unlock();
    return timedOut;
  }

  public void onTimeout() {
  }

  public final void enter() {
    long timeoutNanos = this.timeoutNanos;
    boolean hasDeadline = this.hasDeadline;
    // With no timeout and no deadline the node is never armed, so state stays 0 and a later exit
    // returns false.
    if (timeoutNanos != 0L || hasDeadline) {
      ReentrantLock lock = AsyncTimeoutNode.lock;
      lock.lock();

      try {
        // A second enter without an exit in between throws.
        if (this.state != 0) {
          throw new IllegalStateException("Unbalanced enter/exit");
        }

        this.state = 1;
        TimeoutScheduler.schedule(this);
      } finally {
        lock.unlock();
      }

    }
  }

  public IOException newTimeoutException(IOException cause) {
    throw null;
  }

  static {
    AlertDialogBuilder2 queue = new AlertDialogBuilder2(12, '\0');
    queue.items = new AsyncTimeoutNode[8];
    pool = queue;
    ReentrantLock newLock = new ReentrantLock();
    lock = newLock;
    Condition newCondition = newLock.newCondition();
    newCondition.getClass();
    condition = newCondition;
    TIMEOUT_MILLIS = 60000;
    // 60000 ms converts to 60,000,000,000 ns.
    TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(TIMEOUT_MILLIS);
  }
}
