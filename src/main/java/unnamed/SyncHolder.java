package unnamed;

/**
 * Holds a string key, a volatile cache slot that starts null, and a private lock object.
 */
public final class SyncHolder {
   public final String key;
   public volatile ContextHolder3 cache;
   public final Object lock;

   public SyncHolder(String key, Factory factory, AsyncFunction function, CoroutineScope scope) {
      this.key = key;
      this.lock = new Object();
   }
}
