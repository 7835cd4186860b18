/*
 * Protocol buffer enum of server response messages, each constant carrying a wire number from 0 to
 * 23. UNRECOGNIZED covers numbers that match no listed constant. getNumber returns the stored
 * number for every constant except UNRECOGNIZED, whose -1 is never returned.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum ResponseMsg implements Internal.EnumLite {
    response_msg_null(0),
    response_msg_unknown(1),
    response_msg_others(2),
    response_msg_reach_max_daily_limit(3),
    response_msg_request_outdated(4),
    response_msg_input_is_invalid(5),
    response_msg_bad_reg_token(6),
    response_msg_reg_token_occupied(7),
    response_msg_fb_id_already_reg(8),
    response_msg_db_return_fail(9),
    response_msg_report_invalid_timerange(10),
    response_msg_login_account_not_available(11),
    response_msg_login_account_has_been_blocked(12),
    response_msg_login_account_token_expired(13),
    response_msg_permission_denied(14),
    response_msg_login_account_not_found_or_pw_invalid(15),
    response_msg_captcha_invalid(16),
    response_msg_session_not_found(17),
    response_msg_session_data_not_match(18),
    response_msg_db_no_match_record(19),
    response_msg_user_not_found(20),
    response_msg_security_question_ans_is_wrong(21),
    response_msg_reset_pw_failure_time_reach_limit(22),
    response_msg_member_lv_not_match(23),
    /**
     * Has no wire number of its own; its -1 only sets it apart from the numbered constants.
     */
    UNRECOGNIZED(-1),
    ;

    ResponseMsg(int value) {
        this.value = value;
    }

    public final int value;

    @Override
    public final int getNumber() {
        // Only UNRECOGNIZED throws, so code that may hold it must check for it before asking for a
        // number.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
