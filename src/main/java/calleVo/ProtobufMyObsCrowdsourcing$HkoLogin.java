package calleVo;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Objects;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ByteString;
import com.google.protobuf.ByteString;
import unnamed.HkoLoginBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite.Builder;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.ExtensionRegistryLite;

public final class ProtobufMyObsCrowdsourcing$HkoLogin extends GeneratedMessageLite<ProtobufMyObsCrowdsourcing$HkoLogin, HkoLoginBuilder>
        implements MessageLiteOrBuilder {
    public static final int CAPTCHA_FIELD_NUMBER = 4;
    public static final int DEVICE_INFO_FIELD_NUMBER = 5;
    private static final ProtobufMyObsCrowdsourcing$HkoLogin
            DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public static final int PASSWORD_FIELD_NUMBER = 2;
    public static final int SUBMISSION_TIME_FIELD_NUMBER = 3;
    public static final int USER_ID_FIELD_NUMBER = 1;
    private int bitField0_;
    private ByteString captcha_;
    private ProtobufMyObsCrowdsourcing$DEVICEINFO deviceInfo_;
    private ByteString password_;
    private long submissionTime_;
    private ByteString userId_;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtobufMyObsCrowdsourcing$HkoLogin.class,
                DEFAULT_INSTANCE = new ProtobufMyObsCrowdsourcing$HkoLogin());
    }

    private ProtobufMyObsCrowdsourcing$HkoLogin() {
        ByteString byteString = ByteString.EMPTY;
        userId_ = byteString;
        password_ = byteString;
        captcha_ = byteString;
    }

    private void clearCaptcha() {
        captcha_ = getDefaultInstance().getCaptcha();
    }

    private void clearDeviceInfo() {
        deviceInfo_ = null;
        bitField0_ &= -2;
    }

    private void clearPassword() {
        password_ = getDefaultInstance().getPassword();
    }

    private void clearSubmissionTime() {
        submissionTime_ = 0;
    }

    private void clearUserId() {
        userId_ = getDefaultInstance().getUserId();
    }

    public static void assignCaptcha(ProtobufMyObsCrowdsourcing$HkoLogin ProtobufMyObsCrowdsourcing$HkoLogin, ByteString byteString) {
        ProtobufMyObsCrowdsourcing$HkoLogin.setCaptcha(byteString);
    }

    public static ProtobufMyObsCrowdsourcing$HkoLogin getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void assignDeviceInfo(ProtobufMyObsCrowdsourcing$HkoLogin ProtobufMyObsCrowdsourcing$HkoLogin, ProtobufMyObsCrowdsourcing$DEVICEINFO ProtobufMyObsCrowdsourcing$DEVICEINFO) {
        ProtobufMyObsCrowdsourcing$HkoLogin.setDeviceInfo(ProtobufMyObsCrowdsourcing$DEVICEINFO);
    }

    public static void assignPassword(ProtobufMyObsCrowdsourcing$HkoLogin ProtobufMyObsCrowdsourcing$HkoLogin, ByteString byteString) {
        ProtobufMyObsCrowdsourcing$HkoLogin.setPassword(byteString);
    }

    public static void assignSubmissionTime(ProtobufMyObsCrowdsourcing$HkoLogin ProtobufMyObsCrowdsourcing$HkoLogin, long j) {
        ProtobufMyObsCrowdsourcing$HkoLogin.setSubmissionTime(j);
    }

    public static void assignUserId(ProtobufMyObsCrowdsourcing$HkoLogin ProtobufMyObsCrowdsourcing$HkoLogin, ByteString byteString) {
        ProtobufMyObsCrowdsourcing$HkoLogin.setUserId(byteString);
    }

    private void mergeDeviceInfo(ProtobufMyObsCrowdsourcing$DEVICEINFO ProtobufMyObsCrowdsourcing$DEVICEINFO) {
        Objects.requireNonNull(ProtobufMyObsCrowdsourcing$DEVICEINFO);
        ProtobufMyObsCrowdsourcing$DEVICEINFO ProtobufMyObsCrowdsourcing$DEVICEINFO2 = deviceInfo_;
        if (ProtobufMyObsCrowdsourcing$DEVICEINFO2 != null && ProtobufMyObsCrowdsourcing$DEVICEINFO2 != ProtobufMyObsCrowdsourcing$DEVICEINFO.getDefaultInstance()) {
            Builder newBuilder = ProtobufMyObsCrowdsourcing$DEVICEINFO.newBuilder(deviceInfo_);
            newBuilder.mergeFrom(ProtobufMyObsCrowdsourcing$DEVICEINFO);
            deviceInfo_ = (ProtobufMyObsCrowdsourcing$DEVICEINFO) newBuilder.build();
        } else {
            deviceInfo_ = ProtobufMyObsCrowdsourcing$DEVICEINFO;
        }
        bitField0_ |= 1;
    }

    public static HkoLoginBuilder newBuilder() {
        return (HkoLoginBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static HkoLoginBuilder newBuilder(ProtobufMyObsCrowdsourcing$HkoLogin ProtobufMyObsCrowdsourcing$HkoLogin) {
        return (HkoLoginBuilder) DEFAULT_INSTANCE.createBuilder(ProtobufMyObsCrowdsourcing$HkoLogin);
    }

    public static ProtobufMyObsCrowdsourcing$HkoLogin parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ProtobufMyObsCrowdsourcing$HkoLogin parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$HkoLogin parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static ProtobufMyObsCrowdsourcing$HkoLogin parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$HkoLogin parseFrom(ByteString byteSequence) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteSequence);
    }

    public static ProtobufMyObsCrowdsourcing$HkoLogin parseFrom(ByteString byteSequence, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteSequence, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$HkoLogin parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ProtobufMyObsCrowdsourcing$HkoLogin parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$HkoLogin parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ProtobufMyObsCrowdsourcing$HkoLogin parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$HkoLogin parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ProtobufMyObsCrowdsourcing$HkoLogin parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public void setCaptcha(ByteString byteSequence) {
        Objects.requireNonNull(byteSequence);
        captcha_ = byteSequence;
    }

    public void setDeviceInfo(ProtobufMyObsCrowdsourcing$DEVICEINFO ProtobufMyObsCrowdsourcing$DEVICEINFO) {
        Objects.requireNonNull(ProtobufMyObsCrowdsourcing$DEVICEINFO);
        deviceInfo_ = ProtobufMyObsCrowdsourcing$DEVICEINFO;
        bitField0_ |= 1;
    }

    public void setPassword(ByteString byteSequence) {
        Objects.requireNonNull(byteSequence);
        password_ = byteSequence;
    }

    public void setSubmissionTime(long j) {
        submissionTime_ = j;
    }

    public void setUserId(ByteString byteSequence) {
        Objects.requireNonNull(byteSequence);
        userId_ = byteSequence;
    }

    // Ordinals: 0 initialized flag, 2 message info, 3 new instance, 4 builder, 5 default instance, 6 parser.
    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        int ordinal = methodToInvoke.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                    "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\n\u0002\n\u0003\u0002\u0004\n\u0005\u1009\u0000",
                    new Object[]{"bitField0_", "userId_", "password_", "submissionTime_", "captcha_", "deviceInfo_"});
        }
        if (ordinal == 3) {
            return new ProtobufMyObsCrowdsourcing$HkoLogin();
        }
        if (ordinal == 4) {
            return new HkoLoginBuilder(DEFAULT_INSTANCE);
        }
        if (ordinal == 5) {
            return DEFAULT_INSTANCE;
        }
        if (ordinal != 6) {
            throw null;
        }
        Parser parser = PARSER;
        if (parser == null) {
            synchronized (ProtobufMyObsCrowdsourcing$HkoLogin.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
        }
        return parser;
    }

    public ByteString getCaptcha() {
        return captcha_;
    }

    public ProtobufMyObsCrowdsourcing$DEVICEINFO getDeviceInfo() {
        ProtobufMyObsCrowdsourcing$DEVICEINFO deviceInfo = deviceInfo_;
        return deviceInfo == null ? ProtobufMyObsCrowdsourcing$DEVICEINFO.getDefaultInstance() : deviceInfo;
    }

    public ByteString getPassword() {
        return password_;
    }

    public long getSubmissionTime() {
        return submissionTime_;
    }

    public ByteString getUserId() {
        return userId_;
    }

    public boolean hasDeviceInfo() {
        return (bitField0_ & 1) != 0;
    }
}
