/*
 * Stores extension fields in a SmallSortedMap and writes single field values as protobuf wire
 * data. writeField chooses the tag and the payload encoding from the FieldType. makeImmutable
 * freezes every nested message and then the map itself. Equality and hashing depend only on the
 * stored fields.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class MessageExtensions {
    public boolean immutable;
    public final SmallSortedMap fields;

    public static final int DEFAULT_TAG = 0;

    static {
        // an immutable instance is built once; the result is not kept
        new MessageExtensions(0);
    }

    public MessageExtensions() {
        fields = SmallSortedMap.emptyMap();
    }

    /**
     * Builds an empty instance that is already frozen; the int argument is never read.
     */
    public MessageExtensions(int ignored) {
        fields = SmallSortedMap.emptyMap();
        makeImmutable();
        makeImmutable();
    }

    public static void writeField(CodedOutput output, FieldType type, int number, Object value) throws IOException {
        // A group has no length prefix; a start-group tag and an end-group tag with the same field
        // number surround its contents.
        if (type == FieldType.GROUP) {
            ProtoMessage message = (ProtoMessage) value;
            output.writeTag(number, 3);  // start tag of the group
            message.writeTo(output);
            output.writeTag(number, 4); // end tag
        } else {
            // The tag packs the field number together with the wire type of the FieldType.
            output.writeTag(number, type.wireType);

            // the case labels follow the declaration order of FieldType
            switch (type.ordinal()) {
                case 0:
                    // The raw bits are written as eight fixed bytes, which keeps NaN payloads
                    // unchanged.
                    output.writeFixed64(Double.doubleToRawLongBits((Double) value));
                    break;
                case 1:
                    output.writeFixed32(Float.floatToRawIntBits((Float) value));
                    break;
                case 2:
                    output.writeVarint64((Long) value);
                    break;
                case 3:
                    output.writeVarint64((Long) value);
                    break;
                case 4:
                    output.writeInt32((Integer) value);
                    break;
                case 5:
                    output.writeFixed64((Long) value);
                    break;
                case 6:
                    output.writeFixed32((Integer) value);
                    break;
                case 7:
                    // A boolean is written as a single byte, 1 or 0.
                    output.writeByte((byte) (((Boolean) value).booleanValue() ? 1 : 0));
                    break;
                case 8:
                    // A string value may be held either as a ByteString or as a String.
                    if (value instanceof ByteString) {
                        output.writeBytes((ByteString) value);
                    } else {
                        output.writeString((String) value);
                    }
                    break;
                // The message bytes follow the tag directly, with no size written before them.
                case 9:
                    ((ProtoMessage) value).writeTo(output);
                    break;
                case 10:
                    ProtoMessage message2 = (ProtoMessage) value;
                    // The size goes first so that a reader knows where the nested message ends.
                    output.writeVarint32(((Message2) message2).getSerializedSize(null));  // write message size
                    message2.writeTo(output);
                    break;
                case 11:
                    if (value instanceof ByteString) {
                        output.writeBytes((ByteString) value);
                    } else {
                        // A raw byte array is written length-delimited by hand: a varint size,
                        // then the bytes.
                        byte[] bytes = (byte[]) value;
                        int size = bytes.length;
                        output.writeVarint32(size); // write size
                        output.writeRawBytes(bytes, 0, size); // write bytes
                    }
                    break;
                case 12:
                    output.writeVarint32((Integer) value);
                    break;
                case 13:
                    output.writeInt32((Integer) value);
                    break;
                case 14:
                    output.writeFixed32((Integer) value);
                    break;
                case 15:
                    output.writeFixed64((Long) value);
                    break;
                case 16:
                    int signedInt32 = (Integer) value;
                    // ZigZag encoding keeps values of small magnitude short: -1 becomes (-1) ^
                    // (-2) = 1, 1 becomes 2, and -2 becomes 3.
                    output.writeVarint32((signedInt32 >> 31) ^ (signedInt32 << 1));
                    break;
                case 17:
                    long signedInt64 = (Long) value;
                    // The same ZigZag mapping for 64-bit values, using a 63-bit shift for the
                    // sign.
                    output.writeVarint64((signedInt64 >> 63) ^ (signedInt64 << 1));
                    break;
                default:
                    break;
            }
        }
    }

    public final void makeImmutable() {
        // Once the flag is set, further calls return at once, so calling this more than once
        // changes nothing.
        if (this.immutable) {
            return;
        }

        // Freeze all messages
        for (int index = 0; index < fields.entryList.size(); index++) {
            Map.Entry entry = fields.getArrayEntry(index);
            if (entry.getValue() instanceof Message2) {
                Message2 message = (Message2) entry.getValue();
                // Each message value is frozen through its schema first and only then marked
                // immutable.
                SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
                message.markImmutable();
            }
        }

        // Freeze the field map.
        if (!fields.isImmutable) {
            if (fields.entryList.size() > 0) {
                Map.Entry entry = fields.getArrayEntry(0);
                entry.getKey().getClass();
                Logger3.fail();
                return;
            }

            Iterator iterator = fields.getOverflowEntrySet().iterator();
            if (iterator.hasNext()) {
                ((Map.Entry) iterator.next()).getKey().getClass();
                Logger3.fail();
                return;
            }
        }
        if (!fields.isImmutable) {
            // Overflow maps are wrapped so they can't be modified; empty ones are swapped for the
            // shared empty map.
            fields.overflow = fields.overflow.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(fields.overflow);
            fields.descendingOverflow = fields.descendingOverflow.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(fields.descendingOverflow);
            fields.isImmutable = true;
        }

        // The flag is set only after the map has been frozen.
        this.immutable = true;
    }

    @Override
    public final Object clone() {
        // With no stored fields, the result is a fresh, empty, mutable instance.
        MessageExtensions clone = new MessageExtensions();

        if (fields.entryList.size() > 0) {
            Map.Entry entry = fields.getArrayEntry(0);
            if (entry.getKey() == null) {
                entry.getValue();
                throw null;
            }
            Logger3.fail();
            return null;
        }

        Iterator iterator = fields.getOverflowEntrySet().iterator();
        if (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (entry.getKey() == null) {
                entry.getValue();
                throw null;
            }
            Logger3.fail();
            return null;
        }

        return clone;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof MessageExtensions)) {
            return false;
        }

        MessageExtensions other = (MessageExtensions) o;

        // Two instances with equal field maps are equal whatever their immutable flags.
        return fields.equals(other.fields);
    }

    @Override
    public final int hashCode() {
        return fields.hashCode();
    }
}
