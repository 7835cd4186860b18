/*
 * Shows tropical cyclone tracks on a child map fragment, with an info panel of text and a forecast
 * table for the selected cyclone. onActivityCreated gets two activity-scoped view models, seeds
 * the layer-hide flags from preferences and registers LiveData observers. Once the main data has
 * downloaded, it sets up the tabs and the note, then runs a load-and-forecast Rx chain. Once the
 * GIS data has downloaded, it installs the selection observer. Toggle events run onTcSelected,
 * which fills the panel and moves the camera. setDisplayMode changes panel visibility only by
 * writing the two view-model display flags, which the observers apply. The options menu toggles
 * map layers, opens the remarks, notes and tips, and shares a map snapshot.
 */
package hko._tc_track.fragment;

import androidx.lifecycle.ViewModelProvider;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import common.AccessibilityUtils;
import common.CommonLogic;
import common.MyLog;
import androidx.core.util.ObjectsCompat;
import common.ResourceHelper;
import common.TimeHelper;
import common.analytics.firebase.FirebaseAnalyticsHelper;
import common.analytics.firebase.event.Event;

import hko.CalleVo_v1_0.CalleVoBaseRefreshFragment;
import hko.CalleVo_v1_0.R;
import hko._tc_track.RemarkActivity;
import hko._tc_track.TCTrackAgreement;
import hko._tc_track.TCTrackUtils;
import hko._tc_track.TCTrackfragment;
import hko._tc_track.vm.TCTrackGisViewModel;
import hko._tc_track.vm.TCTrackViewModel;
import hko._tc_track.vo.tcfront.TC;
import hko.vo.TropicalCyclone;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;


import org.apache.commons.lang3.StringUtils;

import u6.TCTrackGisForecastSource;
import u6.TCTrackGisForecastSubscriber;
import u6.TCTrackGisLoadAction;
import u6.TCTrackGisMapReadyCallback;
import u6.TCTrackGisSnapshotSharer;

public final class TCTrackGisFragment extends CalleVoBaseRefreshFragment {

  /**
   * Created in onAttach and used only to build spoken date text, so it is null until the fragment
   * is attached.
   */
  public @Nullable TimeHelper timeHelper;
  /**
   * These three items are created in onCreateOptionsMenu with empty titles and get their titles in
   * onPrepareOptionsMenu, so they are null until the menu has been built.
   */
  public @Nullable MenuItem potentialAreaMenuItem;
  public @Nullable MenuItem hkLocationMenuItem;
  public @Nullable MenuItem serviceBoundaryMenuItem;

  /**
   * Created in onViewCreated and placed in the R.id.tc_map container; most menu actions and camera
   * moves go through it.
   */
  public TCTrackfragment mapFragment;

  /**
   * Both view models are fetched in onActivityCreated with the activity as owner, so other
   * fragments in the same activity that do the same share these instances.
   */
  public TCTrackViewModel trackViewModel;
  public TCTrackGisViewModel gisViewModel;
  /**
   * Mode 0 in setDisplayMode sets both display flags to false, which hides both halves of the info
   * panel.
   */
  public static final int DEFAULT_INDEX = 0;

  /**
   * All of these views are bound in onViewCreated; the LiveData observers and onTcSelected assume
   * that binding has already happened.
   */
  public ViewGroup tcLayout;
  public ViewGroup tcUpperLayout;
  public ViewGroup tcInfoLayout;
  public ViewGroup tcDescLayout;
  public ViewGroup tcForecastLayout;
  public ViewGroup tcNotesLayout;
  public ViewGroup messageLayout;
  public TextView trackNameText;
  public TextView trackDescText;
  public TextView basicInfoText;
  public TextView tcNotesText;
  public TextView messageText;
  public ImageView messageImage;

  /*
   * Lifecycles of fragment
   * =======================================================================================
   */

