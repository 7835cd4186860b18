/*
 * Shows a bottom-sheet options menu: delete account, delete or retrieve previous reports, normal
 * logout, and Facebook logout. For most options the sheet does no work itself: it dismisses and
 * pushes a value onto a static subject in MainFragment, which carries the action to its
 * subscribers. The previous-report row picks its label and target subject from stored preferences
 * when the view is built. Normal logout also resets the session check marker first. Facebook
 * logout is handled here: it revokes the login on a background thread, then updates preferences,
 * signals a toast and closes the sheet.
 */
package hko.my_weather_observation.home.fab.option.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.MyLog;
import common.fb.FacebookLoginHelper;

import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.common.model.Reports;
import hko.my_weather_observation.common.util.EventBus;
import hko.my_weather_observation.common.util.LoginHelper;
import hko.my_weather_observation.main.fragment.MainFragment;
import hko.callevo.CalleVoBottomSheetDialogFragment;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class AccountOptionDialogFragment extends CalleVoBottomSheetDialogFragment {
    public static final int defaultIndex = 0;
    public LoginHelper loginHelper;
    public ProgressBar progressBar;

    @Override
    public void onAttach(
            @NonNull Context context
    ) {
        super.onAttach(context);
        // Created on attach, before any view or click handler exists; the Facebook logout result
        // handler calls its setPrefFBLogout.
        this.loginHelper = new LoginHelper(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must come before the dialog is created, which is why it sits in onCreate.
        this.setStyle(STYLE_NO_TITLE, R.style.MyDialog);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // The two-argument inflate attaches the layout to container when container is non-null and
        // then returns container rather than the layout root.
        return inflater.inflate(R.layout.my_weather_observation_join_talent_logout_dialog,container);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Any exception while wiring the menu is only logged, so rows after the failing step are
        // left without text or listeners.
        try {
            TextView titleTextView = view.findViewById(androidx.media.R.id.title);
            titleTextView.setText(this.localResReader.getResString("base_options_"));

            View deleteAllLayout = view.findViewById(R.id.delete_all_layout);
            TextView deleteAllTextView = view.findViewById(R.id.delete_all);
            deleteAllLayout.setVisibility(View.VISIBLE);
            deleteAllTextView.setText(
                    this.localResReader.getResString("cwos_delete_account_")
            );
            deleteAllLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Acts only while the fragment is attached to an activity; otherwise the tap
                    // does nothing.
                    if (getActivity() != null) {
                        AccountOptionDialogFragment.this.dismiss();
                        MainFragment.onDeleteAccount.onNext(Boolean.TRUE);
                    }
                }
            });

            View deletePreviousReportLayout = view.findViewById(R.id.delete_previous_report_layout);
            TextView deletePreviousReporTextView = view.findViewById(R.id.delete_previous_report);
            this.progressBar = view.findViewById(com.facebook.login.R.id.progress_bar);

            // Builds Reports from the stored report preference to count the reports held locally.
            Reports reports = Reports.getInstance(this.prefControl.getCWOSReports());
            // With the obsoleted-report flag set and no stored reports, the row offers deleting
            // obsoleted reports, with the housekeeping day count formatted into its label; in
            // every other case it asks MainFragment to retrieve all reports.
            if (this.prefControl.getCWOSObsoletedReport() && reports.getList().size() == 0) {
                String textStr = String.format(
                        this.localResReader.getResString("my_weather_observation_report_list_del_btn_"),
                        this.prefControl.getCWOSHouseKeepingDay()
                );
                deletePreviousReporTextView.setText(textStr);
                deletePreviousReportLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainFragment.onDeleteObsoletedReports.onNext(true);
                        AccountOptionDialogFragment.this.dismiss();
                    }
                });
            } else {
                deletePreviousReporTextView.setText(
                        this.localResReader.getResString("my_weather_observation_delete_previous_report_")
                );
                deletePreviousReportLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainFragment.onRetrieveAllReport.onNext("");
                        AccountOptionDialogFragment.this.dismiss();
                    }
                });
            }

            View logoutLayout = view.findViewById(R.id.logout_normal_layout);
            TextView logoutTextView = view.findViewById(R.id.logout_normal);
            logoutLayout.setVisibility(View.VISIBLE);
            logoutTextView.setText(
                    this.localResReader.getResString("my_weather_observation_cwos_normal_logout_")
            );
            logoutLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The session check marker is reset to 0 before the logout event is pushed.
                    AccountOptionDialogFragment.super.prefControl.setCWOSSessionCheckMarker(0L);
                    MainFragment.onLogoutNormalUser.onNext(true);
                    AccountOptionDialogFragment.this.dismiss();
                }
            });

            View fbLogoutlayout = view.findViewById(R.id.logout_layout);
            TextView fbLogoutTextView = view.findViewById(R.id.logout);
            // GONE removes the row and its space when Facebook already reports a logged-out state.
            fbLogoutlayout.setVisibility(FacebookLoginHelper.isFBLoggedOut() ? View.GONE : View.VISIBLE);
            fbLogoutTextView.setText(
                    this.localResReader.getResString("my_weather_observation_logout_facebook_")
            );
            fbLogoutlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Thread order: subscribeOn(mainThread) runs the progress-bar step on the main
                    // thread; observeOn(io) delivers its completion, and so the subscription to
                    // the revoke Observable, on the io scheduler; the last observeOn brings the
                    // result back to the main thread for view work. The disposable is tracked in
                    // onCreateDisposable from the base class.
                    AccountOptionDialogFragment.this.onCreateDisposable.add(
                            Completable
                                    .fromAction(new Action() {
                                        @Override
                                        public void run() {
                                            AccountOptionDialogFragment.this.progressBar.setVisibility(View.VISIBLE);
                                        }
                                    })
                                    .subscribeOn(AndroidSchedulers.mainThread())
                                    .observeOn(Schedulers.io())
                                    .andThen(Observable.create(new ObservableOnSubscribe<Boolean>() {
                                        @Override
                                        public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) {
                                            // revokeLogout runs on the io thread, and its Boolean
                                            // is emitted once before completion.
                                            emitter.onNext(FacebookLoginHelper.revokeLogout());
                                            emitter.onComplete();
                                        }
                                    }))
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer() {
                                        @Override
                                        public void accept(Object o) throws Exception {
                                            Boolean isSuccess = (Boolean) o;

                                            // Back on the main thread: record the logout in
                                            // preferences, hide the progress bar, post a toast and
                                            // a dismiss signal through EventBus, then close this
                                            // sheet.
                                            AccountOptionDialogFragment.this.loginHelper.setPrefFBLogout();
                                            AccountOptionDialogFragment.this.progressBar.setVisibility(View.GONE);

                                            EventBus.OnShowToast.onNext(AccountOptionDialogFragment.this.localResReader.getResString("my_weather_observation_logout_facebook_success_"));
                                            EventBus.OnDismissRWDialogFragment.onNext(Boolean.TRUE);

                                            AccountOptionDialogFragment.this.dismiss();
                                        }
                                    })
                    );
                }
            });

        } catch (Exception ex) {
            MyLog.e("MY_OB_ERROR", "", ex);
        }
    }

}
