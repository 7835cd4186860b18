/*
 * Gathers the screen's callbacks in one class, where the kind field picks the behaviour, and one
 * instance can serve as a consumer, a progress action, an emitter source or a mapping function.
 * accept handles UI events and server results: delete and logout confirmations, login and confirm
 * dialogs, applying downloaded config and reports, and starting a submission. Kind 25 and the
 * default kind build a chain around a network step from further instances: one shows progress, one
 * hides it, and for the default kind one also consumes the result. apply and subscribe run
 * protobuf posts and always wrap the response in a ResponseWrapper.
 */
package unnamed;

import android.app.Dialog;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.common.model.CWOSConfig;
import hko.my_weather_observation.common.model.Config;
import hko.my_weather_observation.common.model.Observation;
import hko.my_weather_observation.common.model.Report;
import hko.my_weather_observation.common.model.Reports;
import hko.my_weather_observation.common.model.WeatherPhenomenon;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

import calleVo.ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing;
import calleVo.ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse;
import calleVo.ProtobufMyObsCrowdsourcing$STATIC_DATA;

/**
 * kind is fixed at construction and picks a branch only in accept and run. apply and subscribe
 * ignore it, so every instance sends the same request there.
 */
public final class ObservationAction implements Consumer3, Task2, EmitterSource, Transformer2 {
    public final int kind;
    /**
     * Every branch works through this fragment's view model, settings, localizer, dialogs or
     * progress indicator. run reads it as a BaseProgressFragment.
     */
    public final MyWeatherObservationFragment presenter;

    public ObservationAction(final MyWeatherObservationFragment tileBinding, final int b) {
        this.kind = b;
        this.presenter = tileBinding;
    }

