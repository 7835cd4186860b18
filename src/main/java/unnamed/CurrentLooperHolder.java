/*
 * Gives each thread one ThreadScope, created for the calling thread on its first request and then
 * reused from the ThreadLocal.
 */
package unnamed;

public abstract class CurrentLooperHolder {
  public static final ThreadLocal<ThreadScope> threadLocal = new ThreadLocal<>();

  public static ThreadScope currentLooper() {
    ThreadScope scope = threadLocal.get();
    if (scope == null) {
      scope = new ThreadContext(Thread.currentThread());
      threadLocal.set(scope);
    }
    return scope;
  }
}
