/*
 * Turns user actions and settings changes into analytics events. Each log method picks an event
 * name and a text label, then hands them to Event.Builder, mostly through SelectContent and
 * sometimes CustomEvent, and finishes with send. Many overloads first normalize their input:
 * booleans become "on" or "off" through getStatus, enum categories become fixed event names
 * through switch statements, and classes or menu items become dotted keys that funnel into
 * logEntry as "entry" events. An instance holds only the context and PreferenceControl given at
 * construction, and getInstance builds a new instance on each call. Homepage engagement uses
 * SESSION-typed keys prefixed "homepage_action."; the scroll handler checks them through
 * Event.Record, and logIfHomepageNoAction searches prefControl's session record for that prefix
 * before starting a new window.
 */
package common.analytics.firebase;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;

import common.CommonLogic;
import common.MyLog;
import common.preference.PreferenceControl;
import common.analytics.AnalyticsHelper;
import common.analytics.firebase.event.Event;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.WeatherForecastActivity;
import hko.CalleVo_v1_0.readSaveData;
import hko.component.ResponsiveScrollView;
import hko.homepage.FNDAndLWFPage;
import hko.homepage.Homepage2Activity;
import hko.homepage.HomepagePage;
import hko.homepage.SelfDefinedLocspcHomepagePage;
import hko.homepage.StationLocspcHomepagePage;
import hko.vo.jsonconfig.JSONMenuItem;

import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * No static mutable state is held here; instance methods read only appContext and prefControl
 * besides their arguments.
 */
