package unnamed;

import calleVo.ProtobufMyObsCrowdsourcing$DeleteAccount;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ByteString;

/**
 * Builder of ProtobufMyObsCrowdsourcing.DeleteAccount messages.
 */
public final class ProtoBackedObject extends GeneratedMessageLite.Builder<ProtobufMyObsCrowdsourcing$DeleteAccount, ProtoBackedObject> {
    /**
     * Passes the prototype straight to the builder base.
     */
    public ProtoBackedObject(ProtobufMyObsCrowdsourcing$DeleteAccount defaultInstance) {
        super(defaultInstance);
    }

    public ProtoBackedObject setAccessToken(ByteString value) {
        copyOnWrite();
        instance.setAccessToken(value);
        return this;
    }

    public ProtoBackedObject setSubmissionTime(long value) {
        copyOnWrite();
        instance.setSubmissionTime(value);
        return this;
    }

    public ProtoBackedObject setUserId(ByteString value) {
        copyOnWrite();
        instance.setUserId(value);
        return this;
    }
}
