/*
 * Drives a screen that shows crowdsourced weather reports on a map and in a report list. onCreate
 * subscribes this instance to a set of static subjects that every instance shares. onCreateView
 * inflates the binding, and onViewCreated gets the QuestionViewModel, wires the buttons, the map
 * fragment and the info window controller, registers view-model observers and starts the first
 * loads. The display range, display mode and layer options are kept in preferenceControl.store and
 * are read again whenever labels, sorting or layer buttons are refreshed. Report loading, weather
 * refresh and deletion each chain a loading step ahead of the work, while the protobuf builders
 * produce request bytes for reads, removal and cleanup.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import hk.gov.nordatia.android.maps.interactiveinfowindow.customview.TouchInterceptFrameLayout;

import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.MyWeatherObservationActivity;
import hko.my_weather_observation.common.model.Report;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import calleVo.ProtobufMyObsCrowdsourcing$DeleteObsoletedReports;
import calleVo.ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead;
import calleVo.ProtobufMyObsCrowdsourcing$RemoveReport;

/**
 * Fragment state is split between subscriptions made in onCreate and kept in disposables, and
 * view-bound work made in onViewCreated; binding, viewModel and the helpers are null until
 * onCreateView and onViewCreated have run, and the other methods dereference them directly.
 */
public final class MyWeatherObservationFragment extends HiltInjectedFragmentBase {

    /**
     * Built in onViewCreated from resourceHelper, so it must be created after resourceHelper; it
     * supplies both the startup report stream and loadReports.
     */
    public ReportRepository reportRepository;
    /**
     * Holds the list shown in reportRecyclerView; showReports replaces its items in place and
     * skips that work while this is still null.
     */
    public HighlightImageAdapter reportAdapter;
    public DayFormatter imageLoader;
    public ResourceHelper resourceHelper;
    /**
     * Whether the layer options row is open; updateLayerVisibility picks the open or closed icon
     * and expands or collapses the row from this flag.
     */
    public boolean isExpanded = false;
    /**
     * Together with isHkoEnabled, decides whether any layer controls show: when both are false,
     * updateLayerVisibility hides the layer button and the options row.
     */
    public boolean isTdEnabled = false;
    public boolean isHkoEnabled = false;
    public QuestionViewModel viewModel;
    public TileBinding binding;
    /**
     * Created in onViewCreated; onSaveInstanceState reads its container id and onDestroyView drops
     * its view references, and both swallow the exception raised if it was never created.
     */
    public InfoWindowController infoWindowController;
    /**
     * Set in onCreate to half the map icon size, in pixels.
     */
    public IntValueHolder infoWindowConfig;
    /**
     * Marker whose info window refreshInfoWindow reopens; null means there is nothing to reopen.
     */
    public InfoWindowMarker infoWindowMarker;
    /**
     * These subjects are static, so every instance of this fragment subscribes to the same
     * streams; each instance adds its own observers in onCreate and tracks them in disposables.
     */
    public static final gm3 overviewSubject = new gm3();
    public static final gm3 layerSubject = new gm3();
    public static final gm3 tdSubject = new gm3();
    public static final gm3 hkoSubject = new gm3();
    public static final gm3 cwosSubject = new gm3();
    public static final gm3 rangeSubject = new gm3();
    public static final gm3 listSubject = new gm3();
    public static final gm3 refreshSubject = new gm3();
    public static final gm3 timeSubject = new gm3();

    public MyWeatherObservationFragment() {
        super(19);
    }