  /** @inheritDoc */
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);

    // TimeHelper is built from the attaching context, because createForecastItemView and
    // onTcSelected need it to format spoken dates.
    timeHelper = new TimeHelper(context);
  }

  /** @inheritDoc */
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected would not be
    // invoked.
    setHasOptionsMenu(true);
    super.isShareable = true;
  }

  /** @inheritDoc */
  @Override
  public void onStart() {
    super.onStart();
  }

  /** @inheritDoc */
  @Override
  @SuppressWarnings("nullness")
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    tcLayout = view.findViewById(R.id.tc_layout);
    /**
     * Upper portion of the page
     */
    tcUpperLayout = view.findViewById(R.id.tc_upper_layout);
    tcInfoLayout = view.findViewById(R.id.tc_info_layout);
    tcDescLayout = view.findViewById(R.id.tc_desc_layout);
    tcForecastLayout = view.findViewById(R.id.tc_forecast_layout);

    // initialize tc track map fragment caller
    mapFragment = new TCTrackfragment();
    // replace keeps a single map child in the container; the commit is asynchronous, so the map
    // fragment is not attached as soon as this returns.
    getChildFragmentManager().beginTransaction().replace(R.id.tc_map,
        TCTrackGisFragment.this.mapFragment).commit();

    tcNotesText = view.findViewById(R.id.tctrack_tc_notes);
    tcNotesLayout = view.findViewById(R.id.tctrack_tc_notes_layout);

    trackNameText = view.findViewById(R.id.tc_track_name);
    // Close button of the info panel
    ImageView closeBtn = view.findViewById(R.id.gis_info_close_btn);
    // The close control is an image, so it needs a content description for screen readers.
    closeBtn.setContentDescription(localResReader.getResString("base_close_"));

    trackDescText = view.findViewById(R.id.tc_track_desc_txt);

    basicInfoText = view.findViewById(R.id.basic_info);

    messageLayout = view.findViewById(R.id.tcTrack_message_layout);
    messageImage = messageLayout.findViewById(R.id.tcTrack_message_img);
    messageText = messageLayout.findViewById(R.id.tcTrack_message_txt);
    // This image is made visible only in the strike-probability-only branch of onTcSelected;
    // tapping it posts 2 to the track mode index.
    messageImage.setOnClickListener(
        ((v) -> trackViewModel.getTcTrackModeIdxLiveData().setValue(2)));
    // On close button clicked
    closeBtn.setOnClickListener(
        v -> trackViewModel.getOnGisTcToggledLiveData().setValue(
            trackViewModel.getSelectedTCCode()
        )
    );
  }
  /** @inheritDoc */
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    FragmentActivity activity = requireActivity();

    trackViewModel =
        new ViewModelProvider(requireActivity()).get(TCTrackViewModel.class);
    gisViewModel = new ViewModelProvider(activity).get(TCTrackGisViewModel.class);
    // The flags are seeded from preferences before the menu titles and map layers read them
    // through gisViewModel.
    gisViewModel.getIsHidePotentialTrackAreaLiveData().setValue(prefControl.getIsHidePotentialTrackAreaKey());
    gisViewModel.getIsHideHKLocationLiveData().setValue(prefControl.getIsHideHkLocationKey());
    gisViewModel.getIsHideServiceBoundaryLiveData().setValue(prefControl.getIsHideServiceBoundaryKey());

    gisViewModel.getIsDisplayUpperLiveData()
        .observe(getViewLifecycleOwner(), isDisplay -> {
          // A null flag counts as hidden; the upper flag controls both the upper layout and the
          // outer tc_layout.
          boolean isDisplayUpper = (isDisplay == null ? Boolean.FALSE : isDisplay);
          this.tcUpperLayout.setVisibility(
              isDisplayUpper ? View.VISIBLE : View.GONE
          );
          this.tcLayout.setVisibility(
              isDisplayUpper ? View.VISIBLE : View.GONE
          );
        });

    gisViewModel.getIsDisplayLowerLiveData()
        .observe(getViewLifecycleOwner(), isDisplay -> {
          // The lower flag controls the description and forecast sections together.
          boolean isDisplayLower = (isDisplay == null ? Boolean.FALSE : isDisplay);
          this.tcDescLayout.setVisibility(
              isDisplayLower ? View.VISIBLE : View.GONE
          );
          this.tcForecastLayout.setVisibility(
              isDisplayLower ? View.VISIBLE : View.GONE
          );
        });

    // After the track has been drawn, the camera is animated to the selected cyclone and its info
    // window is opened. The download animation is stopped and the menu is refreshed only when
    // mapFragment exists.
    gisViewModel.getOnTcTrackRenderedLiveData().observe(
        this.getViewLifecycleOwner(), isDrawCompleted -> {
          if (mapFragment != null) {
            try {
              TropicalCyclone tc = gisViewModel.getSelectedTropicalCyclone(this.trackViewModel);
              if (tc != null) {
                focusCycloneOnMap(tc, true);
                mapFragment.displayActualInfoWindow(tc.getCode());
              }
            } catch (Exception e) {
              MyLog.e("MY_OB_ERROR", "", e);
            }
            calleVoViewModel.onDownloadAnimation.setValue(false);
            // Refresh the menu titles
            this.supportInvalidateOptionsMenu();
          }
        });

    trackViewModel.getIsTCMainDataDownloadedLiveData().observe(
        getViewLifecycleOwner(), (isDownloaded) -> {
          // A null or false value is ignored, so only a completed download starts the setup.
          if (isDownloaded != null && isDownloaded) {
            List<TC> tcs = this.trackViewModel.getTcList();
            String initialTCCode = trackViewModel.getSelectedTCCode();
            trackViewModel.setupTCTabs(initialTCCode);
            // Check show TC note or not before loading the data
            setupTCNote(tcs);
            // Set up display mode
            this.setDisplayMode(this.getDisplayMode());

            // fresh the icon according to the loaded data
            this.supportInvalidateOptionsMenu();

            // The load action is subscribed on the main thread. observeOn(io) then makes the
            // forecast source run on an io thread after the action completes, and its items come
            // back to the subscriber on the main thread. The disposable is held in
            // compositeDisposable.
            compositeDisposable.add(
                Completable.fromAction(new TCTrackGisLoadAction(this))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(Schedulers.io())
                    .andThen(Observable.create(new TCTrackGisForecastSource(this)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TCTrackGisForecastSubscriber(this)));
        }
    });

    // The selection observer is replaced each time this fires, so repeated GIS download events
    // leave one selection observer on the LiveData.
    trackViewModel.getIsTCGISDataDownloadedLiveData().observe(
        getViewLifecycleOwner(), (isDownloaded) -> {
          // removeObservers drops every observer that this view lifecycle owner has registered on
          // that LiveData, not only earlier SelectedTCObserver instances.
          trackViewModel.getSelectedTCCodeLiveData().removeObservers(getViewLifecycleOwner());
          trackViewModel.getSelectedTCCodeLiveData().observe(
              getViewLifecycleOwner()
              , new SelectedTCObserver(this));
        });

    trackViewModel.getOnGisTcToggledLiveData().observe(getViewLifecycleOwner(), selectetdTCCode ->  {
      // A null code is ignored, so clearing the toggle LiveData does not trigger a selection.
      if (selectetdTCCode != null) {
        onTcSelected(TCTrackGisFragment.this, selectetdTCCode);
      }
    });

    // Starts in map-only mode; the main-data observer later re-applies getDisplayMode, which stays
    // 0 unless both flags have become true.
    setDisplayMode(DEFAULT_INDEX);
  }

  /** @inheritDoc */
  @Override
  public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    // map type
    MenuItem mapTypeMenuItem = menu.add(Menu.NONE, 55555, 50, localResReader.getResString("map_change_map_type_"));
    mapTypeMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
    // TC remarks
    MenuItem remarkItem = menu.add(Menu.NONE, 7, 52, localResReader.getResString("remark_"));
    remarkItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
    remarkItem.setIcon(R.drawable.legend_btn);

    this.potentialAreaMenuItem = menu.add(Menu.NONE, 8, 53, "");
    this.potentialAreaMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
    this.hkLocationMenuItem = menu.add(Menu.NONE, 16, 54, "");
    this.hkLocationMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
    this.serviceBoundaryMenuItem = menu.add(Menu.NONE, 17, 55, "");
    this.serviceBoundaryMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
    // Add notes menu
    MenuItem notesMenu = menu.add(Menu.NONE, 18, 57, localResReader.getResString("notes_"));
    notesMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
    // Add tips menu
    MenuItem tipsMenu = menu.add(Menu.NONE, 19, 58, localResReader.getResString("tips_"));
    tipsMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
  }

  /** @inheritDoc */
  @Override
  public void onPrepareOptionsMenu(@NonNull Menu menu) {
    super.onPrepareOptionsMenu(menu);

    // Each title names the action the item will perform: while a layer is hidden the item offers
    // to show it, and otherwise it offers to hide it.
    String menuTitle = gisViewModel.getIsHidePotentialTrackArea() ?
        localResReader.getResString("tcTrack_show_potential_track_area_")
        : localResReader.getResString("tcTrack_hide_potential_track_area_");
    potentialAreaMenuItem.setTitle(menuTitle);

    menuTitle = gisViewModel.getIsHideHKLocation() ?
        localResReader.getResString("tcTrack_show_hk_") : localResReader.getResString("tcTrack_hide_hk_");
    hkLocationMenuItem.setTitle(menuTitle);

    menuTitle = gisViewModel.getIsHideServiceBoundary() ?
        localResReader.getResString("tcTrack_show_service_boundary_") : localResReader.getResString("tcTrack_hide_service_boundary_");
    serviceBoundaryMenuItem.setTitle(menuTitle);
  }

  /** @inheritDoc */
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      return inflater.inflate(R.layout.tc_track_gis_layout, container, false);
  }

  /** @inheritDoc */
  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    FragmentActivity activity = getActivity();
    // If the fragment is detached, the item is reported as not handled.
    if (activity == null) {
      return false;
    }

    int itemId = item.getItemId();
    switch (itemId) {
      case 8:
        // The flag is read again after the setter to choose between removing and redrawing the KML
        // layer; invalidateOptionsMenu makes onPrepareOptionsMenu update the title.
        mapFragment.setHidePotentialTrackArea(!gisViewModel.getIsHidePotentialTrackArea());
        if (gisViewModel.getIsHidePotentialTrackArea()) {
          mapFragment.removeKML();
        } else {
          mapFragment.drawKML();
        }
        activity.invalidateOptionsMenu();
        break;
      case 16:
        mapFragment.setHideHKLocation(!gisViewModel.getIsHideHKLocation());
        mapFragment.refreshHongKongMarker();
        activity.invalidateOptionsMenu();
        break;
      case 17:
        mapFragment.setHideServiceBoundary(!gisViewModel.getIsHideServiceBoundary());
        mapFragment.refreshServiceBoundary();
        activity.invalidateOptionsMenu();
        break;
      case 55555:
        // Map type changes are not applied here; the fragment only posts 1 to a shared LiveData.
        this.trackViewModel.getOnMapTypeChangedLiveData().setValue(1);
        break;
      case 7:
        Intent remarkIntent = new Intent(activity, RemarkActivity.class);
        Bundle remarkPara = new Bundle();
        // The "gis" mode extra is passed to RemarkActivity in the extras bundle.
        remarkPara.putString("mode", "gis");
        remarkIntent.putExtras(remarkPara);
        startActivity(remarkIntent);
        activity.overridePendingTransition(R.anim.slide_left,R.anim.slide_right);
        break;
      case 9:
        String aboutMessage = localResReader.getResString("tcTrack_about_title_") + "\n\n"
            + localResReader.getResString("tcTrack_disclaimer_");
        // The about text joins the title and the disclaimer with a blank line between them; the
        // dialog is registered with addAutoDismiss before it is shown.
        Dialog aboutDialog = CommonLogic.getSingleResponseAlertDialog(activity,
            localResReader.getResString("tcTrack_about_"), aboutMessage);
        addAutoDismiss(aboutDialog);
        aboutDialog.show();
        break;
      case 90002:
        try {
          // Each break here leaves the switch and releases the lock. Sharing stops early when no
          // cyclone exists, the map is missing, the selected cyclone has no static GIS map, or a
          // share is already being displayed.
          synchronized(this) {
            boolean isTCExists = trackViewModel.hasTC();
            if (!isTCExists || mapFragment == null) {
              break;
            }
            TC tc = trackViewModel.getSelectedTC();
            if (tc == null || !tc.isGisStaticAvailable() || isShareIntentDisplayed) {
              break;
            }
            try {
              // A failure in analytics is logged and does not stop the share.
              FirebaseAnalyticsHelper.getInstance(context).logShare(Event.Share.TC_TRACK_GIS_MAP);
            } catch (Exception e) {
              MyLog.e("MY_OB_ERROR", "", e);
            }

            // Set the share menu displayed flag
            isShareIntentDisplayed = true;
            this.mapFragment.setSharing(true);
            TCTrackGisSnapshotSharer snapshotSharer =
                new TCTrackGisSnapshotSharer(this);
            mapFragment.getMapAsync(
                new TCTrackGisMapReadyCallback(this
                , snapshotSharer));
          }
        } catch (Exception e) {
          MyLog.e("MY_OB_ERROR", "", e);
        }
        break;
      case 18:
        // Vibrates according to the preferences, then opens the agreement screen in display-only
        // mode.
        CommonLogic.vibrate(vibrator, this.prefControl);
        Intent intent = new Intent(activity, TCTrackAgreement.class);
        intent.putExtra("display_only", true);
        this.startActivity(intent);
        break;
      case 19:
        CommonLogic.vibrate(vibrator, this.prefControl);
        showTipsDialog();
        break;
      default:
    }
    // Any item id, including one with no case, is reported as handled once an activity exists.
    return true;
  }

  /** @inheritDoc */
  @Override
  public void onResume() {
    super.onResume();
    // The tips dialog appears on resume until the preference is set; showTipsDialog sets it, so in
    // practice the dialog is shown once.
    if (!this.prefControl.getTCTrackTips()) {
      this.showTipsDialog();
    }
  }

  /**
   * Returns only 0 or 2. For example, upper true and lower false (mode 1) gives 0, so re-applying
   * the result never restores text-only mode.
   */
  public final int getDisplayMode() {
    return (this.gisViewModel.isDisplayUpper() && this.gisViewModel.isDisplayLower()) ?
      2 : 0;
  }

  private void setupTCNote(List<TC> tcList) {
    // A null or empty list shows the note text and hides the tabs; any cyclone hides the note and
    // shows the tabs. The tab visibility is posted as a View visibility constant.
    if (tcList != null && tcList.size() > 0) {
      this.tcNotesLayout.setVisibility(View.GONE);
      this.trackViewModel.getIsTCTabsShowLiveData().setValue(View.VISIBLE);
    } else {
      String notes = localResReader.getResString("tcTrack_note_");
      this.tcNotesText.setText(notes);
      this.tcNotesText.invalidate();
      this.tcNotesLayout.setVisibility(View.VISIBLE);
      this.trackViewModel.getIsTCTabsShowLiveData().setValue(View.GONE);
    }
  }


  public final void focusCycloneOnMap(TropicalCyclone tc, boolean isAnimate) {
    if (tc != null) {
      try {
        // Latitude and longitude are stored as strings; a parse failure is caught and logged,
        // which skips both the camera move and the info window.
        double lat = Double.parseDouble(tc.getLatitude());
        double lng = Double.parseDouble(tc.getLongitude());
        if (isAnimate) {
          this.mapFragment.animateCamera(lat, lng);
        } else {
          this.mapFragment.moveCamera(lat, lng);
        }
        this.mapFragment.displayActualInfoWindow(tc.getCode());
      } catch (Exception e) {
        MyLog.e("MY_OB_ERROR", "", e);
      }
    }
  }

  /**
   * Static, taking the fragment as a parameter; every view and view model is reached through that
   * fragment. Nothing happens if the code matches no cyclone.
   */
  public static void onTcSelected(TCTrackGisFragment fragment, String selectetdTCCode) {
    TC selectedTC = fragment.trackViewModel.getSelectedTC(selectetdTCCode);
    if (selectedTC != null) {
      // Animation is used only when the scroll bar animate mode is 0; in that case the mode
      // LiveData is then set to -1.
      boolean isAnimate = fragment.trackViewModel.getScrollBarAnimateMode() == 0;
      if (isAnimate) {
        fragment.trackViewModel.getScrollBarAnimateLiveData().setValue(-1);
      }
      fragment.trackViewModel.updateTCTabs(selectetdTCCode);
      fragment.trackViewModel.smoothScrollTo(selectetdTCCode, isAnimate);
      // The comparison uses the previous code before it is overwritten on the next line, so a
      // repeated selection of the same code gives isTcChanged false.
      boolean isTcChanged = !selectetdTCCode.contentEquals(fragment.gisViewModel.getPastTcCode());
      fragment.gisViewModel.getPastTcCodeLiveData().setValue(selectetdTCCode);
      if (selectedTC.isGisStaticAvailable()) {
        fragment.messageLayout.setVisibility(View.GONE);
        // A new cyclone keeps the current mode. The same cyclone with track mode index 0 toggles
        // it: if both halves are visible the result is 0, otherwise 2. For example, two taps on
        // the close button go from 2 to 0 and back to 2.
        if (isTcChanged) {
          fragment.setDisplayMode(fragment.getDisplayMode());
        } else if (fragment.trackViewModel.getTcTrackModeIdx() == 0) {
          fragment.setDisplayMode(
              fragment.gisViewModel.isDisplayUpper()
                && fragment.gisViewModel.isDisplayLower() ? 0 : 2);
        }
        TropicalCyclone tc = fragment.trackViewModel.getSelectedTC(
            fragment.gisViewModel.getCurrentTcList());
        if (tc != null) {
          try {
            String language = fragment.prefControl.getLanguage();
            // Loads localized text templates by key for the chosen language; the placeholders
            // [new_line], [time], [lat], [lon], [desc], [speed] and [direction] are replaced
            // below.
            HashMap<String, String> tcGeneralInfo = ResourceHelper.GetText(fragment.context,
                "text/tc_track/tc_track", fragment.prefControl.getLanguage());

            // When the trimmed type equals the name, only the name is shown; otherwise both are
            // shown, so type "T" and name "N" display "T - N".
            if (StringUtils.trimToEmpty(tc.getType(language)).equals(tc.getName(language))) {
              fragment.trackNameText.setText(tc.getName(language));
            } else {
              fragment.trackNameText.setText(tc.getType(language) + " - " + tc.getName(language));
            }

            // Date time
            String sz_datetime = ObjectsCompat.requireNonNull(tcGeneralInfo.get("date_time"));
            sz_datetime = sz_datetime.replace("[new_line]", "\n");
            // The time is formatted with English digits as day/month and 24-hour time, for example
            // 05/09 14:00.
            sz_datetime = sz_datetime.replace("[time]", new SimpleDateFormat("dd/MM HH:mm", Locale.ENGLISH).format(tc.getDate()));

            // Position
            String sz_position = ObjectsCompat.requireNonNull(tcGeneralInfo.get("position"));
            sz_position = sz_position.replace("[new_line]", "\n");
            sz_position = sz_position.replace("[lat]", TCTrackUtils.roundDownStringNumber(tc.getLatitude(), 1));
            sz_position = sz_position.replace("[lon]", TCTrackUtils.roundDownStringNumber(tc.getLongitude(), 1));
            // Desc Statement
            String sz_descStatement = "";
            // The description template is used only for a non-blank statement; otherwise the
            // description view is cleared to empty text.
            if (tc.getDescriptionStatement() != null && !tc.getDescriptionStatement().trim().isEmpty()) {
              sz_descStatement = ObjectsCompat.requireNonNull(tcGeneralInfo.get("tc_desc_statement"));
              sz_descStatement = sz_descStatement.replace("[new_line]", "\n");
              sz_descStatement = sz_descStatement.replace("[desc]",
                  StringUtils.trimToEmpty(tc.getDescriptionStatement()));
            }

            fragment.trackDescText.setText(sz_descStatement);
            fragment.trackDescText.invalidate();

            // WindSpeed
            String sz_highet_wind = ObjectsCompat.requireNonNull(tcGeneralInfo.get("tc_highest_wind_speed"));
            sz_highet_wind = sz_highet_wind.replace("[new_line]", "\n");
            // The speed is padded with a space on each side and followed by the unit from the
            // resources.
            sz_highet_wind = sz_highet_wind.replace("[desc]",
                " " + StringUtils.trimToEmpty(tc.getTcCetnerSpeed()) + " "
                    + fragment.localResReader.getResString("wind_speed_unit_"));

            // Movement statement
            String sz_movement = ObjectsCompat.requireNonNull(tcGeneralInfo.get("tc_movement_statement"));
            sz_movement = sz_movement.replace("[new_line]", "\n");
            sz_movement = sz_movement.replace("[desc]", StringUtils.trimToEmpty(tc.getMovementStatement()));

            // Movement Syntax
            String sz_movement_syntax = ObjectsCompat.requireNonNull(tcGeneralInfo.get("tc_movement_syntax"));
            sz_movement_syntax = sz_movement_syntax.replace("[new_line]", "\n");
            sz_movement_syntax = sz_movement_syntax.replace("[speed]", StringUtils.trimToEmpty(tc.getSpeed()));
            sz_movement_syntax = sz_movement_syntax.replace("[direction]", StringUtils.trimToEmpty(tc.getDirection()));

            // Set text in TextView
            String szNotes = sz_datetime + sz_position + sz_highet_wind;
            if (!"".equals(StringUtils.trimToEmpty(tc.getMovementStatement()))) {
              szNotes += sz_movement + sz_movement_syntax;
            }

            // The spoken description is built separately with the accessibility formats, so screen
            // readers get the date, position and wind in that form and not the visual text.
            String accD = String.format(fragment.localResReader.getResString("accessibility_hkt_format_"),
                AccessibilityUtils.getMonthDayHourMinuteDate(
                    fragment.timeHelper, tc.getDate()));
            String accP = String.format("%s\n%s", fragment.localResReader.getResString("tcTrack_forecast_position_title_")
                , String.format(fragment.localResReader.getResString("accessibility_location_format_"),
                    TCTrackUtils.roundDownStringNumber(tc.getLatitude(), 1),
                    TCTrackUtils.roundDownStringNumber(tc.getLongitude(), 1)));
            String   accS = ObjectsCompat.requireNonNull(tcGeneralInfo.get("tc_highest_wind_speed")).
                replace("[new_line]", "\n").replace(
                    "[desc]", String.format(fragment.localResReader.getResString("accessibility_wind_format_")
                        , StringUtils.trimToEmpty(tc.getTcCetnerSpeed())));
            fragment.basicInfoText.setText(szNotes);
            fragment.basicInfoText.setContentDescription(String.format("%s\n%s\n%s\n", accD, accP, accS));
            fragment.tcInfoLayout.setVisibility(View.VISIBLE);
          } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
          }

          String code = tc.getCode();

          // Prepare tc cyclone forecast
          try {

            // The forecast table is rebuilt on every selection: old views are removed, a fresh
            // tc_forecast layout is inflated, the header is bound, and one row is added per
            // forecast entry whose code matches the selected cyclone.
            fragment.tcForecastLayout.removeAllViews();

            LayoutInflater inflater = LayoutInflater.from(fragment.context);
            ViewGroup parent = (ViewGroup)inflater.inflate(R.layout.tc_forecast
                , fragment.tcForecastLayout, false);
            fragment.tcForecastLayout.addView(parent);

            fragment.bindForecastHeader(parent);

            List<String> list = new LinkedList<>();
            List<TropicalCyclone> forecastCyclones = fragment.gisViewModel.getForecastTCList();
            for(TropicalCyclone _tc: forecastCyclones) {
              if (_tc.getCode().equals(code)) {
                list.add(fragment.createForecastItemView(inflater, parent, _tc));
              }
            }

            // Each row's spoken text is joined with newlines to form the table's description; with
            // no matching rows the whole forecast section is hidden.
            if (!list.isEmpty()) {
              parent.setContentDescription(TextUtils.join("\n"
                  , ObjectsCompat.requireNonNull(list.toArray())));
              fragment.tcForecastLayout.setVisibility(View.VISIBLE);
            } else {
              fragment.tcForecastLayout.setVisibility(View.GONE);
            }
          } catch (Exception e) {
              MyLog.e("MY_OB_ERROR", "", e);
          }
        }
        // The camera moves even when the panel text failed; the animation choice follows the
        // scroll mode found above.
        fragment.focusCycloneOnMap(fragment.gisViewModel.getTC(selectetdTCCode), isAnimate);
      } else if (selectedTC.isStrikeProbMapAvailable()) {
        // With only a strike probability map available, the panel is collapsed and a start-aligned
        // message is shown with the tappable image.
        fragment.setDisplayMode(0);
        fragment.messageText.setText(fragment.localResReader.getResString("tc_strike_prob_map_only_spm_available_"));
        fragment.messageText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        fragment.messageLayout.setVisibility(View.VISIBLE);
        fragment.messageImage.setVisibility(View.VISIBLE);
      } else {
        // With no track data, the panel is collapsed and a centered message is shown without the
        // image.
        fragment.setDisplayMode(0);
        fragment.messageText.setText(fragment.localResReader.getResString("base_tc_track_is_not_available_"));
        fragment.messageText.setGravity(Gravity.CENTER);
        fragment.messageLayout.setVisibility(View.VISIBLE);
        fragment.messageImage.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Inflates one forecast row, adds it to parent, and returns its text for the table's content
   * description.
   */
  public final String createForecastItemView(LayoutInflater inflater, ViewGroup parent, @NonNull TropicalCyclone tc) {
      ViewGroup view = (ViewGroup) inflater.inflate(R.layout.tc_forecast_item, parent, false);
      TextView textView = (AppCompatTextView) view.findViewById(R.id.dateTime);
      // The time gets an "H" suffix, for example 05/09 14:00H.
      textView.setText(String.format("%sH",
          new SimpleDateFormat("dd/MM HH:mm", Locale.ENGLISH).format(tc.getForecastTime())));
      textView.setTextColor(Color.WHITE);
      textView = (AppCompatTextView) view.findViewById(R.id.position);
      String format = "%s%sN, %s%sE";
      String degreeStr = getResources().getString(R.string.degree);
      String lat = TCTrackUtils.roundDownStringNumber(tc.getForecastLatitude(), 1);
      String lng = TCTrackUtils.roundDownStringNumber(tc.getForecastLongitude(), 1);
      // Each number is followed by the degree string from the resources: latitude 22.3 and
      // longitude 114.1 give 22.3, degree, N, then 114.1, degree, E.
      textView.setText(String.format(format, lat, degreeStr, lng, degreeStr));
      textView.setTextColor(Color.WHITE);

      // English uses the type code and other languages use the type text. EXTRALOW becomes "Extra
      // Low", LOW and SUPERT go through upper1StLowerRest, and any other value is shown unchanged.
      String forecastType =
          "en".equals(this.prefControl.getLanguage()) ?
          tc.getForecasttcTypeCode() :
          tc.getForecastType();
      if ("EXTRALOW".equals(forecastType)) {
        forecastType = "Extra Low";
      }

      if ("LOW".equals(forecastType) || "SUPERT".equals(forecastType)) {
        forecastType =
            TCTrackUtils.upper1StLowerRest(forecastType);
      }
      textView = (AppCompatTextView) view.findViewById(R.id.intensity);
      textView.setText(forecastType);
      textView.setTextColor(Color.WHITE);

      textView = (AppCompatTextView) view.findViewById(R.id.ctrMaxSpd);
      String landfalSPH = localResReader.getResString("wind_speed_unit_");
      // The speed is followed directly by the unit with no space between them.
      textView.setText(String.format("%s%s",
          tc.getForecastSpeed(),
          landfalSPH));
      textView.setTextColor(Color.WHITE);

      parent.addView(view);

      String positionTitle = localResReader.getResString("tcTrack_forecast_position_title_");
      String typeTitle = localResReader.getResString("tcTrack_forecast_type_title_");
      String speedTitle = localResReader.getResString("tcTrack_forecast_windSpeed_title_");
      String szD = AccessibilityUtils.getMonthDayHourMinuteDate(this.timeHelper
          , tc.getForecastTime());
      // The result has eight lines, each ending in a newline, pairing each title with its spoken
      // value.
      return String.format("%s\n%s\n%s\n%s\n%s\n%s\n%s\n%s\n",
              this.localResReader.getResString("base_time_")
              , szD
              , positionTitle
              , String.format(localResReader.getResString("accessibility_location_format_")
                  , lat, lng)
              , typeTitle
              , forecastType
              , speedTitle
                , String.format(localResReader.getResString("accessibility_wind_format_")
                    ,tc.getForecastSpeed()));
  }

  /**
   * Fills the header row of the forecast table inflated in onTcSelected.
   */
  public final void bindForecastHeader(ViewGroup parent) {
    String[] forecastHeaders = new String[]{
        localResReader.getResString("tcTrack_forecast_dateTime_title_")
        , localResReader.getResString("tcTrack_forecast_position_title_")
        , localResReader.getResString("tcTrack_forecast_windSpeed_title_")
        , localResReader.getResString("tcTrack_forecast_type_title_")
    };

    // Inflate into the layout
    final ViewGroup viewGroup = parent.findViewById(R.id.tc_forecast_header);
    TextView date = (AppCompatTextView) viewGroup.findViewById(R.id.dateTime);
    // Set header text
    date.setText(forecastHeaders[0]);
    date.setTextColor(Color.WHITE);

    TextView position = (AppCompatTextView) viewGroup.findViewById(R.id.position);
    position.setText(forecastHeaders[1]);
    position.setTextColor(Color.WHITE);

    TextView intensity = (AppCompatTextView) viewGroup.findViewById(R.id.intensity);
    // The array order is date, position, speed, type, but the intensity column takes index 3 and
    // the speed column takes index 2, so each label matches its column.
    intensity.setText(forecastHeaders[3]);
    intensity.setTextColor(Color.WHITE);

    TextView speed = (AppCompatTextView) viewGroup.findViewById(R.id.ctrMaxSpd);
    speed.setText(forecastHeaders[2]);
    speed.setTextColor(Color.WHITE);
  }

  /**
   * The positive button's listener is empty; the dialog dismisses on its own when the button is
   * pressed.
   */
  public final void showTipsDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle(localResReader.getResString("tips_"));
    builder.setMessage(
      localResReader.getResString("tcTrack_tips_"));
    builder.setPositiveButton(
      localResReader.getResString("mainApp_ok_str_")
      , (dialog, which) -> {

      });
    // The preference is set before the dialog is shown, so onResume does not open the dialog again
    // even if it is closed without pressing the button.
    this.prefControl.setTCTrackTips(true);
    Dialog dialog = builder.create();
    // The button colour is set in the show listener because AlertDialog only returns its buttons
    // once the dialog has been shown.
    dialog.setOnShowListener(dialogInterface -> {
      try {
        AlertDialog alertDialog = (AlertDialog) dialogInterface;
        Button btnPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        btnPositive.setTextColor(Color.parseColor("#03DAC6"));
      } catch (Exception e) {
        MyLog.e("MY_OB_ERROR", "", e);
      }
    });
    this.addAutoDismiss(dialog);
    dialog.show();
  }

  @SuppressWarnings("ConstantConditions")
  public final void setDisplayMode(int currentMode) {
    // 0: map only, 1: text only, 2: map and text
    switch (currentMode % 3) {
      case 1:
        gisViewModel.getIsDisplayUpperLiveData().setValue(Boolean.TRUE);
        gisViewModel.getIsDisplayLowerLiveData().setValue(Boolean.FALSE);
        break;
      case 0:
        gisViewModel.getIsDisplayUpperLiveData().setValue(Boolean.FALSE);
        gisViewModel.getIsDisplayLowerLiveData().setValue(Boolean.FALSE);
        break;
      case 2:
        gisViewModel.getIsDisplayUpperLiveData().setValue(Boolean.TRUE);
        gisViewModel.getIsDisplayLowerLiveData().setValue(Boolean.TRUE);
        break;
    }
  }
}
