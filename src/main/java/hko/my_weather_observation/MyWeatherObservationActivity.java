/*
 * Hosts the crowdsourced weather observation screen: onCreate builds the helpers and view model,
 * adds MainFragment once, and wires the static PublishSubjects and EventBus subjects to dialogs,
 * toasts, the post screen and session checks. A floating button tap leads a logged-in user through
 * checkSessionMarker, which either opens the report dialog at once or first posts a protobuf
 * SessionCheck through fetchSessionCheck. onSessionChecked stores the quota, block and check-time
 * values in preferenceControl, which checkSessionMarker and onResume read back. Media posts are
 * uploaded one at a time off the main thread and their answers go back to PostFragment. Every
 * subscription is held in onCreateDisposable.
 */
package hko.my_weather_observation;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import calleVo.ProtobufMyObsCrowdsourcing$DEVICEINFO;
import calleVo.ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse;
import calleVo.ProtobufMyObsCrowdsourcing$SESSION_CHECK_RES;
import calleVo.ProtobufMyObsCrowdsourcing$SessionCheck;

import common.CommonLogic;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.SimpleWebViewActivity;
import hko.my_weather_observation.common.model.Config;
import hko.my_weather_observation.common.model.WxCount;
import hko.my_weather_observation.common.util.CWOSUrlHelper;
import hko.my_weather_observation.common.util.EventBus;
import hko.my_weather_observation.common.util.MainHelper;
import hko.my_weather_observation.common.util.ObservationHelper;
import hko.my_weather_observation.common.viewmodel.MyWeatherObservationViewModel;
import hko.my_weather_observation.home.agreement.fragment.InfoCollectionStatementDialogFragment;
import hko.my_weather_observation.home.fab.report.fragment.ReportWeatherDialogFragment;
import hko.my_weather_observation.home.map.fragment.ContactListDialogFragment;
import hko.my_weather_observation.login.fragment.LoginDialogFragment;
import hko.my_weather_observation.login.fragment.SignUpDialogFragment;
import hko.my_weather_observation.main.fragment.MainFragment;
import hko.my_weather_observation.post.fragment.PostFragment;
import hko.my_weather_observation.post.model.PostResponse;
import hko.my_weather_observation.post.util.MediaUploader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Calendar;

import org.apache.commons.lang3.StringUtils;

import unnamed.MemberLevel;

public final class MyWeatherObservationActivity extends CalleVoFragmentActivity {
    /**
     * Static subjects that other screens emit into; onCreate subscribes to each, and a
     * PublishSubject does not replay, so emissions before that are lost.
     */
    public static final PublishSubject<Boolean> OnLoginClicked = PublishSubject.create();
    public static final PublishSubject<Boolean> OnSignUpClicked = PublishSubject.create();
    public static final PublishSubject<Boolean> OnPostMediaBtnClicked = PublishSubject.create();
    public static final PublishSubject<Boolean> OnSubmitSession = PublishSubject.create();
    /**
     * Fragment tags, equal to the canonical class names used when adding MainFragment and
     * PostFragment.
     */
    public static final String[] fragmentClassNames = new String[]{MainFragment.class.getCanonicalName(), PostFragment.class.getCanonicalName()};
    /**
     * These four are set in onCreate and are null before it runs.
     */
    public MyWeatherObservationViewModel viewModel;
    public CWOSUrlHelper urlHelper;
    public MainHelper mainHelper;
    public MediaUploader mediaUploader;

    @Override
    public void setPermissions() {
    }

    /**
     * Opens the report dialog directly when the last session check is recent enough, otherwise
     * asks the server first; fetchSessionCheck(true) opens the dialog after a usable answer.
     */
    public final void checkSessionMarker() {
        // A blank user code or token, or no stored check time, forces a check; a marker of 0 is
        // also what onResume writes when the last check was not today.
        if (StringUtils.isBlank(preferenceControl.getCWOSNormalUserCode()) || StringUtils.isBlank(preferenceControl.getCWOSNormalUserToken()) || preferenceControl.getCWOSSessionCheckMarker() <= 0L) {
            fetchSessionCheck(true);
            return;
        }

        Calendar currentTime = Calendar.getInstance();
        Calendar lastCheckTime = Calendar.getInstance();
        lastCheckTime.setTimeInMillis(preferenceControl.getCWOSSessionCheckMarker());

        // Get session check interval, default 30 minutes, min 5 minutes, max 240 minutes
        int sessionCheckInterval = preferenceControl.getCWOSSessionInterval(30);
        // Clamp example: a stored 2 becomes 5, 300 becomes 240, and 45 stays 45.
        sessionCheckInterval = (sessionCheckInterval >= 5) ? ((sessionCheckInterval <= 240) ? sessionCheckInterval : 240) : 5;

        long timeDiffMillis = currentTime.getTimeInMillis() - lastCheckTime.getTimeInMillis();
        // Integer division drops part minutes: 299,999 ms gives 4, so with a 5-minute interval the
        // dialog opens without a new check.
        long minutesSinceLastCheck = timeDiffMillis / (60 * 1000);

        if (minutesSinceLastCheck < sessionCheckInterval) {
            showDialogFragment(new ReportWeatherDialogFragment(), ReportWeatherDialogFragment.class.getCanonicalName());
        } else {
            fetchSessionCheck(true);
        }
    }

