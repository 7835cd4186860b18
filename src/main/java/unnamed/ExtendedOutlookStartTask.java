package unnamed;

import java.util.concurrent.Callable;

/** Starts the extended outlook fragment's loader in the background. */
public final class ExtendedOutlookStartTask implements Callable {

    /** Object the task works on. */
    private final Object target;

    public ExtendedOutlookStartTask(Object target) {
        this.target = target;
    }

    @Override
    public final Object call() {
        ((ExtendedOutlookFragment) this.target).loader.start();
        return true;
    }
}
