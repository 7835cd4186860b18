/*
 * Fluent protobuf-lite builder for the update-read message, which carries an access token, a
 * submission time and a user id. Each setter calls copyOnWrite first, so the default instance
 * given to the constructor is left unchanged, then sets its field on the builder's own copy and
 * returns this for chaining.
 */
package unnamed;

import calleVo.ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ByteString;

/**
 * Builder of ProtobufMyObsCrowdsourcing.MyobsCrowdsourcingUpdateRead messages.
 */
public final class MyobsCrowdsourcingUpdateReadBuilder extends GeneratedMessageLite.Builder<ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead, MyobsCrowdsourcingUpdateReadBuilder> {
    public MyobsCrowdsourcingUpdateReadBuilder(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead defaultInstance) {
        super(defaultInstance);
    }

    /**
     * Each setter touches one field, so the order of calls does not matter.
     */
    public MyobsCrowdsourcingUpdateReadBuilder setAccessToken(ByteString value) {
        copyOnWrite();
        instance.setAccessToken(value);
        return this;
    }

    public MyobsCrowdsourcingUpdateReadBuilder setSubmissionTime(long value) {
        copyOnWrite();
        instance.setSubmissionTime(value);
        return this;
    }

    public MyobsCrowdsourcingUpdateReadBuilder setUserId(ByteString value) {
        copyOnWrite();
        instance.setUserId(value);
        return this;
    }
}
