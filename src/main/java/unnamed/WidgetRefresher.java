/*
 * Refreshes the cached data behind the home-screen widgets. updateWidgetsFor loads current weather
 * for a location and stores which readings the server marks for display. It then calls the loaders
 * for the other homepage feeds, caches radar thumbnails when a radar widget is placed, and saves
 * WidgetData updated from these results. cacheUsageLinkImages and cacheRadarThumbnails fetch only
 * for widget kinds that have at least one placed instance. Each public method catches every
 * exception, so any failure silently ends that refresh.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import common.location.vo.MyHKLocation;

import hko.CalleVo_v1_0.R;
import hko._widget.Widget1x1Info;
import hko._widget.Widget2x1Forecast;
import hko._widget.Widget2x1Info;
import hko._widget.Widget4x1Forecast;
import hko._widget.Widget4x1Info;
import hko._widget.Widget4x2Forecast;
import hko._widget.Widget4x2ForecastV2;
import hko._widget.Widget4x2Info;
import hko._widget.Widget4x4Forecast;
import hko.homepage_v3.arwf.common.model.ARWFData;
import hko.callevo.widget.model.RadarWidgetConfig;
import hko.callevo.widget.model.WidgetsConfig;
import hko.vo.LocalWeatherForecast;
import hko.vo.LocspcCurrentWeather;
import hko.vo.jsoncontent.JSONLocspcCurrentWeather;
import hko.widget.RadarImageryWidget;
import hko.widget.vo.WidgetData;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public final class WidgetRefresher {
    public final Context context;
    public final SettingsStore settings;
    public final HomepageDataLoader api;
    /**
     * Fetches usage links through its cache and writes radar thumbnails to files.
     */
    public final HttpClientHelper imageDownloader;

    public WidgetRefresher(Context context, SettingsStore settingsStore, HomepageDataLoader api, HttpClientHelper downloader) {
        this.context = context;
        this.settings = settingsStore;
        this.api = api;
        this.imageDownloader = downloader;
    }

    /**
     * Fetches the usage-link URL through the cached fetcher for each widget class with a placed
     * instance. Classes with no instances are skipped.
     */
    public final void cacheUsageLinkImages() {
        boolean exists;
        Context ctx = this.context;
        try {
            HashMap usageLinkMap = new HashMap();
            usageLinkMap.put(Widget1x1Info.class, ctx.getString(R.string.widget1x1Info_usage_link));
            usageLinkMap.put(Widget2x1Info.class, ctx.getString(R.string.widget2x1Info_usage_link));
            usageLinkMap.put(Widget2x1Forecast.class, ctx.getString(R.string.widget2x1Forecast_usage_link));
            usageLinkMap.put(Widget4x1Info.class, ctx.getString(R.string.widget4x1Info_usage_link));
            usageLinkMap.put(Widget4x1Forecast.class, ctx.getString(R.string.widget4x1Forecast_usage_link));
            usageLinkMap.put(Widget4x2Info.class, ctx.getString(R.string.widget4x2Info_usage_link));
            usageLinkMap.put(Widget4x2Forecast.class, ctx.getString(R.string.widget4x2Forecast_usage_link));
            usageLinkMap.put(Widget4x2ForecastV2.class, ctx.getString(R.string.widget4x2ForecastV2_usage_link));
            usageLinkMap.put(Widget4x4Forecast.class, ctx.getString(R.string.widget4x4Forecast_usage_link));
            usageLinkMap.put(RadarImageryWidget.class, ctx.getString(R.string.radar_imagery_widget_usage_link));
            AppWidgetManager manager = AppWidgetManager.getInstance(ctx);
            Class[] widgetClasses = WidgetUtils.getWidgetClasses();
            // The bound is fixed at 10, the number of entries put in usageLinkMap. If
            // getWidgetClasses returns fewer, the index throws, and the outer catch ends the loop.
            for (int i = 0; i < 10; i++) {
                Class widgetClass = widgetClasses[i];
                // A lookup failure for one class is treated as "not placed" instead of stopping
                // the loop.
                try {
                    exists = manager.getAppWidgetIds(new ComponentName(ctx, widgetClass)).length > 0;
                } catch (Exception e) {
                    exists = false;
                }
                // A class missing from the map yields null here.
                String url = (String) usageLinkMap.get(widgetClass);
                if (exists && StringUtils3.isNotNullOrEmpty(url)) {
                    imageDownloader.fetchTextCached(url, true);
                }
            }
        } catch (Exception e) {}
    }

    /**
     * Everything depends on the current-weather request returning a response. An exception at any
     * later step skips the remaining steps, including saving WidgetData.
     */
    public final void updateWidgetsFor(MyHKLocation location) {
        SettingsStore settings = this.settings;
        HomepageDataLoader api = this.api;
        try {
            JSONLocspcCurrentWeather weatherResp = api.loadCurrentWeatherAt(location.getMapsLatLng(), Boolean.TRUE, location.getLocationName(settings));
            if (weatherResp != null) {
                // Each display flag is written only when its section is present, so a missing
                // section leaves the previously stored flag as it was.
                if (weatherResp.getRegionalWeather() != null) {
                    boolean isDisplay = weatherResp.getRegionalWeather().getTemperatureObject().getIsDisplay();
                    // ps is the same preferences object as settings.prefs.
                    ProviderSettings ps = settings.prefs;
                    settings.prefs.setBoolean("widget_is_display_temp", isDisplay);
                    ps.setBoolean("widget_is_display_rh", weatherResp.getRegionalWeather().getRHObject().getIsDisplay());
                    ps.setBoolean("widget_is_display_wind", weatherResp.getRegionalWeather().getWindObject().getIsDisplay());
                }
                if (weatherResp.getRainfallObject() != null) {
                    boolean isDisplay = weatherResp.getRainfallObject().getIsDisplay();
                    settings.prefs.setBoolean("widget_is_display_rainfall", isDisplay);
                }
                if (weatherResp.getWeatherPhotoObject() != null) {
                    boolean isDisplay = weatherResp.getWeatherPhotoObject().getIsDisplay();
                    settings.prefs.setBoolean("widget_is_display_wxphoto", isDisplay);
                }
                // loadUvIndex takes this wrapper, so it must be built before that call;
                // localForecast is kept for WidgetData.update.
                LocspcCurrentWeather currentWeather = new LocspcCurrentWeather(weatherResp);
                api.syncServerTime();
                LocalWeatherForecast localForecast = api.loadLocalWeatherForecast();
                api.loadNDayForecast();
                api.loadWarningList();
                api.loadUvIndex(currentWeather);
                RetrofitClients.applyLunarDate(api.loadLunarDate());
                api.loadHeadlines();
                api.cacheAstroData();
                api.cacheTideEvents();
                Context ctx = this.context;
                // The labeled block lets a failed widget-id lookup skip radar caching without
                // aborting the rest of the refresh.
                radarCheck: {
                    boolean exists;
                    try {
                        exists = AppWidgetManager.getInstance(ctx)
                            .getAppWidgetIds(new ComponentName(ctx, RadarImageryWidget.class))
                            .length > 0;
                    } catch (Exception e) {
                        break radarCheck;
                    }
                    if (exists) { cacheRadarThumbnails(); }
                }
                // ARWF data is optional: a missing default station id, or any fetch or parse
                // error, leaves it null, and WidgetData is still updated.
                ARWFData arwfData = null;
                try {
                    if (StringUtils3.isNotNullOrEmpty(currentWeather.getOcfDefaultStationId())) {
                        // The station id fills the placeholder in the arwf_data_link string
                        // resource.
                        String url = String.format(api.context.getString(R.string.arwf_data_link),
                                currentWeather.getOcfDefaultStationId());
                        String resp = api.fetcher.fetchTextCached(url, true);
                        arwfData = ARWFData.create(resp, true);
                    }
                } catch (Exception e) {
                    arwfData = null;
                }
                // WidgetData is created from the stored settings, updated with the new results,
                // and then saved back.
                WidgetData widgetData = WidgetData.create(settings);
                widgetData.update(this.settings, currentWeather, location, arwfData, localForecast);
                widgetData.save(settings);
            }
        } catch (Exception e) {}
    }

    /**
     * Collects the distinct radar types chosen by the placed radar widgets. For each type it
     * downloads a widget thumbnail into radar/keyFor(type)/thumbnail.png and a main-app thumbnail
     * into radar/altKeyFor(type)/thumbnail.png.
     */
    public final void cacheRadarThumbnails() {
        Context ctx = this.context;
        try {
            AppWidgetManager manager = AppWidgetManager.getInstance(ctx);
            // Both are sets, so several widgets that share a radar type trigger only one pair of
            // downloads.
            HashSet widgetIds = new HashSet();
            HashSet widgetTypes = new HashSet();
            int[] ids = manager.getAppWidgetIds(new ComponentName(ctx, RadarImageryWidget.class));
            if (ids != null) {
                for (int id : ids) widgetIds.add(id);
            }
            ProviderSettings prefs = this.settings.prefs;
            // A missing widgets_config preference is read as the empty string.
            WidgetsConfig config = WidgetsConfig.create(
                prefs.getString("widgets_config", ""));

            Iterator idIter = widgetIds.iterator();
            while (idIter.hasNext()) {
                RadarWidgetConfig widget = RadarWidgetConfig.create(
                    this.settings, config, ((Integer) idIter.next()).intValue());
                widgetTypes.add(widget.radarType);
            }
            widgetIds.clear();

            Iterator typeIter = widgetTypes.iterator();
            while (true) {
                if (!typeIter.hasNext()) break;
                String radarType = (String) typeIter.next();
                // A null type becomes "" so that hashCode can't throw, while the original
                // radarType is still used for the cache keys.
                String type = radarType == null ? "" : radarType;
                int thumbnailLinkRes;
                // Matches on the hash and then on equals. A string whose hash matches but whose
                // text differs falls through the later cases to the default. Example:
                // "radar_064_3km" picks its own link. radar_256_3km, any unknown type, and null
                // all use the 256_3km link.
                switch (type.hashCode()) {
                    case -1221271542: { // radar_064_2km
                        if (type.equals("radar_064_2km")) { thumbnailLinkRes = R.string.mainApp_radar_widget_064_2km_thumbnail_link; break; }
                    }
                    case -1221270581: { // radar_064_3km
                        if (type.equals("radar_064_3km")) { thumbnailLinkRes = R.string.mainApp_radar_widget_064_3km_thumbnail_link; break; }
                    }
                    case -444589420: { // radar_128_3km
                        if (type.equals("radar_128_3km")) { thumbnailLinkRes = R.string.mainApp_radar_widget_128_3km_thumbnail_link; break; }
                    }
                    case 526954672: // radar_256_3km
                        // Whether or not this matches, control falls into the default branch.
                        type.equals("radar_256_3km");
                    default:
                        thumbnailLinkRes = R.string.mainApp_radar_widget_256_3km_thumbnail_link;
                        break;
                }
                String widgetLink = ctx.getString(thumbnailLinkRes);
                String dir = AppHelpers.getDefaultFile(ctx, "radar")
                    .child(RadarCacheKeys.keyFor(radarType))
                    .child("thumbnail.png").path;
                this.imageDownloader.downloadToFile(widgetLink, dir, true);

                String mainAppType = radarType == null ? "" : radarType;
                // Same mapping as above, but it selects the main-app thumbnail links.
                switch (mainAppType.hashCode()) {
                    case -1221271542: { // radar_064_2km
                        if (mainAppType.equals("radar_064_2km")) { thumbnailLinkRes = R.string.mainApp_radar_064_2km_thumbnail_link; break; }
                    }
                    case -1221270581: { // radar_064_3km
                        if (mainAppType.equals("radar_064_3km")) { thumbnailLinkRes = R.string.mainApp_radar_064_3km_thumbnail_link; break; }
                    }
                    case -444589420: { // radar_128_3km
                        if (mainAppType.equals("radar_128_3km")) { thumbnailLinkRes = R.string.mainApp_radar_128_3km_thumbnail_link; break; }
                    }
                    case 526954672: // radar_256_3km
                        mainAppType.equals("radar_256_3km");
                    default:
                        thumbnailLinkRes = R.string.mainApp_radar_256_3km_thumbnail_link;
                        break;
                }
                String mainAppLink = ctx.getString(thumbnailLinkRes);
                // The directory comes from altKeyFor rather than keyFor.
                String mainAppDir = AppHelpers.getDefaultFile(ctx, "radar")
                    .child(RadarCacheKeys.altKeyFor(radarType))
                    .child("thumbnail.png").path;
                this.imageDownloader.downloadToFile(mainAppLink, mainAppDir, true);
            }
            widgetTypes.clear();
        } catch (Exception e) {}
    }
}
