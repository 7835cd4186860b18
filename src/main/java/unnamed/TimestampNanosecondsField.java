/*
 * Field accessor for a Firebase Timestamp's nanoseconds. The shared NANOSECONDS instance names the
 * field and its getter signature, and get returns the value boxed as an Integer.
 */
package unnamed;

import com.google.firebase.Timestamp;

public final class TimestampNanosecondsField extends FieldAccessor {
    public static final TimestampNanosecondsField NANOSECONDS = new TimestampNanosecondsField(Timestamp.class, "nanoseconds", "getNanoseconds()I");

    public TimestampNanosecondsField(Class ownerClass, String name, String signature) {
        super(ownerClass, name, signature);
    }

    @Override
    public final Object get(Object object) {
        // The cast throws ClassCastException for anything that is not a Timestamp.
        return Integer.valueOf(((Timestamp) object).nanoseconds);
    }
}
