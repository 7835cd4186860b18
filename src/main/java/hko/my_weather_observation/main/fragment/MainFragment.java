/*
 * Shows a map of crowdsourced weather reports, a horizontal highlight list and a panel of layer
 * buttons, and handles report submission, deletion and logout. download() builds a protobuf
 * request from the stored user code, token and HKO time, posts it on an io thread to the link of
 * the chosen display range, and stores the parsed answer in the activity-scoped view model. The
 * map-data observer then works out which static layers the server sent, refreshes the adapter and
 * redraws the option panel. Public static PublishSubjects let any code trigger reloads, deletes,
 * logouts and submissions; onCreate subscribes to them in compositeDisposable. Helpers are built
 * in onAttach, and views, view model and info-window manager are set in onViewCreated, which
 * download and the handlers depend on.
 */
package hko.my_weather_observation.main.fragment;

import android.app.Dialog;
import androidx.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appolica.interactiveinfowindow.InfoWindow;
import com.appolica.interactiveinfowindow.InfoWindowManager;
import com.bumptech.glide.signature.ObjectKey;

import common.AnimationHelper;
import common.CommonLogic;
import common.MyFragmentTransaction;
import common.MyLog;
import common.TimeHelper;

import hk.gov.nordatia.android.maps.interactiveinfowindow.customview.TouchInterceptFrameLayout;

import hko.CalleVo_v1_0.HKOMapActivity;
import hko.CalleVo_v1_0.CalleVoBaseFragment;
import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.SimpleWebViewActivity;
import hko.my_weather_observation.MyWeatherObservationActivity;
import hko.my_weather_observation.common.model.Report;
import hko.my_weather_observation.common.model.ReportForm;
import hko.my_weather_observation.common.model.Reports;
import hko.my_weather_observation.common.model.WxCount;
import hko.my_weather_observation.common.util.CWOSUrlHelper;
import hko.my_weather_observation.common.util.EventBus;
import hko.my_weather_observation.common.util.LoginHelper;
import hko.my_weather_observation.common.util.MainHelper;
import hko.my_weather_observation.common.util.ReportHelper;
import hko.my_weather_observation.common.util.WxCountHelper;
import hko.my_weather_observation.common.viewmodel.MyWeatherObservationViewModel;
import hko.my_weather_observation.home.fab.option.fragment.DeleteReportDialogFragment;
import hko.my_weather_observation.home.fab.report.fragment.ReportFormDialogFragment;
import hko.my_weather_observation.home.highlight.adapter.HighLightAdapter;
import hko.my_weather_observation.home.map.fragment.MapFragment;
import hko.my_weather_observation.home.map.fragment.TextInfoWindowFragment;
import hko.my_weather_observation.home.map.fragment.WxPageViewerFragment;
import hko.my_weather_observation.home.menu.fragment.OptionFragment;
import hko.my_weather_observation.login.fragment.LoginGuideDialogFragment;
import hko.vo.AstroTide;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;


import calleVo.ProtobufMyObsCrowdsourcing$DATA;
import calleVo.ProtobufMyObsCrowdsourcing$DeleteObsoletedReports;
import calleVo.ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing;
import calleVo.ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse;
import calleVo.ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead;
import calleVo.ProtobufMyObsCrowdsourcing$RemoveReport;
import calleVo.ProtobufMyObsCrowdsourcing$STATIC_DATA;

import unnamed.PostType;

public final class MainFragment extends CalleVoBaseFragment {

    /**
     * Each emission reloads the map data. The subject is static and shared by every instance, but
     * each fragment subscribes in onCreate.
     */
    public static final PublishSubject<Boolean> refreshSubject = PublishSubject.create();

    /**
     * Carries the case number of a report that was removed; deleteReport emits it after the server
     * answers, and the subscription reloads the data.
     */
    public static final PublishSubject<String> onDelete = PublishSubject.create();

    /**
     * A report pushed here is removed on the server by deleteReport.
     */
    public static final PublishSubject<Report> onPreviousDelete = PublishSubject.create();

    public static final PublishSubject<Boolean> onDeleteObsoletedReports = PublishSubject.create();

    /**
     * Has two subscribers in onCreate: one reloads the data and the other opens the delete-report
     * dialog; the user id it carries is not read.
     */
    public static final PublishSubject<String> onRetrieveAllReport = PublishSubject.create();

    /**
     * An emission logs the user out through logoutNormalUser(false); onDeleteAccount calls the
     * same method with true.
     */
    public static final PublishSubject<Boolean> onLogoutNormalUser = PublishSubject.create();

    /**
     * An emission redraws the option panel without animation.
     */
    public static final PublishSubject<Boolean> onMarkRead = PublishSubject.create();

    public static final PublishSubject<Boolean> onDeleteAccount = PublishSubject.create();

    /**
     * A form pushed here is posted to the server, and onReportSubmitted handles the answer.
     */
    public static final PublishSubject<ReportForm> onSubmitReport = PublishSubject.create();

