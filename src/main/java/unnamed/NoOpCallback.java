/*
 * Shared two-argument callback that ignores its inputs and always returns Unit.
 */
package unnamed;

public final class NoOpCallback implements Continuation2 {

    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public Object invoke(Object result, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
