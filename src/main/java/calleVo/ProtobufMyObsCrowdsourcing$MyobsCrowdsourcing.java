package calleVo;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Objects;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.ByteString;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.Parser;
import com.google.protobuf.AbstractMessageLite;
import unnamed.MyobsCrowdsourcingBuilder;

public final class ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing extends GeneratedMessageLite<ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing, MyobsCrowdsourcingBuilder> implements MessageLiteOrBuilder {
    public static final int ACCESS_TOKEN_FIELD_NUMBER = 7;
    public static final int DATA_FIELD_NUMBER = 1;
    public static final int GENERATED_TIME_FIELD_NUMBER = 3;
    public static final int HIGHLIGHT_FIELD_NUMBER = 2;
    private static volatile Parser PARSER = null;
    public static final int STATIC_DATA_FIELD_NUMBER = 4;
    public static final int SUBMISSION_TIME_FIELD_NUMBER = 5;
    public static final int USER_ID_FIELD_NUMBER = 6;
    private static final ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing DEFAULT_INSTANCE;

    private ProtobufList data_ = GeneratedMessageLite.emptyProtobufList();
    private ByteString accessToken_;

    private long generatedTime_;
    private ProtobufList highlight_ = GeneratedMessageLite.emptyProtobufList();
    private ProtobufList staticData_ = GeneratedMessageLite.emptyProtobufList();
    private long submissionTime_;
    private ByteString userId_;

    private ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing() {
        ByteString byteSequence = ByteString.EMPTY;
        this.userId_ = byteSequence;
        this.accessToken_ = byteSequence;
    }

    public List<ProtobufMyObsCrowdsourcing$DATA> getDataList() {
        return this.data_;
    }

    public List<? extends DataOrBuilder> getDataOrBuilderList() {
        return this.data_;
    }

    public int getDataCount() {
        return this.data_.size();
    }

    public ProtobufMyObsCrowdsourcing$DATA getData(int i) {
        return (ProtobufMyObsCrowdsourcing$DATA) this.data_.get(i);
    }

    public DataOrBuilder getDataOrBuilder(int i) {
        return (DataOrBuilder) this.data_.get(i);
    }

    private void ensureDataIsMutable() {
        ProtobufList protoList = this.data_;
        if (!protoList.isModifiable()) {
            this.data_ = GeneratedMessageLite.mutableCopy(protoList);
        }
    }

    private void setData(int i, ProtobufMyObsCrowdsourcing$DATA data) {
        Objects.requireNonNull(data);
        ensureDataIsMutable();
        this.data_.set(i, data);
    }

    public void addData(ProtobufMyObsCrowdsourcing$DATA data) {
        Objects.requireNonNull(data);
        ensureDataIsMutable();
        this.data_.add(data);
    }

    private void addData(int i, ProtobufMyObsCrowdsourcing$DATA data) {
        Objects.requireNonNull(data);
        ensureDataIsMutable();
        this.data_.add(i, data);
    }

    private void addAllData(Iterable<? extends ProtobufMyObsCrowdsourcing$DATA> iterable) {
        ensureDataIsMutable();
        AbstractMessageLite.addAll((Iterable) iterable, (List) this.data_);
    }