    /**
     * Created in onViewCreated; refresh checks it for null because map data could arrive before it
     * exists.
     */
    public HighLightAdapter highLightAdapter;

    /**
     * Its text colour follows the map type: white on dark maps, black otherwise.
     */
    public TextView lastUpdateText;

    /**
     * Set in onViewCreated from the stored range and set again by each download.
     */
    public TextView displayRangeText;

    public AppCompatImageView optionsFab;

    public AppCompatImageView listOptionsImage;

    public ViewGroup optionsPanel;

    public Button tdButton;

    public Button hkoButton;

    public Button cwosButton;

    /**
     * Toggled by optionsFab; refreshOptionsUI reads it to open or close the layer panel.
     */
    public boolean optionsExpanded = false;

    /**
     * Set from each map-data result: true when the served static data holds transport department
     * entries. Together with hkoOptionShown it decides whether the layer controls appear at all.
     */
    public boolean tdOptionShown = false;

    public boolean hkoOptionShown = false;

    /**
     * The window shown last; hideInfoWindow hides it, and the reference stays set after hiding.
     */
    public InfoWindow infoWindow;

    /**
     * Built in onCreate and reused for every info window the view model asks for.
     */
    public InfoWindow.MarkerSpecification markerSpecification;

    /**
     * Built for each view in onViewCreated and destroyed in onDestroyView.
     */
    public InfoWindowManager infoWindowManager;

    public MyWeatherObservationViewModel viewModel;

    public LoginHelper loginHelper;

    public TimeHelper timeHelper;

    public CWOSUrlHelper cwosUrlHelper;