    /**
     * Stores the info window container id so onViewCreated can find the same container view after
     * recreation; the key must match the one read back there. If the controller is null, the
     * exception is swallowed and no id is saved, so restoring falls back to the default container
     * id.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        try {
            outState.putInt("BundleKeyFragmentContainerIdProvider", infoWindowController.containerIdHolder.id);
        } catch (Exception ignored0) {
        }
    }

    /**
     * Setup order matters: the helpers are built before the repository that takes resourceHelper,
     * the info window controller before it is handed to viewModel.infoWindowManager, and the
     * adapter's highlightLoader before the adapter is attached.
     */
    @Override
    public final void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = view.getContext();
        qc1 activity = requireActivity();
        zx4 viewModelStore = activity.q();
        yx4 viewModelFactory = activity.k();
        uv2 creationExtras = CoreHelpers.defaultCreationExtras(activity, viewModelStore, viewModelFactory);
        n54 viewModelProvider = new n54(viewModelStore, viewModelFactory, creationExtras);
        p10 viewModelClass = as3.a(QuestionViewModel.class);
        String className = viewModelClass.b();
        // With no class name there is no key to store the view model under, so setup stops here
        // and fields such as viewModel and infoWindowController stay null.
        if (className == null) {
            zr.l("Local and anonymous classes can not be ViewModels");
            return;
        }
        // The key is the fixed default-key prefix plus the class name, so later requests for
        // QuestionViewModel against the same activity store use the same key.
        viewModel = (QuestionViewModel) viewModelProvider.D(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
        imageLoader = new DayFormatter(context, preferenceControl);
        resourceHelper = new ResourceHelper(getResources());
        reportRepository = new ReportRepository(context, preferenceControl, resourceHelper);
        activity.g(new OptionsMenuHandler(this, context), getViewLifecycleOwner());
        binding.titleText.setText(localResource.getText("cwos_title_"));
        // The range defaults to 6 when nothing is stored; getDisplayRangeText maps 6 to the 6-hour
        // label.
        binding.displayRangeText.setText(getDisplayRangeText(preferenceControl.store.getInt(6, "my_weather_observation_display_range")));
        binding.subtitleText.setTextColor(Color.BLACK);
        binding.reportRecyclerView.setLayoutManager(new LinearLayoutManager(0));
        binding.reportRecyclerView.i(new SpacingItemDecoration(1, getResources().getDimension(R.dimen.dp_8)));
        reportAdapter = new HighlightImageAdapter(this);
        binding.notesButton.setOnClickListener(new NavigationClickListener3(7));
        binding.notesButton.setContentDescription(localResource.getText("notes3_"));
        binding.moreButton.setOnClickListener(new NavigationClickListener3(6));
        binding.moreButton.setContentDescription(localResource.getText("base_more_"));
        binding.tdOptionButton.setText(localResource.getText("my_weather_observation_photo_td_"));
        // Passing false applies the stored state to the button without writing it back; the
        // defaults are off for TD and HKO and on for CWOS.
        setTdOptionSelected(preferenceControl.store.getBoolean("my_weather_observation_td_option", false), false);
        binding.tdOptionButton.setOnClickListener(new OptionClickListener(this, 0));
        binding.hkoOptionButton.setText(localResource.getText("my_weather_observation_photo_hko_"));
        setHkoOptionSelected(preferenceControl.store.getBoolean("my_weather_observation_hko_option", false), false);
        binding.hkoOptionButton.setOnClickListener(new OptionClickListener(this, 1));
        binding.cwosOptionButton.setText(localResource.getText("my_weather_observation_photo_cwos_"));
        setCwosOptionSelected(preferenceControl.store.getBoolean("my_weather_observation_cwos_display_option", true), false);
        binding.cwosOptionButton.setOnClickListener(new OptionClickListener(this, 2));
        binding.layerButton.setOnClickListener(new OptionClickListener(this, 3));
        // The initial description says collapsed, which matches isExpanded starting out false.
        binding.layerButton.setContentDescription(G(new Object[]{getString(R.string.base_collapsed), getString(R.string.base_layers)}, R.string.accessibility_newline_format2));
        // A stored red-dot flag swaps the list button icon; otherwise the layout's icon stays.
        if (preferenceControl.store.getBoolean("is_cwos_red_dot", false)) {
            binding.listButton.setImageResource(R.drawable.cwos_list_option_rd);
        }
        binding.listButton.setContentDescription(localResource.getText("base_list_"));
        binding.listButton.setOnClickListener(new OptionClickListener(this, 4));
        binding.listButton.invalidate();
        // The map fragment is added to the map container in its own transaction before the info
        // window controller is set up with the same fragment manager.
        FragmentManager fragmentManager0 = z();
        pl transaction = new pl(fragmentManager0);
        transaction.i(R.id.map, new CrowdsourcingMapFragment(), null, 1);
        transaction.f();
        fragmentManager0 = z();
        infoWindowController = new InfoWindowController();
        InfoWindowController infoWindowController_v1 = infoWindowController;
        infoWindowController_v1.fragmentManager = fragmentManager0;
        TouchInterceptFrameLayout touchInterceptFrameLayout0 = binding.infoWindowContainer;
        infoWindowController_v1.container = touchInterceptFrameLayout0;
        ContainerIdHolder containerIdHolder = new ContainerIdHolder();
        // On first creation the first info window container id is used; after recreation the id
        // saved by onSaveInstanceState is restored, falling back to the same default.
        if (savedInstanceState == null) {
            containerIdHolder.id = R.id.infoWindowContainer1;
        }
        else {
            containerIdHolder.id = savedInstanceState.getInt("BundleKeyFragmentContainerIdProvider", R.id.infoWindowContainer1);
        }
        infoWindowController_v1.containerIdHolder = containerIdHolder;
        Drawable drawable0 = bd4.k(touchInterceptFrameLayout0.getContext(), R.drawable.infowindow_background);
        DrawableHolder customDrawableHolder = new DrawableHolder();
        customDrawableHolder.drawable = drawable0;
        infoWindowController_v1.iconHolder = customDrawableHolder;
        touchInterceptFrameLayout0.setDetector(new GestureDetector(touchInterceptFrameLayout0.getContext(), new GestureListenerDelegate(infoWindowController_v1, 1)));
        // An existing child with the chosen id is reused so a restored container is not
        // duplicated; only when none is found is a new container created and added.
        infoWindowController_v1.infoWindowView = touchInterceptFrameLayout0.findViewById(infoWindowController_v1.containerIdHolder.id);
        if (infoWindowController_v1.infoWindowView == null) {
            infoWindowController_v1.infoWindowView = infoWindowController_v1.createInfoWindowContainer(touchInterceptFrameLayout0);
            touchInterceptFrameLayout0.addView(infoWindowController_v1.infoWindowView);
        }
        Fragment frag = fragmentManager0.findFragmentByTag("InfoWindow");
        if (frag != null) {
            transaction = new pl(fragmentManager0);
            transaction.l(frag);
            transaction.h();
        }
        viewModel.infoWindowManager.k(infoWindowController);
        // The adapter gets the view model as its highlightLoader before it is attached to the
        // RecyclerView.
        reportAdapter.highlightLoader = viewModel;
        binding.reportRecyclerView.setAdapter(reportAdapter);
        // Every registration here is tied to getViewLifecycleOwner(), the view-scoped owner,
        // rather than to the fragment itself.
        viewModel.reportList.e(getViewLifecycleOwner(), new LiveDataObserver(this, 5));
        viewModel.errorMessage.e(getViewLifecycleOwner(), new LiveDataObserver(this, 6));
        viewModel.loadingState.e(getViewLifecycleOwner(), new LiveDataObserver(this, 7));
        viewModel.selectedReport.e(getViewLifecycleOwner(), new LiveDataObserver(this, 0));
        viewModel.tdLayerAvailable.e(getViewLifecycleOwner(), new LiveDataObserver(this, 1));
        viewModel.hkoLayerAvailable.e(getViewLifecycleOwner(), new LiveDataObserver(this, 2));
        viewModel.quotaInfo.e(getViewLifecycleOwner(), new LiveDataObserver(this, 3));
        viewModel.deleteResult.e(getViewLifecycleOwner(), new LiveDataObserver(this, 4));

        // The startup report work goes into viewDisposables, kept apart from the disposables
        // container used by onCreate and the loader methods.
        z50 compositeDisposable = viewDisposables;
        ReportRepository repository = reportRepository;
        // Reports are read from the repository and mapped using the g24.b scheduler, and the
        // result is handed to ObservationAction code 2 with m9.a() as the final scheduler.
        g84 reportsSingle = new j84(new RepositoryCallable(repository, 1), 1);
        g42 ioScheduler = g24.b;
        q84 subscribedReports = reportsSingle.e(ioScheduler).b(ioScheduler);
        g84 mappedReports = new o84(subscribedReports, new RepositoryMapper(repository, 4), 1).e(ioScheduler).b(m9.a());
        w80 reportsObserver = new w80(new ObservationAction(this, 2), ze5.g);
        mappedReports.c(reportsObserver);
        compositeDisposable.a(reportsObserver);
        // The weather refresh starts only after the saved-report stream is set up.
        refreshWeatherData();
    }

