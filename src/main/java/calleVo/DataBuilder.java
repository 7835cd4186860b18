/*
 * Fluent builder over a DATA message. Each setter calls copyOnWrite, sets one field on the
 * builder's instance and returns the builder so calls chain. The build methods inherited from
 * GeneratedMessageLite.Builder hand out the finished message.
 */
package calleVo;

import com.google.protobuf.GeneratedMessageLite;
import unnamed.MemberLevel;
import unnamed.PostType;

/**
 * Builder of ProtobufMyObsCrowdsourcing.DATA messages.
 */
public final class DataBuilder extends GeneratedMessageLite.Builder<ProtobufMyObsCrowdsourcing$DATA, DataBuilder> {
    /**
     * The argument must be the message's default instance.
     */
    public DataBuilder(ProtobufMyObsCrowdsourcing$DATA defaultInstance) {
        super(defaultInstance);
    }

    public DataBuilder setCoordinate(ProtobufMyObsCrowdsourcing$COORDINATE value) {
        // copyOnWrite copies the instance before the first change after a build, so a message
        // already returned by build() is not altered by later setters.
        copyOnWrite();
        instance.setCoordinate(value);
        return this;
    }

    public DataBuilder setFbMeta(ProtobufMyObsCrowdsourcing$DATA.FB_META value) {
        copyOnWrite();
        instance.setFbMeta(value);
        return this;
    }

    public DataBuilder setIsSelfMode(boolean value) {
        copyOnWrite();
        instance.setIsSelfMode(value);
        return this;
    }

    public DataBuilder setMediaMeta(ProtobufMyObsCrowdsourcing$MEDIA_META value) {
        copyOnWrite();
        instance.setMediaMeta(value);
        return this;
    }

    public DataBuilder setMemberLv(MemberLevel value) {
        copyOnWrite();
        instance.setMemberLv(value);
        return this;
    }

    public DataBuilder setPostTime(long value) {
        copyOnWrite();
        instance.setPostTime(value);
        return this;
    }

    public DataBuilder setPostType(PostType value) {
        copyOnWrite();
        instance.setPostType(value);
        return this;
    }

    public DataBuilder setWx(ProtobufMyObsCrowdsourcing$DATA.WX value) {
        copyOnWrite();
        instance.setWx(value);
        return this;
    }
}
