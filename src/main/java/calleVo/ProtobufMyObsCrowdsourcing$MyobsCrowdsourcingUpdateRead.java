package calleVo;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Objects;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ByteString;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;
import unnamed.MyobsCrowdsourcingUpdateReadBuilder;

public final class ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead extends GeneratedMessageLite<ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead, MyobsCrowdsourcingUpdateReadBuilder> implements MessageLiteOrBuilder {
    public static final int USER_ID_FIELD_NUMBER = 1;
    private ByteString userId_;
    public static final int ACCESS_TOKEN_FIELD_NUMBER = 2;
    private ByteString accessToken_;
    public static final int SUBMISSION_TIME_FIELD_NUMBER = 3;
    private long submissionTime_;
    private static final ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead DEFAULT_INSTANCE = new ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead();
    private static volatile Parser PARSER;
    
    private ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead() {
        this.userId_ = ByteString.EMPTY;
        this.accessToken_ = ByteString.EMPTY;
    }
    
    public static ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    
    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
    
    // Static entries to the private setters.
    public static void applyAccessToken(final ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead read, final ByteString value) {
        read.setAccessToken(value);
    }
    
    public static void applySubmissionTime(final ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead read, final long value) {
        read.setSubmissionTime(value);
    }
    
    public static void applyUserId(final ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead read, final ByteString value) {
        read.setUserId(value);
    }
    
    public ByteString getUserId() {
        return this.userId_;
    }
    
    public void setUserId(final ByteString value) {
        Objects.requireNonNull(value);
        this.userId_ = value;
    }
    
    private void clearUserId() {
        this.userId_ = getDefaultInstance().getUserId();
    }
    
    public ByteString getAccessToken() {
        return this.accessToken_;
    }
    
    public void setAccessToken(final ByteString value) {
        Objects.requireNonNull(value);
        this.accessToken_ = value;
    }
    
    private void clearAccessToken() {
        this.accessToken_ = getDefaultInstance().getAccessToken();
    }
    
    public long getSubmissionTime() {
        return this.submissionTime_;
    }
    
    public void setSubmissionTime(final long value) {
        this.submissionTime_ = value;
    }
    
    private void clearSubmissionTime() {
        this.submissionTime_ = 0L;
    }
    
    public static ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead.DEFAULT_INSTANCE, data);
    }
    
    public static ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead.DEFAULT_INSTANCE, data, extensionRegistry);
    }
    
    public static ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead.DEFAULT_INSTANCE, data);
    }
    
    public static ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead.DEFAULT_INSTANCE, data, extensionRegistry);
    }
    
    public static ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead.DEFAULT_INSTANCE, data);
    }
    
    public static ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead.DEFAULT_INSTANCE, data, extensionRegistry);
    }
    
    public static ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead parseFrom(final InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead.DEFAULT_INSTANCE, input);
    }
    
    public static ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead.DEFAULT_INSTANCE, input, extensionRegistry);
    }
    
    public static ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead parseDelimitedFrom(final InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead.DEFAULT_INSTANCE, input);
    }
    
    public static ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead.DEFAULT_INSTANCE, input, extensionRegistry);
    }
    
    public static ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead parseFrom(final CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead.DEFAULT_INSTANCE, input);
    }
    
    public static ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead.DEFAULT_INSTANCE, input, extensionRegistry);
    }
    
    public static MyobsCrowdsourcingUpdateReadBuilder newBuilder() {
        return (MyobsCrowdsourcingUpdateReadBuilder)ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead.DEFAULT_INSTANCE.createBuilder();
    }
    
    public static MyobsCrowdsourcingUpdateReadBuilder newBuilder(final ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead prototype) {
        return (MyobsCrowdsourcingUpdateReadBuilder)ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead.DEFAULT_INSTANCE.createBuilder(prototype);
    }
    
    @Override
    public final Object dynamicMethod(final MethodToInvoke method, final Object arg1, final Object arg2) {
        // dispatch on the ordinal of the requested operation
        switch (method.ordinal()) {
            case 3: {
                return new ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead();
            }
            case 2: {
                final Object[] objects = { "userId_", "accessToken_", "submissionTime_" };
                final String info = "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\n\u0002\n\u0003\u0002";
                return GeneratedMessageLite.newMessageInfo(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead.DEFAULT_INSTANCE, info, objects);
            }
            case 4: {
                return new MyobsCrowdsourcingUpdateReadBuilder(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead.DEFAULT_INSTANCE);
            }
            case 6: {
                final Parser parser = ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead.PARSER;
                if (parser == null) {
                    synchronized (ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead.class) {
                        Parser parser2 = ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead.PARSER;
                        if (parser2 == null) {
                            parser2 = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                        return parser2;
                    }
                }
                return parser;
            }
            case 5: {
                return ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead.DEFAULT_INSTANCE;
            }
            case 0: {
                return (byte)1;
            }
            default: {
                throw null;
            }
        }
    }
    
    static {
        GeneratedMessageLite.registerDefaultInstance(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead.class, ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead.DEFAULT_INSTANCE);
    }
}
