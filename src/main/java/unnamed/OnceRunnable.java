/*
 * Passes its task to the dispatcher's handleEvent on the first run only, and later runs do
 * nothing. done is set only after handleEvent returns, so if it throws, the next run tries again.
 * Both arguments are required at construction.
 */
package unnamed;

public final class OnceRunnable implements Runnable {
    public final Task task;
    public final SavedStateRegistryHolder dispatcher;
    public boolean done;

    public OnceRunnable(SavedStateRegistryHolder dispatcher, Task task) {
        if (dispatcher == null) throw null;
        if (task == null) throw null;
        this.dispatcher = dispatcher;
        this.task = task;
    }

    @Override
    public final void run() {
        if (!done) {
            dispatcher.handleEvent(task);
            done = true;
        }
    }
}
