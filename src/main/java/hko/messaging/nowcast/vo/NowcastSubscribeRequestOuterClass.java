/*
 * Defines a serializable request message with four text fields, four 32-bit integer fields and two
 * double fields, together with its schema descriptor, its binary parser and a mutable builder. The
 * static initializer turns an embedded serialized descriptor into a FileDescriptor and a
 * reflection table, and both the message and its Builder read from them. Data enters either
 * through PARSER, which decodes tagged fields into a fresh message, or through Builder setters
 * followed by build or buildPartial. Output goes through writeTo and getSerializedSize, which skip
 * fields that hold their default value. The text fields store either a String or a ByteString and
 * convert lazily when read.
 */
package hko.messaging.nowcast.vo;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holds the file-level schema objects and nests the message class, its Builder and the shared
 * read-only interface.
 */
public final class NowcastSubscribeRequestOuterClass {
  /**
   * Assigned once in the static block below and returned by getDescriptor. The message and Builder
   * reach their schema through this object.
   */
  public static Descriptors.FileDescriptor descriptor;

  /**
   * The schema of the single message type, taken as entry 0 of the file descriptor's message list.
   */
  public static final Descriptors.Descriptor internal_static_hko_NowcastSubscribeRequest_descriptor;

  /**
   * Reflection table that binds each schema field to its accessor methods. Reflective calls such
   * as setField and clearField on the Builder are routed through it.
   */
  public static final GeneratedMessageV3.FieldAccessorTable
    internal_static_hko_NowcastSubscribeRequest_fieldAccessorTable;

