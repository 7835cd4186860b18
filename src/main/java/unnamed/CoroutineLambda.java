/*
 * One class carries four suspend lambda bodies, and variant selects which one runs: a version
 * comparison, a blocking take that the caller's job can interrupt, a block run on a fresh job
 * while the thread waits on a dispatcher, and a check of required key names against a store.
 * invoke asks create for a fresh instance holding the captured local and the argument as input,
 * then runs invokeSuspend on it with the unit value. Every method branches on the same variant,
 * and any throwable escaping invokeSuspend is rethrown unchecked.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CoroutineLambda extends BaseCoroutine implements CoroutineFunction {
    /**
     * Argument for the current run. create sets it right after construction and invokeSuspend
     * reads it, so it is null on an instance not built through create.
     */
    public Object input;
    /**
     * Picks the branch in invoke, create and invokeSuspend: 0, 1, 2, or any other value for the
     * key-set branch.
     */
    public final int variant;
    /**
     * Value captured when the lambda was defined, cast per variant to a VersionedState,
     * SourceWrapper, CoroutineFunction or Set.
     */
    public final Object local;

    public CoroutineLambda(Object local, SuspendContinuation continuation, int variant) {
        // Arity 2 counts the argument plus the continuation that invoke receives.
        super(2, continuation);
        this.variant = variant;
        this.local = local;
    }

    @Override
    public final Object invoke(Object argument, Object continuation) {
        // The unit value is the starting result handed to each body, which begins with no earlier
        // suspension result.
        UnitValue unit = UnitValue.INSTANCE;

        switch (variant) {
            case 0: {
                VersionedState state = (VersionedState) argument;
                // Each case casts the argument to the type its variant expects, so a mismatched
                // argument fails with ClassCastException before any work starts.
                return ((CoroutineLambda) this.create((SuspendContinuation) continuation, state)).invokeSuspend(unit);
            }
            case 1: {
                ScopeProvider scope = (ScopeProvider) argument;
                return ((CoroutineLambda) this.create((SuspendContinuation) continuation, scope)).invokeSuspend(unit);
            }
            case 2: {
                ScopeProvider scope = (ScopeProvider) argument;
                return ((CoroutineLambda) this.create((SuspendContinuation) continuation, scope)).invokeSuspend(unit);
            }
            default: {
                KeyedStore store = (KeyedStore) argument;
                return ((CoroutineLambda) this.create((SuspendContinuation) continuation, store)).invokeSuspend(unit);
            }
        }
    }

    @Override
    public final SuspendContinuation create(SuspendContinuation continuation, Object argument) {
        Object local = this.local;
        switch (variant) {
            case 0: {
                CoroutineLambda lambda = new CoroutineLambda((VersionedState) local, continuation, 0);
                lambda.input = argument;
                return lambda;
            }
            case 1: {
                CoroutineLambda lambda = new CoroutineLambda((SourceWrapper) local, continuation, 1);
                lambda.input = argument;
                return lambda;
            }
            case 2: {
                CoroutineLambda lambda = new CoroutineLambda((CoroutineFunction) local, continuation, 2);
                lambda.input = argument;
                return lambda;
            }
            // This case always builds variant 3, so a lambda made with any other unlisted variant
            // also behaves as the key-set branch from here on.
            default: {
                CoroutineLambda lambda = new CoroutineLambda((Set) local, continuation, 3);
                lambda.input = argument;
                return lambda;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Stays false unless a branch sets it; variant 0 and the key-set branch return it.
            boolean matched = false;
            Object local = this.local;
            switch (variant) {
                case 0: {
                    CommonUtils.checkResult(result);
                    VersionedState state = (VersionedState) this.input;
                    // True only when the input is a TaggedResult whose version is at most the
                    // captured state's version: input version 4 against 5 gives true, 6 against 5
                    // gives false.
                    return state instanceof TaggedResult && state.version <= ((VersionedState) local).version ? true : matched;
                }
                case 1: {
                    ScopeProvider scope = (ScopeProvider) this.input;
                    CommonUtils.checkResult(result);
                    CoroutineEnv context = scope.getScopeContext();
                    SourceWrapper wrapper = (SourceWrapper) local;
                    try {
                        InterruptibleState state = new InterruptibleState();
                        // Registers the state as a completion handler on the job of the scope's
                        // context, so that cancelling that job can interrupt the blocking take.
                        // The handle is kept on the state for release.
                        state.cancelHandle = JobUtils.invokeOnCompletion(JobUtils.jobOf(context), true, state);
                        AtomicIntegerFieldUpdater updater = InterruptibleState.STATE;
                        // A state of 0 is claimed with a compare-and-set, which is retried if
                        // another thread changes it first. States 2 and 3 go straight to the take,
                        // and any other value goes to invalidState.
                        while (true) {
                            int current = updater.get(state);
                            if (current != 0) {
                                if (current != 2 && current != 3) {
                                    InterruptibleState.invalidState(current);
                                    throw null;
                                }
                            } else if (!updater.compareAndSet(state, current, 0)) {
                                continue;
                            }
                            try {
                                // The finally block makes release run after the take, whether the
                                // take returns or throws.
                                return BlockingSource.take((BlockingSource) wrapper.source);
                            } finally {
                                state.release();
                            }
                        }
                    } catch (Exception e) {
                        // An interrupt here is read as the parent job being cancelled and is
                        // rethrown as a CancellationException with the interrupt as its cause.
                        if (e instanceof InterruptedException) {
                            throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                                    .initCause(e);
                        }
                        throw e;
                    }
                }
                case 2: {
                    Object value = null;
                    CommonUtils.checkResult(result);
                    CoroutineEnv context = ((ScopeProvider) this.input).getScopeContext();
                    // The dispatcher found under the interceptor key in the caller's context is
                    // reused both for the new coroutine's context and for the blocking wait.
                    InterceptorKey key = InterceptorKey.INSTANCE;
                    ContextElement element = context.get(key);
                    DispatcherElement dispatcher = (DispatcherElement) element;
                    DeferredJob job = JobFactory.create();
                    CoroutineBlock block = new CoroutineBlock(job, (CoroutineFunction) local, null, 7);
                    CoroutineEnv newContext = ContextBuilder.newContext(EmptyEnv.INSTANCE, dispatcher, true);
                    DefaultDispatcher defaultDispatcher = DispatcherPool.DEFAULT;
                    // The default dispatcher is added only when the built context is not that
                    // dispatcher itself and has no interceptor entry, so an existing dispatcher is
                    // kept.
                    CoroutineEnv startContext = newContext != defaultDispatcher && newContext.get(key) == null
                            ? newContext.plus(defaultDispatcher)
                            : newContext;
                    CoroutineTask coroutine = new StandaloneTask(startContext, true);
                    // UNDISPATCHED starts the block at once on the current thread and runs it up
                    // to its first suspension.
                    coroutine.start(StartMode.UNDISPATCHED, coroutine, block);
                    // While the job is incomplete, the await block runs on the dispatcher. An
                    // InterruptedException repeats the wait; the first returned value, or any
                    // other exception, ends the call.
                    while (job.getState() instanceof IncompleteState) {
                        try {
                            value = Blocking.runOn(dispatcher, new AwaitBlock(job, null, 5));
                        } catch (Exception e) {
                            if (e instanceof InterruptedException) {
                                continue;
                            }
                            throw e;
                        }
                        return value;
                    }
                    // Reached when the job had already completed: a failed state rethrows its
                    // cause, and any other state is unboxed into the result.
                    Object state = job.getState();
                    if (!(state instanceof IncompleteState)) {
                        if (state instanceof FailedState) {
                            throw ((FailedState) state).cause;
                        }
                        value = StateBoxing.unbox(state);
                    } else {
                        Errors.fail("This job has not completed yet");
                    }
                    return value;
                }
                default: {
                    CommonUtils.checkResult(result);
                    // Collects each key's name from the store's map into a list whose capacity
                    // comes from sizeOrDefault, with 10 as the fallback.
                    Iterable keys = ((KeyedStore) this.input).asMap().keySet();
                    ArrayList names = new ArrayList<>(CollectionUtils.sizeOrDefault(keys, 10));
                    for (StoreKey storeKey : (Iterable<StoreKey>) keys) {
                        names.add(storeKey.name);
                    }
                    Set set = (Set) local;
                    // KeySets.ALL always matches and an empty set never does. Otherwise the result
                    // is true only when some name in the set is absent from the store: for a set
                    // {a, b}, store names [a] give true and [a, b] give false.
                    if (set != KeySets.ALL) {
                        if (set == null || !set.isEmpty()) {
                            Iterator iterator = set.iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    return matched;
                                }
                            } while (names.contains((String) iterator.next()));
                            matched = true;
                        }
                    } else {
                        matched = true;
                    }
                    return matched;
                }
            }
        } catch (Throwable thrown) {
            // Rethrowing through the generic helper lets checked throwables leave unchanged,
            // without being wrapped or declared.
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast makes the compiler treat the throw as type T, so the method never
     * returns. Its return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
