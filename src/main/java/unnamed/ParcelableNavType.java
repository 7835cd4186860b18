/*
 * Navigation argument type for one Parcelable or Serializable class. Values are written to and
 * read from a Bundle under a key, and default values parsed from strings are refused. The
 * constructor rejects any class implementing neither interface, and equality and hash follow the
 * wrapped class only.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public final class ParcelableNavType extends ArgType {

    public final Class type;

    @Override
    public final Object get(String key, Bundle bundle) {
        bundle.getClass();
        return bundle.get(key);
    }

    @Override
    public final String getName() {
        return type.getName();
    }

    @Override
    public final Object fromString(String value) {
        value.getClass();
        throw new UnsupportedOperationException("Parcelables don't support default values.");
    }

    @Override
    public final void put(Bundle bundle, String key, Object value) {
        key.getClass();
        type.cast(value); // fail fast on type mismatch
        // null is stored as a null Parcelable; a value that is both Parcelable and Serializable
        // goes through putParcelable.
        if (value == null || (value instanceof Parcelable)) {
            bundle.putParcelable(key, ((Parcelable) value));
            return;
        }
        // Reached only for Serializable values, because the constructor check plus the cast rule
        // out any other value here.
        if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
        }
    }

    public ParcelableNavType(Class type) {
        super(true);


        if(!Parcelable.class.isAssignableFrom(type) && !Serializable.class.isAssignableFrom(type)) {
            Logger3.illegalArgumentFor(type, " does not implement Parcelable or Serializable.");
            throw null;
        }

        this.type = type;
    }


    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        if (this == other) {
            return true;
        }
        if (other != null && ParcelableNavType.class.equals(other.getClass())) {
            ParcelableNavType parcelableNavType = (ParcelableNavType) other;
            if (AnimationHelper.areEqual(type, parcelableNavType.type)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return type.hashCode();
    }
}
