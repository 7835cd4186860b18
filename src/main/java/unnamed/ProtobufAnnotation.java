/*
 * Runtime implementation of the ProtobufAttributes annotation interface. It carries a field tag
 * and always reports DEFAULT integer encoding. equals accepts any ProtobufAttributes with the same
 * tag and DEFAULT encoding, so it can match real annotation instances.
 */
package unnamed;

public final class ProtobufAnnotation implements ProtobufAttributes {
    public final int tagValue;
    @Override
    public Class<ProtobufAttributes> annotationType() {
        return ProtobufAttributes.class;
    }
    @Override
    public int tag() {
        return tagValue;
    }
    @Override
    public ProtectionLevel intEncoding() {
        return ProtectionLevel.DEFAULT;
    }
    public ProtobufAnnotation(int tag) {
        this.tagValue = tag;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProtobufAttributes)) {
            return false;
        }
        ProtobufAttributes other = (ProtobufAttributes) obj;
        if (this.tagValue != other.tag()) {
            return false;
        }
        return ProtectionLevel.DEFAULT.equals(other.intEncoding());
    }

    @Override
    public int hashCode() {
        // Only tagValue varies, so instances with equal tags always hash alike.
        return (tagValue ^ 0xde0d66) + (ProtectionLevel.DEFAULT.hashCode() ^ 0x79ad669e);
    }
    @Override
    public String toString() {
        // Formats the value like the firebase encoders Protobuf annotation, showing the tag and
        // the DEFAULT encoding.
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tagValue + "intEncoding=" + ProtectionLevel.DEFAULT + ")";
    }
}
