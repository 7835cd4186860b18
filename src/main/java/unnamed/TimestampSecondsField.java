/*
 * Property accessor for the seconds of a Firebase Timestamp, exposed as the shared SECONDS
 * instance.
 */
package unnamed;

import com.google.firebase.Timestamp;

public final class TimestampSecondsField
extends PropertyAccessor {
    /**
     * The descriptor getSeconds()J names a no-argument method returning long.
     */
    public static final TimestampSecondsField SECONDS = new TimestampSecondsField(Timestamp.class, "seconds", "getSeconds()J");

    public TimestampSecondsField(Class clazz, String string, String string2) {
        super(clazz, string, string2);
    }

    @Override
    public final Object get(Object object) {
        // Any object that is not a Timestamp throws ClassCastException.
        return ((Timestamp) object).e;
    }
}