    /**
     * An earlier instance under the same tag is dismissed first so that two copies of a dialog are
     * never shown at once; a new instance is shown each time.
     */
    public final void showDialogFragment(DialogFragment dialogFragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment existing = fragmentManager.findFragmentByTag(tag);
        // isAdded keeps dismiss from being called on a tagged fragment that is no longer attached.
        if (existing instanceof DialogFragment && existing.isAdded()) {
            ((DialogFragment) existing).dismiss();
        }
        dialogFragment.show(fragmentManager, tag);
    }

    /**
     * Builds the serialized SessionCheck request.
     */
    public final byte[] buildSessionCheckRequest() {
        // The server gets the submission time in whole seconds, not milliseconds.
        long currentTimeSeconds = System.currentTimeMillis() / 1000;
        // Push availability follows the user's subscription setting: 1 when subscribed, 0
        // otherwise.
        int notificationEnabled = preferenceControl.getIsSubscribeCWOS() ? 1 : 0;

        ProtobufMyObsCrowdsourcing$DEVICEINFO deviceInfo = ProtobufMyObsCrowdsourcing$DEVICEINFO.newBuilder()
                .setDeviceOsValue(1).setAvailableToReceivePushValue(notificationEnabled)
                .setAppLang(ObservationHelper.getAppLang(preferenceControl))
                .build();

        // Not logged in gives memberlv_others; logged in gives ambassador when the talent flag is
        // set, otherwise normal.
        MemberLevel memberLevel = !preferenceControl.isCWOSNormalLogin()
                ? MemberLevel.memberlv_others
                : !preferenceControl.isCWOSMetTalent() ? MemberLevel.normal : MemberLevel.ambassador;

        // The token and user code are read fresh from preferences, and the built message is
        // serialized to bytes for downloadData.post in fetchSessionCheck.
        return ProtobufMyObsCrowdsourcing$SessionCheck.newBuilder()
                .setAccessToken(MainHelper.getByteString(preferenceControl.getCWOSNormalUserToken()))
                .setUserId(MainHelper.getByteString(preferenceControl.getCWOSNormalUserCode()))
                .setSubmissionTime(currentTimeSeconds)
                .setDeviceInfo(deviceInfo)
                .setMemberLv(memberLevel)
                .build().toByteArray();
    }

    /**
     * Posts the session request on the io scheduler; the answer is handled on the main thread,
     * where shouldShowDialog decides whether the report dialog opens.
     */
    public final void fetchSessionCheck(Boolean shouldShowDialog) {
        // The post and the parse both run inside the callable, so both happen on the io thread;
        // any error goes to the empty handler, leaving stored state as it was and opening no
        // dialog.
        onCreateDisposable.add(Observable.fromCallable(() -> {
                    byte[] bytes = downloadData.post(urlHelper.getResStrIgnoreLang("cwos_normal_session_link"), buildSessionCheckRequest());
                    return ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse.parseFrom(bytes);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onSessionChecked(response, shouldShowDialog), throwable -> {}));
    }

    /**
     * Value 1 of account availability means the account is usable: the submitted count is the
     * number of non-empty ';'-separated quota entries and any block is cleared. A blocked account
     * keeps its block time. Either way the report dialog opens when asked.
     */
    public final void onSessionChecked(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse response, boolean showReportDialog) {
        ProtobufMyObsCrowdsourcing$SESSION_CHECK_RES result = response.getSessionCheckRes();
        // The time is stamped before the branches, so even the logout path counts as a fresh check
        // for checkSessionMarker.
        preferenceControl.setCWOSSessionCheckMarker(Calendar.getInstance().getTimeInMillis());
        preferenceControl.setCWOSObsoletedReport(result.getHvObsoleteReport());
        if (result.getAccountAvailableValue() == 1) {
            // The stored quota count is reloaded and only its submitted number replaced before it
            // is saved back.
            WxCount wxCount = WxCount.getInstance(preferenceControl.getCWOSQuotaCount());
            int submitted = 0;
            // defaultString turns a null list into an empty string, whose split gives one empty
            // entry and so 0; "a;b;;c" splits into four entries, three non-empty, giving 3.
            for (String quota : StringUtils.defaultString(result.getQuotaList()).split(";")) {
                if (StringUtils.isNotEmpty(quota)) {
                    submitted++;
                }
            }
            wxCount.setSubmittedNum(submitted);
            preferenceControl.setCWOSQuotaCount(wxCount);
            preferenceControl.setIsCWOSBlock(false);
            preferenceControl.setCWOSBlockUntil(0L);
        } else if (result.getBlockUntil() > 0L) {
            // Unavailable with a positive block time: the account is marked blocked until that
            // time, and the report dialog can still open below.
            preferenceControl.setIsCWOSBlock(true);
            preferenceControl.setCWOSBlockUntil(result.getBlockUntil());
        } else {
            MainFragment.onLogoutNormalUser.onNext(false);
            EventBus.OnShowDialog.onNext(localResReader.getResString("my_weather_observation_please_login_again_"));
            return;
        }
        if (showReportDialog) {
            showDialogFragment(new ReportWeatherDialogFragment(), ReportWeatherDialogFragment.class.getCanonicalName());
        }
    }

    /**
     * Shows the post screen over the main one (back returns to the map).
     */
    public final void switchToPostFragment() {
        // Add rather than replace leaves MainFragment in place underneath, and the unnamed
        // back-stack entry is what a back press pops.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment, new PostFragment(), PostFragment.class.getCanonicalName())
                .addToBackStack(null)
                .commit();
    }

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.base_fragment);
        setRefreshButtonMode(REFRESH_BUTTON_ALWAYS_SHOW);
        pageName = localResReader.getResString("my_weather_observation_title_");
        // The helpers are built before the subscriptions below, whose handlers use mainHelper and
        // mediaUploader.
        urlHelper = new CWOSUrlHelper(localResReader);
        mainHelper = new MainHelper(this);
        mediaUploader = new MediaUploader(this);
        viewModel = new ViewModelProvider(this).get(MyWeatherObservationViewModel.class);
        // Config is loaded from preferences and pushed into the activity-scoped view model.
        viewModel.getConfigLiveData().setValue(Config.getInstance(this, preferenceControl));

