package calleVo;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Objects;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite.Builder;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import unnamed.PostType;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.Parser;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtobufMyObsCrowdsourcing$STATIC_DATA extends GeneratedMessageLite<ProtobufMyObsCrowdsourcing$STATIC_DATA, StaticDataBuilder> implements MessageLiteOrBuilder {
    public static final int COMMON_INTERNAL_MEDIA_LINK_PREFIX_FIELD_NUMBER = 11;
    public static final int COMMON_INTERNAL_THUMBNAIL_LINK_PREFIX_FIELD_NUMBER = 10;
    public static final int COMMON_MEDIA_LINK_PREFIX_FIELD_NUMBER = 9;
    public static final int COMMON_THUMBNAIL_LINK_PREFIX_FIELD_NUMBER = 8;
    private static final ProtobufMyObsCrowdsourcing$STATIC_DATA DEFAULT_INSTANCE;
    public static final int INTERNAL_MEDIA_LINK_PREFIX_FIELD_NUMBER = 5;
    public static final int INTERNAL_THUMBNAIL_LINK_PREFIX_FIELD_NUMBER = 4;
    public static final int MEDIA_LINK_PREFIX_FIELD_NUMBER = 3;
    private static volatile Parser PARSER = null;
    public static final int POST_TYPE_FIELD_NUMBER = 1;
    public static final int STATIC_DATA_RECORD_FIELD_NUMBER = 6;
    public static final int STATIC_DATA_TYPE_NAME_FIELD_NUMBER = 7;
    public static final int THUMBNAIL_LINK_PREFIX_FIELD_NUMBER = 2;
    private int bitField0_;
    private ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG internalMediaLinkPrefix_;
    private ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG internalThumbnailLinkPrefix_;
    private ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG mediaLinkPrefix_;
    private int postType_;
    private ProtobufList staticDataRecord_;
    private STATIC_DATA_TYPE_NAME staticDataTypeName_;
    private ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG thumbnailLinkPrefix_;
    private String commonThumbnailLinkPrefix_ = "";
    private String commonMediaLinkPrefix_ = "";
    private String commonInternalThumbnailLinkPrefix_ = "";
    private String commonInternalMediaLinkPrefix_ = "";

    public static final class STATIC_DATA_RERCORD extends GeneratedMessageLite<STATIC_DATA_RERCORD, StaticDataRecordBuilder> implements MessageLiteOrBuilder {
        public static final int COORDINATE_FIELD_NUMBER = 1;
        private static final STATIC_DATA_RERCORD DEFAULT_INSTANCE;
        public static final int DISPLAY_META_FIELD_NUMBER = 3;
        public static final int MEDIA_META_FIELD_NUMBER = 2;
        private static volatile Parser PARSER;
        private int bitField0_;
        private ProtobufMyObsCrowdsourcing$COORDINATE coordinate_;
        private ProtobufMyObsCrowdsourcing$DISPLAY_META displayMeta_;
        private ProtobufMyObsCrowdsourcing$MEDIA_META mediaMeta_;

        static {
            STATIC_DATA_RERCORD staticDataRercord = new STATIC_DATA_RERCORD();
            DEFAULT_INSTANCE = staticDataRercord;
            GeneratedMessageLite.registerDefaultInstance(STATIC_DATA_RERCORD.class, staticDataRercord);
        }

        private STATIC_DATA_RERCORD() {
        }

        private void clearCoordinate() {
            this.coordinate_ = null;
            this.bitField0_ &= -2;
        }

        private void clearDisplayMeta() {
            this.displayMeta_ = null;
            this.bitField0_ &= -5;
        }

        private void clearMediaMeta() {
            this.mediaMeta_ = null;
            this.bitField0_ &= -3;
        }

        public static STATIC_DATA_RERCORD getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeCoordinate(ProtobufMyObsCrowdsourcing$COORDINATE value) {
            Objects.requireNonNull(value);
            ProtobufMyObsCrowdsourcing$COORDINATE current = this.coordinate_;
            if (current == null || current == ProtobufMyObsCrowdsourcing$COORDINATE.getDefaultInstance()) {
                this.coordinate_ = value;
            } else {
                Builder builder = ProtobufMyObsCrowdsourcing$COORDINATE.newBuilder(this.coordinate_);
                builder.mergeFrom(value);
                this.coordinate_ = (ProtobufMyObsCrowdsourcing$COORDINATE) builder.buildPartial();
            }
            this.bitField0_ |= 1;
        }

        private void mergeDisplayMeta(ProtobufMyObsCrowdsourcing$DISPLAY_META value) {
            Objects.requireNonNull(value);
            ProtobufMyObsCrowdsourcing$DISPLAY_META current = this.displayMeta_;
            if (current == null || current == ProtobufMyObsCrowdsourcing$DISPLAY_META.getDefaultInstance()) {
                this.displayMeta_ = value;
            } else {
                Builder builder = ProtobufMyObsCrowdsourcing$DISPLAY_META.newBuilder(this.displayMeta_);
                builder.mergeFrom(value);
                this.displayMeta_ = (ProtobufMyObsCrowdsourcing$DISPLAY_META) builder.buildPartial();
            }
            this.bitField0_ |= 4;
        }

        private void mergeMediaMeta(ProtobufMyObsCrowdsourcing$MEDIA_META value) {
            Objects.requireNonNull(value);
            ProtobufMyObsCrowdsourcing$MEDIA_META current = this.mediaMeta_;
            if (current == null || current == ProtobufMyObsCrowdsourcing$MEDIA_META.getDefaultInstance()) {
                this.mediaMeta_ = value;
            } else {
                Builder builder = ProtobufMyObsCrowdsourcing$MEDIA_META.newBuilder(this.mediaMeta_);
                builder.mergeFrom(value);
                this.mediaMeta_ = (ProtobufMyObsCrowdsourcing$MEDIA_META) builder.buildPartial();
            }
            this.bitField0_ |= 2;
        }

        public static StaticDataRecordBuilder newBuilder() {
            return (StaticDataRecordBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static STATIC_DATA_RERCORD parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static STATIC_DATA_RERCORD parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setCoordinate(ProtobufMyObsCrowdsourcing$COORDINATE value) {
            Objects.requireNonNull(value);
            this.coordinate_ = value;
            this.bitField0_ |= 1;
        }

        private void setDisplayMeta(ProtobufMyObsCrowdsourcing$DISPLAY_META value) {
            Objects.requireNonNull(value);
            this.displayMeta_ = value;
            this.bitField0_ |= 4;
        }

        private void setMediaMeta(ProtobufMyObsCrowdsourcing$MEDIA_META value) {
            Objects.requireNonNull(value);
            this.mediaMeta_ = value;
            this.bitField0_ |= 2;
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
            int ordinal = methodToInvoke.ordinal();
            if (ordinal == 0) {
                return (byte) 1;
            }
            if (ordinal == 2) {
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\u0001\u0001\u0003\u0003\0\0\0\u0001\u1009\0\u0002\u1009\u0001\u0003\u1009\u0002", new Object[]{"bitField0_", "coordinate_", "mediaMeta_", "displayMeta_"});
            }
            if (ordinal != 3) {
                if (ordinal == 4) {
                    return new StaticDataRecordBuilder(DEFAULT_INSTANCE);
                }
                if (ordinal == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (ordinal != 6) {
                    throw null;
                }
                Parser dynamicMethod = PARSER;
                if (dynamicMethod == null) {
                    synchronized (STATIC_DATA_RERCORD.class) {
                        dynamicMethod = PARSER;
                        if (dynamicMethod == null) {
                            dynamicMethod = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = dynamicMethod;
                        }
                    }
                }
                return dynamicMethod;
            }
            return new STATIC_DATA_RERCORD();
        }

        public ProtobufMyObsCrowdsourcing$COORDINATE getCoordinate() {
            ProtobufMyObsCrowdsourcing$COORDINATE coordinate = this.coordinate_;
            return coordinate == null ? ProtobufMyObsCrowdsourcing$COORDINATE.getDefaultInstance() : coordinate;
        }

        public ProtobufMyObsCrowdsourcing$DISPLAY_META getDisplayMeta() {
            ProtobufMyObsCrowdsourcing$DISPLAY_META displayMeta = this.displayMeta_;
            return displayMeta == null ? ProtobufMyObsCrowdsourcing$DISPLAY_META.getDefaultInstance() : displayMeta;
        }

        public ProtobufMyObsCrowdsourcing$MEDIA_META getMediaMeta() {
            ProtobufMyObsCrowdsourcing$MEDIA_META mediaMeta = this.mediaMeta_;
            return mediaMeta == null ? ProtobufMyObsCrowdsourcing$MEDIA_META.getDefaultInstance() : mediaMeta;
        }

        public boolean hasCoordinate() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasDisplayMeta() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasMediaMeta() {
            return (this.bitField0_ & 2) != 0;
        }

        public static StaticDataRecordBuilder newBuilder(STATIC_DATA_RERCORD record) {
            return (StaticDataRecordBuilder) DEFAULT_INSTANCE.createBuilder(record);
        }

        public static STATIC_DATA_RERCORD parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static STATIC_DATA_RERCORD parseFrom(ByteString byteBlob) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBlob);
        }

        public static STATIC_DATA_RERCORD parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static STATIC_DATA_RERCORD parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static STATIC_DATA_RERCORD parseFrom(ByteString byteBlob, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBlob, extensionRegistryLite);
        }

        public static STATIC_DATA_RERCORD parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static STATIC_DATA_RERCORD parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static STATIC_DATA_RERCORD parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static STATIC_DATA_RERCORD parseFrom(CodedInputStream codedSource) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedSource);
        }

        public static STATIC_DATA_RERCORD parseFrom(CodedInputStream codedSource, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedSource, extensionRegistryLite);
        }
    }

    public static final class STATIC_DATA_TYPE_NAME extends GeneratedMessageLite<STATIC_DATA_TYPE_NAME, StaticDataTypeNameBuilder> implements MessageLiteOrBuilder {
        private static final STATIC_DATA_TYPE_NAME DEFAULT_INSTANCE;
        private static volatile Parser PARSER = null;
        public static final int TYPE_NAME_EN_FIELD_NUMBER = 2;
        public static final int TYPE_NAME_SC_FIELD_NUMBER = 3;
        public static final int TYPE_NAME_TC_FIELD_NUMBER = 1;
        private String typeNameTc_ = "";
        private String typeNameEn_ = "";
        private String typeNameSc_ = "";

        static {
            STATIC_DATA_TYPE_NAME staticDataTypeName = new STATIC_DATA_TYPE_NAME();
            DEFAULT_INSTANCE = staticDataTypeName;
            GeneratedMessageLite.registerDefaultInstance(STATIC_DATA_TYPE_NAME.class, staticDataTypeName);
        }

        private STATIC_DATA_TYPE_NAME() {
        }

        private void clearTypeNameEn() {
            this.typeNameEn_ = getDefaultInstance().getTypeNameEn();
        }

        private void clearTypeNameSc() {
            this.typeNameSc_ = getDefaultInstance().getTypeNameSc();
        }

        private void clearTypeNameTc() {
            this.typeNameTc_ = getDefaultInstance().getTypeNameTc();
        }

        public static STATIC_DATA_TYPE_NAME getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static StaticDataTypeNameBuilder newBuilder() {
            return (StaticDataTypeNameBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static STATIC_DATA_TYPE_NAME parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static STATIC_DATA_TYPE_NAME parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setTypeNameEn(String str) {
            Objects.requireNonNull(str);
            this.typeNameEn_ = str;
        }

        private void setTypeNameEnBytes(ByteString byteBlob) {
            AbstractMessageLite.checkByteStringIsUtf8(byteBlob);
            byteBlob.getClass();
            this.typeNameEn_ = byteBlob.toString(StandardCharsets.UTF_8);
        }

        private void setTypeNameSc(String str) {
            Objects.requireNonNull(str);
            this.typeNameSc_ = str;
        }

        private void setTypeNameScBytes(ByteString byteBlob) {
            AbstractMessageLite.checkByteStringIsUtf8(byteBlob);
            byteBlob.getClass();
            this.typeNameSc_ = byteBlob.toString(StandardCharsets.UTF_8);
        }

        private void setTypeNameTc(String str) {
            Objects.requireNonNull(str);
            this.typeNameTc_ = str;
        }

        private void setTypeNameTcBytes(ByteString byteBlob) {
            AbstractMessageLite.checkByteStringIsUtf8(byteBlob);
            byteBlob.getClass();
            this.typeNameTc_ = byteBlob.toString(StandardCharsets.UTF_8);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
            int ordinal = methodToInvoke.ordinal();
            if (ordinal == 0) {
                return (byte) 1;
            }
            if (ordinal == 2) {
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208", new Object[]{"typeNameTc_", "typeNameEn_", "typeNameSc_"});
            }
            if (ordinal != 3) {
                if (ordinal == 4) {
                    return new StaticDataTypeNameBuilder(DEFAULT_INSTANCE);
                }
                if (ordinal == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (ordinal != 6) {
                    throw null;
                }
                Parser dynamicMethod = PARSER;
                if (dynamicMethod == null) {
                    synchronized (STATIC_DATA_TYPE_NAME.class) {
                        dynamicMethod = PARSER;
                        if (dynamicMethod == null) {
                            dynamicMethod = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = dynamicMethod;
                        }
                    }
                }
                return dynamicMethod;
            }
            return new STATIC_DATA_TYPE_NAME();
        }

        public String getTypeNameEn() {
            return this.typeNameEn_;
        }

        public ByteString getTypeNameEnBytes() {
            return ByteString.copyFromUtf8(this.typeNameEn_);
        }

        public String getTypeNameSc() {
            return this.typeNameSc_;
        }

        public ByteString getTypeNameScBytes() {
            return ByteString.copyFromUtf8(this.typeNameSc_);
        }

        public String getTypeNameTc() {
            return this.typeNameTc_;
        }

        public ByteString getTypeNameTcBytes() {
            return ByteString.copyFromUtf8(this.typeNameTc_);
        }

        public static StaticDataTypeNameBuilder newBuilder(STATIC_DATA_TYPE_NAME typeName) {
            return (StaticDataTypeNameBuilder) DEFAULT_INSTANCE.createBuilder(typeName);
        }

        public static STATIC_DATA_TYPE_NAME parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static STATIC_DATA_TYPE_NAME parseFrom(ByteString byteBlob) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBlob);
        }

        public static STATIC_DATA_TYPE_NAME parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static STATIC_DATA_TYPE_NAME parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static STATIC_DATA_TYPE_NAME parseFrom(ByteString byteBlob, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBlob, extensionRegistryLite);
        }

        public static STATIC_DATA_TYPE_NAME parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static STATIC_DATA_TYPE_NAME parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static STATIC_DATA_TYPE_NAME parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static STATIC_DATA_TYPE_NAME parseFrom(CodedInputStream codedSource) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedSource);
        }

        public static STATIC_DATA_TYPE_NAME parseFrom(CodedInputStream codedSource, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedSource, extensionRegistryLite);
        }
    }

    static {
        ProtobufMyObsCrowdsourcing$STATIC_DATA instance = new ProtobufMyObsCrowdsourcing$STATIC_DATA();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ProtobufMyObsCrowdsourcing$STATIC_DATA.class, instance);
    }

    private ProtobufMyObsCrowdsourcing$STATIC_DATA() {
        this.staticDataRecord_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addAllStaticDataRecord(Iterable<? extends STATIC_DATA_RERCORD> iterable) {
        ensureStaticDataRecordIsMutable();
        AbstractMessageLite.addAll(iterable, this.staticDataRecord_);
    }

    private void addStaticDataRecord(STATIC_DATA_RERCORD record) {
        Objects.requireNonNull(record);
        ensureStaticDataRecordIsMutable();
        this.staticDataRecord_.add(record);
    }

    private void clearCommonInternalMediaLinkPrefix() {
        this.commonInternalMediaLinkPrefix_ = getDefaultInstance().getCommonInternalMediaLinkPrefix();
    }

    private void clearCommonInternalThumbnailLinkPrefix() {
        this.commonInternalThumbnailLinkPrefix_ = getDefaultInstance().getCommonInternalThumbnailLinkPrefix();
    }

    private void clearCommonMediaLinkPrefix() {
        this.commonMediaLinkPrefix_ = getDefaultInstance().getCommonMediaLinkPrefix();
    }

    private void clearCommonThumbnailLinkPrefix() {
        this.commonThumbnailLinkPrefix_ = getDefaultInstance().getCommonThumbnailLinkPrefix();
    }

    private void clearInternalMediaLinkPrefix() {
        this.internalMediaLinkPrefix_ = null;
        this.bitField0_ &= -9;
    }

    private void clearInternalThumbnailLinkPrefix() {
        this.internalThumbnailLinkPrefix_ = null;
        this.bitField0_ &= -5;
    }

    private void clearMediaLinkPrefix() {
        this.mediaLinkPrefix_ = null;
        this.bitField0_ &= -3;
    }

    private void clearPostType() {
        this.postType_ = 0;
    }

    private void clearStaticDataRecord() {
        this.staticDataRecord_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearStaticDataTypeName() {
        this.staticDataTypeName_ = null;
        this.bitField0_ &= -17;
    }

    private void clearThumbnailLinkPrefix() {
        this.thumbnailLinkPrefix_ = null;
        this.bitField0_ &= -2;
    }

    private void ensureStaticDataRecordIsMutable() {
        ProtobufList protoList = this.staticDataRecord_;
        ProtobufList abstractMutableList = (ProtobufList) protoList;
        if (abstractMutableList.isModifiable()) {
            return;
        }
        this.staticDataRecord_ = GeneratedMessageLite.mutableCopy(protoList);
    }

    public static ProtobufMyObsCrowdsourcing$STATIC_DATA getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeInternalMediaLinkPrefix(ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG value) {
        Objects.requireNonNull(value);
        ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG current = this.internalMediaLinkPrefix_;
        if (current == null || current == ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG.getDefaultInstance()) {
            this.internalMediaLinkPrefix_ = value;
        } else {
            Builder builder = ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG.newBuilder(this.internalMediaLinkPrefix_);
            builder.mergeFrom(value);
            this.internalMediaLinkPrefix_ = (ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG) builder.buildPartial();
        }
        this.bitField0_ |= 8;
    }

    private void mergeInternalThumbnailLinkPrefix(ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG value) {
        Objects.requireNonNull(value);
        ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG current = this.internalThumbnailLinkPrefix_;
        if (current == null || current == ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG.getDefaultInstance()) {
            this.internalThumbnailLinkPrefix_ = value;
        } else {
            Builder builder = ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG.newBuilder(this.internalThumbnailLinkPrefix_);
            builder.mergeFrom(value);
            this.internalThumbnailLinkPrefix_ = (ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG) builder.buildPartial();
        }
        this.bitField0_ |= 4;
    }

    private void mergeMediaLinkPrefix(ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG value) {
        Objects.requireNonNull(value);
        ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG current = this.mediaLinkPrefix_;
        if (current == null || current == ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG.getDefaultInstance()) {
            this.mediaLinkPrefix_ = value;
        } else {
            Builder builder = ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG.newBuilder(this.mediaLinkPrefix_);
            builder.mergeFrom(value);
            this.mediaLinkPrefix_ = (ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG) builder.buildPartial();
        }
        this.bitField0_ |= 2;
    }

    private void mergeStaticDataTypeName(STATIC_DATA_TYPE_NAME typeName) {
        Objects.requireNonNull(typeName);
        STATIC_DATA_TYPE_NAME current = this.staticDataTypeName_;
        if (current == null || current == STATIC_DATA_TYPE_NAME.getDefaultInstance()) {
            this.staticDataTypeName_ = typeName;
        } else {
            Builder builder = STATIC_DATA_TYPE_NAME.newBuilder(this.staticDataTypeName_);
            builder.mergeFrom(typeName);
            this.staticDataTypeName_ = (STATIC_DATA_TYPE_NAME) builder.buildPartial();
        }
        this.bitField0_ |= 16;
    }

    private void mergeThumbnailLinkPrefix(ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG value) {
        Objects.requireNonNull(value);
        ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG current = this.thumbnailLinkPrefix_;
        if (current == null || current == ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG.getDefaultInstance()) {
            this.thumbnailLinkPrefix_ = value;
        } else {
            Builder builder = ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG.newBuilder(this.thumbnailLinkPrefix_);
            builder.mergeFrom(value);
            this.thumbnailLinkPrefix_ = (ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG) builder.buildPartial();
        }
        this.bitField0_ |= 1;
    }

    public static StaticDataBuilder newBuilder() {
        return (StaticDataBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtobufMyObsCrowdsourcing$STATIC_DATA parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ProtobufMyObsCrowdsourcing$STATIC_DATA parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeStaticDataRecord(int index) {
        ensureStaticDataRecordIsMutable();
        this.staticDataRecord_.remove(index);
    }

    private void setCommonInternalMediaLinkPrefix(String str) {
        Objects.requireNonNull(str);
        this.commonInternalMediaLinkPrefix_ = str;
    }

    private void setCommonInternalMediaLinkPrefixBytes(ByteString byteBlob) {
        AbstractMessageLite.checkByteStringIsUtf8(byteBlob);
        byteBlob.getClass();
        this.commonInternalMediaLinkPrefix_ = byteBlob.toString(StandardCharsets.UTF_8);
    }

    private void setCommonInternalThumbnailLinkPrefix(String str) {
        Objects.requireNonNull(str);
        this.commonInternalThumbnailLinkPrefix_ = str;
    }

    private void setCommonInternalThumbnailLinkPrefixBytes(ByteString byteBlob) {
        AbstractMessageLite.checkByteStringIsUtf8(byteBlob);
        byteBlob.getClass();
        this.commonInternalThumbnailLinkPrefix_ = byteBlob.toString(StandardCharsets.UTF_8);
    }

    private void setCommonMediaLinkPrefix(String str) {
        Objects.requireNonNull(str);
        this.commonMediaLinkPrefix_ = str;
    }

    private void setCommonMediaLinkPrefixBytes(ByteString byteBlob) {
        AbstractMessageLite.checkByteStringIsUtf8(byteBlob);
        byteBlob.getClass();
        this.commonMediaLinkPrefix_ = byteBlob.toString(StandardCharsets.UTF_8);
    }

    private void setCommonThumbnailLinkPrefix(String str) {
        Objects.requireNonNull(str);
        this.commonThumbnailLinkPrefix_ = str;
    }

    private void setCommonThumbnailLinkPrefixBytes(ByteString byteBlob) {
        AbstractMessageLite.checkByteStringIsUtf8(byteBlob);
        byteBlob.getClass();
        this.commonThumbnailLinkPrefix_ = byteBlob.toString(StandardCharsets.UTF_8);
    }

    private void setInternalMediaLinkPrefix(ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG value) {
        Objects.requireNonNull(value);
        this.internalMediaLinkPrefix_ = value;
        this.bitField0_ |= 8;
    }

    private void setInternalThumbnailLinkPrefix(ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG value) {
        Objects.requireNonNull(value);
        this.internalThumbnailLinkPrefix_ = value;
        this.bitField0_ |= 4;
    }

    private void setMediaLinkPrefix(ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG value) {
        Objects.requireNonNull(value);
        this.mediaLinkPrefix_ = value;
        this.bitField0_ |= 2;
    }

    private void setPostType(PostType postType) {
        this.postType_ = postType.getNumber();
    }

    private void setPostTypeValue(int value) {
        this.postType_ = value;
    }

    private void setStaticDataRecord(int index, STATIC_DATA_RERCORD record) {
        Objects.requireNonNull(record);
        ensureStaticDataRecordIsMutable();
        this.staticDataRecord_.set(index, record);
    }

    private void setStaticDataTypeName(STATIC_DATA_TYPE_NAME typeName) {
        Objects.requireNonNull(typeName);
        this.staticDataTypeName_ = typeName;
        this.bitField0_ |= 16;
    }

    private void setThumbnailLinkPrefix(ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG value) {
        Objects.requireNonNull(value);
        this.thumbnailLinkPrefix_ = value;
        this.bitField0_ |= 1;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
        int ordinal = methodToInvoke.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u000b\0\u0001\u0001\u000b\u000b\0\u0001\0\u0001\f\u0002\u1009\0\u0003\u1009\u0001\u0004\u1009\u0002\u0005\u1009\u0003\u0006\u001b\u0007\u1009\u0004\b\u0208\t\u0208\n\u0208\u000b\u0208", new Object[]{"bitField0_", "postType_", "thumbnailLinkPrefix_", "mediaLinkPrefix_", "internalThumbnailLinkPrefix_", "internalMediaLinkPrefix_", "staticDataRecord_", STATIC_DATA_RERCORD.class, "staticDataTypeName_", "commonThumbnailLinkPrefix_", "commonMediaLinkPrefix_", "commonInternalThumbnailLinkPrefix_", "commonInternalMediaLinkPrefix_"});
        }
        if (ordinal != 3) {
            if (ordinal == 4) {
                return new StaticDataBuilder(DEFAULT_INSTANCE);
            }
            if (ordinal == 5) {
                return DEFAULT_INSTANCE;
            }
            if (ordinal != 6) {
                throw null;
            }
            Parser dynamicMethod = PARSER;
            if (dynamicMethod == null) {
                synchronized (ProtobufMyObsCrowdsourcing$STATIC_DATA.class) {
                    dynamicMethod = PARSER;
                    if (dynamicMethod == null) {
                        dynamicMethod = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = dynamicMethod;
                    }
                }
            }
            return dynamicMethod;
        }
        return new ProtobufMyObsCrowdsourcing$STATIC_DATA();
    }

    public String getCommonInternalMediaLinkPrefix() {
        return this.commonInternalMediaLinkPrefix_;
    }

    public ByteString getCommonInternalMediaLinkPrefixBytes() {
        return ByteString.copyFromUtf8(this.commonInternalMediaLinkPrefix_);
    }

    public String getCommonInternalThumbnailLinkPrefix() {
        return this.commonInternalThumbnailLinkPrefix_;
    }

    public ByteString getCommonInternalThumbnailLinkPrefixBytes() {
        return ByteString.copyFromUtf8(this.commonInternalThumbnailLinkPrefix_);
    }

    public String getCommonMediaLinkPrefix() {
        return this.commonMediaLinkPrefix_;
    }

    public ByteString getCommonMediaLinkPrefixBytes() {
        return ByteString.copyFromUtf8(this.commonMediaLinkPrefix_);
    }

    public String getCommonThumbnailLinkPrefix() {
        return this.commonThumbnailLinkPrefix_;
    }

    public ByteString getCommonThumbnailLinkPrefixBytes() {
        return ByteString.copyFromUtf8(this.commonThumbnailLinkPrefix_);
    }

    public ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG getInternalMediaLinkPrefix() {
        ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG prefix = this.internalMediaLinkPrefix_;
        return prefix == null ? ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG.getDefaultInstance() : prefix;
    }

    public ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG getInternalThumbnailLinkPrefix() {
        ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG prefix = this.internalThumbnailLinkPrefix_;
        return prefix == null ? ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG.getDefaultInstance() : prefix;
    }

    public ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG getMediaLinkPrefix() {
        ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG prefix = this.mediaLinkPrefix_;
        return prefix == null ? ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG.getDefaultInstance() : prefix;
    }

    public PostType getPostType() {
        PostType forNumber = PostType.fromCode(this.postType_);
        return forNumber == null ? PostType.UNRECOGNIZED : forNumber;
    }

    public int getPostTypeValue() {
        return this.postType_;
    }

    public STATIC_DATA_RERCORD getStaticDataRecord(int index) {
        return (STATIC_DATA_RERCORD) this.staticDataRecord_.get(index);
    }

    public int getStaticDataRecordCount() {
        return this.staticDataRecord_.size();
    }

    public List<STATIC_DATA_RERCORD> getStaticDataRecordList() {
        return this.staticDataRecord_;
    }

    public MessageLiteOrBuilder getStaticDataRecordOrBuilder(int index) {
        return (MessageLiteOrBuilder) this.staticDataRecord_.get(index);
    }

    public List<? extends MessageLiteOrBuilder> getStaticDataRecordOrBuilderList() {
        return this.staticDataRecord_;
    }

    public STATIC_DATA_TYPE_NAME getStaticDataTypeName() {
        STATIC_DATA_TYPE_NAME typeName = this.staticDataTypeName_;
        return typeName == null ? STATIC_DATA_TYPE_NAME.getDefaultInstance() : typeName;
    }

    public ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG getThumbnailLinkPrefix() {
        ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG prefix = this.thumbnailLinkPrefix_;
        return prefix == null ? ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG.getDefaultInstance() : prefix;
    }

    public boolean hasInternalMediaLinkPrefix() {
        return (this.bitField0_ & 8) != 0;
    }

    public boolean hasInternalThumbnailLinkPrefix() {
        return (this.bitField0_ & 4) != 0;
    }

    public boolean hasMediaLinkPrefix() {
        return (this.bitField0_ & 2) != 0;
    }

    public boolean hasStaticDataTypeName() {
        return (this.bitField0_ & 16) != 0;
    }

    public boolean hasThumbnailLinkPrefix() {
        return (this.bitField0_ & 1) != 0;
    }

    public static StaticDataBuilder newBuilder(ProtobufMyObsCrowdsourcing$STATIC_DATA prototype) {
        return (StaticDataBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ProtobufMyObsCrowdsourcing$STATIC_DATA parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$STATIC_DATA parseFrom(ByteString byteBlob) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBlob);
    }

    public static ProtobufMyObsCrowdsourcing$STATIC_DATA parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProtobufMyObsCrowdsourcing$STATIC_DATA parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$STATIC_DATA parseFrom(ByteString byteBlob, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBlob, extensionRegistryLite);
    }

    private void addStaticDataRecord(int index, STATIC_DATA_RERCORD record) {
        Objects.requireNonNull(record);
        ensureStaticDataRecordIsMutable();
        this.staticDataRecord_.add(index, record);
    }

    public static ProtobufMyObsCrowdsourcing$STATIC_DATA parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$STATIC_DATA parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ProtobufMyObsCrowdsourcing$STATIC_DATA parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$STATIC_DATA parseFrom(CodedInputStream codedSource) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedSource);
    }

    public static ProtobufMyObsCrowdsourcing$STATIC_DATA parseFrom(CodedInputStream codedSource, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedSource, extensionRegistryLite);
    }
}
