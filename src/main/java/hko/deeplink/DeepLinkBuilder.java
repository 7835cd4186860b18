/*
 * Reads deep-link intents whose host is open or main and acts on them for the hosting activity.
 * load handles only the chatbot page, turning on the chatbot and signalling the view model, while
 * startActivity builds an Intent for the requested screen, for some pages downloading its data on
 * a background thread first and launching it on the main thread. Query keys are matched ignoring
 * case and the host, page and param values are lowercased before matching. Each dispatching entry
 * point swallows exceptions and reports false, meaning nothing was handled.
 */
package hko.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.CommonLogic;
import common.DownloadHelper;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.WeatherForecastActivity;
import hko.callevo.hko_blog.HKOBlogActivity;
import hko.CalleVo_v1_0.calleVo_app_RadarMenu;
import hko.CalleVo_v1_0.calleVo_app_WarningInfo;
import hko.CalleVo_v1_0.calleVo_app_WarningSummary;
import hko.CalleVo_v1_0.readSaveData;
import hko._tc_track.TCTrackAgreement;
import hko.chatbot.util.ChatbotUtils;
import hko.chatbot.vm.ChatbotViewModel;
import hko.hko_news.HKONewsActivity;
import hko.homepage.ARWFActivity;
import hko.homepage.HomePageParser;
import hko.homepage.stationlist.util.StationUtils;
import hko.homepage.stationlist.vo.Station;
import hko.precaution.PrecautionActivity;
import hko.satellite.SatelliteActivity;
import hko.vo.jsonconfig.JSONMenuItem;
import hko.youtube.WeatherVideoActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public final class DeepLinkBuilder {

    /**
     * Hosts recognised by hasDeepLink, load and startActivity after trimming and lowercasing.
     */
    public static final String HOST_OPEN = "open";
    public static final String HOST_MAIN = "main";

    public static final String PARAM_PAGE = "page";
    public static final String PARAM_STATION_ID = "stationId";

    public static final String PAGE_AUTO_FORECAST = "autoforecast";
    public static final String PAGE_CHATBOT = "chatbot";
    public static final String PARAM_PARAM = "param";

    public static final String PARAM_PARAM2 = "param2";

    /**
     * Used to read preferences, build intents, start activities and hold download subscriptions.
     */
    public final CalleVoFragmentActivity activity;
    /**
     * Its chatbot-icon-clicked value is set to true when a link asks for the chatbot.
     */
    public final ChatbotViewModel viewModel;

    public DeepLinkBuilder(CalleVoFragmentActivity activity, ChatbotViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    /**
     * Opens the chatbot for a main link whose param is chatbot and returns true; any other or
     * missing param does nothing and returns false.
     */
    public final boolean loadMainLink(@NonNull Uri uri) {
        boolean startActivity = false;
        String param = UriHelper.getQueryInsensitiveParameter(uri, PARAM_PARAM);
        // Trimming and lowercasing let Chatbot and chatbot both match, and a missing param becomes
        // empty and matches no case.
        param = StringUtils.trimToEmpty(param).toLowerCase();
        switch (param) {
            case PAGE_CHATBOT:
            {
                startActivity = true;
                // A failure saving the preference is ignored, so the chatbot is still added and
                // the view model still notified.
                try {
                    activity.getPrefControl().setChatbotDrTinOn(true);
                } catch (Exception ex) {
                }
                ChatbotUtils.addChatbotDrTin(activity);
                viewModel.getOnChatbotIconClicked().setValue(true);
                break;
            }
        }

        return startActivity;
    }

    /**
     * Same as loadMainLink but reads the page parameter of an open link.
     */
    public final boolean loadOpenLink(@NonNull Uri uri) {
        boolean startActivity = false;

        String page = UriHelper.getQueryInsensitiveParameter(uri, PARAM_PAGE);
        page = StringUtils.trimToEmpty(page).toLowerCase();
        switch (page) {
            case PAGE_CHATBOT:
            {
                startActivity = true;
                try {
                    activity.getPrefControl().setChatbotDrTinOn(true);
                } catch (Exception ex) {
                }
                ChatbotUtils.addChatbotDrTin(activity);
                viewModel.getOnChatbotIconClicked().setValue(true);
                break;
            }
        }

        return startActivity;
    }

    /**
     * Runs the named download on an io thread, commits the preferences, then starts the Intent on
     * the main thread. An unrecognised downloadType downloads nothing but still commits and starts
     * the Intent. The subscription is added to the activity's onCreateDisposable container.
     */
    public final void downloadAndStartActivity(Intent i, String downloadType)
    {
        activity.onCreateDisposable.add(Observable.create(new ObservableOnSubscribe<Intent>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Intent> emitter) {
                PreferenceControl pc = activity.getPrefControl();
                DownloadHelper helper = new DownloadHelper(activity, pc);
                switch (downloadType)
                {
                    case "downloadPrecautionData":
                    {
                        helper.downloadSWT();
                        break;
                    }

                    case "downloadMultipleDaysForecastJSON":
                    {
                        helper.downloadMultipleDaysForecastJSON();
                        break;
                    }

                    case "downloadLocalWeatherForecast":
                    {
                        helper.downloadLocalWeatherForecast();
                        break;
                    }

                    case "downloadWarningData":
                    {
                        helper.downloadWarningData();
                        break;
                    }
                }
                // Committed before the Intent is emitted, so preference changes made by the
                // download are saved before the screen opens.
                pc.commit();
                emitter.onNext(i);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        // Runs on the main thread because of observeOn; a null Intent starts
                        // nothing.
                        Intent intent = (Intent)o;
                        if(intent != null)
                            activity.startActivity(intent);
                    }
                }));
    }

    /**
     * Maps the param value of a main link to a screen, starts it and returns true; an unknown or
     * missing param leaves i null and returns false without starting anything.
     */
    public final boolean startMainLink(@NonNull Uri uri) {
        boolean startActivity = false;

        String param = UriHelper.getQueryInsensitiveParameter(uri, PARAM_PARAM);
        param = StringUtils.trimToEmpty(param).toLowerCase();
        Intent i = null;
        switch (param) {
            case "hkonews":
                i = new Intent(activity, HKONewsActivity.class);
                break;

            case "hkoblog":
                i = new Intent(activity, HKOBlogActivity.class);
                break;

            case "localweatherforecast":
                i = WeatherForecastActivity.createTabIntent(activity, "LWF");
                break;

            case "ndayforecast":
                i = WeatherForecastActivity.createTabIntent(activity, "FND");
                break;

            case "todaywarning":
                // param2 is lowercased and looked up in the warning code list; a match saves its
                // index as a string under warningSummaryNum in the calleVo_v1.0 preferences and
                // opens the summary screen, so a code at index 3 saves "3". No param2 or an
                // unknown code opens the general warning info screen instead.
                List<String> warningCodeList = CommonLogic.warningCodeList;
                String param2 = UriHelper.getQueryInsensitiveParameter(uri, PARAM_PARAM2);
                if(param2 != null) {
                    if (warningCodeList.contains(param2.toLowerCase())) {
                        int warningSummaryNum =  warningCodeList.indexOf(param2.toLowerCase());
                        readSaveData rsd = new readSaveData(activity.getSharedPreferences("calleVo_v1.0", Context.MODE_PRIVATE));
                        rsd.saveData("warningSummaryNum", "" + warningSummaryNum);
                        i = new Intent(activity, calleVo_app_WarningSummary.class);
                    } else {
                        i = new Intent(activity, calleVo_app_WarningInfo.class);
                    }
                } else {
                    i = new Intent(activity, calleVo_app_WarningInfo.class);
                }
                break;

            case "radar":
                i = new Intent(activity, calleVo_app_RadarMenu.class);
                break;

            case "weathervideo":
                i = new Intent(activity, WeatherVideoActivity.class);
                break;

            case "satellite":
                i = new Intent(activity, SatelliteActivity.class);
                break;

            case "tctrack":
                i = new Intent(activity, TCTrackAgreement.class);
                break;

            case "specialweathertips":
                i = new Intent(activity, PrecautionActivity.class);
                break;

        }

        if (i != null) {
            i.setData(uri);
            // The link Uri is attached as the Intent data, and the flags start the screen in a new
            // task, clearing the existing one.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // Four pages first fetch their data through downloadAndStartActivity, the rest start
            // at once; either way true is returned, even though a deferred start happens later.
            switch (param)
            {
                case "localweatherforecast":
                    downloadAndStartActivity(i, "downloadLocalWeatherForecast");
                    break;

                case "specialweathertips":
                    downloadAndStartActivity(i, "downloadPrecautionData");
                    break;

                case "todaywarning":
                    downloadAndStartActivity(i, "downloadWarningData");
                    break;

                case "ndayforecast":
                    downloadAndStartActivity(i, "downloadMultipleDaysForecastJSON");
                    break;

                default:
                    activity.startActivity(i);
                    break;
            }
            startActivity = true;
        }

        return startActivity;
    }

    /**
     * Resolves the page value of an open link to a screen and starts it; returns false when no
     * screen matches.
     */
    public final boolean startOpenLink(@NonNull Uri uri) {
        boolean startActivity = false;

        Intent i = null;
        String page = UriHelper.getQueryInsensitiveParameter(uri, PARAM_PAGE);
        page = StringUtils.trimToEmpty(page).toLowerCase();
        switch (page) {
            case PAGE_AUTO_FORECAST:
            {
                // The station id must match a loaded station exactly, case included; a missing id
                // or one not in the list opens nothing, so the forecast screen always gets both id
                // and name.
                String stationId = UriHelper.getQueryInsensitiveParameter(uri, PARAM_STATION_ID);

                List<Station> stations = StationUtils.loadStations(activity, activity.getPrefControl());
                String  stationName = null;
                if(StringUtils.isNotEmpty(stationId)) {
                    for (Station station : stations) {
                        if (station.getStationId().equals(stationId)) {
                            stationName = station.getStationName();
                            break;
                        }
                    }
                }

                if (StringUtils.isNotEmpty(stationId) && StringUtils.isNotEmpty(stationName)) {
                    i = new Intent(activity, ARWFActivity.class);
                    i.putExtra(ARWFActivity.EXTRAS_STATION_ID_KEY, stationId);
                    i.putExtra(ARWFActivity.EXTRAS_STATION_NAME_KEY, stationName);
                }

                break;
            }

            default:
            {
                // Any other page, including an empty one, is matched against the menu: the first
                // item whose lowercased chatbot id equals the already lowercased page and whose
                // target class loads becomes the target.
                JSONMenuItem menuItem = null;
                Class<?>     aClass = null;

                List<JSONMenuItem> menuItems = HomePageParser.getMenuList(activity);
                for (JSONMenuItem item : menuItems) {
                    if (!item.getChatbotId().toLowerCase().equals(page)) {
                        continue;
                    }

                    if (!StringUtils.isEmpty(item.getTargetClassName())) {
                        try {
                            aClass = Class.forName(item.getTargetClassName());
                        } catch (ClassNotFoundException e) {
                            // don't report this exception
                        }
                    }
                    if(aClass != null) {
                        menuItem = item;
                        break;
                    }
                }

                // The menu item's source string, fragment index and id ride along as extras for
                // the target screen.
                if(aClass != null) {
                    i = new Intent(activity, aClass);
                    i.putExtra("sourcecode", menuItem.getSourceString());
                    i.putExtra("fragment_index", menuItem.getFragmentIndex());
                    i.putExtra("app_menu_id", menuItem.getId());
                }

                break;
            }
        }

        // Unlike startMainLink, every page here starts immediately with no download.
        if (i != null) {
            i.setData(uri);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(i);
            startActivity = true;
        }

        return startActivity;
    }

    public boolean hasDeepLink(@Nullable Intent intent) {
        boolean hasDeepLink = false;
        try {
            Uri uri = intent != null ? intent.getData() : null;

            if (uri != null) {
                String authority = StringUtils.trimToEmpty(uri.getHost());
                authority = authority.toLowerCase();
                switch (authority)
                {
                    case HOST_OPEN:
                    case HOST_MAIN:
                    {
                        hasDeepLink = true;
                        break;
                    }
                }
            }
        } catch (Exception ex) {
        }

        return hasDeepLink;
    }

    /**
     * Sends an open link to loadOpenLink and a main link to loadMainLink; any other host, a null
     * Intent or data, or an exception gives false.
     */
    public boolean load(@Nullable Intent intent) {
        boolean result = false;
        try {
            Uri uri = intent != null ? intent.getData() : null;

            if (uri != null) {
                String authority = StringUtils.trimToEmpty(uri.getHost());
                authority = authority.toLowerCase();
                switch (authority) {
                    case HOST_OPEN:
                    {
                        result = loadOpenLink(uri);
                        break;
                    }

                    case HOST_MAIN:
                    {
                        result = loadMainLink(uri);
                        break;
                    }
                }

            }
        } catch (Exception ex) {
        }

        return result;
    }

    /**
     * Only the exact lowercase scheme "callevo" counts; null gives false.
     */
    public static boolean isDeepLink(@Nullable Uri uri) {
        boolean deepLink = false;
        try {
            // A null scheme becomes empty, which never matches.
            String scheme = uri != null ? StringUtils.trimToEmpty(uri.getScheme()) : "";
            deepLink = "callevo".contentEquals(scheme);
        }
        catch (Exception ex)
        {
        }

        return deepLink;
    }

    /**
     * Same dispatch as load but to startOpenLink and startMainLink, which launch screens rather
     * than act in place.
     */
    public boolean startActivity(@Nullable Intent intent) {
        boolean result = false;
        try {
            Uri uri = intent != null ? intent.getData() : null;

            if (uri != null) {
                String authority = StringUtils.trimToEmpty(uri.getHost());
                authority = authority.toLowerCase();
                switch (authority) {
                    case HOST_OPEN: {
                        result = startOpenLink(uri);
                        break;
                    }

                    case HOST_MAIN: {
                        result = startMainLink(uri);
                        break;
                    }
                }

            }
        } catch (Exception ex) {
        }

        return result;
    }

    /**
     * Returns null for null text or when parsing throws; otherwise the parsed Uri, with no check
     * that it is a deep link.
     */
    @Nullable
    public static Uri toUri(String deepLinkString)
    {
        Uri uri = null;

        if(deepLinkString != null) {
            try
            {
                uri = Uri.parse(deepLinkString);
            }
            catch (Exception ex)
            {
            }
        }

        return uri;
    }
}