        // A stored statement version of 185 or more means the collection statement was already
        // accepted, so the login dialog opens instead of the statement.
        onCreateDisposable.add(OnLoginClicked.subscribe(v -> {
            if (preferenceControl.getCWOSInfoCollectionStatementNbr() >= 185) {
                showDialogFragment(new LoginDialogFragment(), LoginDialogFragment.class.getCanonicalName());
            } else {
                showDialogFragment(new InfoCollectionStatementDialogFragment(), InfoCollectionStatementDialogFragment.class.getCanonicalName());
            }
        }));
        onCreateDisposable.add(OnSignUpClicked.subscribe(v -> showDialogFragment(new SignUpDialogFragment(), SignUpDialogFragment.class.getCanonicalName())));
        onCreateDisposable.add(OnPostMediaBtnClicked.subscribe(v -> switchToPostFragment()));
        // The emitted Boolean is passed straight through as shouldShowDialog.
        onCreateDisposable.add(OnSubmitSession.subscribe(this::fetchSessionCheck));
        // A logged-in user gets a session check (which opens the report dialog); others log in first.
        onCreateDisposable.add(EventBus.OnFabClicked.subscribe(v -> {
            if (preferenceControl.isCWOSNormalLogin()) {
                checkSessionMarker();
            } else {
                OnLoginClicked.onNext(true);
            }
        }));
        // The notes page link takes the device platform.
        onCreateDisposable.add(EventBus.OnDescriptionFabClicked.subscribe(v -> startActivity(SimpleWebViewActivity.createIntent(this,
                String.format(localResReader.getResString("cwos_notes_link_"), "google"), localResReader.getResString("notes3_")))));
        // The list icon opens the user's messages (it carries the unread red dot).
        onCreateDisposable.add(EventBus.OnOpenReviewAndInboxActivity.subscribe(v ->
                showDialogFragment(new ContactListDialogFragment(), ContactListDialogFragment.class.getCanonicalName())));
        onCreateDisposable.add(EventBus.OnShowToastError.subscribe(mainHelper::getProtoRespondError));
        // Empty or null messages are dropped, so no blank toast shows.
        onCreateDisposable.add(EventBus.OnShowToast.subscribe(message -> {
            if (StringUtils.isNotEmpty(message)) {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }));
        // Same empty check for dialogs; this subject also carries the log-in-again message from
        // onSessionChecked.
        onCreateDisposable.add(EventBus.OnShowDialog.subscribe(message -> {
            if (StringUtils.isNotEmpty(message)) {
                addAutoDismiss(CommonLogic.getSingleResponseAlertDialog(this, "", message));
            }
        }));
        // After observeOn(io), concatMap uploads one item at a time in arrival order; a failed
        // upload becomes an empty PostResponse, so the stream keeps running and PostFragment still
        // gets an answer.
        onCreateDisposable.add(EventBus.OnPostMedia
                .observeOn(Schedulers.io())
                .concatMap(media -> Observable.fromCallable(() -> mediaUploader.workOn(media))
                        .onErrorReturnItem(new PostResponse()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PostFragment.onReceivePostResponse::onNext, throwable -> {}));

        FragmentManager manager = getSupportFragmentManager();
        // On recreation the restored MainFragment is found by its tag, so a second one is not
        // stacked on it.
        if (manager.findFragmentByTag(fragmentClassNames[0]) == null) {
            manager.beginTransaction().add(R.id.fragment, new MainFragment(), fragmentClassNames[0]).commit();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A marker from another day is reset to 0, so the next tap forces a session check; a check
        // at 23:50 and a tap at 00:10 the next day fetches even though only 20 minutes passed.
        if (!DateUtils.isToday(preferenceControl.getCWOSSessionCheckMarker())) {
            preferenceControl.setCWOSSessionCheckMarker(0L);
        }
    }
}
