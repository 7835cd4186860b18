/*
 * Fetches homepage data (local and regional weather readings, forecasts, warnings, headlines,
 * tides, sun and moon times, announcements, nowcast grids, images and the server clock offset)
 * through the shared HTTP helper and caches what it gets. Each load method takes a URL from a
 * string resource or config key, fills placeholders such as [lang], [ij] or [station_id], and
 * fetches text or bytes. It then parses the result, writes raw or parsed values into the settings
 * store under fixed keys, or saves a file in app storage. Methods call each other only in three
 * places: loadCurrentWeatherAt delegates to loadRegionalCurrentWeather, loadNowcastData to
 * fetchNowcastOutput, and cacheAstroData uses formatTime. Most methods swallow exceptions and
 * return null or an empty default, leaving earlier stored values in place.
 */
package unnamed;

import static unnamed.AppUtils.objectMapper;
import static unnamed.AppUtils.toGridIndex;
import static unnamed.StringHelper.isEmpty;
import static unnamed.StringHelper.isNotEmpty;
import static unnamed.StringHelper.padStart;
import static unnamed.StringHelper.trimToEmpty;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fasterxml.jackson.databind.ObjectMapper;

import common.location.vo.MyLatLng;

import hk.gov.nordatia.android.maps.model.LatLng;

import hko.CalleVo_v1_0.R;
import hko.chatbot.vo.status.ChatbotStatus;
import hko.homepage_v3.common.model.shortcut.HomepageShortcut;
import hko.callevo.glossary.model.GlossaryModel;
import hko.nowcast.vo.Nowcast;
import hko.nowcast.vo.NowcastData;
import hko.vo.HKOAnnouncement;
import hko.vo.LocalWeatherForecast;
import hko.vo.LocspcCurrentWeather;
import hko.vo.MultipleDaysForecast;
import hko.vo.Tides;
import hko.vo.WeatherPhoto;
import hko.vo.jsoncontent.JSONLocspcCurrentWeather;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manages the retrieval of Homepage data such as weather data, warnings, headlines, etc
 *
 */
public final class HomepageDataLoader {

    /**
     * Set once in the constructor and exposed publicly; every method reads these rather than
     * looking up services again.
     */
    public final Context context;
    public final LocalizedStrings config;
    public final SettingsStore s;
    public final HttpClientHelper fetcher;
    public final NowcastLocator nowcastLocator;

    /**
     * Resolves the application component from the application context and casts it to its concrete
     * implementation to read config, settings, fetcher and the nowcast locator provider; a
     * component of any other class fails here with a ClassCastException.
     */
    public HomepageDataLoader(Context context) {
        ApplicationComponent component = EntryPointLookup.get(context.getApplicationContext(), ApplicationComponent.class);
        this.context = context;
        ApplicationComponentImpl componentImpl = (ApplicationComponentImpl) component;
        this.config = componentImpl.getConfig();
        this.s = componentImpl.getSettings();
        this.fetcher = componentImpl.getFetcher();
        this.nowcastLocator = (NowcastLocator) componentImpl.nowcastLocatorProvider.get();
    }

    /**
     * Inserts a colon after the first two characters, so "0615" becomes "06:15" and "" stays "".
     * Null input, or any non-empty input shorter than two characters, throws instead.
     */
    public static String formatTime(String in) {
        return "".equals(in) ? "" : (in.substring(0, 2) + ":" + in.substring(2));
    }

