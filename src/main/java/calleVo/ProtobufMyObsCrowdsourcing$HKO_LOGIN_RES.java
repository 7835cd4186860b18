package calleVo;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Objects;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.Parser;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import unnamed.HkoLoginResBuilder;

public final class ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES extends GeneratedMessageLite<ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES, HkoLoginResBuilder> implements MessageLiteOrBuilder {
  public static final int ACCESS_TOKEN_FIELD_NUMBER = 1;
  private static final ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES DEFAULT_INSTANCE;
  private static volatile Parser PARSER = null;
  public static final int REPORT_LIST_FIELD_NUMBER = 2;
  private String accessToken_;
  private ProtobufList reportList_;

  static {
    ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES defaultInstance =
        new ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES.class, defaultInstance);
  }

  private ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES() {
    this.accessToken_ = "";
    this.reportList_ = GeneratedMessageLite.emptyProtobufList();
  }

  private void addAllReportList(Iterable<? extends ProtobufMyObsCrowdsourcing$DATA> iterable) {
    ensureReportListIsMutable();
    AbstractMessageLite.addAll(iterable, this.reportList_);
  }

  private void addReportList(ProtobufMyObsCrowdsourcing$DATA data) {
    Objects.requireNonNull(data);
    ensureReportListIsMutable();
    this.reportList_.add(data);
  }

  private void clearAccessToken() {
    this.accessToken_ = getDefaultInstance().getAccessToken();
  }

  private void clearReportList() {
    this.reportList_ = GeneratedMessageLite.emptyProtobufList();
  }

  private void ensureReportListIsMutable() {
    ProtobufList list = this.reportList_;
    if (!list.isModifiable()) {
      this.reportList_ = GeneratedMessageLite.mutableCopy(list);
    }
  }

  public static ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static HkoLoginResBuilder newBuilder() {
    return (HkoLoginResBuilder)DEFAULT_INSTANCE.createBuilder();
  }

  public static ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES parseDelimitedFrom(InputStream inputStream)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void removeReportList(int i) {
    ensureReportListIsMutable();
    this.reportList_.remove(i);
  }

  private void setAccessToken(String str) {
    Objects.requireNonNull(str);
    this.accessToken_ = str;
  }

  private void setAccessTokenBytes(ByteString bytes) {
    AbstractMessageLite.checkByteStringIsUtf8(bytes);
    this.accessToken_ = bytes.toString(StandardCharsets.UTF_8);
  }

  private void setReportList(int i, ProtobufMyObsCrowdsourcing$DATA data) {
    Objects.requireNonNull(data);
    ensureReportListIsMutable();
    this.reportList_.set(i, data);
  }

  @Override
  public final Object dynamicMethod(MethodToInvoke method, Object obj, Object obj2) {
    switch (method.ordinal()) {
      case 0:
        return (byte)1;
      case 2:
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u001b", new Object[]{"accessToken_", "reportList_", ProtobufMyObsCrowdsourcing$DATA.class});
      case 3:
        return new ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES();
      case 4:
        return new HkoLoginResBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES.class) {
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

  public String getAccessToken() {
    return this.accessToken_;
  }

  public ByteString getAccessTokenBytes() {
    return ByteString.copyFromUtf8(this.accessToken_);
  }

  public ProtobufMyObsCrowdsourcing$DATA getReportList(int i) {
    return (ProtobufMyObsCrowdsourcing$DATA)this.reportList_.get(i);
  }

  public int getReportListCount() {
    return this.reportList_.size();
  }

  public List<ProtobufMyObsCrowdsourcing$DATA> getReportListList() {
    return this.reportList_;
  }

  public DataOrBuilder getReportListOrBuilder(int i) {
    return (DataOrBuilder)this.reportList_.get(i);
  }

  public List<? extends DataOrBuilder> getReportListOrBuilderList() {
    return this.reportList_;
  }

  public static HkoLoginResBuilder newBuilder(ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES response) {
    return (HkoLoginResBuilder)DEFAULT_INSTANCE.createBuilder(response);
  }

  public static ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES parseDelimitedFrom(InputStream inputStream,
      ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
  }

  public static ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
  }

  private void addReportList(int i, ProtobufMyObsCrowdsourcing$DATA data) {
    Objects.requireNonNull(data);
    ensureReportListIsMutable();
    this.reportList_.add(i, data);
  }

  public static ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES parseFrom(ByteString byteString,
      ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
  }

  public static ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
  }

  public static ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES parseFrom(byte[] bytes,
      ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
  }

  public static ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES parseFrom(InputStream inputStream) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES parseFrom(InputStream inputStream,
      ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES parseFrom(CodedInputStream codedInput) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput);
  }

  public static ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES parseFrom(CodedInputStream codedInput, ExtensionRegistryLite extensionRegistryLite)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput, extensionRegistryLite);
  }
}