    /**
     * Runs before onViewCreated, so the subject subscriptions exist before any view work; each
     * observer calls back into this fragment with its own ObservationAction code.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast applies before the division, so a dimension of 45.6 px becomes 45 and then 22
        // by integer division.
        int iconSize = (int) getResources().getDimension(CrowdsourcingMapFragment.ICON_SIZE_RES) / 2;
        IntValueHolder valueHolder = new IntValueHolder();
        valueHolder.value = iconSize;
        infoWindowConfig = valueHolder;

        d33 onError = ze5.g;
        ky0 onComplete = ze5.e;
        j82 overviewObserver = new j82(new ObservationAction(this, 0), onError, onComplete);
        overviewSubject.k(overviewObserver);
        disposables.a(overviewObserver);
        j82 layerObserver = new j82(new ObservationAction(this, 1), onError, onComplete);
        layerSubject.k(layerObserver);
        disposables.a(layerObserver);
        j82 cwosObserver = new j82(new ObservationAction(this, 3), onError, onComplete);
        cwosSubject.k(cwosObserver);
        disposables.a(cwosObserver);
        j82 tdObserver = new j82(new ObservationAction(this, 7), onError, onComplete);
        tdSubject.k(tdObserver);
        disposables.a(tdObserver);
        j82 hkoObserver = new j82(new ObservationAction(this, 13), onError, onComplete);
        hkoSubject.k(hkoObserver);
        disposables.a(hkoObserver);
        j82 rangeObserver = new j82(new ObservationAction(this, 23), onError, onComplete);
        rangeSubject.k(rangeObserver);
        disposables.a(rangeObserver);
        j82 refreshObserver = new j82(new ObservationAction(this, 24), onError, onComplete);
        refreshSubject.k(refreshObserver);
        disposables.a(refreshObserver);
        j82 listObserver = new j82(new ObservationAction(this, 25), onError, onComplete);
        listSubject.k(listObserver);
        disposables.a(listObserver);
        j82 timeObserver = new j82(new ObservationAction(this, 26), onError, onComplete);
        timeSubject.k(timeObserver);
        disposables.a(timeObserver);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is stored here because every later method reads its views; the view returned
        // to the framework is taken from it.
        binding = (TileBinding) de0.a(inflater, R.layout.my_weather_observation, container, false);
        return binding.j;
    }

    @Override
    public final void onDestroyView() {
        // Drops the controller's references to the views being destroyed; if onViewCreated stopped
        // early, the controller is null and the exception is swallowed.
        super.onDestroyView();
        try {
            infoWindowController.infoWindowView = null;
            infoWindowController.container = null;
        }
        catch (Exception ignored0) {
        }
    }

    /**
     * Each refresh publishes a new refresh key, so showReports can tag the adapter contents with
     * the latest one.
     */
    public final void refreshWeatherData() {
        String timeOption;
        // Example: an elapsed-realtime reading of 123456 ms becomes the key "123456";
        // elapsedRealtime never moves backwards, so successive keys differ once the clock has
        // advanced.
        viewModel.refreshKey.k(new z63(String.valueOf(SystemClock.elapsedRealtime())));
        int maxTime = preferenceControl.store.getInt(6, "my_weather_observation_display_range");
        // Uses the same 12/24/other split as getDisplayRangeText: 24 chooses options_2, 12 chooses
        // options_1, and any other stored value, including the default 6, chooses options_0.
        switch(maxTime) {
            case 0x18: {
                timeOption = getString(R.string.my_weather_observation_time_options_2);
                break;
            }
            case 12: {
                timeOption = getString(R.string.my_weather_observation_time_options_1);
                break;
            }
            default: {
                timeOption = getString(R.string.my_weather_observation_time_options_0);
            }
        }
        binding.displayRangeText.setText(getDisplayRangeText(maxTime));
        z50 reportDisposable = disposables;
        // Loading step ObservationAction 8 is chained ahead of the weather source built from
        // TaskDispatcher with the chosen time option; action 9 is passed when subscribing and
        // action 10 receives the result.
        s40 loadingCompletable = new n40(
            new ObservationAction(this, 8),
            2
        ).e(m9.a()).a(g24.b);
        e73 weatherSource = new e73(new TaskDispatcher(18, this, timeOption), 0);
        c73 weatherObservable = new l40(0, loadingCompletable, weatherSource).h(m9.a());
        ObservationAction onSubscribeAction = new ObservationAction(this, 9);
        j82 observer = new j82(new ObservationAction(this, 10), ze5.g, ze5.e);
        // A NullPointerException from subscribing is rethrown as is; any other throwable is handed
        // to CoreHelpers.toNullPointerException and whatever it returns is thrown.
        try {
            weatherObservable.k(new j73(observer, onSubscribeAction));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw CoreHelpers.toNullPointerException(e, e, "Actually not, but can't throw other exceptions due to RS", e);
        }
        // The observer is kept in the fragment-level disposables, not in viewDisposables.
        reportDisposable.a(observer);
    }

