/*
 * Builds a new BackgroundTaskRunner on each get call from five injected providers: an executor, a
 * backend registry, a bitmap source and two scheduling components. Nothing is cached, so every
 * call returns a fresh runner built from whatever the providers return at that moment.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class BackgroundTaskProvider implements ResultSource {
	public final ValueProvider executorProvider;
	public final ValueProvider registryProvider;
	public final ProviderFactory bitmapSourceProvider;
	public final ValueProvider schedulingProvider;
	public final ValueProvider backupSchedulingProvider;

	public BackgroundTaskProvider(ValueProvider executorProvider, ValueProvider registryProvider, ProviderFactory bitmapSourceProvider, ValueProvider schedulingProvider, ValueProvider backupSchedulingProvider) {
		super();
		this.executorProvider = executorProvider;
		this.registryProvider = registryProvider;
		this.bitmapSourceProvider = bitmapSourceProvider;
		this.schedulingProvider = schedulingProvider;
		this.backupSchedulingProvider = backupSchedulingProvider;
	}

	@Override
	public final Object get() {
		// Each provider result is cast to the type the runner constructor expects, so a provider
		// that returns another type fails here with a ClassCastException.
		Executor executor = (Executor)executorProvider.get();
		BackendRegistry registry = (BackendRegistry)registryProvider.get();
		BitmapSource bitmapSource = (BitmapSource)bitmapSourceProvider.get();
		SchedulingComponent scheduling = (SchedulingComponent)schedulingProvider.get();
		SchedulingComponent backupScheduling = (SchedulingComponent)backupSchedulingProvider.get();
		return new BackgroundTaskRunner(executor, registry, bitmapSource, scheduling, backupScheduling);
	}
}
