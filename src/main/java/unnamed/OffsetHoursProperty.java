/*
 * Property reference for offsetHours that reads and writes the value by casting the instance to
 * OffsetHoursHolder.
 */
package unnamed;

/**
 * Property reference to {@code offsetHours}, read and written through {@link OffsetHoursHolder}.
 */
public final class OffsetHoursProperty extends MutablePropertyRef {

    /**
     * Shared instance; the signature string names the getter, which returns an Integer.
     */
    public static final OffsetHoursProperty OFFSET_HOURS =
            new OffsetHoursProperty(OffsetHoursHolder.class, "offsetHours", "getOffsetHours()Ljava/lang/Integer;");

    public OffsetHoursProperty(Class type, String propertyName, String methodSignature) {
        super(type, propertyName, methodSignature);
    }

    @Override
    public final Object get(Object instance) {
        return ((OffsetHoursHolder) instance).getOffsetHours();
    }

    @Override
    public final void set(Object instance, Object value) {
        ((OffsetHoursHolder) instance).setOffsetHours((Integer) value);
    }
}
