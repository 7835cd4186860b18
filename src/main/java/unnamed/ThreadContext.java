/*
 * Holds a fixed Thread and returns it from getThread.
 */
package unnamed;

public final class ThreadContext extends r21 {
    public final Thread thread;

    public ThreadContext(Thread thread) {
        this.thread = thread;
    }

    @Override
    public final Thread getThread() {
        return this.thread;
    }
}
