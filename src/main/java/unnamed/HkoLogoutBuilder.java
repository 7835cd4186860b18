/*
 * Fluent builder for logout messages with access token, submission time and user id setters. Each
 * one calls copyOnWrite before writing its field and returns this for chaining.
 */
package unnamed;

import calleVo.ProtobufMyObsCrowdsourcing$HkoLogout;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ByteString;

/**
 * Builder of ProtobufMyObsCrowdsourcing.HkoLogout messages.
 */
public final class HkoLogoutBuilder extends GeneratedMessageLite.Builder<ProtobufMyObsCrowdsourcing$HkoLogout, HkoLogoutBuilder> {
    public HkoLogoutBuilder(ProtobufMyObsCrowdsourcing$HkoLogout defaultInstance) {
        super(defaultInstance);
    }

    public HkoLogoutBuilder setAccessToken(ByteString value) {
        // Without copyOnWrite first, setting a field could change a message already built from
        // this builder.
        copyOnWrite();
        instance.setAccessToken(value);
        return this;
    }

    public HkoLogoutBuilder setSubmissionTime(long value) {
        copyOnWrite();
        instance.setSubmissionTime(value);
        return this;
    }

    public HkoLogoutBuilder setUserId(ByteString value) {
        copyOnWrite();
        instance.setUserId(value);
        return this;
    }
}
