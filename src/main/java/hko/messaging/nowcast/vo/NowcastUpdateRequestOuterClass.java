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
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class NowcastUpdateRequestOuterClass {
    public static Descriptors.FileDescriptor fileDescriptor;
    public static final Descriptors.Descriptor nowcastUpdateRequestDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable nowcastUpdateRequestAccessorTable;
    public static final Descriptors.Descriptor positioningDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable positioningAccessorTable;

    public interface NowcastUpdateRequestOrBuilder extends MessageOrBuilder {
        double getCurrentLatitude();

        double getCurrentLongitude();

        String getDeviceToken();

        ByteString getDeviceTokenBytes();

        float getHorizontalAccuracy();

        int getNowcastGridId();

        NowcastUpdateRequest.Positioning.Api getPositioningApi();

        int getPositioningApiValue();
    }

    static {
        fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u001cnowcast_update_request.proto\u0012\u0003hko\"\u00a8\u0002\n\u0014NowcastUpdateRequest\u0012\u0013\n\u000bdeviceToken\u0018\u0001 \u0001(\t\u0012\u0015\n\rnowcastGridId\u0018\u0002 \u0001(\u0005\u0012\u0017\n\u000fcurrentLatitude\u0018\u0003 \u0001(\u0001\u0012\u0018\n\u0010currentLongitude\u0018\u0004 \u0001(\u0001\u0012A\n\u000epositioningApi\u0018\u0005 \u0001(\u000e2).hko.NowcastUpdateRequest.Positioning.Api\u0012\u001a\n\u0012horizontalAccuracy\u0018\u0006 \u0001(\u0002\u001aR\n\u000bPositioning\"C\n\u0003Api\u0012\u0007\n\u0003NIL\u0010\0\u0012\u0012\n\u000eGEOFENCING_API\u0010\u0001\u0012\u001f\n\u001bFUSED_LOCATION_PROVIDER_API\u0010\u0002B\u001a\n\u0018hko.messaging.nowcast.vob\u0006proto3"},
                new Descriptors.FileDescriptor[0]);
        Descriptors.Descriptor descriptor = getDescriptor().getMessageTypes().get(0);
        nowcastUpdateRequestDescriptor = descriptor;
        nowcastUpdateRequestAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor, new String[]{"DeviceToken", "NowcastGridId", "CurrentLatitude", "CurrentLongitude", "PositioningApi", "HorizontalAccuracy"});
        Descriptors.Descriptor descriptor2 = descriptor.getNestedTypes().get(0);
        positioningDescriptor = descriptor2;
        positioningAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor2, new String[0]);
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    public static final class NowcastUpdateRequest extends GeneratedMessageV3 implements NowcastUpdateRequestOrBuilder {
        public static final int CURRENTLATITUDE_FIELD_NUMBER = 3;
        public static final int CURRENTLONGITUDE_FIELD_NUMBER = 4;
        public static final int DEVICETOKEN_FIELD_NUMBER = 1;
        public static final int HORIZONTALACCURACY_FIELD_NUMBER = 6;
        public static final int NOWCASTGRIDID_FIELD_NUMBER = 2;
        public static final int POSITIONINGAPI_FIELD_NUMBER = 5;
        private static final long serialVersionUID = 0;
        public static final NowcastUpdateRequest defaultInstance;
        public static final Parser<NowcastUpdateRequest> PARSER;
        public double currentLatitude_;
        public double currentLongitude_;
        public volatile Object deviceToken_;
        public float horizontalAccuracy_;
        public byte memoizedIsInitialized;
        public int nowcastGridId_;
        public int positioningApi_;

        private NowcastUpdateRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private NowcastUpdateRequest() {
            this.memoizedIsInitialized = (byte) -1;
            this.deviceToken_ = "";
            this.positioningApi_ = 0;
        }

        @Override
        public Object newInstance(UnusedPrivateParameter unused) {
            return new NowcastUpdateRequest();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        // Reads fields until the end of input or a tag that cannot be kept as an unknown field
        private NowcastUpdateRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry != null) {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;
                try {
                    while (!done) {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.deviceToken_ = input.readStringRequireUtf8();
                        } else if (tag == 16) {
                            this.nowcastGridId_ = input.readInt32();
                        } else if (tag == 25) {
                            this.currentLatitude_ = input.readDouble();
                        } else if (tag == 33) {
                            this.currentLongitude_ = input.readDouble();
                        } else if (tag == 40) {
                            this.positioningApi_ = input.readEnum();
                        } else if (tag == 53) {
                            this.horizontalAccuracy_ = input.readFloat();
                        } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                }
            } else {
                throw new NullPointerException();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return NowcastUpdateRequestOuterClass.nowcastUpdateRequestDescriptor;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return NowcastUpdateRequestOuterClass.nowcastUpdateRequestAccessorTable.ensureFieldAccessorsInitialized(NowcastUpdateRequest.class, Builder.class);
        }

        public String getDeviceToken() {
            Object ref = this.deviceToken_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.deviceToken_ = s;
            return s;
        }

        public ByteString getDeviceTokenBytes() {
            Object ref = this.deviceToken_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.deviceToken_ = b;
            return b;
        }

        public int getNowcastGridId() {
            return this.nowcastGridId_;
        }

        public double getCurrentLatitude() {
            return this.currentLatitude_;
        }

        public double getCurrentLongitude() {
            return this.currentLongitude_;
        }

        public int getPositioningApiValue() {
            return this.positioningApi_;
        }

        public Positioning.Api getPositioningApi() {
            Positioning.Api result = Positioning.Api.valueOf(this.positioningApi_);
            return result == null ? Positioning.Api.UNRECOGNIZED : result;
        }

        public float getHorizontalAccuracy() {
            return this.horizontalAccuracy_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!GeneratedMessageV3.isStringEmpty(this.deviceToken_)) {
                GeneratedMessageV3.writeString(output, 1, this.deviceToken_);
            }
            int i = this.nowcastGridId_;
            if (i != 0) {
                output.writeInt32(2, i);
            }
            if (Double.doubleToRawLongBits(this.currentLatitude_) != 0L) {
                output.writeDouble(3, this.currentLatitude_);
            }
            if (Double.doubleToRawLongBits(this.currentLongitude_) != 0L) {
                output.writeDouble(4, this.currentLongitude_);
            }
            if (this.positioningApi_ != Positioning.Api.NIL.getNumber()) {
                output.writeEnum(5, this.positioningApi_);
            }
            if (Float.floatToRawIntBits(this.horizontalAccuracy_) != 0) {
                output.writeFloat(6, this.horizontalAccuracy_);
            }
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (!GeneratedMessageV3.isStringEmpty(this.deviceToken_)) {
                size2 = 0 + GeneratedMessageV3.computeStringSize(1, this.deviceToken_);
            }
            int i = this.nowcastGridId_;
            if (i != 0) {
                size2 += CodedOutputStream.computeInt32Size(2, i);
            }
            if (Double.doubleToRawLongBits(this.currentLatitude_) != 0L) {
                size2 += CodedOutputStream.computeDoubleSize(3, this.currentLatitude_);
            }
            if (Double.doubleToRawLongBits(this.currentLongitude_) != 0L) {
                size2 += CodedOutputStream.computeDoubleSize(4, this.currentLongitude_);
            }
            if (this.positioningApi_ != Positioning.Api.NIL.getNumber()) {
                size2 += CodedOutputStream.computeEnumSize(5, this.positioningApi_);
            }
            if (Float.floatToRawIntBits(this.horizontalAccuracy_) != 0) {
                size2 += CodedOutputStream.computeFloatSize(6, this.horizontalAccuracy_);
            }
            int serializedSize = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof NowcastUpdateRequest)) {
                return super.equals(obj);
            }
            NowcastUpdateRequest other = (NowcastUpdateRequest) obj;
            return getDeviceToken().equals(other.getDeviceToken()) && getNowcastGridId() == other.getNowcastGridId() && Double.doubleToLongBits(getCurrentLatitude()) == Double.doubleToLongBits(other.getCurrentLatitude()) && Double.doubleToLongBits(getCurrentLongitude()) == Double.doubleToLongBits(other.getCurrentLongitude()) && this.positioningApi_ == other.positioningApi_ && Float.floatToIntBits(getHorizontalAccuracy()) == Float.floatToIntBits(other.getHorizontalAccuracy()) && this.unknownFields.equals(other.unknownFields);
        }

        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = 779 + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getDeviceToken().hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getNowcastGridId();
            hash = (37 * hash) + 3;
            hash = (53 * hash) + Internal.hashLong(Double.doubleToLongBits(getCurrentLatitude()));
            hash = (37 * hash) + 4;
            hash = (53 * hash) + Internal.hashLong(Double.doubleToLongBits(getCurrentLongitude()));
            hash = (37 * hash) + 5;
            hash = (53 * hash) + this.positioningApi_;
            hash = (37 * hash) + 6;
            hash = (53 * hash) + Float.floatToIntBits(getHorizontalAccuracy());
            int hashCode = (29 * hash) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        public static NowcastUpdateRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NowcastUpdateRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NowcastUpdateRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NowcastUpdateRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NowcastUpdateRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NowcastUpdateRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NowcastUpdateRequest parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static NowcastUpdateRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static NowcastUpdateRequest parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static NowcastUpdateRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static NowcastUpdateRequest parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static NowcastUpdateRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static Builder newBuilder(NowcastUpdateRequest prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            if (this == defaultInstance) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static NowcastUpdateRequest getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<NowcastUpdateRequest> parser() {
            return PARSER;
        }

        public Parser<NowcastUpdateRequest> getParserForType() {
            return PARSER;
        }

        public NowcastUpdateRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        static {
            defaultInstance = new NowcastUpdateRequest();
            PARSER = new AbstractParser<NowcastUpdateRequest>() {
                @Override
                public NowcastUpdateRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new NowcastUpdateRequest(input, extensionRegistry);
                }
            };
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements NowcastUpdateRequestOrBuilder {
            private double currentLatitude_;
            private double currentLongitude_;
            private Object deviceToken_;
            private float horizontalAccuracy_;
            private int nowcastGridId_;
            private int positioningApi_;

            public static final Descriptors.Descriptor getDescriptor() {
                return NowcastUpdateRequestOuterClass.nowcastUpdateRequestDescriptor;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return NowcastUpdateRequestOuterClass.nowcastUpdateRequestAccessorTable.ensureFieldAccessorsInitialized(NowcastUpdateRequest.class, Builder.class);
            }

            private Builder() {
                this.deviceToken_ = "";
                this.positioningApi_ = 0;
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.deviceToken_ = "";
                this.positioningApi_ = 0;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.deviceToken_ = "";
                this.nowcastGridId_ = 0;
                this.currentLatitude_ = 0.0d;
                this.currentLongitude_ = 0.0d;
                this.positioningApi_ = 0;
                this.horizontalAccuracy_ = 0.0f;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return NowcastUpdateRequestOuterClass.nowcastUpdateRequestDescriptor;
            }

            @Override
            public NowcastUpdateRequest getDefaultInstanceForType() {
                return NowcastUpdateRequest.getDefaultInstance();
            }

            @Override
            public NowcastUpdateRequest build() {
                NowcastUpdateRequest result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException((Message) result);
            }

            @Override
            public NowcastUpdateRequest buildPartial() {
                NowcastUpdateRequest result = new NowcastUpdateRequest(this);
                result.deviceToken_ = this.deviceToken_;
                result.nowcastGridId_ = this.nowcastGridId_;
                result.currentLatitude_ = this.currentLatitude_;
                result.currentLongitude_ = this.currentLongitude_;
                result.positioningApi_ = this.positioningApi_;
                result.horizontalAccuracy_ = this.horizontalAccuracy_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof NowcastUpdateRequest) {
                    return mergeFrom((NowcastUpdateRequest) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(NowcastUpdateRequest other) {
                if (other == NowcastUpdateRequest.getDefaultInstance()) {
                    return this;
                }
                if (!other.getDeviceToken().isEmpty()) {
                    this.deviceToken_ = other.deviceToken_;
                    onChanged();
                }
                if (other.getNowcastGridId() != 0) {
                    setNowcastGridId(other.getNowcastGridId());
                }
                if (other.getCurrentLatitude() != 0.0d) {
                    setCurrentLatitude(other.getCurrentLatitude());
                }
                if (other.getCurrentLongitude() != 0.0d) {
                    setCurrentLongitude(other.getCurrentLongitude());
                }
                if (other.positioningApi_ != 0) {
                    setPositioningApiValue(other.getPositioningApiValue());
                }
                if (other.getHorizontalAccuracy() != 0.0f) {
                    setHorizontalAccuracy(other.getHorizontalAccuracy());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                NowcastUpdateRequest parsedMessage = null;
                try {
                    NowcastUpdateRequest parsedMessage2 = (NowcastUpdateRequest) NowcastUpdateRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                    if (parsedMessage2 != null) {
                        mergeFrom(parsedMessage2);
                    }
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (NowcastUpdateRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
            }

            @Override
            public String getDeviceToken() {
                Object ref = this.deviceToken_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.deviceToken_ = s;
                return s;
            }

            @Override
            public ByteString getDeviceTokenBytes() {
                Object ref = this.deviceToken_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.deviceToken_ = b;
                return b;
            }

            public Builder setDeviceToken(String value) {
                if (value != null) {
                    this.deviceToken_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearDeviceToken() {
                this.deviceToken_ = NowcastUpdateRequest.getDefaultInstance().getDeviceToken();
                onChanged();
                return this;
            }

            public Builder setDeviceTokenBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.deviceToken_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public int getNowcastGridId() {
                return this.nowcastGridId_;
            }

            public Builder setNowcastGridId(int value) {
                this.nowcastGridId_ = value;
                onChanged();
                return this;
            }

            public Builder clearNowcastGridId() {
                this.nowcastGridId_ = 0;
                onChanged();
                return this;
            }

            @Override
            public double getCurrentLatitude() {
                return this.currentLatitude_;
            }

            public Builder setCurrentLatitude(double value) {
                this.currentLatitude_ = value;
                onChanged();
                return this;
            }

            public Builder clearCurrentLatitude() {
                this.currentLatitude_ = 0.0d;
                onChanged();
                return this;
            }

            @Override
            public double getCurrentLongitude() {
                return this.currentLongitude_;
            }

            public Builder setCurrentLongitude(double value) {
                this.currentLongitude_ = value;
                onChanged();
                return this;
            }

            public Builder clearCurrentLongitude() {
                this.currentLongitude_ = 0.0d;
                onChanged();
                return this;
            }

            @Override
            public int getPositioningApiValue() {
                return this.positioningApi_;
            }

            public Builder setPositioningApiValue(int value) {
                this.positioningApi_ = value;
                onChanged();
                return this;
            }

            @Override
            public Positioning.Api getPositioningApi() {
                Positioning.Api result = Positioning.Api.valueOf(this.positioningApi_);
                return result == null ? Positioning.Api.UNRECOGNIZED : result;
            }

            public Builder setPositioningApi(Positioning.Api value) {
                if (value != null) {
                    this.positioningApi_ = value.getNumber();
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearPositioningApi() {
                this.positioningApi_ = 0;
                onChanged();
                return this;
            }

            @Override
            public float getHorizontalAccuracy() {
                return this.horizontalAccuracy_;
            }

            public Builder setHorizontalAccuracy(float value) {
                this.horizontalAccuracy_ = value;
                onChanged();
                return this;
            }

            public Builder clearHorizontalAccuracy() {
                this.horizontalAccuracy_ = 0.0f;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }

        public static final class Positioning extends GeneratedMessageV3 implements PositioningOrBuilder {
            private static final long serialVersionUID = 0;
            public static final Positioning defaultInstance;
            public static final Parser<Positioning> PARSER;
            public byte memoizedIsInitialized;

            private Positioning(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
                this.memoizedIsInitialized = (byte) -1;
            }

            private Positioning() {
                this.memoizedIsInitialized = (byte) -1;
            }

            @Override
            public Object newInstance(UnusedPrivateParameter unused) {
                return new Positioning();
            }

            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            // Positioning has no fields, so every tag is kept as an unknown field
            private Positioning(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                this();
                if (extensionRegistry != null) {
                    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                    boolean done = false;
                    try {
                        while (!done) {
                            int tag = input.readTag();
                            if (tag == 0 || !parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    } finally {
                        this.unknownFields = unknownFields.build();
                        makeExtensionsImmutable();
                    }
                } else {
                    throw new NullPointerException();
                }
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return NowcastUpdateRequestOuterClass.positioningDescriptor;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return NowcastUpdateRequestOuterClass.positioningAccessorTable.ensureFieldAccessorsInitialized(Positioning.class, Builder.class);
            }

            public enum Api implements ProtocolMessageEnum {
                NIL(0),
                GEOFENCING_API(1),
                FUSED_LOCATION_PROVIDER_API(2),
                UNRECOGNIZED(-1);

                public static final int FUSED_LOCATION_PROVIDER_API_VALUE = 2;
                public static final int GEOFENCING_API_VALUE = 1;
                public static final int NIL_VALUE = 0;
                public static final Internal.EnumLiteMap<Api> internalValueMap = new Internal.EnumLiteMap<Api>() {
                    @Override
                    public Api findValueByNumber(int number) {
                        return Api.forNumber(number);
                    }
                };
                public static final Api[] VALUES = values();
                public final int value;

                @Override
                public final int getNumber() {
                    if (this != UNRECOGNIZED) {
                        return this.value;
                    }
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                }

                @Deprecated
                public static Api valueOf(int value2) {
                    return forNumber(value2);
                }

                public static Api forNumber(int value2) {
                    if (value2 == 0) {
                        return NIL;
                    }
                    if (value2 == 1) {
                        return GEOFENCING_API;
                    }
                    if (value2 != 2) {
                        return null;
                    }
                    return FUSED_LOCATION_PROVIDER_API;
                }

                public static Internal.EnumLiteMap<Api> internalGetValueMap() {
                    return internalValueMap;
                }

                @Override
                public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                    if (this != UNRECOGNIZED) {
                        return getDescriptor().getValues().get(ordinal());
                    }
                    throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
                }

                @Override
                public final Descriptors.EnumDescriptor getDescriptorForType() {
                    return getDescriptor();
                }

                public static final Descriptors.EnumDescriptor getDescriptor() {
                    return Positioning.getDescriptor().getEnumTypes().get(0);
                }

                public static Api valueOf(Descriptors.EnumValueDescriptor desc) {
                    if (desc.getType() == getDescriptor()) {
                        return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
                    }
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                }

                private Api(int value2) {
                    this.value = value2;
                }
            }

            public final boolean isInitialized() {
                byte isInitialized = this.memoizedIsInitialized;
                if (isInitialized == 1) {
                    return true;
                }
                if (isInitialized == 0) {
                    return false;
                }
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }

            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
              this.unknownFields.writeTo(output);
            }
    
            @Override
            public int getSerializedSize() {
              int size = this.memoizedSize;
              if (size != -1) {
                return size;
              }
              size = 0;
              size += this.unknownFields.getSerializedSize();
              this.memoizedSize = size;
              return size;
            }
    
            @Override
            public boolean equals(final Object obj) {
              if (obj == this) {
               return true;
              }
              if (!(obj instanceof Positioning)) {
                return super.equals(obj);
              }
              Positioning other = (Positioning) obj;
              if (!this.unknownFields.equals(other.unknownFields)) {
                return false;
              }
              return true;
            }
    
            @Override
            public int hashCode() {
              if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
              }
              int hash = 779 + getDescriptor().hashCode();
              hash = (29 * hash) + this.unknownFields.hashCode();
              this.memoizedHashCode = hash;
              return hash;
            }
    
            public static Positioning parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
              return PARSER.parseFrom(data);
            }
    
            public static Positioning parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
              return PARSER.parseFrom(data, extensionRegistry);
            }
    
            public static Positioning parseFrom(ByteString data) throws InvalidProtocolBufferException {
              return PARSER.parseFrom(data);
            }
    
            public static Positioning parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
              return PARSER.parseFrom(data, extensionRegistry);
            }
            public static Positioning parseFrom(byte[] data) throws InvalidProtocolBufferException {
              return PARSER.parseFrom(data);
            }
            public static Positioning parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
              return PARSER.parseFrom(data, extensionRegistry);
            }
            public static Positioning parseFrom(InputStream input) throws IOException {
              return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }
            public static Positioning parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
              return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }
            public static Positioning parseDelimitedFrom(InputStream input)
                throws IOException {
              return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
            }
    
            public static Positioning parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
              return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }
            public static Positioning parseFrom(CodedInputStream input) throws IOException {
              return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }
            public static Positioning parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
              return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }
    
            public Builder newBuilderForType() {
              return newBuilder();
            }
    
            public static Builder newBuilder() {
              return defaultInstance.toBuilder();
            }
    
            public static Builder newBuilder(Positioning prototype) {
              return defaultInstance.toBuilder().mergeFrom(prototype);
            }
    
            @Override
            public Builder toBuilder() {
              if (this == defaultInstance) {
                return new Builder();
              } else {
                return new Builder().mergeFrom(this);
              }
            }
    
            @Override
            public Builder newBuilderForType(BuilderParent parent) {
              Builder builder = new Builder(parent);
              return builder;
            }
    
            public static Positioning getDefaultInstance() {
                return defaultInstance;
            }
    
            public static Parser<Positioning> parser() {
                return PARSER;
            }
    
            @Override
            public Parser<Positioning> getParserForType() {
              return PARSER;
            }
    
            public Positioning getDefaultInstanceForType() {
              return getDefaultInstance();
            }

            static {
                defaultInstance = new Positioning();
                PARSER = new AbstractParser<Positioning>() {
                    @Override
                    public Positioning parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                        return new Positioning(input, extensionRegistry);
                    }
                };
            }
    
            public static final class Builder extends
                GeneratedMessageV3.Builder<Positioning.Builder> implements
                PositioningOrBuilder {
              public static final Descriptors.Descriptor getDescriptor() {
                return NowcastUpdateRequestOuterClass.positioningDescriptor;
              }
        
              @Override
              public FieldAccessorTable internalGetFieldAccessorTable() {
                return NowcastUpdateRequestOuterClass.positioningAccessorTable.ensureFieldAccessorsInitialized(
                    Positioning.class, Builder.class);
              }
        
              private Builder() {
                super();
              }
        
              private Builder(BuilderParent parent) {
                super(parent);
              }
        
              @Override
              public Builder clear() {
                super.clear();
                return this;
              }
              
              @Override
              public Descriptors.Descriptor getDescriptorForType() {
                return NowcastUpdateRequestOuterClass.positioningDescriptor;
              }
        
              @Override
              public Positioning getDefaultInstanceForType() {
                return Positioning.getDefaultInstance();
              }
        
              @Override
              public Positioning build() {
                Positioning result = buildPartial();
                if (!result.isInitialized()) {
                  throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
              }
    
              @Override
              public Positioning buildPartial() {
                Positioning result = new Positioning(this);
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
                if (other instanceof Positioning) {
                  return mergeFrom((Positioning)other);
                } else {
                  super.mergeFrom(other);
                  return this;
                }
              }
        
              public Builder mergeFrom(Positioning other) {
                if (other == Positioning.getDefaultInstance()) return this;
                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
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
                Positioning parsedMessage = null;
                try {
                    Positioning parsedMessage2 = Positioning.PARSER.parsePartialFrom(input, extensionRegistry);
                    if (parsedMessage2 != null) {
                        mergeFrom(parsedMessage2);
                    }
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Positioning) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
              }

              @Override
              public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
              }

              @Override
              public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
              }
            }
        }

        public interface PositioningOrBuilder extends MessageOrBuilder {
        }
    }
}
