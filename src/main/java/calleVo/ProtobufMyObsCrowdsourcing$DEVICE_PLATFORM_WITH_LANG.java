package calleVo;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Objects;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import unnamed.DeviceBuilder;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.AbstractMessageLite;

public final class ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG extends GeneratedMessageLite<ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG, DeviceBuilder> implements MessageLiteOrBuilder {
    private static final ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG DEFAULT_INSTANCE;
    public static final int EN_ANDROID_FIELD_NUMBER = 6;
    public static final int EN_IOS_FIELD_NUMBER = 5;
    public static final int EN_UWP_FIELD_NUMBER = 7;
    public static final int EN_WEBSITE_FIELD_NUMBER = 8;
    private static volatile Parser PARSER = null;
    public static final int SC_ANDROID_FIELD_NUMBER = 10;
    public static final int SC_IOS_FIELD_NUMBER = 9;
    public static final int SC_UWP_FIELD_NUMBER = 11;
    public static final int SC_WEBSITE_FIELD_NUMBER = 12;
    public static final int TC_ANDROID_FIELD_NUMBER = 2;
    public static final int TC_IOS_FIELD_NUMBER = 1;
    public static final int TC_UWP_FIELD_NUMBER = 3;
    public static final int TC_WEBSITE_FIELD_NUMBER = 4;
    private String enAndroid_ = "";
    private String enIos_ = "";
    private String enUwp_ = "";
    private String enWebsite_ = "";
    private String scAndroid_ = "";
    private String scIos_ = "";
    private String scUwp_ = "";
    private String scWebsite_ = "";
    private String tcAndroid_ = "";
    private String tcIos_ = "";
    private String tcUwp_ = "";
    private String tcWebsite_ = "";

    static {
        ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG protobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG = new ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG();
        DEFAULT_INSTANCE = protobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG;
        GeneratedMessageLite.registerDefaultInstance(ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG.class, protobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG);
    }

    private ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG() {
    }

    private void clearEnAndroid() {
        this.enAndroid_ = getDefaultInstance().getEnAndroid();
    }

    private void clearEnIos() {
        this.enIos_ = getDefaultInstance().getEnIos();
    }

    private void clearEnUwp() {
        this.enUwp_ = getDefaultInstance().getEnUwp();
    }

    private void clearEnWebsite() {
        this.enWebsite_ = getDefaultInstance().getEnWebsite();
    }

    private void clearScAndroid() {
        this.scAndroid_ = getDefaultInstance().getScAndroid();
    }

    private void clearScIos() {
        this.scIos_ = getDefaultInstance().getScIos();
    }

    private void clearScUwp() {
        this.scUwp_ = getDefaultInstance().getScUwp();
    }

    private void clearScWebsite() {
        this.scWebsite_ = getDefaultInstance().getScWebsite();
    }

    private void clearTcAndroid() {
        this.tcAndroid_ = getDefaultInstance().getTcAndroid();
    }

    private void clearTcIos() {
        this.tcIos_ = getDefaultInstance().getTcIos();
    }

    private void clearTcUwp() {
        this.tcUwp_ = getDefaultInstance().getTcUwp();
    }

    private void clearTcWebsite() {
        this.tcWebsite_ = getDefaultInstance().getTcWebsite();
    }

