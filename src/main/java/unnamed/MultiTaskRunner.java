/*
 * Bundles many small callbacks into one object: a kind code plus two operands, where the kind
 * picks the branch that each interface method runs and the operands are cast to whatever that
 * branch needs. One instance can act as a preference-change listener, a consumer, a mapping
 * function, a callable, an emission source, a runnable or a future-completer attachment, and any
 * kind a method does not list goes to that method's default branch. The branches work on settings
 * stores, adapters, fragments, location services, an event database and map renderers reached
 * through the operands. The operands must have the exact types the chosen branch casts to, or a
 * ClassCastException follows. The class itself keeps no state beyond its three final fields.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.viewpager.widget.ViewPager;

import com.fasterxml.jackson.databind.ObjectMapper;

import common.location.vo.MyLatLngResult;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.calleVo_app_TcTrack;
import hko._ongoing_notification.OngoingNotificationAutoUpdateWorker;
import hko._tc_track.vo.tcfront.TC;
import hko.common.drawer.vo.AppMenu$Group;
import hko.common.drawer.vo.AppMenu$Item;
import hko.common.drawer.vo.AppMenuList;
import hko.homepage3.localweather.model.WeatherNoteHistory;
import hko.my_weather_observation.MyWeatherObservationActivity;
import hko.my_weather_observation.common.model.WxCount;
import hko.push.service.PushSubscribeWorker;
import hko.regionalweather.RegionalWeatherActivity;
import hko.security_bureau.SpecialTropicalCycloneNewsActivity;
import hko.security_bureau.vo.SpecialTCNews;
import hko.vo.jsonconfig.common.JSONAwsCollection;
import hko.vo.jsonconfig.common.JSONRegionalWeatherType;
import hko.youtube.WeatherVideoActivity;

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
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import calleVo.ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse;

import third_party.RxTouchImageView;

/**
 * Holds two operands and runs one of several bundled tasks; {@code kind} selects which one.
 */