    /**
     * The helpers read prefControl and localResReader from the base class. They are built here,
     * before onCreate adds subscriptions that use them. cwosUrlHelper is made before loginHelper
     * because loginHelper takes it.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        timeHelper = new TimeHelper(context, prefControl);
        cwosUrlHelper = new CWOSUrlHelper(localResReader);
        loginHelper = new LoginHelper(prefControl, cwosUrlHelper);
    }

    /**
     * Sets up the menu, the marker offset and every subscription to the static subjects. The
     * subscriptions live as long as the fragment, not its view, while download and the panel code
     * touch views set in onViewCreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        Resources resources = this.getResources();
        // The info window's vertical offset is half the 32dp dimension; if that resolves to 64 px
        // on a 2x screen, the offset is 32 px.
        int dimension = (int) resources.getDimension(R.dimen.dp_32);
        markerSpecification = new InfoWindow.MarkerSpecification(0, dimension / 2);

        Disposable disposable = refreshSubject.subscribe((v) -> download());
        compositeDisposable.add(disposable);

        disposable = onDelete
                .subscribe(caseNo -> download());
        compositeDisposable.add(disposable);

        // This first subscriber to onRetrieveAllReport reloads the map data.
        compositeDisposable.add(onRetrieveAllReport.subscribe(userId -> download()));
        // The options' "delete previous reports" row asks for all reports: the user's reports open in the delete list.
        compositeDisposable.add(onRetrieveAllReport.subscribe(userId -> MyFragmentTransaction.begin(getChildFragmentManager())
                .show(DeleteReportDialogFragment.class)));

        // Server-side removal; after success it emits onDelete, which in turn triggers a reload.
        compositeDisposable.add(onPreviousDelete.subscribe(this::deleteReport));

        compositeDisposable.add(onDeleteObsoletedReports
                .subscribe((v) -> download()));

        compositeDisposable.add(onLogoutNormalUser
                .subscribe((v) -> logoutNormalUser(false)));

        compositeDisposable.add(onDeleteAccount
                .subscribe((v) -> logoutNormalUser(true)));

        // false means no fade: the panel is shown or hidden at once to match optionsExpanded.
        compositeDisposable.add(onMarkRead
                .subscribe((v) -> refreshOptionsUI(false)));

        // loadAstroTide does network work and is marked WorkerThread, so it runs on io with the
        // post of the report it completes. The answer is handled on the main thread; a failed post
        // shows the generic message instead of refreshing. The inner disposable is added to the
        // same composite so it is disposed with the fragment.
        compositeDisposable.add(onSubmitReport
                .subscribe(form -> compositeDisposable.add(Observable.fromCallable(() -> ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse.parseFrom(
                                downloadData.post(cwosUrlHelper.getResStrIgnoreLang("my_weather_observation_receive_link"),
                                        form.toProto(prefControl, localResReader, loadAstroTide(form)))))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> onReportSubmitted(form, response), throwable -> showUnknownError()))));
    }

    /**
     * Adds three overflow items whose ids, 1000, 55555 and 1001, are matched in
     * onOptionsItemSelected; the order values 10, 20 and 22 place them in that order.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        menu.add(Menu.NONE, 1000, 10, localResReader.getResString("base_options_"))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

        menu.add(Menu.NONE, 55555, 20, localResReader.getResString("map_change_map_type_"))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);


        menu.add(Menu.NONE, 1001, 22, localResReader.getResString("notes3_"))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here; the fragment manager attaches the returned view.
        return inflater.inflate(R.layout.my_weather_observation, container, false);
    }

    /**
     * A failure here, including a null manager when onViewCreated never set it, is logged and does
     * not stop the view from being destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            infoWindowManager.onDestroy();
        } catch (Exception ex) {
            MyLog.e("MY_OB_ERROR", "", ex);
        }
    }

    /**
     * Every case breaks and the result is always the superclass's answer, so handling an item here
     * does not mark it as consumed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case 1000:

                // An OptionFragment already held under the class's simple name is dismissed when
                // visible, and then a new one is shown.
                FragmentManager childManager = getChildFragmentManager();
                Fragment optionFragment = childManager.findFragmentByTag(OptionFragment.class.getSimpleName());
                if(optionFragment instanceof OptionFragment) {
                    OptionFragment option = (OptionFragment) optionFragment;
                    if(option.isVisible()) {
                        option.dismiss();
                    }
                }

                new OptionFragment().show(childManager,
                        OptionFragment.class.getCanonicalName());
                break;
            case 55555:

                // Cycles to the next map type and wraps around; with a list of four types, index 3
                // becomes (3 + 1) % 4 = 0.
                int googleMapTypeIndex = (prefControl.getGoogleMapTypeIndex() + 1)
                        % HKOMapActivity.MAP_TYPE_LIST.length;
                // The LiveData is set before the preference so that observers, such as the
                // last-update text colour, react at once. The reload that follows fetches the data
                // again.
                viewModel.getMapTypeIndexLiveData().setValue(googleMapTypeIndex);
                prefControl.setGoogleMapTypeIndex(googleMapTypeIndex);

                download();
                break;
            case 1001:

                // The notes link resource is a format string whose single argument is given
                // "google".
                String notesLink = String.format(localResReader.getResString("cwos_notes_link_"), "google");
                Intent intent = SimpleWebViewActivity.createIntent(context, notesLink, localResReader.getResString("notes3_"));
                this.startActivity(intent);
                break;
            // The refresh item is not added in onCreateOptionsMenu; this case only reloads data if
            // such an item is supplied elsewhere.
            case CalleVoFragmentActivity.MENU_REFRESH_ID:
                download();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Saves the manager's state into the same bundle that onParentViewCreated reads back in
     * onViewCreated. A failure in either call is logged rather than thrown.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            super.onSaveInstanceState(outState);
            infoWindowManager.onSaveInstanceState(outState);
        } catch (Exception ex) {
            MyLog.e("MY_OB_ERROR", "", ex);
        }
    }

    /**
     * Binds every view, publishes the info-window manager, registers the view-lifecycle observers
     * and starts the first load. Observers use getViewLifecycleOwner, so they stop with the view,
     * not with the fragment.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Context context = view.getContext();

        // Scoped to the activity, so other fragments of the same activity share this instance.
        viewModel = new ViewModelProvider(requireActivity()).get(MyWeatherObservationViewModel.class);

        TextView title = view.findViewById(R.id.title);
        displayRangeText = view.findViewById(R.id.display_range);
        // Shows the stored range before the first download replaces the text.
        displayRangeText.setText(formatDisplayRangeTitle(prefControl.getCWOSDisplayRange()));

        title.setText(localResReader.getResString("cwos_title_"));
        lastUpdateText = view.findViewById(R.id.last_update_date);
        int googleMapTypeIndex = prefControl.getGoogleMapTypeIndex();
        boolean mapColorDark = CommonLogic.isMapColorDark(googleMapTypeIndex);
        lastUpdateText.setTextColor(mapColorDark ? Color.WHITE : Color.BLACK);

        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        // Highlights scroll sideways, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

        // The adapter gets its view model at a later step, before it is attached to the list.
        highLightAdapter = new HighLightAdapter(this,
                localResReader);

        AppCompatImageView descriptionFab = view.findViewById(R.id.description_fab);
        // Both floating buttons only publish to EventBus; whoever subscribes there handles the
        // click.
        descriptionFab.setOnClickListener((v) ->
                EventBus.OnDescriptionFabClicked.onNext(true));
        descriptionFab.setContentDescription(localResReader.getResString("accessibility_cwos_fab_"));

        AppCompatImageView addFab = view.findViewById(R.id.fab);
        addFab.setOnClickListener((v) ->
                EventBus.OnFabClicked.onNext(true));
        addFab.setContentDescription(localResReader.getResString("accessibility_cwos_fab_"));

        optionsPanel = view.findViewById(R.id.panel_options);

        // Each layer button stores its option and reloads the map data, whose drawing reads the options.
        tdButton = view.findViewById(R.id.td_btn);
        tdButton.setText(localResReader.getResString("my_weather_observation_photo_td_"));
        // clicked is false, so this paints the button from the stored value and does not write the
        // preference.
        updateTdOptionButton(prefControl.getCWOSTDOption(), false);
        tdButton.setOnClickListener(v -> {
            // The current preference is passed with clicked set: the method writes the flipped
            // value and paints that state, and the reload then uses the new option.
            updateTdOptionButton(prefControl.getCWOSTDOption(), true);
            download();
        });

        hkoButton = view.findViewById(R.id.hko_btn);
        hkoButton.setText(localResReader.getResString("my_weather_observation_photo_hko_"));
        updateHkoOptionButton(prefControl.getCWOSHkoOption(), false);
        hkoButton.setOnClickListener(v -> {
            updateHkoOptionButton(prefControl.getCWOSHkoOption(), true);
            download();
        });

        cwosButton = view.findViewById(R.id.cwos_btn);
        cwosButton.setText(localResReader.getResString("my_weather_observation_photo_cwos_"));
        updateCwosOptionButton(prefControl.getCWOSDisplayOption(), false);
        cwosButton.setOnClickListener(v -> {
            updateCwosOptionButton(prefControl.getCWOSDisplayOption(), true);
            download();
        });

        optionsFab = view.findViewById(R.id.fab_options);
        // Each tap flips the expanded state and redraws the panel with a fade.
        optionsFab.setOnClickListener((v) -> {
            optionsExpanded = !optionsExpanded;
            refreshOptionsUI(true);
        });
        optionsFab.setContentDescription(localResReader.getResString("accessibility_cwos_fab_"));

        listOptionsImage = view.findViewById(R.id.list_options);
        boolean redDot = prefControl.getCWOSRedDot();
        // Only the red-dot image is set here; when the flag is off, the layout's own image stays.
        if (redDot) {
            listOptionsImage.setImageResource(R.drawable.cwos_list_option_rd);
        }
        listOptionsImage.setContentDescription(localResReader.getResString("accessibility_cwos_fab_"));
        listOptionsImage.setOnClickListener((v) ->
                EventBus.OnOpenReviewAndInboxActivity.onNext(true));
        listOptionsImage.invalidate();

        // The map is added as a child fragment unless the container already holds a restored
        // one. The InfoWindowManager must be built from the same child manager and attached to the
        // container before it is published to the view model, because other components read it
        // from there.
        if (getChildFragmentManager().findFragmentById(R.id.map) == null) {
            MapFragment fragment = new MapFragment();
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.map, fragment)
                    .commit();
        }

        TouchInterceptFrameLayout mapContainer = view.findViewById(R.id.mapViewContainer);
        infoWindowManager = new InfoWindowManager(getChildFragmentManager());
        infoWindowManager.onParentViewCreated(mapContainer, savedInstanceState);
        viewModel.getInfoWindowManager().setValue(infoWindowManager);

        highLightAdapter.setViewModel(viewModel);
        recyclerView.setAdapter(highLightAdapter);

        // Keeps the last-update colour in step when the map type changes through the menu.
        viewModel.getMapTypeIndexLiveData().observe(getViewLifecycleOwner(),
                index -> lastUpdateText.setTextColor(CommonLogic.isMapColorDark(index) ? Color.WHITE : Color.BLACK));

        // Any post id change re-binds every row of the highlight list.
        viewModel.getPostId().observe(getViewLifecycleOwner(),
                postId -> highLightAdapter.notifyDataSetChanged());

        // The served static layers switch on their options: transport department cameras TD, weather photos HKO.
        viewModel.getMapData().observe(getViewLifecycleOwner(), mapData -> {
            // anyMatch on an empty static list gives false, so a result with no static data hides
            // the layer controls.
            tdOptionShown = mapData.getStaticDataList().stream().anyMatch(data -> data.getPostType() == PostType.transportDepartment);
            hkoOptionShown = mapData.getStaticDataList().stream().anyMatch(data -> data.getPostType() == PostType.hko_wx_photo);
            refresh(mapData.getDataList());
        });

        // A user who is not logged in is shown the login and sign-up screen over the map.
        if (!prefControl.isCWOSNormalLogin()) {
            FragmentManager fm = getChildFragmentManager();
            MyFragmentTransaction.begin(fm)
                    .show(LoginSignUpFragment.class);
        }

        // A weather picked opens its report form while quota is left, else the quota dialog.
        viewModel.getReportWeather()
                .observe(getViewLifecycleOwner(), v -> {
                    // Only a positive quota opens the form. The answers are reset to an empty
                    // array first so that the form starts blank.
                    if (WxCountHelper.checkQuota(viewModel, prefControl) > 0) {
                        viewModel.getAnswersLiveData().setValue(new Integer[0]);
                        MyFragmentTransaction.begin(getChildFragmentManager()).show(ReportFormDialogFragment.class);
                    } else {
                        showQuotaDialog();
                    }
                });

        // Option changes made elsewhere reload the map data with the new preferences.
        viewModel.getOnOptionsChanged()
                .observe(getViewLifecycleOwner(), v -> download());

        viewModel.getOnUserGuide()
                .observe(getViewLifecycleOwner(), v -> MyFragmentTransaction.begin(getChildFragmentManager()).show(LoginGuideDialogFragment.class));

        viewModel.getOnRedDotChanged()
                .observe(getViewLifecycleOwner(), v -> {
                    // As at creation, this only switches to the red-dot image and never switches
                    // back.
                    if (prefControl.getCWOSRedDot()) {
                        listOptionsImage.setImageResource(R.drawable.cwos_list_option_rd);
                    }
                    listOptionsImage.invalidate();
                });

        viewModel.getHideInfoWindow()
                .observe(getViewLifecycleOwner(), v -> hideInfoWindow());

        viewModel.getCreateInfoWindow()
                .observe(getViewLifecycleOwner(), window -> {
                    // The previous window is hidden first, so only one window is shown at a time.
                    // The window pair gives the marker (getData) and the fragment's arguments
                    // (getData2).
                    hideInfoWindow();
                    // true: the photo pager window; false: the text window of a report.
                    Fragment windowFragment = window.getData3() ? new WxPageViewerFragment() : new TextInfoWindowFragment();
                    windowFragment.setArguments(window.getData2());
                    infoWindow = new InfoWindow(window.getData(), markerSpecification, windowFragment);
                    infoWindowManager.show(infoWindow, true);
                });

        // First load; its result reaches the map-data observer registered above.
        download();
    }

    /**
     * Returns null when the fragment is detached or hosted by another activity, so callers that
     * show dialogs stop there.
     */
    @Nullable
    public final MyWeatherObservationActivity getWeatherActivity() {
        MyWeatherObservationActivity myWeatherObservationActivity = null;
        FragmentActivity activity = getActivity();
        if(activity instanceof MyWeatherObservationActivity) {
            myWeatherObservationActivity = (MyWeatherObservationActivity) activity;
        }
        return myWeatherObservationActivity;
    }

