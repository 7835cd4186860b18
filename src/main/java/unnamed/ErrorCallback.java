/*
 * Context element that is handed a Throwable; handling it may throw reflection exceptions.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public interface ErrorCallback
extends ContextElement {
    public void handleThrowable(Throwable throwable) throws IllegalAccessException, InvocationTargetException;
}
