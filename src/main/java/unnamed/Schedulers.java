/*
 * Holds shared scheduler instances created once at class load: two Codec schedulers built from
 * ThreadPoolConfig values 4 and 5, and one trampoline.
 */
package unnamed;

public abstract class Schedulers {

	public static final Codec COMPUTATION_SCHEDULER;

	public static final Codec IO_SCHEDULER;

	public static final TrampolineImpl TRAMPOLINE;

	static {
		ThreadPoolConfig childWorkerPoolConfig = new ThreadPoolConfig(4);
		IO_SCHEDULER = new Codec(childWorkerPoolConfig);

		ThreadPoolConfig computationWorkerPoolConfig = new ThreadPoolConfig(5);
		COMPUTATION_SCHEDULER = new Codec(computationWorkerPoolConfig);

		TRAMPOLINE = new TrampolineImpl();
	}

}
