/*
 * Builds the ongoing "instant weather" notification from stored settings and current weather data.
 * buildNotification reads the raw forecast code, picks a one-icon or two-icon layout, and fills it
 * through populateViews. It then picks a status-bar icon and wraps everything in a notification
 * that launches AgreementPage. The settings, strings and location provider come from the
 * application's entry point at construction, so the context must have an application context.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import common.location.vo.MyLocation;

import hko.CalleVo_v1_0.AgreementPage;
import hko.CalleVo_v1_0.R;
import hko._ongoing_notification.vo.InstantWeatherData;

public final class InstantWeatherNotificationBuilder {
    public final Context context;
    public final SettingsStore settings;
    public final LocalizedStrings strings;
    public final LocationProvider2 locationProvider;

    /**
     * Looks up the settings, localized strings and location provider once and reuses them for
     * every later build.
     */
    public InstantWeatherNotificationBuilder(Context context) {
        this.context = context;
        AppComponent component = (AppComponent) (InstantWeatherNotificationEntryPoint) EntryPointLookup.get(
                context.getApplicationContext(), InstantWeatherNotificationEntryPoint.class);
        settings = (SettingsStore) component.settingsStoreProvider.get();
        strings = (LocalizedStrings) component.localizedStringsProvider.get();
        locationProvider = (LocationProvider2) component.locationProviderProvider.get();
    }

    /**
     * Treats null, empty, "NA", "N/A" and "NIL" as having no value.
     */
    public static boolean isUnavailableValue(String str) {
        return "NA".equals(str) || "N/A".equals(str)
                || StringUtils3.isNullOrEmpty(str) || "NIL".equals(str);
    }

    /**
     * Returns null when any step throws, so callers must handle a missing notification.
     */
    public final Notification buildNotification() {
        SettingsStore settingsStore = this.settings;
        Context context = this.context;
        RemoteViews views;
        try {
            NotificationHelper2.createNotificationChannels(context, this.strings, settingsStore);
            InstantWeatherData instantWeatherData = InstantWeatherData.create(settingsStore);
            String localWeatherForecastRaw = instantWeatherData.getLocalWeatherForecastRaw();
            // The raw forecast has the form "a#b". A second segment selects the two-icon case:
            // "50#51" gives "51", while "50" alone or a null value keeps "0".
            String weatherCase = "0";
            try {
                String[] split = StringUtils3.trimNullToEmpty(localWeatherForecastRaw).split("#");
                if (split.length > 1) {
                    weatherCase = split[1].trim();
                }
            } catch (Exception ignored) {
            }

            // Case "0" uses the single-icon layout type1; any other case uses type2.
            if ("0".equals(weatherCase)) {
                views = new RemoteViews(context.getPackageName(), R.layout.notification_instant_weather_type1);
            } else {
                views = new RemoteViews(context.getPackageName(), R.layout.notification_instant_weather_type2);
            }
            populateViews(weatherCase, views, instantWeatherData);
            // getIdentifier returns 0 for an unknown name, so 0 here means no icon was found.
            int identifier = 0;
            try {
                if (StringUtils3.isNotNullOrEmpty(localWeatherForecastRaw)) {
                    // When setting 2 of this key is 0, the icon shows the temperature; for
                    // example, temp "-3" resolves "temp_3". Otherwise the icon is "pic" plus the
                    // first forecast segment plus "_white".
                    if (settingsStore.preferences.getInt(2, "index_of_ongoing_notification_setting") == 0) {
                        Resources resources = context.getResources();
                        identifier = resources.getIdentifier("temp" + StringUtils3.trimNullToEmpty(instantWeatherData.getTemp()).replace("-", "_"), "drawable", context.getPackageName());
                    } else {
                        Resources resources2 = context.getResources();
                        identifier = resources2.getIdentifier("pic" + localWeatherForecastRaw.split("#")[0] + "_white", "drawable", context.getPackageName());
                    }
                }
            } catch (Exception ignored) {
            }

            // Falls back to the app's small icon when the lookup failed or the forecast was empty.
            if (identifier <= 0) {
                identifier = R.drawable.hko_white_small_icon;
            }

            ComponentName componentName = new ComponentName(context, AgreementPage.class);
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.setFlags(270532608);
            intent.setComponent(componentName);
            RemoteViews remoteViews = views;
            PendingIntent activity = PendingIntent.getActivity(context, 100, intent, 201326592);
            NotificationBuilder builder = new NotificationBuilder(context, "hko.CalleVo.notif.ch.id.00021000.instant_weather");

            builder.notification.icon = identifier;
            builder.priority = 2;
            builder.setFlag(2, true);
            // The current time plus an incremented counter gives each build its own group key.
            String groupKey = System.currentTimeMillis() + "_" + NotificationHelper2.idCounter.incrementAndGet();
            builder.groupKey = groupKey;
            builder.groupSummary = true;
            builder.contentIntent = activity;
            builder.contentView = remoteViews;
            // Dark mode uses a white tint. Otherwise the fallback icon gets the brand colour and
            // other icons get black.
            builder.color = AlertDialogBuilder.isDarkMode(context) ? context.getColor(R.color.white) : identifier == R.drawable.hko_white_small_icon ? context.getColor(R.color.hko_pantone_301c) : context.getColor(R.color.black);
            builder.visibility = 1;
            // From API 31, the custom view is wrapped in the decorated style and also serves as
            // the expanded view.
            if (Build.VERSION.SDK_INT >= 31) {
                builder.setStyle(new DecoratedCustomViewStyle());
                builder.bigContentView = remoteViews;
            }

            return builder.build();

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Fills the layout chosen by buildNotification. The title is always set, but the rest is
     * filled only when the raw forecast is non-empty. Any exception stops filling at that point
     * and is swallowed.
     */
    public final void populateViews(String weatherCase, RemoteViews views, InstantWeatherData weatherData) {
        Context context = this.context;
        LocalizedStrings strings = this.strings;
        try {
            String localWeatherForecastRaw = weatherData.getLocalWeatherForecastRaw();
            views.setTextViewText(R.id.name, strings.getString("widget_NoWarning_Title_"));

            if (StringUtils3.isNotNullOrEmpty(localWeatherForecastRaw)) {
                views.setTextViewText(R.id.time, weatherData.getUpdateTime());

                Resources resources = context.getResources();
                // The icon drawable name is built from the first "#" segment, and the same icon
                // goes to both layout variants.
                String img = "outline_wxicon_pic" + localWeatherForecastRaw.split("#")[0];
                int identifier = resources.getIdentifier(img, "drawable", context.getPackageName());
                views.setImageViewResource(R.id.imgViewWxIconCaseOne, identifier);
                views.setImageViewResource(R.id.imgViewWxIconCaseTwo1, identifier);

                try {
                    ContentDescriptionUtils.setDescription(views, R.id.imgViewWxIconCaseOne, AnimationHelper.readBaseIconByName(strings, localWeatherForecastRaw.split("#")[0]));
                    ContentDescriptionUtils.setDescription(views, R.id.imgViewWxIconCaseTwo1, AnimationHelper.readBaseIconByName(strings, localWeatherForecastRaw.split("#")[0]));
                } catch (Exception ignored) {
                }

                // Shows only the view group that matches the case. A case other than "0" needs a
                // second "#" segment in the raw forecast; otherwise reading it throws and the
                // remaining views stay unset.
                if ("0".equals(weatherCase)) {
                    views.setViewVisibility(R.id.twoWxIconCase, View.GONE);
                    views.setViewVisibility(R.id.oneWxIconCase, View.VISIBLE);
                } else {
                    views.setViewVisibility(R.id.twoWxIconCase, View.VISIBLE);
                    views.setViewVisibility(R.id.oneWxIconCase, View.GONE);

                    Resources resources2 = context.getResources();
                    String img2 = "outline_wxicon_pic" + localWeatherForecastRaw.split("#")[1];
                    int identifier2 = resources2.getIdentifier(img2, "drawable", context.getPackageName());
                    views.setImageViewResource(R.id.imgViewWxIconCaseTwo2, identifier2);

                    try {
                        ContentDescriptionUtils.setDescription(views, R.id.imgViewWxIconCaseTwo2, AnimationHelper.readBaseIconByName(strings, localWeatherForecastRaw.split("#")[1]));
                        ContentDescriptionUtils.setDescription(views, R.id.arrow, strings.getString("base_arrow_"));
                    } catch (Exception ignored) {
                    }
                }

                String temp = StringUtils3.trimNullToEmpty(weatherData.getTemp());
                String maxTemp = StringUtils3.trimNullToEmpty(weatherData.getMaxTemp());
                String minTemp = StringUtils3.trimNullToEmpty(weatherData.getMinTemp());

                // If any one of the three trimmed temperatures is unavailable, all three show "-"
                // and lose their descriptions.
                if (isUnavailableValue(temp) || isUnavailableValue(maxTemp) || isUnavailableValue(minTemp)) {
                    views.setTextViewText(R.id.txtViewTemp, "-");
                    views.setTextViewText(R.id.txtViewMaxTemp, "-");
                    views.setTextViewText(R.id.txtViewMinTemp, "-");
                    try {
                        ContentDescriptionUtils.setDescription(views, R.id.txtViewTemp, null);
                        ContentDescriptionUtils.setDescription(views, R.id.txtViewMaxTemp, null);
                        ContentDescriptionUtils.setDescription(views, R.id.txtViewMinTemp, null);
                    } catch (Exception ignored) {
                    }
                } else {
                    views.setTextViewText(R.id.txtViewTemp, temp);
                    views.setTextViewText(R.id.txtViewMaxTemp, maxTemp);
                    views.setTextViewText(R.id.txtViewMinTemp, minTemp);

                    try {
                        // Each description is the label, a newline, then the value. It stays empty
                        // when isValidValue rejects the value or the string lookup fails.
                        String tempDesc = "";
                        try {
                            if (ContentDescriptionUtils.isValidValue(temp)) {
                                String tempLabel = strings.getString("accessibility_temperature_");
                                tempDesc = tempLabel + "\n" + temp;
                            }
                        } catch (Exception ignored) {
                        }
                        ContentDescriptionUtils.setDescription(views, R.id.txtViewTemp, tempDesc);

                        String maxTempDesc = "";
                        try {
                            if (ContentDescriptionUtils.isValidValue(maxTemp)) {
                                String maxTempLabel = strings.getString("accessibility_max_temperature_");
                                maxTempDesc = maxTempLabel + "\n" + maxTemp;
                            }
                        } catch (Exception ignored) {
                        }
                        ContentDescriptionUtils.setDescription(views, R.id.txtViewMaxTemp, maxTempDesc);

                        String minTempDesc = "";
                        try {
                            if (ContentDescriptionUtils.isValidValue(minTemp)) {
                                String minTempLabel = strings.getString("accessibility_min_temperature_");
                                minTempDesc = minTempLabel + "\n" + minTemp;
                            }
                        } catch (Exception ignored) {
                        }
                        ContentDescriptionUtils.setDescription(views, R.id.txtViewMinTemp, minTempDesc);

                    } catch (Exception ignored) {
                    }
                }

                try {
                    // The unit labels are described as degrees Celsius whether or not the values
                    // were shown.
                    ContentDescriptionUtils.setDescription(views, R.id.txtViewTempUnit, strings.getString("base_degree_celsius_"));
                    ContentDescriptionUtils.setDescription(views, R.id.txtViewMaxTempUnit, strings.getString("base_degree_celsius_"));
                    ContentDescriptionUtils.setDescription(views, R.id.txtViewMinTempUnit, strings.getString("base_degree_celsius_"));
                } catch (Exception ignored) {
                }

                MyLocation location = weatherData.getLocation();
                // Without a location in the weather data, the provider's outside-Hong-Kong
                // location is used. Its name fills both layout variants.
                if (location == null) {
                    location = locationProvider.getOutsideHkLocation();
                }
                String locationName = location.getLocationName(settings);
                views.setTextViewText(R.id.txtViewLocationCaseOne, locationName);
                views.setTextViewText(R.id.txtViewLocationCaseTwo, locationName);
            }

        } catch (Exception ignored) {
        }
    }
}
