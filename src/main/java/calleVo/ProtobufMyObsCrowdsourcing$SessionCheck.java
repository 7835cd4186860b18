package calleVo;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Objects;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ByteString;
import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import unnamed.MemberLevel;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite.Builder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.ExtensionRegistryLite;

public final class ProtobufMyObsCrowdsourcing$SessionCheck extends GeneratedMessageLite<ProtobufMyObsCrowdsourcing$SessionCheck, SessionCheckBuilder> implements MessageLiteOrBuilder
{
    private static final ProtobufMyObsCrowdsourcing$SessionCheck DEFAULT_INSTANCE;
    public static final int USER_ID_FIELD_NUMBER = 1;
    private ByteString userId_;
    public static final int ACCESS_TOKEN_FIELD_NUMBER = 2;
    private ByteString accessToken_;
    public static final int MEMBER_LV_FIELD_NUMBER = 3;
    private int memberLv_;
    public static final int FB_META_FIELD_NUMBER = 4;
    private FB_META fbMeta_;
    public static final int SUBMISSION_TIME_FIELD_NUMBER = 5;
    private long submissionTime_;
    public static final int DEVICE_INFO_FIELD_NUMBER = 6;
    private ProtobufMyObsCrowdsourcing$DEVICEINFO deviceInfo_;
    // bit 0: fbMeta_ is set, bit 1: deviceInfo_ is set
    private int bitField0_;
    private static volatile Parser PARSER;
    
    private ProtobufMyObsCrowdsourcing$SessionCheck() {
        this.userId_ = ByteString.EMPTY;
        this.accessToken_ = ByteString.EMPTY;
    }
    
    private void clearAccessToken() {
        this.accessToken_ = getDefaultInstance().getAccessToken();
    }
    
    private void clearDeviceInfo() {
        this.deviceInfo_ = null;
        this.bitField0_ &= 0xFFFFFFFD;
    }
    
    private void clearFbMeta() {
        this.fbMeta_ = null;
        this.bitField0_ &= 0xFFFFFFFE;
    }
    
    private void clearMemberLv() {
        this.memberLv_ = 0;
    }
    
    private void clearSubmissionTime() {
        this.submissionTime_ = 0L;
    }
    
    private void clearUserId() {
        this.userId_ = getDefaultInstance().getUserId();
    }
    
    public static void applyAccessToken(final ProtobufMyObsCrowdsourcing$SessionCheck check, final ByteString accessToken) {
        check.setAccessToken(accessToken);
    }
    
    public static ProtobufMyObsCrowdsourcing$SessionCheck getDefaultInstance() {
        return ProtobufMyObsCrowdsourcing$SessionCheck.DEFAULT_INSTANCE;
    }
    
    public static void applyDeviceInfo(final ProtobufMyObsCrowdsourcing$SessionCheck check, final ProtobufMyObsCrowdsourcing$DEVICEINFO deviceInfo) {
        check.setDeviceInfo(deviceInfo);
    }
    
    public static void applyMemberLv(final ProtobufMyObsCrowdsourcing$SessionCheck check, final MemberLevel memberLv) {
        check.setMemberLv(memberLv);
    }
    
    public static void applySubmissionTime(final ProtobufMyObsCrowdsourcing$SessionCheck check, final long submissionTime) {
        check.setSubmissionTime(submissionTime);
    }
    
    public static void applyUserId(final ProtobufMyObsCrowdsourcing$SessionCheck check, final ByteString userId) {
        check.setUserId(userId);
    }
    
    private void mergeDeviceInfo(final ProtobufMyObsCrowdsourcing$DEVICEINFO deviceInfo) {
        Objects.requireNonNull(deviceInfo);
        if (this.deviceInfo_ != null && this.deviceInfo_ != ProtobufMyObsCrowdsourcing$DEVICEINFO.getDefaultInstance()) {
            final Builder builder = ProtobufMyObsCrowdsourcing$DEVICEINFO.newBuilder(this.deviceInfo_);
            builder.mergeFrom(deviceInfo);
            this.deviceInfo_ = (ProtobufMyObsCrowdsourcing$DEVICEINFO)builder.buildPartial();
        }
        else {
            this.deviceInfo_ = deviceInfo;
        }
        this.bitField0_ |= 0x2;
    }
    