    /**
     * Copies the given list before sorting, so the caller's list is left untouched, then swaps the
     * adapter's contents in place. Display mode 1 sorts with PostComparator, and any other mode,
     * including the default 0, sorts with FieldSortComparator(12).
     */
    public final void showReports(List reports) {
        z63 refreshKey0 = (z63) viewModel.refreshKey.d();
        // Without a published refresh key, a fresh one is made from the current elapsed time, so
        // the adapter always receives a non-null key.
        if (refreshKey0 == null) {
            refreshKey0 = new z63(String.valueOf(SystemClock.elapsedRealtime()));
        }
        int mode = preferenceControl.store.getInt(0, "my_weather_observation_display_mode");
        HighlightImageAdapter highlightAdapter_v1 = reportAdapter;
        if (highlightAdapter_v1 != null) {
            ArrayList items = highlightAdapter_v1.items;
            ArrayList mutableList0 = new ArrayList<>(reports);
            if (mode == 1) {
                Collections.sort(mutableList0, new PostComparator());
            } else {
                Collections.sort(mutableList0, new FieldSortComparator(12));
            }
            // The adapter's own list object is cleared and refilled rather than replaced, and the
            // cache key is set between those two steps so it matches the new items.
            items.clear();
            highlightAdapter_v1.cacheKey = refreshKey0;
            items.addAll(mutableList0);
            highlightAdapter_v1.f();
        }
        // The layer controls are refreshed without animation every time reports are shown.
        updateLayerVisibility(false);
    }

