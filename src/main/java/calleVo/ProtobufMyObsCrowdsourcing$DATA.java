package calleVo;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Objects;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.Internal.IntList;
import com.google.protobuf.ByteString;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.Parser;
import unnamed.MemberLevel;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal.IntList;
import unnamed.PostType;
import com.google.protobuf.GeneratedMessageLite.Builder;
import unnamed.YesNo;
import unnamed.TemperatureUnit;
import com.google.protobuf.InvalidProtocolBufferException;
import unnamed.WindSpeedUnit;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import unnamed.WxType;
import com.google.protobuf.ExtensionRegistryLite;

public final class ProtobufMyObsCrowdsourcing$DATA extends GeneratedMessageLite<ProtobufMyObsCrowdsourcing$DATA, DataBuilder> implements DataOrBuilder {
    private static final ProtobufMyObsCrowdsourcing$DATA DEFAULT_INSTANCE;
    public static final int POST_TYPE_FIELD_NUMBER = 1;
    private int postType_;
    public static final int POST_TIME_FIELD_NUMBER = 2;
    private long postTime_;
    public static final int WX_FIELD_NUMBER = 3;
    private WX wx_;
    public static final int MEMBER_LV_FIELD_NUMBER = 4;
    private int memberLv_;
    public static final int COORDINATE_FIELD_NUMBER = 5;
    private ProtobufMyObsCrowdsourcing$COORDINATE coordinate_;
    public static final int MEDIA_META_FIELD_NUMBER = 6;
    private ProtobufMyObsCrowdsourcing$MEDIA_META mediaMeta_;
    public static final int FB_META_FIELD_NUMBER = 7;
    private FB_META fbMeta_;
    public static final int DISPLAY_META_FIELD_NUMBER = 8;
    private ProtobufMyObsCrowdsourcing$DISPLAY_META displayMeta_;
    public static final int CASE_NUM_FIELD_NUMBER = 9;
    private ByteString caseNum_;
    public static final int CALLING_FIELD_NUMBER = 10;
    private int calling_;
    public static final int ISSELFMODE_FIELD_NUMBER = 11;
    private boolean isSelfMode_;
    private static volatile Parser<ProtobufMyObsCrowdsourcing$DATA> PARSER;
    private int bitField0_;

    private void clearCalling() {
        calling_ = 0;
    }

    private void clearCaseNum() {
        caseNum_ = getDefaultInstance().getCaseNum();
    }

    private void clearCoordinate() {
        coordinate_ = null;
        bitField0_ &= ~2;
    }

    private void clearDisplayMeta() {
        displayMeta_ = null;
        bitField0_ &= ~16;
    }

    private void clearFbMeta() {
        fbMeta_ = null;
        bitField0_ &= ~8;
    }

    private void clearIsSelfMode() {
        isSelfMode_ = false;
    }

    private void clearMediaMeta() {
        mediaMeta_ = null;
        bitField0_ &= ~4;
    }

    private void clearMemberLv() {
        memberLv_ = 0;
    }

    private void clearPostTime() {
        postTime_ = 0L;
    }

    private void clearPostType() {
        postType_ = 0;
    }

    private void clearWx() {
        wx_ = null;
        bitField0_ &= ~1;
    }

    public static void applyCoordinate(ProtobufMyObsCrowdsourcing$DATA Meta, ProtobufMyObsCrowdsourcing$COORDINATE coordinate) {
        Meta.setCoordinate(coordinate);
    }

    public static ProtobufMyObsCrowdsourcing$DATA getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void applySelfMode(ProtobufMyObsCrowdsourcing$DATA Meta, boolean selfMode) {
        Meta.setIsSelfMode(selfMode);
    }

    public static void applyMemberLv(ProtobufMyObsCrowdsourcing$DATA Meta, MemberLevel lv) {
        Meta.setMemberLv(lv);
    }

    public static void applyPostTime(ProtobufMyObsCrowdsourcing$DATA Meta, long time) {
        Meta.setPostTime(time);
    }

    public static void applyPostTypePolling(ProtobufMyObsCrowdsourcing$DATA Meta) {
        Meta.setPostType(PostType.polling);
    }

    public static void applyWx(ProtobufMyObsCrowdsourcing$DATA Meta, WX wx) {
        Meta.setWx(wx);
    }

