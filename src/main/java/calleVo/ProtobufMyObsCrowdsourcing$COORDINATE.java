package calleVo;

import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import unnamed.CoordinateBuilder;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class ProtobufMyObsCrowdsourcing$COORDINATE extends GeneratedMessageLite<ProtobufMyObsCrowdsourcing$COORDINATE, CoordinateBuilder> implements MessageLiteOrBuilder {
    public static final int LAT_FIELD_NUMBER = 2;
    public static final int LNG_FIELD_NUMBER = 3;
    public static final int NAME_FIELD_NUMBER = 1;
    private static final ProtobufMyObsCrowdsourcing$COORDINATE DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private double lat_;
    private double lng_;
    private String name_;

    static {
        ProtobufMyObsCrowdsourcing$COORDINATE protobufMyObsCrowdsourcing$COORDINATE = new ProtobufMyObsCrowdsourcing$COORDINATE();
        DEFAULT_INSTANCE = protobufMyObsCrowdsourcing$COORDINATE;
        GeneratedMessageLite.registerDefaultInstance(ProtobufMyObsCrowdsourcing$COORDINATE.class, protobufMyObsCrowdsourcing$COORDINATE);
    }

    private ProtobufMyObsCrowdsourcing$COORDINATE() {
        this.name_ = "";
    }

    private void clearLat() {
        this.lat_ = 0.0;
    }

    private void clearLng() {
        this.lng_ = 0.0;
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    public static void setLatOf(ProtobufMyObsCrowdsourcing$COORDINATE protobufMyObsCrowdsourcing$COORDINATE, double d4) {
        protobufMyObsCrowdsourcing$COORDINATE.setLat(d4);
    }

    public static ProtobufMyObsCrowdsourcing$COORDINATE getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setLngOf(ProtobufMyObsCrowdsourcing$COORDINATE protobufMyObsCrowdsourcing$COORDINATE, double d4) {
        protobufMyObsCrowdsourcing$COORDINATE.setLng(d4);
    }

    public static void setNameOf(ProtobufMyObsCrowdsourcing$COORDINATE protobufMyObsCrowdsourcing$COORDINATE, String str) {
        protobufMyObsCrowdsourcing$COORDINATE.setName(str);
    }

    public static CoordinateBuilder newBuilder() {
        return (CoordinateBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtobufMyObsCrowdsourcing$COORDINATE parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (ProtobufMyObsCrowdsourcing$COORDINATE) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ProtobufMyObsCrowdsourcing$COORDINATE parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (ProtobufMyObsCrowdsourcing$COORDINATE) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public void setLat(double d4) {
        this.lat_ = d4;
    }

    public void setLng(double d4) {
        this.lng_ = d4;
    }

    public void setName(String str) {
        str.getClass();
        this.name_ = str;
    }

    private void setNameBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        byteString.getClass();
        this.name_ = byteString.toString(StandardCharsets.UTF_8);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 6:
                break;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0000\u0003\u0000", new Object[]{"name_", "lat_", "lng_"});
            case 3:
                return new ProtobufMyObsCrowdsourcing$COORDINATE();
            case 4:
                return new CoordinateBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
        Parser parser = PARSER;
        if (parser == null) {
            synchronized (ProtobufMyObsCrowdsourcing$COORDINATE.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
        }
        return parser;
    }

    public double getLat() {
        return this.lat_;
    }

    public double getLng() {
        return this.lng_;
    }

    public String getName() {
        return this.name_;
    }

    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    public static CoordinateBuilder newBuilder(ProtobufMyObsCrowdsourcing$COORDINATE protobufMyObsCrowdsourcing$COORDINATE) {
        return (CoordinateBuilder) DEFAULT_INSTANCE.createBuilder(protobufMyObsCrowdsourcing$COORDINATE);
    }

    public static ProtobufMyObsCrowdsourcing$COORDINATE parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ProtobufMyObsCrowdsourcing$COORDINATE) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$COORDINATE parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ProtobufMyObsCrowdsourcing$COORDINATE) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$COORDINATE parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (ProtobufMyObsCrowdsourcing$COORDINATE) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static ProtobufMyObsCrowdsourcing$COORDINATE parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ProtobufMyObsCrowdsourcing$COORDINATE) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$COORDINATE parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (ProtobufMyObsCrowdsourcing$COORDINATE) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ProtobufMyObsCrowdsourcing$COORDINATE parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ProtobufMyObsCrowdsourcing$COORDINATE) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$COORDINATE parseFrom(InputStream inputStream) throws IOException {
        return (ProtobufMyObsCrowdsourcing$COORDINATE) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ProtobufMyObsCrowdsourcing$COORDINATE parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ProtobufMyObsCrowdsourcing$COORDINATE) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$COORDINATE parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (ProtobufMyObsCrowdsourcing$COORDINATE) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ProtobufMyObsCrowdsourcing$COORDINATE parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ProtobufMyObsCrowdsourcing$COORDINATE) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }
}