    private void mergeFbMeta(final FB_META fbMeta) {
        Objects.requireNonNull(fbMeta);
        if (this.fbMeta_ != null && this.fbMeta_ != FB_META.getDefaultInstance()) {
            final Builder builder = FB_META.newBuilder(this.fbMeta_);
            builder.mergeFrom(fbMeta);
            this.fbMeta_ = (FB_META)builder.buildPartial();
        }
        else {
            this.fbMeta_ = fbMeta;
        }
        this.bitField0_ |= 0x1;
    }
    
    public static SessionCheckBuilder newBuilder() {
        return (SessionCheckBuilder)ProtobufMyObsCrowdsourcing$SessionCheck.DEFAULT_INSTANCE.createBuilder();
    }
    
    public static ProtobufMyObsCrowdsourcing$SessionCheck parseDelimitedFrom(final InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(ProtobufMyObsCrowdsourcing$SessionCheck.DEFAULT_INSTANCE, inputStream);
    }
    
    public static ProtobufMyObsCrowdsourcing$SessionCheck parseFrom(final ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(ProtobufMyObsCrowdsourcing$SessionCheck.DEFAULT_INSTANCE, byteBuffer);
    }
    
    public static Parser parser() {
        return ProtobufMyObsCrowdsourcing$SessionCheck.DEFAULT_INSTANCE.getParserForType();
    }
    
    public void setAccessToken(final ByteString accessToken) {
        Objects.requireNonNull(accessToken);
        this.accessToken_ = accessToken;
    }
    
    public void setDeviceInfo(final ProtobufMyObsCrowdsourcing$DEVICEINFO deviceInfo) {
        Objects.requireNonNull(deviceInfo);
        this.deviceInfo_ = deviceInfo;
        this.bitField0_ |= 0x2;
    }
    
    private void setFbMeta(final FB_META fbMeta) {
        Objects.requireNonNull(fbMeta);
        this.fbMeta_ = fbMeta;
        this.bitField0_ |= 0x1;
    }
    
    public void setMemberLv(final MemberLevel memberLevel) {
        this.memberLv_ = memberLevel.getNumber();
    }
    
    private void setMemberLvValue(final int memberLv_) {
        this.memberLv_ = memberLv_;
    }
    
    public void setSubmissionTime(final long submissionTime_) {
        this.submissionTime_ = submissionTime_;
    }
    
    public void setUserId(final ByteString userId) {
        Objects.requireNonNull(userId);
        this.userId_ = userId;
    }
    
    @Override
    public final Object dynamicMethod(final MethodToInvoke methodToInvoke, final Object arg0, final Object arg1) {
        // By ordinal: 0 is-initialized flag, 2 message info, 3 new instance,
        // 4 new builder, 5 default instance, 6 parser; anything else throws.
        switch (methodToInvoke.ordinal()) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                return GeneratedMessageLite.newMessageInfo(ProtobufMyObsCrowdsourcing$SessionCheck.DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\n\u0002\n\u0003\f\u0004\u1009\u0000\u0005\u0002\u0006\u1009\u0001", new Object[] { "bitField0_", "userId_", "accessToken_", "memberLv_", "fbMeta_", "submissionTime_", "deviceInfo_" });
            }
            case 3: {
                return new ProtobufMyObsCrowdsourcing$SessionCheck();
            }
            case 4: {
                return new SessionCheckBuilder(ProtobufMyObsCrowdsourcing$SessionCheck.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtobufMyObsCrowdsourcing$SessionCheck.DEFAULT_INSTANCE;
            }
            case 6: {
                final Parser parser = ProtobufMyObsCrowdsourcing$SessionCheck.PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (ProtobufMyObsCrowdsourcing$SessionCheck.class) {
                    Parser lockedParser = ProtobufMyObsCrowdsourcing$SessionCheck.PARSER;
                    if (lockedParser == null) {
                        lockedParser = new DefaultInstanceBasedParser(ProtobufMyObsCrowdsourcing$SessionCheck.DEFAULT_INSTANCE);
                        PARSER = lockedParser;
                    }
                    return lockedParser;
                }
            }
            default: {
                throw null;
            }
        }
    }
    
