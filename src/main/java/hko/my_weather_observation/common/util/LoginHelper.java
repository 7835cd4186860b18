/*
 * Manages the local login state for the crowd-sourcing service: it stores and clears credentials
 * and markers in preferences, logs out against the server and keeps a short login history.
 * logoutAll posts a protobuf logout request, always clears local state afterwards, and revokes the
 * Facebook login only when the server reports success. updateLoginHistory keeps the last 24 hours
 * of distinct logins and switches self-only mode on from five entries.
 */
package hko.my_weather_observation.common.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.LocalResourceReader;
import common.MyLog;
import common.fb.FacebookLoginHelper;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.DownloadData;
import hko.my_weather_observation.common.fragment.CWOSBaseDialogFragment;
import hko.my_weather_observation.common.model.Login;
import hko.my_weather_observation.common.model.LoginList;
import hko.callevo.CalleVoBottomSheetDialogFragment;
import hko.vo.Optional;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import calleVo.ProtobufMyObsCrowdsourcing$HkoLogout;
import calleVo.ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse;
import unnamed.HkoLogoutBuilder;
import unnamed.ResponseBuilder;

public class LoginHelper {
    public final CWOSUrlHelper cwosUrlHelper;
    public final PreferenceControl prefControl;

    /**
     * The bottom-sheet constructor builds its own URL helper from the fragment's resource reader.
     * The dialog constructor reuses the fragment's helper.
     */
    public LoginHelper(CalleVoBottomSheetDialogFragment fragment) {
        this.prefControl = fragment.getPrefControl();
        this.cwosUrlHelper = new CWOSUrlHelper(fragment.getLocalResReader());
    }

    public LoginHelper(CWOSBaseDialogFragment fragment) {
        this.prefControl = fragment.getPrefControl();
        this.cwosUrlHelper = fragment.getCwosUrlHelper();
    }

    public LoginHelper(PreferenceControl prefControl, CWOSUrlHelper cwosUrlHelper) {
        this.prefControl = prefControl;
        this.cwosUrlHelper = cwosUrlHelper;
    }

    public LoginHelper(PreferenceControl prefControl, LocalResourceReader resourceReader) {
        this(prefControl, new CWOSUrlHelper(resourceReader));
    }

