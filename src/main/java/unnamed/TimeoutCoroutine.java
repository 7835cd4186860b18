/*
 * Runnable that fails its coroutine with a timeout error when run. It builds the message from
 * timeMillis, adds the coroutine's name when the context carries one, and passes a km4 carrying
 * that message to q.
 */
package unnamed;

public final class TimeoutCoroutine extends ObservableCallbackSubscriber implements Runnable {
    public final long timeMillis;

    public TimeoutCoroutine(long timeMillis, b70 continuation) {
        super(continuation, continuation.f);
        this.timeMillis = timeMillis;
    }

    @Override
    public final String U() {
        // Adds the timeout to the base description, for example ending in (timeMillis=500).
        return super.U() + "(timeMillis=" + this.timeMillis + ")";
    }

    @Override // java.lang.Runnable
    public final void run() {
        ya0 context = this.i;
        se1.l(context);
        fb0 coroutineName = (fb0) context.B(fb0.g);
        String name = null;
        // If the context has no fb0.g element, name stays null and the plain message is used.
        if (coroutineName != null) {
            name = coroutineName.f;
        }
        String message = "Timed out waiting for " + this.timeMillis + " ms";
        if (name != null) {
            StringBuilder builder = StringBuilderHelper.start("Coroutine \"", name, "\" ");
            // Lower-case the first letter so the message reads as one sentence after the name
            if (message.length() > 0) {
                message = Character.toLowerCase(message.charAt(0)) + message.substring(1);
            }
            // With a name, the message continues after the name prefix, so its first letter
            // becomes lower case: timed out waiting for 500 ms.
            message = builder.append(message).toString();
        }
        this.q(new km4(message, this));
    }
}