    public final void refreshInfoWindow() {
        // Does nothing when either the controller or the marker is null.
        InfoWindowController infoWindowController_v1 = infoWindowController;
        if (infoWindowController_v1 != null) {
            InfoWindowMarker infoWindowMarker_v1 = infoWindowMarker;
            if (infoWindowMarker_v1 != null) {
                infoWindowController_v1.openInfoWindow(infoWindowController_v1.infoWindowView, infoWindowMarker_v1, false);
            }
        }
    }

    /**
     * Returns tide data only for reports whose phenomenon id parses to 43 or 47, and null for any
     * other id. Every exception is swallowed: a non-numeric id returns null, while a failed
     * download or parse returns whatever was first read from the view model, which may be stale or
     * null.
     */
    public final TideData getTideData(CrowdsourceReport report) {
        TideData tideData = null;
        try {
            switch(Integer.parseInt(report.phenomenon.getId())) {
                case 43: 
                case 47: 
                    tideData = (TideData) viewModel.tideData.d();
                    // Cached tide data is reused only when it was updated today
                    if (tideData == null || tideData.updateTime == null || !DateUtils.isToday(tideData.updateTime.getTime())) {
                        String url = localResource.settings.getString("astro_tide_data_link");
                        // The download runs synchronously on the calling thread.
                        String xmlFileData = downloader.download(url, true);
                        tideData = TideData.parse(xmlFileData);
                        // The parsed result is written back to the view model, so the next call
                        // checks its updateTime instead of downloading again.
                        viewModel.tideData.i(tideData);
                    }
                    break;
                default: {
                    tideData = null;
                    break;
                }
            }
        }
        catch (Exception ignored0) { }
        return tideData;
    }

    /**
     * The timestamp is whole seconds from the device clock, so 12,345 ms becomes 12; the other two
     * builders take their time from preferenceControl.getCurrentTime() instead. The user id and
     * device id come from preferenceControl, each converted by CallbackRegistry.toByteString, and
     * the built message is returned serialized.
     */
    public final byte[] buildUpdateReadRequest() {
        long timestamp = System.currentTimeMillis() / 1000L;
        qg1 builder0 = ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead.newBuilder();
        du userId = CallbackRegistry.toByteString(preferenceControl.getUserId());
        builder0.d();
        ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead.setUserId((ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead)builder0.f, userId);
        du deviceId = CallbackRegistry.toByteString(preferenceControl.getDeviceId());
        builder0.d();
        ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead.setDeviceId((ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead)builder0.f, deviceId);
        builder0.d();
        ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead.setTimestamp((ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead)builder0.f, timestamp);
        return ((ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead) builder0.a()).toByteArray();
    }

    /**
     * Carries the same user and device fields as the read request plus the report's case number;
     * the timestamp is preferenceControl's current time truncated to seconds.
     */
    public final byte[] buildRemoveReportRequest(Report report) {
        long timestamp = preferenceControl.getCurrentTime().getTime() / 1000L;
        qg1 builder0 = ProtobufMyObsCrowdsourcing$RemoveReport.newBuilder();
        du userId = CallbackRegistry.toByteString(preferenceControl.getUserId());
        builder0.d();
        ProtobufMyObsCrowdsourcing$RemoveReport.setUserId((ProtobufMyObsCrowdsourcing$RemoveReport)builder0.f, userId);
        du deviceId = CallbackRegistry.toByteString(preferenceControl.getDeviceId());
        builder0.d();
        ProtobufMyObsCrowdsourcing$RemoveReport.setDeviceId((ProtobufMyObsCrowdsourcing$RemoveReport)builder0.f, deviceId);
        du caseNo = CallbackRegistry.toByteString(report.getCaseNo());
        builder0.d();
        ProtobufMyObsCrowdsourcing$RemoveReport.setCaseNo((ProtobufMyObsCrowdsourcing$RemoveReport)builder0.f, caseNo);
        builder0.d();
        ProtobufMyObsCrowdsourcing$RemoveReport.setTimestamp((ProtobufMyObsCrowdsourcing$RemoveReport)builder0.f, timestamp);
        return ((ProtobufMyObsCrowdsourcing$RemoveReport) builder0.a()).toByteArray();
    }

