package calleVo;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Objects;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.ByteString;
import unnamed.HkoReportResBuilder;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.ExtensionRegistryLite;

public final class ProtobufMyObsCrowdsourcing$HKO_REPORT_RES extends GeneratedMessageLite<ProtobufMyObsCrowdsourcing$HKO_REPORT_RES, HkoReportResBuilder>
        implements MessageLiteOrBuilder {
    public static final int REPORT_LIST_FIELD_NUMBER = 1;
    private static final ProtobufMyObsCrowdsourcing$HKO_REPORT_RES
            DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private ProtobufList reportList_;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtobufMyObsCrowdsourcing$HKO_REPORT_RES.class,
                DEFAULT_INSTANCE = new ProtobufMyObsCrowdsourcing$HKO_REPORT_RES());
    }

    private ProtobufMyObsCrowdsourcing$HKO_REPORT_RES() {
        reportList_ = emptyProtobufList();
    }

    private void addAllReportList(Iterable<? extends ProtobufMyObsCrowdsourcing$DATA> iterable) {
        ensureReportListIsMutable();
        AbstractMessageLite.addAll(iterable, reportList_);
    }

    private void addReportList(ProtobufMyObsCrowdsourcing$DATA ProtobufMyObsCrowdsourcing$DATA) {
        Objects.requireNonNull(ProtobufMyObsCrowdsourcing$DATA);
        ensureReportListIsMutable();
        reportList_.add(ProtobufMyObsCrowdsourcing$DATA);
    }

    private void addReportList(int i, ProtobufMyObsCrowdsourcing$DATA ProtobufMyObsCrowdsourcing$DATA) {
        Objects.requireNonNull(ProtobufMyObsCrowdsourcing$DATA);
        ensureReportListIsMutable();
        reportList_.add(i, ProtobufMyObsCrowdsourcing$DATA);
    }

    private void clearReportList() {
        reportList_ = emptyProtobufList();
    }

    private void ensureReportListIsMutable() {
        ProtobufList list = reportList_;
        if (!list.isModifiable()) {
            reportList_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    public static ProtobufMyObsCrowdsourcing$HKO_REPORT_RES getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static HkoReportResBuilder newBuilder() {
        return (HkoReportResBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static HkoReportResBuilder newBuilder(ProtobufMyObsCrowdsourcing$HKO_REPORT_RES ProtobufMyObsCrowdsourcing$HKO_REPORT_RES) {
        return (HkoReportResBuilder) DEFAULT_INSTANCE.createBuilder(ProtobufMyObsCrowdsourcing$HKO_REPORT_RES);
    }

    public static ProtobufMyObsCrowdsourcing$HKO_REPORT_RES parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ProtobufMyObsCrowdsourcing$HKO_REPORT_RES parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$HKO_REPORT_RES parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static ProtobufMyObsCrowdsourcing$HKO_REPORT_RES parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$HKO_REPORT_RES parseFrom(ByteString byteSequence) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteSequence);
    }

    public static ProtobufMyObsCrowdsourcing$HKO_REPORT_RES parseFrom(ByteString byteSequence, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteSequence, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$HKO_REPORT_RES parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ProtobufMyObsCrowdsourcing$HKO_REPORT_RES parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$HKO_REPORT_RES parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ProtobufMyObsCrowdsourcing$HKO_REPORT_RES parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$HKO_REPORT_RES parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ProtobufMyObsCrowdsourcing$HKO_REPORT_RES parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeReportList(int i) {
        ensureReportListIsMutable();
        reportList_.remove(i);
    }

    private void setReportList(int i, ProtobufMyObsCrowdsourcing$DATA ProtobufMyObsCrowdsourcing$DATA) {
        Objects.requireNonNull(ProtobufMyObsCrowdsourcing$DATA);
        ensureReportListIsMutable();
        reportList_.set(i, ProtobufMyObsCrowdsourcing$DATA);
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
                    "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b",
                    new Object[]{"reportList_", ProtobufMyObsCrowdsourcing$DATA.class});
        }
        if (ordinal == 3) {
            return new ProtobufMyObsCrowdsourcing$HKO_REPORT_RES();
        }
        if (ordinal == 4) {
            return new HkoReportResBuilder(DEFAULT_INSTANCE);
        }
        if (ordinal == 5) {
            return DEFAULT_INSTANCE;
        }
        if (ordinal != 6) {
            throw null;
        }
        Parser parser = PARSER;
        if (parser == null) {
            synchronized (ProtobufMyObsCrowdsourcing$HKO_REPORT_RES.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
        }
        return parser;
    }

    public ProtobufMyObsCrowdsourcing$DATA getReportList(int i) {
        return (ProtobufMyObsCrowdsourcing$DATA) reportList_.get(i);
    }

    public int getReportListCount() {
        return reportList_.size();
    }

    public List<ProtobufMyObsCrowdsourcing$DATA> getReportListList() {
        return reportList_;
    }

    public DataOrBuilder getReportListOrBuilder(int i) {
        return (DataOrBuilder) reportList_.get(i);
    }

    public List<? extends DataOrBuilder> getReportListOrBuilderList() {
        return reportList_;
    }
}