    public static ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DeviceBuilder newBuilder() {
        return (DeviceBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static DeviceBuilder newBuilder(ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG prototype) {
        return (DeviceBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG parseFrom(ByteString byteStr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteStr);
    }

    public static ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG parseFrom(ByteString byteStr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteStr, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG parseFrom(CodedInputStream codedInput) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput);
    }

    public static ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG parseFrom(CodedInputStream codedInput, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput, extensionRegistryLite);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setEnAndroid(String str) {
        Objects.requireNonNull(str);
        this.enAndroid_ = str;
    }

    private void setEnAndroidBytes(ByteString byteStr) {
        AbstractMessageLite.checkByteStringIsUtf8(byteStr);
        Objects.requireNonNull(byteStr);
        this.enAndroid_ = byteStr.toString(StandardCharsets.UTF_8);
    }

    private void setEnIos(String str) {
        Objects.requireNonNull(str);
        this.enIos_ = str;
    }

    private void setEnIosBytes(ByteString byteStr) {
        AbstractMessageLite.checkByteStringIsUtf8(byteStr);
        Objects.requireNonNull(byteStr);
        this.enIos_ = byteStr.toString(StandardCharsets.UTF_8);
    }

    private void setEnUwp(String str) {
        Objects.requireNonNull(str);
        this.enUwp_ = str;
    }

    private void setEnUwpBytes(ByteString byteStr) {
        AbstractMessageLite.checkByteStringIsUtf8(byteStr);
        Objects.requireNonNull(byteStr);
        this.enUwp_ = byteStr.toString(StandardCharsets.UTF_8);
    }

    private void setEnWebsite(String str) {
        Objects.requireNonNull(str);
        this.enWebsite_ = str;
    }

    private void setEnWebsiteBytes(ByteString byteStr) {
        AbstractMessageLite.checkByteStringIsUtf8(byteStr);
        Objects.requireNonNull(byteStr);
        this.enWebsite_ = byteStr.toString(StandardCharsets.UTF_8);
    }

    private void setScAndroid(String str) {
        Objects.requireNonNull(str);
        this.scAndroid_ = str;
    }

    private void setScAndroidBytes(ByteString byteStr) {
        AbstractMessageLite.checkByteStringIsUtf8(byteStr);
        Objects.requireNonNull(byteStr);
        this.scAndroid_ = byteStr.toString(StandardCharsets.UTF_8);
    }

    private void setScIos(String str) {
        Objects.requireNonNull(str);
        this.scIos_ = str;
    }

    private void setScIosBytes(ByteString byteStr) {
        AbstractMessageLite.checkByteStringIsUtf8(byteStr);
        Objects.requireNonNull(byteStr);
        this.scIos_ = byteStr.toString(StandardCharsets.UTF_8);
    }

    private void setScUwp(String str) {
        Objects.requireNonNull(str);
        this.scUwp_ = str;
    }

    private void setScUwpBytes(ByteString byteStr) {
        AbstractMessageLite.checkByteStringIsUtf8(byteStr);
        Objects.requireNonNull(byteStr);
        this.scUwp_ = byteStr.toString(StandardCharsets.UTF_8);
    }

    private void setScWebsite(String str) {
        Objects.requireNonNull(str);
        this.scWebsite_ = str;
    }

    private void setScWebsiteBytes(ByteString byteStr) {
        AbstractMessageLite.checkByteStringIsUtf8(byteStr);
        Objects.requireNonNull(byteStr);
        this.scWebsite_ = byteStr.toString(StandardCharsets.UTF_8);
    }

    private void setTcAndroid(String str) {
        Objects.requireNonNull(str);
        this.tcAndroid_ = str;
    }

    private void setTcAndroidBytes(ByteString byteStr) {
        AbstractMessageLite.checkByteStringIsUtf8(byteStr);
        Objects.requireNonNull(byteStr);
        this.tcAndroid_ = byteStr.toString(StandardCharsets.UTF_8);
    }

    private void setTcIos(String str) {
        Objects.requireNonNull(str);
        this.tcIos_ = str;
    }

    private void setTcIosBytes(ByteString byteStr) {
        AbstractMessageLite.checkByteStringIsUtf8(byteStr);
        Objects.requireNonNull(byteStr);
        this.tcIos_ = byteStr.toString(StandardCharsets.UTF_8);
    }

    private void setTcUwp(String str) {
        Objects.requireNonNull(str);
        this.tcUwp_ = str;
    }

    private void setTcUwpBytes(ByteString byteStr) {
        AbstractMessageLite.checkByteStringIsUtf8(byteStr);
        Objects.requireNonNull(byteStr);
        this.tcUwp_ = byteStr.toString(StandardCharsets.UTF_8);
    }

    private void setTcWebsite(String str) {
        Objects.requireNonNull(str);
        this.tcWebsite_ = str;
    }

    private void setTcWebsiteBytes(ByteString byteStr) {
        AbstractMessageLite.checkByteStringIsUtf8(byteStr);
        Objects.requireNonNull(byteStr);
        this.tcWebsite_ = byteStr.toString(StandardCharsets.UTF_8);
    }

    // Answers the protobuf runtime's requests, selected by the request's ordinal.
    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\f\u0000\u0000\u0001\f\f\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t\u0208\n\u0208\u000b\u0208\f\u0208", new Object[]{"tcIos_", "tcAndroid_", "tcUwp_", "tcWebsite_", "enIos_", "enAndroid_", "enUwp_", "enWebsite_", "scIos_", "scAndroid_", "scUwp_", "scWebsite_"});
            case 3:
                return new ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG();
            case 4:
                return new DeviceBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG.class) {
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

    public String getEnAndroid() {
        return this.enAndroid_;
    }

    public ByteString getEnAndroidBytes() {
        return ByteString.copyFromUtf8(this.enAndroid_);
    }

    public String getEnIos() {
        return this.enIos_;
    }

    public ByteString getEnIosBytes() {
        return ByteString.copyFromUtf8(this.enIos_);
    }

    public String getEnUwp() {
        return this.enUwp_;
    }

    public ByteString getEnUwpBytes() {
        return ByteString.copyFromUtf8(this.enUwp_);
    }

    public String getEnWebsite() {
        return this.enWebsite_;
    }

    public ByteString getEnWebsiteBytes() {
        return ByteString.copyFromUtf8(this.enWebsite_);
    }

    public String getScAndroid() {
        return this.scAndroid_;
    }

    public ByteString getScAndroidBytes() {
        return ByteString.copyFromUtf8(this.scAndroid_);
    }

    public String getScIos() {
        return this.scIos_;
    }

    public ByteString getScIosBytes() {
        return ByteString.copyFromUtf8(this.scIos_);
    }

    public String getScUwp() {
        return this.scUwp_;
    }

    public ByteString getScUwpBytes() {
        return ByteString.copyFromUtf8(this.scUwp_);
    }

    public String getScWebsite() {
        return this.scWebsite_;
    }

    public ByteString getScWebsiteBytes() {
        return ByteString.copyFromUtf8(this.scWebsite_);
    }

    public String getTcAndroid() {
        return this.tcAndroid_;
    }

    public ByteString getTcAndroidBytes() {
        return ByteString.copyFromUtf8(this.tcAndroid_);
    }

    public String getTcIos() {
        return this.tcIos_;
    }

    public ByteString getTcIosBytes() {
        return ByteString.copyFromUtf8(this.tcIos_);
    }

    public String getTcUwp() {
        return this.tcUwp_;
    }

    public ByteString getTcUwpBytes() {
        return ByteString.copyFromUtf8(this.tcUwp_);
    }

    public String getTcWebsite() {
        return this.tcWebsite_;
    }

    public ByteString getTcWebsiteBytes() {
        return ByteString.copyFromUtf8(this.tcWebsite_);
    }
}