public final class MultiTaskRunner
implements Transformer2, Consumer3, ResultMapper, Task2, ValueReader, EmissionSource, DatabaseOperation, BackgroundAction, TaskContinuation {
    /**
     * Selects the branch in every dispatching method; the same number can mean different work in
     * different methods, so a kind only makes sense together with the method that will be called
     * on this instance.
     */
    public final int kind;
    /**
     * First operand, cast per branch; some branches read it as the target object and others as a
     * key or type id, so its meaning depends on the kind.
     */
    public final Object first;
    /**
     * Second operand, cast per branch; depending on the kind it is a list, a listener, a view, an
     * activity or a map of counts.
     */
    public final Object second;

    /**
     * Fixes kind 11, which run() handles by removing the listener from the source's location
     * manager; the provider string is accepted but not kept in any field.
     */
    public MultiTaskRunner(LocationUpdatesSource source, LocationUpdateListener listener, String provider) {
        this.kind = 11;
        this.first = source;
        this.second = listener;
    }

    /**
     * Swaps the adapter's items for the given list while holding the items' own monitor, so any
     * reader that also locks on it never sees a half-filled list; a null list leaves the adapter
     * empty.
     */
    private void replaceListContents() {
        WeatherNoteAdapter adapter = (WeatherNoteAdapter) this.first;
        List list = (List) this.second;
        synchronized (adapter.items) {
            adapter.items.clear();
            if (list != null) {
                adapter.items.addAll(list);
            }
        }
    }

    /**
     * Kind 3 handles the language list preference and returns true only when the chosen value
     * really differs; every other kind handles the ongoing-notification choice and always accepts
     * the change.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        // Stays false unless the language branch records a change; the notification branch also
        // reuses it as the "disabled" value when index 2 is picked.
        boolean changed = false;
        AppSettingsFragment fragment = (AppSettingsFragment) first;
        switch (kind) {
            case 3: {
                List languages = (List) second;
                // Any preference that is not a ListPreference, or a value equal to the current
                // one, is rejected, so nothing is saved or broadcast.
                if (preference instanceof ListPreference) {
                    ListPreference listPreference = (ListPreference) preference;
                    String current = listPreference.a0;
                    String value = (String) newValue;
                    if (!StringUtils3.isEqual(current, value)) {
                        // The language code is taken from the parallel list given as the second
                        // operand, at the position that belongs to the new value.
                        String language = (String) languages.get(listPreference.C(value));
                        fragment.settings.preferences.putString("lang", language);
                        HostActivity activity = fragment.getHostActivity();
                        // Without a host activity the language is still saved and the refresh is
                        // still signalled, but push resubscription and applying the language to
                        // the UI are skipped.
                        if (activity != null) {
                            // Push subscription is queued with the language read back from
                            // settings, which the putString above has just updated.
                            PushSubscribeWorker.enqueueSubscribe(activity, fragment.settings.getLanguage());
                            AnimationHelper.applyLanguage(activity, language);
                        }
                        // Signals screens that listen on the shared subject to reload their data
                        // in the new language.
                        ActivityBase.dataRefreshSubject.onNext(Boolean.TRUE);
                        changed = true;
                    }
                }
                return changed;
            }
            default: {
                // Summary texts for the three notification choices, looked up by the same index
                // that is saved below.
                String[] summaries = (String[]) second;
                HostActivity activity = fragment.getHostActivity();
                if (activity != null) {
                    int index = ((ListPreference) preference).C((String) newValue);
                    // The disclaimer dialog shows only when the choice is not index 2, system
                    // notifications are off for the app and the disclaimer is still required; e.g.
                    // choosing 0 with notifications blocked shows it, choosing 2 never does.
                    if (index != 2 && !RxFunctions.isNotificationEnabled(activity) && fragment.settings.isDisclaimerRequired()) {
                        AlertDialogBuilder2 builder = new AlertDialogBuilder2(activity);
                        AlertParams params = (AlertParams) builder.params;
                        params.title = fragment.textResolver.getString("notes_");
                        params.message = fragment.textResolver.getString("instant_wx_disclaimer_content_");
                        builder.setPositiveButton(fragment.textResolver.getString("mainApp_ok_str_"), new DialogButtonListener(14));
                        builder.setNegativeButton(fragment.textResolver.getString("base_settings_"), new DialogButtonListener(13));
                        Dialog dialog = builder.create();
                        // The show listener runs a settings action tied to this fragment once the
                        // dialog is on screen.
                        SettingsDialogAction action = new SettingsDialogAction(fragment, 1);
                        dialog.setOnShowListener(new DialogShowListener(action, 0));
                        dialog.show();
                    }
                    // Settings are written and the worker is rescheduled only when the stored
                    // index differs from the new one, so picking the same entry again does no
                    // work.
                    if (fragment.settings.preferences.getInt(2, "index_of_ongoing_notification_setting") != index) {
                        fragment.settings.preferences.putInt(index, "index_of_ongoing_notification_setting");
                        // Guards the summaries array, which holds entries 0 to 2, so an index from
                        // the preference outside that range leaves the summary as it was.
                        if (index >= 0 && index < 3) {
                            preference.y(summaries[index]);
                        }
                        SettingsStore settings = fragment.settings;
                        // Because changed is still false here, this reduces to index != 2: choices
                        // 0 and 1 store true, choice 2 stores false.
                        boolean enabled = index != 2 ? true : changed;
                        settings.preferences.putBoolean("ongoing_notification_on_off", enabled);
                        // Runs after the flag is stored so the worker reads the new on/off value
                        // when it decides whether to enqueue or cancel.
                        OngoingNotificationAutoUpdateWorker.enqueueOrCancel(activity, fragment.settings, true);
                    }
                }
                return true;
            }
        }
    }

    /**
     * Dispatches a received value by kind: observation session results (1), overlay bitmaps (2),
     * regional weather data (7), typhoon track images (16), video notices (27), and a bottom-sheet
     * height for any other kind.
     */
    @Override
    public void accept(Object value) {
        int kind = this.kind;
        // Empty text is the fallback for the date label and the dialog button when formatting or
        // resource lookup throws.
        String text = "";
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 1: {
                MyWeatherObservationActivity activity = (MyWeatherObservationActivity) first;
                Boolean showReportDialog = (Boolean) second;
                ResponseWrapper wrapper = (ResponseWrapper) value;
                LoadSignal signal = MyWeatherObservationActivity.firstLoadSignal;
                ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse response = (ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse) wrapper.data;
                // A null response skips every settings update and dialog, but the progress
                // indicator is still hidden at the end.
                if (response != null) {
                    Calendar calendar = Calendar.getInstance();
                    // The session check time is recorded before the branches so it is saved
                    // whatever the account state turns out to be.
                    activity.userPreferences.setLastSessionCheckTime(calendar.getTimeInMillis());
                    SettingsStore userPreferences = activity.userPreferences;
                    boolean hvObsoleteReport = response.getSessionCheckRes().getHvObsoleteReport();
                    userPreferences.preferences.putBoolean("cwos_obsolete_report", hvObsoleteReport);
                    int accountAvailableValue = response.getSessionCheckRes().getAccountAvailableValue();
                    long blockUntil = response.getSessionCheckRes().getBlockUntil();
                    String quotaList = response.getSessionCheckRes().getQuotaList();
                    // Value 1 marks an available account; otherwise a positive blockUntil means
                    // blocked, and anything else starts the agreement flow below.
                    if (accountAvailableValue == 1) {
                        // Quota entries are separated by semicolons; nullToEmpty keeps split from
                        // failing on a null list.
                        ArrayList quotas = new ArrayList<>(Arrays.asList(StringUtils3.nullToEmpty(quotaList).split(";")));
                        WxCount wxCount = WxCount.getInstance(activity.userPreferences.preferences.getString("my_weather_observation_cwos_non_member_wx_quota",
                                ""));
                        // An empty quota list means nothing has been submitted yet, so the count
                        // is reset to 0.
                        if (StringUtils3.isEmpty(quotaList)) {
                            wxCount.setSubmittedNum(0);
                        } else {
                            // Blank entries are dropped before counting, so "a;;b" splits into
                            // three parts but counts as 2 submitted reports.
                            ArrayList submitted = new ArrayList<>();
                            int size = quotas.size();
                            int i = 0;
                            while (i < size) {
                                Object item = quotas.get(i);
                                i++;
                                String quota = (String) item;
                                if (StringUtils3.isNotEmpty(quota)) {
                                    submitted.add(quota);
                                }
                            }
                            wxCount.setSubmittedNum(submitted.size());
                        }
                        // The updated count goes back as JSON under the same key it was read from,
                        // and any earlier block is cleared because the account is available.
                        activity.userPreferences.preferences.putString("my_weather_observation_cwos_non_member_wx_quota", wxCount.toJson());
                        activity.userPreferences.preferences.putBoolean("my_weather_observation_is_block", false);
                        activity.userPreferences.preferences.putLong("my_weather_observation_block_until", 0L);
                        // The report dialog is opened only when the caller asked for it; any copy
                        // already added under the same tag is dismissed first so two are never
                        // stacked.
                        if (showReportDialog) {
                            FragmentManager fragmentManager = activity.o();
                            fragmentManager.K();
                            ActivityDelegate host = fragmentManager.w;
                            if (host != null) {
                                host.viewHost.getClassLoader();
                            }
                            new ArrayList<>();
                            String canonicalName = CwosReportDialogFragment2.class.getCanonicalName();
                            Fragment existing = fragmentManager.F(canonicalName);
                            if (TypeUtils.isInstance(existing, CwosReportDialogFragment2.class)) {
                                BaseDialogFragment dialogFragment = (BaseDialogFragment) existing;
                                if (dialogFragment.isAddedToHost()) {
                                    dialogFragment.dismissDialog();
                                }
                            }
                            FragmentCreator creator = fragmentManager.K();
                            ClassLoader.getSystemClassLoader();
                            ((BaseDialogFragment) creator.create(CwosReportDialogFragment2.class.getCanonicalName())).showDialog(fragmentManager, canonicalName);
                        }
                    } else if (blockUntil > 0L) {
                        // A blocked account stores the block flag and its end time so later
                        // screens can tell the user how long the block lasts.
                        activity.userPreferences.preferences.putBoolean("my_weather_observation_is_block", true);
                        activity.userPreferences.preferences.putLong("my_weather_observation_block_until", blockUntil);
                        if (showReportDialog) {
                            FragmentManager fragmentManager = activity.o();
                            fragmentManager.K();
                            ActivityDelegate host = fragmentManager.w;
                            if (host != null) {
                                host.viewHost.getClassLoader();
                            }
                            new ArrayList<>();
                            String canonicalName = CwosReportDialogFragment2.class.getCanonicalName();
                            Fragment existing = fragmentManager.F(canonicalName);
                            if (TypeUtils.isInstance(existing, CwosReportDialogFragment2.class)) {
                                BaseDialogFragment dialogFragment = (BaseDialogFragment) existing;
                                if (dialogFragment.isAddedToHost()) {
                                    dialogFragment.dismissDialog();
                                }
                            }
                            FragmentCreator creator = fragmentManager.K();
                            ClassLoader.getSystemClassLoader();
                            ((BaseDialogFragment) creator.create(CwosReportDialogFragment2.class.getCanonicalName())).showDialog(fragmentManager, canonicalName);
                        }
                    } else {
                        DisposableBag disposables = activity.disposables;
                        ActivityEventHandler sourceHandler = new ActivityEventHandler(activity, 3);
                        // The activity event source is observed on the main thread and subscribed
                        // on the IO scheduler.
                        ObservableChain source = new ObservableCreator(sourceHandler, 2).observeOn(UiSchedulers.mainThread()).subscribeOn(BackgroundSchedulers.IO);
                        AgreementSource agreement = activity.agreementHandler.check(activity.eventLogger);
                        // Zipping waits for both the agreement check and the source before it
                        // emits, and results are handed back on the main thread.
                        SubscribableSource zipped = new ZipSource(agreement, source).observeOn(UiSchedulers.mainThread());
                        ActivityEventHandler errorHandler = new ActivityEventHandler(activity, 4);
                        ActivityEventHandler resultHandler = new ActivityEventHandler(activity, 5);
                        SimpleAction emptyAction = RxFunctions.EMPTY_ACTION;
                        ConsumerPair observer = new ConsumerPair(resultHandler, emptyAction);
                        // Matches the library's subscribe contract: a NullPointerException passes
                        // through unchanged, a fatal error is rethrown by throwIfFatal, and any
                        // other throwable is wrapped as the cause of a new NullPointerException.
                        try {
                            zipped.subscribe(new ErrorObserver(observer, errorHandler));
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            CommonUtils.throwIfFatal(e);
                            NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                            wrapped.initCause(e);
                            throw wrapped;
                        }
                        // The observer is added to the activity's disposables so the subscription
                        // ends with the activity.
                        disposables.add(observer);
                    }
                }
                // Runs on every path of this kind, including a null response, so the progress
                // indicator never stays up.
                activity.hideProgress();
                return;
            }
            case 2: {
                ImageOverlayFragment fragment = (ImageOverlayFragment) first;
                MapMarker marker = (MapMarker) second;
                ResponseWrapper wrapper = (ResponseWrapper) value;
                LoadSignal signal = ImageOverlayFragment.loadSignal;
                Bitmap bitmap = (Bitmap) wrapper.data;
                // A null bitmap leaves the marker icon and the loaded flag untouched, so a failed
                // load can be tried again.
                if (bitmap != null) {
                    MarkerIconSource iconSource = fragment.markerIconSource;
                    BitmapHolder bitmapHolder = fragment.bitmapHolder;
                    // The holder is linked to the icon source before the bitmap is placed in it,
                    // and the marker is refreshed only after both are set so it redraws with the
                    // new image.
                    iconSource.holder = bitmapHolder;
                    bitmapHolder.bitmap = bitmap;
                    marker.refresh();
                    fragment.imageLoaded = true;
                }
                return;
            }
            case 7: {
                RegionalWeatherActivity activity = (RegionalWeatherActivity) second;
                String typeId = (String) first;
                JSONAwsCollection collection = (JSONAwsCollection) value;
                // Stores the collection, then reads it back from the view model so the search
                // below runs on whatever value the model now holds.
                activity.viewModel.awsCollection.setValue(collection);
                JSONAwsCollection current = (JSONAwsCollection) activity.viewModel.awsCollection.getValue();
                int i;
                // Finds the position of the requested type among the enabled types; e.g. a match
                // at index 2 leaves i at 2, while no match or no collection falls through to i =
                // 0.
                found: {
                    if (current != null) {
                        List<JSONRegionalWeatherType> enableRegionalWeatherTypeList = current.getEnableRegionalWeatherTypeList();
                        for (i = 0; i < enableRegionalWeatherTypeList.size(); i++) {
                            if (typeId.equals(enableRegionalWeatherTypeList.get(i).getId())) {
                                break found;
                            }
                        }
                    }
                    i = 0;
                }
                // When the pager already shows the target page, moving it would not trigger the
                // page callback, so the type is shown directly; otherwise the pager is moved and
                // its own change handling shows the page.
                if (activity.binding.content.viewPager.getCurrentItem() != i) {
                    ViewPager pager = activity.binding.content.viewPager;
                    pager.z = false;
                    pager.u(i, 0, false, false);
                } else {
                    activity.showWeatherType(activity.getWeatherType(i));
                }
                // Selection and the loaded flag are updated in both cases before the activity is
                // told loading has finished.
                activity.updateSelection(i);
                activity.dataLoaded = true;
                activity.onDataLoaded();
                return;
            }
            case 16: {
                TcTrackImageFragment fragment = (TcTrackImageFragment) first;
                TC tc = (TC) second;
                TrackImageResult result = (TrackImageResult) value;
                Bitmap bitmap = result.bitmap;
                Date updateTime = result.updateTime;
                boolean isNew = result.isNew;
                TextView view = fragment.updateTimeView;
                // The update time is formatted with a pattern taken from the resolver in English
                // locale; if formatting throws, the label shows an empty string.
                if (updateTime != null) {
                    try {
                        text = new SimpleDateFormat(fragment.textResolver.getString("update_date_format_3_"), Locale.ENGLISH).format(updateTime);
                    } catch (Exception e) {}
                    view.setText(text);
                } else {
                    view.setText("");
                }
                RxTouchImageView imageView = fragment.trackImageView;
                // Visibility 0 is VISIBLE and 8 is GONE: with a bitmap the image shows and the
                // placeholder hides, otherwise the image hides and the placeholder is shown.
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                    fragment.trackImageView.setVisibility(0);
                    fragment.placeholderView.setVisibility(8);
                } else {
                    imageView.setVisibility(8);
                    fragment.showPlaceholder();
                }
                // Only a newly fetched track is marked as viewed; the set is created when the view
                // model holds none and set again so observers are notified.
                if (isNew) {
                    TcTrackViewModel viewModel = fragment.viewModel;
                    ObservableValue viewedTracks = viewModel.viewedTracks;
                    String trackKey = CommonUtils.getTrackKey(tc);
                    HashSet set = (HashSet) viewedTracks.getValue();
                    if (set == null) {
                        set = new HashSet<>();
                    }
                    set.add(trackKey);
                    viewedTracks.setValue(set);
                }
                return;
            }
            case 27: {
                VideoListAdapter adapter = (VideoListAdapter) first;
                WeatherVideoActivity activity = (WeatherVideoActivity) second;
                // Position of the tapped video in the adapter's list; all failures in this branch,
                // such as a position past the list end, are caught and ignored.
                Integer position = (Integer) value;
                List videos = adapter.videos;
                try {
                    // A dialog appears only when the video carries notice text.
                    if (TextChecks.hasText(((VideoItem) videos.get(position)).notice)) {
                        AlertDialogBuilder2 builder = new AlertDialogBuilder2(activity);
                        String notice = ((VideoItem) videos.get(position)).notice;
                        ((AlertParams) builder.params).message = notice;
                        AppLanguage language = AppContextUtils.getAppLanguage(activity);
                        try {
                            // The OK label is found by building a string resource name from the
                            // key plus the app language suffix; if the lookup fails the button
                            // keeps the empty text.
                            String key = "mainApp_ok_str_" + AppContextUtils.getLanguageSuffix(language);
                            int identifier = activity.getResources()
                                    .getIdentifier("hko.CalleVo_v1_0:string/".concat(key), null, null);
                            text = activity.getResources().getString(identifier);
                        } catch (Exception e) {}
                        builder.setPositiveButton(text, new DialogButtonListener(18));
                        AppAlertDialog dialog = builder.create();
                        // The dialog is registered with the activity before it is shown.
                        dialog.getController().setLayoutMode(1);
                        activity.trackDialog(dialog);
                        dialog.show();
                    }
                } catch (Exception e) {}
                return;
            }
            default: {
                calleVo_app_TcTrack track = (calleVo_app_TcTrack) first;
                View view = (View) second;
                Integer height = (Integer) value;
                // Height of the bottom area reported by the value; the spacer and the sheet's peek
                // height both get this same value so the content is not hidden behind the sheet.
                int screenMode = calleVo_app_TcTrack.screenMode;
                View spacer = track.findViewById(R.id.dummy_space);
                ViewGroup.LayoutParams layoutParams = spacer.getLayoutParams();
                layoutParams.height = height;
                spacer.setLayoutParams(layoutParams);
                // The spacer is invalidated after its height changes, and the second view is made
                // visible only once the sizes are set.
                spacer.invalidate();
                track.bottomSheetBehavior.setPeekHeight(height);
                view.setVisibility(0);
                return;
            }
        }
    }

    /**
     * Maps a value by kind: builds an HTML page from images (0), loads stored events with metadata
     * (12), filters the drawer menu (13), reads typhoon news from the cache (15), and applies map
     * layer changes for any other kind.
     */
    @Override
    public Object apply(Object value) {
        int kind = this.kind;
        ArrayList events = null;
        int i = 0;
        switch (kind) {
            case 0: {
                String title = (String) this.first;
                String altText = (String) this.second;
                // Base64 PNG strings, each turned into one img tag that carries the second operand
                // as alt text.
                List images = (List) value;
                StringBuilder builder = new StringBuilder();
                String style;
                // With a title the block is centred at 40% from the top to leave space for the
                // large caption; without one it sits at 50%.
                if (StringUtils3.isNotEmpty(title)) {
                    style = "width:100%;position: absolute;top: 40%;left: 50%;-moz-transform: translateX(-50%) translateY(-50%);-webkit-transform: translateX(-50%) translateY(-50%);transform: translateX(-50%) translateY(-50%);";
                    builder.append("<p style=\"font-size: 50px;text-align: center;color:white;\">");
                    builder.append(title);
                    builder.append("</p>");
                } else {
                    style = "width:100%;position: absolute;top: 50%;left: 50%;-moz-transform: translateX(-50%) translateY(-50%);-webkit-transform: translateX(-50%) translateY(-50%);transform: translateX(-50%) translateY(-50%);";
                }
                // Each image becomes its own full-width block inside the same centred div, in list
                // order, after the title if there is one.
                for (String image : (List<String>) images) {
                    builder.append(CoreHelpers.concat("<img style=\"margin: 0 auto; display: block;width:100%;max-width:100%;max-height:100%;padding:20px;\" src=\"data:image/png;base64,",
                            image, "\" alt=\"", altText, "\" />"));
                }
                return CoreHelpers.concat("<html><body><div style=\"", style, "\">", builder.toString(), "</div></body></html>");
            }
            case 12: {
                EventStore store = (EventStore) this.first;
                EventContext context = (EventContext) this.second;
                SQLiteDatabase database = (SQLiteDatabase) value;
                EventStoreConfig config = store.config;
                // Fills the batch first from the requested priority, then tops it up from the
                // other priorities in enum order until loadBatchSize is reached.
                ArrayList loaded = store.loadEvents(database, context, config.loadBatchSize);
                for (EventPriority priority : EventPriority.values()) {
                    if (priority != context.priority) {
                        // E.g. with a batch size of 100 and 60 events loaded, the next priority
                        // may add at most 40; once nothing remains the loop stops.
                        int remaining = config.loadBatchSize - loaded.size();
                        if (remaining <= 0) {
                            break;
                        }
                        EventContextBuilder contextBuilder = EventContext.builder();
                        contextBuilder.setBackendName(context.backendName);
                        // A null priority logs an error and returns null, because events is still
                        // null at that point.
                        if (priority == null) {
                            LogUtils.error("Null priority");
                            return events;
                        }
                        contextBuilder.priority = priority;
                        contextBuilder.extras = context.extras;
                        loaded.addAll(store.loadEvents(database, contextBuilder.build(), remaining));
                    }
                }
                HashMap metadata = new HashMap<>();
                // Builds a selection such as "event_id IN (4,7,9)" from the loaded ids, with a
                // comma after every id except the last.
                StringBuilder selection = new StringBuilder("event_id IN (");
                for (int index = 0; index < loaded.size(); index++) {
                    selection.append(((StoredEvent) loaded.get(index)).id);
                    if (index < loaded.size() - 1) {
                        selection.append(',');
                    }
                }
                StringBuilder closedSelection = selection.append(')');
                Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"},
                        closedSelection.toString(), null, null, null, null);
                try {
                    // Groups metadata rows by event id, each row a name and value pair kept in a
                    // set per event.
                    while (cursor.moveToNext()) {
                        long eventId = cursor.getLong(0);
                        Set set = (Set) metadata.get(eventId);
                        if (set == null) {
                            set = new HashSet<>();
                            metadata.put(eventId, set);
                        }
                        set.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
                    }
                } finally {
                    // The cursor is closed in finally so it is released even if reading a row
                    // throws.
                    cursor.close();
                }
                // Events with no metadata stay as they are; the others are rebuilt with all their
                // metadata and replace the old entry in place through the iterator, keeping the
                // list order.
                ListIterator iterator = loaded.listIterator();
                while (iterator.hasNext()) {
                    StoredEvent event = (StoredEvent) iterator.next();
                    long id = event.id;
                    if (!metadata.containsKey(id)) {
                        continue;
                    }
                    EventRecordBuilder recordBuilder = event.event.toBuilder();
                    for (MetadataEntry pair : (Set<MetadataEntry>) metadata.get(id)) {
                        recordBuilder.addMetadata(pair.first, pair.second);
                    }
                    EventContext eventContext = event.context;
                    EventRecord record = recordBuilder.build();
                    iterator.set(new StoredEvent(id, eventContext, record));
                }
                events = loaded;
                return events;
            }
            case 13: {
                DrawerSearchFragment fragment = (DrawerSearchFragment) this.second;
                String query = (String) this.first;
                AppMenuList menu = (AppMenuList) value;
                DrawerSearchAdapter adapter = fragment.searchAdapter;
                // A null query is treated as an empty keyword, which yields an empty result list.
                String keyword = StringUtils3.nullToEmpty(query);
                // A null menu changes nothing in the adapter and is returned as it is.
                if (menu != null) {
                    LinkedList results = new LinkedList<>();
                    LinkedList recycled;
                    synchronized (adapter.lock) {
                        // The current results are copied under the adapter's lock so their items
                        // can be reused here without holding the lock.
                        recycled = new LinkedList<>(adapter.results);
                    }
                    if (StringUtils3.isNotEmpty(keyword)) {
                        // Existing items are reused where possible instead of allocating new ones.
                        SearchResultItem header = (SearchResultItem) recycled.poll();
                        String language = adapter.language;
                        if (header == null) {
                            // The first row is a header with no menu item, carrying only the
                            // keyword and language.
                            header = new SearchResultItem(adapter, null, language, keyword);
                        } else {
                            header.reset(adapter, null, language, keyword);
                        }
                        results.add(header);
                        ArrayList groups = menu.groups;
                        int size = groups.size();
                        while (i < size) {
                            Object entry = groups.get(i);
                            i++;
                            AppMenu$Group group = (AppMenu$Group) entry;
                            if (group.getItems() == null) {
                                continue;
                            }
                            for (AppMenu$Item item : group.getItems()) {
                                // Matching uses the item's own name check against the keyword;
                                // groups without items are skipped.
                                if (item.isNameContains(keyword)) {
                                    SearchResultItem result = (SearchResultItem) recycled.poll();
                                    String itemLanguage = adapter.language;
                                    if (result == null) {
                                        result = new SearchResultItem(adapter, item, itemLanguage, keyword);
                                    } else {
                                        result.reset(adapter, item, itemLanguage, keyword);
                                    }
                                    results.add(result);
                                }
                            }
                        }
                    }
                    // Language and text scale are refreshed from the host after the items above
                    // were built with the older adapter language.
                    adapter.language = adapter.host.getLanguage();
                    adapter.textScale = adapter.host.getTextScale();
                    // The result list is swapped under the same lock used for the copy, so readers
                    // see either the old list or the new one.
                    synchronized (adapter.lock) {
                        adapter.results.clear();
                        adapter.results.addAll(results);
                    }
                    // Clearing the local lists only drops this method's references; the adapter
                    // keeps its own copies.
                    results.clear();
                    recycled.clear();
                }
                // Passes the menu through unchanged so the next stage in the chain still receives
                // it.
                return menu;
            }
            case 15: {
                ActivityBase activity = (SpecialTropicalCycloneNewsActivity) this.second;
                String key = (String) this.first;
                String input = (String) value;
                int tabIndex = SpecialTropicalCycloneNewsActivity.tabIndex;
                // The news object is built from the raw cache entry stored under the key held as
                // the first operand.
                return SpecialTCNews.getInstance(activity.dataCache.read(key, false));
            }
            default: {
                MapFragment fragment = (MapFragment) this.first;
                List markers = (List) this.second;
                List changes = (List) value;
                LoadSignal signal = MapFragment.cameraMoveSignal;
                // Change types: 0 adds a marker and records it under the change's name, 1 adds a
                // marker without recording it, 2 adds a polyline, and any other type or null
                // change is skipped.
                for (MapLayerChange change : (List<MapLayerChange>) changes) {
                    if (change != null) {
                        Object markerOptions = change.markerOptions;
                        int type = change.type;
                        if (type != 0) {
                            if (type != 1) {
                                if (type != 2) {
                                    continue;
                                }
                                Object lineStyle = change.lineStyle;
                                if (lineStyle != null) {
                                    fragment.lineRenderer.add((PolylineStyle) lineStyle);
                                }
                                continue;
                            }
                            if (markerOptions != null) {
                                fragment.pointRenderer.add((MapMarkerOptions) markerOptions);
                            }
                            continue;
                        }
                        if (markerOptions != null) {
                            MapMarker marker = fragment.pointRenderer.add((MapMarkerOptions) markerOptions);
                            markers.add(new NamedMarker((String) change.name, marker));
                        }
                    }
                }
                // Published only after all changes are applied, then the layer is flagged as
                // loaded.
                fragment.overlayViewModel.markers.setValue(markers);
                fragment.layerViewModel.loaded.setValue(Boolean.TRUE);
                return VoidResult.INSTANCE;
            }
        }
    }

    /**
     * Shares one cancellation flag between a listener on the completer's future and the task run
     * on the executor, so both work from the same flag.
     */
    @Override
    public Object attachCompleter(FutureCompleter completer) {
        Executor executor = (Executor) this.first;
        Supplier3 supplier = (Supplier3) this.second;
        AtomicBoolean cancelled = new AtomicBoolean(false);
        Callback2 callback = new Callback2(cancelled, 1);
        ResultFuture future = completer.future;
        // With no future on the completer no listener is registered, but the task still runs.
        if (future != null) {
            future.addListener(callback, DirectExecutor.INSTANCE);
        }
        // The task receives the flag, the completer and the supplier, so whatever it produces goes
        // to this completer.
        executor.execute(new CompleterTask(cancelled, completer, supplier, 1));
        return FutureTag.INSTANCE;
    }

    /**
     * Kind 19 deletes uploaded events by id; any other kind records dropped-event counts per key.
     */
    @Override
    public Object call() {
        int kind = this.kind;
        Object second = this.second;
        EventUploader uploader = (EventUploader) this.first;
        switch (kind) {
            case 19: {
                Iterable events = (Iterable) second;
                EventStore eventStore = uploader.eventStore;
                // An empty id collection skips the statement, so no DELETE runs with an empty id
                // list.
                if (events.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in ".concat(EventStore.toIdList(events));
                    eventStore.getDatabase().compileStatement(sql).execute();
                }
                return null;
            }
            default:
                // Each entry maps a key to an Integer count, which is widened to long and recorded
                // with the invalid payload reason.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) second).entrySet()) {
                    EventStore metricsStore = uploader.metricsStore;
                    long count = ((Integer) entry.getValue()).intValue();
                    String key = (String) entry.getKey();
                    metricsStore.recordDroppedEvent(count, DropReason.INVALID_PAYLOD, key);
                }
                return null;
        }
    }

    /**
     * Kind 10 emits the last known location; any other kind builds track polylines for a region;
     * each path emits through the emitter and then completes.
     */
    @Override
    public void loadOverlays(ValueEmitter emitter) {
        int kind = this.kind;
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            case 10: {
                LocationUpdatesSource source = (LocationUpdatesSource) second;
                String providerName = (String) first;
                LocationProvider provider = source.provider;
                Context context = provider.context;
                SettingsStore settings = provider.settings;
                // Location services must be on and either fine or coarse permission granted
                // (status 0 is PERMISSION_GRANTED); otherwise nothing is emitted and the emitter
                // is not completed.
                if (AppContextUtils.isLocationEnabled(context) && (AndroidUtils.getPermissionStatus(context, "android.permission.ACCESS_FINE_LOCATION") == 0
                        || AndroidUtils.getPermissionStatus(context, "android.permission.ACCESS_COARSE_LOCATION") == 0)) {
                    Location location = null;
                    try {
                        // A provider that throws is handled like one with no last location.
                        location = provider.locationManager.getLastKnownLocation(providerName);
                    } catch (Exception e) {}
                    if (location != null) {
                        // The result is stamped with the current time from settings, saved as JSON
                        // under "app_auto_latlng", then emitted and completed.
                        MyLatLngResult result = new MyLatLngResult(location, Long.valueOf(settings.getCurrentTime()));
                        String json = result.toJson();
                        settings.locationPreferences.putString("app_auto_latlng", json);
                        result.toString();
                        emitter.emit(result);
                        emitter.complete();
                    }
                }
                return;
            }
            default: {
                MapFragment fragment = (MapFragment) second;
                String region = (String) first;
                List tracks = fragment.layerViewModel.getTracks();
                LinkedList polylines = new LinkedList<>();
                for (TcTrack track : (List<TcTrack>) tracks) {
                    try {
                        String trackRegion = track.region;
                        // "ALL" takes every track; any other region keeps only tracks whose region
                        // equals it exactly.
                        if (!"ALL".equals(region) && !region.equals(trackRegion)) {
                            continue;
                        }
                        UrlWhiteList symbolSet = track.symbolSet;
                        // Symbols are linked by name before their entries are read.
                        AppHelpers.linkSymbolsByName(symbolSet);
                        ArrayList entries = symbolSet.whiteListPrefixes;
                        int size = entries.size();
                        int i = 0;
                        while (i < size) {
                            Object entry = entries.get(i);
                            i++;
                            DataHolder holder = (DataHolder) entry;
                            PolylineSpec spec = AppHelpers.buildPolyline(0, holder.title);
                            SymbolEntry extra = holder.extra;
                            if (extra != null) {
                                if (!TextChecks.isBlank(extra.lineColor)) {
                                    // Colours are stored without a leading hash, so "FF0000" is
                                    // parsed as "#FF0000"; a blank line colour leaves the spec's
                                    // default.
                                    spec.count = Color.parseColor("#" + holder.extra.lineColor);
                                }
                                // Entries marked "#circles" get scale 15 and no fill; others take
                                // an optional fill colour and scale 0.
                                if (holder.subtitle.equals("#circles")) {
                                    spec.scale = 15.0F;
                                } else {
                                    if (!TextChecks.isBlank(holder.extra.fillColor)) {
                                        spec.mode = Color.parseColor("#" + holder.extra.fillColor);
                                    }
                                    spec.scale = 0.0F;
                                }
                            }
                            polylines.add(spec);
                        }
                    } catch (Exception e) {}
                }
                // The list is emitted even when empty, so subscribers always get a value and then
                // completion.
                emitter.emit(polylines);
                emitter.complete();
                return;
            }
        }
    }

    /**
     * Runs the side effect for the kind: list swaps for several adapters (5, 14, 23, 24), location
     * work (9, 11), removing a layout listener (21), and saving a weather note for any other kind.
     */
    @Override
    public void run() {
        switch (this.kind) {
            case 5: {
                PageFragmentAdapter adapter = (PageFragmentAdapter) this.first;
                List list = (List) this.second;
                // Locks the adapter's list while swapping it, the same approach as
                // replaceListContents.
                synchronized ((ArrayList) adapter.items) {
                    ((ArrayList) adapter.items).clear();
                    if (list != null) {
                        ((ArrayList) adapter.items).addAll(list);
                    }
                }
                return;
            }
            case 9: {
                LocationProvider provider = (LocationProvider) this.first;
                ChoreographerCallback callback = (ChoreographerCallback) this.second;
                Context context = provider.context;
                // The pending task is completed only when a location permission is granted;
                // otherwise it is left as it is.
                if (AndroidUtils.getPermissionStatus(context, "android.permission.ACCESS_FINE_LOCATION") == 0
                        || AndroidUtils.getPermissionStatus(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                    try {
                        ((PendingTask) ((ContextHolder3) callback.holder).task).complete(null);
                    } catch (Exception e) {}
                }
                return;
            }
            case 11: {
                LocationUpdatesSource source = (LocationUpdatesSource) this.first;
                LocationUpdateListener listener = (LocationUpdateListener) this.second;
                LocationProvider provider = source.provider;
                Context context = provider.context;
                // Removing updates is tried only with a location permission granted, and any
                // failure is ignored.
                if (AndroidUtils.getPermissionStatus(context, "android.permission.ACCESS_FINE_LOCATION") == 0
                        || AndroidUtils.getPermissionStatus(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                    try {
                        provider.locationManager.removeUpdates(listener);
                    } catch (Exception e) {}
                }
                return;
            }
            case 14: {
                SimpleListAdapter adapter = (SimpleListAdapter) this.first;
                List list = (List) this.second;
                // Unlike cases 5 and 24 this swap takes no lock, so it must run on the thread that
                // reads these items.
                ArrayList items = adapter.items;
                items.clear();
                if (list != null) {
                    items.addAll(list);
                }
                return;
            }
            case 21: {
                View view = (View) this.first;
                LayoutSizeListener listener = (LayoutSizeListener) this.second;
                // A null view means there is nothing to detach from.
                if (view != null) {
                    try {
                        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                        ObjectMapper mapper = AppContextUtils.objectMapper;
                        viewTreeObserver.removeOnGlobalLayoutListener(listener);
                    } catch (Exception e) {}
                }
                return;
            }
            case 23: {
                SectionAdapter adapter = (SectionAdapter) this.first;
                List list = (List) this.second;
                ArrayList items = adapter.items;
                items.clear();
                if (list != null) {
                    items.addAll(list);
                }
                return;
            }
            case 24:
                this.replaceListContents();
                return;
            default: {
                WeatherNoteAdapter adapter = (WeatherNoteAdapter) this.first;
                WeatherNoteEntry entry = (WeatherNoteEntry) this.second;
                SettingsStore settings = adapter.settings;
                // The history is loaded from settings, the note appended and the list saved back
                // before the updated flag is set, so a reader woken by the flag sees the new note.
                WeatherNoteHistory history = WeatherNoteHistory.create(settings);
                history.add(entry.note);
                history.save(settings);
                settings.setWeatherNoteUpdated("true");
                return;
            }
        }
    }

    /**
     * Removes the key from the pending map under the deduplicator's lock, so a later request with
     * the same key starts fresh, then passes the task through unchanged.
     */
    @Override
    public Object readFrom(PendingTask task) {
        RequestDeduplicator deduplicator = (RequestDeduplicator) this.second;
        String key = (String) this.first;
        synchronized (deduplicator) {
            ((ArrayMap2) deduplicator.pendingRequests).remove(key);
            return task;
        }
    }

    /**
     * General form: the kind must match one of the branches of the method that will be called, and
     * the operands must have the types that branch casts to.
     */
    public MultiTaskRunner(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Same as the general form with the string operand given first.
     */
    public MultiTaskRunner(String first, int kind, Object second) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }
}
