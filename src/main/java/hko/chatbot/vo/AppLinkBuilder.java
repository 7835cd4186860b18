/*
 * Turns chatbot link text into an AppLink, resolving it against the menu items and stations given
 * at construction. Only the locspc scheme yields a typed link; its authority selects either an
 * auto-forecast lookup of station id and name from the query, or a search of the menu for an entry
 * whose chatbot id matches and whose target class can be loaded. Failures along the way are logged
 * and leave fields null, so callers check isValid on the result.
 */
package hko.chatbot.vo;

import android.net.Uri;

import common.MyLog;

import hko.deeplink.UriHelper;
import hko.homepage.stationlist.vo.Station;
import hko.vo.jsonconfig.JSONMenuItem;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public final class AppLinkBuilder {

    public static final String PARAM_DATA = "data";

    public List<JSONMenuItem> menuItems;
    public List<Station> stations;

    public AppLinkBuilder(List<JSONMenuItem> items, List<Station> stations) {
        this.menuItems = items;
        this.stations = stations;
    }

    /**
     * Always returns an AppLink, never null; an unparsable, non-locspc or unmatched link comes
     * back with the missing fields unset.
     */
    public AppLink parse(String appLink) {
        final AppLink applink = new AppLink(appLink);

        final Uri uri = applink.getUri();
        if(uri == null)
        {
            return applink;
        }

        String scheme = null;
        try
        {
            scheme = uri.getScheme();
        }
        catch (Exception ex)
        {
            MyLog.e("MY_OB_ERROR", "", ex);
        }

        AppLink.Type type = null;
        String function = null;

        // The scheme must equal locspc exactly, case included; a null or different scheme leaves
        // type null.
        boolean isLocSpcs = (scheme != null)
                && ("locspc".contentEquals(scheme));
        if(isLocSpcs) {
            try {
                function = uri.getAuthority();
            }
            catch (Exception ex)
            {
                MyLog.e("MY_OB_ERROR", "", ex);
            }

            // A null authority also falls to LOCSPC, and then matches no menu item.
            if("autoforecast".equals(function)) {
                type = AppLink.Type.AUTO_FORECAST;
            }
            else {
                type = AppLink.Type.LOCSPC;
            }
        }

        applink.setType(type);
        applink.setFunction(function);

        if(type == null) {
            return applink;
        }

        String stationId;
        switch (type) {
            case AUTO_FORECAST:
            {
                stationId = null;
                try {
                    stationId = UriHelper.getQueryInsensitiveParameter(uri, "stationId");
                } catch (Exception ex) {
                    MyLog.e("MY_OB_ERROR", "", ex);
                }

                // The name comes from the location parameter first; only when that is missing or
                // empty is the station list searched for an exact, case-sensitive id match. For
                // example stationId=SKG with no location takes the name of the station whose id is
                // SKG, and an unknown id leaves the name null.
                if(stationId != null)
                {
                    applink.setStationId(stationId);
                    String stationName = null;
                    try {
                        stationName = UriHelper.getQueryInsensitiveParameter(uri, "location");
                    } catch (Exception ex) {
                        MyLog.e("MY_OB_ERROR", "", ex);
                    }
                    try {
                        if (StringUtils.isEmpty(stationName) && StringUtils.isNotEmpty(stationId)) {
                            for (Station station : stations) {
                                if (station.getStationId().equals(stationId)) {
                                    stationName = station.getStationName();
                                    break;
                                }
                            }
                        }
                    } catch (Exception ex) {
                        MyLog.e("MY_OB_ERROR", "", ex);
                    }

                    applink.setStationName(stationName);
                }
                break;
            }
            case LOCSPC:
            {
                JSONMenuItem item = null;
                Class<?> aClass = null;

                // Takes the first menu item whose chatbot id matches the authority ignoring case
                // and whose target class name loads; items with an empty or unloadable class name
                // are skipped, and with no such item both item and class stay null.
                for (JSONMenuItem menuItem : menuItems) {
                    if (!menuItem.getChatbotId().equalsIgnoreCase(function)) {
                        continue;
                    }

                    if (!StringUtils.isEmpty(menuItem.getTargetClassName())) {
                        try {
                            aClass = Class.forName(menuItem.getTargetClassName());
                        } catch (ClassNotFoundException e) {
                            MyLog.e("MY_OB_ERROR", "No Class Found", e);
                        }
                    }
                    if(aClass == null)
                    {
                        continue;
                    }
                    else
                    {
                        item = menuItem;
                        break;
                    }
                }

                applink.setItem(item);
                applink.setAClass(aClass);
                break;
            }
        }

        return applink;
    }
}
