package hko.nowcast.vo;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.IntList;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;


import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Objects;


public final class Nowcast$nowcastoutputpb extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private static final Nowcast$nowcastoutputpb DEFAULT_INSTANCE;
  public static final int LIGHTNING_FIELD_NUMBER = 1;
  private static volatile Parser PARSER;
  public static final int RAINFALL_FIELD_NUMBER = 2;
  public static final int STARTTIME_FIELD_NUMBER = 3;
  private int bitField0_;
  private ProtobufList lightning_ = GeneratedMessageLite.emptyProtobufList();
  private ProtobufList rainfall_ = GeneratedMessageLite.emptyProtobufList();
  private Timestamp starttime_;

  private Nowcast$nowcastoutputpb() {}

  public static final class lightningforecast extends GeneratedMessageLite implements LightningForecastOrBuilder {
    public static final int ALL_FIELD_NUMBER = 3;
    public static final int MAINTENANCE_FIELD_NUMBER = 4;
    private static volatile Parser PARSER = null;
    public static final int RED_FIELD_NUMBER = 2;
    public static final int TIME_FIELD_NUMBER = 1;
    private static final lightningforecast DEFAULT_INSTANCE;
    private int allMemoizedSerializedSize = -1;
    private int bitField0_;
    private IntList all_ = GeneratedMessageLite.emptyIntList();
    private boolean maintenance_;
    private int redMemoizedSerializedSize = -1;
    private IntList red_ = GeneratedMessageLite.emptyIntList();
    private Timestamp time_;

    private lightningforecast() {}

    public Timestamp getTime() {
      Timestamp timestamp = this.time_;
      return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
    }

    private void setTime(Timestamp timestamp) {
      Objects.requireNonNull(timestamp);
      this.time_ = timestamp;
      this.bitField0_ |= 1;
    }

    private void mergeTime(Timestamp timestamp) {
      Objects.requireNonNull(timestamp);
      Timestamp existing = this.time_;
      if (existing == null || existing == Timestamp.getDefaultInstance()) {
        this.time_ = timestamp;
      } else {
        Timestamp.Builder timestampBuilder = Timestamp.newBuilder(this.time_);
        timestampBuilder.mergeFrom(timestamp);
        this.time_ = (Timestamp) timestampBuilder.build();
      }
      this.bitField0_ |= 1;
    }

    private void clearTime() {
      this.time_ = null;
      this.bitField0_ &= -2;
    }

    public boolean hasTime() {
      return (this.bitField0_ & 1) != 0;
    }

    public List<Integer> getRedList() {
      return this.red_;
    }

    public int getRedCount() {
      return this.red_.size();
    }

    public int getRed(int index) {
      return this.red_.getInt(index);
    }

    private void ensureRedIsMutable() {
      IntList intList = this.red_;
      if (!intList.isModifiable()) {
        this.red_ = GeneratedMessageLite.mutableCopy(intList);
      }
    }

    private void setRed(int index, int value) {
      ensureRedIsMutable();
      this.red_.setInt(index, value);
    }

    private void addRed(int value) {
      ensureRedIsMutable();
      this.red_.addInt(value);
    }

    private void addAllRed(Iterable<? extends Integer> iterable) {
      ensureRedIsMutable();
      AbstractMessageLite.addAll(iterable, this.red_);
    }

    private void clearRed() {
      this.red_ = GeneratedMessageLite.emptyIntList();
    }

    public List<Integer> getAllList() {
      return this.all_;
    }

    public int getAllCount() {
      return this.all_.size();
    }

    public int getAll(int index) {
      return this.all_.getInt(index);
    }

    private void ensureAllIsMutable() {
      IntList intList = this.all_;
      if (!intList.isModifiable()) {
        this.all_ = GeneratedMessageLite.mutableCopy(intList);
      }
    }

    private void setAll(int index, int value) {
      ensureAllIsMutable();
      this.all_.setInt(index, value);
    }

    private void addAll(int value) {
      ensureAllIsMutable();
      this.all_.addInt(value);
    }

    private void addAllAll(Iterable<? extends Integer> iterable) {
      ensureAllIsMutable();
      AbstractMessageLite.addAll(iterable, this.all_);
    }

    private void clearAll() {
      this.all_ = GeneratedMessageLite.emptyIntList();
    }

    public boolean getMaintenance() {
      return this.maintenance_;
    }

    private void setMaintenance(boolean maintenance) {
      this.maintenance_ = maintenance;
    }

    public static lightningforecast parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
      return (lightningforecast) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static lightningforecast parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
      return (lightningforecast) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static lightningforecast parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
      return (lightningforecast) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static lightningforecast parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
      return (lightningforecast) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static lightningforecast parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
      return (lightningforecast) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static lightningforecast parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
      return (lightningforecast) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static lightningforecast parseFrom(InputStream inputStream) throws IOException {
      return (lightningforecast) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static lightningforecast parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
      return (lightningforecast) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static lightningforecast parseDelimitedFrom(InputStream inputStream) throws IOException {
      return (lightningforecast) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static lightningforecast parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
      return (lightningforecast) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static lightningforecast parseFrom(CodedInputStream codedInputStream) throws IOException {
      return (lightningforecast) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static lightningforecast parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
      return (lightningforecast) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static LightningForecastBuilder newBuilder() {
      return (LightningForecastBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static LightningForecastBuilder newBuilder(lightningforecast lightningForecast) {
      return (LightningForecastBuilder) DEFAULT_INSTANCE.createBuilder(lightningForecast);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object argument, Object secondArgument) {
      // ordinals: 0 memoized-initialized flag, 2 message info, 3 new instance, 4 new builder, 5 default instance, 6 parser
      switch (methodToInvoke.ordinal()) {
        case 0:
          return (byte) 1;
        case 2:
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\u0001\u0001\u0004\u0004\0\u0002\0\u0001\u1009\0\u0002+\u0003+\u0004\u0007", new Object[]{"bitField0_", "time_", "red_", "all_", "maintenance_"});
        case 3:
          return new lightningforecast();
        case 4:
          return new LightningForecastBuilder(DEFAULT_INSTANCE);
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (lightningforecast.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        default:
          throw null;
      }
    }

    public static lightningforecast getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class LightningForecastBuilder extends GeneratedMessageLite.Builder implements LightningForecastOrBuilder {
      LightningForecastBuilder(lightningforecast defaultInstance) {
        super(defaultInstance);
      }
    }

    static {
      lightningforecast lightningForecast = new lightningforecast();
      DEFAULT_INSTANCE = lightningForecast;
      GeneratedMessageLite.registerDefaultInstance(lightningforecast.class, lightningForecast);
    }
  }

  public static final class rainfallforecast extends GeneratedMessageLite implements RainfallForecastOrBuilder {
    public static final int ALL_FIELD_NUMBER = 4;
    private static final rainfallforecast DEFAULT_INSTANCE;
    public static final int HEAVY_FIELD_NUMBER = 2;
    public static final int MEDIUM_FIELD_NUMBER = 3;
    private static volatile Parser PARSER = null;
    public static final int TIME_FIELD_NUMBER = 1;
    private int allMemoizedSerializedSize = -1;
    private int bitField0_;
    private IntList all_ = GeneratedMessageLite.emptyIntList();
    private int heavyMemoizedSerializedSize = -1;
    private IntList heavy_ = GeneratedMessageLite.emptyIntList();
    private int mediumMemoizedSerializedSize = -1;
    private IntList medium_ = GeneratedMessageLite.emptyIntList();
    private Timestamp time_;

    private rainfallforecast() {}

    public Timestamp getTime() {
      Timestamp timestamp = this.time_;
      return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
    }

    private void setTime(Timestamp timestamp) {
      Objects.requireNonNull(timestamp);
      this.time_ = timestamp;
      this.bitField0_ |= 1;
    }

    private void mergeTime(Timestamp timestamp) {
      Objects.requireNonNull(timestamp);
      Timestamp existing = this.time_;
      if (existing == null || existing == Timestamp.getDefaultInstance()) {
        this.time_ = timestamp;
      } else {
        Timestamp.Builder timestampBuilder = Timestamp.newBuilder(this.time_);
        timestampBuilder.mergeFrom(timestamp);
        this.time_ = (Timestamp) timestampBuilder.build();
      }
      this.bitField0_ |= 1;
    }

    private void clearTime() {
      this.time_ = null;
      this.bitField0_ &= -2;
    }

    public boolean hasTime() {
      return (this.bitField0_ & 1) != 0;
    }

    public List<Integer> getHeavyList() {
      return this.heavy_;
    }

    public int getHeavyCount() {
      return this.heavy_.size();
    }

    public int getHeavy(int index) {
      return this.heavy_.getInt(index);
    }

    private void ensureHeavyIsMutable() {
      IntList intList = this.heavy_;
      if (!intList.isModifiable()) {
        this.heavy_ = GeneratedMessageLite.mutableCopy(intList);
      }
    }

    private void setHeavy(int index, int value) {
      ensureHeavyIsMutable();
      this.heavy_.setInt(index, value);
    }

    private void addHeavy(int value) {
      ensureHeavyIsMutable();
      this.heavy_.addInt(value);
    }

    private void addAllHeavy(Iterable<? extends Integer> iterable) {
      ensureHeavyIsMutable();
      AbstractMessageLite.addAll(iterable, this.heavy_);
    }

    private void clearHeavy() {
      this.heavy_ = GeneratedMessageLite.emptyIntList();
    }

    public List<Integer> getMediumList() {
      return this.medium_;
    }

    public int getMediumCount() {
      return this.medium_.size();
    }

    public int getMedium(int index) {
      return this.medium_.getInt(index);
    }

    private void ensureMediumIsMutable() {
      IntList intList = this.medium_;
      if (!intList.isModifiable()) {
        this.medium_ = GeneratedMessageLite.mutableCopy(intList);
      }
    }

    private void setMedium(int index, int value) {
      ensureMediumIsMutable();
      this.medium_.setInt(index, value);
    }

    private void addMedium(int value) {
      ensureMediumIsMutable();
      this.medium_.addInt(value);
    }

    private void addAllMedium(Iterable<? extends Integer> iterable) {
      ensureMediumIsMutable();
      AbstractMessageLite.addAll(iterable, this.medium_);
    }

    private void clearMedium() {
      this.medium_ = GeneratedMessageLite.emptyIntList();
    }

    public List<Integer> getAllList() {
      return this.all_;
    }

    public int getAllCount() {
      return this.all_.size();
    }

    public int getAll(int index) {
      return this.all_.getInt(index);
    }

    private void ensureAllIsMutable() {
      IntList intList = this.all_;
      if (!intList.isModifiable()) {
        this.all_ = GeneratedMessageLite.mutableCopy(intList);
      }
    }

    private void setAll(int index, int value) {
      ensureAllIsMutable();
      this.all_.setInt(index, value);
    }

    private void addAll(int value) {
      ensureAllIsMutable();
      this.all_.addInt(value);
    }

    private void addAllAll(Iterable<? extends Integer> iterable) {
      ensureAllIsMutable();
      AbstractMessageLite.addAll(iterable, this.all_);
    }

    private void clearAll() {
      this.all_ = GeneratedMessageLite.emptyIntList();
    }

    public static rainfallforecast parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
      return (rainfallforecast) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static rainfallforecast parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
      return (rainfallforecast) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static rainfallforecast parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
      return (rainfallforecast) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static rainfallforecast parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
      return (rainfallforecast) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static rainfallforecast parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
      return (rainfallforecast) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static rainfallforecast parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
      return (rainfallforecast) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static rainfallforecast parseFrom(InputStream inputStream) throws IOException {
      return (rainfallforecast) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static rainfallforecast parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
      return (rainfallforecast) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static rainfallforecast parseDelimitedFrom(InputStream inputStream) throws IOException {
      return (rainfallforecast) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static rainfallforecast parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
      return (rainfallforecast) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static rainfallforecast parseFrom(CodedInputStream codedInputStream) throws IOException {
      return (rainfallforecast) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static rainfallforecast parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
      return (rainfallforecast) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static RainfallForecastBuilder newBuilder() {
      return (RainfallForecastBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RainfallForecastBuilder newBuilder(rainfallforecast rainfallForecast) {
      return (RainfallForecastBuilder) DEFAULT_INSTANCE.createBuilder(rainfallForecast);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object argument, Object secondArgument) {
      // ordinals: 0 memoized-initialized flag, 2 message info, 3 new instance, 4 new builder, 5 default instance, 6 parser
      switch (methodToInvoke.ordinal()) {
        case 0:
          return (byte) 1;
        case 2:
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\u0001\u0001\u0004\u0004\0\u0003\0\u0001\u1009\0\u0002+\u0003+\u0004+", new Object[]{"bitField0_", "time_", "heavy_", "medium_", "all_"});
        case 3:
          return new rainfallforecast();
        case 4:
          return new RainfallForecastBuilder(DEFAULT_INSTANCE);
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (rainfallforecast.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        default:
          throw null;
      }
    }

    public static rainfallforecast getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class RainfallForecastBuilder extends GeneratedMessageLite.Builder implements RainfallForecastOrBuilder {
      RainfallForecastBuilder(rainfallforecast defaultInstance) {
        super(defaultInstance);
      }
    }

    static {
      rainfallforecast rainfallForecast = new rainfallforecast();
      DEFAULT_INSTANCE = rainfallForecast;
      GeneratedMessageLite.registerDefaultInstance(rainfallforecast.class, rainfallForecast);
    }
  }

  public List<lightningforecast> getLightningList() {
    return this.lightning_;
  }

  public List<? extends LightningForecastOrBuilder> getLightningOrBuilderList() {
    return this.lightning_;
  }

  public int getLightningCount() {
    return this.lightning_.size();
  }

  public lightningforecast getLightning(int index) {
    return (lightningforecast) this.lightning_.get(index);
  }

  public LightningForecastOrBuilder getLightningOrBuilder(int index) {
    return (LightningForecastOrBuilder) this.lightning_.get(index);
  }

  private void ensureLightningIsMutable() {
    ProtobufList protobufList = this.lightning_;
    if (!protobufList.isModifiable()) {
      this.lightning_ = GeneratedMessageLite.mutableCopy(protobufList);
    }
  }

  private void setLightning(int index, lightningforecast lightningForecast) {
    Objects.requireNonNull(lightningForecast);
    ensureLightningIsMutable();
    this.lightning_.set(index, lightningForecast);
  }

  private void addLightning(lightningforecast lightningForecast) {
    Objects.requireNonNull(lightningForecast);
    ensureLightningIsMutable();
    this.lightning_.add(lightningForecast);
  }

  private void addLightning(int index, lightningforecast lightningForecast) {
    Objects.requireNonNull(lightningForecast);
    ensureLightningIsMutable();
    this.lightning_.add(index, lightningForecast);
  }

  private void addAllLightning(Iterable<? extends lightningforecast> iterable) {
    ensureLightningIsMutable();
    AbstractMessageLite.addAll(iterable, this.lightning_);
  }

  private void clearLightning() {
    this.lightning_ = GeneratedMessageLite.emptyProtobufList();
  }

  private void removeLightning(int index) {
    ensureLightningIsMutable();
    this.lightning_.remove(index);
  }

  public List<rainfallforecast> getRainfallList() {
    return this.rainfall_;
  }

  public List<? extends RainfallForecastOrBuilder> getRainfallOrBuilderList() {
    return this.rainfall_;
  }

  public int getRainfallCount() {
    return this.rainfall_.size();
  }

  public rainfallforecast getRainfall(int index) {
    return (rainfallforecast) this.rainfall_.get(index);
  }

  public RainfallForecastOrBuilder getRainfallOrBuilder(int index) {
    return (RainfallForecastOrBuilder) this.rainfall_.get(index);
  }

  private void ensureRainfallIsMutable() {
    ProtobufList protobufList = this.rainfall_;
    if (!protobufList.isModifiable()) {
      this.rainfall_ = GeneratedMessageLite.mutableCopy(protobufList);
    }
  }

  private void setRainfall(int index, rainfallforecast rainfallForecast) {
    Objects.requireNonNull(rainfallForecast);
    ensureRainfallIsMutable();
    this.rainfall_.set(index, rainfallForecast);
  }

  private void addRainfall(rainfallforecast rainfallForecast) {
    Objects.requireNonNull(rainfallForecast);
    ensureRainfallIsMutable();
    this.rainfall_.add(rainfallForecast);
  }

  private void addRainfall(int index, rainfallforecast rainfallForecast) {
    Objects.requireNonNull(rainfallForecast);
    ensureRainfallIsMutable();
    this.rainfall_.add(index, rainfallForecast);
  }

  private void addAllRainfall(Iterable<? extends rainfallforecast> iterable) {
    ensureRainfallIsMutable();
    AbstractMessageLite.addAll(iterable, this.rainfall_);
  }

  private void clearRainfall() {
    this.rainfall_ = GeneratedMessageLite.emptyProtobufList();
  }

  private void removeRainfall(int index) {
    ensureRainfallIsMutable();
    this.rainfall_.remove(index);
  }

  public Timestamp getStarttime() {
    Timestamp timestamp = this.starttime_;
    return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
  }

  private void setStarttime(Timestamp timestamp) {
    Objects.requireNonNull(timestamp);
    this.starttime_ = timestamp;
    this.bitField0_ |= 1;
  }

  private void mergeStarttime(Timestamp timestamp) {
    Objects.requireNonNull(timestamp);
    Timestamp existing = this.starttime_;
    if (existing == null || existing == Timestamp.getDefaultInstance()) {
      this.starttime_ = timestamp;
    } else {
      Timestamp.Builder timestampBuilder = Timestamp.newBuilder(this.starttime_);
      timestampBuilder.mergeFrom(timestamp);
      this.starttime_ = (Timestamp) timestampBuilder.build();
    }
    this.bitField0_ |= 1;
  }

  private void clearStarttime() {
    this.starttime_ = null;
    this.bitField0_ &= -2;
  }

  public boolean hasStarttime() {
    return (this.bitField0_ & 1) != 0;
  }

  public static Nowcast$nowcastoutputpb parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
    return (Nowcast$nowcastoutputpb) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  public static Nowcast$nowcastoutputpb parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return (Nowcast$nowcastoutputpb) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
  }

  public static Nowcast$nowcastoutputpb parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
    return (Nowcast$nowcastoutputpb) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
  }

  public static Nowcast$nowcastoutputpb parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return (Nowcast$nowcastoutputpb) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
  }

  public static Nowcast$nowcastoutputpb parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
    return (Nowcast$nowcastoutputpb) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
  }

  public static Nowcast$nowcastoutputpb parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return (Nowcast$nowcastoutputpb) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
  }

  public static Nowcast$nowcastoutputpb parseFrom(InputStream inputStream) throws IOException {
    return (Nowcast$nowcastoutputpb) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static Nowcast$nowcastoutputpb parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return (Nowcast$nowcastoutputpb) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static Nowcast$nowcastoutputpb parseDelimitedFrom(InputStream inputStream) throws IOException {
    return (Nowcast$nowcastoutputpb) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static Nowcast$nowcastoutputpb parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return (Nowcast$nowcastoutputpb) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static Nowcast$nowcastoutputpb parseFrom(CodedInputStream codedInputStream) throws IOException {
    return (Nowcast$nowcastoutputpb) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
  }

  public static Nowcast$nowcastoutputpb parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return (Nowcast$nowcastoutputpb) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
  }

  public static NowcastOutputPbBuilder newBuilder() {
    return (NowcastOutputPbBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static NowcastOutputPbBuilder newBuilder(Nowcast$nowcastoutputpb nowcastOutputPb) {
    return (NowcastOutputPbBuilder) DEFAULT_INSTANCE.createBuilder(nowcastOutputPb);
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object argument, Object secondArgument) {
    // ordinals: 0 memoized-initialized flag, 2 message info, 3 new instance, 4 new builder, 5 default instance, 6 parser
    switch (methodToInvoke.ordinal()) {
      case 0:
        return (byte) 1;
      case 2:
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\u0001\u0001\u0003\u0003\0\u0002\0\u0001\u001b\u0002\u001b\u0003\u1009\0", new Object[]{"bitField0_", "lightning_", lightningforecast.class, "rainfall_", rainfallforecast.class, "starttime_"});
      case 3:
        return new Nowcast$nowcastoutputpb();
      case 4:
        return new NowcastOutputPbBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (Nowcast$nowcastoutputpb.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw null;
    }
  }

  public static Nowcast$nowcastoutputpb getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public interface LightningForecastOrBuilder extends MessageLiteOrBuilder {
  }

  public interface RainfallForecastOrBuilder extends MessageLiteOrBuilder {
  }

  public static final class NowcastOutputPbBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    NowcastOutputPbBuilder(Nowcast$nowcastoutputpb defaultInstance) {
      super(defaultInstance);
    }
  }

  static {
    Nowcast$nowcastoutputpb nowcastOutputPb = new Nowcast$nowcastoutputpb();
    DEFAULT_INSTANCE = nowcastOutputPb;
    GeneratedMessageLite.registerDefaultInstance(Nowcast$nowcastoutputpb.class, nowcastOutputPb);
  }
}
