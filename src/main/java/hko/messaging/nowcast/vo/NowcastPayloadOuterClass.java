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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;
import com.google.protobuf.TimestampProto;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NowcastPayloadOuterClass {
    public static Descriptors.FileDescriptor descriptor;
    public static final Descriptors.Descriptor nowcastDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable nowcastFieldAccessorTable;
    public static final Descriptors.Descriptor nowcastPayloadDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable nowcastPayloadFieldAccessorTable;

    public interface NowcastPayloadOrBuilder extends MessageOrBuilder {
        String getContent();

        ByteString getContentBytes();

        NowcastPayload.Layout getLayout();

        int getLayoutValue();

        NowcastPayload.Nowcast getNowcast();

        NowcastPayload.NowcastOrBuilder getNowcastOrBuilder();

        String getTitle();

        ByteString getTitleBytes();

        boolean hasNowcast();
    }

    static {
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0015nowcast_payload.proto\u0012\u0003hko\u001a\rnowdata.proto\u001a\u001fgoogle/protobuf/timestamp.proto\"\u00cd\u0002\n\u000eNowcastPayload\u0012\r\n\u0005title\u0018\u0001 \u0001(\t\u0012\u000f\n\u0007content\u0018\u0002 \u0001(\t\u0012,\n\u0007nowcast\u0018\u0003 \u0001(\u000b2\u001b.hko.NowcastPayload.Nowcast\u0012*\n\u0006layout\u0018\u0004 \u0001(\u000e2\u001a.hko.NowcastPayload.Layout\u001a\u009e\u0001\n\u0007Nowcast\u0012\u0010\n\bposition\u0018\u0001 \u0001(\u0005\u0012-\n\tstartTime\u0018\u0002 \u0001(\u000b2\u001a.google.protobuf.Timestamp\u0012-\n\bforecast\u0018\u0003 \u0003(\u000b2\u001b.main.nowcastproto.forecast\u0012\u0010\n\blatitude\u0018\u0004 \u0001(\u0001\u0012\u0011\n\tlongitude\u0018\u0005 \u0001(\u0001\" \n\u0006Layout\u0012\u000b\n\u0007GENERAL\u0010\0\u0012\t\n\u0005IMAGE\u0010\u0001B\u001a\n\u0018hko.messaging.nowcast.vob\u0006proto3"}, new Descriptors.FileDescriptor[]{Nowdata.getDescriptor(), TimestampProto.getDescriptor()});
        Descriptors.Descriptor payloadType = getDescriptor().getMessageTypes().get(0);
        nowcastPayloadDescriptor = payloadType;
        nowcastPayloadFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(payloadType, new String[]{"Title", "Content", "Nowcast", "Layout"});
        Descriptors.Descriptor nowcastType = payloadType.getNestedTypes().get(0);
        nowcastDescriptor = nowcastType;
        nowcastFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(nowcastType, new String[]{"Position", "StartTime", "Forecast", "Latitude", "Longitude"});
        Nowdata.getDescriptor();
        TimestampProto.getDescriptor();
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static final class NowcastPayload extends GeneratedMessageV3 implements NowcastPayloadOrBuilder {
        public static final int CONTENT_FIELD_NUMBER = 2;
        public static final int LAYOUT_FIELD_NUMBER = 4;
        public static final int NOWCAST_FIELD_NUMBER = 3;
        public static final int TITLE_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        public volatile Object content;
        public byte memoizedIsInitialized = -1;
        public Nowcast nowcast;
        public int layout;
        public volatile Object title;
        public static final NowcastPayload defaultInstance = new NowcastPayload();
        public static final Parser<NowcastPayload> parser = new AbstractParser<NowcastPayload>() {
            @Override
            public NowcastPayload parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new NowcastPayload(codedInputStream, extensionRegistryLite);
            }
        };

        public NowcastPayload(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public static Parser<NowcastPayload> parser() {
            return parser;
        }

        public static NowcastPayload getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        // Reads the fields of the message until the end tag or an unparsable tag is reached.
        private NowcastPayload(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            extensionRegistryLite.getClass();
            final UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 10) {
                            this.title = codedInputStream.readStringRequireUtf8();
                        } else if (readTag == 18) {
                            this.content = codedInputStream.readStringRequireUtf8();
                        } else if (readTag == 26) {
                            Nowcast nowcast2 = this.nowcast;
                            Nowcast.Builder builder = nowcast2 != null ? nowcast2.toBuilder() : null;
                            this.nowcast = codedInputStream.readMessage(Nowcast.parser(), extensionRegistryLite);
                            if (builder != null) {
                                builder.mergeFrom(this.nowcast);
                                this.nowcast = builder.buildPartial();
                            }
                        } else if (readTag == 32) {
                            this.layout = codedInputStream.readEnum();
                        } else if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable t) {
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw t;
                }
            }
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return NowcastPayloadOuterClass.nowcastPayloadDescriptor;
        }

        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return NowcastPayloadOuterClass.nowcastPayloadFieldAccessorTable.ensureFieldAccessorsInitialized(NowcastPayload.class, Builder.class);
        }

        public static final class Nowcast extends GeneratedMessageV3 implements NowcastOrBuilder {
            public static final int FORECAST_FIELD_NUMBER = 3;
            public static final int LATITUDE_FIELD_NUMBER = 4;
            public static final int LONGITUDE_FIELD_NUMBER = 5;
            public static final int POSITION_FIELD_NUMBER = 1;
            public static final int STARTTIME_FIELD_NUMBER = 2;
            private static final long serialVersionUID = 0;
            public List<Nowdata.nowcastproto.forecast> forecast;
            public double latitude;
            public double longitude;
            public byte memoizedIsInitialized = -1;
            public int position;
            public Timestamp startTime;
            public static final Nowcast defaultInstance = new Nowcast();
            public static final Parser<Nowcast> parser = new AbstractParser<Nowcast>() {
                @Override
                public Nowcast parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                    return new Nowcast(codedInputStream, extensionRegistryLite);
                }
            };

            public Nowcast(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            public Nowcast() {
                this.forecast = Collections.emptyList();
            }

            public static Parser<Nowcast> parser() {
                return parser;
            }

            public static Nowcast getDefaultInstance() {
                return defaultInstance;
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            // Reads the fields of the message until the end tag or an unparsable tag is reached.
            private Nowcast(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                this();
                extensionRegistryLite.getClass();
                final UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
                int mutableBits = 0;
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int readTag = codedInputStream.readTag();
                            if (readTag == 0) {
                                done = true;
                            } else if (readTag == 8) {
                                this.position = codedInputStream.readInt32();
                            } else if (readTag == 18) {
                                Timestamp timestamp = this.startTime;
                                Timestamp.Builder builder = timestamp != null ? timestamp.toBuilder() : null;
                                this.startTime = codedInputStream.readMessage(Timestamp.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.startTime);
                                    this.startTime = builder.buildPartial();
                                }
                            } else if (readTag == 26) {
                                if ((mutableBits & 1) == 0) {
                                    this.forecast = new ArrayList<>();
                                    mutableBits |= 1;
                                }
                                this.forecast.add(codedInputStream.readMessage(Nowdata.nowcastproto.forecast.parser(), extensionRegistryLite));
                            } else if (readTag == 33) {
                                this.latitude = codedInputStream.readDouble();
                            } else if (readTag == 41) {
                                this.longitude = codedInputStream.readDouble();
                            } else if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e) {
                            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                        }
                    } catch (Throwable t) {
                        if ((mutableBits & 1) != 0) {
                            this.forecast = Collections.unmodifiableList(this.forecast);
                        }
                        this.unknownFields = newBuilder.build();
                        makeExtensionsImmutable();
                        throw t;
                    }
                }
                if ((mutableBits & 1) != 0) {
                    this.forecast = Collections.unmodifiableList(this.forecast);
                }
                this.unknownFields = newBuilder.build();
                makeExtensionsImmutable();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return NowcastPayloadOuterClass.nowcastDescriptor;
            }

            public static Builder newBuilder() {
                return defaultInstance.toBuilder();
            }

            public static Builder newBuilder(Nowcast nowcast) {
                return defaultInstance.toBuilder().mergeFrom(nowcast);
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return NowcastPayloadOuterClass.nowcastFieldAccessorTable.ensureFieldAccessorsInitialized(Nowcast.class, Builder.class);
            }

            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof Nowcast)) {
                    return super.equals(obj);
                }
                Nowcast nowcast = (Nowcast) obj;
                if (getPosition() != nowcast.getPosition() || hasStartTime() != nowcast.hasStartTime()) {
                    return false;
                }
                if ((hasStartTime() && !getStartTime().equals(nowcast.getStartTime())) || !getForecastList().equals(nowcast.getForecastList()) || Double.doubleToLongBits(getLatitude()) != Double.doubleToLongBits(nowcast.getLatitude()) || Double.doubleToLongBits(getLongitude()) != Double.doubleToLongBits(nowcast.getLongitude()) || !this.unknownFields.equals(nowcast.unknownFields)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                int memoizedHash = this.memoizedHashCode;
                if (memoizedHash != 0) {
                    return memoizedHash;
                }
                int hash = ((getDescriptor().hashCode() + 779) * 37 + 1) * 53;
                hash = getPosition() + hash;
                if (hasStartTime()) {
                    hash = ((hash * 37) + 2) * 53 + getStartTime().hashCode();
                }
                if (getForecastCount() > 0) {
                    hash = ((hash * 37) + 3) * 53 + getForecastList().hashCode();
                }
                hash = ((hash * 37) + 4) * 53;
                hash = ((Internal.hashLong(Double.doubleToLongBits(getLatitude())) + hash) * 37 + 5) * 53;
                hash = (Internal.hashLong(Double.doubleToLongBits(getLongitude())) + hash) * 29;
                int hashCode = this.unknownFields.hashCode() + hash;
                this.memoizedHashCode = hashCode;
                return hashCode;
            }

            @Override
            public Nowcast getDefaultInstanceForType() {
                return defaultInstance;
            }

            @Override
            public int getPosition() {
                return this.position;
            }

            @Override
            public Timestamp getStartTime() {
                Timestamp timestamp = this.startTime;
                return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
            }

            @Override
            public TimestampOrBuilder getStartTimeOrBuilder() {
                return getStartTime();
            }

            @Override
            public List<Nowdata.nowcastproto.forecast> getForecastList() {
                return this.forecast;
            }

            @Override
            public List<? extends Nowdata.nowcastproto.forecastOrBuilder> getForecastOrBuilderList() {
                return this.forecast;
            }

            @Override
            public int getForecastCount() {
                return this.forecast.size();
            }

            @Override
            public Nowdata.nowcastproto.forecast getForecast(int i) {
                return this.forecast.get(i);
            }

            @Override
            public Nowdata.nowcastproto.forecastOrBuilder getForecastOrBuilder(int i) {
                return this.forecast.get(i);
            }

            @Override
            public double getLatitude() {
                return this.latitude;
            }

            @Override
            public double getLongitude() {
                return this.longitude;
            }

            @Override
            public boolean hasStartTime() {
                return this.startTime != null;
            }

            @Override
            public Parser<Nowcast> getParserForType() {
                return parser;
            }

            @Override
            public int getSerializedSize() {
                int size = this.memoizedSize;
                if (size != -1) {
                    return size;
                }
                int position2 = this.position;
                int computeInt32Size = position2 != 0 ? CodedOutputStream.computeInt32Size(1, position2) + 0 : 0;
                if (this.startTime != null) {
                    computeInt32Size += CodedOutputStream.computeMessageSize(2, getStartTime());
                }
                for (int i = 0; i < this.forecast.size(); i++) {
                    computeInt32Size += CodedOutputStream.computeMessageSize(3, this.forecast.get(i));
                }
                if (Double.doubleToRawLongBits(this.latitude) != 0) {
                    computeInt32Size += CodedOutputStream.computeDoubleSize(4, this.latitude);
                }
                if (Double.doubleToRawLongBits(this.longitude) != 0) {
                    computeInt32Size += CodedOutputStream.computeDoubleSize(5, this.longitude);
                }
                int serializedSize = computeInt32Size + this.unknownFields.getSerializedSize();
                this.memoizedSize = serializedSize;
                return serializedSize;
            }

            @Override
            public final boolean isInitialized() {
                byte initialized = this.memoizedIsInitialized;
                if (initialized == 1) {
                    return true;
                }
                if (initialized == 0) {
                    return false;
                }
                this.memoizedIsInitialized = 1;
                return true;
            }

            @Override
            public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
                return new Nowcast();
            }

            @Override
            public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
                int position2 = this.position;
                if (position2 != 0) {
                    codedOutputStream.writeInt32(1, position2);
                }
                if (this.startTime != null) {
                    codedOutputStream.writeMessage(2, getStartTime());
                }
                for (int i = 0; i < this.forecast.size(); i++) {
                    codedOutputStream.writeMessage(3, this.forecast.get(i));
                }
                if (Double.doubleToRawLongBits(this.latitude) != 0) {
                    codedOutputStream.writeDouble(4, this.latitude);
                }
                if (Double.doubleToRawLongBits(this.longitude) != 0) {
                    codedOutputStream.writeDouble(5, this.longitude);
                }
                this.unknownFields.writeTo(codedOutputStream);
            }

            @Override
            public Builder toBuilder() {
                return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            @Override
            public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
                return new Builder(builderParent);
            }

            public static Nowcast parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
                return parser.parseFrom(byteBuffer);
            }

            public static Nowcast parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return parser.parseFrom(byteBuffer, extensionRegistryLite);
            }

            public static Nowcast parseDelimitedFrom(InputStream inputStream) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(parser, inputStream);
            }

            public static Nowcast parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(parser, inputStream, extensionRegistryLite);
            }

            public static Nowcast parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
                return parser.parseFrom(byteString);
            }

            public static Nowcast parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return parser.parseFrom(byteString, extensionRegistryLite);
            }

            public static Nowcast parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
                return parser.parseFrom(bytes);
            }

            public static Nowcast parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return parser.parseFrom(bytes, extensionRegistryLite);
            }

            public static Nowcast parseFrom(InputStream inputStream) throws IOException {
                return GeneratedMessageV3.parseWithIOException(parser, inputStream);
            }

            public static Nowcast parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return GeneratedMessageV3.parseWithIOException(parser, inputStream, extensionRegistryLite);
            }

            public static Nowcast parseFrom(CodedInputStream codedInputStream) throws IOException {
                return GeneratedMessageV3.parseWithIOException(parser, codedInputStream);
            }

            public static Nowcast parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return GeneratedMessageV3.parseWithIOException(parser, codedInputStream, extensionRegistryLite);
            }

            public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements NowcastOrBuilder {
                public int bitField0;
                public RepeatedFieldBuilderV3<Nowdata.nowcastproto.forecast, Nowdata.nowcastproto.forecast.Builder, Nowdata.nowcastproto.forecastOrBuilder> forecastBuilder;
                public List<Nowdata.nowcastproto.forecast> forecast = Collections.emptyList();
                public double latitude;
                public double longitude;
                public int position;
                public Timestamp startTime;
                public SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> startTimeBuilder;

                public Builder() {
                    maybeForceBuilderInitialization();
                }

                public Builder(GeneratedMessageV3.BuilderParent builderParent) {
                    super(builderParent);
                    maybeForceBuilderInitialization();
                }

                @Override
                public Timestamp getStartTime() {
                    SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> singleFieldBuilderV3 = this.startTimeBuilder;
                    if (singleFieldBuilderV3 == null) {
                        Timestamp timestamp = this.startTime;
                        return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
                    }
                    return singleFieldBuilderV3.getMessage();
                }

                public Timestamp.Builder getStartTimeBuilder() {
                    onChanged();
                    return getStartTimeFieldBuilder().getBuilder();
                }

                @Override
                public TimestampOrBuilder getStartTimeOrBuilder() {
                    SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> singleFieldBuilderV3 = this.startTimeBuilder;
                    if (singleFieldBuilderV3 != null) {
                        return singleFieldBuilderV3.getMessageOrBuilder();
                    }
                    Timestamp timestamp = this.startTime;
                    return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
                }

                @Override
                public double getLatitude() {
                    return this.latitude;
                }

                @Override
                public double getLongitude() {
                    return this.longitude;
                }

                public final RepeatedFieldBuilderV3<Nowdata.nowcastproto.forecast, Nowdata.nowcastproto.forecast.Builder, Nowdata.nowcastproto.forecastOrBuilder> getForecastFieldBuilder() {
                    if (this.forecastBuilder == null) {
                        this.forecastBuilder = new RepeatedFieldBuilderV3<>(this.forecast, (this.bitField0 & 1) != 0, getParentForChildren(), isClean());
                        this.forecast = null;
                    }
                    return this.forecastBuilder;
                }

                private SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> getStartTimeFieldBuilder() {
                    if (this.startTimeBuilder == null) {
                        this.startTimeBuilder = new SingleFieldBuilderV3<>(getStartTime(), getParentForChildren(), isClean());
                        this.startTime = null;
                    }
                    return this.startTimeBuilder;
                }

                @Override
                public final boolean isInitialized() {
                    return true;
                }

                public final void ensureForecastIsMutable() {
                    if ((this.bitField0 & 1) == 0) {
                        this.forecast = new ArrayList<>(this.forecast);
                        this.bitField0 |= 1;
                    }
                }

                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return NowcastPayloadOuterClass.nowcastDescriptor;
                }

                @Override
                public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    return NowcastPayloadOuterClass.nowcastFieldAccessorTable.ensureFieldAccessorsInitialized(Nowcast.class, Builder.class);
                }

                private void maybeForceBuilderInitialization() {
                    if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                        getForecastFieldBuilder();
                    }
                }

                @Override
                public Builder mergeFrom(Message message) {
                    if (message instanceof Nowcast) {
                        return mergeFrom((Nowcast) message);
                    }
                    super.mergeFrom(message);
                    return this;
                }

                @Override
                public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                    Nowcast parsedMessage = null;
                    try {
                        parsedMessage = Nowcast.parser.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (Nowcast) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                }

                public Nowcast.Builder setStartTime(Timestamp timestamp) {
                    SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> singleFieldBuilderV3 = this.startTimeBuilder;
                    if (singleFieldBuilderV3 == null) {
                        timestamp.getClass();
                        this.startTime = timestamp;
                        onChanged();
                    } else {
                        singleFieldBuilderV3.setMessage(timestamp);
                    }
                    return this;
                }

                public static final Descriptors.Descriptor getDescriptor() {
                    return NowcastPayloadOuterClass.nowcastDescriptor;
                }

                @Override
                public Nowdata.nowcastproto.forecast getForecast(int i) {
                    RepeatedFieldBuilderV3<Nowdata.nowcastproto.forecast, Nowdata.nowcastproto.forecast.Builder, Nowdata.nowcastproto.forecastOrBuilder> repeatedFieldBuilderV3 = this.forecastBuilder;
                    if (repeatedFieldBuilderV3 == null) {
                        return this.forecast.get(i);
                    }
                    return repeatedFieldBuilderV3.getMessage(i);
                }

                public Nowdata.nowcastproto.forecast.Builder addForecastBuilder() {
                    return (Nowdata.nowcastproto.forecast.Builder) getForecastFieldBuilder().addBuilder(Nowdata.nowcastproto.forecast.getDefaultInstance());
                }

                public Nowdata.nowcastproto.forecast.Builder addForecastBuilder(int i) {
                    return (Nowdata.nowcastproto.forecast.Builder) getForecastFieldBuilder().addBuilder(i, Nowdata.nowcastproto.forecast.getDefaultInstance());
                }

                public Nowdata.nowcastproto.forecast.Builder getForecastBuilder(int i) {
                    return (Nowdata.nowcastproto.forecast.Builder) getForecastFieldBuilder().getBuilder(i);
                }

                public List<Nowdata.nowcastproto.forecast.Builder> getForecastBuilderList() {
                    return getForecastFieldBuilder().getBuilderList();
                }

                @Override
                public int getForecastCount() {
                    RepeatedFieldBuilderV3<Nowdata.nowcastproto.forecast, Nowdata.nowcastproto.forecast.Builder, Nowdata.nowcastproto.forecastOrBuilder> repeatedFieldBuilderV3 = this.forecastBuilder;
                    if (repeatedFieldBuilderV3 == null) {
                        return this.forecast.size();
                    }
                    return repeatedFieldBuilderV3.getCount();
                }

                @Override
                public List<Nowdata.nowcastproto.forecast> getForecastList() {
                    RepeatedFieldBuilderV3<Nowdata.nowcastproto.forecast, Nowdata.nowcastproto.forecast.Builder, Nowdata.nowcastproto.forecastOrBuilder> repeatedFieldBuilderV3 = this.forecastBuilder;
                    if (repeatedFieldBuilderV3 == null) {
                        return Collections.unmodifiableList(this.forecast);
                    }
                    return repeatedFieldBuilderV3.getMessageList();
                }

                @Override
                public Nowdata.nowcastproto.forecastOrBuilder getForecastOrBuilder(int i) {
                    RepeatedFieldBuilderV3<Nowdata.nowcastproto.forecast, Nowdata.nowcastproto.forecast.Builder, Nowdata.nowcastproto.forecastOrBuilder> repeatedFieldBuilderV3 = this.forecastBuilder;
                    if (repeatedFieldBuilderV3 == null) {
                        return this.forecast.get(i);
                    }
                    return repeatedFieldBuilderV3.getMessageOrBuilder(i);
                }

                @Override
                public List<? extends Nowdata.nowcastproto.forecastOrBuilder> getForecastOrBuilderList() {
                    RepeatedFieldBuilderV3<Nowdata.nowcastproto.forecast, Nowdata.nowcastproto.forecast.Builder, Nowdata.nowcastproto.forecastOrBuilder> repeatedFieldBuilderV3 = this.forecastBuilder;
                    if (repeatedFieldBuilderV3 != null) {
                        return repeatedFieldBuilderV3.getMessageOrBuilderList();
                    }
                    return Collections.unmodifiableList(this.forecast);
                }

                @Override
                public int getPosition() {
                    return this.position;
                }

                @Override
                public boolean hasStartTime() {
                    return (this.startTimeBuilder == null && this.startTime == null) ? false : true;
                }

                @Override
                public Nowcast build() {
                    Nowcast nowcast = buildPartial();
                    if (nowcast.isInitialized()) {
                        return nowcast;
                    }
                    throw AbstractMessage.Builder.newUninitializedMessageException(nowcast);
                }

                @Override
                public Nowcast buildPartial() {
                    Nowcast nowcast = new Nowcast(this);
                    nowcast.position = this.position;
                    SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> singleFieldBuilderV3 = this.startTimeBuilder;
                    if (singleFieldBuilderV3 == null) {
                        nowcast.startTime = this.startTime;
                    } else {
                        nowcast.startTime = singleFieldBuilderV3.build();
                    }
                    RepeatedFieldBuilderV3<Nowdata.nowcastproto.forecast, Nowdata.nowcastproto.forecast.Builder, Nowdata.nowcastproto.forecastOrBuilder> repeatedFieldBuilderV3 = this.forecastBuilder;
                    if (repeatedFieldBuilderV3 == null) {
                        if ((this.bitField0 & 1) != 0) {
                            this.forecast = Collections.unmodifiableList(this.forecast);
                            this.bitField0 &= -2;
                        }
                        nowcast.forecast = this.forecast;
                    } else {
                        nowcast.forecast = repeatedFieldBuilderV3.build();
                    }
                    nowcast.latitude = this.latitude;
                    nowcast.longitude = this.longitude;
                    onBuilt();
                    return nowcast;
                }

                @Override
                public Builder clear() {
                    super.clear();
                    this.position = 0;
                    if (this.startTimeBuilder == null) {
                        this.startTime = null;
                    } else {
                        this.startTime = null;
                        this.startTimeBuilder = null;
                    }
                    RepeatedFieldBuilderV3<Nowdata.nowcastproto.forecast, Nowdata.nowcastproto.forecast.Builder, Nowdata.nowcastproto.forecastOrBuilder> repeatedFieldBuilderV3 = this.forecastBuilder;
                    if (repeatedFieldBuilderV3 == null) {
                        this.forecast = Collections.emptyList();
                        this.bitField0 &= -2;
                    } else {
                        repeatedFieldBuilderV3.clear();
                    }
                    this.latitude = 0.0d;
                    this.longitude = 0.0d;
                    return this;
                }

                public Nowcast.Builder clearForecast() {
                    RepeatedFieldBuilderV3<Nowdata.nowcastproto.forecast, Nowdata.nowcastproto.forecast.Builder, Nowdata.nowcastproto.forecastOrBuilder> repeatedFieldBuilderV3 = this.forecastBuilder;
                    if (repeatedFieldBuilderV3 == null) {
                        this.forecast = Collections.emptyList();
                        this.bitField0 &= -2;
                        onChanged();
                    } else {
                        repeatedFieldBuilderV3.clear();
                    }
                    return this;
                }

                public Nowcast.Builder clearLatitude() {
                    this.latitude = 0.0d;
                    onChanged();
                    return this;
                }

                public Nowcast.Builder clearLongitude() {
                    this.longitude = 0.0d;
                    onChanged();
                    return this;
                }

                public Nowcast.Builder clearPosition() {
                    this.position = 0;
                    onChanged();
                    return this;
                }

                public Nowcast.Builder clearStartTime() {
                    if (this.startTimeBuilder == null) {
                        this.startTime = null;
                        onChanged();
                    } else {
                        this.startTime = null;
                        this.startTimeBuilder = null;
                    }
                    return this;
                }

                @Override
                public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                    return (Builder) super.clearOneof(oneofDescriptor);
                }

                @Override
                public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                    return (Builder) super.mergeUnknownFields(unknownFieldSet);
                }

                @Override
                public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                    return (Builder) super.setUnknownFields(unknownFieldSet);
                }

                public Nowcast.Builder setPosition(int i) {
                    this.position = i;
                    onChanged();
                    return this;
                }

                public Builder mergeFrom(Nowcast nowcast) {
                    if (nowcast == Nowcast.getDefaultInstance()) {
                        return this;
                    }
                    if (nowcast.getPosition() != 0) {
                        setPosition(nowcast.getPosition());
                    }
                    if (nowcast.hasStartTime()) {
                        mergeStartTime(nowcast.getStartTime());
                    }
                    if (this.forecastBuilder == null) {
                        if (!nowcast.forecast.isEmpty()) {
                            if (this.forecast.isEmpty()) {
                                this.forecast = nowcast.forecast;
                                this.bitField0 &= -2;
                            } else {
                                ensureForecastIsMutable();
                                this.forecast.addAll(nowcast.forecast);
                            }
                            onChanged();
                        }
                    } else if (!nowcast.forecast.isEmpty()) {
                        if (this.forecastBuilder.isEmpty()) {
                            this.forecastBuilder.dispose();
                            this.forecastBuilder = null;
                            this.forecast = nowcast.forecast;
                            this.bitField0 &= -2;
                            this.forecastBuilder = GeneratedMessageV3.alwaysUseFieldBuilders ? getForecastFieldBuilder() : null;
                        } else {
                            this.forecastBuilder.addAllMessages(nowcast.forecast);
                        }
                    }
                    if (nowcast.getLatitude() != 0.0d) {
                        setLatitude(nowcast.getLatitude());
                    }
                    if (nowcast.getLongitude() != 0.0d) {
                        setLongitude(nowcast.getLongitude());
                    }
                    mergeUnknownFields(nowcast.unknownFields);
                    onChanged();
                    return this;
                }

                @Override
                public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                    return (Builder) super.setField(fieldDescriptor, obj);
                }

                @Override
                public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                    return (Builder) super.setRepeatedField(fieldDescriptor, i, obj);
                }

                public Nowcast.Builder setStartTime(Timestamp.Builder builder) {
                    SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> singleFieldBuilderV3 = this.startTimeBuilder;
                    if (singleFieldBuilderV3 == null) {
                        this.startTime = builder.build();
                        onChanged();
                    } else {
                        singleFieldBuilderV3.setMessage(builder.build());
                    }
                    return this;
                }

                public Nowcast.Builder setForecast(int i, Nowdata.nowcastproto.forecast forecast2) {
                    RepeatedFieldBuilderV3<Nowdata.nowcastproto.forecast, Nowdata.nowcastproto.forecast.Builder, Nowdata.nowcastproto.forecastOrBuilder> repeatedFieldBuilderV3 = this.forecastBuilder;
                    if (repeatedFieldBuilderV3 == null) {
                        forecast2.getClass();
                        ensureForecastIsMutable();
                        this.forecast.set(i, forecast2);
                        onChanged();
                    } else {
                        repeatedFieldBuilderV3.setMessage(i, forecast2);
                    }
                    return this;
                }

                public Builder mergeStartTime(Timestamp timestamp) {
                    SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> singleFieldBuilderV3 = this.startTimeBuilder;
                    if (singleFieldBuilderV3 == null) {
                        Timestamp timestamp2 = this.startTime;
                        if (timestamp2 != null) {
                            this.startTime = Timestamp.newBuilder(timestamp2).mergeFrom(timestamp).buildPartial();
                        } else {
                            this.startTime = timestamp;
                        }
                        onChanged();
                    } else {
                        singleFieldBuilderV3.mergeFrom(timestamp);
                    }
                    return this;
                }

                @Override
                public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                    return (Builder) super.clearField(fieldDescriptor);
                }

                @Override
                public Nowcast getDefaultInstanceForType() {
                    return Nowcast.getDefaultInstance();
                }

                public Nowcast.Builder setLatitude(double x) {
                    this.latitude = x;
                    onChanged();
                    return this;
                }

                @Override
                public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                    return (Builder) super.addRepeatedField(fieldDescriptor, obj);
                }

                @Override
                public Builder clone() {
                    return (Builder) super.clone();
                }

                public Nowcast.Builder setLongitude(double x) {
                    this.longitude = x;
                    onChanged();
                    return this;
                }

                public Nowcast.Builder addAllForecast(Iterable<? extends Nowdata.nowcastproto.forecast> iterable) {
                    RepeatedFieldBuilderV3<Nowdata.nowcastproto.forecast, Nowdata.nowcastproto.forecast.Builder, Nowdata.nowcastproto.forecastOrBuilder> repeatedFieldBuilderV3 = this.forecastBuilder;
                    if (repeatedFieldBuilderV3 == null) {
                        ensureForecastIsMutable();
                        AbstractMessageLite.Builder.addAll(iterable, this.forecast);
                        onChanged();
                    } else {
                        repeatedFieldBuilderV3.addAllMessages(iterable);
                    }
                    return this;
                }

                public Nowcast.Builder addForecast(Nowdata.nowcastproto.forecast forecast2) {
                    RepeatedFieldBuilderV3<Nowdata.nowcastproto.forecast, Nowdata.nowcastproto.forecast.Builder, Nowdata.nowcastproto.forecastOrBuilder> repeatedFieldBuilderV3 = this.forecastBuilder;
                    if (repeatedFieldBuilderV3 == null) {
                        forecast2.getClass();
                        ensureForecastIsMutable();
                        this.forecast.add(forecast2);
                        onChanged();
                    } else {
                        repeatedFieldBuilderV3.addMessage(forecast2);
                    }
                    return this;
                }

                public Nowcast.Builder addForecast(int i, Nowdata.nowcastproto.forecast forecast2) {
                    RepeatedFieldBuilderV3<Nowdata.nowcastproto.forecast, Nowdata.nowcastproto.forecast.Builder, Nowdata.nowcastproto.forecastOrBuilder> repeatedFieldBuilderV3 = this.forecastBuilder;
                    if (repeatedFieldBuilderV3 == null) {
                        forecast2.getClass();
                        ensureForecastIsMutable();
                        this.forecast.add(i, forecast2);
                        onChanged();
                    } else {
                        repeatedFieldBuilderV3.addMessage(i, forecast2);
                    }
                    return this;
                }

                public Nowcast.Builder removeForecast(int i) {
                    RepeatedFieldBuilderV3<Nowdata.nowcastproto.forecast, Nowdata.nowcastproto.forecast.Builder, Nowdata.nowcastproto.forecastOrBuilder> repeatedFieldBuilderV3 = this.forecastBuilder;
                    if (repeatedFieldBuilderV3 == null) {
                        ensureForecastIsMutable();
                        this.forecast.remove(i);
                        onChanged();
                    } else {
                        repeatedFieldBuilderV3.remove(i);
                    }
                    return this;
                }

                public Nowcast.Builder setForecast(int i, Nowdata.nowcastproto.forecast.Builder builder) {
                    RepeatedFieldBuilderV3<Nowdata.nowcastproto.forecast, Nowdata.nowcastproto.forecast.Builder, Nowdata.nowcastproto.forecastOrBuilder> repeatedFieldBuilderV3 = this.forecastBuilder;
                    if (repeatedFieldBuilderV3 == null) {
                        ensureForecastIsMutable();
                        this.forecast.set(i, builder.build());
                        onChanged();
                    } else {
                        repeatedFieldBuilderV3.setMessage(i, builder.build());
                    }
                    return this;
                }

                public Nowcast.Builder addForecast(Nowdata.nowcastproto.forecast.Builder builder) {
                    RepeatedFieldBuilderV3<Nowdata.nowcastproto.forecast, Nowdata.nowcastproto.forecast.Builder, Nowdata.nowcastproto.forecastOrBuilder> repeatedFieldBuilderV3 = this.forecastBuilder;
                    if (repeatedFieldBuilderV3 == null) {
                        ensureForecastIsMutable();
                        this.forecast.add(builder.build());
                        onChanged();
                    } else {
                        repeatedFieldBuilderV3.addMessage(builder.build());
                    }
                    return this;
                }

                public Nowcast.Builder addForecast(int i, Nowdata.nowcastproto.forecast.Builder builder) {
                    RepeatedFieldBuilderV3<Nowdata.nowcastproto.forecast, Nowdata.nowcastproto.forecast.Builder, Nowdata.nowcastproto.forecastOrBuilder> repeatedFieldBuilderV3 = this.forecastBuilder;
                    if (repeatedFieldBuilderV3 == null) {
                        ensureForecastIsMutable();
                        this.forecast.add(i, builder.build());
                        onChanged();
                    } else {
                        repeatedFieldBuilderV3.addMessage(i, builder.build());
                    }
                    return this;
                }
            }
        }

        public interface NowcastOrBuilder extends MessageOrBuilder {
            Nowdata.nowcastproto.forecast getForecast(int i);

            int getForecastCount();

            List<Nowdata.nowcastproto.forecast> getForecastList();

            Nowdata.nowcastproto.forecastOrBuilder getForecastOrBuilder(int i);

            List<? extends Nowdata.nowcastproto.forecastOrBuilder> getForecastOrBuilderList();

            double getLatitude();

            double getLongitude();

            int getPosition();

            Timestamp getStartTime();

            TimestampOrBuilder getStartTimeOrBuilder();

            boolean hasStartTime();
        }

        public enum Layout implements ProtocolMessageEnum {
            GENERAL(0),
            IMAGE(1),
            UNRECOGNIZED(-1);

            public static final int GENERAL_VALUE = 0;
            public static final int IMAGE_VALUE = 1;
            public static final Internal.EnumLiteMap<Layout> internalValueMap = new Internal.EnumLiteMap<Layout>() {
                @Override
                public Layout findValueByNumber(int i) {
                    return Layout.forNumber(i);
                }
            };
            public static final Layout[] cachedValues = values();
            public final int value;

            private Layout(int i) {
                this.value = i;
            }

            public static Layout forNumber(int i) {
                if (i == 0) {
                    return GENERAL;
                }
                if (i != 1) {
                    return null;
                }
                return IMAGE;
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return NowcastPayload.getDescriptor().getEnumTypes().get(0);
            }

            public static Internal.EnumLiteMap<Layout> internalGetValueMap() {
                return internalValueMap;
            }

            @Deprecated
            public static Layout valueOf(int i) {
                return forNumber(i);
            }

            public static Layout valueOf(Descriptors.EnumValueDescriptor enumValueDescriptor) {
                if (enumValueDescriptor.getType() == getDescriptor()) {
                    return enumValueDescriptor.getIndex() == -1 ? UNRECOGNIZED : cachedValues[enumValueDescriptor.getIndex()];
                }
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }

            @Override
            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            @Override
            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            @Override
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                if (this != UNRECOGNIZED) {
                    return getDescriptor().getValues().get(ordinal());
                }
                throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
            }
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements NowcastPayloadOrBuilder {
            public int layout;
            public SingleFieldBuilderV3<Nowcast, Nowcast.Builder, NowcastOrBuilder> nowcastBuilder;
            public Nowcast nowcast;
            public Object title;
            public Object content;

            public Builder() {
                this.title = "";
                this.content = "";
                this.layout = 0;
            }

            public Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.title = "";
                this.content = "";
                this.layout = 0;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return NowcastPayloadOuterClass.nowcastPayloadDescriptor;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return NowcastPayloadOuterClass.nowcastPayloadFieldAccessorTable.ensureFieldAccessorsInitialized(NowcastPayload.class, Builder.class);
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof NowcastPayload) {
                    return mergeFrom((NowcastPayload) message);
                }
                super.mergeFrom(message);
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                NowcastPayload parsedMessage = null;
                try {
                    parsedMessage = NowcastPayload.parser.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (NowcastPayload) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return NowcastPayloadOuterClass.nowcastPayloadDescriptor;
            }

            @Override
            public Nowcast getNowcast() {
                SingleFieldBuilderV3<Nowcast, Nowcast.Builder, NowcastOrBuilder> singleFieldBuilderV3 = this.nowcastBuilder;
                if (singleFieldBuilderV3 == null) {
                    Nowcast nowcast2 = this.nowcast;
                    return nowcast2 == null ? Nowcast.getDefaultInstance() : nowcast2;
                }
                return singleFieldBuilderV3.getMessage();
            }

            public Nowcast.Builder getNowcastBuilder() {
                onChanged();
                return getNowcastFieldBuilder().getBuilder();
            }

            @Override
            public NowcastOrBuilder getNowcastOrBuilder() {
                SingleFieldBuilderV3<Nowcast, Nowcast.Builder, NowcastOrBuilder> singleFieldBuilderV3 = this.nowcastBuilder;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                Nowcast nowcast2 = this.nowcast;
                return nowcast2 == null ? Nowcast.getDefaultInstance() : nowcast2;
            }

            private SingleFieldBuilderV3<Nowcast, Nowcast.Builder, NowcastOrBuilder> getNowcastFieldBuilder() {
                if (this.nowcastBuilder == null) {
                    this.nowcastBuilder = new SingleFieldBuilderV3<>(getNowcast(), getParentForChildren(), isClean());
                    this.nowcast = null;
                }
                return this.nowcastBuilder;
            }

            @Override
            public NowcastPayload build() {
                NowcastPayload payload = buildPartial();
                if (payload.isInitialized()) {
                    return payload;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(payload);
            }

            @Override
            public NowcastPayload buildPartial() {
                NowcastPayload nowcastPayload = new NowcastPayload(this);
                nowcastPayload.title = this.title;
                nowcastPayload.content = this.content;
                SingleFieldBuilderV3<Nowcast, Nowcast.Builder, NowcastOrBuilder> singleFieldBuilderV3 = this.nowcastBuilder;
                if (singleFieldBuilderV3 == null) {
                    nowcastPayload.nowcast = this.nowcast;
                } else {
                    nowcastPayload.nowcast = singleFieldBuilderV3.build();
                }
                nowcastPayload.layout = this.layout;
                onBuilt();
                return nowcastPayload;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.title = "";
                this.content = "";
                if (this.nowcastBuilder == null) {
                    this.nowcast = null;
                } else {
                    this.nowcast = null;
                    this.nowcastBuilder = null;
                }
                this.layout = 0;
                return this;
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder) super.clearOneof(oneofDescriptor);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.mergeUnknownFields(unknownFieldSet);
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.setUnknownFields(unknownFieldSet);
            }

            public Builder clearContent() {
                this.content = NowcastPayload.getDefaultInstance().getContent();
                onChanged();
                return this;
            }

            public Builder clearLayout() {
                this.layout = 0;
                onChanged();
                return this;
            }

            public Builder clearNowcast() {
                if (this.nowcastBuilder == null) {
                    this.nowcast = null;
                    onChanged();
                } else {
                    this.nowcast = null;
                    this.nowcastBuilder = null;
                }
                return this;
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder) super.clearField(fieldDescriptor);
            }

            public Builder clearTitle() {
                this.title = NowcastPayload.getDefaultInstance().getTitle();
                onChanged();
                return this;
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.addRepeatedField(fieldDescriptor, obj);
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public NowcastPayload getDefaultInstanceForType() {
                return NowcastPayload.getDefaultInstance();
            }

            public Builder mergeFrom(NowcastPayload nowcastPayload) {
                if (nowcastPayload == NowcastPayload.getDefaultInstance()) {
                    return this;
                }
                if (!nowcastPayload.getTitle().isEmpty()) {
                    this.title = nowcastPayload.title;
                    onChanged();
                }
                if (!nowcastPayload.getContent().isEmpty()) {
                    this.content = nowcastPayload.content;
                    onChanged();
                }
                if (nowcastPayload.hasNowcast()) {
                    mergeNowcast(nowcastPayload.getNowcast());
                }
                if (nowcastPayload.layout != 0) {
                    setLayoutValue(nowcastPayload.getLayoutValue());
                }
                mergeUnknownFields(nowcastPayload.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.setField(fieldDescriptor, obj);
            }

            public NowcastPayload.Builder setContent(String str) {
                str.getClass();
                this.content = str;
                onChanged();
                return this;
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return (Builder) super.setRepeatedField(fieldDescriptor, i, obj);
            }

            @Override
            public Layout getLayout() {
                Layout valueOf = Layout.valueOf(this.layout);
                return valueOf == null ? Layout.UNRECOGNIZED : valueOf;
            }

            @Override
            public int getLayoutValue() {
                return this.layout;
            }

            public NowcastPayload.Builder setLayout(Layout layout) {
                layout.getClass();
                this.layout = layout.getNumber();
                onChanged();
                return this;
            }

            public Builder setTitle(String str) {
                str.getClass();
                this.title = str;
                onChanged();
                return this;
            }

            public Builder mergeNowcast(Nowcast nowcast2) {
                SingleFieldBuilderV3<Nowcast, Nowcast.Builder, NowcastOrBuilder> singleFieldBuilderV3 = this.nowcastBuilder;
                if (singleFieldBuilderV3 == null) {
                    Nowcast nowcast3 = this.nowcast;
                    if (nowcast3 != null) {
                        this.nowcast = Nowcast.newBuilder(nowcast3).mergeFrom(nowcast2).buildPartial();
                    } else {
                        this.nowcast = nowcast2;
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(nowcast2);
                }
                return this;
            }

            public NowcastPayload.Builder setTitleBytes(ByteString byteString) {
                byteString.getClass();
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.title = byteString;
                onChanged();
                return this;
            }

            public Builder setNowcast(Nowcast nowcast2) {
                SingleFieldBuilderV3<Nowcast, Nowcast.Builder, NowcastOrBuilder> singleFieldBuilderV3 = this.nowcastBuilder;
                if (singleFieldBuilderV3 == null) {
                    nowcast2.getClass();
                    this.nowcast = nowcast2;
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(nowcast2);
                }
                return this;
            }

            public NowcastPayload.Builder setContentBytes(ByteString byteString) {
                byteString.getClass();
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.content = byteString;
                onChanged();
                return this;
            }

            @Override
            public String getTitle() {
                Object obj = this.title;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.title = stringUtf8;
                return stringUtf8;
            }

            public Builder setLayoutValue(int i) {
                this.layout = i;
                onChanged();
                return this;
            }

            @Override
            public boolean hasNowcast() {
                return (this.nowcastBuilder == null && this.nowcast == null) ? false : true;
            }

            public Builder setNowcast(Nowcast.Builder builder) {
                SingleFieldBuilderV3<Nowcast, Nowcast.Builder, NowcastOrBuilder> singleFieldBuilderV3 = this.nowcastBuilder;
                if (singleFieldBuilderV3 == null) {
                    this.nowcast = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                return this;
            }

            @Override
            public ByteString getTitleBytes() {
                Object obj = this.title;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.title = copyFromUtf8;
                return copyFromUtf8;
            }

            @Override
            public String getContent() {
                Object obj = this.content;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.content = stringUtf8;
                return stringUtf8;
            }

            @Override
            public ByteString getContentBytes() {
                Object obj = this.content;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.content = copyFromUtf8;
                return copyFromUtf8;
            }
        }

        @Override
        public NowcastPayload getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static NowcastPayload parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(parser, inputStream);
        }

        @Override
        public Builder toBuilder() {
            return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
        }

        public static Builder newBuilder(NowcastPayload nowcastPayload) {
            return defaultInstance.toBuilder().mergeFrom(nowcastPayload);
        }

        public static NowcastPayload parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(parser, inputStream, extensionRegistryLite);
        }

        public static NowcastPayload parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return parser.parseFrom(byteBuffer);
        }

        public static NowcastPayload parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return parser.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static NowcastPayload parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return parser.parseFrom(byteString);
        }

        public static NowcastPayload parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return parser.parseFrom(byteString, extensionRegistryLite);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static NowcastPayload parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return parser.parseFrom(bytes);
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new NowcastPayload();
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public static NowcastPayload parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return parser.parseFrom(bytes, extensionRegistryLite);
        }

        public static NowcastPayload parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parser, inputStream);
        }

        public static NowcastPayload parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parser, inputStream, extensionRegistryLite);
        }

        public static NowcastPayload parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parser, codedInputStream);
        }

        public static NowcastPayload parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parser, codedInputStream, extensionRegistryLite);
        }

        @Override
        public boolean hasNowcast() {
            return this.nowcast != null;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof NowcastPayload)) {
                return super.equals(obj);
            }
            NowcastPayload nowcastPayload = (NowcastPayload) obj;
            if (!getTitle().equals(nowcastPayload.getTitle()) || !getContent().equals(nowcastPayload.getContent()) || hasNowcast() != nowcastPayload.hasNowcast()) {
                return false;
            }
            if ((!hasNowcast() || getNowcast().equals(nowcastPayload.getNowcast())) && this.layout == nowcastPayload.layout && this.unknownFields.equals(nowcastPayload.unknownFields)) {
                return true;
            }
            return false;
        }

        @Override
        public ByteString getContentBytes() {
            Object obj = this.content;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.content = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public ByteString getTitleBytes() {
            Object obj = this.title;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.title = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public NowcastOrBuilder getNowcastOrBuilder() {
            return getNowcast();
        }

        @Override
        public Layout getLayout() {
            Layout valueOf = Layout.valueOf(this.layout);
            return valueOf == null ? Layout.UNRECOGNIZED : valueOf;
        }

        @Override
        public int getLayoutValue() {
            return this.layout;
        }

        @Override
        public Nowcast getNowcast() {
            Nowcast nowcast2 = this.nowcast;
            return nowcast2 == null ? Nowcast.getDefaultInstance() : nowcast2;
        }

        @Override
        public String getContent() {
            Object obj = this.content;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.content = stringUtf8;
            return stringUtf8;
        }

        @Override
        public int hashCode() {
            int memoizedHash = this.memoizedHashCode;
            if (memoizedHash != 0) {
                return memoizedHash;
            }
            int hash = ((getDescriptor().hashCode() + 779) * 37 + 1) * 53;
            hash = ((getTitle().hashCode() + hash) * 37 + 2) * 53;
            hash = getContent().hashCode() + hash;
            if (hasNowcast()) {
                hash = ((hash * 37) + 3) * 53 + getNowcast().hashCode();
            }
            hash = (((hash * 37) + 4) * 53 + this.layout) * 29;
            int hashCode = this.unknownFields.hashCode() + hash;
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        @Override
        public Parser<NowcastPayload> getParserForType() {
            return parser;
        }

        @Override
        public String getTitle() {
            Object obj = this.title;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.title = stringUtf8;
            return stringUtf8;
        }

        public NowcastPayload() {
            this.title = "";
            this.content = "";
            this.layout = 0;
        }

        @Override
        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int computeStringSize = !GeneratedMessageV3.isStringEmpty(this.title) ? GeneratedMessageV3.computeStringSize(1, this.title) + 0 : 0;
            if (!GeneratedMessageV3.isStringEmpty(this.content)) {
                computeStringSize += GeneratedMessageV3.computeStringSize(2, this.content);
            }
            if (this.nowcast != null) {
                computeStringSize += CodedOutputStream.computeMessageSize(3, getNowcast());
            }
            if (this.layout != Layout.GENERAL.getNumber()) {
                computeStringSize += CodedOutputStream.computeEnumSize(4, this.layout);
            }
            int serializedSize = computeStringSize + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!GeneratedMessageV3.isStringEmpty(this.title)) {
                GeneratedMessageV3.writeString(codedOutputStream, 1, this.title);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.content)) {
                GeneratedMessageV3.writeString(codedOutputStream, 2, this.content);
            }
            if (this.nowcast != null) {
                codedOutputStream.writeMessage(3, getNowcast());
            }
            if (this.layout != Layout.GENERAL.getNumber()) {
                codedOutputStream.writeEnum(4, this.layout);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }
    }
}
