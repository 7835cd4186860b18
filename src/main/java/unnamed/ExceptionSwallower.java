package unnamed;

// Closes the response given as second argument, ignoring checked exceptions
// and rethrowing runtime ones.
public final class ExceptionSwallower implements CancellationListener {
    public static final ExceptionSwallower INSTANCE = new ExceptionSwallower();

    @Override
    public final Object apply(Object cause, Object handlers, Object builder) {
        HttpResponse response = (HttpResponse) handlers;
        try {
            // Checked exceptions from closing are dropped; runtime ones still reach the caller.
            AccessibilityUtils.closeQuietly(response);
        } catch (RuntimeException boxed) {
            throw boxed;
        } catch (Exception ignored) {
        }
        // Always returns Unit.INSTANCE once close returns or throws a checked exception.
        return Unit.INSTANCE;
    }
}
