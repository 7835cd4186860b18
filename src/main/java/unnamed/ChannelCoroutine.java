/*
 * Binds a coroutine job to a ChannelImpl: the receive-side calls transform, restore, iterator,
 * pollValue and receiveSelect are forwarded to the channel, and the job's lifecycle drives the
 * channel's. Normal completion closes the channel with no cause, while cancellation cancels the
 * channel first and then the coroutine.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final
class ChannelCoroutine
        extends Coroutine
implements MessageChannel, ValueConverter
{
    public final ChannelImpl channel;

    public ChannelCoroutine(JobContext context, ChannelImpl channel) {
        super(context, true);
        this.channel = channel;
    }

    @Override
    public final
    Object transform(SuspendContinuation cont, Object value) {
        ChannelImpl channel= this.channel;
        return channel.transform(cont, value);
    }

    @Override
    public final
    Object restore(Object value) {
        ChannelImpl na= channel;
        Object value1= na.restore(value);
        return value1;
    }

    @Override
    public final
    void cancel(CancellationException cause) {
        // Cancelling an already-cancelled job does nothing; a null cause is replaced by a
        // JobCancelledException built from cancellationMessage with this job attached.
        if(this.isCancelled()) {
            return;
        }
        if (cause == null) {
            String message = cancellationMessage();
            cause = new JobCancelledException(message, null, this);
        }
        this.cancelImpl(cause);
    }

    @Override
    public final
    ChannelCursor iterator() {
        ChannelImpl channel= this.channel;
        return new ChannelCursor(channel);
    }

    @Override
    public final
    Object pollValue() {
        return channel.pollValue();
    }

    @Override
    public final
    Object receiveSelect(SelectRegistration selectInstance) {
        ChannelImpl channel= this.channel;
        Object value= ChannelImpl.receiveSelectStatic(channel, selectInstance);
        return value;
    }

    @Override
    public final
    void onCancelled(Throwable cause, boolean handled) {
        ChannelImpl channel= this.channel;
        // A failure is reported to the context only when cancelInternal did not accept it for the
        // channel and it was not already handled.
        if(!channel.cancelInternal(cause, false) && !handled) {
            Check.reportUnhandled(this.context, cause);
        }
    }

    @Override
    public final
    void onCompleted(Object value) {
        ChannelImpl channel= this.channel;
        channel.closeInternal((Throwable)null);
    }

    @Override
    public final
    void cancelImpl(CancellationException cexp) {
        channel.cancelInternal(cexp,true);
        cancelCoroutine(cexp);
    }
}
