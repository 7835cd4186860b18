package unnamed;

import java.util.concurrent.Callable;

/** Background load of everything the host component's repository holds. */
public final class RepositoryLoadTask implements Callable {

    /** Object the task works on. */
    private final Object target;

    public RepositoryLoadTask(Object target) {
        this.target = target;
    }

    @Override
    public final Object call() {
        return ((HostComponent) ((HostHolder) this.target).component).repository.loadAll();
    }
}
