package unnamed;

/**
 * Linked list node holding a waiting thread.
 */
public final class Waiter {

    /**
     * Shared sentinel node that holds no thread.
     */
    public static final Waiter sentinel = new Waiter(0);

    public volatile Thread thread;
    public volatile Waiter next;

    public Waiter() {
        // lazySet is enough here because the node is not yet visible to other threads.
        WaiterUpdaters.THREAD.lazySet(this, Thread.currentThread());
    }

    // Creates a node without a thread, used for the sentinel.
    public Waiter(int marker) {}
}
