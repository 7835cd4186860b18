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
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.google.protobuf.MessageLiteOrBuilder;
import unnamed.DeleteAccountBuilder;

public final class ProtobufMyObsCrowdsourcing$DeleteAccount extends GeneratedMessageLite<ProtobufMyObsCrowdsourcing$DeleteAccount, DeleteAccountBuilder> implements MessageLiteOrBuilder {
  public static final int ACCESS_TOKEN_FIELD_NUMBER = 2;
  private static final ProtobufMyObsCrowdsourcing$DeleteAccount DEFAULT_INSTANCE;
  private static volatile Parser PARSER = null;
  public static final int SUBMISSION_TIME_FIELD_NUMBER = 3;
  public static final int USER_ID_FIELD_NUMBER = 1;
  private ByteString accessToken_;
  private long submissionTime_;
  private ByteString userId_;

  static {
    ProtobufMyObsCrowdsourcing$DeleteAccount defaultInstance =
        new ProtobufMyObsCrowdsourcing$DeleteAccount();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(ProtobufMyObsCrowdsourcing$DeleteAccount.class, defaultInstance);
  }

  private ProtobufMyObsCrowdsourcing$DeleteAccount() {
    ByteString empty = ByteString.EMPTY;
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
      ByteString value) {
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
      ByteString value) {
    message.setUserId(value);
  }

  public static DeleteAccountBuilder newBuilder() {
    return (DeleteAccountBuilder)DEFAULT_INSTANCE.createBuilder();
  }

  public static ProtobufMyObsCrowdsourcing$DeleteAccount parseDelimitedFrom(InputStream inputStream)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static ProtobufMyObsCrowdsourcing$DeleteAccount parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public void setAccessToken(ByteString value) {
    Objects.requireNonNull(value);
    this.accessToken_ = value;
  }

  public void setSubmissionTime(long value) {
    this.submissionTime_ = value;
  }

  public void setUserId(ByteString value) {
    Objects.requireNonNull(value);
    this.userId_ = value;
  }

  @Override
  public final Object dynamicMethod(MethodToInvoke method, Object obj, Object obj2) {
    switch (method.ordinal()) {
      case 0:
        return (byte)1;
      case 2:
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\n\u0002\n\u0003\u0002", new Object[]{"userId_", "accessToken_", "submissionTime_"});
      case 3:
        return new ProtobufMyObsCrowdsourcing$DeleteAccount();
      case 4:
        return new DeleteAccountBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (ProtobufMyObsCrowdsourcing$DeleteAccount.class) {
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

  public ByteString getAccessToken() {
    return this.accessToken_;
  }

  public long getSubmissionTime() {
    return this.submissionTime_;
  }

  public ByteString getUserId() {
    return this.userId_;
  }

  public static DeleteAccountBuilder newBuilder(ProtobufMyObsCrowdsourcing$DeleteAccount account) {
    return (DeleteAccountBuilder)DEFAULT_INSTANCE.createBuilder(account);
  }

  public static ProtobufMyObsCrowdsourcing$DeleteAccount parseDelimitedFrom(InputStream inputStream,
      ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static ProtobufMyObsCrowdsourcing$DeleteAccount parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
  }

  public static ProtobufMyObsCrowdsourcing$DeleteAccount parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
  }

  public static ProtobufMyObsCrowdsourcing$DeleteAccount parseFrom(ByteString byteString,
      ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
  }

  public static ProtobufMyObsCrowdsourcing$DeleteAccount parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
  }

  public static ProtobufMyObsCrowdsourcing$DeleteAccount parseFrom(byte[] bytes,
      ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
  }

  public static ProtobufMyObsCrowdsourcing$DeleteAccount parseFrom(InputStream inputStream) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static ProtobufMyObsCrowdsourcing$DeleteAccount parseFrom(InputStream inputStream,
      ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static ProtobufMyObsCrowdsourcing$DeleteAccount parseFrom(CodedInputStream codedInput) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput);
  }

  public static ProtobufMyObsCrowdsourcing$DeleteAccount parseFrom(CodedInputStream codedInput,
      ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput, extensionRegistryLite);
  }
}