public final class FirebaseAnalyticsHelper {
    /**
     * Scans children in index order and returns the first whose visibility equals the given value
     * (View.VISIBLE, INVISIBLE or GONE). It returns null when the parent has no children or
     * nothing matches. The scroll handler uses it to find the first visible card.
     */
    public static View
        findChildWithVisibility(ViewGroup parent, int visibility) {
        for (int i = 0; i < parent.getChildCount(); ++i) {
            if (parent.getChildAt(i).getVisibility() == visibility) {
                return parent.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Turns a minute count held as a string into a label. "-1" becomes "off", and any other value
     * gets "mins" appended, so "15" becomes "15mins". A null minutes throws NullPointerException,
     * because equals is called on it.
     */
    public static String formatMinutes(String minutes) {
        return minutes.equals("-1") ? "off" : minutes + "mins";
    }

    /**
     * Each call constructs a new helper and a new PreferenceControl on the given context; no
     * instance is cached.
     */
    public static FirebaseAnalyticsHelper
        getInstance(Context context) {
        return new FirebaseAnalyticsHelper(context, new PreferenceControl(context));
    }

    /**
     * Reuses the caller's PreferenceControl, which is also the store that logIfHomepageNoAction
     * and the scroll handler read, and that logIfHomepageNoAction writes back to.
     */
    public static FirebaseAnalyticsHelper
        getInstance(Context context, PreferenceControl prefControl) {
        return new FirebaseAnalyticsHelper(context, prefControl);
    }

    /**
     * Three-way mapping: null gives an empty label, true gives "on" and false gives "off". Calls
     * with a primitive boolean autobox into this overload.
     */
    public static String getStatus(Boolean isOn) {
        return isOn == null ? "" : isOn ? "on" : "off";
    }

    /**
     * Only the exact lowercase text "true" yields "on". "TRUE", "yes", an empty string and null
     * all yield "off", never the empty label, because equals always produces a non-null Boolean.
     */
    public static String getStatus(String strBoolean) {
        return getStatus("true".equals(strBoolean));
    }

    /**
     * Context handed to the constructor; logRainfallSetting uses it to build the readSaveData for
     * its grid lookup.
     */
    public Context appContext;

    /**
     * Preference store passed in. It supplies the analytics switch read at construction and the
     * session-based event record and timestamp used by logIfHomepageNoAction.
     */
    public PreferenceControl prefControl;

    /**
     * Keeps both references as given and then passes the analytics preference read from
     * prefControl to setEnabled, so construction needs a usable PreferenceControl.
     */
    public FirebaseAnalyticsHelper(Context appContext, PreferenceControl prefControl) {
        this.appContext = appContext;
        this.prefControl = prefControl;

        setEnabled(AnalyticsHelper.isEnabled(prefControl));
    }

    /**
     * Prefixes the key with "leftmenu." and sends it as an entry event, so "SettingsActivity"
     * becomes "leftmenu.SettingsActivity"; logLeftMenu and logWebServiceClick both go through
     * here.
     */
    public final void logLeftMenuEntry(String entryKey) {
        logEntry(String.format("leftmenu.%s", entryKey));
    }

    public void setCurrentScreen(Activity activity) {
    }

    // Getter

    public Context getContext() {
        return appContext;
    }

    public PreferenceControl getPrefControl() {
        return prefControl;
    }

    // Log

    public void logActionBarMenuEntry(String entryKey) {
        // Builds "homepage.actionbar_menu.<key>" and passes it to logMenuEntry, which forwards it
        // unchanged to logEntry, so it is sent as an "entry" event.
        logMenuEntry(String.format("homepage.actionbar_menu.%s", entryKey));
    }

    public void logAnalyticsEnabled(boolean isEnabled) {
        Event.Builder
            .SelectContent(this)
            .eventName("analytics")
            .label(getStatus(isEnabled))
            .send();
    }

    public void logAppOpen() {
    }

    @SuppressWarnings("ConstantConditions")
    public void logAutoPosition(Context applicationContext, LatLng latLng, boolean value) {
        // The on/off event is sent first and unconditionally, so it is recorded even when the grid
        // lookup below fails.
        Event.Builder
            .SelectContent(this)
            .eventName("auto_position")
            .label(getStatus(value))
            .send();

        try {
            // The two values from CommonLogic.getIJ are read as ij[0] and ij[1]. A null result or
            // an array shorter than two throws, and the catch below absorbs it, so only the grid
            // event is lost.
            int[] ij = CommonLogic.getIJ(new readSaveData(applicationContext), latLng);

            // Converts each index to one-based and pads it to two digits: ij = {2, 10} gives
            // "03_11" and {0, 0} gives "01_01". An index of 99 or more produces three digits,
            // because leftPad never truncates.
            String grid =
                String.format(
                    "%s_%s",
                    StringUtils.leftPad(Integer.toString(ij[0] + 1), 2, "0"),
                    StringUtils.leftPad(Integer.toString(ij[1] + 1), 2, "0"));

            // The grid label goes under an event name that carries the new state, so on and off
            // positions are counted separately.
            if (value) {
                Event.Builder
                    .SelectContent(this)
                    .eventName("auto_position_on")
                    .label(grid)
                    .send();
            } else {
                Event.Builder
                    .SelectContent(this)
                    .eventName("auto_position_off")
                    .label(grid)
                    .send();
            }
        } catch (Exception e) {
            // Failures are logged at debug level, unlike the error-level logging in
            // logRainfallSetting.
            MyLog.d("MY_OB_ERROR", "", e);
        }
    }

    /**
     * The chatbot methods pass their text straight through as the label with no formatting, so
     * null or empty strings reach Event.Builder unchanged.
     */
    public void logChatbotButton(String parameter) {
        Event.Builder
            .SelectContent(this)
            .eventName("chatbot_button_clicked")
            .label(parameter)
            .send();
    }

    public void logChatbotFunction(String parameter) {
        Event.Builder
            .SelectContent(this)
            .eventName("chatbot_function_selected")
            .label(parameter)
            .send();
    }

    public void logChatbotPageTime(String parameter) {
        Event.Builder
            .SelectContent(this)
            .eventName("chatbot_loading")
            .label(parameter)
            .send();
    }

    public void logChatbotSetting(String parameter) {
        Event.Builder
            .SelectContent(this)
            .eventName("chatbot_function_setting")
            .label(parameter)
            .send();
    }

    public void logCwosShortcut(boolean parameter) {
        Event.Builder
            .SelectContent(this)
            .eventName("cwos_shortcut")
            .label(getStatus(parameter))
            .send();
    }

    public void logCwosShortcutTips(boolean parameter) {
        Event.Builder
            .SelectContent(this)
            .eventName("cwos_shortcut")
            .label(getStatus(parameter))
            .send();
    }

    public void logDisplayAutoForecastOnly(boolean value) {
        Event.Builder
            .SelectContent(this)
            .eventName("display_auto_forecast_only")
            .label(getStatus(value))
            .send();
    }

    /**
     * Reads the do-not-disturb state and times from the controller argument rather than the
     * prefControl field.
     */
    public void logDoNotDisturb(String eventName, PreferenceControl controller) {
        if (controller.getIsDndOn()) {
            // When do-not-disturb is on, the label is the window as start-end with two-digit
            // fields. A start of 22:05 and an end of 7:30 give "22:05-07:30", and a window
            // crossing midnight is sent as is.
            Event.Builder
                .SelectContent(this)
                .eventName(eventName)
                .label(
                    String.format(
                        Locale.getDefault(),
                        "%02d:%02d-%02d:%02d",
                        controller.getDndStartingTimeHour(),
                        controller.getDndStartingTimeMinute(),
                        controller.getDndEndingTimeHour(),
                        controller.getDndEndingTimeMinute()))
                .send();
        } else {
            // When it is off, the label is "off" and no times are sent, whatever hours are stored.
            Event.Builder
                .SelectContent(this)
                .eventName(eventName)
                .label(getStatus(false))
                .send();
        }
    }

    /**
     * Maps navigation enum values to entry keys of the form "<screen>.<target>".
     * TC_TO_STRIKE_PROB_MAP and TC_STATIC_TO_STRIKE_PROB_MAP both produce
     * "calleVo_app_TcTrack.SPM". Enum values that are not listed send nothing.
     */
    public void logEntry(Event.Entry entry) {
        // Each case only builds a key and delegates to logEntry(String), so these become ordinary
        // "entry" events; a null entry throws NullPointerException at the switch.
        switch (entry) {
            case TC_GIS_TO_STATIC:
                logEntry(String.format("%s.%s", "calleVo_app_TcTrack", "Static"));
                break;
            case TC_TO_STRIKE_PROB_MAP:
            case TC_STATIC_TO_STRIKE_PROB_MAP:
                logEntry(String.format("%s.%s", "calleVo_app_TcTrack", "SPM"));
                break;
            case TC_STRIKE_PROB_MAP_TO_GIS:
                logEntry(String.format("%s.%s", "calleVo_app_TcTrack", "GIS"));
                break;
            case RW_GIS_TO_STATIC:
                logEntry(String.format("%s.%s", "RegionalWeatherActivity", "Static"));
                break;
            case RW_STATIC_TO_GIS:
                logEntry(String.format("%s.%s", "RegionalWeatherActivity", "GIS"));
                break;
        }
    }

    /**
     * Common sink for navigation keys. Left menu, action bar, homepage, shortcut clicks, web
     * services and widget app-open all end here with the event name "entry" and the key as label.
     */
    public void logEntry(String entryKey) {
        Event.Builder
            .SelectContent(this)
            .eventName("entry")
            .label(entryKey)
            .send();
    }

    public void logFacebookShortcut(boolean parameter) {
        Event.Builder
            .SelectContent(this)
            .eventName("facebook_shortcut")
            .label(getStatus(parameter))
            .send();
    }

    public void logFacebookShortcutTips(boolean parameter) {
        Event.Builder
            .SelectContent(this)
            .eventName("facebook_shortcut_tips")
            .label(getStatus(parameter))
            .send();
    }

    public void logFontColor(String parameter) {
        Event.Builder
            .SelectContent(this)
            .eventName("font_color ")
            .label(parameter)
            .send();
    }

    /**
     * Lowercases the label so inputs such as "Large" and "LARGE" count as one value; a null
     * parameter throws NullPointerException.
     */
    public void logFontSize(String parameter) {
        Event.Builder
            .SelectContent(this)
            .eventName("font_size")
            .label(parameter.toLowerCase())
            .send();
    }

    public void logHomepageAction(String parameter) {
        Event.Builder
            .SelectContent(this)
            .eventName("homepage_action")
            .label(parameter)
            .type(Event.Type.SESSION, String.format("homepage_action.%s", parameter))
            .send();
    }

    /**
     * Only position 0 maps to an action ("swipe_to_page0"); any other page index sends nothing.
     */
    public void logHomepageActionOnChanged(int position) {
        switch (position) {
            case 0:
                logHomepageAction("swipe_to_page0");
                break;
        }
    }

    /**
     * Positions 0, 1 and 2 map to clicks toward LWF, FND and EO; other positions send nothing.
     */
    public void logHomepageActionOnPageZeroChanged(int position) {
        switch (position) {
            case 0: logHomepageAction("page0_click_to_LWF");    break;
            case 1: logHomepageAction("page0_click_to_FND");    break;
            case 2: logHomepageAction("page0_click_to_EO");     break;
        }
    }

    /**
     * Logs when the viewport reaches the first and the last visible card of card_container; the
     * scroll X values and old positions are not used.
     */
    public void logHomepageActionOnScrollChanged(
        ResponsiveScrollView scrollView,
        int scrollX,
        int scrollY,
        int oldScrollX,
        int oldScrollY) {
        // The record built from prefControl answers whether the two SESSION keys used below were
        // already seen. When both were, the method returns without walking the view tree, which
        // keeps repeated scroll callbacks cheap.
        Event.Record
            shouldLog =
            new Event.Record(prefControl);

        if (!(shouldLog.isFound("homepage_action.locspc.firstCard") && shouldLog.isFound("homepage_action.locspc.lastCard"))) {
            // Cards are looked up by id inside the scroll view; if the layout has no
            // card_container, nothing is logged.
            ViewGroup cardContainer = scrollView.findViewById(R.id.card_container);

            if (cardContainer != null) {
                // The first visible card comes from a forward scan. GONE and INVISIBLE cards are
                // skipped, so hidden cards never count as first or last.
                View
                    firstVisibleChild = findChildWithVisibility(cardContainer, View.VISIBLE),
                    lastVisibleChild = null;

                // Backward scan: the loop starts at the child count and pre-decrements, so it
                // visits indices count-1 down to 0 and stops at the last visible card. With no
                // children the body never runs.
                for (int i = cardContainer.getChildCount(); --i >= 0; ) {
                    if (cardContainer.getChildAt(i).getVisibility() == View.VISIBLE) {
                        lastVisibleChild = cardContainer.getChildAt(i);
                        break;
                    }
                }

                // If no card is visible, both references are null and nothing is logged.
                if ((firstVisibleChild != null) && (lastVisibleChild != null)) {
                    // The first-card check runs only when there are two distinct visible cards;
                    // with a single card, both events are decided by the last-card test below.
                    if (firstVisibleChild != lastVisibleChild) {
                        LinearLayout

                            firstVisibleChild_ocfContainer =
                            (LinearLayout) firstVisibleChild.findViewById(R.id.exclude_ocf_container);

                        // If the first card contains an exclude_ocf_container, that container's
                        // first visible child replaces the card as the reference view for the
                        // boundary; otherwise the whole card is used.
                        if (firstVisibleChild_ocfContainer != null) {
                            View

                                actualFirstVisibleChild =
                                findChildWithVisibility(firstVisibleChild_ocfContainer, View.VISIBLE);

                            if (actualFirstVisibleChild != null) {
                                firstVisibleChild = actualFirstVisibleChild;
                            }
                        }

                        // The boundary is the bottom of the reference view offset by the
                        // container's top: a container top of 100 and a bottom of 500 give 600.
                        int
                            firstCardBoundary =
                            cardContainer.getTop() + firstVisibleChild.getBottom();

                        // Height plus scrollY is the content position of the viewport's bottom
                        // edge. A height of 400 and a scrollY of 250 give 650, which reaches 600
                        // and logs the first card.
                        if (scrollView.getHeight() + scrollY >= firstCardBoundary) {
                            Event.Builder
                                .SelectContent(this)
                                .eventName("homepage_action")
                                .label("locspc.scroll_to_firstcard")
                                .type(Event.Type.SESSION, "homepage_action.locspc.firstCard")
                                .send();
                        }
                    }

                    {
                        // The last card counts as reached once 60 percent of its height is in
                        // view. A container top of 100, card top of 1500 and height of 500 give
                        // 100 + 1500 + 300 = 1900, so a 400-pixel viewport needs a scrollY of at
                        // least 1500; the int cast truncates the float product.
                        int
                            lastCardBoundary =
                            cardContainer.getTop() + lastVisibleChild.getTop() + ((int) (0.6f * lastVisibleChild.getHeight()));

                        if (scrollView.getHeight() + scrollY >= lastCardBoundary) {
                            // With a single visible card the first-card block above was skipped,
                            // so reaching this card also sends the first-card key, and both keys
                            // checked at the top get sent.
                            if (firstVisibleChild == lastVisibleChild) {
                                Event.Builder
                                    .SelectContent(this)
                                    .eventName("homepage_action")
                                    .label("locspc.scroll_to_firstcard")
                                    .type(Event.Type.SESSION, "homepage_action.locspc.firstCard")
                                    .send();
                            }

                            Event.Builder
                                .SelectContent(this)
                                .eventName("homepage_action")
                                .label("locspc.scroll_to_lastcard")
                                .type(Event.Type.SESSION, "homepage_action.locspc.lastCard")
                                .send();
                        }
                    }
                }
            }
        }
    }

    public void logHomepageAhkoExpand(boolean parameter) {
        Event.Builder
            .SelectContent(this)
            .eventName("homepage_ahko_expand")
            .label(getStatus(parameter))
            .send();
    }

    /**
     * Acts only inside Homepage2Activity, and the prefix follows the page currently shown. An
     * FNDAndLWFPage turns "settings" into "homepage.page0.settings", while either of the two
     * location page types gives "homepage.locspc.". Other activities or page types send nothing.
     */
    public void logHomepageEntry(Activity activity, String entryKey) {
        if (activity instanceof Homepage2Activity) {
            HomepagePage page = ((Homepage2Activity) activity).getCurrentPage();

            String prefix = null;

            if (page instanceof FNDAndLWFPage) {
                prefix = "homepage.page0.";
            } else if ((page instanceof SelfDefinedLocspcHomepagePage) || (page instanceof StationLocspcHomepagePage)) {
                prefix = "homepage.locspc.";
            }

            if (prefix != null) {
                logEntry(prefix + entryKey);
            }
        }
    }

    public void logHomepageFlwDisplayGensit(boolean parameter) {
        Event.Builder
            .SelectContent(this)
            .eventName("homepage_flw_display_gensit")
            .label(getStatus(parameter))
            .send();
    }

    public void logHomepageFndDisplayGensit(boolean parameter) {
        Event.Builder
            .SelectContent(this)
            .eventName("homepage_fnd_display_gensit")
            .label(getStatus(parameter))
            .send();
    }

    /**
     * The event name differs from the method name; the label records whether the lower-bar
     * shortcut display is on.
     */
    public void logHomepageMenuShortcutDisplay(boolean parameter) {
        Event.Builder
            .SelectContent(this)
            .eventName("homepage_lowerbar_shortcut")
            .label(getStatus(parameter))
            .send();
    }

    /**
     * Emits "no_action" when a homepage window ended without any homepage_action key. The check
     * runs when forced or when more than 30 * 60 * 1000 = 1,800,000 ms (30 minutes) have passed
     * since the stored timestamp; a call within that window does nothing.
     */
    public void logIfHomepageNoAction(boolean forceToLog) {
        if (forceToLog || ((System.currentTimeMillis() - prefControl.getSessionBasedEventTimestamp()) > (30 * 60 * 1000L))) {
            try {
                boolean isFound = false;

                // Any record entry starting with "homepage_action." counts as an action; that is
                // the prefix of the SESSION keys that logHomepageAction and the scroll handler
                // attach.
                for (String e : prefControl.getSessionBasedEventRecord()) {
                    if (e.startsWith("homepage_action.")) {
                        isFound = true;
                        break;
                    }
                }

                if (!isFound) {
                    Event.Builder
                        .SelectContent(this)
                        .eventName("homepage_action")
                        .label("no_action")
                        .send();
                }

                // Clearing the record and restarting the timestamp opens a new window whether or
                // not "no_action" was sent. If anything above throws, neither line runs and the
                // old window stays open for the next call.
                prefControl.resetSessionBasedEventRecord();
                prefControl.setSessionBasedEventTimestamp(System.currentTimeMillis());
            } catch (Exception e) {
                MyLog.e("MY_OB_ERROR", "", e);
            }
        }
    }

    public void logLanguage(String parameter) {
        Event.Builder
            .SelectContent(this)
            .eventName("language")
            .label(parameter)
            .send();
    }

    /**
     * Uses the simple name, so classes with the same simple name in different packages share one
     * key.
     */
    public void logLeftMenu(Class<?> cls) {
        logLeftMenuEntry(cls.getSimpleName());
    }

    public void logLeftMenu(Class<?> cls, JSONMenuItem jsonMenuItem) {
        // isAssignableFrom is true when cls is WeatherForecastActivity or one of its supertypes.
        // Those calls append the tag for the item's fragment index, giving
        // "leftmenu.WeatherForecastActivity.<tag>". jsonMenuItem is dereferenced only on this
        // branch.
        if (cls.isAssignableFrom(WeatherForecastActivity.class)) {
            logLeftMenuEntry(
                String.format(
                    "%s.%s",
                    cls.getSimpleName(),
                    WeatherForecastActivity.indexToTag(
                        jsonMenuItem.getFragmentIndex())));
        } else {
            logLeftMenu(cls);
        }
    }

    /**
     * Only the THIS category sends an event; other LightningForecast values are ignored.
     */
    public void logLightningNowcast(Event.LightningForecast category, String parameter) {
        switch (category) {
            case THIS:
                Event.Builder
                    .SelectContent(this)
                    .eventName("lightning_forecast")
                    .label(parameter)
                    .send();
                break;
        }
    }

    /**
     * Converts the flag to "on" or "off" before the category check.
     */
    public void logLightningNowcast(Event.LightningForecast category, boolean predicate) {
        logLightningNowcast(category, getStatus(predicate));
    }

    public void logLunarCalendar(boolean parameter) {
        Event.Builder
            .SelectContent(this)
            .eventName("lunar_calendar_display")
            .label(getStatus(parameter))
            .send();
    }

    /**
     * Forwards unchanged to logEntry, so menu keys get no extra prefix.
     */
    public void logMenuEntry(String entryKey) {
        logEntry(entryKey);
    }

    /**
     * Only RINGTONE_URI is handled. The bare null picks the String overload, because null cannot
     * convert to the primitive boolean of the other two-argument overload.
     */
    public void logNotificationSetting(Event.NotificationSetting category) {
        switch (category) {
            case RINGTONE_URI:
                logNotificationSetting(category, null);
                break;
        }
    }

    /**
     * Converts the flag to "on" or "off" and reuses the String overload's category switch.
     */
    public void logNotificationSetting(Event.NotificationSetting category, boolean predicate) {
        logNotificationSetting(category, getStatus(predicate));
    }

    public void logNotificationSetting(
        Event.NotificationSetting category,
        String parameter) {
        // Each category has a fixed event name and the parameter as label. HKO_NEWS_RINGTONE and
        // HKO_NEWS_VIBRATION send the "notification_potd_" names, and categories not listed send
        // nothing.
        switch (category) {
            case THIS:
                Event.Builder
                    .SelectContent(this)
                    .eventName("notification_subscription")
                    .label(parameter)
                    .send();
                break;
            case RINGTONE_URI:
                // RINGTONE_URI always sends a null label, whatever parameter holds, so only the
                // fact of a change is counted.
                Event.Builder
                    .SelectContent(this)
                    .eventName("notification_ringtone_uri")
                    .label(null)
                    .send();
                break;
            case COPY_POST_OF_THE_DAY:
                Event.Builder
                    .SelectContent(this)
                    .eventName("notification_copy_post_of_the_day")
                    .label(parameter)
                    .send();
                break;
            case THUNDERSTORM_WARNING:
                Event.Builder
                    .SelectContent(this)
                    .eventName("notification_thunderstorm_warning")
                    .label(parameter)
                    .send();
                break;
            case SWT_RINGTONE:
                Event.Builder
                    .SelectContent(this)
                    .eventName("notification_swt_ringtone")
                    .label(parameter)
                    .send();
                break;
            case SWT_VIBRATION:
                Event.Builder
                    .SelectContent(this)
                    .eventName("notification_swt_vibration")
                    .label(parameter)
                    .send();
                break;
            case HKO_NEWS_RINGTONE:
                Event.Builder
                    .SelectContent(this)
                    .eventName("notification_potd_ringtone")
                    .label(parameter)
                    .send();
                break;
            case HKO_NEWS_VIBRATION:
                Event.Builder
                    .SelectContent(this)
                    .eventName("notification_potd_vibration")
                    .label(parameter)
                    .send();
                break;
            case SPECIAL_TC_NEWS_RINGTONE:
                Event.Builder
                    .SelectContent(this)
                    .eventName("notification_special-tc-news_ringtone")
                    .label(parameter)
                    .send();
                break;
            case SPECIAL_TC_NEWS_VIBRATION:
                Event.Builder
                    .SelectContent(this)
                    .eventName("notification_special-tc-news_vibration")
                    .label(parameter)
                    .send();
                break;
            case LOCSPC_HRA_RINGTONE:
                Event.Builder
                    .SelectContent(this)
                    .eventName("notification_hra_ringtone")
                    .label(parameter)
                    .send();
                break;
            case LOCSPC_HRA_VIBRATION:
                Event.Builder
                    .SelectContent(this)
                    .eventName("notification_hra_vibration")
                    .label(parameter)
                    .send();
                break;
            case NOTIFICATION_STACKING:
                Event.Builder
                    .SelectContent(this)
                    .eventName("notification_stacking_option")
                    .label(parameter)
                    .send();
                break;
            case WARNING_RINGTONE:
                Event.Builder
                    .SelectContent(this)
                    .eventName("notification_warning_ringtone")
                    .label(parameter)
                    .send();
                break;
            case WARNING_VIBRATION:
                Event.Builder
                    .SelectContent(this)
                    .eventName("notification_warning_vibration")
                    .label(parameter)
                    .send();
                break;
        }
    }

    /**
     * Translates a settings item key into a lowercase NotificationMessageType name, so
     * "warning_notification.WRAINA" becomes "amber_rainstorm", and then sends it as added or
     * removed.
     */
    public void logNotificationWarningMessage(String itemKey, boolean predicate) {
        String eventName = null;

        // The String switch needs a non-null itemKey and throws NullPointerException on null. Keys
        // not listed leave eventName null, so nothing is sent.
        switch (itemKey) {
            case "item_special_tc_news":
                eventName = Event.NotificationMessageType.SPECIAL_TC_NEWS.name().toLowerCase();
                break;
            case "item_dr":
                eventName = Event.NotificationMessageType.POST_OF_THE_DAY.name().toLowerCase();
                break;
            case "item_hko_news":
                eventName = Event.NotificationMessageType.HKO_NEWS.name().toLowerCase();
                break;
            case "item_hra":
                eventName = Event.NotificationMessageType.LOCSPC_HEAVY_RAIN_ALERT.name().toLowerCase();
                break;
            case "warning_notification.WCOLD":
                eventName = Event.NotificationMessageType.COLD_WEATHER.name().toLowerCase();
                break;
            case "warning_notification.WFIRER":
                eventName = Event.NotificationMessageType.RED_FIRE_DANGER.name().toLowerCase();
                break;
            case "warning_notification.WFIREY":
                eventName = Event.NotificationMessageType.YELLOW_FIRE_DANGER.name().toLowerCase();
                break;
            case "warning_notification.WFNTSA":
                eventName = Event.NotificationMessageType.NORTHERN_NT_FLOODING.name().toLowerCase();
                break;
            case "warning_notification.WFROST":
                eventName = Event.NotificationMessageType.FROST.name().toLowerCase();
                break;
            case "warning_notification.WHOT":
                eventName = Event.NotificationMessageType.VERY_HOT_WEATHER.name().toLowerCase();
                break;
            case "warning_notification.WL":
                eventName = Event.NotificationMessageType.LANDSLIP.name().toLowerCase();
                break;
            case "warning_notification.WMSGNL_ALL":
                eventName = Event.NotificationMessageType.STRONG_MONSOON.name().toLowerCase();
                break;
            case "warning_notification.WRAINA":
                eventName = Event.NotificationMessageType.AMBER_RAINSTORM.name().toLowerCase();
                break;
            case "warning_notification.WRAINR":
                eventName = Event.NotificationMessageType.RED_RAINSTORM.name().toLowerCase();
                break;
            case "warning_notification.WRAINB":
                eventName = Event.NotificationMessageType.BLACK_RAINSTORM.name().toLowerCase();
                break;
            case "warning_notification.WTM":
                eventName = Event.NotificationMessageType.TSUNAMI.name().toLowerCase();
                break;
            case "warning_notification.WTS":
                eventName = Event.NotificationMessageType.THUNDERSTORM.name().toLowerCase();
                break;
            case "warning_notification.swt.SWT_ALL":
                eventName = Event.NotificationMessageType.SPECIAL_WEATHER_TIPS.name().toLowerCase();
                break;
            case "warning_notification.TCPRE8UP":
                eventName = Event.NotificationMessageType.TC_PRE_SIGNAL_8.name().toLowerCase();
                break;
            case "warning_notification.TC1":
                eventName = Event.NotificationMessageType.TC_SIGNAL_1.name().toLowerCase();
                break;
            case "warning_notification.TC3":
                eventName = Event.NotificationMessageType.TC_SIGNAL_3.name().toLowerCase();
                break;
            case "warning_notification.TC8_ALL":
                eventName = Event.NotificationMessageType.TC_SIGNAL_8.name().toLowerCase();
                break;
            case "warning_notification.TC9":
                eventName = Event.NotificationMessageType.TC_SIGNAL_9.name().toLowerCase();
                break;
            case "warning_notification.TC10":
                eventName = Event.NotificationMessageType.TC_SIGNAL_10.name().toLowerCase();
                break;
        }

        if (eventName != null) {
            if (predicate) {
                Event.Builder
                    .SelectContent(this)
                    .eventName("warning_message_add")
                    .label(eventName)
                    .send();
            } else {
                Event.Builder
                    .SelectContent(this)
                    .eventName("warning_message_remove")
                    .label(eventName)
                    .send();
            }
        }
    }

    public void logOngoingNotification(boolean parameter) {
        Event.Builder
            .SelectContent(this)
            .eventName("ongoing_notification")
            .label(getStatus(parameter))
            .send();
    }

    /**
     * Index 0 is logged as "temperature" and 1 as "weather_icon"; any other index sends nothing.
     */
    public void logOngoingNotificationSetting(int parameter) {
        switch (parameter) {
            case 0:
                Event.Builder
                    .SelectContent(this)
                    .eventName("instant_weather_icon")
                    .label("temperature")
                    .send();
                break;
            case 1:
                Event.Builder
                    .SelectContent(this)
                    .eventName("instant_weather_icon")
                    .label("weather_icon")
                    .send();
                break;
        }
    }

    /**
     * A positive parameter counts as granted; zero or negative counts as not granted. A key with
     * no dot has lastIndexOf -1, so substring(0) keeps the whole key.
     */
    public void logPermission(String key, long parameter) {
        if (parameter > 0) {
            Event.Builder
                .SelectContent(this)
                .eventName("permission_grant")
                .label(key.substring(key.lastIndexOf(".") + 1)) // Remove the package name.
                .send();
        } else {
            Event.Builder
                .SelectContent(this)
                .eventName("permission_not_grant")
                .label(key.substring(key.lastIndexOf(".") + 1)) // Remove the package name.
                .send();
        }
    }

    public void logPermission(List<String> keys, List<Integer> parameters) {
        // One outcome covers the whole batch: if any result equals
        // PackageManager.PERMISSION_DENIED, every key is logged as not granted. Keys [CAMERA,
        // LOCATION] with results [0, -1] give two "permission_not_grant" events. The int constant
        // autoboxes to Integer for contains, and an empty result list yields 1, so all keys count
        // as granted.
        long parameter = !parameters.contains(PackageManager.PERMISSION_DENIED) ? 1 : -1;

        // Only keys are iterated, so the two lists are not required to have the same size.
        for (String key : keys) {
            logPermission(key, parameter);
        }
    }

    /**
     * Only mode 1 reports "on"; every other mode value reports "off".
     */
    public void logRadarMapTerrainDisplay(int mapMode) {
        Event.Builder
            .SelectContent(this)
            .eventName("radar_terrain_display")
            .label(getStatus(mapMode == 1))
            .send();
    }

    /**
     * Only REQUEST is logged; other RainfallForecast categories are ignored here.
     */
    public void logRainfallNowcast(Event.RainfallForecast category, String parameter) {
        switch (category) {
            case REQUEST:
                Event.Builder
                    .SelectContent(this)
                    .eventName("rainfall_nowcast_request")
                    .label(parameter)
                    .send();
                break;
        }
    }

    /**
     * Handles the three on/off categories. getStatus(Boolean) maps null to an empty label, so a
     * null parameter still sends an event with "" as its label.
     */
    public void logRainfallSetting(Event.RainfallForecast category, @SuppressWarnings("SameParameterValue") Boolean parameter) {
        switch (category) {
            case THIS:
            case RINGTONE:
            case VIBRATION:
                logRainfallSetting(category, getStatus(parameter));
                break;
        }
    }

    public void logRainfallSetting(Event.RainfallForecast category, Integer parameter) {
        switch (category) {
            case UPDATE_BY_DISTANCE:
                // A null value sends nothing, 0 becomes "off" and any other value gets "km"
                // appended, so 5 becomes "5km"; the String result selects the String overload.
                if (parameter != null) {
                    logRainfallSetting(category, (parameter == 0) ? "off" : parameter + "km");
                }
                break;
        }
    }

    public void logRainfallSetting(Event.RainfallForecast category) {
        switch (category) {
            case RINGTONE_URI:
                // The cast selects the String overload. A bare null would match the Boolean,
                // Integer and String overloads alike and would not compile.
                logRainfallSetting(category, (String) null);
                break;
        }
    }

    public void logRainfallSetting(Event.RainfallForecast category, String parameter) {
        // Final formatting step for the rainfall settings; categories not listed here, such as
        // LOCATION_SERVICE, send nothing through this overload.
        switch (category) {
            case THIS:
                Event.Builder
                    .SelectContent(this)
                    .eventName("rainfall_forecast")
                    .label(parameter)
                    .send();
                break;
            case UPDATE_BY_DISTANCE:
                Event.Builder
                    .SelectContent(this)
                    .eventName("rainfall_forecast_update_by_distance")
                    .label(parameter)
                    .send();
                break;
            case VIBRATION:
                Event.Builder
                    .SelectContent(this)
                    .eventName("rainfall_forecast_vibration")
                    .label(parameter)
                    .send();
                break;
            case RINGTONE:
                Event.Builder
                    .SelectContent(this)
                    .eventName("rainfall_forecast_ringtone")
                    .label(parameter)
                    .send();
                break;
            // RINGTONE_URI sends a null label regardless of parameter.
            case RINGTONE_URI:
                Event.Builder
                    .SelectContent(this)
                    .eventName("rainfall_forecast_ringtone_uri")
                    .label(null)
                    .send();
                break;
            // Minute values get "mins" appended, so "15" becomes "15mins"; a null parameter stays
            // null instead of becoming "nullmins".
            case FREQUENCY:
                Event.Builder
                    .SelectContent(this)
                    .eventName("rainfall_forecast_check_frequency")
                    .label(parameter != null ? parameter + "mins" : parameter)
                    .send();
                break;
            case DISPLAY_TYPE:
                Event.Builder
                    .SelectContent(this)
                    .eventName("rainfall_forecast_display_type")
                    .label(parameter)
                    .send();
                break;
            case UPDATE_FREQUENCY:
                Event.Builder
                    .SelectContent(this)
                    .eventName("rainfall_forecast_update_frequency")
                    .label(parameter != null ? parameter + "mins" : parameter)
                    .send();
                break;
        }
    }

    public void logRainfallSetting(Event.RainfallForecast category, LatLng latLng, boolean value) {
        switch (category) {
            // Only LOCATION_SERVICE is handled. The on/off event is sent before the grid lookup,
            // so it survives a lookup failure.
            case LOCATION_SERVICE:
                Event.Builder
                    .SelectContent(this)
                    .eventName("rainfall_forecast_location_service")
                    .label(getStatus(value))
                    .send();

                try {
                    // Unlike logAutoPosition, this uses the appContext field and checks that
                    // exactly two indices came back before building the label.
                    int[] ij = CommonLogic.getIJ(new readSaveData(appContext), latLng);

                    if ((ij != null) && (ij.length == 2)) {
                        // Indices are used as returned, zero-based and unpadded, with
                        // Locale.ENGLISH so the digits are ASCII. {2, 10} gives "2_10", whereas
                        // logAutoPosition labels the same pair "03_11".
                        String grid = String.format(Locale.ENGLISH, "%d_%d", ij[0], ij[1]);

                        if (value) {
                            Event.Builder
                                .SelectContent(this)
                                .eventName("rainfall_forecast_location_service_on")
                                .label(grid)
                                .send();
                        } else {
                            Event.Builder
                                .SelectContent(this)
                                .eventName("rainfall_forecast_location_service_off")
                                .label(grid)
                                .send();
                        }
                    }
                } catch (Exception e) {
                    // Errors are logged at error level and the method returns normally.
                    MyLog.e("MY_OB_ERROR", "", e);
                }
                break;
        }
    }

    public void logRegionalHeavyRainThunderstorm(@NonNull Event.RegionalHeavyRainThunderstorm type, boolean value) {
        // param starts empty, so a type with no case below is sent with an empty label. Each
        // listed type becomes "layer_<name>", so WTS gives "layer_wts".
        String param = "";
        switch (type) {
            case ALHR:
                param = String.format("layer_%s", "alhr");
                break;
            case SAFNNT:
                param = String.format("layer_%s", "safnnt");
                break;
            case RF:
                param = String.format("layer_%s", "rf");
                break;
            case DNAME:
                param = String.format("layer_%s", "dname");
                break;
            case WTS:
                param = String.format("layer_%s", "wts");
                break;
            case LNTG:
                param = String.format("layer_%s", "lntg");
                break;
        }

        if (value) {
            Event.Builder
                .SelectContent(this)
                .eventName("regional_heavy_rain_thunderstorm_check")
                .label(param)
                .send();
        } else {
            Event.Builder
                .SelectContent(this)
                .eventName("regional_heavy_rain_thunderstorm_uncheck")
                .label(param)
                .send();
        }
    }

    /**
     * Delegates with an empty parameter, so formatted names lose their middle part: RADAR_IMAGE
     * gives "radar__image".
     */
    public void logShare(Event.Share source) {
        logShare(source, "");
    }

    public void logShare(Event.Share source, String parameter) {
        // Picks the label from the source. Four sources embed parameter in the name; RADAR_IMAGE
        // with "64km" gives "radar_64km_image".
        String event = null;
        switch (source) {
            case MY_WEATHER_REPORT:
                event = "my_weather_report";
                break;
            case HKO_NEWS:
                event = "hko_news";
                break;
            case HKO_NEWS_TXT:
                event = "hko_news_txt";
                break;
            case MET_CHAT_FOR_THE_DAY:
                event = "met_chat_for_the_day";
                break;
            case MET_CHAT_FOR_THE_DAY_TXT:
                event = "met_chat_for_the_day_txt";
                break;
            case RADAR_IMAGE:
                event = String.format("radar_%s_image", parameter);
                break;
            case SATELLITE_IMAGE:
                event = "satellite_image";
                break;
            case RADAR_AND_LIGHTNING:
                event = String.format("radar_overlaid_with_lightning_locations_%s_image", parameter);
                break;
            case EXTENDED_OUTLOOK_MAX_TEMP:
                event = "extended_outlook_max_temp";
                break;
            case EXTENDED_OUTLOOK_MIN_TEMP:
                event = "extended_outlook_min_temp";
                break;
            case EXTENDED_OUTLOOK_MSLP:
                event = "extended_outlook_mslp";
                break;
            case TC_TRACK_GIS_MAP:
                event = "tc_track_gis_map";
                break;
            case TC_TRACK_STATIC_MAP:
                event = "tc_track_static_map";
                break;
            case TC_STRIKE_PROBABILITY:
                event = "tc_strike_probability";
                break;
            case RW_GIS_MAP:
                event = String.format("rw_%s_gis_map", parameter);
                break;
            case RW_STATIC_MAP:
                event = String.format("rw_%s_static_map", parameter);
                break;
            case RAINFALL_DISTRIBUTION_MAP:
                event = "rainfall_distribution_map";
                break;
        }

        // The send sits outside the switch, so every call produces a "share" event, and a source
        // without a case still sends one with a null label.
        Event.Builder
            .SelectContent(this)
            .eventName("share")
            .label(event)
            .send();
    }

    public void logShortCut(Event.Shortcut action, String itemKey, CalleVoFragmentActivity.ShortCutType parameter) {
        // ADD and REMOVE send their event and also record the per-install usage flag for shortcut
        // editing; CLICK instead records navigation.
        switch (action) {
            case ADD:
                Event.Builder
                    .SelectContent(this)
                    .eventName("shortcut_add")
                    .label(itemKey)
                    .send();

                logUsageRecord("ever_edit_homepage_shortcut_per_install", "ever_edit_homepage_shortcut_per_install");
                break;
            case REMOVE:
                Event.Builder
                    .SelectContent(this)
                    .eventName("shortcut_remove")
                    .label(itemKey)
                    .send();

                logUsageRecord("ever_edit_homepage_shortcut_per_install", "ever_edit_homepage_shortcut_per_install");
                break;
            case CLICK:
                String entry = null;

                // The key namespace depends on where the shortcut was tapped: itemKey "radar" from
                // the lower bar gives "homepage.lowerbar.shortcut.radar". A null parameter throws
                // at this switch, and any other type leaves entry null, which logEntry still
                // sends.
                switch (parameter) {
                    case LEFT_MENU:
                        entry = "leftmenu.shortcut." + itemKey;

                        break;
                    case LOWER_BAR:
                        entry = "homepage.lowerbar.shortcut." + itemKey;

                        break;
                }

                logEntry(entry);
                // A CustomEvent with no label follows the entry event and counts clicks regardless
                // of which shortcut was used.
                Event.Builder
                    .CustomEvent(this)
                    .eventName("homepage_shortcut_click")
                    .send();

                break;
        }
    }

    public void logShortCut(
        Event.Shortcut action,
        JSONMenuItem jsonMenuItem,
        CalleVoFragmentActivity.ShortCutType parameter) {
        // Resolves the target class by name only to test whether it is WeatherForecastActivity or
        // a supertype of it. An unknown name leaves cls null, and the plain shortened name is
        // used.
        Class<?> cls = null;

        if (!StringUtils.isEmpty(jsonMenuItem.getTargetClassName())) {
            try {
                cls = Class.forName(jsonMenuItem.getTargetClassName());
            } catch (ClassNotFoundException e) {
                // Do nothing.
            }
        }

        // A null target class name gets past the isEmpty guard above but throws
        // NullPointerException at contains below.
        String targetClassName = jsonMenuItem.getTargetClassName();

        // Keeps the text after the last dot, then after the last underscore, so "pkg.Foo_Bar"
        // becomes "Bar" and "pkg.Baz" stays "Baz". A name with no dot is left whole, underscores
        // included.
        if (targetClassName.contains(".")) {
            targetClassName = targetClassName.substring(targetClassName.lastIndexOf(".") + 1);
            targetClassName = targetClassName.substring(targetClassName.lastIndexOf("_") + 1);
        }

        // Weather forecast targets get the tag for the item's fragment index appended, matching
        // the form used by logLeftMenu.
        logShortCut(
            action,
            ((cls != null) && cls.isAssignableFrom(WeatherForecastActivity.class)) ?
                String.format("%s.%s", targetClassName, WeatherForecastActivity.indexToTag(jsonMenuItem.getFragmentIndex())) :
                targetClassName,
            parameter);
    }

    /**
     * A positive parameter means a station was added and zero or negative means removed; either
     * way the per-install station-management usage record is sent afterwards.
     */
    public void logStation(String itemKey, long parameter) {
        if (parameter > 0) {
            Event.Builder
                .SelectContent(this)
                .eventName("station_add")
                .label(itemKey)
                .send();
        } else {
            Event.Builder
                .SelectContent(this)
                .eventName("station_remove")
                .label(itemKey)
                .send();
        }

        logUsageRecord("ever_use_station_management_per_install", "ever_use_station_management_per_install");
    }

    /**
     * Goes through getStatus(String), so only the text "true" gives "on" and null gives "off".
     */
    public void logTropicalCycloneShortcut(String parameter) {
        Event.Builder
            .SelectContent(this)
            .eventName("tropical_cyclone_shortcut")
            .label(getStatus(parameter))
            .send();
    }

    /**
     * Sends a CustomEvent with no label and attaches parameter as a USER-type value; every caller
     * in this class passes the same string for both arguments.
     */
    public void logUsageRecord(String eventName, String parameter) {
        Event.Builder
            .CustomEvent(this)
            .eventName(eventName)
            .type(Event.Type.USER, parameter)
            .send();
    }

    public void logVibrateOnTouch(boolean parameter) {
        Event.Builder
            .SelectContent(this)
            .eventName("vibrate_on_touch")
            .label(getStatus(parameter))
            .send();
    }

    public void logWarning(Event.Warning category, String parameter) {
        switch (category) {
            case REQUEST:
                Event.Builder
                    .SelectContent(this)
                    .eventName("polling_warning_request")
                    .label(parameter)
                    .send();
                break;
        }
    }

    public void logWeatherIcon(String parameter) {
        Event.Builder
            .SelectContent(this)
            .eventName("weather_icon")
            .label(parameter)
            .send();
    }

    public void logWeatherVideoShortcut(String parameter) {
        Event.Builder
            .SelectContent(this)
            .eventName("weather_video_shortcut")
            .label(getStatus(parameter))
            .send();
    }

    public void logWebServiceClick(String parameter) {
        logLeftMenuEntry(String.format("WebServiceActivity.%s", parameter));
    }

    /**
     * Only ADD is logged; other WhatsApp categories send nothing.
     */
    public void logWhatsAppSticker(Event.WhatsApp category, String parameter) {
        switch (category) {
            case ADD:
                Event.Builder
                    .SelectContent(this)
                    .eventName("whatsapp_sticker_add")
                    .label(parameter)
                    .send();
                break;
        }
    }

    /**
     * Labels the widget by its class's simple name.
     */
    public void logWidget(Event.Widget category, Class<?> cls) {
        logWidget(category, cls.getSimpleName());
    }

    public void logWidget(Event.Widget category, int reserved) {
        // parameter starts as the number's text, such as "3", which any category other than
        // TOGGLING sends as is.
        String parameter = "" + reserved;
        switch (category) {
            case TOGGLING:
                // TOGGLING turns the value's parity into a pair of field names: even gives
                // "temperature,weekday" and odd gives "date,relative_humidity". A negative odd
                // value such as -3 has remainder -1, not 0, so it also takes the odd branch.
                parameter =
                    (reserved % 2) == 0 ?
                        "temperature,weekday" :
                        "date,relative_humidity";
                break;
        }
        logWidget(category, parameter);
    }

    public void logWidget(Event.Widget category, PreferenceControl prefs) {
        String parameter = null;
        switch (category) {
            case MANUAL_REFRESH:
                // Only MANUAL_REFRESH reads the preference, formatting the widget update interval
                // with formatMinutes so 30 gives "30mins" and -1 gives "off"; other categories
                // pass a null label on.
                parameter = formatMinutes("" + prefs.getWidgetUpdateInterval());
                break;
        }
        logWidget(category, parameter);
    }

    /**
     * Sends an empty label; for FREQUENCY that becomes "mins" after formatMinutes.
     */
    public void logWidget(Event.Widget category) {
        logWidget(category, "");
    }

    public void logWidget(Event.Widget category, String parameter) {
        // Each category maps to its own event name. FREQUENCY runs the label through
        // formatMinutes, while APP_OPEN ignores parameter and logs the fixed entry
        // "widget.AgreementPage".
        switch (category) {
            case TOGGLING:
                Event.Builder
                    .SelectContent(this)
                    .eventName("widget_toggling")
                    .label(parameter)
                    .send();
                break;
            case MANUAL_REFRESH:
                Event.Builder
                    .SelectContent(this)
                    .eventName("widget_manual_refresh")
                    .label(parameter)
                    .send();
                break;
            case ADD:
                Event.Builder
                    .SelectContent(this)
                    .eventName("widget_add")
                    .label(parameter)
                    .send();
                break;
            case REMOVE:
                Event.Builder
                    .SelectContent(this)
                    .eventName("widget_remove")
                    .label(parameter)
                    .send();
                break;
            case COLOR:
                Event.Builder
                    .SelectContent(this)
                    .eventName("widget_color")
                    .label(parameter)
                    .send();
                break;
            case FREQUENCY:
                Event.Builder
                    .SelectContent(this)
                    .eventName("widget_frequency")
                    .label(formatMinutes(parameter))
                    .send();
                break;
            case APP_OPEN:
                logEntry("widget.AgreementPage");
                break;
        }
    }

    public void setEnabled(boolean isEnabled) {
    }
}
