/*
 * Wraps a java.lang.Class and answers questions about its names, instances and equality. A static
 * table, built once when the class loads, maps each of 23 listed interface classes to its position
 * in that list. isInstance2 checks that table first and sends listed classes to
 * CoroutineContextOps.isPrimitiveInstance with their position, rather than using a plain
 * Class.isInstance check. Qualified and simple names first ask EntryPointLookup for a mapped name
 * and fall back to JVM names, with separate handling for anonymous, local and array classes.
 * Equality and hashing both go through EntryPointLookup.getJavaObjectType, so the two agree.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public final class ClassRef implements ClassProvider {
    /**
     * Keys are the Class objects listed in the static block and values are their Integer
     * positions, 0 through 22; the map is filled once in the static initializer.
     */
    public static final Map primitiveIndex;
    public final Class jClass;

    // Maps each function interface class to its arity (its position in the list).
    static {
        // The array length must equal the number of assignments below, and each slot's index
        // becomes that class's map value; for example, CoroutineBody in slot 2 maps to 2.
        Class[] classes = new Class[23];
        int index = 0;
        classes[0] = Supplier3.class;
        classes[1] = Transformer3.class;
        classes[2] = CoroutineBody.class;
        classes[3] = Marker4.class;
        classes[4] = SimpleCallback.class;
        classes[5] = AppPosterCallback.class;
        classes[6] = Marker5.class;
        classes[7] = Marker6.class;
        classes[8] = Marker7.class;
        classes[9] = Marker8.class;
        classes[10] = Marker9.class;
        classes[11] = Marker10.class;
        classes[12] = ContentCallback.class;
        classes[13] = Marker11.class;
        classes[14] = ExtendedListener.class;
        classes[15] = CacheSource.class;
        classes[16] = MenuTarget.class;
        classes[17] = ScopedMarker.class;
        classes[18] = Marker12.class;
        classes[19] = ScopedMarker2.class;
        classes[20] = ObservableSink.class;
        classes[21] = Marker13.class;
        classes[22] = Marker14.class;
        Iterable iterable = ActivityHelper.asIterable(classes);
        // Presizes the pair list from the iterable's size and passes 10 as the default size.
        ArrayList list = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(iterable, 10));
        for (Object item : iterable) {
            int next = index + 1;
            // Guards against the counter wrapping past Integer.MAX_VALUE; throw null makes the
            // branch end even if the helper returns.
            if (index < 0) {
                ActivityHelper.throwIndexOverflow();
                throw null;
            }
            Class clazz = (Class) item;
            Integer arity = index;
            list.add(new KeyValuePair(clazz, arity));
            index = next;
        }
        primitiveIndex = MapUtilsKt.mapOf(list);
    }

    public ClassRef(Class clazz) {
        // Calling getClass() on the argument makes a null class fail here with
        // NullPointerException instead of later.
        clazz.getClass();
        jClass = clazz;
    }

    @Override
    public final Class getType() {
        return jClass;
    }

    /**
     * Returns null for anonymous and local classes, a mapped name with an "Array" suffix for
     * primitive arrays, and otherwise the EntryPointLookup mapping or the canonical name.
     */
    public final String getQualifiedName() {
        Class clazz = this.jClass;
        clazz.getClass();
        boolean anonymousClass = clazz.isAnonymousClass();
        String name = null;
        if (anonymousClass || clazz.isLocalClass()) {
            return null;
        }
        // For an int[], the component name "int" is looked up and "Array" is appended to its
        // mapping; arrays of objects, and primitive arrays with no mapping, report kotlin.Array.
        if (clazz.isArray()) {
            Class componentType = clazz.getComponentType();
            if (componentType.isPrimitive()) {
                String mapped = EntryPointLookup.mapQualifiedName(componentType.getName());
                if (mapped != null) {
                    name = mapped.concat("Array");
                }
            }
            if (name == null) {
                return "kotlin.Array";
            }
            return name;
        }
        String mapped = EntryPointLookup.mapQualifiedName(clazz.getName());
        if (mapped == null) {
            // Class.getCanonicalName can itself return null for some classes, so this method can
            // return null here as well.
            return clazz.getCanonicalName();
        }
        return mapped;
    }

    /**
     * Mirrors getQualifiedName but uses the simple-name mapping; only anonymous classes give null,
     * because local classes get a name derived from their JVM simple name.
     */
    public final String getSimpleName() {
        Class clazz = this.jClass;
        clazz.getClass();
        boolean anonymousClass = clazz.isAnonymousClass();
        String name = null;
        if (anonymousClass) {
            return null;
        }
        if (clazz.isLocalClass()) {
            // Local classes are named after their enclosing method or constructor followed by '$'.
            String simpleName = clazz.getSimpleName();
            Method enclosingMethod = clazz.getEnclosingMethod();
            if (enclosingMethod != null) {
                return StringHelpers.substringAfter(simpleName, enclosingMethod.getName() + "$");
            }
            Constructor enclosingConstructor = clazz.getEnclosingConstructor();
            if (enclosingConstructor != null) {
                return StringHelpers.substringAfter(simpleName, enclosingConstructor.getName() + "$");
            }
            // With no enclosing method or constructor, everything up to and including the first
            // '$' is dropped, so "a$Foo" yields "Foo"; a name with no '$' is returned whole.
            int separator = StringHelpers.indexOf(simpleName, '$', 0, 6);
            if (separator == -1) {
                return simpleName;
            }
            separator++;
            return simpleName.substring(separator, simpleName.length());
        }
        if (clazz.isArray()) {
            Class componentType = clazz.getComponentType();
            if (componentType.isPrimitive()) {
                String mapped = EntryPointLookup.mapSimpleName(componentType.getName());
                if (mapped != null) {
                    name = mapped.concat("Array");
                }
            }
            // Arrays of objects, and primitive arrays with no mapped name, are reported simply as
            // "Array".
            if (name == null) {
                return "Array";
            }
            return name;
        }
        String mapped = EntryPointLookup.mapSimpleName(clazz.getName());
        if (mapped == null) {
            return clazz.getSimpleName();
        }
        return mapped;
    }

    /**
     * Listed interface classes are checked by their table position through CoroutineContextOps.
     * Primitive classes are first replaced by the type that EntryPointLookup.getJavaObjectType
     * gives, because Class.isInstance is false for every object when called on a primitive Class.
     * All other classes use Class.isInstance directly.
     */
    public final boolean isInstance2(Object obj) {
        Class clazz = this.jClass;
        clazz.getClass();
        Map index = ClassRef.primitiveIndex;
        index.getClass();
        Number arity = (Integer) index.get(clazz);
        if (arity != null) {
            return CoroutineContextOps.isPrimitiveInstance(arity.intValue(), obj);
        }
        return (clazz.isPrimitive() ? EntryPointLookup.getJavaObjectType(KClassLookup.getOrCreateKotlinClass(clazz)) : clazz).isInstance(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares the types from getJavaObjectType rather than the raw classes; hashCode uses the
        // same value, so equal refs hash alike.
        return obj instanceof ClassRef && EntryPointLookup.getJavaObjectType(this).equals(EntryPointLookup.getJavaObjectType((ClassRef) obj));
    }

    @Override
    public final int hashCode() {
        return EntryPointLookup.getJavaObjectType(this).hashCode();
    }

    @Override
    public final String toString() {
        return jClass.toString() + " (Kotlin reflection is not available)";
    }

}
