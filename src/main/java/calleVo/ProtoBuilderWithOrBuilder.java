package calleVo;

import com.google.protobuf.GeneratedMessageLite;
import unnamed.MemberLevel;
import unnamed.PostType;

/**
 * Thin builder over the parent's copy-on-write logic; adds only the ProtoOrBuilderMarker type.
 */
public final class ProtoBuilderWithOrBuilder extends GeneratedMessageLite.Builder<ProtobufMyObsCrowdsourcing$DATA, ProtoBuilderWithOrBuilder> {
    /**
     * The argument must be the message's default instance.
     */
    public ProtoBuilderWithOrBuilder(ProtobufMyObsCrowdsourcing$DATA defaultInstance) {
        super(defaultInstance);
    }

    public ProtoBuilderWithOrBuilder setCoordinate(ProtobufMyObsCrowdsourcing$COORDINATE value) {
        copyOnWrite();
        instance.setCoordinate(value);
        return this;
    }

    public ProtoBuilderWithOrBuilder setFbMeta(ProtobufMyObsCrowdsourcing$DATA.FB_META value) {
        copyOnWrite();
        instance.setFbMeta(value);
        return this;
    }

    public ProtoBuilderWithOrBuilder setIsSelfMode(boolean value) {
        copyOnWrite();
        instance.setIsSelfMode(value);
        return this;
    }

    public ProtoBuilderWithOrBuilder setMediaMeta(ProtobufMyObsCrowdsourcing$MEDIA_META value) {
        copyOnWrite();
        instance.setMediaMeta(value);
        return this;
    }

    public ProtoBuilderWithOrBuilder setMemberLv(MemberLevel value) {
        copyOnWrite();
        instance.setMemberLv(value);
        return this;
    }

    public ProtoBuilderWithOrBuilder setPostTime(long value) {
        copyOnWrite();
        instance.setPostTime(value);
        return this;
    }

    public ProtoBuilderWithOrBuilder setPostType(PostType value) {
        copyOnWrite();
        instance.setPostType(value);
        return this;
    }

    public ProtoBuilderWithOrBuilder setWx(ProtobufMyObsCrowdsourcing$DATA.WX value) {
        copyOnWrite();
        instance.setWx(value);
        return this;
    }
}