    public ByteString getAccessToken() {
        return this.accessToken_;
    }
    
    public ProtobufMyObsCrowdsourcing$DEVICEINFO getDeviceInfo() {
        if (this.deviceInfo_ == null) {
            return ProtobufMyObsCrowdsourcing$DEVICEINFO.getDefaultInstance();
        }
        return this.deviceInfo_;
    }
    
    public FB_META getFbMeta() {
        if (this.fbMeta_ == null) {
            return FB_META.getDefaultInstance();
        }
        return this.fbMeta_;
    }
    
    public MemberLevel getMemberLv() {
        MemberLevel result;
        final MemberLevel memberLevel = result = MemberLevel.forNumber(this.memberLv_);
        if (memberLevel == null) {
            result = MemberLevel.UNRECOGNIZED;
        }
        return result;
    }
    
    public int getMemberLvValue() {
        return this.memberLv_;
    }
    
    public long getSubmissionTime() {
        return this.submissionTime_;
    }
    
    public ByteString getUserId() {
        return this.userId_;
    }
    
    public boolean hasDeviceInfo() {
        return (this.bitField0_ & 0x2) != 0x0;
    }
    
    public boolean hasFbMeta() {
        return (this.bitField0_ & 0x1) != 0x0;
    }
    
    public static SessionCheckBuilder newBuilder(final ProtobufMyObsCrowdsourcing$SessionCheck check) {
        return (SessionCheckBuilder)ProtobufMyObsCrowdsourcing$SessionCheck.DEFAULT_INSTANCE.createBuilder(check);
    }
    
    public static ProtobufMyObsCrowdsourcing$SessionCheck parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(ProtobufMyObsCrowdsourcing$SessionCheck.DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }
    
    public static ProtobufMyObsCrowdsourcing$SessionCheck parseFrom(final ByteBuffer byteBuffer, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(ProtobufMyObsCrowdsourcing$SessionCheck.DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }
    
    public static ProtobufMyObsCrowdsourcing$SessionCheck parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(ProtobufMyObsCrowdsourcing$SessionCheck.DEFAULT_INSTANCE, data);
    }
    
