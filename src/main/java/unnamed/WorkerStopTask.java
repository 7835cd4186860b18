/*
 * Background task that resolves a ComponentEntryPoint from componentManager and runs the
 * BackgroundJob it provides, on the caller's thread.
 */
package unnamed;

public final class WorkerStopTask extends BaseViewModel {
    public final NetworkComponent componentManager;
    public final Sink lazyProvider;

    public WorkerStopTask(NetworkComponent componentManager, Sink lazyProvider) {
        this.componentManager = componentManager;
        this.lazyProvider = lazyProvider;
    }

    @Override
    public final void execute() {
        // A new lookup happens on every execute call, and the provider's result must be a
        // BackgroundJob for the cast to succeed.
        BackgroundJob job = (BackgroundJob) ((NetworkComponent) (ComponentEntryPoint) EntryPointLookup.get(this.componentManager, ComponentEntryPoint.class)).jobProvider.get();
        job.run();
    }
}
