/*
 * Resolves fragment class names to Class objects through a two-level cache, first by class loader
 * and then by name. Lookup failures become exceptions whose messages say whether the name was
 * missing or the class had the wrong type. Creating a fragment goes through the host's inner
 * object rather than the cache.
 */
package unnamed;

public final class FragmentLoader {
    /**
     * Used as a map from each class loader to its own name-to-class map, so the same name in
     * different loaders cannot collide.
     */
    public static final CallbackLock classCache = new CallbackLock(0);
    public final androidx.fragment.app.e host;

    public FragmentLoader(androidx.fragment.app.e host) {
        this.host = host;
    }

    /**
     * Class.forName is called with initialize false, so static initializers do not run here. A
     * lookup that fails throws before anything is stored, so a missing class is looked up again on
     * every call.
     */
    public static Class loadClass(ClassLoader classLoader, String str) throws ClassNotFoundException {
        CallbackLock cache = FragmentLoader.classCache;
        CallbackLock classMap = (CallbackLock) cache.get(classLoader);
        if (classMap == null) {
            classMap = new CallbackLock(0);
            cache.put(classLoader, classMap);
        }
        Class c = (Class) classMap.get(str);
        if (c == null) {
            Class loaded = Class.forName(str, false, classLoader);
            classMap.put(str, loaded);
            return loaded;
        }
        return c;
    }

    public static Class loadFragmentClass(ClassLoader classLoader, String str) {
        try {
            return loadClass(classLoader, str);
        } catch (ClassNotFoundException e) {
            throw new CanceledException(ArrayUtils.concat3("Unable to instantiate fragment ", str, ": make sure class name exists"), e);
        } catch (ClassCastException e) {
            throw new CanceledException(ArrayUtils.concat3("Unable to instantiate fragment ", str, ": make sure class is a valid subclass of Fragment"), e);
        }
    }

    public final androidx.fragment.app.b instantiateFragment(String str) {
        return androidx.fragment.app.b.L(this.host.w.p, str);
    }
}