    /**
     * The type of the argument depends on kind: a case-number String for 1, a ResponseWrapper for
     * 6 and 20, a Report for 7, a ConfigBundle for 10, a Boolean for 23 and a CrowdsourceReport
     * for the default. The other kinds ignore it.
     */
    @Override
    public void accept(final Object o) {
        final MyWeatherObservationFragment presenter = this.presenter;
        switch (this.kind) {
            case 0: {
                presenter.refreshWeatherData();
                return;
            }
            case 1: {
                // The stored report is found by case number, and its phenomenon is found by the
                // report's weather type used as a string key. If the activity, config, report or
                // phenomenon is missing, no dialog appears.
                final String caseNo = (String) o;
                try {
                    final CalleVoFragmentActivity myWeatherActivity = presenter.getMyWeatherActivity();
                    if (myWeatherActivity != null) {
                        final Config config = (Config) presenter.viewModel.configLive.getValue();
                        final Report report = ReportUtils.findReport(presenter.settings, caseNo);
                        if (config != null && report != null) {
                            presenter.refreshInfoWindow();
                            final WeatherPhenomenon phenomenon = (WeatherPhenomenon) config.getWeatherPhenomenonMap()
                                    .get(String.valueOf(report.getWxType()));
                            if (phenomenon != null) {
                                final String format = new ObservationFormatter(presenter.localizer).format(phenomenon, new Observation(report));
                                // The message has three lines: the phenomenon name, then the
                                // localized post-time label with the time as yyyy/MM/dd HH:mm,
                                // then the formatted observation details.
                                final String text = phenomenon.getName() + "\n"
                                        + presenter.localizer.getText("my_weather_observation_post_time_") + " : "
                                        + presenter.dateHelper.format(report.getPostTime(), "yyyy/MM/dd HH:mm") + "\n" + format;
                                final AlertDialogBuilder2 alertDialogBuilder = new AlertDialogBuilder2(myWeatherActivity);
                                // This dialog passes kind 0 to DeleteReportListener, while the
                                // case-number-only dialog of kind 7 passes kind 1.
                                alertDialogBuilder.setPositiveButton(presenter.localizer.getText("base_delete_"), new DeleteReportListener(0, presenter, report));
                                alertDialogBuilder.setNegativeButton(presenter.localizer.getText("base_cancel_"), new DialogButtonListener(8));
                                final String title = presenter.localizer.getText("my_weather_observation_delete_title_");
                                final AlertParams params = alertDialogBuilder.params;
                                params.title = title;
                                params.message = text;
                                final AppAlertDialog show = alertDialogBuilder.create();
                                // The dialog is registered with the activity before it is shown.
                                myWeatherActivity.trackDialog(show);
                                show.show();
                                // The message view is looked up only after show, once the dialog's
                                // views exist. Gravity 17 is Gravity.CENTER, which centres the
                                // text.
                                final TextView textView = (TextView) show.findViewById(android.R.id.message);
                                if (textView != null) {
                                    textView.setGravity(17);
                                }
                            }
                        }
                    }
                } catch (Exception ex) {}
                // Any exception while building or showing the dialog is swallowed, so the click
                // simply has no effect.
                return;
            }
            case 2: {
                // The login-request flag is set even when the user is already logged in. Only a
                // logged-out user gets the dialog.
                presenter.viewModel.loginRequested.set(true);
                if (!presenter.settings.isLoggedIn()) {
                    final androidx.fragment.app.e childFragmentManager = presenter.childFragmentManager();
                    childFragmentManager.K();
                    final FragmentHost host = childFragmentManager.w;
                    if (host != null) {
                        host.context.getClassLoader();
                    }
                    new ArrayList<>();
                    final String canonicalName = LoginSignupDialogFragment.class.getCanonicalName();
                    // A LoginSignupDialogFragment already under the class-name tag is dismissed if
                    // it is showing. A fresh one is then instantiated by class name and shown
                    // under the same tag, so the earlier copy does not stay open beside the new
                    // one.
                    final androidx.fragment.app.b findFragmentByTag = childFragmentManager.F(canonicalName);
                    if (ModelableTypeSystem.instanceOf(findFragmentByTag, LoginSignupDialogFragment.class)) {
                        final BaseDialogFragment dialogFragment = (BaseDialogFragment) findFragmentByTag;
                        if (dialogFragment.isShowing()) {
                            dialogFragment.dismiss();
                        }
                    }
                    final FragmentInstantiator instantiator = childFragmentManager.K();
                    ClassLoader.getSystemClassLoader();
                    ((BaseDialogFragment) instantiator.instantiate(LoginSignupDialogFragment.class.getCanonicalName())).show(childFragmentManager, canonicalName);
                }
                return;
            }
            case 3: {
                final androidx.fragment.app.e childFragmentManager = presenter.childFragmentManager();
                // An existing DeleteReportFragment found by tag is reused and shown only if it is
                // not already added, so repeated taps do not stack copies.
                DeleteReportFragment fragment = (DeleteReportFragment) childFragmentManager.F(DeleteReportFragment.class.getCanonicalName());
                if (fragment == null) {
                    fragment = new DeleteReportFragment();
                }
                if (!fragment.isAdded()) {
                    fragment.show(childFragmentManager, DeleteReportFragment.class.getCanonicalName());
                }
                return;
            }
            case 6: {
                final ResponseWrapper responseWrapper = (ResponseWrapper) o;
                final CalleVoFragmentActivity myWeatherActivity = presenter.getMyWeatherActivity();
                if (myWeatherActivity == null) {
                    return;
                }
                // The wrapper holds the submission result. A null result or an empty remark counts
                // as failure and posts the generic error message instead.
                final CrowdsourceReport crowdsourceReport = (CrowdsourceReport) responseWrapper.value;
                if (crowdsourceReport != null && !StringUtils.isEmpty(crowdsourceReport.remark)) {
                    final AlertDialogBuilder2 alertDialogBuilder = new AlertDialogBuilder2(myWeatherActivity);
                    final String message = presenter.localizer.getText("my_weather_observation_thank_you_");
                    alertDialogBuilder.params.message = message;
                    alertDialogBuilder.setPositiveButton(presenter.localizer.getText("mainApp_ok_str_"), new DialogButtonListener(8));
                    final Dialog show = alertDialogBuilder.create();
                    myWeatherActivity.trackDialog(show);
                    show.show();
                    // The accepted submission is also saved as a local Report. Its post time is
                    // converted from milliseconds to whole seconds by integer division, so 12,345
                    // ms becomes 12.
                    final Report userReport = new Report();
                    userReport.setPostUnixTime(crowdsourceReport.observationTime.getTime() / 1000L);
                    userReport.setPostTime(crowdsourceReport.observationTime);
                    userReport.setAnswers(crowdsourceReport.windDirections);
                    userReport.setLatLng(crowdsourceReport.location.getLatLng());
                    double temp = 0.0;
                    int wind = 0;
                    // A missing or non-numeric temp or wind leaves the default of 0.
                    try {
                        final String tempText = (String) crowdsourceReport.values.get("temp");
                        Objects.requireNonNull(tempText);
                        temp = Double.parseDouble(tempText);
                    } catch (NullPointerException | NumberFormatException ex) {}
                    try {
                        final String windText = (String) crowdsourceReport.values.get("wind");
                        Objects.requireNonNull(windText);
                        wind = Integer.parseInt(windText);
                    } catch (NullPointerException | NumberFormatException ex) {}
                    userReport.setTemp(temp);
                    userReport.setCaseNo(crowdsourceReport.remark);
                    userReport.setPostType(2);
                    userReport.setWind(wind);
                    // The phenomenon id is stored as the integer weather type, the same value that
                    // kind 1 later looks up as a string key.
                    userReport.setWxType(Integer.parseInt(crowdsourceReport.phenomenon.getId()));
                    // The report is appended to the account's Reports, the whole list is written
                    // back as JSON, and then the data is refreshed.
                    final Reports instance = Reports.getInstance(presenter.settings.getAccount());
                    instance.add(userReport);
                    presenter.settings.setReportsJson(instance.toJson());
                    presenter.refreshWeatherData();
                } else {
                    PriorityKeys.messages.onNext(presenter.localizer.getText("base_unknown_error_try_again_later_"));
                }
                return;
            }
            case 7: {
                // Shows the same delete confirmation as kind 1 but for a Report passed in
                // directly, with only its case number and post time. It still requires a loaded
                // config.
                final Report report = (Report) o;
                try {
                    final CalleVoFragmentActivity myWeatherActivity = presenter.getMyWeatherActivity();
                    if (myWeatherActivity != null && (Config) presenter.viewModel.configLive.getValue() != null) {
                        presenter.refreshInfoWindow();
                        final String text = report.getCaseNo() + "\n" + presenter.localizer.getText("my_weather_observation_post_time_") + " : "
                                + presenter.dateHelper.format(report.getPostTime(), "yyyy/MM/dd HH:mm");
                        final AlertDialogBuilder2 alertDialogBuilder = new AlertDialogBuilder2(myWeatherActivity);
                        alertDialogBuilder.setPositiveButton(presenter.localizer.getText("base_delete_"), new DeleteReportListener(1, presenter, report));
                        alertDialogBuilder.setNegativeButton(presenter.localizer.getText("base_cancel_"), new DialogButtonListener(8));
                        final String title = presenter.localizer.getText("my_weather_observation_delete_title_");
                        final AlertParams params = alertDialogBuilder.params;
                        params.title = title;
                        params.message = text;
                        final AppAlertDialog show = alertDialogBuilder.create();
                        myWeatherActivity.trackDialog(show);
                        show.show();
                        final TextView textView = (TextView) show.findViewById(android.R.id.message);
                        if (textView != null) {
                            textView.setGravity(17);
                        }
                    }
                } catch (Exception ex) {}
                return;
            }
            case 10: {
                // Applies three parts of the bundle in order: the config JSON, the crowdsourcing
                // protobuf, and the case numbers flagged for contact. An exception in either of
                // the first two parts is swallowed and the next part still runs.
                final ConfigBundle to = (ConfigBundle) o;
                final String s = (String) to.configJson;
                try {
                    if (StringUtils.isNotEmpty(s)) {
                        final CWOSConfig value = new ObjectMapper().readValue(s, CWOSConfig.class);
                        // Quotas are read from entries 1, 2 and 3 of the daily quota collection.
                        // The whole collection is also stored below as its toString text.
                        presenter.viewModel.dailyQuota1.setValue((Integer) value.getDailyQuota().get(1));
                        presenter.viewModel.dailyQuota2.setValue((Integer) value.getDailyQuota().get(2));
                        presenter.viewModel.dailyQuota3.setValue((Integer) value.getDailyQuota().get(3));
                        // Housekeeping day, session interval and Facebook interval are written
                        // only when positive, so a zero or negative value keeps the earlier
                        // preference.
                        if (value.getHouseKeepDay() > 0) {
                            presenter.settings.preferences.putInt(value.getHouseKeepDay(), "cwos_housekeeping_report_day");
                        }
                        if (value.getSessionInterval() > 0) {
                            presenter.settings.preferences.putInt(value.getSessionInterval(), "cwos_session_check_interval");
                        }
                        if (value.getFbInterval() > 0) {
                            presenter.settings.preferences.putInt(value.getFbInterval(), "cwos_facebook_check_interval");
                        }
                        presenter.settings.preferences.putBoolean("cwos_allow_fb_submit", value.getAcceptSubmission().getFb());
                        presenter.settings.preferences.putBoolean("cwos_allow_report_submit", value.getAcceptSubmission().getWxPhenomenon());
                        presenter.settings.preferences.putString("cwos_quota_config", value.getDailyQuota().toString());
                        // The parsed config is cached only after every preference write has
                        // succeeded. An exception earlier skips this step.
                        presenter.viewModel.configCache.setValue(value);
                    }
                } catch (Exception ex2) {}
                final ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing myobsCrowdsourcing = (ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing) to.crowdsourcing;
                if (myobsCrowdsourcing != null) {
                    try {
                        presenter.viewModel.crowdsourcingLiveData.setValue(myobsCrowdsourcing);
                        // Both flags are cleared, then set by scanning the static data entries:
                        // ordinal 3 sets isTdEnabled and ordinal 6 sets isHkoEnabled. The loop
                        // stops once both are true, so ordinals 3, 6, 1 stop after the second
                        // entry.
                        presenter.isTdEnabled = false;
                        presenter.isHkoEnabled = false;
                        for (int i = 0; i < myobsCrowdsourcing.getStaticDataList().size() && (!presenter.isTdEnabled || !presenter.isHkoEnabled); ++i) {
                            final int ordinal = ((ProtobufMyObsCrowdsourcing$STATIC_DATA) myobsCrowdsourcing.getStaticDataList().get(i))
                                    .getPostType().ordinal();
                            if (ordinal != 3) {
                                if (ordinal == 6) {
                                    presenter.isHkoEnabled = true;
                                }
                            } else {
                                presenter.isTdEnabled = true;
                            }
                        }
                        // The highlight list is shown only when the crowdsourcing data is present
                        // and the earlier steps in this block did not throw.
                        presenter.showReports(myobsCrowdsourcing.getHighlightList());
                    } catch (Exception ex3) {}
                }
                final ArrayList list2 = to.caseNumbers;
                boolean hasContactReport;
                try {
                    final Reports reports = Reports.getInstance(presenter.settings.getAccount());
                    // With no stored reports, the close button is hidden and the method returns
                    // before the contact scan and before any flag is saved.
                    if (reports.getList().size() <= 0) {
                        presenter.binding.closeButton.setVisibility(8);
                        return;
                    }
                    // Case numbers go into a HashSet for lookup. This loop only sets shouldContact
                    // to true and never clears it, so a report stays marked once flagged.
                    final HashSet set = new HashSet<>(list2);
                    final Iterator<Report> iterator = reports.getList().iterator();
                    boolean b = false;
                    hasContactReport = false;
                    while (iterator.hasNext()) {
                        final Report report = iterator.next();
                        final String caseNo = report.getCaseNo();
                        if (!report.getShouldContact() && set.contains(caseNo)) {
                            report.setShouldContact(true);
                        }
                        // hasContactReport is true if any report needs contact, and b is true if
                        // any such report is also unread. For example, a read contact report plus
                        // an unread report whose case number is in the set gives true for both.
                        if (!hasContactReport && report.getShouldContact()) {
                            hasContactReport = true;
                        }
                        if (!b && report.getShouldContact() && !report.getIsRead()) {
                            b = true;
                        }
                    }
                    // The updated reports are saved before the red-dot preference and the live
                    // flag are updated. Any exception in this block returns before the close
                    // button is touched.
                    ReportUtils.saveReports(presenter.settings, reports);
                    presenter.settings.preferences.putBoolean("is_cwos_red_dot", b);
                    presenter.viewModel.redDotFlag.update(b);
                } catch (Exception ex5) {
                    return;
                }
                final TileBinding binding = presenter.binding;
                try {
                    // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the close button shows
                    // only when some report needs contact.
                    if (hasContactReport) {
                        binding.closeButton.setVisibility(0);
                    } else {
                        binding.closeButton.setVisibility(8);
                    }
                } catch (Exception ex4) {}
                return;
            }
            case 13: {
                try {
                    final CalleVoFragmentActivity myWeatherActivity = presenter.getMyWeatherActivity();
                    if (myWeatherActivity != null && (Config) presenter.viewModel.configLive.getValue() != null) {
                        presenter.refreshInfoWindow();
                        final AlertDialogBuilder2 alertDialogBuilder3 = new AlertDialogBuilder2(myWeatherActivity);
                        // Asks the user to confirm deleting the reports. The title is built with
                        // String.format from the current report count, and the delete button hands
                        // off to MyWeatherDialogClickListener kind 0.
                        alertDialogBuilder3.setPositiveButton(presenter.localizer.getText("base_delete_"), new MyWeatherDialogClickListener(presenter, 0));
                        alertDialogBuilder3.setNegativeButton(presenter.localizer.getText("base_cancel_"), new DialogButtonListener(8));
                        final String title = String.format(presenter.localizer.getText("my_weather_observation_report_list_del_btn_confirm_text_"),
                                Integer.valueOf(presenter.settings.getReportCount()));
                        alertDialogBuilder3.params.title = title;
                        final AppAlertDialog show = alertDialogBuilder3.create();
                        myWeatherActivity.trackDialog(show);
                        show.show();
                        final TextView textView = (TextView) show.findViewById(android.R.id.message);
                        if (textView != null) {
                            textView.setGravity(17);
                        }
                    }
                } catch (Exception ex) {}
                return;
            }
            case 20: {
                final ResponseWrapper responseWrapper = (ResponseWrapper) o;
                final ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse v2Response = (ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse) responseWrapper.value;
                // A null response posts the generic error. Success requires getSuccess().count()
                // to be exactly 1; any other count posts the server's error text.
                if (v2Response == null) {
                    PriorityKeys.messages.onNext(presenter.localizer.getText("base_unknown_error_try_again_later_"));
                } else if (v2Response.getSuccess().count() == 1) {
                    // On success, the obsolete check time is reset to 0 and the obsolete flag is
                    // cleared before the count message is posted and the data is refreshed.
                    presenter.settings.setObsoleteCheckTime(0L);
                    presenter.settings.preferences.putBoolean("cwos_obsolete_report", false);
                    PriorityKeys.messages.onNext(String.format(presenter.localizer.getText("my_weather_observation_cwos_delete_obsoleted_reports_successful_"),
                            Integer.valueOf(presenter.settings.getReportCount())));
                    presenter.refreshWeatherData();
                } else {
                    PriorityKeys.errorMessages.onNext(v2Response.getErrMsgValue());
                }
                return;
            }
            case 23: {
                final Boolean loggedIn = (Boolean) o;
                // A null value does nothing. True asks the user to confirm logout with the user
                // name in the message, using the host activity and without trackDialog; false
                // reloads the reports.
                if (loggedIn != null) {
                    if (loggedIn) {
                        final HostActivity hostActivity = presenter.getHostActivity();
                        if (hostActivity != null) {
                            final AlertDialogBuilder2 alertDialogBuilder2 = new AlertDialogBuilder2(hostActivity);
                            final AlertParams params = alertDialogBuilder2.params;
                            alertDialogBuilder2.setNegativeButton(presenter.localizer.getText("base_cancel_"), new DialogButtonListener(8));
                            alertDialogBuilder2.setPositiveButton(presenter.localizer.getText("base_logout_"), new MyWeatherDialogClickListener(presenter, 1));
                            params.title = presenter.localizer.getText("base_please_note_");
                            params.message = String.format(presenter.localizer.getText("my_weather_observation_logout_title_"), presenter.settings.getUserName());
                            alertDialogBuilder2.create().show();
                        }
                    } else {
                        presenter.loadReports(false);
                    }
                }
                return;
            }
            case 24: {
                final androidx.fragment.app.e childFragmentManager = presenter.childFragmentManager();
                childFragmentManager.K();
                final FragmentHost host = childFragmentManager.w;
                if (host != null) {
                    host.context.getClassLoader();
                }
                new ArrayList<>();
                // Uses the same replace-then-show pattern as kind 2, but for ConfirmDialogFragment
                // and with no login check.
                final String canonicalName = ConfirmDialogFragment.class.getCanonicalName();
                final androidx.fragment.app.b findFragmentByTag = childFragmentManager.F(canonicalName);
                if (ModelableTypeSystem.instanceOf(findFragmentByTag, ConfirmDialogFragment.class)) {
                    final BaseDialogFragment dialogFragment = (BaseDialogFragment) findFragmentByTag;
                    if (dialogFragment.isShowing()) {
                        dialogFragment.dismiss();
                    }
                }
                final FragmentInstantiator instantiator = childFragmentManager.K();
                ClassLoader.getSystemClassLoader();
                ((BaseDialogFragment) instantiator.instantiate(ConfirmDialogFragment.class.getCanonicalName())).show(childFragmentManager, canonicalName);
                return;
            }
            case 25: {
                // A kind-14 instance is the stream source, so its subscribe sends the mark-read
                // post. The kind-15 action shows progress on the main thread, the chain continues
                // on the io scheduler, results are observed on the main thread, and kind 16 hides
                // progress at the end.
                final ObservationAction source = new ObservationAction(presenter, 14);
                final CreatedStream created = new CreatedStream(source, 0);
                final DisposableBag disposables = presenter.disposables;
                final ObservationAction showProgress = new ObservationAction(presenter, 15);
                final Completion completion = new ActionCompletion(showProgress, 2).subscribeOn(MainThreadScheduler.get()).observeOn(WorkerSchedulers.io);
                final StreamSource stream = new CompletionThenStream(0, completion, created).observeOn(MainThreadScheduler.get());
                final ObservationAction hideProgress = new ObservationAction(presenter, 16);
                // Only the subscription is added to presenter.disposables; no consumer is given
                // for the emitted wrapper.
                disposables.add(new FinallyStream(stream, hideProgress, 0).subscribe());
                return;
            }
            default: {
                // A null report does nothing. A submission starts only when the remaining quota is
                // above zero; otherwise onQuotaExceeded runs.
                final CrowdsourceReport crowdsourceReport = (CrowdsourceReport) o;
                if (crowdsourceReport != null) {
                    if (QuotaUtils.getRemainingQuota(presenter.viewModel, presenter.settings) > 0) {
                        final ReactiveStream request = ReactiveStream.just(presenter.resourceHelper.getString(R.string.my_weather_observation_receive_link));
                        final WorkScheduler io = WorkerSchedulers.io;
                        // The chain starts from the receive-link URL in resources and is
                        // flat-mapped through IndexedFunction kind 17, which gets the presenter
                        // and report, on the io scheduler.
                        final ReactiveStream submit = request.subscribeOn(io).flatMap(new IndexedFunction(17, presenter, crowdsourceReport));
                        final DisposableBag disposables = presenter.disposables;
                        final ObservationAction showProgress = new ObservationAction(presenter, 4);
                        final Completion completion = new ActionCompletion(showProgress, 2).subscribeOn(MainThreadScheduler.get()).observeOn(io);
                        final ReactiveStream stream = new CompletionThenStream(0, completion, submit).observeOn(MainThreadScheduler.get());
                        final ObservationAction hideProgress = new ObservationAction(presenter, 5);
                        final ObservationAction onResult = new ObservationAction(presenter, 6);
                        final ErrorCallback onError = CallbackDefaults.onErrorMissing;
                        final CompleteCallback onComplete = CallbackDefaults.emptyAction;
                        // Results go to the kind-6 consumer, which saves the report or posts the
                        // error. Errors go to the default missing-handler callback, and the
                        // observer is wrapped so that the kind-5 action hides progress.
                        final CallbackObserver observer = new CallbackObserver(onResult, onError, onComplete);
                        try {
                            // A NullPointerException is rethrown as it is; any other Throwable is
                            // passed through StreamErrors.toNullPointer before it is rethrown.
                            stream.subscribe(new FinallyObserver(observer, hideProgress));
                        } catch (NullPointerException ex) {
                            throw ex;
                        } catch (Throwable ex) {
                            throw StreamErrors.toNullPointer(ex, ex, "Actually not, but can't throw other exceptions due to RS", ex);
                        }
                        // The observer is added to disposables only after the subscribe call
                        // returns.
                        disposables.add(observer);
                    } else {
                        presenter.onQuotaExceeded();
                    }
                }
                return;
            }
        }
    }

