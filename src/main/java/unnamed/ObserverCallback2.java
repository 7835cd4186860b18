/*
 * Callback interface that extends EventCallback with the ability to receive a CallbackValue.
 */
package unnamed;

public interface ObserverCallback2 extends EventCallback {

    void onValue(CallbackValue value);
}
