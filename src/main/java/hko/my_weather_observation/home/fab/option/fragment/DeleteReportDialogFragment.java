/*
 * Shows a dialog listing the user's reports page by page, fetched from a server as protobuf, with
 * an optional button that deletes obsolete reports in bulk. onCreateView builds the list and
 * requests page 1. The scroll listener then asks for the next page each time the last row becomes
 * fully visible, until a page comes back empty. loadReports posts the request on the io scheduler
 * and passes the decoded reports through applyWeatherNames to the adapter on the main thread. The
 * scroll listener and the result handler share the fields reachedEnd, currentPage and loading, and
 * reports deleted elsewhere arrive through EventBus.onDeleteReport and are dropped from the list.
 */
package hko.my_weather_observation.home.fab.option.fragment;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.MyLog;
import common.vm.MyObservatoryViewModel;

import helper.ViewFinder;

import hko.CalleVo_v1_0.CalleVoBaseDialogFragment;
import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.common.model.Config;
import hko.my_weather_observation.common.model.Report;
import hko.my_weather_observation.common.model.WeatherPhenomenon;
import hko.my_weather_observation.common.util.CWOSUrlHelper;
import hko.my_weather_observation.common.util.EventBus;
import hko.my_weather_observation.common.util.MainHelper;
import hko.my_weather_observation.common.util.ReportHelper;
import hko.my_weather_observation.common.viewmodel.MyWeatherObservationViewModel;
import hko.my_weather_observation.home.fab.option.adapter.DeleteReportListAdapter;
import hko.my_weather_observation.main.fragment.MainFragment;
import hko.vo.Optional;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import calleVo.ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse;
import calleVo.ProtobufMyObsCrowdsourcing$RetrieveAll;

public final class DeleteReportDialogFragment extends CalleVoBaseDialogFragment {
    /**
     * Page numbers sent to the server start at initialPage + 1, so the first request asks for page
     * 1.
     */
    public static final int initialPage = 0;

    /**
     * Set once a response holds no reports, after which scrolling requests no further page; it is
     * reset to false only when the view is created.
     */
    public boolean reachedEnd;
    /**
     * Last page number requested; the scroll listener increments it before each request, so it
     * advances even if that request then fails.
     */
    public int currentPage;
    /**
     * True while a page request is in flight; scrolling requests no further page until it returns.
     */
    private boolean loading;

    public RecyclerView reportList;
    public ProgressBar progressBar;
    public DeleteReportListAdapter reportAdapter;

    public CWOSUrlHelper urlHelper;
    public MyWeatherObservationViewModel weatherViewModel;
    public MyObservatoryViewModel calleVoViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here, before onCreateView runs, because loadReports reads the retrieve-all URL
        // from it on the first call.
        urlHelper = new CWOSUrlHelper(localResReader);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        final Window window = dialog.getWindow();
        // Resize mode makes the window shrink when the soft keyboard opens; if the dialog has no
        // window, the mode is not set.
        if (window != null)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        return dialog;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View parentView = inflater.inflate(R.layout.base_dialog_fragment_layout, container, false);
        // The report list layout is attached inside the base layout's container, and the base view
        // is what this method returns.
        final View view = inflater.inflate(R.layout.cwos_delete_report_listview, parentView.findViewById(R.id.container), true);

        weatherViewModel = new ViewModelProvider(requireActivity()).get(MyWeatherObservationViewModel.class);
        calleVoViewModel = new ViewModelProvider(requireActivity()).get(MyObservatoryViewModel.class);

        TextView reportTitle = view.findViewById(androidx.media.R.id.title);
        reportTitle.setVisibility(View.VISIBLE);

        // The view returned for R.id.delLinear is the delete-all row that the preference check
        // below shows or hides.
        final LinearLayout delLinear = (LinearLayout) ViewFinder.setTextAndFindView(localResReader,"my_weather_observation_report_list_title_",reportTitle,view,R.id.delLinear);