    /**
     * The message is published on EventBus, not shown here, so whoever subscribes displays it.
     */
    public final void showUnknownError() {
        String message = localResReader.getResString("base_unknown_error_try_again_later_");
        EventBus.OnShowDialog.onNext(message);
    }


    /**
     * viewModel.setKey is called before each load, and refresh later passes viewModel.getKey to
     * the adapter. The range switch chooses the data link and the title.
     */
    public final void download() {
        viewModel.setKey();

        int range;
        String option;
        int displayRange = prefControl.getCWOSDisplayRange();
        switch (displayRange) {

            // default falls into case 3, so any other stored range, such as 6, loads the first
            // time option and shows the title for 3.
            default:
            case 3:
                option = cwosUrlHelper.getResStrIgnoreLang("my_weather_observation_time_options_0");
                range = 3;
                break;
            case 12:
                option = cwosUrlHelper.getResStrIgnoreLang("my_weather_observation_time_options_1");
                range = 12;
                break;
            case 24:
                option = cwosUrlHelper.getResStrIgnoreLang("my_weather_observation_time_options_2");
                range = 24;
                break;
        }
        displayRangeText.setText(formatDisplayRangeTitle(range));

        // The info window is hidden on the main thread. The request then runs on io, and the
        // result is delivered on the main thread, where LiveData.setValue is allowed.
        compositeDisposable.add(Completable.fromAction(this::hideInfoWindow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .andThen(Observable.create((ObservableEmitter<ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing> emitter) -> {

                            // The submission time is in whole seconds, and toSeconds truncates:
                            // 90,500 ms becomes 90.
                            final long hkoLocalTimeMillis = prefControl.getHKODate().getTime();
                            byte[] body = ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing.newBuilder()
                                    .setAccessToken(MainHelper.getByteString(prefControl.getCWOSNormalUserToken()))
                                    .setUserId(MainHelper.getByteString(prefControl.getCWOSNormalUserCode()))
                                    .setSubmissionTime(TimeUnit.MILLISECONDS.toSeconds(hkoLocalTimeMillis))
                                    .build()
                                    .toByteArray();
                            // The time option is the data link of the chosen range.
                            byte[] result = downloadData.downloadByteArray(option, body);

                            // A null response emits nothing and only completes, so getMapData
                            // keeps its previous data and the map is not cleared. A parse failure
                            // reaches the emitter as an error, which the subscribe below logs.
                            if (result != null) {
                                emitter.onNext(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing.parseFrom(result));
                            }
                            emitter.onComplete();
                        })
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mapData -> viewModel.getMapData().setValue(mapData),
                        throwable -> MyLog.e("MY_OB_ERROR", "", throwable)));
    }

    /**
     * Picks the type name by language code: "tc" and "sc" have their own names, and any other
     * code, including an unset one, gets the English name.
     */
    public String getStaticDataTypeName(ProtobufMyObsCrowdsourcing$STATIC_DATA data) {
        switch (prefControl.getLanguage()) {
            case "tc":
                return data.getStaticDataTypeName().getTypeNameTc();
            case "sc":
                return data.getStaticDataTypeName().getTypeNameSc();
            default:
                return data.getStaticDataTypeName().getTypeNameEn();
        }
    }

    /**
     * Hides the info window, runs the login helper's logout on io, and for each result reloads the
     * map. If the stored state says the user is no longer logged in, the login screen is shown.
     */
    public final void logoutNormalUser(boolean deleteAccount) {
        compositeDisposable.add(Completable.fromAction(this::hideInfoWindow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .andThen(loginHelper.logoutObservable(downloadData))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    download();
                    if (!prefControl.isCWOSNormalLogin()) {
                        MyFragmentTransaction.begin(getChildFragmentManager())
                                .show(LoginSignUpFragment.class);
                    }
                }));
    }

