/*
 * View-model factory for classes that need an Application. When an Application is given at
 * construction, both creation paths use it. Otherwise b looks the Application up in the extras
 * under the static key e. Classes assignable to r9 are created by reflection through their public
 * Application constructor, and all other classes go to wh0.h.
 */
package unnamed;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;

public final class xx4 extends hd1 {
    public static xx4 d;
    public static final c33 e = new c33(24);
    public final Application c;

    public xx4(Application application) {
        super(3);
        this.c = application;
    }

    @Override
    public final ux4 a(Class modelClass) {
        // Without a stored Application this path reports through wy3.j and returns null if that
        // call returns.
        Application application = this.c;
        if (application != null) {
            return d(modelClass, application);
        }
        wy3.j("AndroidViewModelFactory constructed with empty constructor works only with create(modelClass: Class<T>, extras: CreationExtras).");
        return null;
    }

    @Override
    public final ux4 b(Class modelClass, uv2 extras) {
        // A stored Application takes priority over any Application in the extras.
        if (this.c != null) {
            return a(modelClass);
        }
        c33 key = xx4.e;
        Application application = (Application) extras.a.get(key);
        if (application != null) {
            return d(modelClass, application);
        }
        // With no Application in the extras, only r9 subclasses fail; other classes are still
        // created by wh0.h.
        if (!r9.class.isAssignableFrom(modelClass)) {
            return wh0.h(modelClass);
        }
        zr.l("CreationExtras must have an application by `APPLICATION_KEY`");
        return null;
    }

    public final ux4 d(Class modelClass, Application application) {
        // Example: an r9 subclass with a public (Application) constructor is created with that
        // Application; a missing, inaccessible or throwing constructor is reported through wy3.n
        // with the class, and null is returned.
        if (r9.class.isAssignableFrom(modelClass)) {
            ux4 viewModel;
            try {
                viewModel = (ux4) modelClass.getConstructor(Application.class).newInstance(application);
            } catch (NoSuchMethodException ex) {
                wy3.n(ex, modelClass, "Cannot create an instance of ");
                return null;
            } catch (IllegalAccessException ex) {
                wy3.n(ex, modelClass, "Cannot create an instance of ");
                return null;
            } catch (InstantiationException ex) {
                wy3.n(ex, modelClass, "Cannot create an instance of ");
                return null;
            } catch (InvocationTargetException ex) {
                wy3.n(ex, modelClass, "Cannot create an instance of ");
                return null;
            }
            viewModel.getClass();
            return viewModel;
        }
        return wh0.h(modelClass);
    }
}