    /**
     * Caches tide events for the "QUB" key: the raw JSON and the event count are stored whenever
     * parsing yields an object, and the per-event keys are stored only in the eight-event case.
     * Any exception is swallowed, so keys written before it stay written.
     */
    public final void cacheTideEvents() {
        SettingsStore s = this.s;

        //http Request
        try {
            String text = null;
            // A null parameter skips the fetch, leaving text null for Tides.create.
            String param = AstroTideUtils.load(context, s, "QUB");
            if (param != null) {
                text = fetcher.fetchTextCached(param, true);
            }
            Tides tides = Tides.create(text);
            if (tides != null) {
                int tideEventSize = tides.getTideEvents().size();

                ProviderSettings settings = s.providerSettings;
                settings.setString("tideEventsJson", text);
                settings.setInt(tides.getTideEvents().size(), "noOfTideEvent");

                // Per-event keys 1 to 8 are overwritten only when exactly eight events arrive; any
                // other count leaves the previous per-event values in place while noOfTideEvent
                // already holds the new count.
                if (tideEventSize == 8) {
                    settings.setString("tideEvent1", tides.getTideEvents().get(0).getTideEvent());
                    settings.setString("tideEventRecordTime1", tides.getTideEvents().get(0).getTideEventTime());
                    settings.setString("tideEventRecordHeight1", tides.getTideEvents().get(0).getTideEventHeight());
                    settings.setString("tideEvent2", tides.getTideEvents().get(1).getTideEvent());
                    settings.setString("tideEventRecordTime2", tides.getTideEvents().get(1).getTideEventTime());
                    settings.setString("tideEventRecordHeight2", tides.getTideEvents().get(1).getTideEventHeight());
                    settings.setString("tideEvent3", tides.getTideEvents().get(2).getTideEvent());
                    settings.setString("tideEventRecordTime3", tides.getTideEvents().get(2).getTideEventTime());
                    settings.setString("tideEventRecordHeight3", tides.getTideEvents().get(2).getTideEventHeight());
                    settings.setString("tideEvent4", tides.getTideEvents().get(3).getTideEvent());
                    settings.setString("tideEventRecordTime4", tides.getTideEvents().get(3).getTideEventTime());
                    settings.setString("tideEventRecordHeight4", tides.getTideEvents().get(3).getTideEventHeight());
                    settings.setString("tideEvent5", tides.getTideEvents().get(4).getTideEvent());
                    settings.setString("tideEventRecordTime5", tides.getTideEvents().get(4).getTideEventTime());
                    settings.setString("tideEventRecordHeight5", tides.getTideEvents().get(4).getTideEventHeight());
                    settings.setString("tideEvent6", tides.getTideEvents().get(5).getTideEvent());
                    settings.setString("tideEventRecordTime6", tides.getTideEvents().get(5).getTideEventTime());
                    settings.setString("tideEventRecordHeight6", tides.getTideEvents().get(5).getTideEventHeight());
                    settings.setString("tideEvent7", tides.getTideEvents().get(6).getTideEvent());
                    settings.setString("tideEventRecordTime7", tides.getTideEvents().get(6).getTideEventTime());
                    settings.setString("tideEventRecordHeight7", tides.getTideEvents().get(6).getTideEventHeight());
                    settings.setString("tideEvent8", tides.getTideEvents().get(7).getTideEvent());
                    settings.setString("tideEventRecordTime8", tides.getTideEvents().get(7).getTideEventTime());
                    settings.setString("tideEventRecordHeight8", tides.getTideEvents().get(7).getTideEventHeight());
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns null when the fetch fails, returns empty text, or the text cannot be mapped;
     * failures are not distinguished.
     */
    public final HKOAnnouncement loadAnnouncement() {
        String result = "";
        try {
            String param = config.getString("ahko_link_");
            result = fetcher.fetchTextCached(param, false);
        } catch (Exception e) {
        }
        if (isEmpty(result)) {
            return null;
        }
        try {
            // Parsing with JSONObject first rejects text that is not a JSON object, such as an
            // array, before Jackson maps the re-serialised text onto HKOAnnouncement.
            JSONObject jsonObject = new JSONObject(result);
            return objectMapper.readValue(jsonObject.toString(), HKOAnnouncement.class);
        } catch (JSONException e) {
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Saves the announcement image under the "ahko" area only when it has a non-empty URL. A null
     * announcement or any download error is swallowed.
     */
    public final void downloadAnnouncementImage(HKOAnnouncement result) {
        try {
            String imageUrl = result.getImageUrl();
            if (!isEmpty(imageUrl)) {
                // Naming the file by the URL hash means the same image URL always maps to the same
                // cache file, "ahko.<hash>".
                String fileName = UrlUtils.hash(imageUrl);

                FileHandle cache = AppHelpers.getDefaultFile(context, "ahko").child("ahko." + fileName);

                fetcher.downloadToFile(imageUrl, cache.file, true);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Never returns null: on any failure the empty JSONLocspcCurrentWeather created first is
     * wrapped instead of a parsed one.
     */
    public final LocspcCurrentWeather loadLocalCurrentWeather(LatLng latLng, String lang) {
        JSONLocspcCurrentWeather localWeather = new JSONLocspcCurrentWeather();

        try {
            // Grid indices are zero-based, so one is added to each before padding; indices {4, 11}
            // give "5" and "12", which padStart pads and the code joins row then column into the
            // [ij] value.
            int[] idx = toGridIndex(latLng);
            String row = padStart(Integer.toString(idx[0] + 1), "0");
            String col = padStart(Integer.toString(idx[1] + 1), "0");
            String i = row + col;

            // The URL language comes from settings, while parsing uses the lang argument, so the
            // two can differ.
            String url = config.getString("homepage_aws_weather_link_").replace("[ij]", i).replace("[lang]", s.getLanguage());

            String text = fetcher.fetchTextCached(url, true);
            localWeather = ResponseParsers.parseLocspcCurrentWeather(text, lang);

        } catch (Exception e) {
        }

        return new LocspcCurrentWeather(localWeather);
    }

    /**
     * Fetches the weather file for a ready-made [ij] code and, when asked, mirrors temperatures,
     * humidity, wind, display time and rainfall into provider settings. Returns null if the fetch
     * fails or returns empty text.
     */
    public final JSONLocspcCurrentWeather loadRegionalCurrentWeather(Boolean isUpdateSetting, String lang, String locspc) {
        SettingsStore s = this.s;
        JSONLocspcCurrentWeather localWeather = null;

        try {
            String param = config.getString("homepage_aws_weather_link_").replace("[ij]", locspc);
            param = param.replace("[lang]", s.getLanguage());
            ProviderSettings settings = s.providerSettings;

            String text = fetcher.fetchTextCached(param, true);

            if (isNotEmpty(text)) {
                localWeather = ResponseParsers.parseLocspcCurrentWeather(text, lang);

                if (localWeather != null) {
                    // Unboxing a null Boolean throws here; the catch still returns the already
                    // parsed localWeather, just without any settings written.
                    if (isUpdateSetting) {
                        if (localWeather.getRegionalWeather() != null) {
                            // A null temperature, humidity or wind object throws part way through
                            // these writes, leaving the earlier keys updated; the parsed object is
                            // still returned by the final return.
                            settings.setString("mainAppLocspcTemp", localWeather.getRegionalWeather().getTemperatureObject().getTemperature());
                            settings.setString("MainAppMaxTemp", localWeather.getRegionalWeather().getTemperatureObject().getActualMaxTemperature());
                            settings.setString("mainAppMinTemp", localWeather.getRegionalWeather().getTemperatureObject().getActualMinTemperature());
                            settings.setString("max_temperature_around_to_odd", localWeather.getRegionalWeather().getTemperatureObject().getModelMaxTemperature());
                            settings.setString("min_temperature_around_to_odd", localWeather.getRegionalWeather().getTemperatureObject().getModelMinTemperature());
                            settings.setString("temperature_around_to_odd", localWeather.getRegionalWeather().getTemperatureObject().getTemperatureRoundToOdd());
                            settings.setString("mainAppLocspcRH", localWeather.getRegionalWeather().getRHObject().getRH());
                            settings.setString("mainAppLocspcWindDir", localWeather.getRegionalWeather().getWindObject().getWindDirectionCode());
                            settings.setString("mainAppLocspcWindSpeed", localWeather.getRegionalWeather().getWindObject().getWindSpeed());
                            settings.setString("mainAppLocspcWindGust", localWeather.getRegionalWeather().getWindObject().getGustSpeed());
                            settings.setString("mainAppLocspcUpdateTime", localWeather.getRegionalWeather().getDisplayTime());
                        }
                        if (localWeather.getRainfallObject() != null) {
                            settings.setString("mainAppRainfall", localWeather.getRainfallObject().getRainfall());
                        }
                    }
                    return localWeather;
                }
            }
        } catch (Exception e) {
        }

        return localWeather;
    }

    /**
     * Builds the same padded row-plus-column code as loadLocalCurrentWeather and delegates; an
     * error while computing the code returns null.
     */
    public final JSONLocspcCurrentWeather loadCurrentWeatherAt(LatLng latLng, Boolean isUpdateSetting, String lang) {
        try {
            int[] idx = toGridIndex(latLng);
            String row = padStart(Integer.toString(idx[0] + 1), "0");
            String col = padStart(Integer.toString(idx[1] + 1), "0");
            String i = row + col;
            return loadRegionalCurrentWeather(isUpdateSetting, lang, i);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Expects "#"-separated fields: four times (sunrise, sunset, moonrise, moonset) followed by
     * four height and time pairs, at least twelve fields in all.
     */
    public final void cacheAstroData() {
        SettingsStore s = this.s;

        try {
            String text = fetcher.fetchTextCached(config.locator.getStringResource("astro_data_link"), true);
            // String.split drops trailing empty fields, so text with fewer than twelve non-empty
            // leading fields throws after the earlier keys have already been written.
            String[] ss = text.split("#");
            ProviderSettings settings = s.providerSettings;
            settings.setString("sunrise", formatTime(ss[0]));
            settings.setString("sunset", formatTime(ss[1]));
            settings.setString("moonrise", formatTime(ss[2]));
            settings.setString("moonset", formatTime(ss[3]));
            // These tideEventHeight and tideEventTime keys are separate from the tideEventRecord
            // keys written by cacheTideEvents.
            settings.setString("tideEventHeight1", ss[4]);
            settings.setString("tideEventTime1", formatTime(ss[5]));
            settings.setString("tideEventHeight2", ss[6]);
            settings.setString("tideEventTime2", formatTime(ss[7]));
            settings.setString("tideEventHeight3", ss[8]);
            settings.setString("tideEventTime3", formatTime(ss[9]));
            settings.setString("tideEventHeight4", ss[10]);
            settings.setString("tideEventTime4", formatTime(ss[11]));
        } catch (Exception ignored) {
        }
    }

    /**
     * Uses the context argument, not the field, to resolve the URL; returns an empty list on
     * failure or empty text.
     */
    public final ArrayList<String> loadObservationCallbackList(Context context) {
        ArrayList<String> result = new ArrayList<>();

        try {
            String param = context.getString(R.string.my_weather_observation_config_callback_list);
            String text = fetcher.fetchTextCached(param, true);

            if (isNotEmpty(text)) {
                // Entries are split on commas without trimming, so surrounding spaces stay in each
                // entry.
                result.addAll(Arrays.asList(text.split(",")));
            }
        } catch (Exception ignored) {
        }

        return result;
    }

    /**
     * Never returns null: any failure, or a null result from JsonModel, yields a default
     * ChatbotStatus.
     */
    public final ChatbotStatus loadChatbotStatus() {
        ChatbotStatus status = null;

        try {
            String param = config.locator.getStringResource("chatbot_status_link");
            status = JsonModel.getInstance(ChatbotStatus.class, fetcher.fetchTextCached(param, true));
        } catch (Exception ignored) {
        }

        return status == null ? new ChatbotStatus() : status;
    }

    /**
     * Downloads three outlook images (maximum temperature, minimum temperature, pressure) into
     * fixed outlook file names, with the URL language in lower case.
     */
    public final void downloadOutlookImages() {
        HttpClientHelper fetcher = this.fetcher;
        Context context = this.context;
        LocalizedStrings config = this.config;
        SettingsStore s = this.s;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        String lowerCaseLangCode = s.getLanguage().toLowerCase();

        // extended_outlook_max_temp_image

        try {
            // Each image has its own try block, so one failed download does not stop the others.
            String url = config.locator.getStringResource("extended_outlook_max_temp_image_link");

            url = url.replace("[lang]", lowerCaseLangCode);

            FileHandle cache = AppHelpers.getOutlookFile(context, "chance_tmax.png");

            fetcher.downloadToFile(url, cache.file, true);
        } catch (Exception ignored) {
        }

        // extended_outlook_min_temp_image

        try {
            String url = config.locator.getStringResource("extended_outlook_min_temp_image_link");

            url = url.replace("[lang]", lowerCaseLangCode);

            FileHandle cache = AppHelpers.getOutlookFile(context, "chance_tmin.png");

            fetcher.downloadToFile(url, cache.file, true);
        } catch (Exception ignored) {
        }

        // extended_outlook_mslp_image

        try {
            String url = config.locator.getStringResource("extended_outlook_mslp_image_link");

            url = url.replace("[lang]", lowerCaseLangCode);

            FileHandle cache = AppHelpers.getOutlookFile(context, "chance_mslp.png");

            fetcher.downloadToFile(url, cache.file, true);
        } catch (Exception ignored) {
        }
    }

    /**
     * Replaces the saved blog id only when the fetched id is non-empty and differs from the saved
     * one, so a failed or empty fetch keeps the old id.
     */
    public final void updateForecasterBlogId() {
        SettingsStore s = this.s;

        String savedId, remoteId;
        try {
            remoteId = fetcher.fetchTextCached(config.locator.getStringResource("forecaster_blog_id_link"), true);
            // Only the saved id is trimmed; the fetched id is compared exactly as returned.
            savedId = trimToEmpty(s.providerSettings.getString("forecaster_blog_id", ""));
            // Compare if different
            // Replace if different, do nothing if same
            if (isNotEmpty(remoteId) && !savedId.contentEquals(remoteId)) {
                s.providerSettings.setString("forecaster_blog_id", remoteId);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Loads glossary JSON from three sources in turn: the network, the last copy cached on disk,
     * then the bundled asset for the app language. Any exception returns null.
     */
    public final GlossaryModel loadGlossary(Context context) {
        try {
            String lang = trimToEmpty(context.getString(R.string.lang_short));
            String param;

            // Load from URL
            param = context.getString(R.string.glossary_config_link);
            String name = UrlUtils.toFileName(param);
            String result = fetcher.fetchTextCached(param, true);
            // The cache file name is derived from the config URL, so a different URL uses a
            // different cache file.
            FileHandle handle = AppHelpers.getDefaultFile(context, String.format("appconfig/android/glossary/flw/json/%1$s", name));

            // If fail to load the response
            // Try internal
            if (isEmpty(result)) {
                // Falls back to the previously cached copy when the fetch yields nothing.
                result = handle.readText();
            }
            // Update internal if success to load the response
            else {
                // A successful fetch refreshes the cache; if this write throws, the whole method
                // returns null despite the good response.
                handle.writeText(result);
            }

            // If internal does not exist
            // Load the default internal asset
            if (isEmpty(result)) {
                // Language codes other than "tc" and "sc" fall back to the "en" asset.
                switch (lang) {
                    case "tc":
                        name = "tc";
                        break;
                    case "sc":
                        name = "sc";
                        break;
                    default:
                        name = "en";
                        break;
                }
                String assetName = String.format("appconfig/android/glossary/flw/json/descriptive_terms_%1$s.json", name);
                result = AssetReader.readAsset(context, assetName);
            }

            return new GlossaryModel(context, result);
        } catch (Exception ignored) {
        }

        return null;
    }

    /**
     * Measures how far the device clock is from the server clock and stores the chosen offset in
     * milliseconds as "time_different". A positive value means the device is ahead.
     */
    public final void syncServerTime() {
        SettingsStore s = this.s;
        LocalizedStrings config = this.config;

        String timePattern = "yyyy-M-d-H-m-s";
        Locale defaultLocale = Locale.ENGLISH;
        TimeZone hkZone = LocalizedDateFormatter.hongKongZone;

        // Offset between the device clock and the "date" header
        Long headerTimeInMillis = null;
        // Offset between the device clock and the time in the response body
        Long dateInMillis = null;

        try {
            SimpleDateFormat hkoFormat = new SimpleDateFormat(timePattern, defaultLocale);
            hkoFormat.setTimeZone(hkZone);
            HttpResponse response = fetcher.fetchResponse(config.locator.getStringResource("homepage_hko_time_link"), false);
            try {
                // Captured after the response arrives and used for both offsets, so both measure
                // against the same device instant.
                long currentTime = System.currentTimeMillis();
                Date responseDate;

                // If got header time
                // Sometimes may not have any header time
                responseDate = null;
                String responseDateHeader = response.headers.get("date");
                if (responseDateHeader != null) {
                    responseDate = DateParser.parse(responseDateHeader);
                }
                if (responseDate != null) {
                    // Offset is device time minus header time; a missing or unparseable date
                    // header leaves it null.
                    headerTimeInMillis = currentTime - responseDate.getTime();
                }

                // If got content
                HttpResponseBody body = response.body;
                if (body != null) {
                    String timeString = trimToEmpty(body.string());
                    // The body lines are joined with "-" to match the pattern
                    timeString = timeString
                            .replace("\n", "-");
                    // The body is parsed in the Hong Kong time zone; a body that does not match
                    // the pattern throws, leaving dateInMillis null while any header offset
                    // survives.
                    responseDate = hkoFormat.parse(timeString);
                    if (responseDate != null) {
                        dateInMillis = currentTime - responseDate.getTime();
                    }
                }
            } finally {
                response.close();
            }
        } catch (Exception ignored) {
        }

        try {
            // Falls back to the body offset
            Long resultInMillis = dateInMillis;
            if (headerTimeInMillis != null) {
                // A small header offset is treated as no difference
                if (Math.abs(headerTimeInMillis) <= 15_000L) {
                    resultInMillis = 0L;
                }
                // Use the header offset when it is close enough to the body offset
                else if (dateInMillis != null && (Math.abs(headerTimeInMillis) - Math.abs(dateInMillis)) <= 120_000L) {
                    resultInMillis = headerTimeInMillis;
                }
            }

            // Save time_different
            if (resultInMillis != null) {
                s.providerSettings.setLong("time_different", resultInMillis);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Stores the fetched text, even if empty, and returns it; on failure it clears the stored
     * config to null and returns null.
     */
    public final String loadHomepageIconConfig() {
        SettingsStore s = this.s;

        String param;
        try {
            param = config.locator.getStringResource("myobs_home_icon_link");

            String text = fetcher.fetchTextCached(param, false);
            s.providerSettings.setString("homepage_icon_config", text);

            return text;
        } catch (Exception e) {
            s.providerSettings.setString("homepage_icon_config", null);
            return null;
        }
    }

    /**
     * Never returns null: failures or a null parse result yield an empty LinkedList.
     */
    public final List<HomepageShortcut> loadHomepageShortcuts() {
        List<HomepageShortcut> result = null;

        try {
            String param = config.getString("myobs_home_shortcuts_link_");
            String text = fetcher.fetchTextCached(param, true);

            // trimToEmpty turns a null fetch result into "" before parsing.
            result = HomepageShortcut.getInstance(trimToEmpty(text));
        } catch (Exception ignored) {
        }

        return result == null ? new LinkedList<>() : result;
    }

    /**
     * Stores and returns the raw lunar date text; on failure returns null and keeps the previous
     * stored value.
     */
    public final String loadLunarDate() {
        SettingsStore s = this.s;
        String result = null;

        try {
            String param = config.locator.getStringResource("lunar_date_link");

            String text = fetcher.fetchTextCached(param, false);
            result = text;

            ProviderSettings settings = s.providerSettings;
            settings.setString("lunar_date_json_string", text);
        } catch (Exception ignored) {
        }

        return result;
    }

    /**
     * Stores the forecast text only when it is non-empty, then hands the fetched text to
     * ForecastLoader, which sees null when the fetch failed.
     */
    public final MultipleDaysForecast loadNDayForecast() {
        Context context = this.context;

        String text = null;
        try {
            String param = config.getString("n_day_data_link_");
            text = fetcher.fetchTextCached(param, true);

            if (isNotEmpty(text)) {
                s.providerSettings.setString("ndaysforcastwithgensit", text);
            }
        } catch (Exception ignored) {
        }

        // Outside the try block, so exceptions from ForecastLoader reach the caller.
        return ForecastLoader.load(context, text);
    }

    /**
     * Fetches the protobuf nowcast for the location's grid cell and returns it parsed, or null on
     * an empty grid id or any failure.
     */
    public final Nowcast.nowcastoutputpb fetchNowcastOutput(NowcastLocation nowcastLocation) {
        try {
            // The formatted grid id has every "G" removed before it becomes the [ij] value.
            String gridId = GridFormatter.format(nowcastLocation.grid)
                    .replace("G", "");
            if (!isNotEmpty(gridId)) return null;

            String param = config.locator.getStringResource("nowcast_data_s2_link")
                    .replace("[ij]", gridId);
            // The response is closed by try-with-resources on every path, including the early null
            // return.
            try (HttpResponse response = fetcher.fetchResponse(param, false)) {
                Nowcast.nowcastoutputpb nowcastOutput = Nowcast.nowcastoutputpb.parseFrom(response.body.bytes());
                if (nowcastOutput == null) {
                    return null;
                }
                FileHandle cache = AppHelpers.getNestedFile(context, "nowcast", "nowcast_s2.proto");
                byte[] output = nowcastOutput.toByteArray();
                File file = cache.file;
                // A failed or skipped write still returns the parsed output
                try {
                    FileHelper.ensureFile(file);
                    if (output.length <= FileHelper.sizeOf(file)) {
                        try (FileOutputStream out = new FileOutputStream(file, false)) {
                            out.write(output);
                            out.flush();
                        }
                    }
                } catch (Exception ignored) {
                }

                return nowcastOutput;
            }
        } catch (Exception ignored) {
        }

        return null;
    }

    /**
     * Returns an empty NowcastData for a null position or if locating fails. When only the fetch
     * fails, update receives a null output.
     */
    public final NowcastData loadNowcastData(MyLatLng latLng) {
        NowcastData result = new NowcastData();

        try {
            if (latLng != null) {
                NowcastLocation nowcastLocation = nowcastLocator.locate(latLng.toMapsLatLng());
                result.update(nowcastLocation, fetchNowcastOutput(nowcastLocation));
            }
        } catch (Exception ignored) {
        }

        return result;
    }

    public final String loadHeadlineNea() {
        SettingsStore s = this.s;

        String result = null;
        try {
            String param = config.getString("mainApp_nea_data_link_");

            String text = fetcher.fetchTextCached(param, false);
            result = trimToEmpty(text);

            ProviderSettings settings = s.providerSettings;
            // Only responses wrapped in HKO@@ ... @@HKO are kept
            if (result.startsWith("HKO@@") && result.endsWith("@@HKO")) {
                settings.setString("headline_nea", result);
            } else {
                result = "";
                settings.setString("headline_nea", "");
            }
        } catch (Exception ignored) {
            // An exception clears the stored headline; the method returns null if it happened
            // before result was set.
            s.providerSettings.setString("headline_nea", "");
        }
        return result;
    }

    /**
     * Saves the chart per station as "<stationId>_ocf.png". Errors are swallowed, leaving any
     * earlier file.
     */
    public final void downloadOcfChart(String stationId) {
        SettingsStore s = this.s;
        try {
            ObjectMapper mapper = objectMapper;
            // Size is fixed at "3"; the "wxicon_pic" icon setting selects "classic" icons, and any
            // other value selects "outline".
            String param = config.getString("homepage_ocf_chart_link_")
                    .replace("[size]", "3")
                    .replace("[station_id]", stationId)
                    .replace("[icon_type]", "wxicon_pic".equals(s.getIconType()) ? "classic" : "outline");

            FileHandle cache = AppHelpers.getDefaultFile(context, stationId + "_ocf.png");

            fetcher.downloadToFile(param, cache.file, true);
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns null when the fetch fails, the text is empty, or construction of
     * LocalWeatherForecast throws.
     */
    public final LocalWeatherForecast loadLocalWeatherForecast() {
        SettingsStore s = this.s;

        LocalWeatherForecast localWeatherForecast = null;

        String remoteForecast = null;
        try {
            String param = config.getString("mainApp_two_weather_icons_data_link_");
            remoteForecast = fetcher.fetchTextCached(param, true);

            if (isNotEmpty(remoteForecast)) {
                // The raw text is stored before parsing, so text that later fails to parse is
                // still saved.
                s.providerSettings.setString("mainAppLocalWeatherForecast", remoteForecast);
            }
        } catch (Exception ignored) {
        }

        try {
            // Parsing uses the trimmed text, while the stored copy is untrimmed.
            remoteForecast = trimToEmpty(remoteForecast);
            if (isNotEmpty(remoteForecast)) {
                localWeatherForecast = new LocalWeatherForecast(remoteForecast);
            }
        } catch (Exception ignored) {
        }

        return localWeatherForecast;
    }

    /**
     * Stores the fetched text even when empty; a failure returns null and keeps the old stored
     * value.
     */
    public final String loadHeadlines() {
        SettingsStore s = this.s;
        String text = null;

        try {
            String param = config.getString("mainApp_headlines_data_link_");
            text = fetcher.fetchTextCached(param, false);

            s.providerSettings.setString("SWTString", text);
        } catch (Exception ignored) {
        }

        return text;
    }

    /**
     * Unlike the other loaders, this writes into warningSettings, not providerSettings.
     */
    public final String loadThunderstormWarning() {
        SettingsStore s = this.s;
        String text = null;

        try {
            String param = config.getString("thunderstorm_wts_region_data_source_");
            text = fetcher.fetchTextCached(param, false);

            // Stored even when empty; on failure the previous warning text is kept.
            s.warningSettings.setString("thunderstorm_warning", text);
        } catch (Exception ignored) {
        }

        return text;
    }

    /**
     * Expects text "value#description", such as "7#High", which sets UV "7" and description "High"
     * on the object and in settings; fields beyond the second are ignored.
     */
    public final void loadUvIndex(LocspcCurrentWeather localWeather) {
        SettingsStore s = this.s;

        String text = null;
        try {
            String param = config.getString("uv_data_link_");
            text = fetcher.fetchTextCached(param, true);
        } catch (Exception ignored) {
        }

        // An empty or failed fetch changes neither the object nor settings.
        if (!isEmpty(text)) {
            text = trimToEmpty(text);
            String[] parts = text.split("#");

            if (parts.length >= 2) {
                String uvValue = parts[0];

                localWeather.setUv(uvValue);

                s.providerSettings.setString("mainAppUV", uvValue);

                String uvDesc = parts[1];

                localWeather.setUvDescription(uvDesc);

                s.providerSettings.setString("mainAppUVDesc", uvDesc);
            } else {
                // Non-empty text with fewer than two fields clears both values on the object and
                // in settings.
                localWeather.setUv("");
                s.providerSettings.setString("mainAppUV", "");

                localWeather.setUvDescription("");
                s.providerSettings.setString("mainAppUVDesc", "");
            }
        }
    }

    /**
     * Stores the raw warning text and parses it even when the fetch failed, passing null in that
     * case; parser exceptions are not caught.
     */
    public final ArrayList loadWarningList() {
        SettingsStore s = this.s;

        String text = null;

        try {
            String param = config.locator
                    .getStringResource("widget_warning_data_link");
            text = fetcher.fetchTextCached(param, false);

            s.providerSettings.setString("mainAppWarning", text);
        } catch (Exception ignored) {
        }
        return ResponseParsers.parseWarningList(context, text);
    }

    /**
     * Builds a photo descriptor: a maintenance check decides first, and only a photo not under
     * maintenance gets a URL and a local path. The fetch is outside any try block, so its
     * exceptions reach the caller.
     */
    public final WeatherPhoto loadWeatherPhoto(String id) {
        Context context = this.context;
        LocalizedStrings config = this.config;
        WeatherPhoto photo = new WeatherPhoto();

        photo.setId(id);

        // Same value, just make it simpler to conceptualize
        GridLocator locator = config.locator;
        GridLocator maintenanceLocator = config.locator;

        // Maintenance
        String text = maintenanceLocator.getStringResource("mainApp_wxPhoto_maintenance_data_link");
        // Line breaks are removed so the maintenance list is matched as one string.
        text = trimToEmpty(fetcher.fetchTextCached(text, true));
        text = text.replace("\r", "").replace("\n", "");

        // Maintenance holds when the text is empty, contains the id as a plain substring, or does
        // not start with "CHECK"; for example "CHECK" alone leaves every photo available.
        if (isEmpty(text) || text.contains(photo.getId()) || text.indexOf("CHECK") != 0) {
            photo.setIsMaintaining(true);
            return photo;
        }

        photo.setIsMaintaining(false);

        File directory = AppHelpers.getStorageHelper().getDirectory(context);

        // The URL joins a base link with an id-specific path resource, so an id with no matching
        // resource fails in the locator.
        photo.setUrl(
                locator.getStringResource("widget_wxPhoto_data_link2")
                        + locator.getStringResource("weatherPhoto_hd_" + photo.getId() + "_large_noTitle_data_path"));

        // The local path is <storage>/main_page_wx_photo/<id>; no file is created here.
        photo.setPhotoPath(new FileHandle(new File(directory, "main_page_wx_photo")).child(photo.getId()).file.getAbsolutePath());

        return photo;
    }

}
