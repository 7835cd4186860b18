/*
 * Immutable pairing of a source class and a target class with the TypeHandler associated with
 * them.
 */
package unnamed;

public final class TypeMapping {
    public final Class fromClass;
    public final Class toClass;
    public final TypeHandler handler;

    public TypeMapping(Class fromClass, Class toClass, TypeHandler handler) {
        this.fromClass = fromClass;
        this.toClass = toClass;
        this.handler = handler;
    }
}