    /**
     * The three body builders share the user code and access token from preferences and differ
     * only in their extra field and in which clock gives the submission time.
     */
    public final byte[] buildDeleteObsoletedReportsBody() {
        long submissionTime = TimeUnit.MILLISECONDS.toSeconds(prefControl.getHKODate().getTime());
        return ProtobufMyObsCrowdsourcing$DeleteObsoletedReports.newBuilder()
                .setUserId(MainHelper.getByteString(prefControl.getCWOSNormalUserCode()))
                .setAccessToken(MainHelper.getByteString(prefControl.getCWOSNormalUserToken()))
                .setSubmissionTime(submissionTime)
                .build()
                .toByteArray();
    }

    /**
     * Adds the report's case number so that the server knows which report to remove; the time is
     * the HKO date in seconds.
     */
    public final byte[] buildRemoveReportBody(Report report) {
        long submissionTime = TimeUnit.MILLISECONDS.toSeconds(prefControl.getHKODate().getTime());
        return ProtobufMyObsCrowdsourcing$RemoveReport.newBuilder()
                .setUserId(MainHelper.getByteString(prefControl.getCWOSNormalUserCode()))
                .setAccessToken(MainHelper.getByteString(prefControl.getCWOSNormalUserToken()))
                .setCaseNum(MainHelper.getByteString(report.getCaseNo()))
                .setSubmissionTime(submissionTime)
                .build()
                .toByteArray();
    }

