package calleVo;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Objects;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite.Builder;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;
import com.google.protobuf.AbstractMessageLite;
import unnamed.ResponseBuilder;
import unnamed.ResponseMsg;
import unnamed.YesNo;

public final class ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse extends GeneratedMessageLite<ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse, ResponseBuilder> implements MessageLiteOrBuilder {
    private int bitField0_;
    public static final int SUCCESS_FIELD_NUMBER = 1;
    private int success_;
    public static final int ERR_MSG_FIELD_NUMBER = 2;
    private int errMsg_;
    public static final int EXTRA_DATA_FIELD_NUMBER = 3;
    private String extraData_;
    public static final int HKO_LOGIN_RES_FIELD_NUMBER = 4;
    private ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES hkoLoginRes_;
    public static final int SESSION_CHECK_RES_FIELD_NUMBER = 5;
    private ProtobufMyObsCrowdsourcing$SESSION_CHECK_RES sessionCheckRes_;
    public static final int HKO_REPORT_RES_FIELD_NUMBER = 6;
    private ProtobufMyObsCrowdsourcing$HKO_REPORT_RES hkoReportRes_;
    private static final ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse DEFAULT_INSTANCE = new ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse();
    private static volatile Parser PARSER;
    
    private ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse() {
        this.extraData_ = "";
    }
    
    public static ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    
    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
    
    public int getSuccessValue() {
        return this.success_;
    }
    
    public YesNo getSuccess() {
        final YesNo r1 = YesNo.forNumber(this.success_);
        return (r1 == null) ? YesNo.UNRECOGNIZED : r1;
    }
    
    private void setSuccessValue(final int value) {
        this.success_ = value;
    }
    
    private void setSuccess(final YesNo value) {
        this.success_ = value.getNumber();
    }
    
    private void clearSuccess() {
        this.success_ = 0;
    }
    
    public int getErrMsgValue() {
        return this.errMsg_;
    }
    
    public ResponseMsg getErrMsg() {
        final ResponseMsg r1;
        switch (this.errMsg_) {
            case 0:
                r1 = ResponseMsg.response_msg_null;
                break;
            case 1:
                r1 = ResponseMsg.response_msg_unknown;
                break;
            case 2:
                r1 = ResponseMsg.response_msg_others;
                break;
            case 3:
                r1 = ResponseMsg.response_msg_reach_max_daily_limit;
                break;
            case 4:
                r1 = ResponseMsg.response_msg_request_outdated;
                break;
            case 5:
                r1 = ResponseMsg.response_msg_input_is_invalid;
                break;
            case 6:
                r1 = ResponseMsg.response_msg_bad_reg_token;
                break;
            case 7:
                r1 = ResponseMsg.response_msg_reg_token_occupied;
                break;
            case 8:
                r1 = ResponseMsg.response_msg_fb_id_already_reg;
                break;
            case 9:
                r1 = ResponseMsg.response_msg_db_return_fail;
                break;
            case 10:
                r1 = ResponseMsg.response_msg_report_invalid_timerange;
                break;
            case 11:
                r1 = ResponseMsg.response_msg_login_account_not_available;
                break;
            case 12:
                r1 = ResponseMsg.response_msg_login_account_has_been_blocked;
                break;
            case 13:
                r1 = ResponseMsg.response_msg_login_account_token_expired;
                break;
            case 14:
                r1 = ResponseMsg.response_msg_permission_denied;
                break;
            case 15:
                r1 = ResponseMsg.response_msg_login_account_not_found_or_pw_invalid;
                break;
            case 16:
                r1 = ResponseMsg.response_msg_captcha_invalid;
                break;
            case 17:
                r1 = ResponseMsg.response_msg_session_not_found;
                break;
            case 18:
                r1 = ResponseMsg.response_msg_session_data_not_match;
                break;
            case 19:
                r1 = ResponseMsg.response_msg_db_no_match_record;
                break;
            case 20:
                r1 = ResponseMsg.response_msg_user_not_found;
                break;
            case 21:
                r1 = ResponseMsg.response_msg_security_question_ans_is_wrong;
                break;
            case 22:
                r1 = ResponseMsg.response_msg_reset_pw_failure_time_reach_limit;
                break;
            case 23:
                r1 = ResponseMsg.response_msg_member_lv_not_match;
                break;
            default:
                r1 = null;
                break;
        }
        return (r1 == null) ? ResponseMsg.UNRECOGNIZED : r1;
    }
    
