/*
 * Queues marker removals, animations and marker tasks from any thread, then drains them on the
 * main looper in batches of ten, in priority order. Producers add to one of five lists under the
 * shared lock and post message 0. handleMessage runs runNext while it holds that lock and reposts
 * itself every 10 ms while work remains. queueIdle also reposts whenever the main queue goes idle.
 * When every list is empty, it removes the idle hook and signals drained, which releases threads
 * blocked in awaitDrained.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.util.LinkedList;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class AnimationQueueHandler extends Handler implements MessageQueue.IdleHandler {
  public final PostPresenter owner;
  public final ReentrantLock lock;
  public final Condition drained;
  public final LinkedList normalTasks;
  public final LinkedList urgentTasks;
  public final LinkedList normalMarkers;
  public final LinkedList urgentMarkers;
  public final LinkedList animations;
  /**
   * Tracks whether this handler is currently added as an idle handler, so it is added at most once
   * per drain cycle.
   */
  public boolean idleRegistered;

  public final void postTask(boolean high, MarkerTask task) {
    ReentrantLock lock = this.lock;
    lock.lock();
    // The message is sent before the add, but handleMessage must take the same lock, so the batch
    // cannot run until the task is in its list.
    this.sendEmptyMessage(0);
    if (high) {
      this.urgentTasks.add(task);
    } else {
      this.normalTasks.add(task);
    }
    lock.unlock();
  }

  /**
   * The lock is reentrant, so this can be called from handleMessage and awaitDrained while they
   * already hold it.
   */
  public final boolean hasPending() {
    boolean pending = false;
    ReentrantLock lock = this.lock;
    lock.lock();

    try {
      if (!this.normalTasks.isEmpty() || !this.urgentTasks.isEmpty() || !this.urgentMarkers.isEmpty() || !this.normalMarkers.isEmpty() || !this.animations.isEmpty()) {
        pending = true;
      }
    } finally {
      lock.unlock();
    }

    return pending;
  }

  /**
   * Performs at most one item per call, taking the first non-empty list in this order: urgent
   * marker removals, animations, urgent tasks, normal tasks, normal marker removals. With all
   * lists empty it does nothing. It reads the lists without locking, so it relies on the caller
   * holding the lock.
   */
  public final void runNext() {
    if (!this.urgentMarkers.isEmpty()) {
      Marker2 marker = (Marker2)this.urgentMarkers.poll();
      // A removed marker is dropped from both owner caches and, if the marker manager maps it to a
      // collection, from that collection too.
      this.owner.markerCache.remove(marker);
      this.owner.clusterCache.remove(marker);
      MarkerCollection collection = (MarkerCollection)this.owner.clusterManagerRef.markerManager.collectionsByMarker.get(marker);
      if (collection != null) {
        collection.remove(marker);
      }
    } else if (!this.animations.isEmpty()) {
      MarkerAnimation animation = (MarkerAnimation)this.animations.poll();
      animation.getClass();
      // Each animation gets its own 0-to-1 animator, and the queued object receives both the
      // per-frame updates and the start and end events.
      ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
      animator.setInterpolator(PostPresenter.INTERPOLATOR);
      animator.addUpdateListener(animation);
      animator.addListener(animation);
      animator.start();
    } else if (!this.urgentTasks.isEmpty()) {
      MarkerTask.perform((MarkerTask)this.urgentTasks.poll(), this);
    } else if (!this.normalTasks.isEmpty()) {
      MarkerTask.perform((MarkerTask)this.normalTasks.poll(), this);
    } else if (!this.normalMarkers.isEmpty()) {
      Marker2 marker = (Marker2)this.normalMarkers.poll();
      this.owner.markerCache.remove(marker);
      this.owner.clusterCache.remove(marker);
      MarkerCollection collection = (MarkerCollection)this.owner.clusterManagerRef.markerManager.collectionsByMarker.get(marker);
      if (collection != null) {
        collection.remove(marker);
      }
    }

  }

  public final void postMarker(boolean high, Marker2 marker) {
    ReentrantLock lock = this.lock;
    lock.lock();
    this.sendEmptyMessage(0);
    if (high) {
      this.urgentMarkers.add(marker);
    } else {
      this.normalMarkers.add(marker);
    }
    lock.unlock();
  }

  /**
   * Blocks the caller until every list is empty; because the signal comes from handleMessage on
   * the main looper, this must be called from another thread. Each pass reposts message 0 and
   * checks again under the lock before awaiting, so a drain that finishes between the two checks
   * is not missed. An interrupt is rethrown as RuntimeException.
   */
  public final void awaitDrained() {
    while (this.hasPending()) {
      this.sendEmptyMessage(0);
      ReentrantLock lock = this.lock;
      lock.lock();

      try {
        if (this.hasPending()) {
          this.drained.await();
        }
      } catch (InterruptedException e) {
        throw new RuntimeException(e);
      } finally {
        lock.unlock();
      }
    }
  }

  @Override
  public final void handleMessage(Message msg) {
    if (!this.idleRegistered) {
      Looper.myQueue().addIdleHandler(this);
      this.idleRegistered = true;
    }

    // Coalesces duplicate posts so that only one batch is pending at a time.
    this.removeMessages(0);
    ReentrantLock lock = this.lock;
    lock.lock();

    try {
      // Ten runNext calls per message, so 25 queued items take three messages, 10 ms apart.
      byte num = 10;

      for(int i = 0; i < num; ++i) {
        this.runNext();
      }

      if (this.hasPending()) {
        this.sendEmptyMessageDelayed(0, 10L);
      } else {
        this.idleRegistered = false;
        Looper.myQueue().removeIdleHandler(this);
        // Wakes every awaitDrained caller once all lists are empty.
        this.drained.signalAll();
      }
    } finally {
      lock.unlock();
    }

  }

  @Override
  public final boolean queueIdle() {
    // Returning true keeps the idle hook registered until handleMessage removes it after draining.
    this.sendEmptyMessage(0);
    return true;
  }

  public AnimationQueueHandler(PostPresenter owner) {
    super(Looper.getMainLooper());
    this.lock = new ReentrantLock();
    this.drained = this.lock.newCondition();
    this.normalTasks = new LinkedList();
    this.urgentTasks = new LinkedList();
    this.normalMarkers = new LinkedList();
    this.urgentMarkers = new LinkedList();
    this.animations = new LinkedList();
    this.owner = owner;
  }
}
