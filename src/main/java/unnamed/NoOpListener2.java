/*
 * Shared request listener whose update callback does nothing.
 */
package unnamed;

public final class NoOpListener2 implements RequestListener {
    public static final NoOpListener2 instance = new NoOpListener2();

    @Override
    public final void onUpdate(SuccessResult result) {
    }
}
