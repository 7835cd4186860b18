/*
 * Value object naming where and how an event is sent: a backend name, optional extra bytes and a
 * priority. equals and hashCode compare the bytes by content, toString shows them as Base64, and
 * builder starts a builder with DEFAULT priority.
 */
package unnamed;

import android.util.Base64;

import java.util.Arrays;

public final class TransportContext {

    public final String backendName;

    /**
     * May be null; equals, hashCode and toString all handle a null array.
     */
    public final byte[] extras;

    public final Priority priority;

    /**
     * backendName and priority must not be null, because equals and hashCode call methods on them.
     */
    public TransportContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static BitmapSource builder() {
        BitmapSource builder = new BitmapSource(3, false);
        builder.priority = Priority.DEFAULT;
        return builder;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TransportContext) {
            TransportContext other = (TransportContext) o;
            if (backendName.equals(other.backendName) && Arrays.equals(extras, other.extras) && priority.equals(other.priority)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is mixed in with the multiplier 1000003, and extras is hashed by content so
        // the result agrees with equals.
        int h = ((backendName.hashCode() ^ 0xf4243) * 1000003 ^ Arrays.hashCode(extras)) * 1000003;
        return priority.hashCode() ^ h;
    }

    @Override
    public final String toString() {
        byte[] extras = this.extras;
        // Flag 2 is Base64.NO_WRAP, so the encoded text contains no line breaks; null extras print
        // nothing.
        String str = extras == null ? "" : Base64.encodeToString(extras, 2);
        StringBuilder sb = new StringBuilder();
        sb.append("TransportContext(");
        sb.append(backendName);
        sb.append(", ");
        sb.append(priority);
        sb.append(", ");
        return ArrayUtils.concat(sb, str, ")");
    }
}