    /**
     * Reads the token and user code from preferences, so it must run before setPrefLogout clears
     * them. It returns null when the post yields no bytes or anything throws.
     */
    public ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse logoutAll(DownloadData downloadData) {
        ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse myob_response = null;
        try {
            String logoutUrl = cwosUrlHelper.getResStrIgnoreLang("cwos_normal_logout_link");
            HkoLogoutBuilder req_builder = ProtobufMyObsCrowdsourcing$HkoLogout.newBuilder();
            req_builder.setAccessToken(MainHelper.getByteString(prefControl.getCWOSNormalUserToken()));
            req_builder.setUserId(MainHelper.getByteString(prefControl.getCWOSNormalUserCode()));
            // Submission time is sent in whole seconds since the epoch.
            req_builder.setSubmissionTime(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
            byte[] rec_bytes = downloadData.post(logoutUrl, req_builder.build().toByteArray());
            if (rec_bytes != null) {
                ResponseBuilder res_message_builder = ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse.newBuilder().mergeFrom(rec_bytes);
                myob_response = res_message_builder.build();
            }
            // The session is cleared only when no exception occurred before this point.
            downloadData.clearSession();
        } catch (Exception e) {

        }
        // The local login state is cleared whatever the server answered.
        setPrefLogout();
        // Only a success value with number 1 triggers the Facebook revoke. A null response or any
        // other value leaves the Facebook login alone.
        if (myob_response != null && myob_response.getSuccess().getNumber() == 1) {
            FacebookLoginHelper.revokeLogout();
        }
        return myob_response;
    }

    /**
     * Runs logoutAll when subscribed and emits its result wrapped in an Optional, which may hold
     * null, then completes.
     */
    public Observable<Optional<ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse>> logoutObservable(DownloadData downloadData) {
        return Observable.create(new ObservableOnSubscribe<Optional<ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Optional<ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse>> emitter) {
                emitter.onNext(new Optional<>(logoutAll(downloadData)));
                emitter.onComplete();
            }
        });
    }

    /**
     * Keeps the last occurrence of each user code and preserves their relative order. For example,
     * [A1, B, A2] is reversed to [A2, B, A1], A2 and B are kept, and the result is reversed back
     * to [B, A2]. The passed list itself is reversed in place and stays reversed.
     */
    public List<Login> removeDuplicate(List<Login> list) {
        List<Login> distinctList = new ArrayList<>();
        Set<String> userCodeSet = new HashSet<>();
        Collections.reverse(list);
        for (Login n : list) {
            if (userCodeSet.add(n.getUserCode())) {
                distinctList.add(n);
            }
        }
        Collections.reverse(distinctList);
        return distinctList;
    }

    /**
     * Clears only the stored user code; the token and login flag are untouched.
     */
    public void setPrefDeleteAccount() {
        prefControl.setCWOSNormalUserCode("");
    }

    /**
     * Zeroing both markers makes the next session check and group lookup run at once.
     */
    public void setPrefFBLogout() {
        prefControl.setIsCWOSMember(false);
        prefControl.setIsCWOSMetTalent(false);
        prefControl.setCWOSSessionCheckMarker(0);
        prefControl.setCWOSFbGroupCheckMarker(0);
    }

    /**
     * The checked flag decides whether the user code survives a later logout. The zeroed markers
     * force fresh session and group checks.
     */
    public void setPrefLogin(String account, String token, boolean checked) {
        prefControl.setCWOSNormalUserCode(account);
        prefControl.setCWOSNormalUserToken(token);
        prefControl.setCWOSPrefillUserCode(checked);
        prefControl.setIsCWOSNormalLogin(true);
        prefControl.setCWOSSessionCheckMarker(0);
        prefControl.setCWOSFbGroupCheckMarker(0);
    }

    public void setPrefLogout() {
        prefControl.setIsCWOSNormalLogin(false);
        prefControl.setCWOSNormalUserToken("");
        // When prefill is on, the user code is kept so the login form can show it again.
        if (!prefControl.isCWOSPrefillUserCode()) {
            prefControl.setCWOSNormalUserCode("");
        }
        prefControl.setCWOSReports("");
        prefControl.setIsCWOSMember(false);
        prefControl.setIsCWOSMetTalent(false);
        prefControl.setCWOSInfoCollectionStatementNbr(0);
        prefControl.setCWOSFacebookAgreementNbr(0);
        prefControl.setCWOSSessionCheckMarker(0);
        prefControl.setCWOSFbGroupCheckMarker(0);
    }

    /**
     * Appends the login, if any, to the stored history. It then removes duplicate user codes and
     * drops entries posted more than 24 hours ago. A failure is logged and leaves the stored
     * history as it was.
     */
    public void updateLoginHistory(@Nullable Login login) {
        try {
            LoginList loginList = LoginList.getInstance(prefControl.getCWOSLoginHistory());
            ArrayList<Login> filterTime = new ArrayList<>();
            if (login != null)
                loginList.add(login);

            Calendar now = Calendar.getInstance();
            // Cutoff is exactly 24 hours before now. Entries at or after it are kept.
            now.add(Calendar.HOUR_OF_DAY, -24);

            for (Login n : removeDuplicate(loginList.getList())) {
                Calendar reportTime = ReportHelper.fromDate(n.getPostTime());
                if (reportTime.compareTo(now) >= 0)
                    filterTime.add(n);
            }
            loginList.setList(filterTime);

            prefControl.setCWOSLoginHistory(loginList.toJson());
            // Self-only mode turns on with five or more recent distinct logins and off again below
            // that.
            prefControl.setIsSelfOnlyMode(loginList.getList().size() >= 5);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }
}