    private void setErrMsgValue(final int value) {
        this.errMsg_ = value;
    }
    
    private void setErrMsg(final ResponseMsg value) {
        this.errMsg_ = value.getNumber();
    }
    
    private void clearErrMsg() {
        this.errMsg_ = 0;
    }
    
    public String getExtraData() {
        return this.extraData_;
    }
    
    public ByteString getExtraDataBytes() {
        return ByteString.copyFromUtf8(this.extraData_);
    }
    
    private void setExtraData(final String value) {
        Objects.requireNonNull(value);
        this.extraData_ = value;
    }
    
    private void clearExtraData() {
        this.extraData_ = getDefaultInstance().getExtraData();
    }
    
    private void setExtraDataBytes(final ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        if (value == null) {
            throw null;
        }
        this.extraData_ = value.toString(StandardCharsets.UTF_8);
    }
    
    public boolean hasHkoLoginRes() {
        return (this.bitField0_ & 0x1) != 0x0;
    }
    
    public ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES getHkoLoginRes() {
        return (this.hkoLoginRes_ == null) ? ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES.getDefaultInstance() : this.hkoLoginRes_;
    }
    
    private void setHkoLoginRes(final ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES value) {
        Objects.requireNonNull(value);
        this.hkoLoginRes_ = value;
        this.bitField0_ |= 0x1;
    }
    
    private void mergeHkoLoginRes(final ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES value) {
        Objects.requireNonNull(value);
        if (this.hkoLoginRes_ != null && this.hkoLoginRes_ != ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES.getDefaultInstance()) {
            final Builder builder = ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES.newBuilder(this.hkoLoginRes_);
            builder.mergeFrom(value);
            this.hkoLoginRes_ = (ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES)builder.build();
        }
        else {
            this.hkoLoginRes_ = value;
        }
        this.bitField0_ |= 0x1;
    }
    
    private void clearHkoLoginRes() {
        this.hkoLoginRes_ = null;
        this.bitField0_ &= 0xFFFFFFFE;
    }
    
    public boolean hasSessionCheckRes() {
        return (this.bitField0_ & 0x2) != 0x0;
    }
    
    public ProtobufMyObsCrowdsourcing$SESSION_CHECK_RES getSessionCheckRes() {
        return (this.sessionCheckRes_ == null) ? ProtobufMyObsCrowdsourcing$SESSION_CHECK_RES.getDefaultInstance() : this.sessionCheckRes_;
    }
    
    private void setSessionCheckRes(final ProtobufMyObsCrowdsourcing$SESSION_CHECK_RES value) {
        Objects.requireNonNull(value);
        this.sessionCheckRes_ = value;
        this.bitField0_ |= 0x2;
    }
    
    private void mergeSessionCheckRes(final ProtobufMyObsCrowdsourcing$SESSION_CHECK_RES value) {
        Objects.requireNonNull(value);
        if (this.sessionCheckRes_ != null && this.sessionCheckRes_ != ProtobufMyObsCrowdsourcing$SESSION_CHECK_RES.getDefaultInstance()) {
            final Builder builder = ProtobufMyObsCrowdsourcing$SESSION_CHECK_RES.newBuilder(this.sessionCheckRes_);
            builder.mergeFrom(value);
            this.sessionCheckRes_ = (ProtobufMyObsCrowdsourcing$SESSION_CHECK_RES)builder.build();
        }
        else {
            this.sessionCheckRes_ = value;
        }
        this.bitField0_ |= 0x2;
    }
    
    private void clearSessionCheckRes() {
        this.sessionCheckRes_ = null;
        this.bitField0_ &= 0xFFFFFFFD;
    }
    
    public boolean hasHkoReportRes() {
        return (this.bitField0_ & 0x4) != 0x0;
    }
    
    public ProtobufMyObsCrowdsourcing$HKO_REPORT_RES getHkoReportRes() {
        return (this.hkoReportRes_ == null) ? ProtobufMyObsCrowdsourcing$HKO_REPORT_RES.getDefaultInstance() : this.hkoReportRes_;
    }
    
