/*
 * Produces instances by calling a static factory method reflectively with the target class and an
 * integer id. toString reports the target class name.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectiveValueFactory extends InstanceProvider {
    public final Method factoryMethod;
    public final Class targetClass;
    public final int id;

    public ReflectiveValueFactory(Method method, Class cls, int i) {
        this.factoryMethod = method;
        this.targetClass = cls;
        this.id = i;
    }

    @Override
    public final Object create() {
        try {
            Method method = this.factoryMethod;
            // A null receiver means the method must be static. Any failure, including an
            // InvocationTargetException wrapping the method's own exception, is rethrown unchanged
            // without a checked declaration.
            return method.invoke(null, new Object[]{this.targetClass, Integer.valueOf(this.id)});
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final String toString() {
        return this.targetClass.getName();
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