    /**
     * Unlike the other bodies, this one takes its time from the device clock, not from the HKO
     * date.
     */
    public final byte[] buildUpdateReadBody() {
        long submissionTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        return ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingUpdateRead.newBuilder()
                .setUserId(MainHelper.getByteString(prefControl.getCWOSNormalUserCode()))
                .setAccessToken(MainHelper.getByteString(prefControl.getCWOSNormalUserToken()))
                .setSubmissionTime(submissionTime)
                .build()
                .toByteArray();
    }

    /**
     * The URL is wrapped in Observable.just so that the request runs inside flatMap on the io
     * thread after the window is hidden. A null response emits nothing, so neither onDelete nor
     * EventBus.onDeleteReport fires and nothing reloads.
     */
    public final void deleteReport(Report report) {
        Observable<byte[]> observable = Observable.just(cwosUrlHelper.getResStrIgnoreLang("my_weather_observation_delete_post"))
                .flatMap(url -> Observable.create((ObservableEmitter<byte[]> emitter) -> {
                    byte[] result = downloadData.downloadByteArray(url, buildRemoveReportBody(report));
                    if (result != null) {
                        emitter.onNext(result);
                    }
                    emitter.onComplete();
                }));
        compositeDisposable.add(Completable.fromAction(this::hideInfoWindow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .andThen(observable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // onDelete triggers the reload subscribed in onCreate; the EventBus event
                    // tells other listeners which report went away.
                    onDelete.onNext(report.getCaseNo());
                    EventBus.onDeleteReport.onNext(report);
                }));
    }

    /**
     * Passes the new rows, the current image key and the display mode to the adapter, then redraws
     * the layer panel without animation.
     */
    public void refresh(List<ProtobufMyObsCrowdsourcing$DATA> dataList) {
        ObjectKey objectKey = viewModel.getKey();

        int displayMode = prefControl.getCWOSDisplayMode();
        if (highLightAdapter != null) {
            highLightAdapter.refresh(dataList, objectKey, displayMode);
        }

        refreshOptionsUI(false);
    }

