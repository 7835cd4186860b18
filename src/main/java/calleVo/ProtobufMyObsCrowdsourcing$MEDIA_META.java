package calleVo;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Objects;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;
import unnamed.MediaMetaBuilder;
import unnamed.MediaType;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;
import com.google.protobuf.AbstractMessageLite;

public final class ProtobufMyObsCrowdsourcing$MEDIA_META extends GeneratedMessageLite<ProtobufMyObsCrowdsourcing$MEDIA_META, MediaMetaBuilder> implements MessageLiteOrBuilder {
    public static final int HEIGHT_FIELD_NUMBER = 5;
    public static final int MEDIA_LINK_FIELD_NUMBER = 3;
    public static final int MEDIA_TYPE_FIELD_NUMBER = 1;
    private static volatile Parser PARSER = null;
    public static final int THUMBNAIL_LINK_FIELD_NUMBER = 2;
    public static final int WIDTH_FIELD_NUMBER = 4;
    private static final ProtobufMyObsCrowdsourcing$MEDIA_META DEFAULT_INSTANCE;

    private int height_;

    private int mediaType_;

    private int width_;

    private String thumbnailLink_ = "";

    private String mediaLink_ = "";

    private ProtobufMyObsCrowdsourcing$MEDIA_META() {
    }

    public int getMediaTypeValue() {
        return this.mediaType_;
    }

    public MediaType getMediaType() {
        MediaType mediaType;
        int i = this.mediaType_;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    mediaType = MediaType.video;
                } else {
                    mediaType = null;
                }
            } else {
                mediaType = MediaType.image;
            }
        } else {
            mediaType = MediaType.mediatype_undefined;
        }
        return mediaType == null ? MediaType.UNRECOGNIZED : mediaType;
    }

    private void setMediaTypeValue(int i) {
        this.mediaType_ = i;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType_ = mediaType.getNumber();
    }

    private void clearMediaType() {
        this.mediaType_ = 0;
    }

    public String getThumbnailLink() {
        return this.thumbnailLink_;
    }

    public ByteString getThumbnailLinkBytes() {
        return ByteString.copyFromUtf8(this.thumbnailLink_);
    }

    public void setThumbnailLink(String str) {
        Objects.requireNonNull(str);
        this.thumbnailLink_ = str;
    }

    private void clearThumbnailLink() {
        this.thumbnailLink_ = getDefaultInstance().getThumbnailLink();
    }

    private void setThumbnailLinkBytes(ByteString byteSequence) {
        AbstractMessageLite.checkByteStringIsUtf8(byteSequence);
        this.thumbnailLink_ = byteSequence.toString(StandardCharsets.UTF_8);
    }

    public String getMediaLink() {
        return this.mediaLink_;
    }

    public ByteString getMediaLinkBytes() {
        return ByteString.copyFromUtf8(this.mediaLink_);
    }

    public void setMediaLink(String str) {
        Objects.requireNonNull(str);
        this.mediaLink_ = str;
    }

    private void clearMediaLink() {
        this.mediaLink_ = getDefaultInstance().getMediaLink();
    }

    private void setMediaLinkBytes(ByteString byteSequence) {
        AbstractMessageLite.checkByteStringIsUtf8(byteSequence);
        this.mediaLink_ = byteSequence.toString(StandardCharsets.UTF_8);
    }

    public int getWidth() {
        return this.width_;
    }

    public void setWidth(int i) {
        this.width_ = i;
    }

    private void clearWidth() {
        this.width_ = 0;
    }

    public int getHeight() {
        return this.height_;
    }

    public void setHeight(int i) {
        this.height_ = i;
    }

    private void clearHeight() {
        this.height_ = 0;
    }

    public static MediaMetaBuilder newBuilder() {
        return (MediaMetaBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MediaMetaBuilder newBuilder(ProtobufMyObsCrowdsourcing$MEDIA_META meta) {
        return (MediaMetaBuilder) DEFAULT_INSTANCE.createBuilder(meta);
    }

    // Dispatches on the requested protobuf operation
    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        int ordinal = methodToInvoke.ordinal();
        if (ordinal != 0) {
            Parser parser = PARSER;
            if (ordinal == 2) {
                Object[] objArr = {"mediaType_", "thumbnailLink_", "mediaLink_", "width_", "height_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\f\u0002\u0208\u0003\u0208\u0004\u0004\u0005\u0004", objArr);
            } else if (ordinal == 3) {
                return new ProtobufMyObsCrowdsourcing$MEDIA_META();
            } else {
                if (ordinal == 4) {
                    return new MediaMetaBuilder(DEFAULT_INSTANCE);
                }
                if (ordinal == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (ordinal != 6) {
                    throw null;
                }
                if (parser == null) {
                    synchronized (ProtobufMyObsCrowdsourcing$MEDIA_META.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        } else {
            return (byte) 1;
        }
    }

    static {
        ProtobufMyObsCrowdsourcing$MEDIA_META defaultInstance = new ProtobufMyObsCrowdsourcing$MEDIA_META();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtobufMyObsCrowdsourcing$MEDIA_META.class, defaultInstance);
    }

    public static ProtobufMyObsCrowdsourcing$MEDIA_META getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtobufMyObsCrowdsourcing$MEDIA_META parseFrom(ByteString byteSequence) throws InvalidProtocolBufferException {
        return (ProtobufMyObsCrowdsourcing$MEDIA_META) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteSequence);
    }

    public static ProtobufMyObsCrowdsourcing$MEDIA_META parseFrom(ByteString byteSequence, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ProtobufMyObsCrowdsourcing$MEDIA_META) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteSequence, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$MEDIA_META parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (ProtobufMyObsCrowdsourcing$MEDIA_META) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ProtobufMyObsCrowdsourcing$MEDIA_META parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ProtobufMyObsCrowdsourcing$MEDIA_META) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$MEDIA_META parseFrom(InputStream inputStream) throws IOException {
        return (ProtobufMyObsCrowdsourcing$MEDIA_META) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ProtobufMyObsCrowdsourcing$MEDIA_META parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ProtobufMyObsCrowdsourcing$MEDIA_META) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$MEDIA_META parseFrom(CodedInputStream codedInput) throws IOException {
        return (ProtobufMyObsCrowdsourcing$MEDIA_META) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput);
    }

    public static ProtobufMyObsCrowdsourcing$MEDIA_META parseFrom(CodedInputStream codedInput, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ProtobufMyObsCrowdsourcing$MEDIA_META) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$MEDIA_META parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (ProtobufMyObsCrowdsourcing$MEDIA_META) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ProtobufMyObsCrowdsourcing$MEDIA_META parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ProtobufMyObsCrowdsourcing$MEDIA_META) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$MEDIA_META parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (ProtobufMyObsCrowdsourcing$MEDIA_META) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static ProtobufMyObsCrowdsourcing$MEDIA_META parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ProtobufMyObsCrowdsourcing$MEDIA_META) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
