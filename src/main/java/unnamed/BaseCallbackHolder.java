/*
 * Abstract CallbackInterface base whose constructor passes null and zero to InterfaceStub.
 */
package unnamed;

public abstract class BaseCallbackHolder extends InterfaceStub implements CallbackInterface {
    public static final int DEFAULT_VALUE = 0;

    protected BaseCallbackHolder() {
        super(null, 0);
    }
}