    private void setHkoReportRes(final ProtobufMyObsCrowdsourcing$HKO_REPORT_RES value) {
        Objects.requireNonNull(value);
        this.hkoReportRes_ = value;
        this.bitField0_ |= 0x4;
    }
    
    private void mergeHkoReportRes(final ProtobufMyObsCrowdsourcing$HKO_REPORT_RES value) {
        Objects.requireNonNull(value);
        if (this.hkoReportRes_ != null && this.hkoReportRes_ != ProtobufMyObsCrowdsourcing$HKO_REPORT_RES.getDefaultInstance()) {
            final Builder builder = ProtobufMyObsCrowdsourcing$HKO_REPORT_RES.newBuilder(this.hkoReportRes_);
            builder.mergeFrom(value);
            this.hkoReportRes_ = (ProtobufMyObsCrowdsourcing$HKO_REPORT_RES)builder.build();
        }
        else {
            this.hkoReportRes_ = value;
        }
        this.bitField0_ |= 0x4;
    }
    
    private void clearHkoReportRes() {
        this.hkoReportRes_ = null;
        this.bitField0_ &= 0xFFFFFFFB;
    }
    
    public static ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse.DEFAULT_INSTANCE, data);
    }
    
    public static ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse.DEFAULT_INSTANCE, data, extensionRegistry);
    }
    
    public static ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse.DEFAULT_INSTANCE, data);
    }
    
    public static ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse.DEFAULT_INSTANCE, data, extensionRegistry);
    }
    
    public static ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse.DEFAULT_INSTANCE, data);
    }
    
    public static ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse.DEFAULT_INSTANCE, data, extensionRegistry);
    }
    
    public static ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse parseFrom(final InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse.DEFAULT_INSTANCE, input);
    }
    
    public static ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse.DEFAULT_INSTANCE, input, extensionRegistry);
    }
    
    public static ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse parseDelimitedFrom(final InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse.DEFAULT_INSTANCE, input);
    }
    
    public static ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse.DEFAULT_INSTANCE, input, extensionRegistry);
    }
    
    public static ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse parseFrom(final CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse.DEFAULT_INSTANCE, input);
    }
    
    public static ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse.DEFAULT_INSTANCE, input, extensionRegistry);
    }
    
    public static ResponseBuilder newBuilder() {
        return (ResponseBuilder)ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse.DEFAULT_INSTANCE.createBuilder();
    }
    
    public static ResponseBuilder newBuilder(final ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse prototype) {
        return (ResponseBuilder)ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse.DEFAULT_INSTANCE.createBuilder(prototype);
    }
    
    @Override
    public final Object dynamicMethod(final MethodToInvoke method, final Object arg1, final Object arg2) {
        // dispatch on the ordinal of the requested operation
        switch (method.ordinal()) {
            case 3: {
                return new ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse();
            }
            case 2: {
                final Object[] objects = { "bitField0_", "success_", "errMsg_", "extraData_", "hkoLoginRes_", "sessionCheckRes_", "hkoReportRes_" };
                final String info = "\0\u0006\0\u0001\u0001\u0006\u0006\0\0\0\u0001\f\u0002\f\u0003\u0208\u0004\u1009\0\u0005\u1009\u0001\u0006\u1009\u0002";
                return GeneratedMessageLite.newMessageInfo(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse.DEFAULT_INSTANCE, info, objects);
            }
            case 4: {
                return new ResponseBuilder(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse.DEFAULT_INSTANCE);
            }
            case 6: {
                final Parser parser = ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse.PARSER;
                if (parser == null) {
                    synchronized (ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse.class) {
                        Parser parser2 = ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse.PARSER;
                        if (parser2 == null) {
                            parser2 = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                        return parser2;
                    }
                }
                return parser;
            }
            case 5: {
                return ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse.DEFAULT_INSTANCE;
            }
            case 0: {
                return (byte)1;
            }
            default: {
                throw null;
            }
        }
    }
    
    static {
        GeneratedMessageLite.registerDefaultInstance(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse.class, ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse.DEFAULT_INSTANCE);
    }
}
