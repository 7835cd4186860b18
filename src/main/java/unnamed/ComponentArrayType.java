/*
 * Represents a generic array type by its canonicalized component type. It equals any
 * GenericArrayType the equality helper accepts and prints as the component's name followed by
 * "[]".
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class ComponentArrayType implements GenericArrayType {
    public final Type componentType;

    public ComponentArrayType(Type type) {
        // Canonicalized once here, so hashCode and toString both use the normalized form.
        this.componentType = Types.canonicalize(type);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof GenericArrayType)
               && Equality.genericArrayType(this, (GenericArrayType) obj);
    }

    @Override
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final int hashCode() {
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        return Types.typeToString(this.componentType) + "[]";
    }
}
