/*
 * Job that stays active forever and ignores cancellation. It is shared as INSTANCE under
 * ObjectPool2.KEY. start reports false, cancel does nothing, and isCancelled is false. Completion
 * handlers and children are never stored; each gets NonDisposableHandle.INSTANCE back instead.
 */
package unnamed;

import java.util.concurrent.CancellationException;

@SuppressWarnings({"java:S103", "java:S1186"})
public final class NonCancellableJob extends BaseKeyedElement implements Job2
{
    public static final NonCancellableJob INSTANCE = new NonCancellableJob(ObjectPool2.KEY);

    public NonCancellableJob(ContextKey key)
    {
        super(key);
    }

    @Override
    public boolean isActive()
    {
        return true;
    }
    @Override
    public boolean start()
    {
        return false;
    }
    @Override
    public boolean isCancelled()
    {
        return false;
    }

    @Override
    public CancellationException getCancellationException()
    {
        // Throws because the job never leaves the active state, so there is never a cancellation
        // cause to return.
        throw new IllegalStateException("This job is always active");
    }

    @Override
    public String toString()
    {
        return "NonCancellable";
    }

    @Override
    public Callback invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, OperationFunction handler)
    {
        return NonDisposableHandle.INSTANCE;
    }

    @Override
    public Callback invokeOnCompletion(Transformer3 handler)
    {
        return NonDisposableHandle.INSTANCE;
    }

    @Override
    public void cancel(CancellationException cause)
    {
        // do nothing
    }

    @Override
    public ChildHandle attachChild(ChildJob child)
    {
        return NonDisposableHandle.INSTANCE;
    }
}