    /**
     * The panel and its button are hidden entirely when the server sent neither static layer.
     * Otherwise each shown button is painted from its preference: white text on the rounded style
     * when on, and rgb(67, 106, 176) text on the off style when off.
     */
    public void refreshOptionsUI(boolean clicked) {
        // The non-short-circuit | on two booleans gives the same result as ||.
        if (!(tdOptionShown | hkoOptionShown)) {
            optionsFab.setVisibility(View.GONE);
            optionsPanel.setVisibility(View.GONE);
        } else {
            optionsFab.setVisibility(View.VISIBLE);
            if (optionsExpanded) {
                optionsFab.setImageResource(R.drawable.cwos_layer_open);

                if (tdOptionShown) {
                    boolean tdOption = prefControl.getCWOSTDOption();
                    if (tdOption) {
                        tdButton.setTextColor(Color.WHITE);
                        tdButton.setBackgroundResource(R.drawable.rounded_cwos_option);
                    } else {
                        tdButton.setBackgroundResource(R.drawable.rounded_cwos_option_off);
                        tdButton.setTextColor(Color.rgb(67, 106, 176));
                    }
                    // The td button is shown, with its colours kept in step with the preference.
                    tdButton.setVisibility(View.VISIBLE);
                } else {
                    tdButton.setVisibility(View.GONE);
                }

                if (hkoOptionShown) {
                    boolean hkoOption = prefControl.getCWOSHkoOption();
                    if (hkoOption) {
                        hkoButton.setTextColor(Color.WHITE);
                        hkoButton.setBackgroundResource(R.drawable.rounded_cwos_option);
                    } else {
                        hkoButton.setTextColor(Color.rgb(67, 106, 176));
                        hkoButton.setBackgroundResource(R.drawable.rounded_cwos_option_off);
                    }
                    hkoButton.setVisibility(View.VISIBLE);
                } else {
                    hkoButton.setVisibility(View.GONE);
                }

                // The cwos layer button has no served condition; it is shown whenever the panel is
                // open.
                boolean cwosOption = prefControl.getCWOSDisplayOption();
                if (cwosOption) {
                    cwosButton.setTextColor(Color.WHITE);
                    cwosButton.setBackgroundResource(R.drawable.rounded_cwos_option);
                } else {
                    cwosButton.setBackgroundResource(R.drawable.rounded_cwos_option_off);
                    cwosButton.setTextColor(Color.rgb(67, 106, 176));
                }

                cwosButton.setVisibility(View.VISIBLE);

                // A click fades the panel over 150 ms; a data refresh sets the visibility at once.
                if (clicked) {
                    AnimationHelper.fadeIn(optionsPanel, 150);
                } else {
                    optionsPanel.setVisibility(View.VISIBLE);
                }
            } else {
                optionsFab.setImageResource(R.drawable.cwos_layer_close);

                if (clicked) {
                    AnimationHelper.fadeOut(optionsPanel, 150);
                } else {
                    optionsPanel.setVisibility(View.GONE);
                }
            }
        }
    }

    @WorkerThread
    @Nullable
    public final AstroTide loadAstroTide(@NonNull ReportForm task) {
        AstroTide astroTide = null;
        try {
            int weatherPhenomenon = Integer.parseInt(task.getWeatherPhenomenon().getId());
            if (weatherPhenomenon == 43
                    || weatherPhenomenon == 47) {
                astroTide = viewModel.getAstroTideLiveData().getValue();

                if (astroTide == null
                        || astroTide.getUpdateTime() == null
                        || !DateUtils.isToday(astroTide.getUpdateTime().getTime())) {

                    String data = downloadData.downloadText(localResReader.getResStrIgnoreLang("astro_tide_data_link"));
                    astroTide = AstroTide.getInstance(data);

                    // postValue, not setValue, because this method runs on a worker thread.
                    viewModel.getAstroTideLiveData().postValue(astroTide);
                }
            }
        } catch (Exception ex) {
            MyLog.e("MY_OB_ERROR", "", ex);
        }
        return astroTide;
    }

    /**
     * The first argument is the state before the change. The colours follow the flipped value:
     * true paints the off style and false the on style, whether or not clicked is set. Only a
     * click writes the flipped value, so true with a click stores false.
     */
    public final void updateCwosOptionButton(boolean isCWOSDisplayOptionHighlighted, boolean clicked) {
        if (isCWOSDisplayOptionHighlighted) {
            if (clicked) {
                prefControl.setCWOSDisplayOption(false);
            }
            cwosButton.setTextColor(Color.rgb(67, 106, 176));
            cwosButton.setBackgroundResource(R.drawable.rounded_cwos_option_off);
        } else {
            if (clicked) {
                prefControl.setCWOSDisplayOption(true);
            }
            cwosButton.setTextColor(Color.WHITE);
            cwosButton.setBackgroundResource(R.drawable.rounded_cwos_option);
        }
    }

    /**
     * Same flip-and-paint rule as updateCwosOptionButton, applied to the HKO photo preference and
     * button.
     */
    public final void updateHkoOptionButton(boolean isCWOSHkoOption, boolean clicked) {
        if (isCWOSHkoOption) {
            if (clicked) {
                prefControl.setCWOSHkoOption(false);
            }
            hkoButton.setTextColor(Color.rgb(67, 106, 176));
            hkoButton.setBackgroundResource(R.drawable.rounded_cwos_option_off);
        } else {
            if (clicked) {
                prefControl.setCWOSHkoOption(true);
            }
            hkoButton.setTextColor(Color.WHITE);
            hkoButton.setBackgroundResource(R.drawable.rounded_cwos_option);
        }
    }

    /**
     * Same flip-and-paint rule as updateCwosOptionButton, applied to the transport department
     * preference and button.
     */
    public final void updateTdOptionButton(boolean isCWOSTDOption, boolean clicked) {
        if (isCWOSTDOption) {
            if (clicked) {
                prefControl.setCWOSTDOption(false);
            }
            tdButton.setBackgroundResource(R.drawable.rounded_cwos_option_off);
            tdButton.setTextColor(Color.rgb(67, 106, 176));
        } else {
            if (clicked) {
                prefControl.setCWOSTDOption(true);
            }
            tdButton.setTextColor(Color.WHITE);
            tdButton.setBackgroundResource(R.drawable.rounded_cwos_option);
        }
    }