    /**
     * The timestamp comes from preferenceControl's current time in whole seconds; otherwise the
     * fields match buildUpdateReadRequest.
     */
    public final byte[] buildDeleteObsoletedReportsRequest() {
        long olderThan = preferenceControl.getCurrentTime().getTime() / 1000L;
        qg1 builder0 = ProtobufMyObsCrowdsourcing$DeleteObsoletedReports.newBuilder();
        du userId = CallbackRegistry.toByteString(preferenceControl.getUserId());
        builder0.d();
        ProtobufMyObsCrowdsourcing$DeleteObsoletedReports.setUserId((ProtobufMyObsCrowdsourcing$DeleteObsoletedReports)builder0.f, userId);
        du deviceId = CallbackRegistry.toByteString(preferenceControl.getDeviceId());
        builder0.d();
        ProtobufMyObsCrowdsourcing$DeleteObsoletedReports.setDeviceId((ProtobufMyObsCrowdsourcing$DeleteObsoletedReports)builder0.f, deviceId);
        builder0.d();
        ProtobufMyObsCrowdsourcing$DeleteObsoletedReports.setTimestamp((ProtobufMyObsCrowdsourcing$DeleteObsoletedReports)builder0.f, olderThan);
        return ((ProtobufMyObsCrowdsourcing$DeleteObsoletedReports) builder0.a()).toByteArray();
    }

    /**
     * Builds the deletion chain from the localized delete-post string and a DeleteReportAction for
     * this report, runs loading step ObservationAction 21 ahead of it, passes action 22 at
     * subscription, and sends results to a second DeleteReportAction for the same report.
     * Subscription failures are rethrown as in refreshWeatherData.
     */
    public final void deleteReport(final Report report) {
        c73 dispatcher = c73.g(resourceHelper.getString(R.string.my_weather_observation_delete_post)).d(new DeleteReportAction(this, report));
        z50 reportDisposable = disposables;
        s40 loadingCompletable = new n40(
            new ObservationAction(this, 21),
            2
        ).e(m9.a()).a(g24.b);
        c73 deleteObservable = new l40(0, loadingCompletable, dispatcher).h(m9.a());
        ObservationAction onSubscribeAction = new ObservationAction(this, 22);
        j82 observer = new j82(new DeleteReportAction(this, report), ze5.g, ze5.e);
        try {
            deleteObservable.k(new j73(observer, onSubscribeAction));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw CoreHelpers.toNullPointerException(e, e, "Actually not, but can't throw other exceptions due to RS", e);
        }
        reportDisposable.a(observer);
    }

    /**
     * Loading step ObservationAction 11 runs ahead of the repository fetch through downloader; the
     * reports go to ReportsLoadedCallback along with showOverlay, and action 12 is passed at
     * subscription.
     */
    public final void loadReports(final boolean showOverlay) {
        z50 reportDisposable = disposables;
        s40 loadingCompletable = new n40(
            new ObservationAction(this, 11),
            2
        ).e(m9.a()).a(g24.b);
        o84 reportsSingle = reportRepository.getReports(downloader);
        g84 reportsAfterLoading = new q83(reportsSingle, loadingCompletable).b(m9.a());
        ObservationAction onSubscribeAction = new ObservationAction(this, 12);
        w80 observer = new w80(new ReportsLoadedCallback(2, this, showOverlay), ze5.g);
        // Any failure other than a NullPointerException is passed to wh0.y and then rethrown as a
        // NullPointerException whose cause is the original throwable, so the original stays
        // reachable through getCause().
        try {
            reportsAfterLoading.c(new m84(observer, onSubscribeAction));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            wh0.y(e);
            NullPointerException failure = new NullPointerException("subscribeActual failed");
            failure.initCause(e);
            throw failure;
        }
        reportDisposable.a(observer);
    }

    /**
     * Returns null when the host is another activity or the fragment is not attached, since
     * getActivity() then yields null and fails the instanceof check.
     */
    public final MyWeatherObservationActivity getMyWeatherActivity() {
        qc1 hostActivity = getActivity();
        MyWeatherObservationActivity ret = hostActivity instanceof MyWeatherObservationActivity ? (MyWeatherObservationActivity)hostActivity : null;
        return ret;
    }

