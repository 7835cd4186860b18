/*
 * Exposes seven shared PublishSubject instances as static fields. Each one emits only to observers
 * that subscribed before an item is sent and replays nothing.
 */
package unnamed;

import io.reactivex.subjects.PublishSubject;

public abstract class PriorityKeys {
   public static final PublishSubject keyA = PublishSubject.create();
   public static final PublishSubject keyB = PublishSubject.create();
   public static final PublishSubject keyC = PublishSubject.create();
   public static final PublishSubject keyD = PublishSubject.create();
   public static final PublishSubject keyE = PublishSubject.create();
   public static final PublishSubject keyF = PublishSubject.create();
   public static final PublishSubject keyG = PublishSubject.create();
}
