/*
 * Provides shared helpers for the weather-observation screens: converting strings to protobuf
 * ByteStrings and turning a numeric server error code into a user message. Codes 13 and 17 also
 * trigger a normal-user logout.
 */
package hko.my_weather_observation.common.util;

import androidx.annotation.Nullable;

import com.google.protobuf.ByteString;

import common.LocalResourceReader;

import hko.my_weather_observation.MyWeatherObservationActivity;
import hko.my_weather_observation.main.fragment.MainFragment;

import java.nio.charset.Charset;

import ui.MessageHelper;

public final class MainHelper {

    public final MyWeatherObservationActivity activity;
    public final LocalResourceReader localResReader;

    public MainHelper(MyWeatherObservationActivity activity) {
        this.activity = activity;
        this.localResReader = activity.getLocalResourceReader();
        activity.getDownloadData();
    }

    /**
     * Encodes the text as UTF-8 bytes, so "é" becomes two bytes.
     */
    public static ByteString getByteString(String str) {
        return ByteString.copyFrom(str, Charset.forName("UTF-8"));
    }

    /**
     * A null code shows nothing. Codes without a case, such as 1 or 4, fall to the default error
     * message.
     */
    public void getProtoRespondError(@Nullable Integer protoRespondError) {
        if (protoRespondError == null)
            return;
        switch (protoRespondError) {
            case 3:
                MessageHelper.showMessage(localResReader, "my_weather_observation_cwos_reach_limit_", activity, 0);
                break;
            case 6:
                MessageHelper.showMessage(localResReader, "my_weather_observation_cwos_talent_token_error_", activity, 0);
                break;
            case 7:
                MessageHelper.showMessage(localResReader, "my_weather_observation_cwos_token_occupied_", activity, 0);
                break;
            case 8:
                MessageHelper.showMessage(localResReader, "my_weather_observation_cwos_fb_already_reg_", activity, 0);
                break;
            case 10:
                MessageHelper.showMessage(localResReader, "my_weather_observation_cwos_timeline_invalid_", activity, 0);
                break;
            case 11:
                MessageHelper.showMessage(localResReader, "my_weather_observation_login_account_not_available_", activity, 0);
                break;
            case 12:
                MessageHelper.showMessage(localResReader, "my_weather_observation_login_account_blocked_error_msg_", activity, 0);
                break;
            // This code and 17 also publish false on onLogoutNormalUser after showing the message.
            case 13:
                MessageHelper.showMessage(localResReader, "my_weather_observation_cwos_login_again_error_", activity, 0);
                MainFragment.onLogoutNormalUser.onNext(false);
                break;
            case 14:
                MessageHelper.showMessage(localResReader, "my_weather_observation_login_permission_denied_", activity, 0);
                break;
            case 15:
                MessageHelper.showMessage(localResReader, "my_weather_observation_login_information_invalid_", activity, 0);
                break;
            case 16:
                MessageHelper.showMessage(localResReader, "my_weather_observation_captcha_invalid_", activity, 0);
                break;
            case 17:
                MessageHelper.showMessage(localResReader, "my_weather_observation_cwos_session_not_found_error_", activity, 0);
                MainFragment.onLogoutNormalUser.onNext(false);
                break;
            case 23:
                MessageHelper.showMessage(localResReader, "my_weather_observation_member_level_not_match_", activity, 0);
                break;
            default:
                MessageHelper.showMessage(localResReader, "my_weather_observation_default_error_msg_", activity, 0);
                break;
        }
    }

}
