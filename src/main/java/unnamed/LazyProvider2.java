/*
 * Supplies a value chosen by index. Index 0 loads and instantiates a ComponentRegistrar from the
 * class name held in target, and index 1 returns target itself as a registrar. Any other index
 * wraps target, a TargetState, in a new StateWrapper. Nothing is cached, so each get call for
 * index 0 or the default case creates a new object.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class LazyProvider2 implements ValueProvider {

    public final int index;
    public final Object target;

    public LazyProvider2(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object get() {
        Exception exception;
        switch (this.index) {
            case 0:
                String componentName = (String) this.target;
                ComponentRegistrar registrar;
                try {
                    Class tempClass = Class.forName(componentName);
                    // The type is checked before the constructor runs, so an unrelated class is
                    // never instantiated.
                    if (!ComponentRegistrar.class.isAssignableFrom(tempClass)) {
                        throw new ComponentLoadException("Class " + componentName + " is not an instance of com.google.firebase.components.ComponentRegistrar");
                    }

                    // Requires a no-argument constructor; a class without one ends in
                    // NoSuchMethodException.
                    Constructor constructor = tempClass.getDeclaredConstructor(null);
                    registrar = (ComponentRegistrar) constructor.newInstance(null);
                } catch (ClassNotFoundException exception1) {

                    // A class missing from the classpath is not treated as an error: get returns
                    // null.
                    return null;
                } catch (IllegalAccessException exception2) {
                    // The remaining reflection failures are rethrown as ComponentLoadException,
                    // with the original exception as the cause.
                    exception = exception2;
                    throw new ComponentLoadException(StringHelper.join3("Could not instantiate ", componentName, "."), exception);
                } catch (InstantiationException exception3) {
                    exception = exception3;
                    throw new ComponentLoadException(StringHelper.join3("Could not instantiate ", componentName, "."), exception);
                } catch (NoSuchMethodException exception4) {
                    exception = exception4;
                    throw new ComponentLoadException(StringHelper.join("Could not instantiate ", componentName), exception);
                } catch (InvocationTargetException exception5) {
                    exception = exception5;
                    throw new ComponentLoadException(StringHelper.join("Could not instantiate ", componentName), exception);
                }
                return registrar;
            case 1:
                return (ComponentRegistrar) this.target;
            default:
                TargetState targetState = (TargetState) this.target;
                return new StateWrapper(targetState);
        }
    }
}
