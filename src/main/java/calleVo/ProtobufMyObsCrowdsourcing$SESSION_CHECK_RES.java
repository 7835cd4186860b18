package calleVo;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Objects;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import unnamed.SessionCheckResBuilder;
import unnamed.YesNo;

public final class ProtobufMyObsCrowdsourcing$SESSION_CHECK_RES extends GeneratedMessageLite<ProtobufMyObsCrowdsourcing$SESSION_CHECK_RES, SessionCheckResBuilder> implements MessageLiteOrBuilder {
    public static final int ACCOUNT_AVAILABLE_FIELD_NUMBER = 1;
    public static final int BLOCK_UNTIL_FIELD_NUMBER = 2;
    private static final ProtobufMyObsCrowdsourcing$SESSION_CHECK_RES DEFAULT_INSTANCE;
    public static final int HVOBSOLETEREPORT_FIELD_NUMBER = 4;
    private static volatile Parser PARSER = null;
    public static final int QUOTA_LIST_FIELD_NUMBER = 3;
    private int accountAvailable_;
    private long blockUntil_;
    private boolean hvObsoleteReport_;
    private String quotaList_ = "";

    static {
        ProtobufMyObsCrowdsourcing$SESSION_CHECK_RES defaultInstance = new ProtobufMyObsCrowdsourcing$SESSION_CHECK_RES();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtobufMyObsCrowdsourcing$SESSION_CHECK_RES.class, defaultInstance);
    }

    private ProtobufMyObsCrowdsourcing$SESSION_CHECK_RES() {
    }

    private void clearAccountAvailable() {
        this.accountAvailable_ = 0;
    }

    private void clearBlockUntil() {
        this.blockUntil_ = 0;
    }

    private void clearHvObsoleteReport() {
        this.hvObsoleteReport_ = false;
    }

    private void clearQuotaList() {
        this.quotaList_ = getDefaultInstance().getQuotaList();
    }

    public static ProtobufMyObsCrowdsourcing$SESSION_CHECK_RES getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SessionCheckResBuilder newBuilder() {
        return (SessionCheckResBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtobufMyObsCrowdsourcing$SESSION_CHECK_RES parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ProtobufMyObsCrowdsourcing$SESSION_CHECK_RES parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAccountAvailable(YesNo value) {
        this.accountAvailable_ = value.getNumber();
    }

    private void setAccountAvailableValue(int value) {
        this.accountAvailable_ = value;
    }

    private void setBlockUntil(long value) {
        this.blockUntil_ = value;
    }

    private void setHvObsoleteReport(boolean value) {
        this.hvObsoleteReport_ = value;
    }

    private void setQuotaList(String value) {
        Objects.requireNonNull(value);
        this.quotaList_ = value;
    }

    private void setQuotaListBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.quotaList_ = value.toString(StandardCharsets.UTF_8);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\f\u0002\u0002\u0003Ȉ\u0004\u0007", new Object[]{"accountAvailable_", "blockUntil_", "quotaList_", "hvObsoleteReport_"});
            case 3:
                return new ProtobufMyObsCrowdsourcing$SESSION_CHECK_RES();
            case 4:
                return new SessionCheckResBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtobufMyObsCrowdsourcing$SESSION_CHECK_RES.class) {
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

    public YesNo getAccountAvailable() {
        YesNo result = YesNo.forNumber(this.accountAvailable_);
        return result == null ? YesNo.UNRECOGNIZED : result;
    }

    public int getAccountAvailableValue() {
        return this.accountAvailable_;
    }

    public long getBlockUntil() {
        return this.blockUntil_;
    }

    public boolean getHvObsoleteReport() {
        return this.hvObsoleteReport_;
    }

    public String getQuotaList() {
        return this.quotaList_;
    }

    public ByteString getQuotaListBytes() {
        return ByteString.copyFromUtf8(this.quotaList_);
    }

    public static SessionCheckResBuilder newBuilder(ProtobufMyObsCrowdsourcing$SESSION_CHECK_RES m) {
        return (SessionCheckResBuilder) DEFAULT_INSTANCE.createBuilder(m);
    }

    public static ProtobufMyObsCrowdsourcing$SESSION_CHECK_RES parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProtobufMyObsCrowdsourcing$SESSION_CHECK_RES parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProtobufMyObsCrowdsourcing$SESSION_CHECK_RES parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProtobufMyObsCrowdsourcing$SESSION_CHECK_RES parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProtobufMyObsCrowdsourcing$SESSION_CHECK_RES parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProtobufMyObsCrowdsourcing$SESSION_CHECK_RES parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProtobufMyObsCrowdsourcing$SESSION_CHECK_RES parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProtobufMyObsCrowdsourcing$SESSION_CHECK_RES parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProtobufMyObsCrowdsourcing$SESSION_CHECK_RES parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProtobufMyObsCrowdsourcing$SESSION_CHECK_RES parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
