/*
 * Navigation argument type for Serializable classes that writes and reads values in a Bundle under
 * a key. Both constructors reject classes that do not implement Serializable. The first also
 * rejects enums and passes true to the base; the second accepts enums and passes false. Default
 * values cannot be parsed from strings, and two instances are equal when they wrap the same class.
 */
package unnamed;

import android.os.Bundle;

import java.io.Serializable;

public class SerializableType extends ArgType {
    public final Class type;

    public SerializableType(Class type) {

        super(true);
        if (!Serializable.class.isAssignableFrom(type)) {
            Logger3.reportInvalid(type, " does not implement Serializable.");
            throw null;
        } else if (type.isEnum()) {
            Logger3.reportInvalid(type, " is an Enum. You should use EnumType instead.");
            throw null;
        } else {
            this.type = type;
        }
    }

    @Override
    public String getName() {

        String name = this.type.getName();


        return name;
    }

    @Override
    public Serializable fromString(String value) {

        String message = "Serializables don't support default values.";
        throw new UnsupportedOperationException(message.toString());
    }

    @Override
    public final void put(Bundle bundle, String key, Object value) {

        Serializable serializable = (Serializable) value;

        // The cast checks the value against the wrapped class and throws ClassCastException on a
        // mismatch; its result is not used.
        this.type.cast(serializable);

        bundle.putSerializable(key, serializable);
    }

    @Override
    public final Object get(String key, Bundle bundle) {

        // Uses the untyped get and then casts, so a missing key gives null and a value that is not
        // Serializable throws ClassCastException.
        Serializable serializable = (Serializable) bundle.get(key);

        return serializable;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof SerializableType)) {
            result = false;
        } else if (!AnimationHelper.areEqual(this.type, ((SerializableType) other).type)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public final int hashCode() {

        // Hashes only the wrapped class, which matches how equals compares.
        return this.type.hashCode();
    }

    /**
     * The variant argument only selects this constructor and is otherwise unused.
     */
    public SerializableType(Class type, int variant) {
        super(false);
        if (!Serializable.class.isAssignableFrom(type)) {
            Logger3.reportInvalid(type, " does not implement Serializable.");
            throw null;
        }
        this.type = type;
    }
}
