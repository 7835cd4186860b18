/*
 * Defines three nested message types and how they become bytes and back. nowcastproto holds an
 * optional start Timestamp, a boolean flag and an ordered list of gridforecast entries; each
 * gridforecast holds an unsigned index and an ordered list of forecast entries; each forecast
 * pairs an optional Timestamp with a forecastvalue enum number. Bytes come in through the static
 * parseFrom methods. These hand a CodedInputStream to each type's PARSER, whose private stream
 * constructor reads tags in a loop, calls the nested parsers and freezes the lists before
 * returning. Builders copy a message's fields in (toBuilder or mergeFrom), allow edits, and
 * produce a new message with build or buildPartial; writeTo and getSerializedSize then write each
 * message back out and skip fields at their default values. The static block at the end must run
 * before any descriptor or reflective accessor is used, because getDescriptor and
 * internalGetFieldAccessorTable read the fields it assigns.
 */
package hko.messaging.nowcast.vo;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;
import com.google.protobuf.TimestampProto;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder class with no instances of its own: it carries the nested message types, the static
 * descriptor and accessor-table fields, and the static block that fills them when the class is
 * first loaded.
 */
public final class Nowdata {
  /**
   * Accepts a registry for extensions of this schema; the body adds nothing, so the registry is
   * left unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Full-registry overload: it casts to the lite registry type and delegates, so both overloads
   * have the same effect.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view shared by nowcastproto and its Builder, so code can inspect a finished message
   * or one still being assembled through the same getters.
   */
  public interface nowcastprotoOrBuilder extends
      // @@protoc_insertion_point(interface_extends:main.nowcastproto)
      MessageOrBuilder {

    /**
     * <code>.google.protobuf.Timestamp starttime = 1;</code>
     */
    boolean hasStarttime();
    /**
     * <code>.google.protobuf.Timestamp starttime = 1;</code>
     */
    Timestamp getStarttime();
    /**
     * <code>.google.protobuf.Timestamp starttime = 1;</code>
     */
    TimestampOrBuilder getStarttimeOrBuilder();

    /**
     * <code>bool lightningundermaintenance = 2;</code>
     */
    boolean getLightningundermaintenance();

    /**
     * <code>repeated .main.nowcastproto.gridforecast gf = 3;</code>
     */
    java.util.List<nowcastproto.gridforecast> 
        getGfList();
    /**
     * <code>repeated .main.nowcastproto.gridforecast gf = 3;</code>
     */
    nowcastproto.gridforecast getGf(int index);
    /**
     * <code>repeated .main.nowcastproto.gridforecast gf = 3;</code>
     */
    int getGfCount();
    /**
     * <code>repeated .main.nowcastproto.gridforecast gf = 3;</code>
     */
    java.util.List<? extends nowcastproto.gridforecastOrBuilder> 
        getGfOrBuilderList();
    /**
     * <code>repeated .main.nowcastproto.gridforecast gf = 3;</code>
     */
    nowcastproto.gridforecastOrBuilder getGfOrBuilder(
        int index);
  }
  /**
   * Protobuf type {@code main.nowcastproto}
   */
  public  static final class nowcastproto extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:main.nowcastproto)
      nowcastprotoOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use nowcastproto.newBuilder() to construct.
    public nowcastproto(GeneratedMessageV3.Builder<?> builder) {
      // The superclass takes the builder's unknown fields; buildPartial then assigns each declared
      // field on the new instance directly.
      super(builder);
    }
    public nowcastproto() {
      // Starts gf_ as the shared immutable empty list, so a message with no gf entries never holds
      // null and getGfCount returns 0.
      gf_ = Collections.emptyList();
    }
    
    /**
     * Returns the single shared instance with every field at its default: no starttime, flag
     * false, empty gf list. newBuilder starts from it, and Builder.mergeFrom compares against it
     * by identity to skip work.
     */
    public static nowcastproto getDefaultInstance(){
    	return DEFAULT_INSTANCE;
    }
    
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      // Unknown fields are tagged values read from the wire whose numbers this type does not
      // declare; they are kept so writeTo can send them on unchanged.
      return this.unknownFields;
    }
    private nowcastproto(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Chains to the no-argument constructor first so gf_ is the empty list before any tag is
      // read.
      this();
      // A null registry is rejected before any bytes are consumed.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Bit 0x1 records that gf_ has been replaced by a fresh ArrayList during this parse; it
      // decides whether the next element needs a new list and whether the finally block must
      // freeze the list.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag packs the field number and the wire type as number times eight plus type;
          // readTag returns 0 at the end of the input, which ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tags not handled below are stored in unknownFields; parseUnknownField returns false
            // on an end-group tag, which also stops the loop.
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1 (starttime) with wire type 2, length-delimited: 1*8+2 = 10.
            case 10: {
              Timestamp.Builder subBuilder = null;
              // If starttime already appeared earlier in the same input, the new occurrence is
              // merged into the old one rather than replacing it: seconds=5 followed by an
              // occurrence holding only nanos=7 ends as seconds=5, nanos=7.
              if (starttime_ != null) {
                subBuilder = starttime_.toBuilder();
              }
              starttime_ = input.readMessage(Timestamp.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(starttime_);
                starttime_ = subBuilder.buildPartial();
              }

              break;
            }
            // Tag 16 is field 2 with wire type 0, a varint: 2*8+0 = 16. A later occurrence
            // overwrites an earlier one.
            case 16: {

              lightningundermaintenance_ = input.readBool();
              break;
            }
            // Tag 26 is field 3 (gf), length-delimited: 3*8+2 = 26. Each occurrence appends one
            // gridforecast read by that type's own parser, so the wire order is kept.
            case 26: {
              // The first gf element swaps the shared empty list for a private ArrayList; later
              // elements reuse it.
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                gf_ = new ArrayList<nowcastproto.gridforecast>();
                mutable_bitField0_ |= 0x00000001;
              }
              gf_.add(
                  input.readMessage(nowcastproto.gridforecast.parser(), extensionRegistry));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // setUnfinishedMessage attaches the partly filled message, so Builder.mergeFrom can still
        // merge the fields read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Plain I/O failures are wrapped so the parser throws a single checked exception type; the
        // original exception is kept as the cause.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // The finally block runs on success and on failure, so the message handed out, complete or
        // partial, never holds a mutable gf list.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          gf_ = Collections.unmodifiableList(gf_);
        }
        // Unknown fields collected in the loop are frozen into the message here; doing it in
        // finally means partial messages carry them too.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns the descriptor that the static block of Nowdata assigns; reading it triggers that
     * block on first use.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return Nowdata.nowcastprotoDescriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      // The accessor table drives reflective field access such as getField and setField;
      // ensureFieldAccessorsInitialized finds the accessor methods on both classes, by the names
      // listed in the static block, the first time it is called.
      return Nowdata.nowcastprotoFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              nowcastproto.class, nowcastproto.Builder.class);
    }

    /**
     * Read-only view shared by forecast and forecast.Builder: a Timestamp with presence tracking,
     * and an enum kept as its raw wire number.
     */
    public interface forecastOrBuilder extends
        // @@protoc_insertion_point(interface_extends:main.nowcastproto.forecast)
        MessageOrBuilder {

      /**
       * <code>.google.protobuf.Timestamp time = 1;</code>
       */
      boolean hasTime();
      /**
       * <code>.google.protobuf.Timestamp time = 1;</code>
       */
      Timestamp getTime();
      /**
       * <code>.google.protobuf.Timestamp time = 1;</code>
       */
      TimestampOrBuilder getTimeOrBuilder();

      /**
       * <code>.main.nowcastproto.forecastvalue value = 2;</code>
       */
      int getValueValue();
      /**
       * <code>.main.nowcastproto.forecastvalue value = 2;</code>
       */
      forecastvalue getValue();
    }
    /**
     * Protobuf type {@code main.nowcastproto.forecast}
     */
    public  static final class forecast extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:main.nowcastproto.forecast)
        forecastOrBuilder {
      private static final long serialVersionUID = 0L;
      // Use forecast.newBuilder() to construct.
      public forecast(GeneratedMessageV3.Builder<?> builder) {
        // The superclass takes the builder's unknown fields; buildPartial sets time_ and value_
        // afterwards.
        super(builder);
      }
      public forecast() {
        // 0 is the number of NIL, the enum's default, so an absent field 2 reads as NIL.
        value_ = 0;
      }
      
      @Override
      public final UnknownFieldSet
      getUnknownFields() {
        return this.unknownFields;
      }
      private forecast(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Chains to the default constructor so value_ is 0 when field 2 never appears.
        this();
        // A null registry is rejected before anything is read.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields =
            UnknownFieldSet.newBuilder();
        try {
          boolean done = false;
          while (!done) {
            // The tag loop is the same as in nowcastproto: tag 0 means end of input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Unknown tags are kept in unknownFields; false from parseUnknownField means an
              // end-group tag and stops the loop.
              default: {
                if (!parseUnknownField(
                    input, unknownFields, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is field 1 (time), length-delimited; a repeated time is merged into the
              // earlier one, as starttime is.
              case 10: {
                Timestamp.Builder subBuilder = null;
                if (time_ != null) {
                  subBuilder = time_.toBuilder();
                }
                time_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(time_);
                  time_ = subBuilder.buildPartial();
                }

                break;
              }
              // Tag 16 is field 2 (value), a varint.
              case 16: {
                // The raw number is stored without checking it against forecastvalue, so a number
                // such as 25 that the enum lacks is kept: getValue then reports UNRECOGNIZED,
                // while getValueValue returns 25 and writeTo writes 25 back out.
                int rawValue = input.readEnum();

                value_ = rawValue;
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // The partial message is attached so callers can merge what was read.
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(
              e).setUnfinishedMessage(this);
        } finally {
          // This runs even on failure, so a partial message carries its unknown fields.
          this.unknownFields = unknownFields.build();
          makeExtensionsImmutable();
        }
      }
      public static final Descriptors.Descriptor
          getDescriptor() {
        // Descriptor assigned in the static block of Nowdata as the first nested type of
        // nowcastproto.
        return Nowdata.forecastDescriptor;
      }

      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        // Reflective accessors are found from the names Time and Value listed in the static block.
        return Nowdata.forecastFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                forecast.class, forecast.Builder.class);
      }

      public static final int TIME_FIELD_NUMBER = 1;
      /**
       * Null means time is absent; the getters turn that into the default Timestamp, so only
       * hasTime tells an absent time from an explicit zero Timestamp.
       */
      public Timestamp time_;
      /**
       * <code>.google.protobuf.Timestamp time = 1;</code>
       */
      public boolean hasTime() {
        return time_ != null;
      }
      /**
       * <code>.google.protobuf.Timestamp time = 1;</code>
       */
      public Timestamp getTime() {
        // Never returns null: an absent time reads as the default Timestamp, zero seconds and zero
        // nanos.
        return time_ == null ? Timestamp.getDefaultInstance() : time_;
      }
      /**
       * <code>.google.protobuf.Timestamp time = 1;</code>
       */
      public TimestampOrBuilder getTimeOrBuilder() {
        return getTime();
      }

      public static final int VALUE_FIELD_NUMBER = 2;
      /**
       * Holds the enum's wire number rather than the constant, so numbers outside the declared set
       * survive a parse and a later write.
       */
      public int value_;
      /**
       * <code>.main.nowcastproto.forecastvalue value = 2;</code>
       */
      public int getValueValue() {
        return value_;
      }
      /**
       * <code>.main.nowcastproto.forecastvalue value = 2;</code>
       */
      public forecastvalue getValue() {
        // valueOf returns null for numbers that forNumber does not list, and that null becomes
        // UNRECOGNIZED, so callers never get null: value_ = 3 yields HEAVY, value_ = 40 yields
        // UNRECOGNIZED.
        forecastvalue result = forecastvalue.valueOf(value_);
        return result == null ? forecastvalue.UNRECOGNIZED : result;
      }

      /**
       * Cache for isInitialized: -1 not yet checked, 1 initialized, 0 not initialized.
       */
      public byte memoizedIsInitialized = -1;
      @Override
      public final boolean isInitialized() {
        // No field is required, so there is nothing to inspect: the first call stores 1 and
        // returns true, and no branch here stores 0.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
      }

      @Override
      public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
        // Lets the library create a fresh empty instance reflectively.
        return new forecast();
      }

      @Override
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        // An absent time is not written; a time that is set is written even if it equals the
        // default Timestamp, so its presence survives a round trip.
        if (time_ != null) {
          output.writeMessage(1, getTime());
        }
        // NIL (0) is left off the wire; a reader that finds no field 2 restores 0 through the
        // constructor, so the round trip is exact.
        if (value_ != forecastvalue.NIL.getNumber()) {
          output.writeEnum(2, value_);
        }
        // Unknown fields are written after the declared ones, so data of unknown numbers read
        // earlier is passed on.
        unknownFields.writeTo(output);
      }

      @Override
      public int getSerializedSize() {
        // memoizedSize holds -1 until the first computation; later calls return the cached value
        // without recomputing, which relies on the fields not changing after construction.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // Each condition here must match the one in writeTo, or the computed size would differ
        // from the bytes written.
        if (time_ != null) {
          size += CodedOutputStream
            .computeMessageSize(1, getTime());
        }
        // value_ = 3 costs 2 bytes, one tag byte for field 2 and one varint byte; value_ = 0 costs
        // nothing.
        if (value_ != forecastvalue.NIL.getNumber()) {
          size += CodedOutputStream
            .computeEnumSize(2, value_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
      }

      @Override
      public boolean equals(final Object obj) {
        // An object is always equal to itself.
        if (obj == this) {
         return true;
        }
        // Objects of any other class are compared by the superclass.
        if (!(obj instanceof forecast)) {
          return super.equals(obj);
        }
        forecast other = (forecast) obj;

        boolean result = true;
        // Presence is compared first: a forecast with time unset is not equal to one whose time is
        // set to the default Timestamp, although getTime returns equal values for both.
        result = result && (hasTime() == other.hasTime());
        if (hasTime()) {
          result = result && getTime()
              .equals(other.getTime());
        }
        // Raw numbers are compared, so two different unknown numbers are unequal even though both
        // read as UNRECOGNIZED.
        result = result && value_ == other.value_;
        result = result && unknownFields.equals(other.unknownFields);
        return result;
      }

      @Override
      public int hashCode() {
        // memoizedHashCode 0 means not yet computed; a hash that happens to be 0 is recomputed on
        // every call but is still correct.
        if (memoizedHashCode != 0) {
          return memoizedHashCode;
        }
        // The hash mixes the descriptor, each field's number and value, and the unknown fields
        // with fixed multipliers; time enters only when present, matching equals.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasTime()) {
          hash = (37 * hash) + TIME_FIELD_NUMBER;
          hash = (53 * hash) + getTime().hashCode();
        }
        // Value is mixed in even when 0: with running hash h and value_ = 2, these two lines give
        // 53*(37*h + 2) + 2.
        hash = (37 * hash) + VALUE_FIELD_NUMBER;
        hash = (53 * hash) + value_;
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
      }

      /**
       * The ByteBuffer, ByteString and byte array forms all go through PARSER and throw
       * InvalidProtocolBufferException for malformed data.
       */
      public static forecast parseFrom(
          java.nio.ByteBuffer data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static forecast parseFrom(
          java.nio.ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static forecast parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static forecast parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static forecast parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static forecast parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      /**
       * InputStream forms go through parseWithIOException, which unwraps the parser's exception so
       * a real stream failure surfaces as the original IOException.
       */
      public static forecast parseFrom(InputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
      }
      public static forecast parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
      }
      /**
       * The delimited form first reads a varint length and then only that many bytes, so several
       * messages can be read one after another from one stream.
       */
      public static forecast parseDelimitedFrom(InputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input);
      }
      public static forecast parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }
      /**
       * Reads from the coded stream's current position up to its end or current limit.
       */
      public static forecast parseFrom(
          CodedInputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
      }
      public static forecast parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
      }

      /**
       * Returns a fresh empty Builder, the same as newBuilder.
       */
      @Override
      public Builder newBuilderForType() { return newBuilder(); }
      public static Builder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder gives an empty Builder, since toBuilder skips merging for the
        // default instance.
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(forecast prototype) {
        // Copies each non-default field of prototype into a new Builder through mergeFrom.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }
      @Override
      public Builder toBuilder() {
        // The default instance has nothing to copy, so a bare Builder is returned; any other
        // instance is merged in field by field.
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
      }

      @Override
      public Builder newBuilderForType(
          BuilderParent parent) {
        // A builder with a parent reports its edits to that parent through onChanged, so editing a
        // nested builder marks the enclosing builder as changed.
        Builder builder = new Builder(parent);
        return builder;
      }
      /**
       * Protobuf type {@code main.nowcastproto.forecast}
       */
      public static final class Builder extends
          GeneratedMessageV3.Builder<Builder> implements
          // @@protoc_insertion_point(builder_implements:main.nowcastproto.forecast)
          forecastOrBuilder {
        public static final Descriptors.Descriptor
            getDescriptor() {
          return Nowdata.forecastDescriptor;
        }

        @Override
        public FieldAccessorTable
            internalGetFieldAccessorTable() {
          return Nowdata.forecastFieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  forecast.class, forecast.Builder.class);
        }

        /**
         * This builder has no repeated field, so unlike the other two builders it has no field
         * builder to create eagerly.
         */
        public Builder() {
        }

        public Builder(
            BuilderParent parent) {
          super(parent);
        }
        /**
         * Resets to the state of a new Builder: super.clear drops unknown fields, the time and its
         * nested builder are both dropped, and value goes back to 0 (NIL).
         */
        @Override
        public Builder clear() {
          super.clear();
          // Both branches set time_ to null; the else branch also drops the nested builder so
          // hasTime becomes false.
          if (timeBuilder_ == null) {
            time_ = null;
          } else {
            time_ = null;
            timeBuilder_ = null;
          }
          value_ = 0;
          return this;
        }

        @Override
        public Descriptors.Descriptor
            getDescriptorForType() {
          return Nowdata.forecastDescriptor;
        }

        @Override
        public forecast getDefaultInstanceForType() {
          return forecast.getDefaultInstance();
        }

        /**
         * build adds only the isInitialized check to buildPartial; forecast has no required
         * fields, so the check passes.
         */
        @Override
        public forecast build() {
          forecast result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        @Override
        public forecast buildPartial() {
          // Copies the current values into a new message; the builder stays usable, and later
          // edits do not reach the returned message because Timestamp values are immutable and
          // value_ is a primitive.
          forecast result = new forecast(this);
          // Exactly one of time_ and timeBuilder_ holds the time; when the nested builder exists,
          // its built Timestamp is taken.
          if (timeBuilder_ == null) {
            result.time_ = time_;
          } else {
            result.time_ = timeBuilder_.build();
          }
          result.value_ = value_;
          // onBuilt marks the builder clean, so the next edit again reports a change to the parent
          // builder.
          onBuilt();
          return result;
        }

        @Override
        public Builder clone() {
          return (Builder) super.clone();
        }
        /**
         * These reflective setters only narrow the return type to this Builder; the superclass
         * does the work through the accessor table.
         */
        @Override
        public Builder setField(
            Descriptors.FieldDescriptor field,
            Object value) {
          return (Builder) super.setField(field, value);
        }
        @Override
        public Builder clearField(
            Descriptors.FieldDescriptor field) {
          return (Builder) super.clearField(field);
        }
        @Override
        public Builder clearOneof(
            Descriptors.OneofDescriptor oneof) {
          return (Builder) super.clearOneof(oneof);
        }
        @Override
        public Builder setRepeatedField(
            Descriptors.FieldDescriptor field,
            int index, Object value) {
          return (Builder) super.setRepeatedField(field, index, value);
        }
        @Override
        public Builder addRepeatedField(
            Descriptors.FieldDescriptor field,
            Object value) {
          return (Builder) super.addRepeatedField(field, value);
        }
        /**
         * A forecast goes to the typed merge below; any other message is merged reflectively by
         * the superclass, which checks that its type matches.
         */
        @Override
        public Builder mergeFrom(Message other) {
          if (other instanceof forecast) {
            return mergeFrom((forecast)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        /**
         * Only fields of other that differ from their defaults are copied; merging the default
         * instance returns at once, checked by identity.
         */
        public Builder mergeFrom(forecast other) {
          if (other == forecast.getDefaultInstance()) return this;
          // A present time is merged into any existing time rather than replacing it.
          if (other.hasTime()) {
            mergeTime(other.getTime());
          }
          // 0 (NIL) in other cannot be told from an absent field, so a merge never resets a value
          // to NIL: this=3 with other=0 keeps 3, while this=3 with other=5 gives 5.
          if (other.value_ != 0) {
            setValueValue(other.getValueValue());
          }
          // Unknown fields of both sides are combined.
          this.mergeUnknownFields(other.unknownFields);
          onChanged();
          return this;
        }

        /**
         * No field is required, so the builder can always be built.
         */
        @Override
        public final boolean isInitialized() {
          return true;
        }

        /**
         * Parses from the stream and merges the result into this builder; on a parse error the
         * partly read message is still merged in the finally block before the exception is
         * rethrown, so the fields read before the error stay.
         */
        @Override
        public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          forecast parsedMessage = null;
          try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (forecast) e.getUnfinishedMessage();
            // unwrapIOException rethrows the underlying IOException when the stream itself failed,
            // otherwise this exception.
            throw e.unwrapIOException();
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }

        /**
         * Plain time value, used while no nested builder exists; set to null once
         * getTimeFieldBuilder moves the value into timeBuilder_.
         */
        public Timestamp time_ ;
        /**
         * Nested builder for time, created lazily by getTimeFieldBuilder; while it exists it is
         * the only holder of the value.
         */
        public com.google.protobuf.SingleFieldBuilderV3<
            Timestamp, Timestamp.Builder, TimestampOrBuilder> timeBuilder_;
        /**
         * <code>.google.protobuf.Timestamp time = 1;</code>
         */
        public boolean hasTime() {
          // A nested builder counts as presence even if nothing was set through it, so calling
          // getTimeBuilder alone makes hasTime true and makes buildPartial include a time.
          return timeBuilder_ != null || time_ != null;
        }
        /**
         * <code>.google.protobuf.Timestamp time = 1;</code>
         */
        public Timestamp getTime() {
          if (timeBuilder_ == null) {
            return time_ == null ? Timestamp.getDefaultInstance() : time_;
          } else {
            // When a nested builder exists, its current message is read, so edits made through it
            // are reflected.
            return timeBuilder_.getMessage();
          }
        }
        /**
         * <code>.google.protobuf.Timestamp time = 1;</code>
         */
        public Builder setTime(Timestamp value) {
          // Replaces the time. Null is rejected here on the plain path; with a nested builder,
          // that builder's setMessage receives the value.
          if (timeBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            time_ = value;
            onChanged();
          } else {
            timeBuilder_.setMessage(value);
          }

          return this;
        }
        /**
         * <code>.google.protobuf.Timestamp time = 1;</code>
         */
        public Builder setTime(
            Timestamp.Builder builderForValue) {
          if (timeBuilder_ == null) {
            // The given builder is built at once, so later edits to builderForValue do not reach
            // this field.
            time_ = builderForValue.build();
            onChanged();
          } else {
            timeBuilder_.setMessage(builderForValue.build());
          }

          return this;
        }
        /**
         * <code>.google.protobuf.Timestamp time = 1;</code>
         */
        public Builder mergeTime(Timestamp value) {
          // With a stored time, the non-zero fields of value overwrite it: stored seconds=100,
          // nanos=5 merged with seconds=200, nanos=0 gives seconds=200, nanos=5. With no stored
          // time, value is taken as it is.
          if (timeBuilder_ == null) {
            if (time_ != null) {
              time_ =
                Timestamp.newBuilder(time_).mergeFrom(value).buildPartial();
            } else {
              time_ = value;
            }
            onChanged();
          } else {
            timeBuilder_.mergeFrom(value);
          }

          return this;
        }
        /**
         * <code>.google.protobuf.Timestamp time = 1;</code>
         */
        public Builder clearTime() {
          // Both holders are set to null so hasTime becomes false.
          if (timeBuilder_ == null) {
            time_ = null;
            onChanged();
          } else {
            time_ = null;
            timeBuilder_ = null;
          }

          return this;
        }
        /**
         * <code>.google.protobuf.Timestamp time = 1;</code>
         */
        public Timestamp.Builder getTimeBuilder() {
          
          // onChanged is signalled before the nested builder is handed out, because edits made
          // through it land in this builder.
          onChanged();
          return getTimeFieldBuilder().getBuilder();
        }
        /**
         * <code>.google.protobuf.Timestamp time = 1;</code>
         */
        public TimestampOrBuilder getTimeOrBuilder() {
          // Reads through the nested builder when it exists; otherwise returns the stored time or
          // the default Timestamp, never null.
          if (timeBuilder_ != null) {
            return timeBuilder_.getMessageOrBuilder();
          } else {
            return time_ == null ?
                Timestamp.getDefaultInstance() : time_;
          }
        }
        /**
         * <code>.google.protobuf.Timestamp time = 1;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
            Timestamp, Timestamp.Builder, TimestampOrBuilder> 
            getTimeFieldBuilder() {
          // On first use the current time, or the default Timestamp if absent, seeds the nested
          // builder, and time_ is cleared so the value has one holder; this builder's clean state
          // is passed on so change reporting continues up to the parent.
          if (timeBuilder_ == null) {
            timeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                Timestamp, Timestamp.Builder, TimestampOrBuilder>(
                    getTime(),
                    getParentForChildren(),
                    isClean());
            time_ = null;
          }
          return timeBuilder_;
        }

        /**
         * Raw enum number; 0 is NIL.
         */
        public int value_ = 0;
        /**
         * <code>.main.nowcastproto.forecastvalue value = 2;</code>
         */
        public int getValueValue() {
          return value_;
        }
        /**
         * <code>.main.nowcastproto.forecastvalue value = 2;</code>
         */
        public Builder setValueValue(int value) {
          // Stores any int, including numbers the enum lacks; getValue then reads such numbers as
          // UNRECOGNIZED.
          value_ = value;
          onChanged();
          return this;
        }
        /**
         * <code>.main.nowcastproto.forecastvalue value = 2;</code>
         */
        public forecastvalue getValue() {
          forecastvalue result = forecastvalue.valueOf(value_);
          return result == null ? forecastvalue.UNRECOGNIZED : result;
        }
        /**
         * <code>.main.nowcastproto.forecastvalue value = 2;</code>
         */
        public Builder setValue(forecastvalue value) {
          // Null is rejected; UNRECOGNIZED fails as well, because its getNumber throws
          // IllegalArgumentException.
          if (value == null) {
            throw new NullPointerException();
          }
          
          value_ = value.getNumber();
          onChanged();
          return this;
        }
        /**
         * <code>.main.nowcastproto.forecastvalue value = 2;</code>
         */
        public Builder clearValue() {
          
          // Back to 0, the NIL number, which writeTo leaves off the wire.
          value_ = 0;
          onChanged();
          return this;
        }
        @Override
        public final Builder setUnknownFields(
            final UnknownFieldSet unknownFields) {
          return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
            final UnknownFieldSet unknownFields) {
          return super.mergeUnknownFields(unknownFields);
        }


        // @@protoc_insertion_point(builder_scope:main.nowcastproto.forecast)
      }

      // @@protoc_insertion_point(class_scope:main.nowcastproto.forecast)
      public static final forecast DEFAULT_INSTANCE;
      static {
        // Created once when the class is initialized and shared by all callers; it has no time and
        // value 0.
        DEFAULT_INSTANCE = new forecast();
      }

      public static forecast getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static final Parser<forecast>
          PARSER = new AbstractParser<forecast>() {
        @Override
        public forecast parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return new forecast(input, extensionRegistry);
        }
      };

      /**
       * Enclosing parsers use this, as gridforecast's tag-18 case does, to read each nested
       * forecast.
       */
      public static Parser<forecast> parser() {
        return PARSER;
      }

      @Override
      public Parser<forecast> getParserForType() {
        return PARSER;
      }

      @Override
      public forecast getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

    }

    /**
     * Read-only view shared by gridforecast and its Builder: an unsigned 32-bit index and an
     * ordered list of forecast entries.
     */
    public interface gridforecastOrBuilder extends
        // @@protoc_insertion_point(interface_extends:main.nowcastproto.gridforecast)
        MessageOrBuilder {

      /**
       * <code>uint32 index = 1;</code>
       */
      int getIndex();

      /**
       * <code>repeated .main.nowcastproto.forecast f = 2;</code>
       */
      java.util.List<nowcastproto.forecast> 
          getFList();
      /**
       * <code>repeated .main.nowcastproto.forecast f = 2;</code>
       */
      nowcastproto.forecast getF(int index);
      /**
       * <code>repeated .main.nowcastproto.forecast f = 2;</code>
       */
      int getFCount();
      /**
       * <code>repeated .main.nowcastproto.forecast f = 2;</code>
       */
      java.util.List<? extends nowcastproto.forecastOrBuilder> 
          getFOrBuilderList();
      /**
       * <code>repeated .main.nowcastproto.forecast f = 2;</code>
       */
      nowcastproto.forecastOrBuilder getFOrBuilder(
          int index);
    }
    /**
     * Protobuf type {@code main.nowcastproto.gridforecast}
     */
    public  static final class gridforecast extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:main.nowcastproto.gridforecast)
        gridforecastOrBuilder {
      private static final long serialVersionUID = 0L;
      // Use gridforecast.newBuilder() to construct.
      public gridforecast(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
      }
      public gridforecast() {
        // Starts with the shared empty list, so a message without f entries reports a count of 0
        // instead of holding null.
        fList_ = Collections.emptyList();
      }

      public static gridforecast getDefaultInstance() {
		  // Shared instance with index 0 and no f entries; Builder.mergeFrom compares against it
		  // by identity.
		  return DEFAULT_INSTANCE;
	  }
      
      @Override
      public final UnknownFieldSet
      getUnknownFields() {
        return this.unknownFields;
      }
      private gridforecast(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Chains to the default constructor so fList_ is the empty list before any tag is read.
        this();
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        // Bit 0x1 records that fList_ was replaced by a private ArrayList during this parse.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
            UnknownFieldSet.newBuilder();
        try {
          boolean done = false;
          while (!done) {
            // Tag 0 marks the end of input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Unknown tags are kept; false from parseUnknownField means an end-group tag and
              // stops the loop.
              default: {
                if (!parseUnknownField(
                    input, unknownFields, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
              // Tag 8 is field 1 (index) as a varint: 1*8+0 = 8.
              case 8: {

                // readUInt32 puts the unsigned value into a Java int, so values above 2147483647
                // read as negative: 4294967295 arrives as -1, and writeUInt32 in writeTo writes -1
                // back as 4294967295.
                index_ = input.readUInt32();
                break;
              }
              // Tag 18 is field 2 (f), length-delimited: 2*8+2 = 18; each occurrence appends one
              // forecast.
              case 18: {
                // The first f element swaps the shared empty list for a private ArrayList.
                if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                  fList_ = new ArrayList<forecast>();
                  mutable_bitField0_ |= 0x00000001;
                }
                fList_.add(
                    input.readMessage(forecast.parser(), extensionRegistry));
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // The partial message is attached for callers that merge what was read.
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(
              e).setUnfinishedMessage(this);
        } finally {
          // The list is frozen on success and on failure alike.
          if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
            fList_ = Collections.unmodifiableList(fList_);
          }
          this.unknownFields = unknownFields.build();
          makeExtensionsImmutable();
        }
      }
      public static final Descriptors.Descriptor
          getDescriptor() {
        // Descriptor assigned in the static block as the second nested type of nowcastproto.
        return Nowdata.gridforecastDescriptor;
      }

      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return Nowdata.gridforecastFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                gridforecast.class, gridforecast.Builder.class);
      }

      public static final int INDEX_FIELD_NUMBER = 1;
      /**
       * Unsigned 32-bit value held in a signed int, so the largest values read as negative.
       */
      public int index_;
      /**
       * <code>uint32 index = 1;</code>
       */
      public int getIndex() {
        return index_;
      }

      public static final int F_FIELD_NUMBER = 2;
      /**
       * Holds Collections.emptyList, the frozen list from parsing, or the list handed over by a
       * Builder; the getters return it directly rather than a copy.
       */
      public List<forecast> fList_;
      /**
       * <code>repeated .main.nowcastproto.forecast f = 2;</code>
       */
      public List<forecast> getFList() {
        return fList_;
      }
      /**
       * <code>repeated .main.nowcastproto.forecast f = 2;</code>
       */
      public java.util.List<? extends forecastOrBuilder> 
          getFOrBuilderList() {
        return fList_;
      }
      /**
       * <code>repeated .main.nowcastproto.forecast f = 2;</code>
       */
      public int getFCount() {
        return fList_.size();
      }
      /**
       * <code>repeated .main.nowcastproto.forecast f = 2;</code>
       */
      public forecast getF(int index) {
        // List.get throws IndexOutOfBoundsException for an index outside 0 to count-1.
        return fList_.get(index);
      }
      /**
       * <code>repeated .main.nowcastproto.forecast f = 2;</code>
       */
      public forecastOrBuilder getFOrBuilder(
          int index) {
        return fList_.get(index);
      }

      /**
       * Cache for isInitialized: -1 not yet checked, 1 initialized, 0 not initialized.
       */
      public byte memoizedIsInitialized = -1;
      @Override
      public final boolean isInitialized() {
        // No field is required: the first call stores 1 and returns true, and no branch here
        // stores 0.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
      }

      @Override
      public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
        return new gridforecast();
      }

      @Override
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        // index 0 is left off; any other value, including ones that read as negative, is written
        // as an unsigned varint.
        if (index_ != 0) {
          output.writeUInt32(1, index_);
        }
        // Each forecast is written as its own field-2 record in list order, so a reader's appends
        // rebuild the same order.
        for (int i = 0; i < fList_.size(); i++) {
          output.writeMessage(2, fList_.get(i));
        }
        unknownFields.writeTo(output);
      }

      @Override
      public int getSerializedSize() {
        // Cached size; -1 means not yet computed.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (index_ != 0) {
          size += CodedOutputStream
            .computeUInt32Size(1, index_);
        }
        // Each element adds its tag, a length prefix and its own serialized size.
        for (int i = 0; i < fList_.size(); i++) {
          size += CodedOutputStream
            .computeMessageSize(2, fList_.get(i));
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
      }

      @Override
      public boolean equals(final Object obj) {
        if (obj == this) {
         return true;
        }
        if (!(obj instanceof gridforecast)) {
          return super.equals(obj);
        }
        gridforecast other = (gridforecast) obj;

        boolean result = true;
        // Index and list are compared as values; list equality compares elements pairwise with
        // forecast.equals, so order matters.
        result = result && (getIndex()
            == other.getIndex());
        result = result && getFList()
            .equals(other.getFList());
        result = result && unknownFields.equals(other.unknownFields);
        return result;
      }

      @Override
      public int hashCode() {
        if (memoizedHashCode != 0) {
          return memoizedHashCode;
        }
        // index is always mixed in, the f list only when it is non-empty.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + INDEX_FIELD_NUMBER;
        hash = (53 * hash) + getIndex();
        if (getFCount() > 0) {
          hash = (37 * hash) + F_FIELD_NUMBER;
          hash = (53 * hash) + getFList().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
      }

      /**
       * These forms go through PARSER and throw InvalidProtocolBufferException for malformed data.
       */
      public static gridforecast parseFrom(
          java.nio.ByteBuffer data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static gridforecast parseFrom(
          java.nio.ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static gridforecast parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static gridforecast parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static gridforecast parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static gridforecast parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      /**
       * InputStream forms unwrap the parser's exception so a real stream failure surfaces as the
       * original IOException.
       */
      public static gridforecast parseFrom(InputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
      }
      public static gridforecast parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
      }
      /**
       * Reads a varint length, then only that many bytes, so messages can follow one another in a
       * stream.
       */
      public static gridforecast parseDelimitedFrom(InputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input);
      }
      public static gridforecast parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }
      public static gridforecast parseFrom(
          CodedInputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
      }
      public static gridforecast parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
      }

      @Override
      public Builder newBuilderForType() { return newBuilder(); }
      public static Builder newBuilder() {
        // Empty Builder, since toBuilder on the default instance merges nothing.
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(gridforecast prototype) {
        // Copies each non-default field of prototype into a new Builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }
      @Override
      public Builder toBuilder() {
        // The default instance yields a bare Builder; any other instance is merged in.
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
      }

      @Override
      public Builder newBuilderForType(
          BuilderParent parent) {
        // A builder with a parent reports its edits to that parent through onChanged.
        Builder builder = new Builder(parent);
        return builder;
      }
      /**
       * Protobuf type {@code main.nowcastproto.gridforecast}
       */
      public static final class Builder extends
          GeneratedMessageV3.Builder<Builder> implements
          // @@protoc_insertion_point(builder_implements:main.nowcastproto.gridforecast)
          gridforecastOrBuilder {
        public static final Descriptors.Descriptor
            getDescriptor() {
          return Nowdata.gridforecastDescriptor;
        }

        @Override
        public FieldAccessorTable
            internalGetFieldAccessorTable() {
          return Nowdata.gridforecastFieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  gridforecast.class, gridforecast.Builder.class);
        }

        /**
         * Both constructors call maybeForceBuilderInitialization, which creates the f field
         * builder at once only when the library flag alwaysUseFieldBuilders is set; otherwise
         * fList_ is used until a nested builder is requested.
         */
        public Builder() {
          maybeForceBuilderInitialization();
        }

        public Builder(
            BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
          if (com.google.protobuf.GeneratedMessageV3
                  .alwaysUseFieldBuilders) {
            getFFieldBuilder();
          }
        }
        /**
         * Resets index and empties f; an existing field builder is kept but emptied, otherwise the
         * list goes back to the shared empty list and the ownership bit is cleared.
         */
        @Override
        public Builder clear() {
          super.clear();
          index_ = 0;

          if (fBuilder_ == null) {
            fList_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            fBuilder_.clear();
          }
          return this;
        }

        @Override
        public Descriptors.Descriptor
            getDescriptorForType() {
          return Nowdata.gridforecastDescriptor;
        }

        @Override
        public gridforecast getDefaultInstanceForType() {
          return gridforecast.getDefaultInstance();
        }

        @Override
        public gridforecast build() {
          // build adds only the isInitialized check to buildPartial, which passes since no field
          // is required.
          gridforecast result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        @Override
        public gridforecast buildPartial() {
          // Copies index, then hands the f list to the new message.
          gridforecast result = new gridforecast(this);
          result.index_ = index_;
          if (fBuilder_ == null) {
            // An owned, mutable list is wrapped as unmodifiable and the ownership bit cleared:
            // message and builder now share one read-only list, and the next edit in the builder
            // copies it first through ensureFIsMutable, leaving the built message untouched.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
              fList_ = Collections.unmodifiableList(fList_);
              bitField0_ = (bitField0_ & ~0x00000001);
            }
            result.fList_ = fList_;
          } else {
            // With a field builder, its current elements are built into an immutable list.
            result.fList_ = fBuilder_.build();
          }
          // Marks the builder clean so the next edit reports to the parent again.
          onBuilt();
          return result;
        }

        @Override
        public Builder clone() {
          // Copy of this builder's state, made by the superclass.
          return (Builder) super.clone();
        }
        /**
         * These reflective setters only narrow the return type; the superclass does the work
         * through the accessor table.
         */
        @Override
        public Builder setField(
            Descriptors.FieldDescriptor field,
            Object value) {
          return (Builder) super.setField(field, value);
        }
        @Override
        public Builder clearField(
            Descriptors.FieldDescriptor field) {
          return (Builder) super.clearField(field);
        }
        @Override
        public Builder clearOneof(
            Descriptors.OneofDescriptor oneof) {
          return (Builder) super.clearOneof(oneof);
        }
        @Override
        public Builder setRepeatedField(
            Descriptors.FieldDescriptor field,
            int index, Object value) {
          return (Builder) super.setRepeatedField(field, index, value);
        }
        @Override
        public Builder addRepeatedField(
            Descriptors.FieldDescriptor field,
            Object value) {
          return (Builder) super.addRepeatedField(field, value);
        }
        @Override
        public Builder mergeFrom(Message other) {
          // A gridforecast goes to the typed merge below; any other message is merged reflectively
          // by the superclass, which checks that its type matches.
          if (other instanceof gridforecast) {
            return mergeFrom((gridforecast)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        /**
         * A non-zero index overwrites, and the f entries of other are appended after this
         * builder's; merging the default instance returns at once.
         */
        public Builder mergeFrom(gridforecast other) {
          if (other == gridforecast.getDefaultInstance()) return this;
          // index 0 in other is treated as absent: this=7 with other=0 keeps 7.
          if (other.getIndex() != 0) {
            setIndex(other.getIndex());
          }
          if (fBuilder_ == null) {
            if (!other.fList_.isEmpty()) {
              // If this list is empty, the other message's list is taken over without copying and
              // the ownership bit cleared, so a later edit copies it first; otherwise the elements
              // are appended: 2 existing plus 3 from other give 5, with other's after the existing
              // in their own order.
              if (fList_.isEmpty()) {
                fList_ = other.fList_;
                bitField0_ = (bitField0_ & ~0x00000001);
              } else {
                ensureFIsMutable();
                fList_.addAll(other.fList_);
              }
              onChanged();
            }
          } else {
            if (!other.fList_.isEmpty()) {
              // An empty field builder is discarded and replaced by other's list the same way,
              // then recreated only if the library flag forces field builders.
              if (fBuilder_.isEmpty()) {
                fBuilder_.dispose();
                fBuilder_ = null;
                fList_ = other.fList_;
                bitField0_ = (bitField0_ & ~0x00000001);
                fBuilder_ = 
                  com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                     getFFieldBuilder() : null;
              } else {
                // A non-empty field builder gets other's elements appended.
                fBuilder_.addAllMessages(other.fList_);
              }
            }
          }
          this.mergeUnknownFields(other.unknownFields);
          onChanged();
          return this;
        }

        @Override
        public final boolean isInitialized() {
          return true;
        }

        @Override
        public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          // Parses and merges; on a parse error the partly read message is merged before the
          // exception is rethrown.
          gridforecast parsedMessage = null;
          try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (gridforecast) e.getUnfinishedMessage();
            throw e.unwrapIOException();
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }
        /**
         * Bit 0x1 set means fList_ is a private ArrayList this builder may change in place; clear
         * means the list may be shared with a built or merged message and must be copied before
         * any change.
         */
        public int bitField0_;

        /**
         * Unsigned index held in a signed int.
         */
        public int index_ ;
        /**
         * <code>uint32 index = 1;</code>
         */
        public int getIndex() {
          return index_;
        }
        /**
         * <code>uint32 index = 1;</code>
         */
        public Builder setIndex(int value) {
          
          // Takes any int; negative values stand for unsigned numbers above 2147483647 and are
          // written that way.
          index_ = value;
          onChanged();
          return this;
        }
        /**
         * <code>uint32 index = 1;</code>
         */
        public Builder clearIndex() {
          
          index_ = 0;
          onChanged();
          return this;
        }

        /**
         * Starts as the shared immutable empty list with the ownership bit clear, so the first add
         * goes through ensureFIsMutable and gets a private copy.
         */
        public List<forecast> fList_ =
          Collections.emptyList();
        /**
         * Copy-on-write guard: copies fList_ into a new ArrayList once and sets the bit; later
         * calls do nothing until clear, clearF, buildPartial or mergeFrom clears the bit.
         */
        public final void ensureFIsMutable() {
          if (!((bitField0_ & 0x00000001) == 0x00000001)) {
            fList_ = new ArrayList<forecast>(fList_);
            bitField0_ |= 0x00000001;
           }
        }

        /**
         * Created lazily by getFFieldBuilder; once it exists fList_ is null and every f operation
         * goes through it.
         */
        public com.google.protobuf.RepeatedFieldBuilderV3<
            forecast, forecast.Builder, forecastOrBuilder> fBuilder_;

        /**
         * <code>repeated .main.nowcastproto.forecast f = 2;</code>
         */
        public List<forecast> getFList() {
          // Returns a read-only view rather than a copy on both paths.
          if (fBuilder_ == null) {
            return Collections.unmodifiableList(fList_);
          } else {
            return fBuilder_.getMessageList();
          }
        }
        /**
         * <code>repeated .main.nowcastproto.forecast f = 2;</code>
         */
        public int getFCount() {
          // Count from whichever holder is active.
          if (fBuilder_ == null) {
            return fList_.size();
          } else {
            return fBuilder_.getCount();
          }
        }
        /**
         * <code>repeated .main.nowcastproto.forecast f = 2;</code>
         */
        public forecast getF(int index) {
          if (fBuilder_ == null) {
            return fList_.get(index);
          } else {
            return fBuilder_.getMessage(index);
          }
        }
        /**
         * <code>repeated .main.nowcastproto.forecast f = 2;</code>
         */
        public Builder setF(
            int index, forecast value) {
          // Replaces the element at index; an index outside 0 to count-1 throws from the list, and
          // null is rejected on the plain path.
          if (fBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureFIsMutable();
            fList_.set(index, value);
            onChanged();
          } else {
            fBuilder_.setMessage(index, value);
          }
          return this;
        }
        /**
         * <code>repeated .main.nowcastproto.forecast f = 2;</code>
         */
        public Builder setF(
            int index, forecast.Builder builderForValue) {
          // The given builder is built at once, so later edits to it do not reach the list.
          if (fBuilder_ == null) {
            ensureFIsMutable();
            fList_.set(index, builderForValue.build());
            onChanged();
          } else {
            fBuilder_.setMessage(index, builderForValue.build());
          }
          return this;
        }
        /**
         * <code>repeated .main.nowcastproto.forecast f = 2;</code>
         */
        public Builder addF(forecast value) {
          // Appends at the end; null is rejected on the plain path, and a shared list is copied
          // before the change.
          if (fBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureFIsMutable();
            fList_.add(value);
            onChanged();
          } else {
            fBuilder_.addMessage(value);
          }
          return this;
        }
        /**
         * <code>repeated .main.nowcastproto.forecast f = 2;</code>
         */
        public Builder addF(
            int index, forecast value) {
          // Inserts at index and shifts later elements up by one.
          if (fBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureFIsMutable();
            fList_.add(index, value);
            onChanged();
          } else {
            fBuilder_.addMessage(index, value);
          }
          return this;
        }
        /**
         * <code>repeated .main.nowcastproto.forecast f = 2;</code>
         */
        public Builder addF(
            forecast.Builder builderForValue) {
          // The given builder is built at once before being appended.
          if (fBuilder_ == null) {
            ensureFIsMutable();
            fList_.add(builderForValue.build());
            onChanged();
          } else {
            fBuilder_.addMessage(builderForValue.build());
          }
          return this;
        }
        /**
         * <code>repeated .main.nowcastproto.forecast f = 2;</code>
         */
        public Builder addF(
            int index, forecast.Builder builderForValue) {
          if (fBuilder_ == null) {
            ensureFIsMutable();
            fList_.add(index, builderForValue.build());
            onChanged();
          } else {
            fBuilder_.addMessage(index, builderForValue.build());
          }
          return this;
        }
        /**
         * <code>repeated .main.nowcastproto.forecast f = 2;</code>
         */
        public Builder addAllF(
            Iterable<? extends forecast> values) {
          // Appends each value in iteration order after making the list private.
          if (fBuilder_ == null) {
            ensureFIsMutable();
            com.google.protobuf.AbstractMessageLite.Builder.addAll(
                values, fList_);
            onChanged();
          } else {
            fBuilder_.addAllMessages(values);
          }
          return this;
        }
        /**
         * <code>repeated .main.nowcastproto.forecast f = 2;</code>
         */
        public Builder clearF() {
          // Without a field builder, the list goes back to the shared empty list and the ownership
          // bit is cleared; with one, the field builder is emptied.
          if (fBuilder_ == null) {
            fList_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
          } else {
            fBuilder_.clear();
          }
          return this;
        }
        /**
         * <code>repeated .main.nowcastproto.forecast f = 2;</code>
         */
        public Builder removeF(int index) {
          // Removes the element at index and shifts later ones down; a shared list is copied
          // first.
          if (fBuilder_ == null) {
            ensureFIsMutable();
            fList_.remove(index);
            onChanged();
          } else {
            fBuilder_.remove(index);
          }
          return this;
        }
        /**
         * <code>repeated .main.nowcastproto.forecast f = 2;</code>
         */
        public forecast.Builder getFBuilder(
            int index) {
          // Switches the field to builder mode if needed and returns the nested builder for one
          // element; its edits appear in the next build.
          return getFFieldBuilder().getBuilder(index);
        }
        /**
         * <code>repeated .main.nowcastproto.forecast f = 2;</code>
         */
        public forecastOrBuilder getFOrBuilder(
            int index) {
          // Reads from whichever holder is active.
          if (fBuilder_ == null) {
            return fList_.get(index);  } else {
            return fBuilder_.getMessageOrBuilder(index);
          }
        }
        /**
         * <code>repeated .main.nowcastproto.forecast f = 2;</code>
         */
        public java.util.List<? extends forecastOrBuilder> 
             getFOrBuilderList() {
          // Read-only view of the elements from whichever holder is active.
          if (fBuilder_ != null) {
            return fBuilder_.getMessageOrBuilderList();
          } else {
            return Collections.unmodifiableList(fList_);
          }
        }
        /**
         * <code>repeated .main.nowcastproto.forecast f = 2;</code>
         */
        public forecast.Builder addFBuilder() {
          // Appends a new element seeded from the default forecast and returns its builder for
          // editing in place.
          return getFFieldBuilder().addBuilder(
              forecast.getDefaultInstance());
        }
        /**
         * <code>repeated .main.nowcastproto.forecast f = 2;</code>
         */
        public forecast.Builder addFBuilder(
            int index) {
          // Inserts a new default element at index and returns its builder.
          return getFFieldBuilder().addBuilder(
              index, forecast.getDefaultInstance());
        }
        /**
         * <code>repeated .main.nowcastproto.forecast f = 2;</code>
         */
        public List<forecast.Builder> 
             getFBuilderList() {
          // Switches to builder mode and returns the element builders; edits to them appear in the
          // next build.
          return getFFieldBuilder().getBuilderList();
        }
        public final com.google.protobuf.RepeatedFieldBuilderV3<
            forecast, forecast.Builder, forecastOrBuilder> 
            getFFieldBuilder() {
          // On first call the list moves into a RepeatedFieldBuilderV3 together with the ownership
          // bit, so the field builder knows whether it must copy before changing the list; fList_
          // is then set to null so the list has a single holder.
          if (fBuilder_ == null) {
            fBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                forecast, forecast.Builder, forecastOrBuilder>(
                    fList_,
                    ((bitField0_ & 0x00000001) == 0x00000001),
                    getParentForChildren(),
                    isClean());
            fList_ = null;
          }
          return fBuilder_;
        }
        @Override
        public final Builder setUnknownFields(
            final UnknownFieldSet unknownFields) {
          return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
            final UnknownFieldSet unknownFields) {
          return super.mergeUnknownFields(unknownFields);
        }


        // @@protoc_insertion_point(builder_scope:main.nowcastproto.gridforecast)
      }

      // @@protoc_insertion_point(class_scope:main.nowcastproto.gridforecast)
      public static final gridforecast DEFAULT_INSTANCE;
      static {
        // Created once when the class is initialized; index 0 and no f entries.
        DEFAULT_INSTANCE = new gridforecast();
      }

      

      /**
       * Shared parser whose parsePartialFrom runs the stream constructor.
       */
      public static final Parser<gridforecast>
          PARSER = new AbstractParser<gridforecast>() {
        @Override
        public gridforecast parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return new gridforecast(input, extensionRegistry);
        }
      };

      /**
       * nowcastproto's tag-26 case uses this to read each nested gridforecast.
       */
      public static Parser<gridforecast> parser() {
        return PARSER;
      }

      @Override
      public Parser<gridforecast> getParserForType() {
        return PARSER;
      }

      @Override
      public gridforecast getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

    }

    public static final int STARTTIME_FIELD_NUMBER = 1;
    /**
     * Null means starttime is absent; the getters turn that into the default Timestamp.
     */
    public Timestamp starttime_;
    /**
     * <code>.google.protobuf.Timestamp starttime = 1;</code>
     */
    public boolean hasStarttime() {
      return starttime_ != null;
    }
    /**
     * <code>.google.protobuf.Timestamp starttime = 1;</code>
     */
    public Timestamp getStarttime() {
      // Never returns null: an absent starttime reads as zero seconds and zero nanos.
      return starttime_ == null ? Timestamp.getDefaultInstance() : starttime_;
    }
    /**
     * <code>.google.protobuf.Timestamp starttime = 1;</code>
     */
    public TimestampOrBuilder getStarttimeOrBuilder() {
      return getStarttime();
    }

    public static final int LIGHTNINGUNDERMAINTENANCE_FIELD_NUMBER = 2;
    /**
     * false is the default and is not written to the wire.
     */
    public boolean lightningundermaintenance_;
    /**
     * <code>bool lightningundermaintenance = 2;</code>
     */
    public boolean getLightningundermaintenance() {
      return lightningundermaintenance_;
    }

    public static final int GF_FIELD_NUMBER = 3;
    /**
     * Holds Collections.emptyList, the frozen list from parsing, or the list handed over by a
     * Builder.
     */
    public List<gridforecast> gf_;
    /**
     * <code>repeated .main.nowcastproto.gridforecast gf = 3;</code>
     */
    public List<gridforecast> getGfList() {
      // Returned directly rather than copied, so callers see the message's own list.
      return gf_;
    }
    /**
     * <code>repeated .main.nowcastproto.gridforecast gf = 3;</code>
     */
    public java.util.List<? extends gridforecastOrBuilder> 
        getGfOrBuilderList() {
      return gf_;
    }
    /**
     * <code>repeated .main.nowcastproto.gridforecast gf = 3;</code>
     */
    public int getGfCount() {
      return gf_.size();
    }
    /**
     * <code>repeated .main.nowcastproto.gridforecast gf = 3;</code>
     */
    public gridforecast getGf(int index) {
      // List.get throws IndexOutOfBoundsException for an index outside 0 to count-1.
      return gf_.get(index);
    }
    /**
     * <code>repeated .main.nowcastproto.gridforecast gf = 3;</code>
     */
    public gridforecastOrBuilder getGfOrBuilder(
        int index) {
      return gf_.get(index);
    }

    /**
     * Cache for isInitialized: -1 not yet checked, 1 initialized, 0 not initialized.
     */
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      // No field is required: the first call stores 1 and returns true, and no branch here stores
      // 0.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
      // Lets the library create a fresh empty instance reflectively.
      return new nowcastproto();
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fields are written in number order: starttime if present, the flag only when true, then
      // each gridforecast as its own field-3 record.
      if (starttime_ != null) {
        output.writeMessage(1, getStarttime());
      }
      // false is left off the wire; a reader restores false from its absence.
      if (lightningundermaintenance_ != false) {
        output.writeBool(2, lightningundermaintenance_);
      }
      for (int i = 0; i < gf_.size(); i++) {
        output.writeMessage(3, gf_.get(i));
      }
      // Unknown fields read earlier are written after the declared ones.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // Cached size; -1 means not yet computed.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (starttime_ != null) {
        size += CodedOutputStream
          .computeMessageSize(1, getStarttime());
      }
      // A true flag costs 2 bytes, one tag byte and one varint byte.
      if (lightningundermaintenance_ != false) {
        size += CodedOutputStream
          .computeBoolSize(2, lightningundermaintenance_);
      }
      // Each gridforecast adds its tag, a length prefix and its own serialized size.
      for (int i = 0; i < gf_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(3, gf_.get(i));
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof nowcastproto)) {
        return super.equals(obj);
      }
      nowcastproto other = (nowcastproto) obj;

      boolean result = true;
      // Presence is compared first, so an unset starttime differs from one explicitly set to the
      // default Timestamp.
      result = result && (hasStarttime() == other.hasStarttime());
      if (hasStarttime()) {
        result = result && getStarttime()
            .equals(other.getStarttime());
      }
      result = result && (getLightningundermaintenance()
          == other.getLightningundermaintenance());
      // List equality compares the gridforecast entries pairwise and in order.
      result = result && getGfList()
          .equals(other.getGfList());
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // Mixes the descriptor, each field's number and value, and the unknown fields; starttime
      // enters only when present and gf only when non-empty, matching equals.
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasStarttime()) {
        hash = (37 * hash) + STARTTIME_FIELD_NUMBER;
        hash = (53 * hash) + getStarttime().hashCode();
      }
      hash = (37 * hash) + LIGHTNINGUNDERMAINTENANCE_FIELD_NUMBER;
      // Internal.hashBoolean maps true and false to two fixed ints, so the flag contributes even
      // when false.
      hash = (53 * hash) + Internal.hashBoolean(
          getLightningundermaintenance());
      if (getGfCount() > 0) {
        hash = (37 * hash) + GF_FIELD_NUMBER;
        hash = (53 * hash) + getGfList().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * These forms go through PARSER and throw InvalidProtocolBufferException for malformed data.
     */
    public static nowcastproto parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static nowcastproto parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static nowcastproto parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static nowcastproto parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static nowcastproto parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static nowcastproto parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * InputStream forms unwrap the parser's exception so a real stream failure surfaces as the
     * original IOException.
     */
    public static nowcastproto parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static nowcastproto parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length, then only that many bytes, so several messages can be read in turn
     * from one stream.
     */
    public static nowcastproto parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static nowcastproto parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static nowcastproto parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static nowcastproto parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Empty Builder, since toBuilder on the default instance merges nothing.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(nowcastproto prototype) {
      // Copies each non-default field of prototype into a new Builder.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance yields a bare Builder; any other instance is merged in field by
      // field.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      // A builder with a parent reports its edits to that parent through onChanged.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code main.nowcastproto}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:main.nowcastproto)
        nowcastprotoOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return Nowdata.nowcastprotoDescriptor;
      }

      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return Nowdata.nowcastprotoFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                nowcastproto.class, nowcastproto.Builder.class);
      }

      /**
       * Both constructors create the gf field builder at once only when the library flag
       * alwaysUseFieldBuilders is set.
       */
      public Builder() {
        maybeForceBuilderInitialization();
      }

      public Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getGfFieldBuilder();
        }
      }
      /**
       * Resets to a new Builder's state: unknown fields dropped, starttime and its nested builder
       * dropped, flag false, gf emptied.
       */
      @Override
      public Builder clear() {
        super.clear();
        // Both branches set starttime_ to null; the else branch also drops the nested builder so
        // hasStarttime becomes false.
        if (starttimeBuilder_ == null) {
          starttime_ = null;
        } else {
          starttime_ = null;
          starttimeBuilder_ = null;
        }
        lightningundermaintenance_ = false;

        // An existing gf field builder is kept but emptied; otherwise the list returns to the
        // shared empty list with the ownership bit cleared.
        if (gfBuilder_ == null) {
          gf_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          gfBuilder_.clear();
        }
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return Nowdata.nowcastprotoDescriptor;
      }

      @Override
      public nowcastproto getDefaultInstanceForType() {
        return nowcastproto.getDefaultInstance();
      }

      @Override
      public nowcastproto build() {
        // build adds only the isInitialized check to buildPartial, which passes since no field is
        // required.
        nowcastproto result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public nowcastproto buildPartial() {
        // Copies starttime, flag and gf into a new message; the builder stays usable afterwards.
        nowcastproto result = new nowcastproto(this);
        // Exactly one of starttime_ and starttimeBuilder_ holds the value; the nested builder's
        // result is taken when it exists.
        if (starttimeBuilder_ == null) {
          result.starttime_ = starttime_;
        } else {
          result.starttime_ = starttimeBuilder_.build();
        }
        result.lightningundermaintenance_ = lightningundermaintenance_;
        if (gfBuilder_ == null) {
          // An owned list is frozen and the bit cleared, so message and builder share one
          // read-only list and the next builder edit copies it first, leaving the built message
          // untouched.
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            gf_ = Collections.unmodifiableList(gf_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.gf_ = gf_;
        } else {
          result.gf_ = gfBuilder_.build();
        }
        // Marks the builder clean so the next edit reports to the parent again.
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return (Builder) super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return (Builder) super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(Message other) {
        // A nowcastproto goes to the typed merge; any other message is merged reflectively by the
        // superclass, which checks that its type matches.
        if (other instanceof nowcastproto) {
          return mergeFrom((nowcastproto)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * A present starttime is merged into this one, a true flag is copied, and gf entries are
       * appended; merging the default instance returns at once.
       */
      public Builder mergeFrom(nowcastproto other) {
        if (other == nowcastproto.getDefaultInstance()) return this;
        if (other.hasStarttime()) {
          mergeStarttime(other.getStarttime());
        }
        // Only true is copied, so merging a message whose flag is false never clears a flag
        // already set here.
        if (other.getLightningundermaintenance() != false) {
          setLightningundermaintenance(other.getLightningundermaintenance());
        }
        if (gfBuilder_ == null) {
          if (!other.gf_.isEmpty()) {
            // If this list is empty, other's list is taken over without copying and the ownership
            // bit cleared; otherwise its elements are appended after the existing ones, so 2
            // existing plus 3 from other give 5.
            if (gf_.isEmpty()) {
              gf_ = other.gf_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureGfIsMutable();
              gf_.addAll(other.gf_);
            }
            onChanged();
          }
        } else {
          if (!other.gf_.isEmpty()) {
            // An empty field builder is discarded and replaced by other's list, then recreated
            // only if the library flag forces field builders.
            if (gfBuilder_.isEmpty()) {
              gfBuilder_.dispose();
              gfBuilder_ = null;
              gf_ = other.gf_;
              bitField0_ = (bitField0_ & ~0x00000001);
              gfBuilder_ = 
                com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getGfFieldBuilder() : null;
            } else {
              gfBuilder_.addAllMessages(other.gf_);
            }
          }
        }
        // Unknown fields of both sides are combined.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // No field is required, so the builder can always be built.
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // Parses and merges; on a parse error the partly read message is merged before the
        // exception is rethrown, so the fields read before the error stay.
        nowcastproto parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (nowcastproto) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Bit 0x1 set means gf_ is a private ArrayList this builder may change in place; clear means
       * it may be shared and must be copied before any change.
       */
      public int bitField0_;

      /**
       * Plain starttime value, used while no nested builder exists; nulled once
       * getStarttimeFieldBuilder moves it into starttimeBuilder_.
       */
      public Timestamp starttime_ ;
      /**
       * Nested builder for starttime, created lazily; while it exists it is the only holder of the
       * value.
       */
      public com.google.protobuf.SingleFieldBuilderV3<
          Timestamp, Timestamp.Builder, TimestampOrBuilder> starttimeBuilder_;
      /**
       * <code>.google.protobuf.Timestamp starttime = 1;</code>
       */
      public boolean hasStarttime() {
        // A nested builder counts as presence even if nothing was set through it, so
        // getStarttimeBuilder alone makes hasStarttime true.
        return starttimeBuilder_ != null || starttime_ != null;
      }
      /**
       * <code>.google.protobuf.Timestamp starttime = 1;</code>
       */
      public Timestamp getStarttime() {
        // Reads through the nested builder when it exists, so edits made there are reflected.
        if (starttimeBuilder_ == null) {
          return starttime_ == null ? Timestamp.getDefaultInstance() : starttime_;
        } else {
          return starttimeBuilder_.getMessage();
        }
      }
      /**
       * <code>.google.protobuf.Timestamp starttime = 1;</code>
       */
      public Builder setStarttime(Timestamp value) {
        // Replaces starttime; null is rejected here on the plain path, and with a nested builder
        // its setMessage receives the value.
        if (starttimeBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          starttime_ = value;
          onChanged();
        } else {
          starttimeBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * <code>.google.protobuf.Timestamp starttime = 1;</code>
       */
      public Builder setStarttime(
          Timestamp.Builder builderForValue) {
        if (starttimeBuilder_ == null) {
          // The given builder is built at once, so later edits to it do not reach this field.
          starttime_ = builderForValue.build();
          onChanged();
        } else {
          starttimeBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <code>.google.protobuf.Timestamp starttime = 1;</code>
       */
      public Builder mergeStarttime(Timestamp value) {
        // With a stored starttime, the non-zero fields of value overwrite it: stored seconds=10,
        // nanos=0 merged with seconds=0, nanos=500 gives seconds=10, nanos=500. With none stored,
        // value is taken as it is.
        if (starttimeBuilder_ == null) {
          if (starttime_ != null) {
            starttime_ =
              Timestamp.newBuilder(starttime_).mergeFrom(value).buildPartial();
          } else {
            starttime_ = value;
          }
          onChanged();
        } else {
          starttimeBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * <code>.google.protobuf.Timestamp starttime = 1;</code>
       */
      public Builder clearStarttime() {
        // Both holders are set to null so hasStarttime becomes false.
        if (starttimeBuilder_ == null) {
          starttime_ = null;
          onChanged();
        } else {
          starttime_ = null;
          starttimeBuilder_ = null;
        }

        return this;
      }
      /**
       * <code>.google.protobuf.Timestamp starttime = 1;</code>
       */
      public Timestamp.Builder getStarttimeBuilder() {
        
        // onChanged is signalled before the nested builder is handed out, because edits through it
        // land in this builder.
        onChanged();
        return getStarttimeFieldBuilder().getBuilder();
      }
      /**
       * <code>.google.protobuf.Timestamp starttime = 1;</code>
       */
      public TimestampOrBuilder getStarttimeOrBuilder() {
        // Never returns null: the nested builder's view, the stored value, or the default
        // Timestamp.
        if (starttimeBuilder_ != null) {
          return starttimeBuilder_.getMessageOrBuilder();
        } else {
          return starttime_ == null ?
              Timestamp.getDefaultInstance() : starttime_;
        }
      }
      /**
       * <code>.google.protobuf.Timestamp starttime = 1;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          Timestamp, Timestamp.Builder, TimestampOrBuilder> 
          getStarttimeFieldBuilder() {
        // On first use the current starttime, or the default Timestamp, seeds the nested builder
        // and starttime_ is cleared so the value has one holder.
        if (starttimeBuilder_ == null) {
          starttimeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              Timestamp, Timestamp.Builder, TimestampOrBuilder>(
                  getStarttime(),
                  getParentForChildren(),
                  isClean());
          starttime_ = null;
        }
        return starttimeBuilder_;
      }

      /**
       * Defaults to false, as in the message.
       */
      public boolean lightningundermaintenance_ ;
      /**
       * <code>bool lightningundermaintenance = 2;</code>
       */
      public boolean getLightningundermaintenance() {
        return lightningundermaintenance_;
      }
      /**
       * <code>bool lightningundermaintenance = 2;</code>
       */
      public Builder setLightningundermaintenance(boolean value) {
        
        // Sets the flag; false is equivalent to clearing, since false is not written.
        lightningundermaintenance_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>bool lightningundermaintenance = 2;</code>
       */
      public Builder clearLightningundermaintenance() {
        
        // Back to false, which writeTo leaves off the wire.
        lightningundermaintenance_ = false;
        onChanged();
        return this;
      }

      /**
       * Starts as the shared immutable empty list with the ownership bit clear, so the first add
       * gets a private copy through ensureGfIsMutable.
       */
      public List<gridforecast> gf_ =
        Collections.emptyList();
      /**
       * Copy-on-write guard: copies gf_ into a new ArrayList once and sets the bit; later calls do
       * nothing until clear, clearGf, buildPartial or mergeFrom clears it.
       */
      public final void ensureGfIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          gf_ = new ArrayList<gridforecast>(gf_);
          bitField0_ |= 0x00000001;
         }
      }

      /**
       * Created lazily by getGfFieldBuilder; once it exists gf_ is null and every gf operation
       * goes through it.
       */
      public com.google.protobuf.RepeatedFieldBuilderV3<
          gridforecast, gridforecast.Builder, gridforecastOrBuilder> gfBuilder_;

      /**
       * <code>repeated .main.nowcastproto.gridforecast gf = 3;</code>
       */
      public List<gridforecast> getGfList() {
        // Returns a read-only view rather than a copy on both paths.
        if (gfBuilder_ == null) {
          return Collections.unmodifiableList(gf_);
        } else {
          return gfBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .main.nowcastproto.gridforecast gf = 3;</code>
       */
      public int getGfCount() {
        // Count from whichever holder is active.
        if (gfBuilder_ == null) {
          return gf_.size();
        } else {
          return gfBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .main.nowcastproto.gridforecast gf = 3;</code>
       */
      public gridforecast getGf(int index) {
        // Reads from whichever holder is active; an index outside 0 to count-1 throws.
        if (gfBuilder_ == null) {
          return gf_.get(index);
        } else {
          return gfBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .main.nowcastproto.gridforecast gf = 3;</code>
       */
      public Builder setGf(
          int index, gridforecast value) {
        // Replaces the element at index; null is rejected on the plain path and a shared list is
        // copied first.
        if (gfBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureGfIsMutable();
          gf_.set(index, value);
          onChanged();
        } else {
          gfBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .main.nowcastproto.gridforecast gf = 3;</code>
       */
      public Builder setGf(
          int index, gridforecast.Builder builderForValue) {
        // The given builder is built at once, so later edits to it do not reach the list.
        if (gfBuilder_ == null) {
          ensureGfIsMutable();
          gf_.set(index, builderForValue.build());
          onChanged();
        } else {
          gfBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .main.nowcastproto.gridforecast gf = 3;</code>
       */
      public Builder addGf(gridforecast value) {
        // Appends at the end; null is rejected on the plain path and a shared list is copied
        // first.
        if (gfBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureGfIsMutable();
          gf_.add(value);
          onChanged();
        } else {
          gfBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .main.nowcastproto.gridforecast gf = 3;</code>
       */
      public Builder addGf(
          int index, gridforecast value) {
        // Inserts at index and shifts later elements up by one.
        if (gfBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureGfIsMutable();
          gf_.add(index, value);
          onChanged();
        } else {
          gfBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .main.nowcastproto.gridforecast gf = 3;</code>
       */
      public Builder addGf(
          gridforecast.Builder builderForValue) {
        // The given builder is built at once before being appended.
        if (gfBuilder_ == null) {
          ensureGfIsMutable();
          gf_.add(builderForValue.build());
          onChanged();
        } else {
          gfBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .main.nowcastproto.gridforecast gf = 3;</code>
       */
      public Builder addGf(
          int index, gridforecast.Builder builderForValue) {
        if (gfBuilder_ == null) {
          ensureGfIsMutable();
          gf_.add(index, builderForValue.build());
          onChanged();
        } else {
          gfBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .main.nowcastproto.gridforecast gf = 3;</code>
       */
      public Builder addAllGf(
          Iterable<? extends gridforecast> values) {
        // Appends each value in iteration order after making the list private.
        if (gfBuilder_ == null) {
          ensureGfIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, gf_);
          onChanged();
        } else {
          gfBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .main.nowcastproto.gridforecast gf = 3;</code>
       */
      public Builder clearGf() {
        // Without a field builder, the list goes back to the shared empty list and the bit is
        // cleared; with one, the field builder is emptied.
        if (gfBuilder_ == null) {
          gf_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          gfBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .main.nowcastproto.gridforecast gf = 3;</code>
       */
      public Builder removeGf(int index) {
        // Removes the element at index and shifts later ones down; a shared list is copied first.
        if (gfBuilder_ == null) {
          ensureGfIsMutable();
          gf_.remove(index);
          onChanged();
        } else {
          gfBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .main.nowcastproto.gridforecast gf = 3;</code>
       */
      public gridforecast.Builder getGfBuilder(
          int index) {
        // Switches to builder mode if needed and returns the nested builder for one element; its
        // edits appear in the next build.
        return getGfFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .main.nowcastproto.gridforecast gf = 3;</code>
       */
      public gridforecastOrBuilder getGfOrBuilder(
          int index) {
        // Reads from whichever holder is active.
        if (gfBuilder_ == null) {
          return gf_.get(index);  } else {
          return gfBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .main.nowcastproto.gridforecast gf = 3;</code>
       */
      public java.util.List<? extends gridforecastOrBuilder> 
           getGfOrBuilderList() {
        // Read-only view of the elements from whichever holder is active.
        if (gfBuilder_ != null) {
          return gfBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(gf_);
        }
      }
      /**
       * <code>repeated .main.nowcastproto.gridforecast gf = 3;</code>
       */
      public gridforecast.Builder addGfBuilder() {
        // Appends a new element seeded from the default gridforecast and returns its builder for
        // editing in place.
        return getGfFieldBuilder().addBuilder(
            gridforecast.getDefaultInstance());
      }
      /**
       * <code>repeated .main.nowcastproto.gridforecast gf = 3;</code>
       */
      public gridforecast.Builder addGfBuilder(
          int index) {
        // Inserts a new default element at index and returns its builder.
        return getGfFieldBuilder().addBuilder(
            index, gridforecast.getDefaultInstance());
      }
      /**
       * <code>repeated .main.nowcastproto.gridforecast gf = 3;</code>
       */
      public List<gridforecast.Builder> 
           getGfBuilderList() {
        // Switches to builder mode and returns the element builders; edits to them appear in the
        // next build.
        return getGfFieldBuilder().getBuilderList();
      }
      public final com.google.protobuf.RepeatedFieldBuilderV3<
          gridforecast, gridforecast.Builder, gridforecastOrBuilder> 
          getGfFieldBuilder() {
        // On first call gf_ moves into a RepeatedFieldBuilderV3 together with the ownership bit,
        // so the field builder knows whether it must copy before changing it; gf_ is then set to
        // null so the list has one holder.
        if (gfBuilder_ == null) {
          gfBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
              gridforecast, gridforecast.Builder, gridforecastOrBuilder>(
                  gf_,
                  ((bitField0_ & 0x00000001) == 0x00000001),
                  getParentForChildren(),
                  isClean());
          gf_ = null;
        }
        return gfBuilder_;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:main.nowcastproto)
    }

    // @@protoc_insertion_point(class_scope:main.nowcastproto)
    public static final nowcastproto DEFAULT_INSTANCE;
    static {
      // Created once when the class is initialized: no starttime, flag false, empty gf list.
      DEFAULT_INSTANCE = new nowcastproto();
    }

    
    
    

    /**
     * Shared parser whose parsePartialFrom runs the private stream constructor; every static
     * parseFrom form goes through it.
     */
    public static final Parser<nowcastproto>
        PARSER = new AbstractParser<nowcastproto>() {
      @Override
      public nowcastproto parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
          return new nowcastproto(input, extensionRegistry);
      }
    };

    /**
     * Returns the same shared parser as getParserForType.
     */
    public static Parser<nowcastproto> parser() {
      return PARSER;
    }

    @Override
    public Parser<nowcastproto> getParserForType() {
      return PARSER;
    }

    @Override
    public nowcastproto getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Protobuf enum {@code main.nowcastproto.forecastvalue}
     */
    public enum forecastvalue
        implements ProtocolMessageEnum {
      /**
       * <code>NIL = 0;</code>
       */
      NIL(0),
      /**
       * <code>LIGHT = 1;</code>
       */
      LIGHT(1),
      /**
       * <code>MEDIUM = 2;</code>
       */
      MEDIUM(2),
      /**
       * <code>HEAVY = 3;</code>
       */
      HEAVY(3),
      /**
       * <code>LIGHTRED = 4;</code>
       */
      LIGHTRED(4),
      /**
       * <code>LIGHTYELLOW = 5;</code>
       */
      LIGHTYELLOW(5),
      /**
       * <code>MEDIUMRED = 6;</code>
       */
      MEDIUMRED(6),
      /**
       * <code>MEDIUMYELLOW = 7;</code>
       */
      MEDIUMYELLOW(7),
      /**
       * <code>HEAVYRED = 8;</code>
       */
      HEAVYRED(8),
      /**
       * <code>HEAVYYELLOW = 9;</code>
       */
      HEAVYYELLOW(9),
      /**
       * <code>LIGHTHALLOWRED = 10;</code>
       */
      LIGHTHALLOWRED(10),
      /**
       * <code>LIGHTHALLOWYELLOW = 11;</code>
       */
      LIGHTHALLOWYELLOW(11),
      /**
       * <code>MEDIUMHALLOWRED = 12;</code>
       */
      MEDIUMHALLOWRED(12),
      /**
       * <code>MEDIUMHALLOWYELLOW = 13;</code>
       */
      MEDIUMHALLOWYELLOW(13),
      /**
       * <code>HEAVYHALLOWRED = 14;</code>
       */
      HEAVYHALLOWRED(14),
      /**
       * <code>HEAVYHALLOWYELLOW = 15;</code>
       */
      HEAVYHALLOWYELLOW(15),
      /**
       * <code>INSIGNRED = 16;</code>
       */
      INSIGNRED(16),
      /**
       * <code>INSIGNYELLOW = 17;</code>
       */
      INSIGNYELLOW(17),
      /**
       * <code>INSIGNHALLOWRED = 18;</code>
       */
      INSIGNHALLOWRED(18),
      /**
       * <code>INSIGNHALLOWYELLOW = 19;</code>
       */
      INSIGNHALLOWYELLOW(19),
      /**
       * Stands for any wire number that forNumber does not list; it has no descriptor entry, and
       * getNumber and getValueDescriptor throw for it.
       */
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>NIL = 0;</code>
       */
      public static final int NIL_VALUE = 0;
      /**
       * <code>LIGHT = 1;</code>
       */
      public static final int LIGHT_VALUE = 1;
      /**
       * <code>MEDIUM = 2;</code>
       */
      public static final int MEDIUM_VALUE = 2;
      /**
       * <code>HEAVY = 3;</code>
       */
      public static final int HEAVY_VALUE = 3;
      /**
       * <code>LIGHTRED = 4;</code>
       */
      public static final int LIGHTRED_VALUE = 4;
      /**
       * <code>LIGHTYELLOW = 5;</code>
       */
      public static final int LIGHTYELLOW_VALUE = 5;
      /**
       * <code>MEDIUMRED = 6;</code>
       */
      public static final int MEDIUMRED_VALUE = 6;
      /**
       * <code>MEDIUMYELLOW = 7;</code>
       */
      public static final int MEDIUMYELLOW_VALUE = 7;
      /**
       * <code>HEAVYRED = 8;</code>
       */
      public static final int HEAVYRED_VALUE = 8;
      /**
       * <code>HEAVYYELLOW = 9;</code>
       */
      public static final int HEAVYYELLOW_VALUE = 9;
      /**
       * <code>LIGHTHALLOWRED = 10;</code>
       */
      public static final int LIGHTHALLOWRED_VALUE = 10;
      /**
       * <code>LIGHTHALLOWYELLOW = 11;</code>
       */
      public static final int LIGHTHALLOWYELLOW_VALUE = 11;
      /**
       * <code>MEDIUMHALLOWRED = 12;</code>
       */
      public static final int MEDIUMHALLOWRED_VALUE = 12;
      /**
       * <code>MEDIUMHALLOWYELLOW = 13;</code>
       */
      public static final int MEDIUMHALLOWYELLOW_VALUE = 13;
      /**
       * <code>HEAVYHALLOWRED = 14;</code>
       */
      public static final int HEAVYHALLOWRED_VALUE = 14;
      /**
       * <code>HEAVYHALLOWYELLOW = 15;</code>
       */
      public static final int HEAVYHALLOWYELLOW_VALUE = 15;
      /**
       * <code>INSIGNRED = 16;</code>
       */
      public static final int INSIGNRED_VALUE = 16;
      /**
       * <code>INSIGNYELLOW = 17;</code>
       */
      public static final int INSIGNYELLOW_VALUE = 17;
      /**
       * <code>INSIGNHALLOWRED = 18;</code>
       */
      public static final int INSIGNHALLOWRED_VALUE = 18;
      /**
       * <code>INSIGNHALLOWYELLOW = 19;</code>
       */
      public static final int INSIGNHALLOWYELLOW_VALUE = 19;


      /**
       * Returns the wire number of a declared constant; asking for UNRECOGNIZED throws
       * IllegalArgumentException because no single number belongs to it.
       */
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new java.lang.IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static forecastvalue valueOf(int value) {
        // Kept for older callers and delegates to forNumber, so it also returns null for numbers
        // outside 0 to 19.
        return forNumber(value);
      }

      /**
       * Maps wire numbers 0 to 19 to their constants and any other number, negative included, to
       * null; the getValue methods in this file turn that null into UNRECOGNIZED.
       */
      public static forecastvalue forNumber(int value) {
        switch (value) {
          case 0: return NIL;
          case 1: return LIGHT;
          case 2: return MEDIUM;
          case 3: return HEAVY;
          case 4: return LIGHTRED;
          case 5: return LIGHTYELLOW;
          case 6: return MEDIUMRED;
          case 7: return MEDIUMYELLOW;
          case 8: return HEAVYRED;
          case 9: return HEAVYYELLOW;
          case 10: return LIGHTHALLOWRED;
          case 11: return LIGHTHALLOWYELLOW;
          case 12: return MEDIUMHALLOWRED;
          case 13: return MEDIUMHALLOWYELLOW;
          case 14: return HEAVYHALLOWRED;
          case 15: return HEAVYHALLOWYELLOW;
          case 16: return INSIGNRED;
          case 17: return INSIGNYELLOW;
          case 18: return INSIGNHALLOWRED;
          case 19: return INSIGNHALLOWYELLOW;
          default: return null;
        }
      }

      /**
       * Exposes the number-to-constant lookup used by the library when it handles this enum.
       */
      public static Internal.EnumLiteMap<forecastvalue>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Lookup object that delegates to forNumber, so unknown numbers also give null here.
       */
      public static final Internal.EnumLiteMap<
          forecastvalue> internalValueMap =
            new Internal.EnumLiteMap<forecastvalue>() {
              @Override
              public forecastvalue findValueByNumber(int number) {
                return forecastvalue.forNumber(number);
              }
            };

      /**
       * Uses the constant's position in declaration order as the index into the descriptor's
       * values, so NIL through INSIGNHALLOWYELLOW must stay in schema order; UNRECOGNIZED has no
       * entry and throws IllegalStateException.
       */
      public final Descriptors.EnumValueDescriptor
          getValueDescriptor() {
        if (this == UNRECOGNIZED) {
          throw new java.lang.IllegalStateException(
              "Can't get the descriptor of an unrecognized enum value.");
        }
        return getDescriptor().getValues().get(ordinal());
      }
      @Override
      public final Descriptors.EnumDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      public static final Descriptors.EnumDescriptor
          getDescriptor() {
        // This enum is the first enum type declared inside nowcastproto's descriptor.
        return nowcastproto.getDescriptor().getEnumTypes().get(0);
      }

      /**
       * Constants in declaration order with UNRECOGNIZED last at position 20, so descriptor
       * indices 0 to 19 select the matching constant.
       */
      public static final forecastvalue[] VALUES = values();

      public static forecastvalue valueOf(
          Descriptors.EnumValueDescriptor desc) {
        // A value descriptor from another enum type is rejected.
        if (desc.getType() != getDescriptor()) {
          throw new java.lang.IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        // An index of -1 marks a value descriptor outside the declared list, which maps to
        // UNRECOGNIZED.
        if (desc.getIndex() == -1) {
          return UNRECOGNIZED;
        }
        return VALUES[desc.getIndex()];
      }

      /**
       * Wire number of the constant; -1 for UNRECOGNIZED, which getNumber refuses to return.
       */
      public final int value;

      private forecastvalue(int value) {
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:main.nowcastproto.forecastvalue)
    }

  }

  /**
   * Descriptors and accessor tables for the three message types; final, and assigned once in the
   * static block below.
   */
  public static final Descriptors.Descriptor
    nowcastprotoDescriptor;
  public static final 
    GeneratedMessageV3.FieldAccessorTable nowcastprotoFieldAccessorTable;
  public static final Descriptors.Descriptor
    forecastDescriptor;
  public static final 
    GeneratedMessageV3.FieldAccessorTable forecastFieldAccessorTable;
  public static final Descriptors.Descriptor
    gridforecastDescriptor;
  public static final 
    GeneratedMessageV3.FieldAccessorTable gridforecastFieldAccessorTable;

  /**
   * File-level descriptor assigned in the static block; loading Nowdata runs that block before
   * this returns.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  public static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized schema for the whole file, split across string constants; it is passed as it is
    // to the library, which rebuilds the descriptors from it.
    String[] descriptorData = {
      "\n\rnowdata.proto\022\004main\032\037google/protobuf/t" +
      "imestamp.proto\"\250\005\n\014nowcastproto\022-\n\tstart" +
      "time\030\001 \001(\0132\032.google.protobuf.Timestamp\022!" +
      "\n\031lightningundermaintenance\030\002 \001(\010\022+\n\002gf\030" +
      "\003 \003(\0132\037.main.nowcastproto.gridforecast\032e" +
      "\n\010forecast\022(\n\004time\030\001 \001(\0132\032.google.protob" +
      "uf.Timestamp\022/\n\005value\030\002 \001(\0162 .main.nowca" +
      "stproto.forecastvalue\032E\n\014gridforecast\022\r\n" +
      "\005index\030\001 \001(\r\022&\n\001f\030\002 \003(\0132\033.main.nowcastpr" +
      "oto.forecast\"\352\002\n\rforecastvalue\022\007\n\003NIL\020\000\022" +
      "\t\n\005LIGHT\020\001\022\n\n\006MEDIUM\020\002\022\t\n\005HEAVY\020\003\022\014\n\010LIG" +
      "HTRED\020\004\022\017\n\013LIGHTYELLOW\020\005\022\r\n\tMEDIUMRED\020\006" +
      "\022\020\n\014MEDIUMYELLOW\020\007\022\014\n\010HEAVYRED\020\010\022\017\n\013HEA" +
      "VYYELLOW\020\t\022\022\n\016LIGHTHALLOWRED\020\n\022\025\n\021LIGHT" +
      "HALLOWYELLOW\020\013\022\023\n\017MEDIUMHALLOWRED\020\014\022\026\n\022" +
      "MEDIUMHALLOWYELLOW\020\r\022\022\n\016HEAVYHALLOWRED\020" +
      "\016\022\025\n\021HEAVYHALLOWYELLOW\020\017\022\r\n\tINSIGNRED\020\020",
      "\022\020\n\014INSIGNYELLOW\020\021\022\023\n\017INSIGNHALLOWRED\020\022\022" +
      "\026\n\022INSIGNHALLOWYELLOW\020\023B\032\n\030hko.messaging" +
      ".nowcast.vob\006proto3"
    };
    // Builds the file descriptor and resolves its references against the Timestamp schema, passed
    // as the only dependency.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          TimestampProto.getDescriptor(),
        });
    // Types are looked up by position: message type 0 here, and nested types 0 and 1 below, must
    // match the order in the serialized schema or the accessor tables would bind to the wrong
    // type.
    nowcastprotoDescriptor =
      getDescriptor().getMessageTypes().get(0);
    // The listed names are the fields in camel case; the accessor table finds getStarttime,
    // hasStarttime, setStarttime and the rest by reflection from them, so renaming those methods
    // would break reflective access.
    nowcastprotoFieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        nowcastprotoDescriptor,
        new String[] { "Starttime", "Lightningundermaintenance", "Gf", });
    // forecast is nested type 0 of nowcastproto.
    forecastDescriptor =
      nowcastprotoDescriptor.getNestedTypes().get(0);
    forecastFieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        forecastDescriptor,
        new String[] { "Time", "Value", });
    // gridforecast is nested type 1 of nowcastproto.
    gridforecastDescriptor =
      nowcastprotoDescriptor.getNestedTypes().get(1);
    gridforecastFieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        gridforecastDescriptor,
        new String[] { "Index", "F", });
    // The return value is discarded; the call only makes sure the Timestamp schema class has been
    // initialized.
    TimestampProto.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
