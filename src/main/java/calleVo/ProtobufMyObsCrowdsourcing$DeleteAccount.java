package calleVo;

import com.google.protobuf.GeneratedMessageLite;

import j$.util.Objects;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import unnamed.ByteSequence;
import unnamed.CodedInput;
import unnamed.CodingException;
import unnamed.ExtensionLookup;
import unnamed.InvokedMethod;
import unnamed.LiteralByteSequence;
import unnamed.MessageParser;
import unnamed.MessageView;
import unnamed.ProtoBackedObject;
import unnamed.ProtoWrapperImpl;

public final class ProtobufMyObsCrowdsourcing$DeleteAccount extends GeneratedMessageLite implements MessageView {
  public static final int ACCESS_TOKEN_FIELD_NUMBER = 2;
  private static final ProtobufMyObsCrowdsourcing$DeleteAccount DEFAULT_INSTANCE;
  private static volatile MessageParser PARSER = null;
  public static final int SUBMISSION_TIME_FIELD_NUMBER = 3;
  public static final int USER_ID_FIELD_NUMBER = 1;
  private ByteSequence accessToken_;
  private long submissionTime_;
  private ByteSequence userId_;

  static {
    ProtobufMyObsCrowdsourcing$DeleteAccount defaultInstance =
        new ProtobufMyObsCrowdsourcing$DeleteAccount();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(ProtobufMyObsCrowdsourcing$DeleteAccount.class, defaultInstance);
  }

  private ProtobufMyObsCrowdsourcing$DeleteAccount() {
    ByteSequence empty = ByteSequence.EMPTY;
    this.userId_ = empty;
    this.accessToken_ = empty;
  }

  private void clearAccessToken() {
    this.accessToken_ = getDefaultInstance().getAccessToken();
  }

  private void clearSubmissionTime() {
    this.submissionTime_ = 0;
  }

  private void clearUserId() {
    this.userId_ = getDefaultInstance().getUserId();
  }

  // Gives the builder access to the private setter.
  public static void applyAccessToken(ProtobufMyObsCrowdsourcing$DeleteAccount message,
      LiteralByteSequence value) {
    message.setAccessToken(value);
  }

  public static ProtobufMyObsCrowdsourcing$DeleteAccount getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  // Gives the builder access to the private setter.
  public static void applySubmissionTime(ProtobufMyObsCrowdsourcing$DeleteAccount message,
      long value) {
    message.setSubmissionTime(value);
  }

  // Gives the builder access to the private setter.
  public static void applyUserId(ProtobufMyObsCrowdsourcing$DeleteAccount message,
      LiteralByteSequence value) {
    message.setUserId(value);
  }

  public static ProtoBackedObject newBuilder() {
    return (ProtoBackedObject)DEFAULT_INSTANCE.createBuilder();
  }

  public static ProtobufMyObsCrowdsourcing$DeleteAccount parseDelimitedFrom(InputStream inputStream)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static ProtobufMyObsCrowdsourcing$DeleteAccount parseFrom(ByteBuffer byteBuffer) throws CodingException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  public static MessageParser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setAccessToken(ByteSequence value) {
    Objects.requireNonNull(value);
    this.accessToken_ = value;
  }

  private void setSubmissionTime(long value) {
    this.submissionTime_ = value;
  }

  private void setUserId(ByteSequence value) {
    Objects.requireNonNull(value);
    this.userId_ = value;
  }

  @Override
  public final Object dynamicMethod(InvokedMethod method, Object obj, Object obj2) {
    switch (method.ordinal()) {
      case 0:
        return (byte)1;
      case 2:
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\n\u0002\n\u0003\u0002", new Object[]{"userId_", "accessToken_", "submissionTime_"});
      case 3:
        return new ProtobufMyObsCrowdsourcing$DeleteAccount();
      case 4:
        return new ProtoBackedObject(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        MessageParser parser = PARSER;
        if (parser == null) {
          synchronized (ProtobufMyObsCrowdsourcing$DeleteAccount.class) {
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

  public ByteSequence getAccessToken() {
    return this.accessToken_;
  }

  public long getSubmissionTime() {
    return this.submissionTime_;
  }

  public ByteSequence getUserId() {
    return this.userId_;
  }

  public static ProtoBackedObject newBuilder(ProtobufMyObsCrowdsourcing$DeleteAccount account) {
    return (ProtoBackedObject)DEFAULT_INSTANCE.createBuilder(account);
  }

  public static ProtobufMyObsCrowdsourcing$DeleteAccount parseDelimitedFrom(InputStream inputStream,
      ExtensionLookup extensionRegistryLite) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static ProtobufMyObsCrowdsourcing$DeleteAccount parseFrom(ByteBuffer byteBuffer, ExtensionLookup extensionRegistryLite)
      throws CodingException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
  }

  public static ProtobufMyObsCrowdsourcing$DeleteAccount parseFrom(ByteSequence byteString) throws CodingException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
  }

  public static ProtobufMyObsCrowdsourcing$DeleteAccount parseFrom(ByteSequence byteString,
      ExtensionLookup extensionRegistryLite) throws CodingException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
  }

  public static ProtobufMyObsCrowdsourcing$DeleteAccount parseFrom(byte[] bytes) throws CodingException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
  }

  public static ProtobufMyObsCrowdsourcing$DeleteAccount parseFrom(byte[] bytes,
      ExtensionLookup extensionRegistryLite) throws CodingException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
  }

  public static ProtobufMyObsCrowdsourcing$DeleteAccount parseFrom(InputStream inputStream) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static ProtobufMyObsCrowdsourcing$DeleteAccount parseFrom(InputStream inputStream,
      ExtensionLookup extensionRegistryLite) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static ProtobufMyObsCrowdsourcing$DeleteAccount parseFrom(CodedInput codedInput) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput);
  }

  public static ProtobufMyObsCrowdsourcing$DeleteAccount parseFrom(CodedInput codedInput,
      ExtensionLookup extensionRegistryLite) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput, extensionRegistryLite);
  }
}
