package unnamed;

import hko.homepage.Homepage2Activity;

import java.util.concurrent.Callable;

/** Background load of the homepage content for the last held position. */
public final class Homepage2LoadTask implements Callable {

    /** Object the task works on. */
    private final Object target;

    public Homepage2LoadTask(Object target) {
        this.target = target;
    }

    @Override
    public final Object call() {
        Homepage2Activity self = (Homepage2Activity) this.target;
        // Uses the last held position; both leading arguments are passed as null.
        return self.contentLoader.load(null, null, self.locationHolder.getLat(), self.locationHolder.getLng());
    }
}
