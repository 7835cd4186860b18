/*
 * Fluent protobuf-lite builder for the crowdsourcing report. Each setter first calls copyOnWrite,
 * so the shared default instance is copied before its first change, then writes the field on that
 * copy and returns the builder for chaining. addData appends to the repeated data list, while the
 * other setters replace a single value.
 */
package unnamed;

import calleVo.ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing;
import com.google.protobuf.GeneratedMessageLite;
import calleVo.ProtobufMyObsCrowdsourcing$DATA;
import com.google.protobuf.ByteString;

/**
 * Builder of ProtobufMyObsCrowdsourcing.MyobsCrowdsourcing messages.
 */
public final class MyobsCrowdsourcingBuilder extends GeneratedMessageLite.Builder<ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing, MyobsCrowdsourcingBuilder> {
    /**
     * The default instance serves only as the template that copyOnWrite copies.
     */
    public MyobsCrowdsourcingBuilder(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing defaultInstance) {
        super(defaultInstance);
    }

    public MyobsCrowdsourcingBuilder addData(ProtobufMyObsCrowdsourcing$DATA value) {
        copyOnWrite();
        instance.addData(value);
        return this;
    }

    public MyobsCrowdsourcingBuilder setAccessToken(ByteString value) {
        copyOnWrite();
        instance.setAccessToken(value);
        return this;
    }

    public MyobsCrowdsourcingBuilder setGeneratedTime(long value) {
        copyOnWrite();
        instance.setGeneratedTime(value);
        return this;
    }

    public MyobsCrowdsourcingBuilder setSubmissionTime(long value) {
        copyOnWrite();
        instance.setSubmissionTime(value);
        return this;
    }

    public MyobsCrowdsourcingBuilder setUserId(ByteString value) {
        copyOnWrite();
        instance.setUserId(value);
        return this;
    }
}
