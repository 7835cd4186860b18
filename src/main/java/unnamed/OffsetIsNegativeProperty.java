/*
 * Property reference for the Boolean offsetIsNegative on OffsetHoursHolder, shared through one
 * static instance. get and set cast the receiver to OffsetHoursHolder, so any other receiver fails
 * with ClassCastException.
 */
package unnamed;

public final class OffsetIsNegativeProperty extends PropertyReference {
    public static final OffsetIsNegativeProperty offsetIsNegative;

    static {
        // The signature string is the getter's name plus its JVM descriptor, which returns
        // java.lang.Boolean.
        offsetIsNegative = new OffsetIsNegativeProperty(OffsetHoursHolder.class, "offsetIsNegative", "getOffsetIsNegative()Ljava/lang/Boolean;");
    }

    public OffsetIsNegativeProperty(Class owner, String name, String signature) {
        super(owner, name, signature);
    }

    @Override
    public final Object get(Object receiver) {
        return ((OffsetHoursHolder)receiver).getOffsetIsNegative();
    }

    @Override
    public final void set(Object receiver, Object value) {
        ((OffsetHoursHolder)receiver).setOffsetIsNegative(((Boolean)value));
    }
}
