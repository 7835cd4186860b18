/*
 * Immutable pair of classes used as a value key: a component class plus a qualifier class, with
 * NoQualifier marking the unqualified case.
 */
package unnamed;

public final class ClassPair {
    public final Class<?> rawClass;
    public final Class<?> componentClass;

    public ClassPair(Class<?> rawClass, Class<?> componentClass) {
        this.rawClass = rawClass;
        this.componentClass = componentClass;
    }

    public static ClassPair of(Class<?> componentClass) {
        return new ClassPair(NoQualifier.class, componentClass);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            ClassPair other = (ClassPair) o;
            return this.componentClass.equals(other.componentClass) && this.rawClass.equals(other.rawClass);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Both classes feed the hash, and a null field would throw here and in equals.
        return this.componentClass.hashCode() * 31 + this.rawClass.hashCode();
    }

    @Override
    public String toString() {
        // An unqualified pair prints just the component name; otherwise it prints "@", the
        // qualifier name, a space, then the component name.
        return this.rawClass == NoQualifier.class ? this.componentClass.getName() : "@" + this.rawClass.getName() + " " + this.componentClass.getName();
    }
}