    private void mergeCoordinate(ProtobufMyObsCrowdsourcing$COORDINATE coordinate) {
        Objects.requireNonNull(coordinate);
        if (coordinate_ == null || coordinate_ == ProtobufMyObsCrowdsourcing$COORDINATE.getDefaultInstance()) {
            coordinate_ = coordinate;
        } else {
            Builder builder = ProtobufMyObsCrowdsourcing$COORDINATE.newBuilder(coordinate_);
            builder.mergeFrom(coordinate);
            coordinate_ = (ProtobufMyObsCrowdsourcing$COORDINATE) builder.build();
        }
        bitField0_ |= 2;
    }

    private void mergeDisplayMeta(ProtobufMyObsCrowdsourcing$DISPLAY_META data) {
        Objects.requireNonNull(data);
        if (displayMeta_ == null || displayMeta_ == ProtobufMyObsCrowdsourcing$DISPLAY_META.getDefaultInstance()) {
            displayMeta_ = data;
        } else {
            Builder builder = ProtobufMyObsCrowdsourcing$DISPLAY_META.newBuilder(displayMeta_);
            builder.mergeFrom(data);
            displayMeta_ = (ProtobufMyObsCrowdsourcing$DISPLAY_META) builder.build();
        }
        bitField0_ |= 16;
    }

    private void mergeFbMeta(FB_META fb_meta) {
        Objects.requireNonNull(fb_meta);
        if (fbMeta_ == null || fbMeta_ == FB_META.getDefaultInstance()) {
            fbMeta_ = fb_meta;
        } else {
            Builder builder = FB_META.newBuilder(fbMeta_);
            builder.mergeFrom(fb_meta);
            fbMeta_ = (FB_META) builder.build();
        }
        bitField0_ |= 8;
    }

    private void mergeMediaMeta(ProtobufMyObsCrowdsourcing$MEDIA_META media_meta) {
        Objects.requireNonNull(media_meta);
        if (mediaMeta_ == null || mediaMeta_ == ProtobufMyObsCrowdsourcing$MEDIA_META.getDefaultInstance()) {
            mediaMeta_ = media_meta;
        } else {
            Builder builder = ProtobufMyObsCrowdsourcing$MEDIA_META.newBuilder(mediaMeta_);
            builder.mergeFrom(media_meta);
            mediaMeta_ = (ProtobufMyObsCrowdsourcing$MEDIA_META) builder.build();
        }
        bitField0_ |= 4;
    }

    private void mergeWx(WX wx) {
        Objects.requireNonNull(wx);
        if (wx_ == null || wx_ == WX.getDefaultInstance()) {
            wx_ = wx;
        } else {
            Builder builder = WX.newBuilder(wx_);
            builder.mergeFrom(wx);
            wx_ = (WX) builder.build();
        }
        bitField0_ |= 1;
    }

