/*
 * Fluent builder for HKO login messages. Each setter calls copyOnWrite, writes one field of the
 * wrapped instance and returns this, so calls can be chained before build().
 */
package unnamed;

import calleVo.ProtobufMyObsCrowdsourcing$HkoLogin;
import com.google.protobuf.GeneratedMessageLite;
import calleVo.ProtobufMyObsCrowdsourcing$DEVICEINFO;
import com.google.protobuf.ByteString;

/**
 * Builder of ProtobufMyObsCrowdsourcing.HkoLogin messages.
 */
public final class HkoLoginBuilder extends GeneratedMessageLite.Builder<ProtobufMyObsCrowdsourcing$HkoLogin, HkoLoginBuilder> {
    public HkoLoginBuilder(ProtobufMyObsCrowdsourcing$HkoLogin defaultInstance) {
        super(defaultInstance);
    }

    public HkoLoginBuilder setCaptcha(ByteString value) {
        // copyOnWrite must come before the write: it gives the builder its own instance, so a
        // message already returned by build() keeps its earlier values.
        copyOnWrite();
        instance.setCaptcha(value);
        return this;
    }

    public HkoLoginBuilder setPassword(ByteString value) {
        copyOnWrite();
        instance.setPassword(value);
        return this;
    }

    public HkoLoginBuilder setSubmissionTime(long value) {
        copyOnWrite();
        instance.setSubmissionTime(value);
        return this;
    }

    public HkoLoginBuilder setUserId(ByteString value) {
        copyOnWrite();
        instance.setUserId(value);
        return this;
    }

    public HkoLoginBuilder setDeviceInfo(ProtobufMyObsCrowdsourcing$DEVICEINFO value) {
        copyOnWrite();
        instance.setDeviceInfo(value);
        return this;
    }
}
