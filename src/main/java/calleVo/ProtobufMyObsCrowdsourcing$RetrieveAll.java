package calleVo;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Objects;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import unnamed.RetrieveAllBuilder;

public final class ProtobufMyObsCrowdsourcing$RetrieveAll extends GeneratedMessageLite<ProtobufMyObsCrowdsourcing$RetrieveAll, RetrieveAllBuilder> implements MessageLiteOrBuilder {
    public static final int ACCESS_TOKEN_FIELD_NUMBER = 2;
    private static final ProtobufMyObsCrowdsourcing$RetrieveAll DEFAULT_INSTANCE;
    public static final int PAGE_FIELD_NUMBER = 4;
    private static volatile Parser PARSER = null;
    public static final int SUBMISSION_TIME_FIELD_NUMBER = 3;
    public static final int USER_ID_FIELD_NUMBER = 1;
    private ByteString accessToken_ = ByteString.EMPTY;
    private int page_;
    private long submissionTime_;
    private ByteString userId_ = ByteString.EMPTY;

    static {
        ProtobufMyObsCrowdsourcing$RetrieveAll defaultInstance = new ProtobufMyObsCrowdsourcing$RetrieveAll();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtobufMyObsCrowdsourcing$RetrieveAll.class, defaultInstance);
    }

    private ProtobufMyObsCrowdsourcing$RetrieveAll() {
    }

    private void clearAccessToken() {
        this.accessToken_ = getDefaultInstance().getAccessToken();
    }

    private void clearPage() {
        this.page_ = 0;
    }

    private void clearSubmissionTime() {
        this.submissionTime_ = 0;
    }

    private void clearUserId() {
        this.userId_ = getDefaultInstance().getUserId();
    }

    public static ProtobufMyObsCrowdsourcing$RetrieveAll getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RetrieveAllBuilder newBuilder() {
        return (RetrieveAllBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    // Static accessors through which the builder sets the private fields.
    public static void applyAccessToken(ProtobufMyObsCrowdsourcing$RetrieveAll value, ByteString value_) {
        value.setAccessToken(value_);
    }

    public static ProtobufMyObsCrowdsourcing$RetrieveAll parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ProtobufMyObsCrowdsourcing$RetrieveAll parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static void applyPage(ProtobufMyObsCrowdsourcing$RetrieveAll value, int value_) {
        value.setPage(value_);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void applySubmissionTime(ProtobufMyObsCrowdsourcing$RetrieveAll value, long value_) {
        value.setSubmissionTime(value_);
    }

    public void setAccessToken(ByteString value) {
        Objects.requireNonNull(value);
        this.accessToken_ = value;
    }

    public void setPage(int value) {
        this.page_ = value;
    }

    public void setSubmissionTime(long value) {
        this.submissionTime_ = value;
    }

    public void setUserId(ByteString value) {
        Objects.requireNonNull(value);
        this.userId_ = value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\n\u0002\n\u0003\u0002\u0004\u0004", new Object[]{"userId_", "accessToken_", "submissionTime_", "page_"});
            case 3:
                return new ProtobufMyObsCrowdsourcing$RetrieveAll();
            case 4:
                return new RetrieveAllBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtobufMyObsCrowdsourcing$RetrieveAll.class) {
                        Parser parser2 = PARSER;
                        parser = parser2;
                        if (parser2 == null) {
                            DefaultInstanceBasedParser protoWrapperImpl = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = protoWrapperImpl;
                            PARSER = protoWrapperImpl;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public ByteString getAccessToken() {
        return this.accessToken_;
    }

    public int getPage() {
        return this.page_;
    }

    public long getSubmissionTime() {
        return this.submissionTime_;
    }

    public ByteString getUserId() {
        return this.userId_;
    }

    public static RetrieveAllBuilder newBuilder(ProtobufMyObsCrowdsourcing$RetrieveAll m) {
        return (RetrieveAllBuilder) DEFAULT_INSTANCE.createBuilder(m);
    }

    public static ProtobufMyObsCrowdsourcing$RetrieveAll parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProtobufMyObsCrowdsourcing$RetrieveAll parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProtobufMyObsCrowdsourcing$RetrieveAll parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProtobufMyObsCrowdsourcing$RetrieveAll parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProtobufMyObsCrowdsourcing$RetrieveAll parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProtobufMyObsCrowdsourcing$RetrieveAll parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProtobufMyObsCrowdsourcing$RetrieveAll parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProtobufMyObsCrowdsourcing$RetrieveAll parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProtobufMyObsCrowdsourcing$RetrieveAll parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProtobufMyObsCrowdsourcing$RetrieveAll parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static void applyUserId(ProtobufMyObsCrowdsourcing$RetrieveAll value, ByteString value_) {
        value.setUserId(value_);
    }
}