    /**
     * Does nothing without a MyWeatherObservationActivity host; the dialog is registered with
     * trackDialog before it is shown.
     */
    public final void showMessageDialog(String message) {
        BaseActivity mwoActivity = getMyWeatherActivity();
        if (mwoActivity == null) {
            return;
        }

        r0 builder = new r0(mwoActivity);
        builder.x(localResource.getText("mainApp_ok_str_"), new DialogButtonListener(9));
        ((m8)builder.g).g = message;

        Dialog dialog = builder.l();
        mwoActivity.trackDialog(dialog);
        dialog.show();
    }

    /**
     * The message is chosen in order: non-members get the non-member quota text with an extra
     * cancel button and a MyWeatherDialogClickListener button; members flagged
     * my_weather_observation_is_met_talent get the talent quota; all other members keep the member
     * quota text formatted first. Each text is formatted with the matching quota value from the
     * view model.
     */
    public final void showQuotaDialog() {
        BaseActivity mwoActivity = getMyWeatherActivity();
        if (mwoActivity == null) {
            return;
        }

        r0 builder = new r0(mwoActivity);
        String message = String.format(localResource.getText("my_weather_observation_cwos_member_quota_"), viewModel.memberQuota.d());
        builder.x(localResource.getText("mainApp_ok_str_"), new DialogButtonListener(10));
        if (!preferenceControl.isCwosMember()) {
            message = String.format(localResource.getText("my_weather_observation_non_cwos_member_quota_"), viewModel.nonMemberQuota.d());
            builder.v(localResource.getText("base_cancel_"), new DialogButtonListener(11));
            builder.x(localResource.getText("direct_cwos_facebook_"), new MyWeatherDialogClickListener(this, 2));
        }
        else if (preferenceControl.store.getBoolean("my_weather_observation_is_met_talent", false)) {
            message = String.format(localResource.getText("my_weather_observation_talent_quota_"), viewModel.talentQuota.d());
        }
        ((m8)builder.g).g = message;

        Dialog dialog = builder.l();
        mwoActivity.trackDialog(dialog);
        dialog.show();
    }

    /**
     * When updatePreference is true, the choice is written to
     * my_weather_observation_cwos_display_option; when false, the button is only restyled, which
     * is how onViewCreated and updateLayerVisibility apply stored values. Selected uses white text
     * and the rounded_cwos_option background, unselected uses a fixed RGB text color with the off
     * background, and the content description is prefixed with the selected or unselected string.
     */
    public final void setCwosOptionSelected(boolean selected, boolean updatePreference) {
        if (updatePreference) {
            preferenceControl.store.putBoolean("my_weather_observation_cwos_display_option", selected);
        }
        if (selected) {
            binding.cwosOptionButton.setTextColor(Color.WHITE);
            binding.cwosOptionButton.setBackgroundResource(R.drawable.rounded_cwos_option);
            binding.cwosOptionButton.setContentDescription(G(new Object[]{getString(R.string.base_selected), binding.cwosOptionButton.getText()}, R.string.accessibility_newline_format2));
        }
        else {
            binding.cwosOptionButton.setTextColor(Color.rgb(67, 106, 176));
            binding.cwosOptionButton.setBackgroundResource(R.drawable.rounded_cwos_option_off);
            binding.cwosOptionButton.setContentDescription(G(new Object[]{getString(R.string.base_unselected), binding.cwosOptionButton.getText()}, R.string.accessibility_newline_format2));
        }
    }

    /**
     * Follows the same pattern as setCwosOptionSelected, for the TD button and
     * my_weather_observation_td_option.
     */
    public final void setTdOptionSelected(boolean selected, boolean updatePreference) {
        if (updatePreference) {
            preferenceControl.store.putBoolean("my_weather_observation_td_option", selected);
        }
        if (selected) {
            binding.tdOptionButton.setTextColor(Color.WHITE);
            binding.tdOptionButton.setBackgroundResource(R.drawable.rounded_cwos_option);
            binding.tdOptionButton.setContentDescription(G(new Object[]{getString(R.string.base_selected), binding.tdOptionButton.getText()}, R.string.accessibility_newline_format2));
        }
        else {
            binding.tdOptionButton.setBackgroundResource(R.drawable.rounded_cwos_option_off);
            binding.tdOptionButton.setTextColor(Color.rgb(67, 106, 176));
            binding.tdOptionButton.setContentDescription(G(new Object[]{getString(R.string.base_unselected), binding.tdOptionButton.getText()}, R.string.accessibility_newline_format2));
        }
    }

