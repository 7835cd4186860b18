/*
 * Immutable event record holding a transport name, an optional integer code, an encoded payload,
 * two millisecond timestamps and a string metadata map. toBuilder copies the record into a mutable
 * FcmRequestSender and refuses when a required field is null. equals and hashCode cover every
 * field, and only code may be null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class EventInternal {

    public final String transportName;

    public final Integer code;

    public final EncodedPayload encodedPayload;

    public final long eventMillis;

    public final long uptimeMillis;

    public final Map autoMetadata;

    public EventInternal(String transportName, Integer code, EncodedPayload encodedPayload, long eventMillis, long uptimeMillis, HashMap autoMetadata) {
        this.transportName = transportName;
        this.code = code;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
    }

    /**
     * Returns the automatic metadata for the given key, or the empty string if it doesn't exist.
     */
    public String getMetadata(String key) {
        String value = (String) autoMetadata.get(key);
        return value == null ? "" : value;
    }

    // Returns the automatic metadata for the given key as an int, or 0 if it doesn't exist.
    public int getMetadataInt(String key) {
        String value = (String) autoMetadata.get(key);
        // Integer.valueOf throws NumberFormatException on a non-numeric stored value; only a
        // missing key yields 0.
        return value == null ? 0 : Integer.valueOf(value).intValue();
    }

    public FcmRequestSender toBuilder() {
        FcmRequestSender requestSender = new FcmRequestSender();
        String str = this.transportName;
        // transportName and encodedPayload are both required; when either is null the error is
        // logged and null is returned, so callers must handle a null builder.
        if (str != null) {
            requestSender.transportName = str;
            requestSender.code = this.code;
            EncodedPayload encodedPayload = this.encodedPayload;
            if (encodedPayload != null) {
                requestSender.encodedPayload = encodedPayload;
                requestSender.eventMillis = this.eventMillis;
                requestSender.uptimeMillis = this.uptimeMillis;
                // The map is copied so that edits through the builder do not change this event's
                // metadata.
                requestSender.autoMetadata = new HashMap(this.autoMetadata);
                return requestSender;
            }
            ErrorLogger.log("Null encodedPayload");
            return null;
        }
        ErrorLogger.log("Null transportName");
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EventInternal) {
            EventInternal eventInternal = (EventInternal) o;
            // transportName, encodedPayload and autoMetadata are dereferenced directly and would
            // throw on null; only code is compared null-safely.
            return this.transportName.equals(eventInternal.transportName) && ((this.code == null ? eventInternal.code == null : this.code.equals(eventInternal.code)) && this.encodedPayload.equals(eventInternal.encodedPayload) && this.eventMillis == eventInternal.eventMillis && this.uptimeMillis == eventInternal.uptimeMillis && this.autoMetadata.equals(eventInternal.autoMetadata));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field's hash is XORed into an accumulator that is multiplied by 1000003, in
        // declaration order.
        int iHashCode = (((this.transportName.hashCode() ^ 1000003) * 1000003) ^ (this.code == null ? 0 : this.code.hashCode())) * 1000003;
        EncodedPayload encodedPayload = this.encodedPayload;
        int iHashCode2 = encodedPayload.hashCode();
        long j = this.eventMillis;
        long j2 = this.uptimeMillis;
        // Each long is folded by XORing its high and low 32-bit halves, which gives the same
        // result as Long.hashCode.
        return ((((iHashCode2 ^ iHashCode) * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003 ^ ((int) ((j2 >>> 32) ^ j2))) * 1000003 ^ this.autoMetadata.hashCode();
    }

    @Override
    public String toString() {
        return "EventInternal{transportName=" + this.transportName + ", code=" + this.code + ", encodedPayload=" + this.encodedPayload + ", eventMillis=" + this.eventMillis + ", uptimeMillis=" + this.uptimeMillis + ", autoMetadata=" + this.autoMetadata + "}";
    }
}
