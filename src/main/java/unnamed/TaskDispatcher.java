/*
 * Carries one small task per instance: the constructor fixes a kind number and two captured
 * values, and whichever callback interface fires casts those values to the types that kind expects
 * and runs the matching branch. accept, apply, create, subscribe and run switch on kind and send
 * unmatched kinds to their default branch, while onBitmapReady, onMarkerClick and onComplete
 * ignore it. Several branches build a fresh list from fetched or parsed data, then clear and
 * refill a collection owned by a fragment, adapter or store under that owner's lock. Most failures
 * are swallowed, so a branch yields an empty, null or unchanged result. A kind paired with values
 * of the wrong types fails with a ClassCastException when the callback runs, not at construction.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Trace;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Base64OutputStream;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.FirebaseMessagingService;

import hk.gov.nordatia.android.maps.model.LatLng;

import hko.CalleVo_v1_0.R;
import hko.common.drawer.vo.AppMenu$Group;
import hko.common.drawer.vo.AppMenuConfig;
import hko.earthweather.EarthWeatherActivity;
import hko.homepage.introscreen.vo.IntroScreenItem;
import hko.homepage.introscreen.vo.IntroScreenItems;
import hko.homepage3.HomepageContainerFragment;
import hko.homepage_v3.arwf.common.model.ARWFData;
import hko.homepage3.bottomsheet.view.CustomDraggableBottomSheetBehaviour;
import hko.homepage_v3.common.model.shortcut.history.AbstractShortcutHistory;
import hko.homepage_v3.common.model.shortcut.history.FacebookShortcutHistory;
import hko.homepage_v3.common.model.shortcut.history.ForecasterBlogShortcutHistory;
import hko.homepage_v3.common.model.shortcut.history.HKOUpdatesShortcutHistory;
import hko.homepage_v3.common.model.shortcut.history.ObservatoryBlogShortcutHistory;
import hko.homepage_v3.common.model.shortcut.history.WeatherVideoShortcutHistory;
import hko.homepage_v3.common.model.shortcut.history.WhatsnewShortcutHistory;
import hko.major_cities_forecast.MajorCitiesForecastActivity;
import hko.major_cities_forecast.vo.Config;
import hko.my_weather_observation.common.model.Reports;
import hko.callevo.gba.weather.fragment.LocspcWeatherFragment;
import hko.callevo.gba.weather.model.CodeBasedFieldData;
import hko.callevo.gba.weather.model.GBAPageLocation;
import hko.callevo.gba.weather.model.GBAWarningTitle;
import hko.callevo.gba.weather.model.GBAWeather;
import hko.vo.WeatherPhoto;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import calleVo.ProtobufMyObsCrowdsourcing$DATA;
import calleVo.ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing;
import calleVo.ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse;
import calleVo.ProtobufMyObsCrowdsourcing$STATIC_DATA;

/**
 * Shared callback for several small tasks; {@code kind} selects which task runs
 * and {@code first}/{@code second} hold the values it works on.
 */