    private void clearData() {
        this.data_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeData(int i) {
        ensureDataIsMutable();
        this.data_.remove(i);
    }

    public List<ProtobufMyObsCrowdsourcing$DATA> getHighlightList() {
        return this.highlight_;
    }

    public List<? extends DataOrBuilder> getHighlightOrBuilderList() {
        return this.highlight_;
    }

    public int getHighlightCount() {
        return this.highlight_.size();
    }

    public ProtobufMyObsCrowdsourcing$DATA getHighlight(int i) {
        return (ProtobufMyObsCrowdsourcing$DATA) this.highlight_.get(i);
    }

    public DataOrBuilder getHighlightOrBuilder(int i) {
        return (DataOrBuilder) this.highlight_.get(i);
    }

    private void ensureHighlightIsMutable() {
        ProtobufList protoList = this.highlight_;
        if (!protoList.isModifiable()) {
            this.highlight_ = GeneratedMessageLite.mutableCopy(protoList);
        }
    }

    private void setHighlight(int i, ProtobufMyObsCrowdsourcing$DATA data) {
        Objects.requireNonNull(data);
        ensureHighlightIsMutable();
        this.highlight_.set(i, data);
    }

    private void addHighlight(ProtobufMyObsCrowdsourcing$DATA data) {
        Objects.requireNonNull(data);
        ensureHighlightIsMutable();
        this.highlight_.add(data);
    }

    private void addHighlight(int i, ProtobufMyObsCrowdsourcing$DATA data) {
        Objects.requireNonNull(data);
        ensureHighlightIsMutable();
        this.highlight_.add(i, data);
    }

    private void addAllHighlight(Iterable<? extends ProtobufMyObsCrowdsourcing$DATA> iterable) {
        ensureHighlightIsMutable();
        AbstractMessageLite.addAll((Iterable) iterable, (List) this.highlight_);
    }

    private void clearHighlight() {
        this.highlight_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeHighlight(int i) {
        ensureHighlightIsMutable();
        this.highlight_.remove(i);
    }

    public long getGeneratedTime() {
        return this.generatedTime_;
    }

    public void setGeneratedTime(long j) {
        this.generatedTime_ = j;
    }

    private void clearGeneratedTime() {
        this.generatedTime_ = 0;
    }

    public List<ProtobufMyObsCrowdsourcing$STATIC_DATA> getStaticDataList() {
        return this.staticData_;
    }

    public List<? extends StaticDataOrBuilder> getStaticDataOrBuilderList() {
        return this.staticData_;
    }

    public int getStaticDataCount() {
        return this.staticData_.size();
    }

    public ProtobufMyObsCrowdsourcing$STATIC_DATA getStaticData(int i) {
        return (ProtobufMyObsCrowdsourcing$STATIC_DATA) this.staticData_.get(i);
    }

    public StaticDataOrBuilder getStaticDataOrBuilder(int i) {
        return (StaticDataOrBuilder) this.staticData_.get(i);
    }

    private void ensureStaticDataIsMutable() {
        ProtobufList protoList = this.staticData_;
        if (!protoList.isModifiable()) {
            this.staticData_ = GeneratedMessageLite.mutableCopy(protoList);
        }
    }

    private void setStaticData(int i, ProtobufMyObsCrowdsourcing$STATIC_DATA staticData) {
        Objects.requireNonNull(staticData);
        ensureStaticDataIsMutable();
        this.staticData_.set(i, staticData);
    }

    private void addStaticData(ProtobufMyObsCrowdsourcing$STATIC_DATA staticData) {
        Objects.requireNonNull(staticData);
        ensureStaticDataIsMutable();
        this.staticData_.add(staticData);
    }

    private void addStaticData(int i, ProtobufMyObsCrowdsourcing$STATIC_DATA staticData) {
        Objects.requireNonNull(staticData);
        ensureStaticDataIsMutable();
        this.staticData_.add(i, staticData);
    }

    private void addAllStaticData(Iterable<? extends ProtobufMyObsCrowdsourcing$STATIC_DATA> iterable) {
        ensureStaticDataIsMutable();
        AbstractMessageLite.addAll((Iterable) iterable, (List) this.staticData_);
    }

    private void clearStaticData() {
        this.staticData_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeStaticData(int i) {
        ensureStaticDataIsMutable();
        this.staticData_.remove(i);
    }

    public long getSubmissionTime() {
        return this.submissionTime_;
    }

    public void setSubmissionTime(long j) {
        this.submissionTime_ = j;
    }

    private void clearSubmissionTime() {
        this.submissionTime_ = 0;
    }

    public ByteString getUserId() {
        return this.userId_;
    }

    public void setUserId(ByteString byteSequence) {
        Objects.requireNonNull(byteSequence);
        this.userId_ = byteSequence;
    }

    private void clearUserId() {
        this.userId_ = getDefaultInstance().getUserId();
    }

    public ByteString getAccessToken() {
        return this.accessToken_;
    }

    public void setAccessToken(ByteString byteSequence) {
        Objects.requireNonNull(byteSequence);
        this.accessToken_ = byteSequence;
    }

    private void clearAccessToken() {
        this.accessToken_ = getDefaultInstance().getAccessToken();
    }

    public static MyobsCrowdsourcingBuilder newBuilder() {
        return (MyobsCrowdsourcingBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void addDataTo(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing crowdsourcing, ProtobufMyObsCrowdsourcing$DATA data) {
        crowdsourcing.addData(data);
    }

    public static void withSubmissionTime(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing crowdsourcing, long j) {
        crowdsourcing.setSubmissionTime(j);
    }

    public static void withGeneratedTime(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing crowdsourcing, long j) {
        crowdsourcing.setGeneratedTime(j);
    }

    public static void withUserId(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing crowdsourcing, ByteString byteString) {
        crowdsourcing.setUserId(byteString);
    }

    public static void withAccessToken(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing crowdsourcing, ByteString byteString) {
        crowdsourcing.setAccessToken(byteString);
    }

    public static MyobsCrowdsourcingBuilder newBuilder(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing crowdsourcing) {
        return (MyobsCrowdsourcingBuilder) DEFAULT_INSTANCE.createBuilder(crowdsourcing);
    }

    // Dispatches on the requested protobuf operation
    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        int ordinal = methodToInvoke.ordinal();
        if (ordinal != 0) {
            Parser parser = PARSER;
            if (ordinal == 2) {
                Object[] objArr = {"data_", ProtobufMyObsCrowdsourcing$DATA.class, "highlight_", ProtobufMyObsCrowdsourcing$DATA.class, "generatedTime_", "staticData_", ProtobufMyObsCrowdsourcing$STATIC_DATA.class, "submissionTime_", "userId_", "accessToken_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0003\u0000\u0001\u001b\u0002\u001b\u0003\u0002\u0004\u001b\u0005\u0002\u0006\n\u0007\n", objArr);
            } else if (ordinal == 3) {
                return new ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing();
            } else {
                if (ordinal == 4) {
                    return new MyobsCrowdsourcingBuilder(DEFAULT_INSTANCE);
                }
                if (ordinal == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (ordinal != 6) {
                    throw null;
                }
                if (parser == null) {
                    synchronized (ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        } else {
            return (byte) 1;
        }
    }

    static {
        ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing defaultInstance = new ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing.class, defaultInstance);
    }

    public static ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing parseFrom(ByteString byteSequence) throws InvalidProtocolBufferException {
        return (ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteSequence);
    }

    public static ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing parseFrom(ByteString byteSequence, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteSequence, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing parseFrom(InputStream inputStream) throws IOException {
        return (ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing parseFrom(CodedInputStream codedInput) throws IOException {
        return (ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput);
    }

    public static ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing parseFrom(CodedInputStream codedInput, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