    /**
     * A report the server took (its case number in the answer) counts against the quota, is kept
     * with the user's reports and thanked for; the map and list then reload. A refused one shows
     * the server's error.
     */
    public final void onReportSubmitted(ReportForm form, ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse response) {
        // Only a success value of 1 counts as accepted; any other value shows the server's error
        // as a toast and changes nothing stored.
        if (response.getSuccessValue() != 1) {
            EventBus.OnShowToastError.onNext(response.getErrMsgValue());
            return;
        }
        // The stored quota count goes up by one submission: a submitted number of 2 becomes 3.
        WxCount wxCount = WxCount.getInstance(prefControl.getCWOSQuotaCount());
        wxCount.setSubmittedNum(wxCount.getSubmittedNum() + 1);
        prefControl.setCWOSQuotaCount(wxCount);
        // The server's extra data is taken as the case number, which the saved report keeps for
        // later deletion.
        form.setCaseNo(response.getExtraData());
        Reports reports = Reports.getInstance(prefControl.getCWOSReports());
        reports.add(form.toDeletedReport());
        ReportHelper.updateReportsList(prefControl, reports);
        showMessageDialog(localResReader.getResString("my_weather_observation_thank_you_"));
        download();
    }

    /**
     * Shows nothing unless hosted by MyWeatherObservationActivity. The activity registers the
     * dialog so that it can dismiss it automatically.
     */
    public final void showMessageDialog(String message) {
        CalleVoFragmentActivity activity = getWeatherActivity();
        if (activity == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setPositiveButton(localResReader.getResString("mainApp_ok_str_"),
                (dialogInterface, which) -> dialogInterface.dismiss());
        builder.setMessage(message);
        Dialog dialog = builder.create();
        activity.addAutoDismiss(dialog);
        dialog.show();
    }

    /**
     * Chooses one of three quota messages. Members get the member text, and those also marked as
     * talent get the talent text. Non-members get the normal-member text with a cancel button and
     * a button that opens the CWOS Facebook page in a web view. The member check comes first, so a
     * non-member never gets the talent text.
     */
    public final void showQuotaDialog() {
        CalleVoFragmentActivity activity = getWeatherActivity();
        if (activity == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        String message = String.format(localResReader.getResString("my_weather_observation_cwos_member_quota_"), viewModel.getMaxCwosMemberWXQuota().getValue());
        builder.setPositiveButton(localResReader.getResString("mainApp_ok_str_"),
                (dialogInterface, which) -> dialogInterface.dismiss());
        if (!prefControl.isCWOSMember()) {
            message = String.format(localResReader.getResString("my_weather_observation_non_cwos_member_quota_"), viewModel.getMaxNormalMemberWXQuota().getValue());
            builder.setNegativeButton(localResReader.getResString("base_cancel_"),
                    (dialogInterface, which) -> dialogInterface.dismiss());
            builder.setPositiveButton(localResReader.getResString("direct_cwos_facebook_"), (dialogInterface, which) ->
                    startActivity(SimpleWebViewActivity.createIntent(context,
                            cwosUrlHelper.getResStrIgnoreLang("cwos_fb_page_"), "")));
        } else if (prefControl.isCWOSMetTalent()) {
            message = String.format(localResReader.getResString("my_weather_observation_talent_quota_"), viewModel.getMaxMetTalentWXQuota().getValue());
        }
        builder.setMessage(message);
        Dialog dialog = builder.create();
        activity.addAutoDismiss(dialog);
        dialog.show();
    }

    /**
     * Maps 3, 12 and 24 to their hour labels, and any other value falls into case 3. The
     * show-my-reports suffix is added only when that option is on and the user is logged in.
     */
    public final String formatDisplayRangeTitle(int range) {
        String format = localResReader.getResString("my_weather_observation_display_range_days_");
        String title;
        switch (range) {

            default:
            case 3:
                title = String.format(format, localResReader.getResString("my_weather_observation_time_option_6_hour_"));
                break;
            case 12:
                title = String.format(format, localResReader.getResString("my_weather_observation_time_option_12_hour_"));
                break;
            case 24:
                title = String.format(format, localResReader.getResString("my_weather_observation_time_option_24_hour_"));
                break;
        }
        if (prefControl.isCWOSShowMyReportOnly() && prefControl.isCWOSNormalLogin()) {
            title = title + " (" + localResReader.getResString("cwos_show_report_only_") + ")";
        }
        return title;
    }

    /**
     * Hides without animation. It does nothing before the manager exists or before the first
     * window has been shown.
     */
    public final void hideInfoWindow() {
        if (infoWindowManager != null && infoWindow != null) {
            infoWindowManager.hide(infoWindow, false);
        }
    }

}