public final class TaskDispatcher implements ValueConsumer, BitmapCallback, ComponentCreator, TaskCompleteListener,
        MarkerClickListener, ValueFunction, EmitterSource, ActionTask {
    /**
     * Selects the branch inside each switching callback; a number with no explicit case there
     * falls through to that callback's default branch.
     */
    public final int kind;
    /**
     * Usually the owning fragment, activity, adapter or loader that the branch reads from and
     * writes into; its type depends on kind.
     */
    public final Object first;
    /**
     * The extra value the branch needs, such as a location, record, list or listener; it may be
     * null where a branch checks for that.
     */
    public final Object second;

    /**
     * Stores the three values without checking them; the casts happen only when a callback runs,
     * so a wrong pairing surfaces there.
     */
    public TaskDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Runs for kind 5: first is the warning fragment, second the page location, and value a
     * Boolean choosing the alternate list layout over the default one.
     */
    private final void updateWarningTitle(Object value) {
        GbaWarningFragment fragment = (GbaWarningFragment) this.first;
        GBAPageLocation location = (GBAPageLocation) this.second;
        Boolean alternate = (Boolean) value;
        // Stays empty for any provider other than the three matched below, so the title view then
        // shows an empty underlined string.
        String title = "";
        // A switch on a null String throws NullPointerException, so a missing provider is turned
        // into an empty string and falls to the default case.
        String provider = TextUtil.nullToEmpty(location.getProvider());
        switch (provider) {
            case "GD":
                // The count is the adapter's current item count, so the adapter must already hold
                // the new warnings; for 3 items the number 3 is formatted into the resource
                // pattern.
                title = String.format(Locale.ENGLISH, fragment.getString(R.string.gba_alert_title_format),
                        Integer.valueOf(fragment.warningAdapter.getItemCount()));
                break;
            case "HKO":
            case "SMG":
                title = String.format(Locale.ENGLISH, fragment.getString(R.string.gba_warning_title_format),
                        Integer.valueOf(fragment.warningAdapter.getItemCount()));
                break;
            default:
                break;
        }
        // The underline span covers the whole title, from 0 to its length.
        SpannableString underlined = new SpannableString(title);
        underlined.setSpan(new UnderlineSpan(), 0, underlined.length(), 0);
        fragment.binding.warningTitle.setText(underlined);
        boolean useAlternate = alternate;
        // Both decorations are removed before one is added, so repeated calls never leave both
        // attached or stack the same one twice.
        synchronized (fragment.warningAdapter.layoutLock) {
            fragment.binding.warningList.removeItemDecoration(fragment.warningAdapter.defaultDecoration);
            fragment.binding.warningList.removeItemDecoration(fragment.warningAdapter.alternateDecoration);
            // The decoration and layout manager are switched as a pair, so the list never pairs
            // one layout's spacing with the other layout.
            if (useAlternate) {
                fragment.binding.warningList.addItemDecoration(fragment.warningAdapter.alternateDecoration);
                fragment.binding.warningList.setLayoutManager(fragment.warningAdapter.alternateLayoutManager);
            } else {
                fragment.binding.warningList.addItemDecoration(fragment.warningAdapter.defaultDecoration);
                fragment.binding.warningList.setLayoutManager(fragment.warningAdapter.defaultLayoutManager);
            }
        }
        // Rebinds every row after the layout change.
        fragment.warningAdapter.notifyDataSetChanged();
        // The whole container is hidden when no warnings are held, and shown again as soon as the
        // adapter has any.
        fragment.binding.warningListContainer.setVisibility(fragment.warningAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Runs for kind 9: value is a string parsed into intro items; first is the intro fragment and
     * second the image store whose directory holds the cached pictures.
     */
    private final void onIntroScreenConfig(Object value) {
        IntroScreenFragment fragment = (IntroScreenFragment) this.first;
        ImageStore imageStore = (ImageStore) this.second;
        IntroScreenItems items = IntroScreenItems.create((String) value);
        List<IntroScreenItem> list;
        // A string that does not parse leaves list null, and then neither the cache directory nor
        // the view model is touched.
        if (items == null) {
            list = null;
        } else {
            list = items.getList();
        }
        if (list != null) {
            try {
                HashSet<String> fileNames = new HashSet<>();
                for (IntroScreenItem item : list) {
                    // Each item adds up to two names, one from its background URL and one from its
                    // image URL; URLs yielding an empty name add nothing, and the set drops
                    // duplicates.
                    String bgFileName = CacheFileNames.fromUrl(TextUtil.nullToEmpty(item.getBgUrl()));
                    if (TextUtil.isNotEmpty(bgFileName)) {
                        fileNames.add(bgFileName);
                    }
                    String imgFileName = CacheFileNames.fromUrl(TextUtil.nullToEmpty(item.getImgUrl()));
                    if (TextUtil.isNotEmpty(imgFileName)) {
                        fileNames.add(imgFileName);
                    }
                }
                // The filter is built once every item's names are gathered, so the files
                // listed and deleted are checked against the names of all the items.
                FileNameFilter filter = new FileNameFilter(fileNames, 1);
                // listFiles returns null when the directory cannot be read or is not a directory,
                // which is treated as no files.
                File[] files = imageStore.directory.listFiles(filter);
                if (files == null) {
                    files = new File[0];
                }
                for (File file : files) {
                    // Each delete has its own try, so one failing file does not stop the rest.
                    try {
                        file.delete();
                    } catch (Exception e) {}
                }
            } catch (Exception e) {}
            IntroScreenViewModel viewModel = fragment.introViewModel;
            // The list is cleared and refilled while holding its own monitor, so other code
            // synchronizing on the same list sees the whole swap at once.
            synchronized ((CopyOnWriteArrayList) viewModel.items) {
                ((CopyOnWriteArrayList) viewModel.items).clear();
                ((CopyOnWriteArrayList) viewModel.items).addAll(list);
            }
        }
    }

    /**
     * Runs for kind 2: first is the option model and second the new options, which replace the
     * model's list under its monitor.
     */
    private final void updateOptions() {
        OptionListModel model = (OptionListModel) this.first;
        List<OptionItem> options = (List<OptionItem>) this.second;
        synchronized (model.options) {
            // The list is cleared even when the new options are null, leaving the model empty.
            model.options.clear();
            if (options != null) {
                // The longest label is reset only when options are given, so a null list leaves
                // the previous value in place.
                model.longestLabel = "";
                for (OptionItem option : options) {
                    // Null entries are skipped, so they neither appear in the list nor count
                    // toward the longest label.
                    if (option == null) {
                        continue;
                    }
                    model.options.add(option);
                    String label = TextUtil.nullToEmpty(option.label);
                    // The strict comparison keeps the first of equally long labels; with labels A,
                    // Abc and Xyz the longest label stays Abc.
                    if (label.length() > TextUtil.nullToEmpty(model.longestLabel).length()) {
                        model.longestLabel = label;
                    }
                }
            }
        }
    }

    /**
     * Runs for kind 20: first is the forecast activity and second the region sources; regions from
     * the stored config JSON are published to the store in the order of the sources.
     */
    private final void loadRegions() {
        MajorCitiesForecastActivity activity = (MajorCitiesForecastActivity) this.first;
        RegionSource[] sources = (RegionSource[]) this.second;
        RegionConfigStore store = activity.regionStore;
        LinkedList<Config.Region> regions = new LinkedList<>();
        try {
            // A config that does not parse is skipped, and the store's regions are then cleared to
            // an empty list below.
            Config config = Config.create(store.configJson);
            if (config != null) {
                HashMap<String, Config.Region> regionById = new HashMap<>();
                for (Config.Region region : config.regions) {
                    if (region != null && TextUtil.isNotEmpty(region.id)) {
                        // Regions without an id are skipped; for a duplicate id the later region
                        // replaces the earlier one in the map.
                        regionById.put(region.id, region);
                    }
                }
                // Reads exactly six sources, so the array needs at least six entries; with fewer,
                // the index error is caught and the regions gathered so far are still published.
                for (int i = 0; i < 6; i++) {
                    // Order comes from the sources, not the config, and a source whose id is
                    // absent from the config is skipped.
                    Config.Region region = regionById.get(sources[i].id);
                    if (region != null) {
                        regions.add(region);
                    }
                }
                regionById.clear();
            }
        } catch (Exception e) {}
        // Runs even after a failure, so the store always ends up holding exactly what was
        // collected, possibly nothing.
        synchronized (store.regions) {
            store.regions.clear();
            store.regions.addAll(regions);
        }
        // Clearing the local list does not affect the store, which received its own copies of the
        // references through addAll.
        regions.clear();
    }

    /**
     * Ignores kind: first is the compose fragment and second a bitmap captured earlier; the new
     * bitmap and that bitmap go to a task run on a background scheduler, and its result is
     * delivered on the main thread.
     */
    @Override
    public void onBitmapReady(Bitmap bitmap) {
        PhotoComposeFragment fragment = (PhotoComposeFragment) this.first;
        Bitmap otherBitmap = (Bitmap) this.second;
        DisposableBag disposables = fragment.disposables;
        // The trailing 3 selects which of that dispatcher's tasks runs; it receives the fragment
        // and both bitmaps.
        CallableDispatcher task = new CallableDispatcher(fragment, bitmap, otherBitmap, 3);
        ReactiveSource source = new CallableSource(task, 1).subscribeOn(AppSchedulers.background).observeOn(UiSchedulers.mainThread());
        PhotoComposeConsumer consumer = new PhotoComposeConsumer(fragment, 1);
        ErrorConsumer onError = DefaultCallbacks.ON_ERROR;
        CompletionAction onComplete = DefaultCallbacks.ON_COMPLETE;
        // Errors and completion go to the shared default callbacks, so only a successful result
        // reaches the fragment's consumer.
        CallbackObserver observer = new CallbackObserver(consumer, onError, onComplete);
        source.subscribe(observer);
        // The observer is added to the fragment's bag so the background work can be disposed
        // together with the fragment's other subscriptions.
        disposables.add(observer);
    }

    /**
     * Handles kinds 4, 5, 6, 9, 15, 16, 23 and 25; any other kind runs the same steps as kind 25.
     */
    @Override
    public void accept(Object value) {
        // Holds the filtered warnings only when both the title map and the warnings exist;
        // otherwise it stays null and the adapter is simply emptied.
        List list = null;
        switch (this.kind) {
            case 4:
                {
                    // Kind 4: first is the warning fragment, second the weather data, and value
                    // the Boolean layout choice stored on the adapter.
                    GbaWarningFragment fragment = (GbaWarningFragment) this.first;
                    GBAWeather weather = (GBAWeather) this.second;
                    Boolean alternate = (Boolean) value;
                    List<GBAWeather.Warning> warnings;
                    GBAWeather.Warnings warning;
                    // A null weather object or a null warning block both count as having no
                    // warnings.
                    if (weather != null && (warning = weather.warning) != null) {
                        warnings = warning.data;
                    } else {
                        warnings = null;
                    }
                    GbaWarningAdapter adapter = fragment.warningAdapter;
                    CodeDataMap titles = (WarningTitleMap) fragment.viewModel.warningTitles.getValue();
                    boolean useAlternate = alternate;
                    try {
                        // The language code from resources picks which translation each title
                        // entry returns.
                        String lang = adapter.fragment.getString(R.string.lang_short);
                        if (titles != null && warnings != null) {
                            ArrayList<WarningTitleItem> items = new ArrayList<>(warnings.size());
                            for (GBAWeather.Warning item : warnings) {
                                CodeBasedFieldData data = (GBAWarningTitle) titles.get(item.titleId);
                                // A title id missing from the map yields an empty title, which
                                // excludes that warning below.
                                String title = TextUtil.nullToEmpty(data == null ? null : data.getValue(lang));
                                String titleId = item.titleId;
                                WarningTitleItem titleItem = new WarningTitleItem();
                                titleItem.titleId = titleId;
                                titleItem.title = title;
                                // A warning is kept only with a non-empty id, a non-empty title
                                // and a known icon; an id with a title but icon resource 0 is
                                // dropped.
                                if (TextUtil.isNotEmpty(titleId) && TextUtil.isNotEmpty(title) && WarningIcons.getIconRes(titleId) != 0) {
                                    items.add(titleItem);
                                }
                            }
                            list = items;
                        }
                        // The layout flag and items change together under the adapter's lock, so a
                        // reader holding that lock never sees a new flag with old items.
                        synchronized (adapter.itemLock) {
                            adapter.alternateLayout = useAlternate;
                            adapter.items.clear();
                            if (list != null) {
                                adapter.items.addAll(list);
                            }
                        }
                        // The local list is cleared only after its items were copied into the
                        // adapter.
                        if (list != null) {
                            list.clear();
                        }
                    } catch (Exception e) {}
                    return;
                }
            case 5:
                updateWarningTitle(value);
                return;
            case 6:
                {
                    // Kind 6: first is the activity, second the dismiss listener, and value the
                    // popup width in pixels.
                    EarthWeatherActivity activity = (EarthWeatherActivity) this.first;
                    PopupWindow.OnDismissListener dismissHandler = (PopupWindow.OnDismissListener) this.second;
                    Integer width = (Integer) value;
                    // A null width creates no popup, so any earlier popup stays in the field.
                    if (width != null) {
                        View content = activity.binding.popupContent;
                        int popupWidth = width;
                        // Height -2 is ViewGroup.LayoutParams.WRAP_CONTENT and the last argument
                        // makes the popup focusable; a new window replaces the field on each call.
                        activity.popupWindow = new PopupWindow(content, popupWidth, -2, true);
                        activity.popupWindow.setOutsideTouchable(true);
                        activity.popupWindow.setOnDismissListener(dismissHandler);
                    }
                    return;
                }
            case 9:
                onIntroScreenConfig(value);
                return;
            case 15:
                {
                    // Kind 15: first is the local weather fragment, value the location, and second
                    // a Boolean that is null, true or false and decides how the location is used.
                    LocspcWeatherFragment fragment = (LocspcWeatherFragment) this.first;
                    Boolean forward = (Boolean) this.second;
                    GBAPageLocation location = (GBAPageLocation) value;
                    // A null location does nothing in every mode.
                    if (location != null) {
                        // With no Boolean, the location's own request flag decides: only a
                        // requested location is selected and triggers navigation.
                        if (forward == null) {
                            if (location.isFromRequest()) {
                                fragment.fromRequest = Boolean.TRUE;
                                fragment.sharedViewModel.selectedLocation.setValue(location);
                                // Navigation happens only when the top back stack destination is
                                // the add screen or the container screen, each with its own
                                // action; from other destinations the selection is just set.
                                BackStackEntry entry = fragment.navController.backQueue.lastOrNull();
                                if (entry != null) {
                                    int destinationId = entry.destination.id;
                                    if (destinationId == R.id.locationAddFragment) {
                                        fragment.navController.navigate(R.id.action_locationAddFragment_to_localWeatherFragment, null);
                                    } else if (destinationId == R.id.locationContainerFragment) {
                                        fragment.navController.navigate(R.id.action_locationContainerFragment_to_localWeatherFragment, null);
                                    }
                                }
                            } else {
                                // A location not from a request records false and leaves the
                                // selection unchanged.
                                fragment.fromRequest = Boolean.FALSE;
                            }
                        } else if (forward) {
                            fragment.sharedViewModel.selectedLocation.setValue(location);
                        }
                    }
                    return;
                }
            case 16:
                {
                    // Kind 16: first is the home sheet fragment and second the sheet behaviour.
                    HomeBottomSheetFragment fragment = (HomeBottomSheetFragment) this.first;
                    BottomSheetBehavior behavior = (CustomDraggableBottomSheetBehaviour) this.second;
                    try {
                        // refreshSheet(false) runs only when the behaviour field read here is not
                        // 3 and the call before it returned; any exception from these calls is
                        // swallowed.
                        if (behavior.P != 3) {
                            behavior.M(3);
                            fragment.refreshSheet(false);
                        }
                    } catch (Exception e) {}
                    return;
                }
            case 23:
                {
                    // Kind 23: first is the map fragment, second the photo record, and value the
                    // bitmap already loaded for its marker.
                    CrowdsourcingMapFragment fragment = (CrowdsourcingMapFragment) this.first;
                    ProtobufMyObsCrowdsourcing$STATIC_DATA.STATIC_DATA_RERCORD record = (ProtobufMyObsCrowdsourcing$STATIC_DATA.STATIC_DATA_RERCORD) this.second;
                    Bitmap bitmap = (Bitmap) value;
                    CrowdsourcingMap map = fragment.map;
                    MarkerSpec spec = new MarkerSpec();
                    double lat = record.getCoordinate().getLat();
                    double lng = record.getCoordinate().getLng();
                    spec.position = new LatLng(lat, lng);
                    spec.title = fragment.getString(R.string.base_weather_photo);
                    // Anchors of 0.5 put the centre of the icon on the coordinate rather than its
                    // corner.
                    spec.anchorX = 0.5F;
                    spec.anchorY = 0.5F;
                    spec.icon = new BitmapIcon(bitmap);
                    // The record's media link becomes the marker's tag, tying the marker to its
                    // photo.
                    map.addMarker(spec).tag = record.getMediaMeta().getMediaLink();
                    return;
                }
            case 25:
                {
                    // Kind 25: first is the marker loader, second the clicked marker, and value
                    // the preview bitmap for its window.
                    PhotoMarkerLoader loader = (PhotoMarkerLoader) this.first;
                    MapMarker marker = (MapMarker) this.second;
                    Bitmap bitmap = (Bitmap) value;
                    CrowdsourcingMapFragment fragment = loader.fragment;
                    PhotoInfoWindowAdapter infoWindowAdapter = fragment.infoWindowAdapter;
                    // The bitmap goes into the shared adapter and the adapter onto the map before
                    // showInfoWindow, so the window is drawn with this bitmap rather than an
                    // earlier one.
                    infoWindowAdapter.bitmap = bitmap;
                    fragment.map.infoWindowAdapter = infoWindowAdapter;
                    marker.showInfoWindow();
                    return;
                }
            default:
                {
                    PhotoMarkerLoader loader = (PhotoMarkerLoader) this.first;
                    MapMarker marker = (MapMarker) this.second;
                    Bitmap bitmap = (Bitmap) value;
                    CrowdsourcingMapFragment fragment = loader.fragment;
                    PhotoInfoWindowAdapter infoWindowAdapter = fragment.infoWindowAdapter;
                    infoWindowAdapter.bitmap = bitmap;
                    fragment.map.infoWindowAdapter = infoWindowAdapter;
                    marker.showInfoWindow();
                    return;
                }
        }
    }

    /**
     * Handles kinds 0, 13, 17, 22 and 24; any other kind runs the same steps as kind 24.
     */
    @Override
    public Object apply(Object value) {
        // Shared by the image branches: the empty source is returned when no bitmap loads, and
        // each blocking load waits at most 10 of this unit.
        ReactiveSource empty = EmptySource.INSTANCE;
        TimeUnit unit = TimeUnit.SECONDS;
        CachePolicy cachePolicy = CachePolicy.DEFAULT;
        switch (this.kind) {
            case 0:
                {
                    // Kind 0: first is the homepage container, second a holder whose value is
                    // always returned, and value a wrapper around an optional state.
                    HomepageContainerFragment fragment = (HomepageContainerFragment) this.first;
                    ResultHolder holder = (ResultHolder) this.second;
                    GbaState state = (GbaState) ((ValueWrapper) value).value;
                    // Only a non-null state is stored and causes a fresh fragment to be placed in
                    // the container, tagged with its canonical class name.
                    if (state != null) {
                        fragment.viewModel.gbaState.setValue(state);
                        FragmentRegistry manager = fragment.getChildFragmentManager();
                        FragmentTransactionRecord transaction = new FragmentTransactionRecord(manager);
                        transaction.replace(R.id.gba_container, new GbaFragment(), GbaFragment.class.getCanonicalName());
                        transaction.commitInternal(true, true);
                    }
                    return holder.value;
                }
            case 13:
                {
                    // Kind 13: first is the homepage fragment and second the host activity; builds
                    // the shortcut list from preferences and each shortcut's history.
                    ShortcutFragment fragment = (HomepageFragment) this.first;
                    HostActivity activity = (HostActivity) this.second;
                    AppPreferences prefs = fragment.prefs;
                    LocalResource localResource = fragment.localResource;
                    ArrayList<ShortcutItem> list = new ArrayList<>();
                    // Each shortcut has its own try, so one that fails to load is left out without
                    // affecting the others.
                    try {
                        // Shortcut 1 is on unless its flag is stored false, and its dot flag
                        // defaults to false.
                        if (prefs.store.getBoolean("mainAppCwosOnOff", true)) {
                            String title = localResource.getText("promotion_shortcuts_cwos_");
                            long lastReadTimestamp = CwosShortcutState.getLastReadTimestamp(prefs);
                            boolean redDot = prefs.store.getBoolean("is_cwos_red_dot", false);
                            list.add(new ShortcutItem(1, 0, lastReadTimestamp, title, redDot));
                        }
                    } catch (Exception e) {}
                    try {
                        // Shortcut 2 is off unless its flag is stored true, and it is the only one
                        // passing a count instead of 0.
                        if (prefs.store.getBoolean("mainAppFacebookOnOff", false)) {
                            AbstractShortcutHistory history = FacebookShortcutHistory.load(activity);
                            String title = localResource.getText("mainApp_mainMenu_facebook_");
                            long lastReadTimestamp = history.getLastReadTimestamp();
                            // The tip shows only when its preference, default true, is set and the
                            // history reports an unread item.
                            boolean showTip = prefs.store.getBoolean("facebook_shortcut_tips", true) && history.isUnread();
                            int count = history.getCount();
                            list.add(new ShortcutItem(2, count, lastReadTimestamp, title, showTip));
                        }
                    } catch (Exception e) {}
                    try {
                        // Shortcut 3 needs the stored string to be exactly "true"; a missing key
                        // gives null, which does not match.
                        if ("true".equals(prefs.store.getString("mainAppYouTubeOnOff", null))) {
                            AbstractShortcutHistory history = WeatherVideoShortcutHistory.load(activity);
                            String title = localResource.getText("mainApp_mainMenu_youtube_");
                            long lastReadTimestamp = history.getLastReadTimestamp();
                            boolean unread = history.isUnread();
                            list.add(new ShortcutItem(3, 0, lastReadTimestamp, title, unread));
                        }
                    } catch (Exception e) {}
                    try {
                        // Shortcuts 4, 5 and 7 have no on/off flag and appear whenever their
                        // history loads.
                        AbstractShortcutHistory history = ObservatoryBlogShortcutHistory.load(activity);
                        String title = localResource.getText("promotion_shortcuts_director_blog_");
                        long lastReadTimestamp = history.getLastReadTimestamp();
                        boolean unread = history.isUnread();
                        list.add(new ShortcutItem(4, 0, lastReadTimestamp, title, unread));
                    } catch (Exception e) {}
                    try {
                        AbstractShortcutHistory history = HKOUpdatesShortcutHistory.load(activity);
                        String title = localResource.getText("mainApp_mainMenu_hko_updates_");
                        long lastReadTimestamp = history.getLastReadTimestamp();
                        boolean unread = history.isUnread();
                        list.add(new ShortcutItem(5, 0, lastReadTimestamp, title, unread));
                    } catch (Exception e) {}
                    try {
                        // Shortcut 6 is left out only when the language is exactly "en"; any other
                        // value, including null, keeps it.
                        if (!"en".equals(prefs.getLanguage())) {
                            AbstractShortcutHistory history = ForecasterBlogShortcutHistory.load(activity);
                            String title = localResource.getText("mainApp_mainMenu_forecaster_blog_");
                            long lastReadTimestamp = history.getLastReadTimestamp();
                            boolean unread = history.isUnread();
                            list.add(new ShortcutItem(6, 0, lastReadTimestamp, title, unread));
                        }
                    } catch (Exception e) {}
                    try {
                        AbstractShortcutHistory history = WhatsnewShortcutHistory.load(activity);
                        String title = localResource.getText("mainApp_mainMenu_whats_new_");
                        long lastReadTimestamp = history.getLastReadTimestamp();
                        boolean unread = history.isUnread();
                        list.add(new ShortcutItem(7, 0, lastReadTimestamp, title, unread));
                    } catch (Exception e) {}
                    try {
                        // Every item is given the longest title of the list
                        String longestTitle = "";
                        // A null title throws here, which skips both the title assignment and the
                        // sort, so the list comes back unsorted.
                        int size = list.size();
                        for (int index = 0; index < size; index++) {
                            ShortcutItem item = list.get(index);
                            // The strict comparison keeps the first of equally long titles; with
                            // titles Blog and Updates every item receives Updates.
                            if (longestTitle.length() < item.title.length()) {
                                longestTitle = item.title;
                            }
                        }
                        int itemCount = list.size();
                        for (int index = 0; index < itemCount; index++) {
                            list.get(index).longestTitle = longestTitle;
                        }
                        // Sorting runs after every item has its longest title, so the order does
                        // not change which title is shared.
                        Collections.sort(list, new ComparatorDispatcher(18));
                    } catch (Exception e) {}
                    // Returned even when empty, for example when every shortcut failed to load.
                    return list;
                }
            case 17:
                {
                    // Kind 17: first is the report fragment, second the report, and value the
                    // upload URL; the report is posted and the reply decoded as a protobuf
                    // response.
                    CwosFragment fragment = (CwosFragment) this.first;
                    CwosReport report = (CwosReport) this.second;
                    String url = (String) value;
                    ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse response = null;
                    try {
                        // The attachment is prepared before the payload is built, and a failure
                        // here skips the post entirely.
                        ReportAttachment attachment = fragment.prepareAttachment(report);
                        byte[] bytes = fragment.httpHelper.post(url, report.buildPayload(fragment.prefs, fragment.localResource, attachment));
                        // A null reply leaves the response null, which counts as failure below.
                        if (bytes != null) {
                            try {
                                MessageBuilder builder = ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse.newBuilder();
                                builder.mergeFrom(bytes);
                                response = (ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse) builder.build();
                            } catch (Exception e) {
                                fragment.prefs.setLastUploadTime(0L);
                            }
                        }
                        // Success needs a decoded response whose success field has number 1.
                        boolean success = response != null && response.getSuccess().getNumber() == 1;
                        // Runs whenever the post returned without throwing, whatever the outcome.
                        fragment.prefs.setLastUploadTime(0L);
                        if (success) {
                            // Extra data is copied onto the report only on success, so callers can
                            // tell the outcome from it.
                            report.extraData = response.getExtraData();
                        }
                    } catch (Exception e) {}
                    // Always emits the report wrapped once, whether the upload succeeded, failed
                    // or threw.
                    return ReactiveSource.just(new ValueWrapper(report));
                }
            case 22:
                {
                    // Kind 22: first is the map fragment, second the image transformation, and
                    // value the image URL; loads a square marker bitmap at the marker size.
                    CrowdsourcingMapFragment fragment = (CrowdsourcingMapFragment) this.first;
                    ImageTransformation transformation = (ImageTransformation) this.second;
                    String url = (String) value;
                    Bitmap bitmap = null;
                    try {
                        BaseImageOptions request = fragment.imageLoader.requests().load(url)
                                .apply(((ImageOptions) ((ImageOptions) new ImageOptions().cacheStrategy(cachePolicy)).dontAnimate()).transform(transformation));
                        int size = fragment.infoWindowAdapter.markerSize;
                        // Blocks the calling thread up to 10 seconds; a timeout or load error
                        // leaves the bitmap null.
                        bitmap = (Bitmap) ((ImageRequest) request.size(size, size)).submit().get(10L, unit);
                    } catch (Exception e) {}
                    // Returning the empty source means downstream receives no item rather than a
                    // null bitmap.
                    return bitmap != null ? ReactiveSource.just(bitmap) : empty;
                }
            case 24:
                {
                    // Kind 24: like kind 22 but loaded at the preview size, for the info window
                    // instead of the marker.
                    PhotoMarkerLoader loader = (PhotoMarkerLoader) this.first;
                    ImageTransformation transformation = (ImageTransformation) this.second;
                    String url = (String) value;
                    CrowdsourcingMapFragment fragment = loader.fragment;
                    Bitmap bitmap = null;
                    try {
                        ImageRequest request = fragment.imageLoader.requests().load(url);
                        BaseImageOptions options = (ImageOptions) ((ImageOptions) new ImageOptions().cacheStrategy(cachePolicy)).dontAnimate();
                        int size = fragment.infoWindowAdapter.previewSize;
                        // The size and transformation are set on the options before they are
                        // applied to the request; the same 10-second wait applies.
                        bitmap = (Bitmap) request.apply(((ImageOptions) options.size(size, size)).transform(transformation)).submit().get(10L, unit);
                    } catch (Exception e) {}
                    return bitmap != null ? ReactiveSource.just(bitmap) : empty;
                }
            default:
                {
                    PhotoMarkerLoader loader = (PhotoMarkerLoader) this.first;
                    ImageTransformation transformation = (ImageTransformation) this.second;
                    String url = (String) value;
                    CrowdsourcingMapFragment fragment = loader.fragment;
                    Bitmap bitmap = null;
                    try {
                        ImageRequest request = fragment.imageLoader.requests().load(url);
                        BaseImageOptions options = (ImageOptions) ((ImageOptions) new ImageOptions().cacheStrategy(cachePolicy)).dontAnimate();
                        int size = fragment.infoWindowAdapter.previewSize;
                        bitmap = (Bitmap) request.apply(((ImageOptions) options.size(size, size)).transform(transformation)).submit().get(10L, unit);
                    } catch (Exception e) {}
                    return bitmap != null ? ReactiveSource.just(bitmap) : empty;
                }
        }
    }

    @Override
    public void onMarkerClick(MapMarker marker) {
        CrowdsourcingMapFragment fragment = (CrowdsourcingMapFragment) this.first;
        ProtobufMyObsCrowdsourcing$DATA data = (ProtobufMyObsCrowdsourcing$DATA) this.second;
        if (fragment.sourceType == CrowdsourcingSource.facebook.getCode()) {
            CrowdsourcingViewModel viewModel = fragment.crowdsourcingViewModel;
            // The record's post id is pushed into the view model; for other source types the click
            // does nothing here.
            String fbPostId = data.getFbMeta().getFbPostId();
            viewModel.facebookPostId.setValue(fbPostId);
        }
    }

    /**
     * Kind 3 wraps a component factory in a trace section named by first; any other kind builds a
     * version info entry named by first.
     */
    @Override
    public Object create(DependencyContainer container) {
        String name = (String) this.first;
        switch (this.kind) {
            case 3:
                {
                    ComponentDefinition component = (ComponentDefinition) this.second;
                    try {
                        Trace.beginSection(name);
                        // The finally block closes the trace section even when the factory throws,
                        // keeping begin and end calls paired.
                        return component.factory.create(container);
                    } finally {
                        Trace.endSection();
                    }
                }
            default:
                {
                    // The extractor's own kind picks which value is read; the value stays empty
                    // when nothing applies.
                    VersionExtractor extractor = (VersionExtractor) this.second;
                    Context context = (Context) container.get(Context.class);
                    String version = "";
                    switch (extractor.kind) {
                        case 13:
                            {
                                ApplicationInfo applicationInfo = context.getApplicationInfo();
                                if (applicationInfo != null) {
                                    // Kind 13 reports the app's target SDK level as a decimal
                                    // string.
                                    version = String.valueOf(applicationInfo.targetSdkVersion);
                                }
                                break;
                            }
                        case 14:
                            version = FirebaseCommonRegistrar.a(context);
                            break;
                        case 15:
                            // Kind 15 checks the device types in a fixed order, so a device
                            // reporting several features gets the first match: tv, then watch,
                            // then auto.
                            if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                                version = "tv";
                                break;
                            }
                            if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                                version = "watch";
                                break;
                            }
                            if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                                version = "auto";
                                break;
                            }
                            // The embedded feature is checked only from API 26, the level where
                            // that feature name exists.
                            if (Build.VERSION.SDK_INT >= 26
                                    && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                                version = "embedded";
                            }
                            break;
                        default:
                            {
                                String installerPackageName = context.getPackageManager()
                                        .getInstallerPackageName(context.getPackageName());
                                // The installer lookup returns null when no installer is recorded,
                                // which leaves the value empty.
                                if (installerPackageName != null) {
                                    version = FirebaseCommonRegistrar.b(installerPackageName);
                                }
                                break;
                            }
                    }
                    return new LibraryVersionInfo(name, version);
                }
        }
    }

    /**
     * Handles kinds 12, 14 and 18; any other kind encodes images; each branch emits at most one
     * value, then completes, and never signals an error.
     */
    @Override
    public void subscribe(Emitter emitter) {
        switch (this.kind) {
            case 12:
                {
                    // Kind 12: the cached photo stored under the key Current is emitted if it can
                    // be read.
                    WeatherPhotoFragment fragment = (HomepageFragment) this.first;
                    WeatherPhoto photo = (WeatherPhoto) this.second;
                    Bitmap bitmap = null;
                    ImageStore imageStore = fragment.loadCachedPhoto("Current", photo);
                    if (imageStore != null) {
                        bitmap = imageStore.loadBitmap();
                    }
                    // A missing or unreadable bitmap emits nothing but still completes, so
                    // subscribers must handle an empty result.
                    if (bitmap != null) {
                        emitter.onNext(bitmap);
                    }
                    emitter.onComplete();
                    return;
                }
            case 14:
                {
                    LocationPhotoFragment fragment = (LocationPhotoFragment) this.first;
                    WeatherPhoto photo = (WeatherPhoto) this.second;
                    Bitmap bitmap = null;
                    // Kind 14: as kind 12, but the cache key is the fragment's location id.
                    ImageStore imageStore = fragment.loadCachedPhoto(fragment.location.getLocationId(), photo);
                    if (imageStore != null) {
                        bitmap = imageStore.loadBitmap();
                    }
                    if (bitmap != null) {
                        emitter.onNext(bitmap);
                    }
                    emitter.onComplete();
                    return;
                }
            case 18:
                {
                    // Kind 18: first is the report fragment and second the data URL; the config
                    // text, protobuf data and callback list are gathered into one result.
                    CwosFragment fragment = (CwosFragment) this.first;
                    String dataUrl = (String) this.second;
                    String config = null;
                    try {
                        LinkPreloader preloader = fragment.linkPreloader;
                        Context context = fragment.appContext;
                        try {
                            // The usage link is requested and its result discarded; its own try
                            // keeps a failure here from stopping the config fetch.
                            preloader.httpHelper.getString(context.getString(R.string.cwos_usage_link), true);
                        } catch (Exception e) {}
                        config = fragment.httpHelper.getString(fragment.linkResolver.getUrl(R.string.cwos_config_link), true);
                    } catch (Exception e) {}
                    byte[] bytes = null;
                    try {
                        HttpHelper httpHelper = fragment.httpHelper;
                        HttpRequest request = HttpHelper.buildRequest(dataUrl, true);
                        // Try-with-resources closes the response whether or not reading the body
                        // succeeds.
                        try (HttpResponse response = new HttpCall(httpHelper.client, request).execute()) {
                            bytes = response.body.bytes();
                        }
                    } catch (Exception e) {}
                    ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing crowdsourcing = null;
                    // A missing or undecodable body leaves the data null in the result.
                    if (bytes != null) {
                        try {
                            MessageBuilder builder = ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing.newBuilder();
                            builder.mergeFrom(bytes);
                            crowdsourcing = (ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing) builder.build();
                        } catch (Exception e) {}
                    }
                    ArrayList<String> callbacks = new ArrayList<>();
                    try {
                        // The callback list is fetched only when at least one saved report exists.
                        if (Reports.getInstance(fragment.prefs.getReportsJson()).getList().size() > 0) {
                            String callbackList = fragment.httpHelper.getString(fragment.getString(R.string.my_weather_observation_config_callback_list), true);
                            if (!TextChecks.isEmpty(callbackList)) {
                                // Split on commas without trimming, so the text a,b gives a and b
                                // while a, b keeps a leading space on the second entry.
                                callbacks.addAll(Arrays.asList(callbackList.split(",")));
                            }
                        }
                    } catch (Exception e) {}
                    // Any part that failed stays null or empty, and the result is emitted
                    // regardless.
                    CwosConfigResult result = new CwosConfigResult(null);
                    result.callbackList = callbacks;
                    result.config = config;
                    result.crowdsourcing = crowdsourcing;
                    emitter.onNext(result);
                    emitter.onComplete();
                    return;
                }
            default:
                {
                    // Default: first is the loader and second the image URLs; each download is
                    // Base64 encoded, giving one entry per URL in the same order.
                    ImageBase64Loader loader = (ImageBase64Loader) this.first;
                    List<String> urls = (List<String>) this.second;
                    ArrayList<String> encodedImages = new ArrayList<>();
                    for (String url : urls) {
                        HttpHelper httpHelper = loader.httpHelper;
                        String encoded = null;
                        try {
                            HttpRequest request = HttpHelper.buildRequest(url, true);
                            try (ByteArrayOutputStream stream = new ByteArrayOutputStream()) {
                                try (HttpResponse response = new HttpCall(httpHelper.client, request).execute();
                                        InputStream input = response.body.byteStream();
                                        Base64OutputStream output = new Base64OutputStream(stream, 0)) {
                                    byte[] buffer = ByteArrays.allocate(httpHelper.bufferSize);
                                    while (true) {
                                        int read = input.read(buffer);
                                        if (read == -1) {
                                            break;
                                        }
                                        output.write(buffer, 0, read);
                                    }
                                }
                                // Read only after the inner try has closed the Base64 stream,
                                // which is when its final bytes and padding reach the buffer.
                                encoded = stream.toString();
                            }
                        } catch (Exception e) {}
                        // A failed download adds null, so positions still line up with the URL
                        // list.
                        encodedImages.add(encoded);
                    }
                    emitter.onNext(encodedImages);
                    emitter.onComplete();
                    return;
                }
        }
    }

    /**
     * Ignores the finished task and passes the captured Intent in second to the object in first.
     */
    @Override
    public void onComplete(PendingTask task) {
        ((FirebaseMessagingService) this.first).a((Intent) this.second);
    }

    /**
     * Handles kinds 2, 8, 19 and 20; any other kind rebuilds the drawer menu groups.
     */
    @Override
    public void run() {
        switch (this.kind) {
            case 2:
                updateOptions();
                return;
            case 8:
                {
                    // Kind 8: first is the hourly adapter and second the forecasts; each forecast
                    // becomes a row with a time state and longer labels widen the sizer's records.
                    HourlyForecastAdapter adapter = (HourlyForecastAdapter) this.first;
                    List<ARWFData.HourlyWeatherForecast> forecasts = (List<ARWFData.HourlyWeatherForecast>) this.second;
                    ArrayList rows = adapter.rows;
                    Locale locale = Locale.ENGLISH;
                    // The formatter and the calendar share one time zone, so the parsed hour and
                    // the calendar fields agree.
                    DateFormat format = new SimpleDateFormat("yyyyMMddHH", locale);
                    TimeZone timeZone = TimeZones.DEFAULT;
                    format.setTimeZone(timeZone);
                    // One calendar is reused for every row, since only its fields are compared and
                    // nothing keeps it.
                    Calendar forecastTime = Calendar.getInstance();
                    forecastTime.setTimeZone(timeZone);
                    Calendar now = HourlyTextSizer.toCalendar(adapter.currentTime);
                    LinkedList<HourlyRow> list = new LinkedList<>();
                    for (ARWFData.HourlyWeatherForecast forecast : forecasts) {
                        HourlyRow row = new HourlyRow(forecast);
                        // A null forecast still becomes a row, but its time state and labels come
                        // only from the row's defaults.
                        if (forecast != null) {
                            try {
                                String forecastHour = forecast.forecastHour;
                                if (forecastHour != null) {
                                    Date date = format.parse(forecastHour);
                                    if (date != null) {
                                        forecastTime.setTime(date);
                                        // 0 = past hour, 1 = current hour, 2 = upcoming hour
                                        if (forecastTime.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                                                && forecastTime.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
                                                && forecastTime.get(Calendar.HOUR_OF_DAY) == now.get(Calendar.HOUR_OF_DAY)) {
                                            row.timeState = 1;
                                        } else if (forecastTime.compareTo(now) < 0) {
                                            row.timeState = 0;
                                        } else if (forecastTime.compareTo(now) > 0) {
                                            row.timeState = 2;
                                        }
                                    }
                                }
                            } catch (Exception e) {}
                        }
                        HourlyTextSizer sizer = adapter.textSizer;
                        String firstLabel = sizer.getFirstLabel(row);
                        // The longest labels are never reset here, so across calls they only grow;
                        // an empty record is always replaced.
                        if (TextUtil.isEmpty(sizer.longestFirst) || sizer.compareLength(sizer.longestFirst, firstLabel) < 0) {
                            sizer.longestFirst = firstLabel;
                        }
                        String secondLabel = HourlyTextSizer.getSecondLabel(row);
                        if (TextUtil.isEmpty(sizer.longestSecond) || sizer.compareLength(sizer.longestSecond, secondLabel) < 0) {
                            sizer.longestSecond = secondLabel;
                        }
                        String thirdLabel = sizer.getThirdLabel(row);
                        if (TextUtil.isEmpty(sizer.longestThird) || sizer.compareLength(sizer.longestThird, thirdLabel) < 0) {
                            sizer.longestThird = thirdLabel;
                        }
                        String fourthLabel = HourlyTextSizer.getFourthLabel(row);
                        if (TextUtil.isEmpty(sizer.longestFourth) || sizer.compareLength(sizer.longestFourth, fourthLabel) < 0) {
                            sizer.longestFourth = fourthLabel;
                        }
                        // Rows are collected in forecast order and swapped into the adapter only
                        // after all are built.
                        list.add(row);
                    }
                    rows.clear();
                    rows.addAll(list);
                    return;
                }
            case 19:
                {
                    // Kind 19: first is the forecast activity and second one region source; the
                    // region's forecast text is cached in preferences.
                    MajorCitiesForecastActivity activity = (MajorCitiesForecastActivity) this.first;
                    RegionSource source = (RegionSource) this.second;
                    String forecastData = activity.httpHelper.getString(source.url, true);
                    // An empty or null download leaves the previously cached text untouched.
                    if (TextUtil.isNotEmpty(forecastData)) {
                        AppPreferences prefs = activity.prefs;
                        String regionId = source.id;
                        // The key is the region id followed by ForecastData, so id abc is stored
                        // under abcForecastData.
                        prefs.store.putString(regionId.concat("ForecastData"), forecastData);
                    }
                    return;
                }
            case 20:
                loadRegions();
                return;
            default:
                {
                    // Default: first is the drawer adapter and second the menu config; groups are
                    // rebuilt while keeping each group's expanded state by id.
                    DrawerMenuAdapter adapter = (DrawerMenuAdapter) this.first;
                    AppMenuConfig config = (AppMenuConfig) this.second;
                    HostActivity activity = (HostActivity) adapter.hostRef.get();
                    // With no host activity or no config nothing changes.
                    if (activity != null && config != null) {
                        adapter.highlightKey = config.highlightKey;
                        adapter.selectedItem = adapter.settings.getSelectedItem();
                        HashMap<String, Boolean> expandedById = new HashMap<>();
                        LinkedList<DrawerGroupState> states = new LinkedList<>();
                        // The expanded flags are copied under the lock so the snapshot matches one
                        // consistent list of groups.
                        synchronized (adapter.groupLock) {
                            for (DrawerGroupState state : (CopyOnWriteArrayList<DrawerGroupState>) adapter.groups) {
                                expandedById.put(state.group.getId(), state.expanded);
                            }
                        }
                        ArrayList groups = config.groups;
                        int size = groups.size();
                        for (int index = 0; index < size; index++) {
                            AppMenu$Group group = (AppMenu$Group) groups.get(index);
                            LayoutInflater inflater = adapter.inflater;
                            String groupId = group.getId();
                            // Groups new to the config start collapsed; ids that vanished from the
                            // config lose their state. With A expanded and the new config holding
                            // A and C, A stays expanded and C starts collapsed.
                            Object expanded = Boolean.FALSE;
                            Object storedExpanded = expandedById.get(groupId);
                            if (storedExpanded != null) {
                                expanded = storedExpanded;
                            }
                            boolean isExpanded = (Boolean) expanded;
                            DrawerGroupState state = new DrawerGroupState();
                            state.group = group;
                            DrawerItemAdapter itemAdapter = state.itemAdapter = new DrawerItemAdapter(activity, inflater);
                            state.expanded = isExpanded;
                            // Each item adapter gets the highlight key and selected item captured
                            // above, so every group highlights against the same values.
                            itemAdapter.setItems(adapter.highlightKey, adapter.selectedItem, group.getItems());
                            states.add(state);
                        }
                        expandedById.clear();
                        // The old groups are replaced in one locked step, so a reader taking the
                        // same lock never sees a half-built list.
                        synchronized (adapter.groupLock) {
                            adapter.groups.clear();
                            adapter.groups.addAll(states);
                        }
                        states.clear();
                    }
                    return;
                }
        }
    }
}
