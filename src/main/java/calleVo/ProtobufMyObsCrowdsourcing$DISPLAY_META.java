package calleVo;

import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import unnamed.DisplayMetaBuilder;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import unnamed.ZoomLevel;

public final class ProtobufMyObsCrowdsourcing$DISPLAY_META extends GeneratedMessageLite<ProtobufMyObsCrowdsourcing$DISPLAY_META, DisplayMetaBuilder> implements MessageLiteOrBuilder {
    public static final int CLUSTER_TOTAL_NUM_FIELD_NUMBER = 3;
    public static final int DISPLAY_LEVEL_FIELD_NUMBER = 1;
    private static final ProtobufMyObsCrowdsourcing$DISPLAY_META DEFAULT_INSTANCE;
    public static final int IS_CLUSTER_FIELD_NUMBER = 2;
    private static volatile Parser PARSER = null;
    private int clusterTotalNum_;
    private int displayLevel_;
    private boolean isCluster_;

    static {
        ProtobufMyObsCrowdsourcing$DISPLAY_META protobufMyObsCrowdsourcing$DISPLAY_META = new ProtobufMyObsCrowdsourcing$DISPLAY_META();
        DEFAULT_INSTANCE = protobufMyObsCrowdsourcing$DISPLAY_META;
        GeneratedMessageLite.registerDefaultInstance(ProtobufMyObsCrowdsourcing$DISPLAY_META.class, protobufMyObsCrowdsourcing$DISPLAY_META);
    }

    private ProtobufMyObsCrowdsourcing$DISPLAY_META() {
    }

    private void clearClusterTotalNum() {
        this.clusterTotalNum_ = 0;
    }

    private void clearDisplayLevel() {
        this.displayLevel_ = 0;
    }

    private void clearIsCluster() {
        this.isCluster_ = false;
    }

    public static ProtobufMyObsCrowdsourcing$DISPLAY_META getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DisplayMetaBuilder newBuilder() {
        return (DisplayMetaBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static DisplayMetaBuilder newBuilder(ProtobufMyObsCrowdsourcing$DISPLAY_META prototype) {
        return (DisplayMetaBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ProtobufMyObsCrowdsourcing$DISPLAY_META parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ProtobufMyObsCrowdsourcing$DISPLAY_META parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$DISPLAY_META parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static ProtobufMyObsCrowdsourcing$DISPLAY_META parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$DISPLAY_META parseFrom(ByteString byteStr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteStr);
    }

    public static ProtobufMyObsCrowdsourcing$DISPLAY_META parseFrom(ByteString byteStr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteStr, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$DISPLAY_META parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static ProtobufMyObsCrowdsourcing$DISPLAY_META parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$DISPLAY_META parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ProtobufMyObsCrowdsourcing$DISPLAY_META parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$DISPLAY_META parseFrom(CodedInputStream codedInput) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput);
    }

    public static ProtobufMyObsCrowdsourcing$DISPLAY_META parseFrom(CodedInputStream codedInput, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput, extensionRegistryLite);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setClusterTotalNum(int clusterTotalNum) {
        this.clusterTotalNum_ = clusterTotalNum;
    }

    private void setDisplayLevel(ZoomLevel zoomLevel) {
        this.displayLevel_ = zoomLevel.getNumber();
    }

    private void setDisplayLevelValue(int displayLevel) {
        this.displayLevel_ = displayLevel;
    }

    private void setIsCluster(boolean isCluster) {
        this.isCluster_ = isCluster;
    }

    // Answers the protobuf runtime's requests, selected by the request's ordinal.
    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\u0007\u0003\u0004", new Object[]{"displayLevel_", "isCluster_", "clusterTotalNum_"});
            case 3:
                return new ProtobufMyObsCrowdsourcing$DISPLAY_META();
            case 4:
                return new DisplayMetaBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtobufMyObsCrowdsourcing$DISPLAY_META.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public int getClusterTotalNum() {
        return this.clusterTotalNum_;
    }

    public ZoomLevel getDisplayLevel() {
        ZoomLevel zoomLevel;
        int displayLevel = this.displayLevel_;
        if (displayLevel == 0) {
            zoomLevel = ZoomLevel.all_level;
        } else if (displayLevel != 1) {
            if (displayLevel == 2) {
                zoomLevel = ZoomLevel.zoom_in_level3;
            } else if (displayLevel != 3) {
                zoomLevel = null;
            } else {
                zoomLevel = ZoomLevel.zoom_in_level4;
            }
        } else {
            zoomLevel = ZoomLevel.zoom_in_level2;
        }
        return zoomLevel == null ? ZoomLevel.UNRECOGNIZED : zoomLevel;
    }

    public int getDisplayLevelValue() {
        return this.displayLevel_;
    }

    public boolean getIsCluster() {
        return this.isCluster_;
    }
}
