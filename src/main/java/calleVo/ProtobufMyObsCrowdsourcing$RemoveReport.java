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
import unnamed.RemoveReportBuilder;

public final class ProtobufMyObsCrowdsourcing$RemoveReport extends GeneratedMessageLite<ProtobufMyObsCrowdsourcing$RemoveReport, RemoveReportBuilder> implements MessageLiteOrBuilder {
    public static final int ACCESS_TOKEN_FIELD_NUMBER = 2;
    private static final ProtobufMyObsCrowdsourcing$RemoveReport DEFAULT_INSTANCE;
    public static final int CASE_NUM_FIELD_NUMBER = 3;
    private static volatile Parser PARSER = null;
    public static final int SUBMISSION_TIME_FIELD_NUMBER = 4;
    public static final int USER_ID_FIELD_NUMBER = 1;
    private ByteString accessToken_;
    private ByteString caseNum_;
    private long submissionTime_;
    private ByteString userId_;

    private ProtobufMyObsCrowdsourcing$RemoveReport() {
        ByteString empty = ByteString.EMPTY;
        this.userId_ = empty;
        this.accessToken_ = empty;
        this.caseNum_ = empty;
    }

    private void clearAccessToken() {
        this.accessToken_ = getDefaultInstance().getAccessToken();
    }

    private void clearCaseNum() {
        this.caseNum_ = getDefaultInstance().getCaseNum();
    }

    private void clearSubmissionTime() {
        this.submissionTime_ = 0;
    }

    private void clearUserId() {
        this.userId_ = getDefaultInstance().getUserId();
    }

    public static ProtobufMyObsCrowdsourcing$RemoveReport getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RemoveReportBuilder newBuilder() {
        return (RemoveReportBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    // Static accessors through which the builder sets the private fields.
    public static void applyAccessToken(ProtobufMyObsCrowdsourcing$RemoveReport value, ByteString value_) {
        value.setAccessToken(value_);
    }

    public static ProtobufMyObsCrowdsourcing$RemoveReport parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ProtobufMyObsCrowdsourcing$RemoveReport parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static void applyCaseNum(ProtobufMyObsCrowdsourcing$RemoveReport value, ByteString value_) {
        value.setCaseNum(value_);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void applySubmissionTime(ProtobufMyObsCrowdsourcing$RemoveReport value, long value_) {
        value.setSubmissionTime(value_);
    }

    public static void applyUserId(ProtobufMyObsCrowdsourcing$RemoveReport value, ByteString value_) {
        value.setUserId(value_);
    }

    public void setAccessToken(ByteString value) {
        Objects.requireNonNull(value);
        this.accessToken_ = value;
    }

    public void setCaseNum(ByteString value) {
        Objects.requireNonNull(value);
        this.caseNum_ = value;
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
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\n\u0002\n\u0003\n\u0004\u0002", new Object[]{"userId_", "accessToken_", "caseNum_", "submissionTime_"});
            case 3:
                return new ProtobufMyObsCrowdsourcing$RemoveReport();
            case 4:
                return new RemoveReportBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtobufMyObsCrowdsourcing$RemoveReport.class) {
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

    public ByteString getCaseNum() {
        return this.caseNum_;
    }

    public long getSubmissionTime() {
        return this.submissionTime_;
    }

    public ByteString getUserId() {
        return this.userId_;
    }

    static {
        ProtobufMyObsCrowdsourcing$RemoveReport defaultInstance = new ProtobufMyObsCrowdsourcing$RemoveReport();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtobufMyObsCrowdsourcing$RemoveReport.class, defaultInstance);
    }

    public static RemoveReportBuilder newBuilder(ProtobufMyObsCrowdsourcing$RemoveReport m) {
        return (RemoveReportBuilder) DEFAULT_INSTANCE.createBuilder(m);
    }

    public static ProtobufMyObsCrowdsourcing$RemoveReport parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProtobufMyObsCrowdsourcing$RemoveReport parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProtobufMyObsCrowdsourcing$RemoveReport parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProtobufMyObsCrowdsourcing$RemoveReport parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProtobufMyObsCrowdsourcing$RemoveReport parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProtobufMyObsCrowdsourcing$RemoveReport parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProtobufMyObsCrowdsourcing$RemoveReport parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProtobufMyObsCrowdsourcing$RemoveReport parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProtobufMyObsCrowdsourcing$RemoveReport parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProtobufMyObsCrowdsourcing$RemoveReport parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