    public static DataBuilder newBuilder() {
        return (DataBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtobufMyObsCrowdsourcing$DATA parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ProtobufMyObsCrowdsourcing$DATA parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<ProtobufMyObsCrowdsourcing$DATA> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setCalling(YesNo yesNo) {
        calling_ = yesNo.getNumber();
    }

    private void setCallingValue(int i) {
        calling_ = i;
    }

    private void setCaseNum(ByteString byteString) {
        Objects.requireNonNull(byteString);
        caseNum_ = byteString;
    }

    public void setCoordinate(ProtobufMyObsCrowdsourcing$COORDINATE coordinate) {
        Objects.requireNonNull(coordinate);
        coordinate_ = coordinate;
        bitField0_ |= 2;
    }

    private void setDisplayMeta(ProtobufMyObsCrowdsourcing$DISPLAY_META data) {
        Objects.requireNonNull(data);
        displayMeta_ = data;
        bitField0_ |= 16;
    }

    public void setFbMeta(FB_META fb_meta) {
        Objects.requireNonNull(fb_meta);
        fbMeta_ = fb_meta;
        bitField0_ |= 8;
    }

    public void setIsSelfMode(boolean selfMode) {
        isSelfMode_ = selfMode;
    }

    public void setMediaMeta(ProtobufMyObsCrowdsourcing$MEDIA_META media_meta) {
        Objects.requireNonNull(media_meta);
        mediaMeta_ = media_meta;
        bitField0_ |= 4;
    }

    public void setMemberLv(MemberLevel lv) {
        memberLv_ = lv.getNumber();
    }

    private void setMemberLvValue(int i) {
        memberLv_ = i;
    }

    public void setPostTime(long time) {
        postTime_ = time;
    }

    public void setPostType(PostType type) {
        postType_ = type.getNumber();
    }

    private void setPostTypeValue(int i) {
        postType_ = i;
    }

    public void setWx(WX wx) {
        Objects.requireNonNull(wx);
        wx_ = wx;
        bitField0_ |= 1;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        int ordinal = methodToInvoke.ordinal();
        if (ordinal != 0) {
            if (ordinal == 2) {
                // Field names in the order the message info string refers to them
                Object[] objects = {"bitField0_", "postType_", "postTime_", "wx_", "memberLv_", "coordinate_", "mediaMeta_",
                        "fbMeta_", "displayMeta_", "caseNum_", "calling_", "isSelfMode_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u000b\0\u0001\u0001\u000b\u000b\0\0\0\u0001\f\u0002\u0002\u0003\u1009\0\u0004\f\u0005\u1009\u0001\u0006\u1009\u0002\u0007\u1009\u0003\b\u1009\u0004\t\n\n\f\u000b\u0007",
                        objects);
            } else if (ordinal == 3) {
                return new ProtobufMyObsCrowdsourcing$DATA();
            } else {
                if (ordinal == 4) {
                    return new DataBuilder(DEFAULT_INSTANCE);
                }
                if (ordinal == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (ordinal != 6) {
                    throw null;
                }
                Parser<ProtobufMyObsCrowdsourcing$DATA> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (ProtobufMyObsCrowdsourcing$DATA.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            }
        } else {
            return (byte) 1;
        }
    }

    public YesNo getCalling() {
        YesNo yesNo = YesNo.forNumber(calling_);
        return yesNo == null ? YesNo.UNRECOGNIZED : yesNo;
    }

    public int getCallingValue() {
        return calling_;
    }

    public ByteString getCaseNum() {
        return caseNum_;
    }

    public ProtobufMyObsCrowdsourcing$COORDINATE getCoordinate() {
        ProtobufMyObsCrowdsourcing$COORDINATE coordinate = coordinate_;
        return coordinate == null ? ProtobufMyObsCrowdsourcing$COORDINATE.getDefaultInstance() : coordinate;
    }

    public ProtobufMyObsCrowdsourcing$DISPLAY_META getDisplayMeta() {
        ProtobufMyObsCrowdsourcing$DISPLAY_META data = displayMeta_;
        return data == null ? ProtobufMyObsCrowdsourcing$DISPLAY_META.getDefaultInstance() : data;
    }

    public FB_META getFbMeta() {
        FB_META fb_meta = fbMeta_;
        return fb_meta == null ? FB_META.getDefaultInstance() : fb_meta;
    }

    public boolean getIsSelfMode() {
        return isSelfMode_;
    }

    public ProtobufMyObsCrowdsourcing$MEDIA_META getMediaMeta() {
        ProtobufMyObsCrowdsourcing$MEDIA_META media_meta = mediaMeta_;
        return media_meta == null ? ProtobufMyObsCrowdsourcing$MEDIA_META.getDefaultInstance() : media_meta;
    }

    public MemberLevel getMemberLv() {
        MemberLevel lv = MemberLevel.forNumber(memberLv_);
        return lv == null ? MemberLevel.UNRECOGNIZED : lv;
    }

    public int getMemberLvValue() {
        return memberLv_;
    }

    public long getPostTime() {
        return postTime_;
    }

    public PostType getPostType() {
        PostType postType = PostType.fromCode(postType_);
        return postType == null ? PostType.UNRECOGNIZED : postType;
    }

    public int getPostTypeValue() {
        return postType_;
    }

    public WX getWx() {
        WX wx = wx_;
        return wx == null ? WX.getDefaultInstance() : wx;
    }

    public boolean hasCoordinate() {
        return (bitField0_ & 2) != 0;
    }

    public boolean hasDisplayMeta() {
        return (bitField0_ & 16) != 0;
    }

    public boolean hasFbMeta() {
        return (bitField0_ & 8) != 0;
    }

    public boolean hasMediaMeta() {
        return (bitField0_ & 4) != 0;
    }

    public boolean hasWx() {
        return (bitField0_ & 1) != 0;
    }

    public static DataBuilder newBuilder(ProtobufMyObsCrowdsourcing$DATA Meta) {
        return (DataBuilder) DEFAULT_INSTANCE.createBuilder(Meta);
    }

    public static ProtobufMyObsCrowdsourcing$DATA parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$DATA parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$DATA parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static ProtobufMyObsCrowdsourcing$DATA parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$DATA parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static ProtobufMyObsCrowdsourcing$DATA parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$DATA parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ProtobufMyObsCrowdsourcing$DATA parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ProtobufMyObsCrowdsourcing$DATA parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProtobufMyObsCrowdsourcing$DATA parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    static {
        ProtobufMyObsCrowdsourcing$DATA Meta = new ProtobufMyObsCrowdsourcing$DATA();
        DEFAULT_INSTANCE = Meta;
        GeneratedMessageLite.registerDefaultInstance(ProtobufMyObsCrowdsourcing$DATA.class, Meta);
    }

    private ProtobufMyObsCrowdsourcing$DATA() {
        ByteString emptyCaseNum = ByteString.EMPTY;
        caseNum_ = emptyCaseNum;
    }

    public static final class FB_META extends GeneratedMessageLite<FB_META, DataFbMetaBuilder> implements MessageLiteOrBuilder {
        private static final FB_META DEFAULT_INSTANCE;
        public static final int FB_LIKE_COUNT_FIELD_NUMBER = 2;
        private int fbLikeCount_;
        public static final int FB_POST_ID_FIELD_NUMBER = 1;
        private String fbPostId_ = "";
        private static volatile Parser<FB_META> PARSER;

        private void clearFbLikeCount() {
            fbLikeCount_ = 0;
        }

        private void clearFbPostId() {
            fbPostId_ = getDefaultInstance().getFbPostId();
        }

        public static FB_META getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static DataFbMetaBuilder newBuilder() {
            return (DataFbMetaBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static FB_META parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static FB_META parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Parser<FB_META> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setFbLikeCount(int i) {
            fbLikeCount_ = i;
        }

        public void setFbPostId(String str) {
            Objects.requireNonNull(str);
            fbPostId_ = str;
        }

        private void setFbPostIdBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.fbPostId_ = byteString.toString(StandardCharsets.UTF_8);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            int ordinal = methodToInvoke.ordinal();
            if (ordinal != 0) {
                if (ordinal == 2) {
                    // Field names in the order the message info string refers to them
                    Object[] objects = {"fbPostId_", "fbLikeCount_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\u0004", objects);
                } else if (ordinal == 3) {
                    return new FB_META();
                } else {
                    if (ordinal == 4) {
                        return new DataFbMetaBuilder(DEFAULT_INSTANCE);
                    }
                    if (ordinal == 5) {
                        return DEFAULT_INSTANCE;
                    }
                    if (ordinal != 6) {
                        throw null;
                    }
                    Parser<FB_META> protoParser = PARSER;
                    if (protoParser == null) {
                        synchronized (FB_META.class) {
                            protoParser = PARSER;
                            if (protoParser == null) {
                                protoParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = protoParser;
                            }
                        }
                    }
                    return protoParser;
                }
            } else {
                return (byte) 1;
            }
        }

        public int getFbLikeCount() {
            return fbLikeCount_;
        }

        public String getFbPostId() {
            return fbPostId_;
        }

        public ByteString getFbPostIdBytes() {
            return ByteString.copyFromUtf8(fbPostId_);
        }

        public static DataFbMetaBuilder newBuilder(FB_META fb_meta) {
            return (DataFbMetaBuilder) DEFAULT_INSTANCE.createBuilder(fb_meta);
        }

        public static FB_META parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static FB_META parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static FB_META parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static FB_META parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static FB_META parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static FB_META parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
        }

        public static FB_META parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static FB_META parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static FB_META parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static FB_META parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
        }

        static {
            FB_META fb_meta = new FB_META();
            DEFAULT_INSTANCE = fb_meta;
            GeneratedMessageLite.registerDefaultInstance(FB_META.class, fb_meta);
        }

        private FB_META() {
        }
    }

    public static final class WX extends GeneratedMessageLite<WX, WxBuilder> implements MessageLiteOrBuilder {
        private static final WX DEFAULT_INSTANCE;
        public static final int HUMIDITY_FIELD_NUMBER = 6;
        private int humidity_;
        private static volatile Parser<WX> PARSER;
        public static final int TEMPERATURE_FIELD_NUMBER = 4;
        private double temperature_;
        public static final int TEMPERATURE_UNIT_FIELD_NUMBER = 5;
        private int temperatureUnit_;
        public static final int WIND_SPEED_FIELD_NUMBER = 7;
        private int windSpeed_;
        public static final int WIND_SPEED_UNIT_FIELD_NUMBER = 8;
        private int windSpeedUnit_;
        public static final int WX_DESC_FIELD_NUMBER = 2;
        private String wxDesc_ = "";
        public static final int WX_OPTIONS_FIELD_NUMBER = 3;
        private IntList wxOptions_ = GeneratedMessageLite.emptyIntList();
        private int wxOptionsMemoizedSerializedSize = -1;
        public static final int WX_TYPE_FIELD_NUMBER = 1;
        private int wxType_;

        public void addAllWxOptions(Iterable<? extends Integer> iterable) {
            ensureWxOptionsIsMutable();
            AbstractMessageLite.addAll(iterable, this.wxOptions_);
        }

        private void addWxOptions(int i) {
            ensureWxOptionsIsMutable();
            ((IntList) this.wxOptions_).addInt(i);
        }

        private void clearHumidity() {
            humidity_ = 0;
        }

        private void clearTemperature() {
            temperature_ = 0.0d;
        }

        private void clearTemperatureUnit() {
            temperatureUnit_ = 0;
        }

        private void clearWindSpeed() {
            windSpeed_ = 0;
        }

        private void clearWindSpeedUnit() {
            windSpeedUnit_ = 0;
        }

        private void clearWxDesc() {
            wxDesc_ = getDefaultInstance().getWxDesc();
        }

        private void clearWxOptions() {
            wxOptions_ = GeneratedMessageLite.emptyIntList();
        }

        private void clearWxType() {
            wxType_ = 0;
        }

        private void ensureWxOptionsIsMutable() {
            IntList intList = wxOptions_;
            if (!intList.isModifiable()) {
                wxOptions_ = GeneratedMessageLite.mutableCopy(intList);
            }
        }

        public static void applyWxOptions(WX wx, ArrayList arrayList) {
            wx.addAllWxOptions(arrayList);
        }

        public static WX getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static void applyTemperature(WX wx, double d) {
            wx.setTemperature(d);
        }

        public static void applyTemperatureUnit(WX wx, int i) {
            wx.setTemperatureUnitValue(i);
        }

        public static void applyWindSpeed(WX wx, int i) {
            wx.setWindSpeed(i);
        }

        public static void applyWindSpeedUnit(WX wx, int i) {
            wx.setWindSpeedUnitValue(i);
        }

        public static void applyWxDesc(WX wx, String str) {
            wx.setWxDesc(str);
        }

        public static void applyWxType(WX wx, WxType type) {
            wx.setWxType(type);
        }

        public static WxBuilder newBuilder() {
            return (WxBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static WX parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static WX parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Parser<WX> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setHumidity(int i) {
            humidity_ = i;
        }

        public void setTemperature(double d) {
            temperature_ = d;
        }

        private void setTemperatureUnit(TemperatureUnit unit) {
            temperatureUnit_ = unit.getNumber();
        }

        public void setTemperatureUnitValue(int i) {
            temperatureUnit_ = i;
        }

        public void setWindSpeed(int i) {
            windSpeed_ = i;
        }

        private void setWindSpeedUnit(WindSpeedUnit unit) {
            windSpeedUnit_ = unit.getNumber();
        }

        public void setWindSpeedUnitValue(int i) {
            windSpeedUnit_ = i;
        }

        public void setWxDesc(String str) {
            Objects.requireNonNull(str);
            wxDesc_ = str;
        }

        private void setWxDescBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.wxDesc_ = byteString.toString(StandardCharsets.UTF_8);
        }

        private void setWxOptions(int i, int i2) {
            ensureWxOptionsIsMutable();
            ((IntList) this.wxOptions_).setInt(i, i2);
        }

        public void setWxType(WxType type) {
            wxType_ = type.getNumber();
        }

        private void setWxTypeValue(int i) {
            wxType_ = i;
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            int ordinal = methodToInvoke.ordinal();
            if (ordinal != 0) {
                if (ordinal == 2) {
                    // Field names in the order the message info string refers to them
                    Object[] objects = {"wxType_", "wxDesc_", "wxOptions_", "temperature_", "temperatureUnit_", "humidity_",
                            "windSpeed_", "windSpeedUnit_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "\0\b\0\0\u0001\b\b\0\u0001\0\u0001\f\u0002\u0208\u0003'\u0004\0\u0005\f\u0006\u0004\u0007\u0004\b\f",
                            objects);
                } else if (ordinal == 3) {
                    return new WX();
                } else {
                    if (ordinal == 4) {
                        return new WxBuilder(DEFAULT_INSTANCE);
                    }
                    if (ordinal == 5) {
                        return DEFAULT_INSTANCE;
                    }
                    if (ordinal != 6) {
                        throw null;
                    }
                    Parser<WX> protoParser = PARSER;
                    if (protoParser == null) {
                        synchronized (WX.class) {
                            protoParser = PARSER;
                            if (protoParser == null) {
                                protoParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = protoParser;
                            }
                        }
                    }
                    return protoParser;
                }
            } else {
                return (byte) 1;
            }
        }

        public int getHumidity() {
            return humidity_;
        }

        public double getTemperature() {
            return temperature_;
        }

        public TemperatureUnit getTemperatureUnit() {
            int i = temperatureUnit_;
            TemperatureUnit temperatureUnit = null;
            if (i != 0) {
                if (i == 1) {
                    temperatureUnit = TemperatureUnit.celsius;
                } else if (i == 2) {
                    temperatureUnit = TemperatureUnit.fahrenheit;
                }
            } else {
                temperatureUnit = TemperatureUnit.temperature_unit_na;
            }
            return temperatureUnit == null ? TemperatureUnit.UNRECOGNIZED : temperatureUnit;
        }

        public int getTemperatureUnitValue() {
            return temperatureUnit_;
        }

        public int getWindSpeed() {
            return windSpeed_;
        }

        public WindSpeedUnit getWindSpeedUnit() {
            int i = windSpeedUnit_;
            WindSpeedUnit windSpeedUnit = null;
            if (i != 0) {
                if (i == 1) {
                    windSpeedUnit = WindSpeedUnit.km_per_hr;
                } else if (i == 2) {
                    windSpeedUnit = WindSpeedUnit.miles_per_hr;
                }
            } else {
                windSpeedUnit = WindSpeedUnit.wind_spd_unit_na;
            }
            return windSpeedUnit == null ? WindSpeedUnit.UNRECOGNIZED : windSpeedUnit;
        }

        public int getWindSpeedUnitValue() {
            return windSpeedUnit_;
        }

        public String getWxDesc() {
            return wxDesc_;
        }

        public ByteString getWxDescBytes() {
            return ByteString.copyFromUtf8(wxDesc_);
        }

        public int getWxOptions(int i) {
            return ((IntList) wxOptions_).getInt(i);
        }

        public int getWxOptionsCount() {
            return ((IntList) wxOptions_).size();
        }

        public List<Integer> getWxOptionsList() {
            return wxOptions_;
        }

        public WxType getWxType() {
            WxType type = WxType.fromCode(wxType_);
            return type == null ? WxType.UNRECOGNIZED : type;
        }

        public int getWxTypeValue() {
            return wxType_;
        }

        public static WxBuilder newBuilder(WX wx) {
            return (WxBuilder) DEFAULT_INSTANCE.createBuilder(wx);
        }

        public static WX parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static WX parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static WX parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static WX parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static WX parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static WX parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
        }

        public static WX parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static WX parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static WX parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static WX parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
        }

        static {
            WX wx = new WX();
            DEFAULT_INSTANCE = wx;
            GeneratedMessageLite.registerDefaultInstance(WX.class, wx);
        }

        private WX() {
        }
    }
}
