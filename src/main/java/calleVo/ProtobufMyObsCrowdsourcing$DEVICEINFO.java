package calleVo;

import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import unnamed.AppLanguage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import unnamed.DeviceInfoBuilder;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;
import unnamed.Platform;
import unnamed.YesNo;

public final class ProtobufMyObsCrowdsourcing$DEVICEINFO extends GeneratedMessageLite<ProtobufMyObsCrowdsourcing$DEVICEINFO, DeviceInfoBuilder> implements MessageLiteOrBuilder {
    public static final int APP_LANG_FIELD_NUMBER = 2;
    public static final int AVAILABLE_TO_RECEIVE_PUSH_FIELD_NUMBER = 3;
    public static final int DEVICE_OS_FIELD_NUMBER = 1;
    private static final ProtobufMyObsCrowdsourcing$DEVICEINFO DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int appLang_;
    private int availableToReceivePush_;
    private int deviceOs_;

    static {
        ProtobufMyObsCrowdsourcing$DEVICEINFO protobufMyObsCrowdsourcing$DEVICEINFO = new ProtobufMyObsCrowdsourcing$DEVICEINFO();
        DEFAULT_INSTANCE = protobufMyObsCrowdsourcing$DEVICEINFO;
        GeneratedMessageLite.registerDefaultInstance(ProtobufMyObsCrowdsourcing$DEVICEINFO.class, protobufMyObsCrowdsourcing$DEVICEINFO);
    }

    private ProtobufMyObsCrowdsourcing$DEVICEINFO() {
    }

    private void clearAppLang() {
        this.appLang_ = 0;
    }

    private void clearAvailableToReceivePush() {
        this.availableToReceivePush_ = 0;
    }

    private void clearDeviceOs() {
        this.deviceOs_ = 0;
    }

    public static void setAppLangOf(ProtobufMyObsCrowdsourcing$DEVICEINFO protobufMyObsCrowdsourcing$DEVICEINFO, AppLanguage appLanguage) {
        protobufMyObsCrowdsourcing$DEVICEINFO.setAppLang(appLanguage);
    }

    public static ProtobufMyObsCrowdsourcing$DEVICEINFO getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setAvailableToReceivePushValueOf(ProtobufMyObsCrowdsourcing$DEVICEINFO protobufMyObsCrowdsourcing$DEVICEINFO, int i3) {
        protobufMyObsCrowdsourcing$DEVICEINFO.setAvailableToReceivePushValue(i3);
    }

    public static void setDeviceOsToAndroid(ProtobufMyObsCrowdsourcing$DEVICEINFO protobufMyObsCrowdsourcing$DEVICEINFO) {
        protobufMyObsCrowdsourcing$DEVICEINFO.setDeviceOsValue(1);
    }

    public static DeviceInfoBuilder newBuilder() {
        return (DeviceInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtobufMyObsCrowdsourcing$DEVICEINFO parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (ProtobufMyObsCrowdsourcing$DEVICEINFO) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ProtobufMyObsCrowdsourcing$DEVICEINFO parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (ProtobufMyObsCrowdsourcing$DEVICEINFO) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public void setAppLang(AppLanguage appLanguage) {
        this.appLang_ = appLanguage.getNumber();
    }

    private void setAppLangValue(int i3) {
        this.appLang_ = i3;
    }

    private void setAvailableToReceivePush(YesNo yesNo) {
        this.availableToReceivePush_ = yesNo.getNumber();
    }

    public void setAvailableToReceivePushValue(int i3) {
        this.availableToReceivePush_ = i3;
    }

    public void setDeviceOs(Platform platform) {
        this.deviceOs_ = platform.getNumber();
    }

    public void setDeviceOsValue(int i3) {
        this.deviceOs_ = i3;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 6:
                break;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\f\u0003\f", new Object[]{"deviceOs_", "appLang_", "availableToReceivePush_"});
            case 3:
                return new ProtobufMyObsCrowdsourcing$DEVICEINFO();
            case 4:
                return new DeviceInfoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
        Parser parser = PARSER;
        if (parser == null) {
            synchronized (ProtobufMyObsCrowdsourcing$DEVICEINFO.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
        }
        return parser;
    }

    public AppLanguage getAppLang() {
        AppLanguage appLanguage;
        switch (this.appLang_) {
            case 0:
                appLanguage = AppLanguage.app_lang_tc;
                break;
            case 1:
                appLanguage = AppLanguage.app_lang_en;
                break;
            case 2:
                appLanguage = AppLanguage.app_lang_sc;
                break;
            default:
                appLanguage = null;
        }
        return appLanguage == null ? AppLanguage.UNRECOGNIZED : appLanguage;
    }

    public int getAppLangValue() {
        return this.appLang_;
    }

    public YesNo getAvailableToReceivePush() {
        YesNo forNumber = YesNo.forNumber(this.availableToReceivePush_);
        return forNumber == null ? YesNo.UNRECOGNIZED : forNumber;
    }

    public int getAvailableToReceivePushValue() {
        return this.availableToReceivePush_;
    }

    public Platform getDeviceOs() {
        Platform platform;
        switch (this.deviceOs_) {
            case 0:
                platform = Platform.ios;
                break;
            case 1:
                platform = Platform.android;
                break;
            case 2:
                platform = Platform.uwp;
                break;
            case 3:
                platform = Platform.os_others;
                break;
            case 4:
                platform = Platform.huawei;
                break;
            default:
                platform = null;
        }
        return platform == null ? Platform.UNRECOGNIZED : platform;
    }

    public int getDeviceOsValue() {
        return this.deviceOs_;
    }

    public static DeviceInfoBuilder newBuilder(ProtobufMyObsCrowdsourcing$DEVICEINFO protobufMyObsCrowdsourcing$DEVICEINFO) {
        return (DeviceInfoBuilder) DEFAULT_INSTANCE.createBuilder(protobufMyObsCrowdsourcing$DEVICEINFO);
    }

    public static ProtobufMyObsCrowdsourcing$DEVICEINFO parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ProtobufMyObsCrowdsourcing$DEVICEINFO) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$DEVICEINFO parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ProtobufMyObsCrowdsourcing$DEVICEINFO) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$DEVICEINFO parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (ProtobufMyObsCrowdsourcing$DEVICEINFO) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static ProtobufMyObsCrowdsourcing$DEVICEINFO parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ProtobufMyObsCrowdsourcing$DEVICEINFO) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$DEVICEINFO parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (ProtobufMyObsCrowdsourcing$DEVICEINFO) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ProtobufMyObsCrowdsourcing$DEVICEINFO parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ProtobufMyObsCrowdsourcing$DEVICEINFO) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$DEVICEINFO parseFrom(InputStream inputStream) throws IOException {
        return (ProtobufMyObsCrowdsourcing$DEVICEINFO) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ProtobufMyObsCrowdsourcing$DEVICEINFO parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ProtobufMyObsCrowdsourcing$DEVICEINFO) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$DEVICEINFO parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (ProtobufMyObsCrowdsourcing$DEVICEINFO) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ProtobufMyObsCrowdsourcing$DEVICEINFO parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ProtobufMyObsCrowdsourcing$DEVICEINFO) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }
}
