/*
 * Defers a reflective call. invoke runs the stored method on the stored target with the stored
 * class as its only argument, and toString shows that class's name.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodCall extends ValueSource {
    public final Method method;
    public final Object target;
    public final Class argument;

    public MethodCall(Method method, Object target, Class argument) {
        this.method = method;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        try {
            return this.method.invoke(this.target, argument);
        } catch (Throwable thrown) {
            // Whatever was caught, including an InvocationTargetException wrapping the method's
            // own error, is rethrown as it is, without unwrapping it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        return this.argument.getName();
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
