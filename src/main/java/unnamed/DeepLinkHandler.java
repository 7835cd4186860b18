/*
 * Turns incoming deep-link URIs into activity launches. A static check first decides whether an
 * intent is a chatbot link and clears its data so it is handled only once. openParamDeepLink maps
 * the lower-cased "param" query value to a fixed set of screens. openPageDeepLink matches the
 * "page" value against menu items loaded for the current language, or, for "autoforecast", against
 * weather stations by id. Both launchers attach the original URI, start the activity in a fresh
 * task that replaces the existing one, and report whether anything was started.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import hko.CalleVo_v1_0.WeatherForecastActivity;
import hko.CalleVo_v1_0.calleVo_app_RadarMenu;
import hko.CalleVo_v1_0.calleVo_app_WarningInfo;
import hko.CalleVo_v1_0.calleVo_app_WarningSummary;
import hko._tc_track.TCTrackAgreement;
import hko.hko_news.HKONewsActivity;
import hko.homepage.ARWFActivity;
import hko.homepage.stationlist.vo.WeatherStation;
import hko.callevo.hko_blog.HKOBlogActivity;
import hko.precaution.PrecautionActivity;
import hko.satellite.SatelliteActivity;
import hko.vo.jsonconfig.JSONMenuItem;
import hko.youtube.WeatherVideoActivity;

import java.util.ArrayList;
import java.util.List;

public final class DeepLinkHandler {
    public final Context context;
    public final SettingsStore settings;

    public DeepLinkHandler(Context context, LocalizedStrings localizedStrings, SettingsStore settings) {
        this.context = context;
        this.settings = settings;
    }

    /**
     * Returns true for a URI with host "open" and page "chatbot", or host "main" and param
     * "chatbot", comparing the lower-cased values. Any exception is swallowed, and the flag as
     * decided so far is returned.
     */
    public static boolean consumeChatbotIntent(Intent intent) {
        boolean isChatbot = false;

        try {
            Uri data = intent != null ? intent.getData() : null;
            if (data != null) {
                String host = StringUtils3.trimNullToEmpty(data.getHost()).toLowerCase();
                String pageParam = StringUtils3.trimNullToEmpty(UriQueryHelper.queryParam(data, "page")).toLowerCase();
                String param = StringUtils3.trimNullToEmpty(UriQueryHelper.queryParam(data, "param")).toLowerCase();
                if (("open".equals(host) && "chatbot".equals(pageParam))
                        || ("main".equals(host) && "chatbot".equals(param))) {
                    isChatbot = true;
                }

                // Clearing the data makes a later call on the same intent return false, so a
                // chatbot link is acted on once.
                if (isChatbot) {
                    intent.setData(null);
                }
            }
        } catch (Exception e) {
        }

        return isChatbot;
    }

    /**
     * Maps the param value to one screen. An unknown or missing value returns false and starts
     * nothing. Both forecast values open the same activity on different tabs.
     */
    public final boolean openParamDeepLink(Uri uri) {
        Intent intent;
        String paramValue = StringUtils3.trimNullToEmpty(UriQueryHelper.queryParam(uri, "param")).toLowerCase();
        Context context = this.context;
        switch (paramValue) {
            case "ndayforecast":
                intent = WeatherForecastActivity.createTabIntent(context, "FND");
                break;
            case "localweatherforecast":
                intent = WeatherForecastActivity.createTabIntent(context, "LWF");
                break;
            case "satellite":
                intent = new Intent(context, SatelliteActivity.class);
                break;
            case "radar":
                intent = new Intent(context, calleVo_app_RadarMenu.class);
                break;
            case "todaywarning":
                // When param2, lower-cased, is in the known warning id list, its position is saved
                // as a string preference and the summary screen opens. For example, the third
                // entry stores "2" under warningSummaryNum. Otherwise, including when param2 is
                // absent, the general warning info screen opens.
                List<String> warningIds = AlertDialogBuilder.warningIds;
                String warningType = UriQueryHelper.queryParam(uri, "param2");
                if (warningType != null) {
                    if (warningIds.contains(warningType.toLowerCase())) {
                        int index = warningIds.indexOf(warningType.toLowerCase());
                        new KindedHelper(context.getSharedPreferences("calleVo_v1.0", 0));
                        KindedHelper.putPreference("warningSummaryNum", "" + index);
                        intent = new Intent(context, calleVo_app_WarningSummary.class);
                    } else {
                        intent = new Intent(context, calleVo_app_WarningInfo.class);
                    }
                } else {
                    intent = new Intent(context, calleVo_app_WarningInfo.class);
                }
                break;
            case "specialweathertips":
                intent = new Intent(context, PrecautionActivity.class);
                break;
            case "hkonews":
                intent = new Intent(context, HKONewsActivity.class);
                break;
            case "hkoblog":
                intent = new Intent(context, HKOBlogActivity.class);
                break;
            case "weathervideo":
                intent = new Intent(context, WeatherVideoActivity.class);
                break;
            case "tctrack":
                intent = new Intent(context, TCTrackAgreement.class);
                break;
            default:
                intent = null;
                break;
        }
        // The intent carries the original URI, and the two flags clear any existing task so the
        // target becomes the root of a new one.
        if (intent != null) {
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * For most page values, scans the menu items for the current language. "autoforecast" instead
     * needs a stationId that matches a known weather station.
     */
    public final boolean openPageDeepLink(Uri uri) {
        boolean opened = false;

        // Lower-casing here, like the id comparisons below, makes page matching case-insensitive.
        String pageCode = StringUtils3.trimNullToEmpty(UriQueryHelper.queryParam(uri, "page")).toLowerCase();
        SettingsStore settings = this.settings;
        String lang = settings.getLang();
        Context context = this.context;
        Intent intent = null;
        if (!pageCode.equals("autoforecast")) {
            ArrayList items = MenuItemLoader.loadMenuItems(context, settings, lang);
            int size = items.size();
            Class target = null;
            JSONMenuItem targetItem = null;
            // first matching menu item whose target class can be loaded
            for (int i = 0; i < size; i++) {
                JSONMenuItem item = (JSONMenuItem) items.get(i);
                // An item matches when either its id or its chatbot id equals the page code.
                if (!item.getId().toLowerCase().equals(pageCode) && !item.getChatbotId().toLowerCase().equals(pageCode)) {
                    continue;
                }

                // A match with no target class name, or with a class that cannot be loaded, is
                // skipped, and the scan moves on to the next match.
                if (!StringUtils3.isNullOrEmpty(item.getTargetClassName())) {
                    try {
                        target = Class.forName(item.getTargetClassName());
                    } catch (ClassNotFoundException e) {
                    }
                }

                if (target != null) {
                    targetItem = item;
                    break;
                }
            }

            // The extras pass the matched item's source string, fragment index and menu id to the
            // target screen.
            if (target != null) {
                intent = new Intent(context, target);
                intent.putExtra("sourcecode", targetItem.getSourceString());
                intent.putExtra("fragment_index", targetItem.getFragmentIndex());
                intent.putExtra("app_menu_id", targetItem.getId());
            }
        } else {
            // The station name is looked up in the current language. Both an id and a found name
            // are needed, so an unknown id opens nothing and returns false.
            String stationId = UriQueryHelper.queryParam(uri, "stationId");
            List<WeatherStation> stations = WeatherStation.createList(context);
            String stationName = null;
            if (StringUtils3.isNotNullOrEmpty(stationId)) {
                for (WeatherStation station : stations) {
                    if (StringUtils3.contentEqualsNonNull(station.getStationId(), stationId)) {
                        stationName = station.getStationName(lang);
                        break;
                    }
                }
            }

            if (StringUtils3.isNotNullOrEmpty(stationId) && StringUtils3.isNotNullOrEmpty(stationName)) {
                intent = new Intent(context, ARWFActivity.class);
                intent.putExtra("arwf.extras_station_id_key", stationId);
                intent.putExtra("arwf.extras_station_name_key", stationName);
            }
        }

        // Same launch rule as the param path: original URI attached, and the task cleared and
        // restarted.
        if (intent != null) {
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
            opened = true;
        }

        return opened;
    }

}
