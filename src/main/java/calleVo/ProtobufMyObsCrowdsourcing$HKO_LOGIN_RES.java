package calleVo;

import com.google.protobuf.GeneratedMessageLite;

import j$.util.Objects;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;

import unnamed.BaseMessageList;
import unnamed.ByteSequence;
import unnamed.CodedInput;
import unnamed.CodingException;
import unnamed.ExtensionLookup;
import unnamed.InvokedMethod;
import unnamed.MessageList;
import unnamed.MessageParser;
import unnamed.MessageSupport;
import unnamed.MessageView;
import unnamed.ProtoBuilderBackedObject;
import unnamed.ProtoWrapperImpl;

public final class ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES extends GeneratedMessageLite implements MessageView {
  public static final int ACCESS_TOKEN_FIELD_NUMBER = 1;
  private static final ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES DEFAULT_INSTANCE;
  private static volatile MessageParser PARSER = null;
  public static final int REPORT_LIST_FIELD_NUMBER = 2;
  private String accessToken_;
  private MessageList reportList_;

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
    MessageSupport.addAll(iterable, this.reportList_);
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
    MessageList list = this.reportList_;
    if (!((BaseMessageList)list).isMutable) {
      this.reportList_ = GeneratedMessageLite.mutableCopy(list);
    }
  }

  public static ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ProtoBuilderBackedObject newBuilder() {
    return (ProtoBuilderBackedObject)DEFAULT_INSTANCE.createBuilder();
  }

  public static ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES parseDelimitedFrom(InputStream inputStream)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES parseFrom(ByteBuffer byteBuffer) throws CodingException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  public static MessageParser parser() {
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

  private void setAccessTokenBytes(ByteSequence bytes) {
    MessageSupport.checkByteStringIsUtf8(bytes);
    this.accessToken_ = bytes.toString(StandardCharsets.UTF_8);
  }

  private void setReportList(int i, ProtobufMyObsCrowdsourcing$DATA data) {
    Objects.requireNonNull(data);
    ensureReportListIsMutable();
    this.reportList_.set(i, data);
  }

  @Override
  public final Object dynamicMethod(InvokedMethod method, Object obj, Object obj2) {
    switch (method.ordinal()) {
      case 0:
        return (byte)1;
      case 2:
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u001b", new Object[]{"accessToken_", "reportList_", ProtobufMyObsCrowdsourcing$DATA.class});
      case 3:
        return new ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES();
      case 4:
        return new ProtoBuilderBackedObject(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        MessageParser parser = PARSER;
        if (parser == null) {
          synchronized (ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ProtoWrapperImpl(DEFAULT_INSTANCE);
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

  public ByteSequence getAccessTokenBytes() {
    return ByteSequence.fromUtf8(this.accessToken_);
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

  public ProtoOrBuilderMarker getReportListOrBuilder(int i) {
    return (ProtoOrBuilderMarker)this.reportList_.get(i);
  }

  public List<? extends ProtoOrBuilderMarker> getReportListOrBuilderList() {
    return this.reportList_;
  }

  public static ProtoBuilderBackedObject newBuilder(ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES response) {
    return (ProtoBuilderBackedObject)DEFAULT_INSTANCE.createBuilder(response);
  }

  public static ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES parseDelimitedFrom(InputStream inputStream,
      ExtensionLookup extensionRegistryLite) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES parseFrom(ByteBuffer byteBuffer, ExtensionLookup extensionRegistryLite)
      throws CodingException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
  }

  public static ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES parseFrom(ByteSequence byteString) throws CodingException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
  }

  private void addReportList(int i, ProtobufMyObsCrowdsourcing$DATA data) {
    Objects.requireNonNull(data);
    ensureReportListIsMutable();
    this.reportList_.add(i, data);
  }

  public static ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES parseFrom(ByteSequence byteString,
      ExtensionLookup extensionRegistryLite) throws CodingException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
  }

  public static ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES parseFrom(byte[] bytes) throws CodingException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
  }

  public static ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES parseFrom(byte[] bytes,
      ExtensionLookup extensionRegistryLite) throws CodingException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
  }

  public static ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES parseFrom(InputStream inputStream) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES parseFrom(InputStream inputStream,
      ExtensionLookup extensionRegistryLite) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES parseFrom(CodedInput codedInput) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput);
  }

  public static ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES parseFrom(CodedInput codedInput, ExtensionLookup extensionRegistryLite)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput, extensionRegistryLite);
  }
}