    /**
     * Follows the same pattern, for the HKO button and my_weather_observation_hko_option.
     */
    public final void setHkoOptionSelected(boolean selected, boolean updatePreference) {
        if (updatePreference) {
            preferenceControl.store.putBoolean("my_weather_observation_hko_option", selected);
        }
        if (selected) {
            binding.hkoOptionButton.setTextColor(Color.WHITE);
            binding.hkoOptionButton.setBackgroundResource(R.drawable.rounded_cwos_option);
            binding.hkoOptionButton.setContentDescription(G(new Object[]{getString(R.string.base_selected), binding.hkoOptionButton.getText()}, R.string.accessibility_newline_format2));
        }
        else {
            binding.hkoOptionButton.setTextColor(Color.rgb(67, 106, 176));
            binding.hkoOptionButton.setBackgroundResource(R.drawable.rounded_cwos_option_off);
            binding.hkoOptionButton.setContentDescription(G(new Object[]{getString(R.string.base_unselected), binding.hkoOptionButton.getText()}, R.string.accessibility_newline_format2));
        }
    }

    /**
     * Example: with isTdEnabled true, isHkoEnabled false and isExpanded true, the layer button
     * shows the open icon, TD gets its stored state and is shown, HKO is hidden, CWOS is shown,
     * and the row expands over 150 ms when animate is true. When both flags are false, animate and
     * isExpanded are ignored.
     */
    public final void updateLayerVisibility(boolean animate) {
        if (!isTdEnabled && !isHkoEnabled) {
            // 8 and 0 are the Android View.GONE and View.VISIBLE constants.
            binding.layerButton.setVisibility(8);
            binding.layerOptionsScroll.setVisibility(8);
        }
        else {
            binding.layerButton.setVisibility(0);
            if (isExpanded) {
                binding.layerButton.setImageResource(R.drawable.cwos_layer_open);
                binding.layerButton.setContentDescription(G(new Object[]{getString(R.string.base_expanded), getString(R.string.base_layers)}, R.string.accessibility_newline_format2));
                if (isTdEnabled) {
                    setTdOptionSelected(preferenceControl.store.getBoolean("my_weather_observation_td_option", false), false);
                    binding.tdOptionButton.setVisibility(0);
                }
                else {
                    binding.tdOptionButton.setVisibility(8);
                }
                if (isHkoEnabled) {
                    setHkoOptionSelected(preferenceControl.store.getBoolean("my_weather_observation_hko_option", false), false);
                    binding.hkoOptionButton.setVisibility(0);
                }
                else {
                    binding.hkoOptionButton.setVisibility(8);
                }
                // The CWOS option is shown whenever the row is open, regardless of the TD and HKO
                // flags, and it defaults to selected.
                setCwosOptionSelected(preferenceControl.store.getBoolean("my_weather_observation_cwos_display_option", true), false);
                binding.cwosOptionButton.setVisibility(0);
                if (animate) {
                    AnimationHelper.expand(binding.layerOptionsScroll, 150, new FadeAnimationListener(binding.layerOptionsScroll, 0));
                }
                else {
                    binding.layerOptionsScroll.setVisibility(0);
                }
            }
            else {
                binding.layerButton.setImageResource(R.drawable.cwos_layer_close);
                binding.layerButton.setContentDescription(G(new Object[]{getString(R.string.base_collapsed), getString(R.string.base_layers)}, R.string.accessibility_newline_format2));
                if (animate) {
                    AnimationHelper.collapse(binding.layerOptionsScroll, 150, new FadeAnimationListener(binding.layerOptionsScroll, 1));
                }
                else {
                    binding.layerOptionsScroll.setVisibility(8);
                }
            }
        }
    }

    /**
     * Example: 12 gives the 12-hour label, 24 gives the 24-hour label, and any other value, such
     * as the default 6, gives the 6-hour label, each placed into the display-range format.
     */
    public final String getDisplayRangeText(int hours) {
        String format = localResource.getText("my_weather_observation_display_range_days_");
        String timeOption = hours != 12
            ? hours != 24
                ? String.format(format, localResource.getText("my_weather_observation_time_option_6_hour_"))
                : String.format(format, localResource.getText("my_weather_observation_time_option_24_hour_"))
            : String.format(format, localResource.getText("my_weather_observation_time_option_12_hour_"));
        // The suffix is added only when show-my-report-only is on and the user is logged in,
        // producing the range text followed by a space and the show-report-only text in
        // parentheses.
        if (preferenceControl.store.getBoolean("my_weather_observation_show_my_report_only", false) && preferenceControl.isLoggedIn()) {
            return CoreHelpers.builderOf(timeOption, " (").append(localResource.getText("cwos_show_report_only_")).append(")").toString();
        }
        else {
            return timeOption;
        }
    }
}
