package calleVo;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Objects;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ByteString;
import com.google.protobuf.ByteString;
import unnamed.HkoLogoutBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.ExtensionRegistryLite;

public final class ProtobufMyObsCrowdsourcing$HkoLogout extends GeneratedMessageLite<ProtobufMyObsCrowdsourcing$HkoLogout, HkoLogoutBuilder>
        implements MessageLiteOrBuilder {
    public static final int ACCESS_TOKEN_FIELD_NUMBER = 2;
    private static final ProtobufMyObsCrowdsourcing$HkoLogout
            DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public static final int SUBMISSION_TIME_FIELD_NUMBER = 3;
    public static final int USER_ID_FIELD_NUMBER = 1;
    private ByteString accessToken_;
    private long submissionTime_;
    private ByteString userId_;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtobufMyObsCrowdsourcing$HkoLogout.class,
                DEFAULT_INSTANCE = new ProtobufMyObsCrowdsourcing$HkoLogout());
    }

    private ProtobufMyObsCrowdsourcing$HkoLogout() {
        ByteString byteString = ByteString.EMPTY;
        userId_ = byteString;
        accessToken_ = byteString;
    }

    private void clearAccessToken() {
        accessToken_ = getDefaultInstance().getAccessToken();
    }

    private void clearSubmissionTime() {
        submissionTime_ = 0;
    }

    private void clearUserId() {
        userId_ = getDefaultInstance().getUserId();
    }

    public static void assignAccessToken(ProtobufMyObsCrowdsourcing$HkoLogout ProtobufMyObsCrowdsourcing$HkoLogout, ByteString byteString) {
        ProtobufMyObsCrowdsourcing$HkoLogout.setAccessToken(byteString);
    }

    public static ProtobufMyObsCrowdsourcing$HkoLogout getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void assignSubmissionTime(ProtobufMyObsCrowdsourcing$HkoLogout ProtobufMyObsCrowdsourcing$HkoLogout, long j) {
        ProtobufMyObsCrowdsourcing$HkoLogout.setSubmissionTime(j);
    }

    public static void assignUserId(ProtobufMyObsCrowdsourcing$HkoLogout ProtobufMyObsCrowdsourcing$HkoLogout, ByteString byteString) {
        ProtobufMyObsCrowdsourcing$HkoLogout.setUserId(byteString);
    }

    public static HkoLogoutBuilder newBuilder() {
        return (HkoLogoutBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static HkoLogoutBuilder newBuilder(ProtobufMyObsCrowdsourcing$HkoLogout ProtobufMyObsCrowdsourcing$HkoLogout) {
        return (HkoLogoutBuilder) DEFAULT_INSTANCE.createBuilder(ProtobufMyObsCrowdsourcing$HkoLogout);
    }

    public static ProtobufMyObsCrowdsourcing$HkoLogout parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ProtobufMyObsCrowdsourcing$HkoLogout parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$HkoLogout parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static ProtobufMyObsCrowdsourcing$HkoLogout parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$HkoLogout parseFrom(ByteString byteSequence) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteSequence);
    }

    public static ProtobufMyObsCrowdsourcing$HkoLogout parseFrom(ByteString byteSequence, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteSequence, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$HkoLogout parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ProtobufMyObsCrowdsourcing$HkoLogout parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$HkoLogout parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ProtobufMyObsCrowdsourcing$HkoLogout parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$HkoLogout parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ProtobufMyObsCrowdsourcing$HkoLogout parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public void setAccessToken(ByteString byteSequence) {
        Objects.requireNonNull(byteSequence);
        accessToken_ = byteSequence;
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
                    "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\n\u0002\n\u0003\u0002",
                    new Object[]{"userId_", "accessToken_", "submissionTime_"});
        }
        if (ordinal == 3) {
            return new ProtobufMyObsCrowdsourcing$HkoLogout();
        }
        if (ordinal == 4) {
            return new HkoLogoutBuilder(DEFAULT_INSTANCE);
        }
        if (ordinal == 5) {
            return DEFAULT_INSTANCE;
        }
        if (ordinal != 6) {
            throw null;
        }
        Parser parser = PARSER;
        if (parser == null) {
            synchronized (ProtobufMyObsCrowdsourcing$HkoLogout.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
        }
        return parser;
    }

    public ByteString getAccessToken() {
        return accessToken_;
    }

    public long getSubmissionTime() {
        return submissionTime_;
    }

    public ByteString getUserId() {
        return userId_;
    }
}