    public static ProtobufMyObsCrowdsourcing$SessionCheck parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(ProtobufMyObsCrowdsourcing$SessionCheck.DEFAULT_INSTANCE, data, extensionRegistry);
    }
    
    public static ProtobufMyObsCrowdsourcing$SessionCheck parseFrom(final byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(ProtobufMyObsCrowdsourcing$SessionCheck.DEFAULT_INSTANCE, bytes);
    }
    
    public static ProtobufMyObsCrowdsourcing$SessionCheck parseFrom(final byte[] bytes, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(ProtobufMyObsCrowdsourcing$SessionCheck.DEFAULT_INSTANCE, bytes, extensionRegistry);
    }
    
    public static ProtobufMyObsCrowdsourcing$SessionCheck parseFrom(final InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(ProtobufMyObsCrowdsourcing$SessionCheck.DEFAULT_INSTANCE, inputStream);
    }
    
    public static ProtobufMyObsCrowdsourcing$SessionCheck parseFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(ProtobufMyObsCrowdsourcing$SessionCheck.DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }
    
    public static ProtobufMyObsCrowdsourcing$SessionCheck parseFrom(final CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(ProtobufMyObsCrowdsourcing$SessionCheck.DEFAULT_INSTANCE, input);
    }
    
    public static ProtobufMyObsCrowdsourcing$SessionCheck parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(ProtobufMyObsCrowdsourcing$SessionCheck.DEFAULT_INSTANCE, input, extensionRegistry);
    }
    
    static {
        GeneratedMessageLite.registerDefaultInstance(ProtobufMyObsCrowdsourcing$SessionCheck.class, DEFAULT_INSTANCE = new ProtobufMyObsCrowdsourcing$SessionCheck());
    }
    
    public static final class FB_META extends GeneratedMessageLite<FB_META, FbMetaBuilder> implements MessageLiteOrBuilder
    {
        private static final FB_META DEFAULT_INSTANCE;
        public static final int FB_ID_FIELD_NUMBER = 1;
        private ByteString fbId_;
        public static final int FB_TOKEN_FIELD_NUMBER = 2;
        private ByteString fbToken_;
        private static volatile Parser PARSER;
        
        private FB_META() {
            this.fbId_ = ByteString.EMPTY;
            this.fbToken_ = ByteString.EMPTY;
        }
        
        private void clearFbId() {
            this.fbId_ = getDefaultInstance().getFbId();
        }
        
        private void clearFbToken() {
            this.fbToken_ = getDefaultInstance().getFbToken();
        }
        
        public static FB_META getDefaultInstance() {
            return FB_META.DEFAULT_INSTANCE;
        }
        
        public static FbMetaBuilder newBuilder() {
            return (FbMetaBuilder)FB_META.DEFAULT_INSTANCE.createBuilder();
        }
        
        public static FB_META parseDelimitedFrom(final InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(FB_META.DEFAULT_INSTANCE, inputStream);
        }
        
        public static FB_META parseFrom(final ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(FB_META.DEFAULT_INSTANCE, byteBuffer);
        }
        
        public static Parser parser() {
            return FB_META.DEFAULT_INSTANCE.getParserForType();
        }
        
        private void setFbId(final ByteString fbId) {
            Objects.requireNonNull(fbId);
            this.fbId_ = fbId;
        }
        
        private void setFbToken(final ByteString fbToken) {
            Objects.requireNonNull(fbToken);
            this.fbToken_ = fbToken;
        }
        
        @Override
        public final Object dynamicMethod(final MethodToInvoke methodToInvoke, final Object arg0, final Object arg1) {
            // Same ordinal dispatch as the enclosing message.
            switch (methodToInvoke.ordinal()) {
                case 0: {
                    return (byte)1;
                }
                case 2: {
                    return GeneratedMessageLite.newMessageInfo(FB_META.DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\n\u0002\n", new Object[] { "fbId_", "fbToken_" });
                }
                case 3: {
                    return new FB_META();
                }
                case 4: {
                    return new FbMetaBuilder(FB_META.DEFAULT_INSTANCE);
                }
                case 5: {
                    return FB_META.DEFAULT_INSTANCE;
                }
                case 6: {
                    final Parser parser = FB_META.PARSER;
                    if (parser != null) {
                        return parser;
                    }
                    synchronized (FB_META.class) {
                        Parser lockedParser = FB_META.PARSER;
                        if (lockedParser == null) {
                            lockedParser = new DefaultInstanceBasedParser(FB_META.DEFAULT_INSTANCE);
                            PARSER = lockedParser;
                        }
                        return lockedParser;
                    }
                }
                default: {
                    throw null;
                }
            }
        }
        
        public ByteString getFbId() {
            return this.fbId_;
        }
        
        public ByteString getFbToken() {
            return this.fbToken_;
        }
        
        public static FbMetaBuilder newBuilder(final FB_META meta) {
            return (FbMetaBuilder)FB_META.DEFAULT_INSTANCE.createBuilder(meta);
        }
        
        public static FB_META parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(FB_META.DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }
        
        public static FB_META parseFrom(final ByteBuffer byteBuffer, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(FB_META.DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }
        
        public static FB_META parseFrom(final ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(FB_META.DEFAULT_INSTANCE, data);
        }
        
        public static FB_META parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(FB_META.DEFAULT_INSTANCE, data, extensionRegistry);
        }
        
        public static FB_META parseFrom(final byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(FB_META.DEFAULT_INSTANCE, bytes);
        }
        
        public static FB_META parseFrom(final byte[] bytes, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(FB_META.DEFAULT_INSTANCE, bytes, extensionRegistry);
        }
        
        public static FB_META parseFrom(final InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(FB_META.DEFAULT_INSTANCE, inputStream);
        }
        
        public static FB_META parseFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(FB_META.DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }
        
        public static FB_META parseFrom(final CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(FB_META.DEFAULT_INSTANCE, input);
        }
        
        public static FB_META parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(FB_META.DEFAULT_INSTANCE, input, extensionRegistry);
        }
        
        static {
            GeneratedMessageLite.registerDefaultInstance(FB_META.class, DEFAULT_INSTANCE = new FB_META());
        }
    }
}