  static {
    // The chunks are concatenated and parsed as one serialized file descriptor. The parser's tags,
    // the size computation and the accessor-name list below all have to agree with the field
    // numbers and types it declares, so the chunks are not edited independently of the code.
    String[] arrstring = {"\n\037nowcast_subscribe_request.proto\022\003hko\"\372\001\n\027N"
        + "owcastSubscribeRequest"
        + "\022\023\n\013deviceToken\030\001 \001("
        + "\t\022\026\n\016oldDeviceToken\030\002"
        + " \001(\t\022\016\n\006status\030\003 \001(\t"
        
        + "\022\f\n\004lang\030\004 \001(\t"
        + "\022\031\n\021positioningMeth"
        + "od\030\005 \001(\005\022\027\n\017updateF"
        + "requency\030\006 \001(\005\022\026\n\016updateDistance\030\007 \001(\005"
        + "\022\027\n\017currentLatitude\030\010 \001(\001\022\030\n\020currentLon"
        + "gitude\030\t \001(\001\022\025\n\rnowcastGridId\030\n \001(\005B\032\n\030h"
        + "ko.messaging.nowcast.vob\006proto3"
        };
    // The empty array means the descriptor is built without depending on any other file
    // descriptor.
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(arrstring, new Descriptors.FileDescriptor[0]);
    // Runs after the descriptor is assigned, because getDescriptor would otherwise return null
    // here. Index 0 is valid because the file declares exactly the one message this class models.
    internal_static_hko_NowcastSubscribeRequest_descriptor = getDescriptor().getMessageTypes().get(0);
    // The ten name prefixes follow field numbers 1 to 10 in order. The table turns each prefix
    // into get, set and clear method names and resolves them later, in
    // ensureFieldAccessorsInitialized.
    internal_static_hko_NowcastSubscribeRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_hko_NowcastSubscribeRequest_descriptor, new String[]{"DeviceToken", "OldDeviceToken", "Status", "Lang", "PositioningMethod", "UpdateFrequency", "UpdateDistance", "CurrentLatitude", "CurrentLongitude", "NowcastGridId"});
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  /**
   * Forwards to the lite overload, whose body is empty, so calling either overload leaves the
   * registry unchanged.
   */
  public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
    registerAllExtensions((ExtensionRegistryLite)extensionRegistry);
  }

  public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
  }

  /**
   * Immutable-by-contract message instance: fields are filled only by the parser, by buildPartial
   * or by the constructors, and the cached size and hash assume they stay fixed afterwards.
   */
  public static final class NowcastSubscribeRequest extends GeneratedMessageV3 implements NowcastSubscribeRequestOuterClass.NowcastSubscribeRequestOrBuilder {
    /**
     * The field-number constants are mixed into hashCode, and the parser's tag values are derived
     * from them, using the standard wire-format rule tag = number shifted left 3 bits, or-ed with
     * the wire type.
     */
    public static final int DEVICETOKEN_FIELD_NUMBER = 1;

    /**
     * Holds either a String or a UTF-8 ByteString. Each getter replaces the stored object with the
     * form it just produced, so repeated reads of the same form skip the conversion.
     */
    public volatile Object deviceToken;

    public static final int OLDDEVICETOKEN_FIELD_NUMBER = 2;

    public volatile Object oldDeviceToken;

    public static final int STATUS_FIELD_NUMBER = 3;

    public volatile Object status;

    public static final int LANG_FIELD_NUMBER = 4;

    public volatile Object lang;

    public static final int POSITIONINGMETHOD_FIELD_NUMBER = 5;

    /**
     * A zero value is never written to the wire and is also what a reader gets when the field is
     * absent.
     */
    public int positioningMethod;

    public static final int UPDATEFREQUENCY_FIELD_NUMBER = 6;

    public int updateFrequency;

    public static final int UPDATEDISTANCE_FIELD_NUMBER = 7;

    public int updateDistance;

    public static final int CURRENTLATITUDE_FIELD_NUMBER = 8;

    /**
     * Zero is detected by raw bits when serializing, so only positive 0.0 counts as absent; -0.0
     * is written.
     */
    public double currentLatitude;

    public static final int CURRENTLONGITUDE_FIELD_NUMBER = 9;

    public double currentLongitude;

    public static final int NOWCASTGRIDID_FIELD_NUMBER = 10;

    public int nowcastGridId;

    /**
     * Three-state cache for isInitialized: -1 means not yet checked, 1 means initialized, 0 means
     * not initialized.
     */
    public byte memoizedIsInitialized = -1;

    private static final long serialVersionUID = 0L;

    /**
     * Used by buildPartial, which copies each field value into the new instance right after this
     * constructor returns.
     */
    public NowcastSubscribeRequest(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * The text fields start as empty Strings; the numeric fields keep Java's zero defaults, which
     * match the wire defaults.
     */
    public NowcastSubscribeRequest() {
      this.deviceToken = "";
      this.oldDeviceToken = "";
      this.status = "";
      this.lang = "";
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return NowcastSubscribeRequestOuterClass.internal_static_hko_NowcastSubscribeRequest_descriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      // Binds the shared table to this class and its Builder the first time it is needed, so
      // reflection works on either type.
      return NowcastSubscribeRequestOuterClass.internal_static_hko_NowcastSubscribeRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(NowcastSubscribeRequest.class, NowcastSubscribeRequest.Builder.class);
    }

    @Override
    public String getDeviceToken() {
      Object obj = this.deviceToken;
      if ((obj instanceof String)) {
        return (String)obj;
      }
      ByteString byteString = (ByteString)obj;
      String stringToUtf8 = byteString.toStringUtf8();
      this.deviceToken = stringToUtf8;
      return stringToUtf8;
    }

    @Override
    public ByteString getDeviceTokenBytes() {
      Object obj = this.deviceToken;
      if ((obj instanceof String)) {
        String str = (String)obj;
        ByteString copyFromUtf8 = ByteString.copyFromUtf8(str);
        this.deviceToken = copyFromUtf8;
        return copyFromUtf8;
      }
      return (ByteString)obj;
    }

    @Override
    public String getOldDeviceToken() {
      Object obj = this.oldDeviceToken;
      if ((obj instanceof String)) {
        return (String)obj;
      }
      ByteString byteString = (ByteString)obj;
      String stringToUtf8 = byteString.toStringUtf8();
      this.oldDeviceToken = stringToUtf8;
      return stringToUtf8;
    }

    @Override
    public ByteString getOldDeviceTokenBytes() {
      Object obj = this.oldDeviceToken;
      if ((obj instanceof String)) {
        String str = (String)obj;
        ByteString copyFromUtf8 = ByteString.copyFromUtf8(str);
        this.oldDeviceToken = copyFromUtf8;
        return copyFromUtf8;
      }
      return (ByteString)obj;
    }

    @Override
    public String getStatus() {
      Object obj = this.status;
      if ((obj instanceof String)) {
        return (String)obj;
      }
      ByteString byteString = (ByteString)obj;
      String stringToUtf8 = byteString.toStringUtf8();
      this.status = stringToUtf8;
      return stringToUtf8;
    }

    @Override
    public ByteString getStatusBytes() {
      Object obj = this.status;
      if ((obj instanceof String)) {
        String str = (String)obj;
        ByteString copyFromUtf8 = ByteString.copyFromUtf8(str);
        this.status = copyFromUtf8;
        return copyFromUtf8;
      }
      return (ByteString)obj;
    }

    @Override
    public String getLang() {
      Object obj = this.lang;
      if ((obj instanceof String)) {
        return (String)obj;
      }
      ByteString byteString = (ByteString)obj;
      String stringToUtf8 = byteString.toStringUtf8();
      this.lang = stringToUtf8;
      return stringToUtf8;
    }

    @Override
    public ByteString getLangBytes() {
      Object obj = this.lang;
      if ((obj instanceof String)) {
        String str = (String)obj;
        ByteString copyFromUtf8 = ByteString.copyFromUtf8(str);
        this.lang = copyFromUtf8;
        return copyFromUtf8;
      }
      return (ByteString)obj;
    }

    @Override
    public int getPositioningMethod() {
      return this.positioningMethod;
    }

    @Override
    public int getUpdateFrequency() {
      return this.updateFrequency;
    }

    @Override
    public int getUpdateDistance() {
      return this.updateDistance;
    }

    @Override
    public double getCurrentLatitude() {
      return this.currentLatitude;
    }

    @Override
    public double getCurrentLongitude() {
      return this.currentLongitude;
    }

    @Override
    public int getNowcastGridId() {
      return this.nowcastGridId;
    }

    @Override
    public final boolean isInitialized() {
      byte memoizedIsInitialized = this.memoizedIsInitialized;
      if (memoizedIsInitialized == 1) {
        return true;
      }
      if (memoizedIsInitialized == 0) {
        return false;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
      // isStringEmpty accepts both stored forms, String or ByteString, so no conversion is forced
      // just to test for presence.
      if (!isStringEmpty(this.deviceToken)) {
        GeneratedMessageV3.writeString(codedOutputStream, 1, this.deviceToken);
      }
      if (!isStringEmpty(this.oldDeviceToken)) {
        GeneratedMessageV3.writeString(codedOutputStream, 2, this.oldDeviceToken);
      }
      if (!isStringEmpty(this.status)) {
        GeneratedMessageV3.writeString(codedOutputStream, 3, this.status);
      }
      if (!isStringEmpty(this.lang)) {
        GeneratedMessageV3.writeString(codedOutputStream, 4, this.lang);
      }
      // int32 values go out as varints; a negative value such as -1 takes ten bytes after its
      // one-byte tag.
      int positioningMethod = this.positioningMethod;
      if (positioningMethod != 0) {
        codedOutputStream.writeInt32(5, positioningMethod);
      }
      int updateFrequency = this.updateFrequency;
      if (updateFrequency != 0) {
        codedOutputStream.writeInt32(6, updateFrequency);
      }
      int updateDistance = this.updateDistance;
      if (updateDistance != 0) {
        codedOutputStream.writeInt32(7, updateDistance);
      }
      // Comparing raw bits instead of using != 0.0 makes -0.0 count as present: its sign bit is
      // set, so it is written, while 0.0 is skipped.
      if (Double.doubleToRawLongBits(this.currentLatitude) != 0L) {
        codedOutputStream.writeDouble(8, this.currentLatitude);
      }
      if (Double.doubleToRawLongBits(this.currentLongitude) != 0L) {
        codedOutputStream.writeDouble(9, this.currentLongitude);
      }
      int nowcastGridId = this.nowcastGridId;
      if (nowcastGridId != 0) {
        codedOutputStream.writeInt32(10, nowcastGridId);
      }
      // Appending the unknown fields lets tags this version does not recognise survive a
      // parse-then-write round trip.
      this.unknownFields.writeTo(codedOutputStream);
    }

    @Override
    public int getSerializedSize() {
      int iComputeStringSize = this.memoizedSize;
      if (iComputeStringSize != -1) {
        return iComputeStringSize;
      }
      iComputeStringSize = 0;
      if (!isStringEmpty(this.deviceToken)) {
        iComputeStringSize = 0 + GeneratedMessageV3.computeStringSize(1, this.deviceToken);
      }
      // The two accumulators swap roles on every step; each step either adds the next field's size
      // or carries the running total forward unchanged when the field is default.
      int iComputeStringSize2 = iComputeStringSize;
      if (!isStringEmpty(this.oldDeviceToken)) {
        iComputeStringSize2 = iComputeStringSize + GeneratedMessageV3.computeStringSize(2, this.oldDeviceToken);
      }
      iComputeStringSize = iComputeStringSize2;
      if (!isStringEmpty(this.status)) {
        iComputeStringSize = iComputeStringSize2 + GeneratedMessageV3.computeStringSize(3, this.status);
      }
      iComputeStringSize2 = iComputeStringSize;
      if (!isStringEmpty(this.lang)) {
        iComputeStringSize2 = iComputeStringSize + GeneratedMessageV3.computeStringSize(4, this.lang);
      }
      int computeInt32Size = this.positioningMethod;
      iComputeStringSize = iComputeStringSize2;
      if (computeInt32Size != 0) {
        iComputeStringSize = iComputeStringSize2 + CodedOutputStream.computeInt32Size(5, computeInt32Size);
      }
      int updateFrequency = this.updateFrequency;
      iComputeStringSize2 = iComputeStringSize;
      if (updateFrequency != 0) {
        iComputeStringSize2 = iComputeStringSize + CodedOutputStream.computeInt32Size(6, updateFrequency);
      }
      int updateDistance = this.updateDistance;
      iComputeStringSize = iComputeStringSize2;
      if (updateDistance != 0) {
        iComputeStringSize = iComputeStringSize2 + CodedOutputStream.computeInt32Size(7, updateDistance);
      }
      iComputeStringSize2 = iComputeStringSize;
      // Each present double costs 9 bytes: a one-byte tag plus 8 fixed bytes. The same raw-bit
      // test as writeTo keeps this size in step with what is written.
      if (Double.doubleToRawLongBits(this.currentLatitude) != 0L) {
        iComputeStringSize2 = iComputeStringSize + CodedOutputStream.computeDoubleSize(8, this.currentLatitude);
      }
      iComputeStringSize = iComputeStringSize2;
      if (Double.doubleToRawLongBits(this.currentLongitude) != 0L) {
        iComputeStringSize = iComputeStringSize2 + CodedOutputStream.computeDoubleSize(9, this.currentLongitude);
      }
      iComputeStringSize2 = iComputeStringSize;
      int nowcastGridId = this.nowcastGridId;
      if (nowcastGridId != 0) {
        iComputeStringSize2 = iComputeStringSize + CodedOutputStream.computeInt32Size(10, nowcastGridId);
      }
      // Unknown fields are added last, matching where writeTo emits them.
      iComputeStringSize = iComputeStringSize2 + this.unknownFields.getSerializedSize();
      this.memoizedSize = iComputeStringSize;
      return iComputeStringSize;
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof NowcastSubscribeRequest)) {
        // Objects of any other type fall back to the superclass comparison instead of returning
        // false directly.
        return super.equals(obj);
      }
      NowcastSubscribeRequest nowcastSubscribeRequest = (NowcastSubscribeRequest)obj;
      // Doubles are compared through doubleToLongBits, so NaN equals NaN, but 0.0 and -0.0 differ;
      // unknown fields must match too.
      if (getDeviceToken().equals(nowcastSubscribeRequest.getDeviceToken()) && getOldDeviceToken().equals(nowcastSubscribeRequest.getOldDeviceToken()) && getStatus().equals(nowcastSubscribeRequest.getStatus()) && getLang().equals(nowcastSubscribeRequest.getLang()) && getPositioningMethod() == nowcastSubscribeRequest.getPositioningMethod() && getUpdateFrequency() == nowcastSubscribeRequest.getUpdateFrequency() && getUpdateDistance() == nowcastSubscribeRequest.getUpdateDistance() && Double.doubleToLongBits(getCurrentLatitude()) == Double.doubleToLongBits(nowcastSubscribeRequest.getCurrentLatitude()) && Double.doubleToLongBits(getCurrentLongitude()) == Double.doubleToLongBits(nowcastSubscribeRequest.getCurrentLongitude()) && getNowcastGridId() == nowcastSubscribeRequest.getNowcastGridId() && this.unknownFields.equals(nowcastSubscribeRequest.unknownFields)) {
        return true;
      }
      return false;
    }

    @Override
    public int hashCode() {
      int iHashLong = this.memoizedHashCode;
      if (iHashLong != 0) {
        return iHashLong;
      }
      iHashLong = 41;
      // Starts from 41, mixes in the descriptor, then for each field multiplies by 37 and adds the
      // field number, then multiplies by 53 and adds the value's hash, so equal values in
      // different fields hash differently.
      iHashLong = (19 * iHashLong) + getDescriptor().hashCode();
      iHashLong = (37 * iHashLong) + DEVICETOKEN_FIELD_NUMBER;
      iHashLong = (53 * iHashLong) + getDeviceToken().hashCode();
      iHashLong = (37 * iHashLong) + OLDDEVICETOKEN_FIELD_NUMBER;
      iHashLong = (53 * iHashLong) + getOldDeviceToken().hashCode();
      iHashLong = (37 * iHashLong) + STATUS_FIELD_NUMBER;
      iHashLong = (53 * iHashLong) + getStatus().hashCode();
      iHashLong = (37 * iHashLong) + LANG_FIELD_NUMBER;
      iHashLong = (53 * iHashLong) + getLang().hashCode();
      iHashLong = (37 * iHashLong) + POSITIONINGMETHOD_FIELD_NUMBER;
      iHashLong = (53 * iHashLong) + getPositioningMethod();
      iHashLong = (37 * iHashLong) + UPDATEFREQUENCY_FIELD_NUMBER;
      iHashLong = (53 * iHashLong) + getUpdateFrequency();
      iHashLong = (37 * iHashLong) + UPDATEDISTANCE_FIELD_NUMBER;
      iHashLong = (53 * iHashLong) + getUpdateDistance();
      iHashLong = (37 * iHashLong) + CURRENTLATITUDE_FIELD_NUMBER;
      // Hashing the same bit pattern that equals compares keeps hashCode consistent with equals
      // for NaN and for signed zeros.
      iHashLong = (53 * iHashLong) + Internal.hashLong(Double.doubleToLongBits(getCurrentLatitude()));
      iHashLong = (37 * iHashLong) + CURRENTLONGITUDE_FIELD_NUMBER;
      iHashLong = (53 * iHashLong) + Internal.hashLong(Double.doubleToLongBits(getCurrentLongitude()));
      iHashLong = (37 * iHashLong) + NOWCASTGRIDID_FIELD_NUMBER;
      iHashLong = (53 * iHashLong) + getNowcastGridId();
      // The unknown fields take part because equals also compares them.
      iHashLong = (29 * iHashLong) + unknownFields.hashCode();
      this.memoizedHashCode = iHashLong;
      return iHashLong;
    }

    /**
     * Each parseFrom overload delegates to PARSER. The byte-based ones throw
     * InvalidProtocolBufferException on malformed data, and the stream-based ones also propagate
     * plain IOException.
     */
    public static NowcastSubscribeRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(byteBuffer);
    }

    public static NowcastSubscribeRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static NowcastSubscribeRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(byteString);
    }

    public static NowcastSubscribeRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static NowcastSubscribeRequest parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(bytes);
    }

    public static NowcastSubscribeRequest parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(bytes, extensionRegistryLite);
    }

    public static NowcastSubscribeRequest parseFrom(InputStream inputStream) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static NowcastSubscribeRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    /**
     * Reads a varint length prefix first and then parses exactly that many bytes, so several
     * messages can be read one after another from one stream.
     */
    public static NowcastSubscribeRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static NowcastSubscribeRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static NowcastSubscribeRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static NowcastSubscribeRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    @Override
    public NowcastSubscribeRequest.Builder newBuilderForType() {
      return newBuilder();
    }

    public static NowcastSubscribeRequest.Builder newBuilder() {
      // Every new builder starts from the default instance, which toBuilder turns into an empty
      // Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static NowcastSubscribeRequest.Builder newBuilder(NowcastSubscribeRequest nowcastSubscribeRequest) {
      // Starts empty, then copies every non-default field of the given message.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(nowcastSubscribeRequest);
    }

    @Override
    public NowcastSubscribeRequest.Builder toBuilder() {
      if (this == DEFAULT_INSTANCE) {
        return new NowcastSubscribeRequest.Builder();
      }
      return new NowcastSubscribeRequest.Builder().mergeFrom(this);
    }

    @Override
    public NowcastSubscribeRequest.Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
      return new NowcastSubscribeRequest.Builder(builderParent);
    }

    @Override
    public NowcastSubscribeRequest getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
      return new NowcastSubscribeRequest();
    }

    @Override
    public Parser<NowcastSubscribeRequest> getParserForType() {
      return PARSER;
    }

    /**
     * Shared all-defaults instance; newBuilder, toBuilder and the Builder's clear methods compare
     * against it or read from it.
     */
    public static final NowcastSubscribeRequest DEFAULT_INSTANCE = new NowcastSubscribeRequest();

    /**
     * Stateless decoder shared by every parseFrom overload and by Builder.mergeFrom.
     */
    public static final Parser<NowcastSubscribeRequest> PARSER = new AbstractParser<NowcastSubscribeRequest>() {

      @Override
      public NowcastSubscribeRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        NowcastSubscribeRequest nowcastSubscribeRequest = new NowcastSubscribeRequest();
        // A null registry is rejected before any input is read.
        if (extensionRegistry == null) { throw new
          NullPointerException();
        }
        UnknownFieldSet.Builder builderNewBuilder = UnknownFieldSet.newBuilder();
        try {
          boolean done = false;
          while (!done) {
            // readTag returns 0 at the end of the input, which ends the loop normally.
            int readTag = input.readTag();
            switch (readTag) {
              case 0:
                done = true;
                break;
              // Tag 10 is field 1 shifted left 3 with wire type 2, length-delimited;
              // readStringRequireUtf8 throws on invalid UTF-8 rather than storing bad text.
              case 10:
                nowcastSubscribeRequest.deviceToken = input.readStringRequireUtf8();
                break;
              case 18:
                nowcastSubscribeRequest.oldDeviceToken = input.readStringRequireUtf8();
                break;
              case 26:
                nowcastSubscribeRequest.status = input.readStringRequireUtf8();
                break;
              case 34:
                nowcastSubscribeRequest.lang = input.readStringRequireUtf8();
                break;
              // Tag 40 is field 5 with wire type 0, varint.
              case 40:
                nowcastSubscribeRequest.positioningMethod = input.readInt32();
                break;
              case 48:
                nowcastSubscribeRequest.updateFrequency = input.readInt32();
                break;
              case 56:
                nowcastSubscribeRequest.updateDistance = input.readInt32();
                break;
              // Tag 65 is field 8 with wire type 1, a fixed 8-byte value.
              case 65:
                nowcastSubscribeRequest.currentLatitude = input.readDouble();
                break;
              case 73:
                nowcastSubscribeRequest.currentLongitude = input.readDouble();
                break;
              // Tag 80 is field 10 with wire type 0, varint.
              case 80:
                nowcastSubscribeRequest.nowcastGridId = input.readInt32();
                break;
              // Any other tag, including a known field number arriving with a different wire type,
              // is kept in the unknown-field set; a false return, given for an end-group tag,
              // stops the loop.
              default:
                if (!nowcastSubscribeRequest.parseUnknownField(input, builderNewBuilder, extensionRegistry, readTag)) {
                  done = true;
                  break;
                }
                break;
            }
          }
        } catch (InvalidProtocolBufferException exception) {
          // Attaches the partly filled message, so a caller can still recover the fields read
          // before the error.
          throw exception.setUnfinishedMessage(nowcastSubscribeRequest);
        } catch (IOException exception) {
          // Plain I/O failures are wrapped into the protocol exception type, with the partial
          // message attached as well.
          throw new InvalidProtocolBufferException(exception).setUnfinishedMessage(nowcastSubscribeRequest);
        } finally {
          // Runs on success and on failure, so the unknown fields gathered so far are always
          // attached to the returned or attached message.
          nowcastSubscribeRequest.unknownFields = builderNewBuilder.build();
          nowcastSubscribeRequest.makeExtensionsImmutable();
        }
        return nowcastSubscribeRequest;
      }
    };

    public static Parser<NowcastSubscribeRequest> parser() {
      return PARSER;
    }

    public static NowcastSubscribeRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    /**
     * Mutable builder; each setter and clear method reports the change through onChanged and
     * returns this, so calls can be chained.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<NowcastSubscribeRequestOuterClass.NowcastSubscribeRequest.Builder> implements NowcastSubscribeRequestOuterClass.NowcastSubscribeRequestOrBuilder {
      /**
       * The builder's fields mirror the message's and use the same String-or-ByteString scheme for
       * text, but they are not volatile.
       */
      public Object deviceToken;

      public Object oldDeviceToken;

      public Object status;

      public Object lang;

      public int positioningMethod;

      public int updateFrequency;

      public int updateDistance;

      public double currentLatitude;

      public double currentLongitude;

      public int nowcastGridId;

      public static final Descriptors.Descriptor getDescriptor() {
        return NowcastSubscribeRequestOuterClass.internal_static_hko_NowcastSubscribeRequest_descriptor;
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return NowcastSubscribeRequestOuterClass.internal_static_hko_NowcastSubscribeRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(NowcastSubscribeRequest.class, Builder.class);
      }

      /**
       * Text fields start empty, to match the default instance; numbers start at zero.
       */
      public Builder() {
        this.deviceToken = "";
        this.oldDeviceToken = "";
        this.status = "";
        this.lang = "";
      }

      /**
       * Used for nested building; the parent receives change notifications.
       */
      public Builder(GeneratedMessageV3.BuilderParent builderParent) {
        super(builderParent);
        this.deviceToken = "";
        this.oldDeviceToken = "";
        this.status = "";
        this.lang = "";
      }

      @Override
      public Builder clear() {
        super.clear();
        this.deviceToken = "";
        this.oldDeviceToken = "";
        this.status = "";
        this.lang = "";
        this.positioningMethod = 0;
        this.updateFrequency = 0;
        this.updateDistance = 0;
        this.currentLatitude = 0.0;
        this.currentLongitude = 0.0;
        this.nowcastGridId = 0;
        return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return NowcastSubscribeRequestOuterClass.internal_static_hko_NowcastSubscribeRequest_descriptor;
      }

      @Override
      public NowcastSubscribeRequest getDefaultInstanceForType() {
        return NowcastSubscribeRequest.getDefaultInstance();
      }

      @Override
      public NowcastSubscribeRequest build() {
        NowcastSubscribeRequest nowcastSubscribeRequest = buildPartial();
        if (nowcastSubscribeRequest.isInitialized()) {
          return nowcastSubscribeRequest;
        }
        throw AbstractMessage.Builder.newUninitializedMessageException(nowcastSubscribeRequest);
      }

      @Override
      public NowcastSubscribeRequest buildPartial() {
        NowcastSubscribeRequest nowcastSubscribeRequest = new NowcastSubscribeRequest(this);
        nowcastSubscribeRequest.deviceToken = this.deviceToken;
        nowcastSubscribeRequest.oldDeviceToken = this.oldDeviceToken;
        nowcastSubscribeRequest.status = this.status;
        nowcastSubscribeRequest.lang = this.lang;
        nowcastSubscribeRequest.positioningMethod = this.positioningMethod;
        nowcastSubscribeRequest.updateFrequency = this.updateFrequency;
        nowcastSubscribeRequest.updateDistance = this.updateDistance;
        nowcastSubscribeRequest.currentLatitude = this.currentLatitude;
        nowcastSubscribeRequest.currentLongitude = this.currentLongitude;
        nowcastSubscribeRequest.nowcastGridId = this.nowcastGridId;
        // Notifies the base class that a message was built from this builder.
        onBuilt();
        return nowcastSubscribeRequest;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }

      @Override
      public NowcastSubscribeRequest.Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
        return super.setField(fieldDescriptor, value);
      }

      @Override
      public NowcastSubscribeRequest.Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
        return super.clearField(fieldDescriptor);
      }

      @Override
      public NowcastSubscribeRequest.Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
        return super.clearOneof(oneofDescriptor);
      }

      @Override
      public NowcastSubscribeRequest.Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object value) {
        return super.setRepeatedField(fieldDescriptor, index, value);
      }

      @Override
      public NowcastSubscribeRequest.Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
        return super.addRepeatedField(fieldDescriptor, value);
      }

      @Override
      public Builder mergeFrom(Message message) {
        if ((message instanceof NowcastSubscribeRequest)) {
          return mergeFrom((NowcastSubscribeRequest)message);
        }
        super.mergeFrom(message);
        return this;
      }

      public Builder mergeFrom(NowcastSubscribeRequest nowcastSubscribeRequest) {
        // Merging the default instance would change nothing, so it returns early without firing
        // onChanged.
        if (nowcastSubscribeRequest == NowcastSubscribeRequest.getDefaultInstance()) {
          return this;
        }
        // Only non-default values overwrite: merging a message whose lang is empty leaves this
        // builder's lang as it was, so a merge can set fields but never reset them to empty or
        // zero.
        if (!nowcastSubscribeRequest.getDeviceToken().isEmpty()) {
          // Copies the other message's stored object; the getter call just before has already
          // decoded it to a String there.
          this.deviceToken = nowcastSubscribeRequest.deviceToken;
          onChanged();
        }
        if (!nowcastSubscribeRequest.getOldDeviceToken().isEmpty()) {
          this.oldDeviceToken = nowcastSubscribeRequest.oldDeviceToken;
          onChanged();
        }
        if (!nowcastSubscribeRequest.getStatus().isEmpty()) {
          this.status = nowcastSubscribeRequest.status;
          onChanged();
        }
        if (!nowcastSubscribeRequest.getLang().isEmpty()) {
          this.lang = nowcastSubscribeRequest.lang;
          onChanged();
        }
        if (nowcastSubscribeRequest.getPositioningMethod() != 0) {
          setPositioningMethod(nowcastSubscribeRequest.getPositioningMethod());
        }
        if (nowcastSubscribeRequest.getUpdateFrequency() != 0) {
          setUpdateFrequency(nowcastSubscribeRequest.getUpdateFrequency());
        }
        if (nowcastSubscribeRequest.getUpdateDistance() != 0) {
          setUpdateDistance(nowcastSubscribeRequest.getUpdateDistance());
        }
        // The doubles are tested with != 0.0, so a value is copied only when it compares unequal
        // to zero.
        if (nowcastSubscribeRequest.getCurrentLatitude() != 0.0) {
          setCurrentLatitude(nowcastSubscribeRequest.getCurrentLatitude());
        }
        if (nowcastSubscribeRequest.getCurrentLongitude() != 0.0) {
          setCurrentLongitude(nowcastSubscribeRequest.getCurrentLongitude());
        }
        if (nowcastSubscribeRequest.getNowcastGridId() != 0) {
          setNowcastGridId(nowcastSubscribeRequest.getNowcastGridId());
        }
        // Unknown fields are combined with, not replaced by, the other message's; onChanged then
        // fires whether or not any field actually changed.
        mergeUnknownFields(nowcastSubscribeRequest.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        NowcastSubscribeRequest nowcastSubscribeRequest = null;
        try {
          nowcastSubscribeRequest = NowcastSubscribeRequestOuterClass.NowcastSubscribeRequest.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
        } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
          // On a parse error the partial message is taken from the exception, so it can still be
          // merged.
          nowcastSubscribeRequest = (NowcastSubscribeRequest)invalidProtocolBufferException.getUnfinishedMessage();
          // Rethrows the underlying IOException when there is one, otherwise the protocol
          // exception itself.
          throw invalidProtocolBufferException.unwrapIOException();
        } finally {
          // Runs on success and on failure, so whatever was decoded before an error is merged into
          // this builder before the exception leaves.
          if (nowcastSubscribeRequest != null) {
            mergeFrom(nowcastSubscribeRequest);
          }
        }
        return this;
      }

      @Override
      public String getDeviceToken() {
        Object obj = this.deviceToken;
        if (!(obj instanceof String)) {
          String stringToUtf8 = ((ByteString)obj).toStringUtf8();
          this.deviceToken = stringToUtf8;
          return stringToUtf8;
        }
        return (String)obj;
      }

      @Override
      public ByteString getDeviceTokenBytes() {
        Object obj = this.deviceToken;
        if ((obj instanceof String)) {
          ByteString byteString = ByteString.copyFromUtf8((String)obj);
          this.deviceToken = byteString;
          return byteString;
        }
        return (ByteString)obj;
      }

      /**
       * Null is rejected, so the field always holds a non-null String or ByteString.
       */
      public NowcastSubscribeRequest.Builder setDeviceToken(String deviceToken) {
        if (deviceToken == null) { throw new
          NullPointerException();
        }
        this.deviceToken = deviceToken;
        onChanged();
        return this;
      }

      public NowcastSubscribeRequest.Builder clearDeviceToken() {
        // Resets to the default instance's value, which is the empty String set in its
        // constructor.
        this.deviceToken = NowcastSubscribeRequest.getDefaultInstance().getDeviceToken();
        onChanged();
        return this;
      }

      /**
       * Rejects bytes that are not valid UTF-8, so the bytes form of a text field always decodes
       * cleanly later.
       */
      public NowcastSubscribeRequest.Builder setDeviceTokenBytes(ByteString byteString) {
        if (byteString == null) { throw new
          NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.deviceToken = byteString;
        onChanged();
        return this;
      }

      @Override
      public String getOldDeviceToken() {
        Object obj = this.oldDeviceToken;
        if (!(obj instanceof String)) {
          String stringToUtf8 = ((ByteString)obj).toStringUtf8();
          this.oldDeviceToken = stringToUtf8;
          return stringToUtf8;
        }
        return (String)obj;
      }

      @Override
      public ByteString getOldDeviceTokenBytes() {
        Object obj = this.oldDeviceToken;
        if ((obj instanceof String)) {
          ByteString byteString = ByteString.copyFromUtf8((String)obj);
          this.oldDeviceToken = byteString;
          return byteString;
        }
        return (ByteString)obj;
      }

      public NowcastSubscribeRequest.Builder setOldDeviceToken(String oldDeviceToken) {
        if (oldDeviceToken == null) { throw new
          NullPointerException();
        }
        this.oldDeviceToken = oldDeviceToken;
        onChanged();
        return this;
      }

      public NowcastSubscribeRequest.Builder clearOldDeviceToken() {
        this.oldDeviceToken = NowcastSubscribeRequest.getDefaultInstance().getOldDeviceToken();
        onChanged();
        return this;
      }

      /**
       * Rejects null and invalid UTF-8 before storing, as setDeviceTokenBytes does.
       */
      public NowcastSubscribeRequest.Builder setOldDeviceTokenBytes(ByteString byteString) {
        if (byteString == null) { throw new
          NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.oldDeviceToken = byteString;
        onChanged();
        return this;
      }

      @Override
      public String getStatus() {
        Object obj = this.status;
        if (!(obj instanceof String)) {
          String stringToUtf8 = ((ByteString)obj).toStringUtf8();
          this.status = stringToUtf8;
          return stringToUtf8;
        }
        return (String)obj;
      }

      @Override
      public ByteString getStatusBytes() {
        Object obj = this.status;
        if ((obj instanceof String)) {
          ByteString byteString = ByteString.copyFromUtf8((String)obj);
          this.status = byteString;
          return byteString;
        }
        return (ByteString)obj;
      }

      public NowcastSubscribeRequest.Builder setStatus(String status) {
        if (status == null) { throw new
          NullPointerException();
        }
        this.status = status;
        onChanged();
        return this;
      }

      public NowcastSubscribeRequest.Builder clearStatus() {
        this.status = NowcastSubscribeRequest.getDefaultInstance().getStatus();
        onChanged();
        return this;
      }

      /**
       * Rejects null and invalid UTF-8 before storing, as setDeviceTokenBytes does.
       */
      public NowcastSubscribeRequest.Builder setStatusBytes(ByteString byteString) {
        if (byteString == null) { throw new
          NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.status = byteString;
        onChanged();
        return this;
      }

      @Override
      public String getLang() {
        Object obj = this.lang;
        if (!(obj instanceof String)) {
          String stringToUtf8 = ((ByteString)obj).toStringUtf8();
          this.lang = stringToUtf8;
          return stringToUtf8;
        }
        return (String)obj;
      }

      @Override
      public ByteString getLangBytes() {
        Object obj = this.lang;
        if ((obj instanceof String)) {
          ByteString byteString = ByteString.copyFromUtf8((String)obj);
          this.lang = byteString;
          return byteString;
        }
        return (ByteString)obj;
      }

      public NowcastSubscribeRequest.Builder setLang(String lang) {
        if (lang == null) { throw new
          NullPointerException();
        }
        this.lang = lang;
        onChanged();
        return this;
      }

      public NowcastSubscribeRequest.Builder clearLang() {
        this.lang = NowcastSubscribeRequest.getDefaultInstance().getLang();
        onChanged();
        return this;
      }

      /**
       * Rejects null and invalid UTF-8 before storing, as setDeviceTokenBytes does.
       */
      public NowcastSubscribeRequest.Builder setLangBytes(ByteString byteString) {
        if (byteString == null) { throw new
          NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.lang = byteString;
        onChanged();
        return this;
      }

      @Override
      public int getPositioningMethod() {
        return this.positioningMethod;
      }

      /**
       * Accepts any int; setting 0 makes the field absent from the encoded output, and a negative
       * value costs ten varint bytes.
       */
      public NowcastSubscribeRequest.Builder setPositioningMethod(int positioningMethod) {
        this.positioningMethod = positioningMethod;
        onChanged();
        return this;
      }

      public NowcastSubscribeRequest.Builder clearPositioningMethod() {
        this.positioningMethod = 0;
        onChanged();
        return this;
      }

      @Override
      public int getUpdateFrequency() {
        return this.updateFrequency;
      }

      /**
       * Accepts any int without range checks; 0 is the value that gets skipped when serializing.
       */
      public NowcastSubscribeRequest.Builder setUpdateFrequency(int updateFrequency) {
        this.updateFrequency = updateFrequency;
        onChanged();
        return this;
      }

      public NowcastSubscribeRequest.Builder clearUpdateFrequency() {
        this.updateFrequency = 0;
        onChanged();
        return this;
      }

      @Override
      public int getUpdateDistance() {
        return this.updateDistance;
      }

      /**
       * Accepts any int without range checks; 0 is the value that gets skipped when serializing.
       */
      public NowcastSubscribeRequest.Builder setUpdateDistance(int updateDistance) {
        this.updateDistance = updateDistance;
        onChanged();
        return this;
      }

      public NowcastSubscribeRequest.Builder clearUpdateDistance() {
        this.updateDistance = 0;
        onChanged();
        return this;
      }

      @Override
      public double getCurrentLatitude() {
        return this.currentLatitude;
      }

      /**
       * No range check is applied; any double, NaN included, is stored and later written as 8
       * fixed bytes, unless it is positive zero.
       */
      public NowcastSubscribeRequest.Builder setCurrentLatitude(double currentLatitude) {
        this.currentLatitude = currentLatitude;
        onChanged();
        return this;
      }

      public NowcastSubscribeRequest.Builder clearCurrentLatitude() {
        this.currentLatitude = 0.0;
        onChanged();
        return this;
      }

      @Override
      public double getCurrentLongitude() {
        return this.currentLongitude;
      }

      /**
       * No range check is applied; positive zero is the only value left out of the encoded output.
       */
      public NowcastSubscribeRequest.Builder setCurrentLongitude(double currentLongitude) {
        this.currentLongitude = currentLongitude;
        onChanged();
        return this;
      }

      public NowcastSubscribeRequest.Builder clearCurrentLongitude() {
        this.currentLongitude = 0.0;
        onChanged();
        return this;
      }

      @Override
      public int getNowcastGridId() {
        return this.nowcastGridId;
      }

      /**
       * Accepts any int; 0 is treated as absent both when serializing and when merging.
       */
      public NowcastSubscribeRequest.Builder setNowcastGridId(int nowcastGridId) {
        this.nowcastGridId = nowcastGridId;
        onChanged();
        return this;
      }

      public NowcastSubscribeRequest.Builder clearNowcastGridId() {
        this.nowcastGridId = 0;
        onChanged();
        return this;
      }

      @Override
      public final NowcastSubscribeRequest.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        return super.setUnknownFields(unknownFieldSet);
      }

      @Override
      public final NowcastSubscribeRequest.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return super.mergeUnknownFields(unknownFieldSet);
      }
    }
  }

  /**
   * Read-only view implemented by both the message and its Builder, so code that only reads fields
   * can accept either one.
   */
  public static abstract interface NowcastSubscribeRequestOrBuilder extends MessageOrBuilder {
    public abstract String getDeviceToken();

    public abstract ByteString getDeviceTokenBytes();

    public abstract String getOldDeviceToken();

    public abstract ByteString getOldDeviceTokenBytes();

    public abstract String getStatus();

    public abstract ByteString getStatusBytes();

    public abstract String getLang();

    public abstract ByteString getLangBytes();

    public abstract int getPositioningMethod();

    public abstract int getUpdateFrequency();

    public abstract int getUpdateDistance();

    public abstract double getCurrentLatitude();

    public abstract double getCurrentLongitude();

    public abstract int getNowcastGridId();
  }
}
