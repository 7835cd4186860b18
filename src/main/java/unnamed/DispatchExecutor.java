package unnamed;

import java.util.concurrent.Executor;

// Mode 0 hands the task to the shared executor, any other mode runs it inline.
public final class DispatchExecutor implements Executor {
    public final int dispatchMode;

    public DispatchExecutor(int mode) {
        this.dispatchMode = mode;
    }

    @Override
    public final void execute(Runnable command) {
        switch (dispatchMode) {
            case 0:
                // Runs on the shared executor held by MainThreadPoster.
                MainThreadPoster.getInstance().mainThreadHelper.instance.execute(command);
                return;
            default:
                // Runs on the calling thread before execute returns.
                command.run();
        }
    }
}
