/*
 * Builds a DeleteAccount request that carries an access token, a submission time and a user id.
 * Each setter calls copyOnWrite before writing, so the default instance given to the constructor
 * stays unchanged. Each also returns the builder, so the calls can be chained in any order.
 */
package unnamed;

import calleVo.ProtobufMyObsCrowdsourcing$DeleteAccount;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ByteString;

/**
 * Builder of ProtobufMyObsCrowdsourcing.DeleteAccount messages.
 */
public final class DeleteAccountBuilder extends GeneratedMessageLite.Builder<ProtobufMyObsCrowdsourcing$DeleteAccount, DeleteAccountBuilder> {
    /**
     * Passes the prototype straight to the builder base.
     */
    public DeleteAccountBuilder(ProtobufMyObsCrowdsourcing$DeleteAccount defaultInstance) {
        super(defaultInstance);
    }

    public DeleteAccountBuilder setAccessToken(ByteString value) {
        copyOnWrite();
        instance.setAccessToken(value);
        return this;
    }

    public DeleteAccountBuilder setSubmissionTime(long value) {
        copyOnWrite();
        instance.setSubmissionTime(value);
        return this;
    }

    public DeleteAccountBuilder setUserId(ByteString value) {
        copyOnWrite();
        instance.setUserId(value);
        return this;
    }
}