    @Override
    public Object apply(final Object o) {
        final MyWeatherObservationFragment presenter = this.presenter;
        final String url = (String) o;
        ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse myobsCrowdsourcingResponse = null;
        try {
            final byte[] post = presenter.httpClient.post(url, presenter.buildCrowdsourcingRequest());
            if (post != null) {
                final MessageHelper newBuilder = ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse.newBuilder();
                newBuilder.mergeFrom(post);
                myobsCrowdsourcingResponse = (ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse) newBuilder.build();
            }
        } catch (Exception ex) {}
        return ReactiveStream.just(new ResponseWrapper(myobsCrowdsourcingResponse));
    }

    @Override
    public void subscribe(final ItemEmitter emitter) {
        final MyWeatherObservationFragment presenter = this.presenter;
        ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse myobsCrowdsourcingResponse = null;
        try {
            final byte[] post = presenter.httpClient.post(presenter.resourceHelper.getString(R.string.my_weather_observation_mark_read), presenter.buildUpdateReadRequest());
            if (post != null) {
                final MessageHelper newBuilder = ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse.newBuilder();
                newBuilder.mergeFrom(post);
                myobsCrowdsourcingResponse = (ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse) newBuilder.build();
            }
        } catch (Exception ex) {}
        emitter.onNext(new ResponseWrapper(myobsCrowdsourcingResponse));
        emitter.onComplete();
    }

    // Kinds 4, 8, 11, 15, 18 and 21 show the progress indicator; all other kinds hide it.
    @Override
    public void run() {
        final BaseProgressFragment fragment = this.presenter;
        switch (this.kind) {
            // Kinds 4 and 5 bracket the submission chain built in accept, and kinds 15 and 16
            // bracket the mark-read chain of kind 25.
            case 4: {
                fragment.progress.show();
                return;
            }
            case 5: {
                fragment.progress.hide();
                return;
            }
            case 8: {
                fragment.progress.show();
                return;
            }
            case 9: {
                fragment.progress.hide();
                return;
            }
            case 11: {
                fragment.progress.show();
                return;
            }
            case 12: {
                fragment.progress.hide();
                return;
            }
            case 15: {
                fragment.progress.show();
                return;
            }
            case 16: {
                fragment.progress.hide();
                return;
            }
            case 18: {
                fragment.progress.show();
                return;
            }
            case 19: {
                fragment.progress.hide();
                return;
            }
            case 21: {
                fragment.progress.show();
                return;
            }
            default: {
                fragment.progress.hide();
                return;
            }
        }
    }
}
