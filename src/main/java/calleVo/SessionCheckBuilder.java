/*
 * Fluent builder for SessionCheck messages: every setter calls copyOnWrite, forwards the value to
 * the matching message setter, and returns this for chaining.
 */
package calleVo;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ByteString;
import unnamed.MemberLevel;

public final class SessionCheckBuilder extends GeneratedMessageLite.Builder<ProtobufMyObsCrowdsourcing$SessionCheck, SessionCheckBuilder> {
    public SessionCheckBuilder(ProtobufMyObsCrowdsourcing$SessionCheck defaultInstance) {
        super(defaultInstance);
    }

    public SessionCheckBuilder setAccessToken(ByteString value) {
        // Runs before each write so a message already returned by build is not changed afterwards.
        copyOnWrite();
        // A null value fails the message's requireNonNull check.
        instance.setAccessToken(value);
        return this;
    }

    public SessionCheckBuilder setDeviceInfo(ProtobufMyObsCrowdsourcing$DEVICEINFO value) {
        copyOnWrite();
        instance.setDeviceInfo(value);
        return this;
    }

    public SessionCheckBuilder setMemberLv(MemberLevel value) {
        copyOnWrite();
        // Only the enum's number is stored.
        instance.setMemberLv(value);
        return this;
    }

    public SessionCheckBuilder setSubmissionTime(long value) {
        copyOnWrite();
        instance.setSubmissionTime(value);
        return this;
    }

    public SessionCheckBuilder setUserId(ByteString value) {
        copyOnWrite();
        instance.setUserId(value);
        return this;
    }
}
