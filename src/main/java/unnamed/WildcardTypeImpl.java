/*
 * Represents a Java wildcard type with exactly one upper bound and at most one lower bound,
 * storing the bounds in canonical form. A lower bound gives "? super X" with Object as the upper
 * bound; otherwise the type is "? extends Y", or "?" when Y is Object. Equality goes through
 * CoroutineUtils.typesEqual, so it can match any WildcardType implementation.
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class WildcardTypeImpl implements WildcardType {
    public final Type lowerBound;
    public final Type upperBound;

    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        // More than one lower bound, a number of upper bounds other than one, or a lower bound
        // paired with a non-Object upper bound all throw through the helper. For example, upper
        // {Object.class} with lower {String.class} stores String as the lower bound and Object as
        // the upper bound.
        if (lowerBounds.length <= 1) {
            if (upperBounds.length == 1) {
                if (lowerBounds.length == 1) {
                    // getClass() throws NullPointerException when the bound is null.
                    lowerBounds[0].getClass();
                    TypeUtils.checkNotPrimitive(lowerBounds[0]);
                    if (upperBounds[0] == Object.class) {
                        this.lowerBound = TypeUtils.canonicalize(lowerBounds[0]);
                        this.upperBound = Object.class;
                    } else {
                        ErrorThrowingHelper.throwIllegalArgument();
                        throw null;
                    }
                } else {
                    upperBounds[0].getClass();
                    TypeUtils.checkNotPrimitive(upperBounds[0]);
                    this.lowerBound = null;
                    this.upperBound = TypeUtils.canonicalize(upperBounds[0]);
                }
            } else {
                ErrorThrowingHelper.throwIllegalArgument();
                throw null;
            }
        } else {
            ErrorThrowingHelper.throwIllegalArgument();
            throw null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof WildcardType && CoroutineUtils.typesEqual(this, (WildcardType) other);
    }

    @Override
    public final Type[] getLowerBounds() {
        return this.lowerBound != null ? new Type[]{this.lowerBound} : TypeUtils.EMPTY_TYPE_ARRAY;
    }

    @Override
    public final Type[] getUpperBounds() {
        return new Type[]{this.upperBound};
    }

    @Override
    public final int hashCode() {
        // A missing lower bound contributes 1 in place of its hash plus 31.
        return (this.lowerBound != null ? this.lowerBound.hashCode() + 31 : 1) ^ (this.upperBound.hashCode() + 31);
    }

    @Override
    public final String toString() {
        if (this.lowerBound != null) {
            return "? super " + TypeUtils.typeToString(this.lowerBound);
        } else if (this.upperBound == Object.class) {
            return "?";
        } else {
            return "? extends " + TypeUtils.typeToString(this.upperBound);
        }
    }
}
