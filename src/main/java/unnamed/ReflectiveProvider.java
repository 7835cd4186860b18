/*
 * Creates instances through reflection, either by calling a no-argument constructor or by invoking
 * a static method with the stored class and Object.class; the constructor used sets kind to 0 or
 * 1.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class ReflectiveProvider extends InstanceProvider {
    public final int kind;
    public final AccessibleObject target;
    public final Class type;

    public ReflectiveProvider(Method method, Class cls) {
        this.kind = 1;
        this.target = method;
        this.type = cls;
    }

    public ReflectiveProvider(Constructor constructor, Class cls) {
        this.kind = 0;
        this.target = constructor;
        this.type = cls;
    }

    @Override
    public final Object create() {
        // Every throwable is rethrown unchecked; a target's own exception arrives wrapped in
        // InvocationTargetException, as newInstance and invoke wrap it.
        try {
            switch (this.kind) {
                case 0:
                    Constructor constructor = (Constructor) this.target;
                    return constructor.newInstance(null);
                default:
                    Method method = (Method) this.target;
                    // The receiver is null, so the method must be static.
                    return method.invoke(null, this.type, Object.class);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return this.type.getName();
            default:
                return this.type.getName();
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
