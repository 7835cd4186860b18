/*
 * Shows a tropical cyclone track screen: a nested MapFragment plus panels with the selected
 * track's current details and forecast table, fed by two activity-scoped view models,
 * TcTrackViewModel and GisViewModel. onViewCreated binds the views, restores three layer flags
 * from preferences, registers Observer2 listeners tagged 0 to 6 on view model state and starts in
 * display mode 0. Menu actions toggle map layers by emitting on MapFragment's static signals and
 * then invalidating the menu. onPrepareOptionsMenu then re-titles the toggles and decides whether
 * sharing is offered. setDisplayMode maps a mode number onto the showMiniTrack and showSpm flags,
 * which updateTrackDisplay drives as the selected call sign changes.
 */
package unnamed;

import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import hk.gov.nordatia.android.maps.model.LatLng;

import hko.CalleVo_v1_0.R;
import hko._tc_track.RemarkActivity;
import hko._tc_track.TCTrackAgreement;
import hko._tc_track.vo.tcfront.TC;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public final class TcTrackGisFragment extends BaseInjectFragment {
    /**
     * Menu item IDs shared between onCreateOptionsMenu, which adds the items, and
     * onOptionsItemSelected, which dispatches on them; changing one side without the other
     * silently disables the action.
     */
    private static final int MAIN_TUTORIAL = 18;
    private static final int TIPS = 19;
    /**
     * Modulus applied in setDisplayMode, so only modes 0, 1 and 2 ever reach its switch; adding a
     * mode needs both this value and a new case.
     */
    private static final int MAX_DISPLAY_MODE = 3; // 0, 1, 2

    public ViewGroup tcLayout;
    public ViewGroup tcUpperLayout;
    public ViewGroup tcInfoLayout;
    public ViewGroup tcDescLayout;
    public ViewGroup tcForecastLayout;
    public TextView notesText;
    public TextView trackNameText;
    public ViewGroup notesLayout;
    public TextView descText;
    public TextView basicInfoText;
    public ViewGroup messageLayout;
    public ImageView messageImage;
    public TextView messageText;

    /**
     * Created and attached to R.id.tc_map in onViewCreated; the share action checks it for null
     * because the menu can be used before that happens.
     */
    public MapFragment mapFragment;

    public TcTrackViewModel tcTrackViewModel;
    public GisViewModel gisViewModel;

    @SuppressWarnings("unused")
    @Inject public SettingsStore settings;
    @SuppressWarnings("unused")
    @Inject public LocalizedStrings stringResources;
    @SuppressWarnings("unused")
    @Inject public LocalizedDateFormatter dateFormatter;

    /**
     * Kept so onPrepareOptionsMenu can re-title or hide these items; they stay null until
     * onCreateOptionsMenu has run, and onPrepareOptionsMenu dereferences them without a check.
     */
    @SuppressWarnings("deprecation") public MenuItem potentialAreaMenuItem;
    @SuppressWarnings("deprecation") public MenuItem hkMenuItem;
    @SuppressWarnings("deprecation") public MenuItem serviceBoundaryMenuItem;
    @SuppressWarnings("deprecation") public MenuItem shareMenuItem;

    public TcTrackGisFragment() {
        super(0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // interaction with the menu
        setHasOptionsMenu(true);
    }

    @SuppressWarnings({"unused", "deprecation"})
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Items take consecutive order values from 51: share 51, remark 52, potential area 53,
        // Hong Kong 54, service boundary 55, then a skipped 56, notes 57 and tips 58.
        int order = 51;
        shareMenuItem = menu.add(Menu.NONE, 90002, order++, R.string.base_share);
        shareMenuItem.setIcon(R.drawable.baseline_share_white);
        shareMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

        MenuItem item = menu.add(Menu.NONE, 7, order++, stringResources.get("remark_"));
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        item.setIcon(R.drawable.legend_btn);


        // The three toggle items get empty titles here; onPrepareOptionsMenu fills in the real
        // show or hide text from the current GisViewModel flags.
        potentialAreaMenuItem = menu.add(Menu.NONE, 8, order++, "");
        potentialAreaMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        hkMenuItem = menu.add(Menu.NONE, 16, order++, "");
        hkMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        serviceBoundaryMenuItem = menu.add(Menu.NONE, 17, order++, "");
        serviceBoundaryMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        order++;

        item = menu.add(Menu.NONE, MAIN_TUTORIAL, order++, stringResources.get("notes_"));
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        item = menu.add(Menu.NONE, TIPS, order, stringResources.get("tips_"));
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tc_track_gis_layout, container, false);
    }

    @SuppressWarnings({"ConstantConditions", "deprecation"})
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every action requires the host to be an ActivityBase; for any other host the method
        // falls through and returns false for every item.
        Activity activity = getActivity();
        if (activity instanceof ActivityBase) {
            switch (item.getItemId()) {
                case 90002:
                    // Snapshot sharing runs only when the map exists and the track data has
                    // loaded; any exception is swallowed and the item still reports as handled.
                    synchronized (this) {
                        try {
                            if (mapFragment != null) {
                                if (tcTrackViewModel.isLoaded()) {
                                    mapFragment.requestSnapshot(new SnapshotCallback(new PhotoShareListener(this, 0), 1));
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                    return true;
                case 7:
                    Intent intent = new Intent(activity, RemarkActivity.class);
                    Bundle bundle = new Bundle();
                    // The "gis" mode extra tells RemarkActivity which variant it was opened from;
                    // the slide animations are applied right after startActivity.
                    bundle.putString("mode", "gis");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                    return true;
                case 8:
                    // Emits the inverse of the current potential-area flag, then reads the flag
                    // again to choose the follow-up signal: true on markerTapSignal if set, the
                    // current call sign on polylineTapSignal otherwise.
                    MapFragment.zoomChangeSignal.onNext(!gisViewModel.isShowPotentialTrackArea());
                    if (gisViewModel.isShowPotentialTrackArea()) {
                        MapFragment.markerTapSignal.onNext(true);
                    } else {
                        MapFragment.polylineTapSignal.onNext(tcTrackViewModel.getCallSign());
                    }
                    // Invalidating the menu makes the framework call onPrepareOptionsMenu again,
                    // so the toggle titles reflect the new flag values.
                    activity.invalidateOptionsMenu();
                    return true;
                case 9:
                    String title = stringResources.get("tcTrack_about_title_") + "\n\n" + stringResources.get("tcTrack_disclaimer2_");
                    AlertDialogBuilder.create((ActivityBase) activity, stringResources, stringResources.get("tcTrack_about_"), title).show();
                    return true;
                case 16:
                    // A null showHkLocation counts as false, so the first tap emits true on
                    // polygonTapSignal and false on infoWindowSignal.
                    boolean showhk = Boolean.TRUE.equals(gisViewModel.showHkLocation.getValue());
                    MapFragment.polygonTapSignal.onNext(!showhk);
                    MapFragment.infoWindowSignal.onNext(showhk);
                    activity.invalidateOptionsMenu();
                    return true;
                case 17:
                    // Emits the inverted service-boundary flag and then a true on mapLoadSignal.
                    MapFragment.dragSignal.onNext(!gisViewModel.isShowServiceBoundary());
                    MapFragment.mapLoadSignal.onNext(true);
                    activity.invalidateOptionsMenu();
                    return true;
                case MAIN_TUTORIAL:
                    intent = new Intent(activity, TCTrackAgreement.class);
                    // The display_only extra opens the agreement screen for viewing only.
                    intent.putExtra("display_only", true);
                    startActivity(intent);
                    return true;
                case TIPS:
                    showTipsDialog();
                    return true;
            }
        }

        return false;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Each toggle title is picked from its flag; the same showHkLocation null-as-false rule as
        // in onOptionsItemSelected applies.
        String title = gisViewModel.isShowPotentialTrackArea() ? stringResources.get("tcTrack_show_potential_track_area_") : stringResources.get("tcTrack_hide_potential_track_area_");
        potentialAreaMenuItem.setTitle(title);
        boolean showhk = Boolean.TRUE.equals(gisViewModel.showHkLocation.getValue());
        title = showhk ? stringResources.get("tcTrack_show_hk_") : stringResources.get("tcTrack_hide_hk_");
        hkMenuItem.setTitle(title);
        boolean showSB = gisViewModel.isShowServiceBoundary();
        title = showSB ? stringResources.get("tcTrack_show_service_boundary_") : stringResources.get("tcTrack_hide_service_boundary_");
        serviceBoundaryMenuItem.setTitle(title);

        // Sharing is offered only while a track is displayed, and then either when the "ALL"
        // selection has loaded or when the selected TC reports a static GIS image; a null TC hides
        // the item.
        boolean shareable = false;
        if (Boolean.TRUE.equals(tcTrackViewModel.trackDisplayed.getValue())) {
            // show share button
            String d = tcTrackViewModel.getCallSign();
            if (tcTrackViewModel.isLoaded() && "ALL".contentEquals(d)) {
                shareable = true; // show share button
            } else {
                TC tc = tcTrackViewModel.getTc();
                shareable = tc != null && tc.isGisStaticAvailable();
            }
        }
        shareMenuItem.setVisible(shareable);
    }

    @SuppressWarnings("unused")
    @Override
    public void onResume() {
        super.onResume();
        // The tips dialog appears on every resume until the tc_track_tips preference is true;
        // showTipsDialog sets it only when the host is an ActivityBase, so under any other host
        // the check repeats on the next resume.
        if (!settings.preferences.getBoolean("tc_track_tips", false)) {
            showTipsDialog();
        }
    }

    @SuppressWarnings("unused")
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Fills the four header columns of the forecast table with localized titles in white text; the
     * layout passed in must contain R.id.tc_forecast_header.
     */
    public final void bindForecastHeader(ViewGroup forecastLayout) {
        String dateTimeTxt = stringResources.get("tcTrack_forecast_dateTime_title_");
        String locTxt = stringResources.get("tcTrack_forecast_position_title_");
        String ws = stringResources.get("tcTrack_forecast_windSpeed_title_");
        String intensity = stringResources.get("tcTrack_forecast_type_title_");
        ViewGroup view = (ViewGroup) forecastLayout.findViewById(R.id.tc_forecast_header);
        TextView tv = (TextView) view.findViewById(R.id.dateTime);
        tv.setText(dateTimeTxt);
        tv.setTextColor(Color.WHITE);
        tv = (TextView) view.findViewById(R.id.position);
        tv.setText(locTxt);
        tv.setTextColor(Color.WHITE);
        tv = (TextView) view.findViewById(R.id.intensity);
        tv.setText(intensity);
        tv.setTextColor(Color.WHITE);
        tv = (TextView) view.findViewById(R.id.ctrMaxSpd);
        tv.setText(ws);
        tv.setTextColor(Color.WHITE);
    }

    /**
     * Appends one forecast row to forecastLayout and returns its spoken description, which
     * showTcInfo joins into the table's content description.
     */
    public final String buildForecastItem(LayoutInflater inflater, ViewGroup forecastLayout, TcTrack tcTrack) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.tc_forecast_item, forecastLayout, false);
        TextView tv = null;

        tv = view.findViewById(R.id.dateTime);
        // English locale keeps digits and separators fixed whatever the device locale; for example
        // 5 September 14:00 becomes "05/09 14:00H".
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM HH:mm", Locale.ENGLISH);
        String t = sdf.format(tcTrack.forecastTime) + "H";
        tv.setText(t);
        tv.setTextColor(Color.WHITE);

        String degree = E().getString(R.string.degree);
        tv = view.findViewById(R.id.position);
        String lat = Exceptions.formatCoordinate(tcTrack.forecastLatitude);
        String lon = Exceptions.formatCoordinate(tcTrack.forecastLongitude);
        // Always labels the coordinates N and E; latitude "22.3" and longitude "114.2" would show
        // as 22.3°N, 114.2°E, assuming the degree resource is the degree sign and formatCoordinate
        // leaves those values unchanged.
        t = lat + degree + "N, " + lon + degree + "E";
        tv.setText(t);
        tv.setTextColor(Color.WHITE);

        String localTropicalCycloneIntensityType = "";
        // The English intensity is used only when the app language is exactly "en"; every other
        // language gets intensityLocal.
        if ("en".equals(settings.getLanguage()))
            localTropicalCycloneIntensityType = tcTrack.intensityEn;
        else
            localTropicalCycloneIntensityType = tcTrack.intensityLocal;
        String display = localTropicalCycloneIntensityType;
        // Only three codes are reformatted: "EXTRALOW" becomes "Extra Low", and "LOW" and "SUPERT"
        // become "Low" and "Supert"; any other value, including local-language text, is shown
        // unchanged.
        if ("EXTRALOW".equals(localTropicalCycloneIntensityType))
            display = "Extra Low";
        else
          if ("LOW".equals(localTropicalCycloneIntensityType) || "SUPERT".equals(localTropicalCycloneIntensityType)) {
            // capitalize the first letter only
            if (StringChecks.isEmpty(display)) {
                display = "";
            } else if (display.length() == 1) {
                display = display.toUpperCase();
            } else {
                display = Character.toUpperCase(display.charAt(0)) + display.substring(1).toLowerCase();
            }
        }
        tv = view.findViewById(R.id.intensity);
        tv.setText(display);
        tv.setTextColor(Color.WHITE);


        tv = view.findViewById(R.id.ctrMaxSpd);
        String unit = stringResources.get("wind_speed_unit_");
        // Plain concatenation, so a forecastMaxWind of 120 with a unit of " km/h" displays as "120
        // km/h".
        t = tcTrack.forecastMaxWind + unit;
        tv.setText(t);
        tv.setTextColor(Color.WHITE);
        forecastLayout.addView(view);

        String loc = stringResources.get("tcTrack_forecast_position_title_");
        String intensity = stringResources.get("tcTrack_forecast_type_title_");
        String ws = stringResources.get("tcTrack_forecast_windSpeed_title_");
        // Same pattern choice as in showTcInfo: "dd MMMM HH:mm" for English, the Chinese month and
        // day form for every other language.
        String date = dateFormatter.formatWithTokens(tcTrack.forecastTime, "en".equals(dateFormatter.settings.getLanguage()) ? "dd MMMM HH:mm" : "MM月 dd日 HH:mm");
        String dateTxt = stringResources.get("base_time_");
        String locTxt = String.format(stringResources.get("accessibility_location_format_"), lat, lon);
        String wsTxt = String.format(stringResources.get("accessibility_wind_format_"), tcTrack.forecastMaxWind);

        // Eight lines, each ending in a newline: time label, date, position label, spoken
        // location, intensity label, intensity, wind label, spoken wind.
        StringBuilder buf = new StringBuilder();
        buf.append(dateTxt).append("\n").append(date).append("\n");
        buf.append(loc).append("\n").append(locTxt).append("\n").append(intensity).append("\n");
        buf.append(display).append("\n").append(ws).append("\n").append(wsTxt).append("\n");

        return buf.toString();
    }

    public final void showTipsDialog() {
        Activity activity = getActivity();
        if (activity instanceof ActivityBase) {
            // The flag is stored before the dialog is shown, so dismissing it in any way counts as
            // having seen the tips.
            settings.preferences.putBoolean("tc_track_tips", true);
            AlertDialogBuilder.create((ActivityBase) activity, stringResources, stringResources.get("tips_"), stringResources.get("tcTrack_tips_")).show();
        }
    }

    public final void setDisplayMode(int mode) {
        // Java's remainder keeps the sign, so 4 maps to 1 (mini track on, showSpm off), while a
        // negative mode such as -1 matches no case and leaves both flags unchanged.
        mode = mode % MAX_DISPLAY_MODE;
        switch (mode) {
            case 0:
                gisViewModel.showMiniTrack.setValue(false);
                gisViewModel.showSpm.setValue(false);
                break;
            case 1:
                gisViewModel.showMiniTrack.setValue(true);
                gisViewModel.showSpm.setValue(false);
                break;
            case 2:
                gisViewModel.showMiniTrack.setValue(true);
                gisViewModel.showSpm.setValue(true);
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both view models are scoped to the activity, so state set here is shared with every
        // other fragment that requests them from the same activity.
        tcTrackViewModel = new ViewModelProvider(requireActivity()).get(TcTrackViewModel.class);
        gisViewModel = new ViewModelProvider(requireActivity()).get(GisViewModel.class);

        tcLayout = view.findViewById(R.id.tc_layout);
        tcUpperLayout = view.findViewById(R.id.tc_upper_layout);
        tcInfoLayout = view.findViewById(R.id.tc_info_layout);
        tcDescLayout = view.findViewById(R.id.tc_desc_layout);
        tcForecastLayout = view.findViewById(R.id.tc_forecast_layout);

        // A new MapFragment is placed into R.id.tc_map on each view creation; the transaction is
        // committed straight away.
        mapFragment = new MapFragment();
        androidx.fragment.app.e fragmentManager = z();
        FragmentTransactionRecord fragmentTransaction = CoreHelpers.beginTransaction(fragmentManager, fragmentManager);
        fragmentTransaction.putFragment(R.id.tc_map, mapFragment, null);
        fragmentTransaction.commitTransaction();

        notesText = view.findViewById(R.id.tctrack_tc_notes);
        notesLayout = view.findViewById(R.id.tctrack_tc_notes_layout);

        trackNameText = view.findViewById(R.id.tc_track_name);
        View b = view.findViewById(R.id.gis_info_close_btn);
        // The close button shows no text, so it gets a spoken label.
        b.setContentDescription(stringResources.get("base_close_"));

        descText = view.findViewById(R.id.tc_track_desc_txt);
        basicInfoText = view.findViewById(R.id.basic_info);

        // tcTrack_message_layout
        messageLayout = view.findViewById(R.id.tcTrack_message_layout);
        messageImage = messageLayout.findViewById(R.id.tcTrack_message_img);
        messageText = messageLayout.findViewById(R.id.tcTrack_message_txt);

        // The same listener class serves both views; the second argument picks which action runs.
        messageImage.setOnClickListener(new ClickListener(this, 0));
        b.setOnClickListener(new ClickListener(this, 1));

        // display status
        gisViewModel.showPotentialTrackArea.setValue(settings.preferences.getBoolean("calleVo.tc_is_show_potential_track_area", false));
        gisViewModel.showHkLocation.setValue(settings.preferences.getBoolean("calleVo.tc_is_show_hk_location", false));
        gisViewModel.showServiceBoundary.setValue(settings.preferences.getBoolean("calleVo.tc_is_show_service_boundary", false));

        // observers
        gisViewModel.showMiniTrack.observe(getViewLifecycleOwner(), new Observer2(this, 1));

        gisViewModel.showSpm.observe(getViewLifecycleOwner(), new Observer2(this, 2));

        gisViewModel.notesState.observe(getViewLifecycleOwner(), new Observer2(this, 3));

        tcTrackViewModel.selectedTrack.observe(getViewLifecycleOwner(), new Observer2(this, 4));

        tcTrackViewModel.trackDisplayed.observe(getViewLifecycleOwner(), new Observer2(this, 5));

        tcTrackViewModel.selectedCallSign.observe(getViewLifecycleOwner(), new Observer2(this, 6));

        tcTrackViewModel.locateCallSign.observe(getViewLifecycleOwner(), new Observer2(this, 0));

        // Starts with mode 0, mini track and showSpm both off, regardless of the previous screen
        // state.
        setDisplayMode(0);

    }

    //<editor-fold desc="action">
    public final void showTcInfo(TcTrack tcTrack) {
        if (tcTrack == null)
            return;
        try {
            String lang = settings.getLanguage();
            // If this read, or any template lookup below, throws, the rest of the info panel is
            // skipped and the panel is not made visible, but the forecast table is still drawn.
            HashMap<String, String> desc = AssetTextReader.readMap(context, "text/tc_track/tc_track", lang);
            String n = tcTrack.getTitle(lang);
            // A null title is treated as empty. If the title equals the name, only the name is
            // shown; otherwise the text reads "title - name".
            if (StringUtils3.nullToEmpty(n).equals(tcTrack.getName(lang)))
                n = tcTrack.getName(lang);
            else
                n = n + " - " + tcTrack.getName(lang);
            trackNameText.setText(n);

            String dateTime = desc.get("date_time").replace("[new_line]", "\n").replace("[time]", new SimpleDateFormat("dd/MM HH:mm", Locale.ENGLISH).format(tcTrack.time));
            String position = "";
            String about = "";
            String aboutTxt = "";
            try {
                String intensityCN = tcTrack.positionRef;
                String intensity = StringUtils3.nullToEmpty(tcTrack.positionUnit).toLowerCase();
                String direction = StringUtils3.nullToEmpty(tcTrack.positionDirection);
                // The relative position text is built only when the reference, unit (lowercased)
                // and direction are all non-empty; otherwise [about] becomes an empty string and
                // the accessibility text omits it.
                if (StringUtils3.isNotEmpty(intensityCN) &&
                        StringUtils3.isNotEmpty(intensity) &&
                        StringUtils3.isNotEmpty(direction)) {
                    aboutTxt = Exceptions.describePosition(stringResources, intensityCN, intensity, direction);
                    about = "(" + aboutTxt + ")";
                }
            } catch (Exception e) {
            }

            position = desc.get("position").replace("[new_line]", "\n").replace("[lat]", Exceptions.formatCoordinate(tcTrack.latitude)).replace("[lon]", Exceptions.formatCoordinate(tcTrack.longitude)).replace("[about]", about);
            String desc_statement = "";
            // A null or blank description clears descText, so text from a previously shown track
            // does not remain.
            if (tcTrack.description != null && !tcTrack.description.trim().isEmpty()) {
                desc_statement = desc.get("tc_desc_statement").replace("[new_line]", "\n").replace("[desc]", StringUtils3.nullToEmpty(tcTrack.description));
            }
            descText.setText(desc_statement);
            descText.invalidate();

            String highest = desc.get("tc_highest_wind_speed").replace("[new_line]", "\n").replace("[desc]", " " + StringUtils3.nullToEmpty(tcTrack.maxWind) + " " + stringResources.get("wind_speed_unit_"));
            String movement = desc.get("tc_movement_statement").replace("[new_line]", "\n").replace("[desc]", StringUtils3.nullToEmpty(tcTrack.movement));
            String movement_syntax = desc.get("tc_movement_syntax").replace("[new_line]", "\n").replace("[speed]", StringUtils3.nullToEmpty(tcTrack.movementSpeed)).replace("[direction]", StringUtils3.nullToEmpty(tcTrack.movementDirection));
            String info = dateTime + position + highest;
            // The movement statement and speed and direction syntax are appended only when
            // movement is non-empty; otherwise the info ends with the highest wind line.
            if (!"".equals(StringUtils3.nullToEmpty(tcTrack.movement)))
                info = info + movement + movement_syntax;

            // accessibility
            String format = "en".equals(dateFormatter.settings.getLanguage()) ? "dd MMMM HH:mm" : "MM月 dd日 HH:mm";
            dateTime = String.format(stringResources.get("accessibility_hkt_format_"), dateFormatter.formatWithTokens(tcTrack.time, format));
            String locTxt = stringResources.get("tcTrack_forecast_position_title_");
            String txt = String.format(stringResources.get("accessibility_location_format_"), Exceptions.formatCoordinate(tcTrack.latitude), Exceptions.formatCoordinate(tcTrack.longitude));
            locTxt = locTxt + "\n" + txt + "\n" + aboutTxt;

            String dtlsTxt = desc.get("tc_highest_wind_speed").replace("[new_line]", "\n").replace("[desc]", String.format(stringResources.get("accessibility_wind_format_"), StringUtils3.nullToEmpty(tcTrack.maxWind)));
            basicInfoText.setText(info);
            info = dateTime + "\n" + locTxt + "\n" + dtlsTxt + "\n";
            basicInfoText.setContentDescription(info);

            tcInfoLayout.setVisibility(View.VISIBLE);

        } catch (Exception e) {
        }

        // draw forecast table
        String call_sign = tcTrack.callSign;
        try {
            // The table is cleared and its header rebuilt on every call, so repeated calls do not
            // stack rows.
            tcForecastLayout.removeAllViews();

            LayoutInflater inflater = LayoutInflater.from(context);
            ViewGroup header = (ViewGroup) inflater.inflate(R.layout.tc_forecast, tcForecastLayout, false);
            tcForecastLayout.addView(header);
            bindForecastHeader(header);

            LinkedList<String> content = new LinkedList<>();
            List<TcTrack> tcTracks = (List<TcTrack>) gisViewModel.forecastTracks.getValue();
            // A null forecast list acts as empty. Rows are added only for tracks whose call sign
            // equals this track's; an item with a null call sign throws, and the catch below
            // abandons the rest of the table.
            for (TcTrack item : tcTracks == null ? new ArrayList<TcTrack>() : tcTracks) {
                if (!item.callSign.equals(call_sign))
                    continue;
                // Rows go into the inflated header group, not directly into tcForecastLayout.
                content.add(buildForecastItem(inflater, header, item));
            }

            // With no matching rows the whole table is hidden; otherwise the header carries every
            // row's spoken text, joined by newlines.
            if (!content.isEmpty()) {
                header.setContentDescription(TextUtils.join("\n", content.toArray(new String[]{})));
                tcForecastLayout.setVisibility(View.VISIBLE);
            } else {
                tcForecastLayout.setVisibility(View.GONE);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Looks up the track among GisViewModel's current tracks and, if found, emits its position as
     * a LatLng followed by its call sign (null becomes empty); coordinates that fail to parse as
     * doubles end the method silently without emitting.
     */
    public final void publishTrackLocation(String callSign) {
        try {
            TcTrack tcTrack = (TcTrack) Exceptions.findByCallSign(gisViewModel.getCurrentTracks(), callSign);
            if (tcTrack != null) {
                final double d_lat = Double.parseDouble(tcTrack.latitude);
                final double d_lon = Double.parseDouble(tcTrack.longitude);
                LatLng ll = new LatLng(d_lat, d_lon);
                WeatherMapFragment3.TOGGLE_SUBJECT_1.onNext(ll);
                MapFragment.cameraMoveSignal.onNext(StringUtils3.nullToEmpty(tcTrack.callSign));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Null arguments fall back to the selected call sign and trackDisplayed values from
     * TcTrackViewModel, so observers can pass just the value that changed. Nothing happens unless
     * the track is displayed and the call sign is non-empty.
     */
    public final void updateTrackDisplay(String callSign, Boolean displayed) {
        try {
            callSign = null == callSign ? (String) tcTrackViewModel.selectedCallSign.getValue() : callSign;
            displayed = null == displayed ? (Boolean) tcTrackViewModel.trackDisplayed.getValue() : displayed;
            if (displayed != null && displayed && StringUtils3.isNotEmpty(callSign)) {
                TrackOption option = null;

                List<TrackOption> trackOptions = (List<TrackOption>) tcTrackViewModel.trackOptions.getValue();
                if (null == trackOptions)
                    trackOptions = new LinkedList<>();
                // Takes the first non-null option whose call sign matches; when none matches,
                // expandState and lastCallSign are still updated below but the panels stay as they
                // were.
                for (TrackOption item : trackOptions) {
                    if (null == item)
                        continue;
                    if (callSign.contentEquals(item.callSign)) {
                        option = item;
                        break;
                    }
                }

                int n = tcTrackViewModel.getExpandMode();

                // Expand mode 1 resets selectedIndex to -1, and the same flag travels in the
                // ExpandStatePair sent to expandState.
                boolean not_changed = n == 1;

                if (not_changed)
                    tcTrackViewModel.selectedIndex.setValue(-1);

                ExpandStatePair pair = new ExpandStatePair(callSign, not_changed);
                tcTrackViewModel.expandState.setValue(pair);

                // last shown option call sign
                String lastCallSign = (String) gisViewModel.lastCallSign.getValue();
                // "NIL" stands in for no previous selection, so the first call compares against it
                // and counts as switching to a new call sign.
                if (null == lastCallSign)
                    lastCallSign = "NIL";
                boolean same = callSign.contentEquals(lastCallSign);

                // update next call sign
                gisViewModel.lastCallSign.setValue(callSign);

                if (option != null) {
                    if (option.hasTrack) {
                        messageLayout.setVisibility(View.GONE);

                        // On a switch to a new call sign, mode 2 is kept only if the mini track
                        // and showSpm were both on; otherwise the display resets to mode 0.
                        if (!same) {
                            // switch to another call sign
                            Boolean showMiniTrack = (Boolean) gisViewModel.showMiniTrack.getValue();
                            Boolean showSpm = (Boolean) gisViewModel.showSpm.getValue();

                            int mode = 0;
                            if (showMiniTrack != null && showMiniTrack && showSpm != null && showSpm)
                                mode = 2;
                            setDisplayMode(mode);
                        } else if (tcTrackViewModel.getSelectionMode() == 1) {
                            Boolean showMiniTrackNow = (Boolean) gisViewModel.showMiniTrack.getValue();
                            Boolean showSpmNow = (Boolean) gisViewModel.showSpm.getValue();

                            int mode = 0;
                            if (!(showMiniTrackNow != null && showMiniTrackNow && showSpmNow != null && showSpmNow))
                                mode = 2;
                            setDisplayMode(mode);
                        }

                        TcTrackViewModel trackViewModel = tcTrackViewModel;

                        // The track shown is looked up with the view model's current call sign,
                        // not the callSign argument.
                        TcTrack tcTrack = (TcTrack) Exceptions.findByCallSign(gisViewModel.getCurrentTracks(), trackViewModel.getCallSign());

                        showTcInfo(tcTrack);
                    } else if (option.spmOnly) {
                        // SPM-only options drop to mode 0 and show a left-aligned message with its
                        // image visible.
                        setDisplayMode(0);
                        messageText.setText(stringResources.get("tc_strike_prob_map_only_spm_available_"));
                        messageText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                        messageLayout.setVisibility(View.VISIBLE);
                        messageImage.setVisibility(View.VISIBLE);
                    } else {
                        // The "ALL" option hides the message, while any other option without a
                        // track shows a centered not-available message with its image hidden; both
                        // drop to mode 0.
                        if ("ALL".contentEquals(option.callSign)) {
                            messageLayout.setVisibility(View.GONE);
                            setDisplayMode(0);
                        } else {
                            setDisplayMode(0);
                            messageText.setText(stringResources.get("base_tc_track_is_not_available_"));
                            messageText.setGravity(Gravity.CENTER);
                            messageLayout.setVisibility(View.VISIBLE);
                            messageImage.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }
    //</editor-fold>

}