        AppCompatButton delAllBtn = view.findViewById(R.id.delAllBtn);
        // The button label is a format string filled with the housekeeping day count from
        // preferences.
        delAllBtn.setText(String.format(localResReader.getResString("my_weather_observation_report_list_del_btn_"), prefControl.getCWOSHouseKeepingDay()));

        if (prefControl.getCWOSObsoletedReport()) delLinear.setVisibility(View.VISIBLE);
        else delLinear.setVisibility(View.GONE);

        delAllBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes first; the bulk delete itself runs wherever
                // onDeleteObsoletedReports is observed, not in this class.
                DeleteReportDialogFragment.this.dismiss();
                MainFragment.onDeleteObsoletedReports.onNext(true);
            }
        });

        reportAdapter = new DeleteReportListAdapter(inflater,prefControl,localResReader);
        reportList = view.findViewById(R.id.list_recyclerview);
        progressBar = view.findViewById(com.facebook.login.R.id.progress_bar);

        reportList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // While a request is in flight, further scroll events at the bottom request no
                // other page.
                if (!reachedEnd && !loading) { // if not reached the end
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) reportList.getLayoutManager();
                    // A missing layout manager yields 0, which still counts as the end when the
                    // adapter holds at most one row.
                    int lastVisible = linearLayoutManager != null ? linearLayoutManager.findLastCompletelyVisibleItemPosition() : 0;
                    // For example, with 10 rows loaded the check passes once row index 9 is
                    // completely visible.
                    boolean endHasBeenReached = lastVisible >= reportAdapter.getItemCount() - 1;
                    if (endHasBeenReached) {
                        // Pre-increment stores the new page before the request: after page 1 has
                        // loaded, currentPage becomes 2 and page 2 is requested.
                        int nextPage = ++currentPage;
                        loadReports(nextPage);
                    }
                }
            }
        });

        reportList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Rows get the gray divider drawable when it resolves, otherwise the default vertical
        // divider.
        DividerItemDecoration divider = new DividerItemDecoration(reportList.getContext(), DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(inflater.getContext(), R.drawable.recycler_divider_gray);
        if (dividerDrawable != null) divider.setDrawable(dividerDrawable);

        reportList.addItemDecoration(divider);
        reportList.setAdapter(reportAdapter);

        final AppCompatImageView cancelBtn = view.findViewById(R.id.cancel_btn);
        cancelBtn.setContentDescription(localResReader.getResString("base_close_"));


        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DeleteReportDialogFragment.this.dismiss();
            }
        });

        // currentPage and reachedEnd are reset together here, so a recreated view starts again
        // from page 1.
        currentPage = initialPage + 1;
        reachedEnd = false;
        loadReports(initialPage + 1);

        onCreateViewDisposable.add(
                EventBus.onDeleteReport
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Report>() {
                            @Override
                            public void accept(Report report) {
                                // Each report emitted on onDeleteReport is taken out of the shown
                                // list without reloading any page.
                                reportAdapter.remove(report);
                            }
                        })
        );

        return parentView;
    }

    /**
     * Requests one page of reports and hands it to the adapter. The progress bar and the loading
     * flag are set on the calling thread, which is the main thread for both callers in this class,
     * and both are cleared in the result handler.
     */
    public void loadReports(final int pageToLoad){
        progressBar.setVisibility(View.VISIBLE);
        loading = true;

        // Observable.just reads the URL as soon as loadReports runs, but the flatMap body runs
        // only on subscription, on the io thread.
        final Observable<Optional<ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse>> processObs =
           Observable.just(
                urlHelper.getResStrIgnoreLang("my_weather_observation_retrieve_all")
            ).flatMap(new Function<String, Observable<? extends Optional<ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse>>>() {
                @Override
                public Observable<? extends Optional<ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse>> apply(@NonNull String url) {
                    ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse res = null;
                    try {
                        // The request carries seconds; toSeconds truncates, so 5,500 ms becomes 5.
                        long submissionTimeInSecond = TimeUnit.MILLISECONDS.toSeconds(prefControl.getHKODate().getTime());
                        final byte[] postData = ProtobufMyObsCrowdsourcing$RetrieveAll.newBuilder()
                                    .setUserId(MainHelper.getByteString(prefControl.getCWOSNormalUserCode()))
                                    .setAccessToken(MainHelper.getByteString(prefControl.getCWOSNormalUserToken()))
                                    .setSubmissionTime(submissionTimeInSecond)
                                    .setPage(pageToLoad)
                                .build()
                                .toByteArray();

                        // A null reply skips parsing and leaves res null.
                        final byte[] responseBytes = DeleteReportDialogFragment.this.downloadData.post(url, postData);
                        if (responseBytes != null)
                            res = ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse.newBuilder().mergeFrom(responseBytes).build();
                    } catch (Exception e) {
                        MyLog.e("MY_OB_ERROR","",e);
                    }
                    return Observable.just(new Optional<>(res));
                }
            });

        // The Completable runs on the main thread, observeOn then moves the andThen subscription,
        // and with it the network work in processObs, to io, and the second observeOn brings the
        // result back to the main thread.
        onCreateDisposable.add(
                Completable.fromAction(new Action() {
                    @Override
                    public void run() {
                        // Runs on the main thread before the download moves to io; it is paired
                        // with the post-download call below.
                        calleVoViewModel.onDownloadAnimation.setValue(true);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .andThen(processObs)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<Optional<ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse>>() {
                            @Override
                            public void accept(Optional<ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse> data) {
                                progressBar.setVisibility(View.GONE);
                                // Cleared for every result, including an empty Optional, so a
                                // later scroll can trigger the next request.
                                loading = false;
                                try {
                                    ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse res = data.getData();
                                    // A null response leaves reachedEnd false and adds no rows,
                                    // although the page counter has already advanced.
                                    if(res != null) {
                                        // An empty page marks the end, yet its empty conversion is
                                        // still passed to the adapter below.
                                        if(res.getHkoReportRes().getReportListCount() <= 0) {
                                            reachedEnd = true;
                                        }

                                        final List<Report> reports = ReportHelper.convertReportList(res.getHkoReportRes().getReportListList());
                                        // Weather names are filled in before the reports reach the
                                        // adapter.
                                        reportAdapter.addData(applyWeatherNames(DeleteReportDialogFragment.this, reports));
                                    }
                                } catch (Exception ignored) {

                                }

                                // Turned off even when parsing or conversion threw, because the
                                // catch above swallows the exception.
                                calleVoViewModel.onDownloadAnimation.setValue(false);
                            }
                        }
                )
        );
    }

    /**
     * Returns the reports in their original order, with names set on weather posts. A report with
     * postType 2 whose wxType, used as a string key, is found in the config's phenomenon map takes
     * that phenomenon's name; for example, wxType 5 looks up "5". Other reports pass through
     * unchanged. The Report objects are changed in place, not copied. If the config has not
     * loaded, the result is empty, and an exception ends the loop, returning only the reports
     * added so far.
     */
    public static List<Report> applyWeatherNames(DeleteReportDialogFragment that, List<Report> reportList) {
        List<Report> newList = new ArrayList<>();
        try {
            Config config = that.weatherViewModel.getConfigLiveData().getValue();
            if(config != null) {
                HashMap<String,WeatherPhenomenon> weatherPhenomenonMap = config.getWeatherPhenomenonMap();
                for (Report report : reportList) {
                    if (report.getPostType() == 2) {
                        WeatherPhenomenon weatherPhenomenon = weatherPhenomenonMap.get(String.valueOf(report.getWxType()));
                        if (weatherPhenomenon != null) {
                            String weatherName = weatherPhenomenon.getName();
                            report.setName(weatherName);
                        }
                    }
                    newList.add(report);
                }
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR","",e);
        }
        return newList;
    }
}
