package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import common.StorageHelper;
import common.location.vo.MyLatLngResult;

import hk.gov.nordatia.android.maps.model.LatLng;

import hko.CalleVo_v1_0.R;
import hko.aviation.AviationParser;
import hko.aviation.MyObersvatory_app_AviationTAF;
import hko.aviation.CalleVo_app_AviationAerodromeWarnings;
import hko.aviation.CalleVo_app_AviationMETARAndSPECI;
import hko.earthquake.EarthquakeAgreementActivity;
import hko.homepage.Homepage2Activity;
import hko.major_cities_forecast.MajorCitiesForecastRemarkActivity;
import hko.marineforecast.MarineForecastAgreement;
import hko.callevo.astrotide.AstroTideActivity;
import hko.callevo.astrotide.AstroTideNotesFragment;
import hko.callevo.astrotide.AstroTideRemarksActivity;
import hko.callevo.astrotide.data.TideNotes;
import hko.callevo.astrotide.data.TideRemarks;
import hko.callevo.common.activity.DeepLinkTextActivity$CustomURLSpan;
import hko.callevo.common.json.SimpleContents;
import hko.callevo.glossary.model.GlossaryModel;
import hko.callevo.hko_blog.model.HKOBlogWebLink;
import hko.callevo.radar.model.RadarDetails;
import hko.radiation.RadiationActivity;
import hko.regionalweather.RegionalWeatherActivity;
import hko.satellite.SatelliteActivity;
import hko.satellite.vo.SatelliteDetails;
import hko.satellite.vo.SatelliteIndex;
import hko.vo.LocalWeatherForecast;
import hko.vo.MultipleDaysForecast;
import hko.vo.Optional;
import hko.vo.maps.BaseMapsRemarkConfig;

import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.Callable;

/** Background loader whose work is picked by {@code kind}. */
public final class ContentLoadTask implements Callable {

    /** Dispatch selector. */
    private final int kind;
    /** Object the selected task works on, cast per case. */
    private final Object target;

    /**
     * The third argument is accepted but never stored; only kind and target steer the work.
     */
    public ContentLoadTask(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Same as the three-argument form with the argument order swapped and no extra value.
     */
    public ContentLoadTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** Builds the satellite notes text for the selected region and type. */
    @Override
    public final Object call() {
        // Each case returns its own result type, and callers must cast to the type paired with
        // their kind.
        switch (this.kind) {
            case 0: {
                SectionHost host = (SectionHost) this.target;

                // Registration failures are swallowed so the rows below are still built.
                SectionRegistry registry = host.registry;
                Context ctx = host.context;
                try {
                    LinkedList sections = new LinkedList();
                    sections.add(new ChatbotSettingsItem());
                    sections.add(new PrivacyItem());
                    Iterator it = sections.iterator();
                    while (it.hasNext()) {
                        registry.register(ctx, (Section) it.next());
                    }
                } catch (Exception e) {
                }

                // Each section becomes one non-selectable row, in list order; load must return
                // SimpleContents content or the cast throws and aborts the whole task.
                LinkedList rows = new LinkedList();
                Context ctx2 = host.context;
                LinkedList sections2 = new LinkedList();
                sections2.add(new VersionItem());
                sections2.add(new LicenseItem());
                sections2.add(new ChatbotSettingsItem());
                sections2.add(new PrivacyItem());
                sections2.add(new IntellectualPropertyNotice());
                sections2.add(new ContactItem());
                sections2.add(new FaqItem());
                sections2.add(new FeedbackItem());
                Iterator it2 = sections2.iterator();
                while (it2.hasNext()) {
                    SectionResult result = ((Section) it2.next()).load(ctx2);
                    CallbackRegistry entry = new CallbackRegistry(14, false);
                    entry.title = (String) result.title;
                    entry.body = ((SimpleContents) result.content).getText();
                    RowWrapper row = new RowWrapper();
                    row.item = entry;
                    row.selectable = false;
                    rows.add(row);
                }
                sections2.clear();
                return rows;
            }
            case 1: {
                AstroTideActivity self = (AstroTideActivity) this.target;

                // Runs before any fetch, so a failed check stops the load without touching stored
                // tide data.
                Guards.check(self.stateHolder.current());
                String tideData = self.fetcher.fetchTextCached(self.getString(R.string.astro_data_link), true);
                // A null fetch keeps the previously stored tide data instead of clearing it.
                if (tideData != null) {
                    self.settings.providerSettings.setString("astroTideTideData", tideData);
                }
                TideNotes notes = TideNotes.download(self, self.fetcher);
                TideRemarks remarks = TideRemarks.download(self, self.fetcher);
                return new TideSnapshot(notes, remarks);
            }
            case 2: {
                AstroTideNotesFragment self = (AstroTideNotesFragment) this.target;

                SimpleContents contents = TideNotes.download(self.context, self.fetcher);
                if (contents != null) {
                    SpannableStringBuilder text = self.applyLinks(contents.getText());
                    int count = contents.size();
                    return new NotesResult(text, count);
                }
                // Without contents the count is 0 and the text empty, never null.
                return new NotesResult(new SpannableString(""), 0);
            }
            case 3: {
                AstroTideRemarksActivity self = (AstroTideRemarksActivity) this.target;

                TideRemarks remarks = TideRemarks.download(self, self.fetcher);
                if (remarks != null) {
                    SimpleContents contents = remarks.find(self.remarksId);
                    // contents is not null-checked; a remarksId missing from the remarks throws
                    // here.
                    SpannableStringBuilder text = contents.getText();
                    // Copying into a new builder leaves the downloaded text untouched while spans
                    // are swapped.
                    SpannableStringBuilder sb = text == null ? new SpannableStringBuilder() : new SpannableStringBuilder(text);
                    // swap plain URL spans for in-app deep link spans
                    for (URLSpan span : sb.getSpans(0, sb.length(), URLSpan.class)) {
                        int start = sb.getSpanStart(span);
                        int end = sb.getSpanEnd(span);
                        int flags = sb.getSpanFlags(span);
                        String link = span.getURL();
                        // The old span is removed before the new one is set over the same range
                        // with the same flags, so each link keeps one span and its position.
                        sb.removeSpan(span);
                        sb.setSpan(new DeepLinkTextActivity$CustomURLSpan(self, link), start, end, flags);
                    }
                    int count = contents.size();
                    return new RemarksResult(sb, count);
                }
                return new RemarksResult(new SpannableString(""), 0);
            }
            case 4: {
                AstroTideStationFragment self = (AstroTideStationFragment) this.target;

                String stationId = self.stationId;
                // Stations already present in these view model sets are skipped, so each asset is
                // fetched at most once per station.
                boolean hasNotes = self.viewModel.notesStations.contains(stationId);
                boolean hasPredicted = self.viewModel.predictedStations.contains(stationId);
                boolean hasRealtime = self.viewModel.realtimeStations.contains(stationId);
                TideAvailability result = new TideAvailability(self);
                try {
                    if (!hasNotes) {
                        String notesUrl = SettingsLoader.resolveKey(self.context, self.settings, self.stationId);
                        if (notesUrl != null) {
                            String notesJson = self.fetcher.fetchTextCached(notesUrl, true);
                            // Notes count as available only when the text is non-blank and the
                            // cache write reports valid.
                            if (StringUtils3.isNotBlank(notesJson)
                                    && self.imageCache.child(self.stationId)
                                            .child(UrlUtils.hashUrl(notesUrl))
                                            .writeText(notesJson).valid) {
                                result.notesAvailable = true;
                            }
                        }
                    }
                    // The literal text "null" marks a station with no predicted image.
                    if (!hasPredicted && !"null".contentEquals(self.predictedImageFile)) {
                        String pUrl = self.formatString(new Object[]{self.predictedImageFile}, R.string.tide_chart_predicted_image_link);
                        FileHandle pCache = self.imageCache.child(self.stationId).child(UrlUtils.hashUrl(pUrl));
                        if (self.fetcher.downloadToFile(pUrl, pCache.file, true)) {
                            result.predictedAvailable = true;
                        }
                    }
                    if (!hasRealtime) {
                        String rUrl = self.formatString(new Object[]{self.stationId}, R.string.tide_chart_realtime_image_link);
                        FileHandle rCache = self.imageCache.child(self.stationId).child(UrlUtils.hashUrl(rUrl));
                        if (self.fetcher.downloadToFile(rUrl, rCache.file, true)) {
                            result.realtimeAvailable = true;
                        }
                    }
                } catch (Exception e) {
                }
                return result;
            }
            case 5: {
                return ((HostComponent) ((HostHolder) this.target).component).repository.loadAll();
            }
            case 6: {
                EarthquakeAgreementActivity self = (EarthquakeAgreementActivity) this.target;

                String url = self.getString(R.string.earthquake_maps_notes_json_link);
                FileHandle cache = new FileHandle(StorageHelper.INTERNAL.getFile(self, "maps")).child("notes").child(UrlUtils.hashUrl(url));
                String json = self.fetcher.fetchTextCached(url, true);
                // Same network, cache, empty-text order as the other map-notes cases; nothing
                // bundled backs this one.
                if (StringUtils3.isBlank(StringUtils3.nullToEmpty(json))) {
                    json = cache.readText();
                } else {
                    cache.writeText(json);
                }
                SimpleContents contents = SimpleContents.create(json);
                return contents == null ? new SpannableString("") : contents.getText();
            }
            case 7: {
                ((ExtendedOutlookFragment) this.target).loader.start();
                return true;
            }
            case 9: {
                Homepage2Activity self = (Homepage2Activity) this.target;
                // Uses the last held position; both leading arguments are passed as null.
                return self.contentLoader.load(null, null, self.locationHolder.getLat(), self.locationHolder.getLng());
            }
            case 12: {
                LocalWeatherFragment self = (LocalWeatherFragment) this.target;

                LocalWeatherForecast forecast = self.dataHolder.getLocalWeatherForecast();
                // Falls back to the stored forecast text when none is in memory; if parsing fails
                // forecast stays null and is returned that way.
                if (forecast == null) {
                    String stored = self.settings.providerSettings.getString2("mainAppLocalWeatherForecast", null);
                    try {
                        forecast = new LocalWeatherForecast(stored);
                    } catch (Exception e) {
                    }
                }
                GlossaryModel glossary = self.dataHolder.getGlossary(self.context);
                return new LocalForecastResult(forecast, glossary);
            }
            case 13: {
                MajorCitiesForecastRemarkActivity self = (MajorCitiesForecastRemarkActivity) this.target;

                String url = self.getString(R.string.major_cities_forecast_maps_notes_json_link);
                FileHandle cache = new FileHandle(StorageHelper.INTERNAL.getFile(self, "maps")).child("notes").child(UrlUtils.hashUrl(url));
                String json = self.fetcher.fetchTextCached(url, true);
                if (StringUtils3.isBlank(StringUtils3.nullToEmpty(json))) {
                    json = cache.readText();
                } else {
                    cache.writeText(json);
                }
                SimpleContents contents = SimpleContents.create(json);
                return contents == null ? new SpannableString("") : contents.getText();
            }
            case 14: {
                MarineForecastAgreement self = (MarineForecastAgreement) this.target;

                String url = self.getString(R.string.marine_forecast_maps_notes_json_link);
                FileHandle cache = new FileHandle(StorageHelper.INTERNAL.getFile(self, "maps")).child("notes").child(UrlUtils.hashUrl(url));
                String json = self.fetcher.fetchTextCached(url, true);
                if (StringUtils3.isBlank(StringUtils3.nullToEmpty(json))) {
                    json = cache.readText();
                } else {
                    cache.writeText(json);
                }
                SimpleContents contents = SimpleContents.create(json);
                return contents == null ? new SpannableString("") : contents.getText();
            }
            case 15: {
                MyObersvatory_app_AviationTAF self = (MyObersvatory_app_AviationTAF) this.target;

                Object data = null;
                try {
                    String url = self.getString(R.string.aviation_taf_data_link);
                    String text = self.downloadData.downloadText(url);
                    if (StringUtils3.isNotBlank(text)) {
                        data = AviationParser.readAviationTAF(self, text);
                    }
                } catch (Exception e) {
                }
                return new Optional<>(data);
            }
            case 16: {
                CalleVo_app_AviationAerodromeWarnings self = (CalleVo_app_AviationAerodromeWarnings) this.target;

                Object data = null;
                try {
                    String url = self.getString(R.string.aviation_aero_warning_data_link);
                    String text = self.downloadData.downloadText(url);
                    if (StringUtils3.isNotBlank(text)) {
                        data = AviationParser.readAviationAerodromeWarning(text);
                    }
                } catch (Exception e) {
                }
                return new Optional<>(data);
            }
            case 17: {
                CalleVo_app_AviationMETARAndSPECI self = (CalleVo_app_AviationMETARAndSPECI) this.target;

                Object data = null;
                try {
                    String url = self.getString(R.string.aviation_metar_data_link);
                    String text = self.downloadData.downloadText(url);
                    // Uses isNotEmpty where the two sibling cases use isNotBlank, so
                    // whitespace-only text still reaches the parser.
                    if (StringUtils.isNotEmpty(text)) {
                        data = AviationParser.readAviationMetar(text);
                    }
                } catch (Exception e) {
                }
                return new Optional<>(data);
            }
            case 18: {
                NowcastFragment self = (NowcastFragment) this.target;

                MultipleDaysForecast forecast = self.dataHolder.getMultipleDaysForecast();
                // Loads only when the holder has no forecast yet.
                if (forecast == null) {
                    forecast = ForecastLoader.loadForecast(self.context, self.settings.getStoredLocation());
                }
                return forecast;
            }
            case 20: {
                PrecautionTipFragment self = (PrecautionTipFragment) this.target;

                SpannableStringBuilder sb = new SpannableStringBuilder();
                if (self.tip != null) {
                    GlossaryModel glossary = (GlossaryModel) self.viewModel.glossaryData.getValue();
                    // Glossary terms are applied only to the tip whose id is "headline" and only
                    // once glossary data has loaded.
                    if (glossary != null && StringUtils3.equalsSafe("headline", self.tip.getId())) {
                        sb.append(glossary.applyGlossary(self.tip.getContent(), self));
                    } else {
                        sb.append(self.tip.getContent());
                    }

                    if (StringUtils3.equalsSafe("RRain", self.tip.getCode())) {
                        SpannableString rhrClassLink = null;
                        try {
                            ExtraFlagSpan span = new ExtraFlagSpan(self, 0);
                            String rhrLink = self.getStringRes(R.string.rhr_title);
                            String shortcutFmt = self.getStringRes(R.string.rhr_weather_tips_shortcut_format);
                            String strMessage = String.format(shortcutFmt, rhrLink);
                            // The link range is where the title sits in the formatted message; if
                            // the title is absent posStart is -1 and setSpan throws, so no link is
                            // added.
                            int posStart = strMessage.indexOf(rhrLink);
                            int posEnd = posStart + rhrLink.length();
                            // Formats the message a second time, which keeps the found positions
                            // valid only if the message holds no further format markers.
                            String message = String.format(strMessage, rhrLink);

                            rhrClassLink = new SpannableString(message);
                            rhrClassLink.setSpan(span, posStart, posEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            rhrClassLink.setSpan(new UnderlineSpan(), posStart, posEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } catch (Exception e) {
                        }

                        if (rhrClassLink != null) {
                            sb.append("\n\n").append(rhrClassLink);
                        }
                    }
                }
                return sb;
            }
            case 22: {
                RadiationActivity self = (RadiationActivity) this.target;

                String dataUrl = self.fetcher.fetchTextCached(self.configSettings.providerSettings.getStringValue("radiation_data_link"), true);
                String dataStr = StringUtils3.nullToEmpty(dataUrl);

                // Always returns a list, empty when the data is blank or the first row's time
                // fails to parse.
                ArrayList result = new ArrayList();

                if (dataStr != null) {
                    try {
                        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm");
                        GridLocator parser = new GridLocator(self);

                        KindedHelper helper = AlertDialogBuilder.createHelper(self);
                        boolean errorFound = false;
                        Date date = null;

                        if (!StringUtils.isEmpty(dataStr)) {
                            // Rows split on "@": row 0 is the base time, row 1 is parsed and
                            // ignored, and each row from 2 on is one station matched by position
                            // to radiation_list.
                            String[] rowArr = dataStr.split("@");
                            String[] idList = parser.getStringResource("radiation_list").split("#");

                            // A bad base time stops the loop at once, since every later entry is
                            // timed from it.
                            for (int i = 0; i < rowArr.length && !errorFound; ++i) {
                                if (i == 0) {
                                    try {
                                        date = format.parse(rowArr[i]);
                                    } catch (ParseException e) {
                                        errorFound = true;
                                    }
                                } else if (i == 1) {
                                    try {
                                        format.parse(rowArr[i]);
                                    } catch (ParseException e) {
                                    }
                                } else {
                                    RadiationSeries series = new RadiationSeries();
                                    // Row i takes id i-2, so more data rows than listed ids throws
                                    // and ends the loop with what was built so far.
                                    series.id = idList[i - 2];

                                    String[] singleStr = rowArr[i].split("#");
                                    ArrayList entries = new ArrayList();
                                    for (int j = 0; j < singleStr.length; ++j) {
                                        RadiationEntry e = new RadiationEntry();
                                        e.label = singleStr[j];
                                        Calendar cal = Calendar.getInstance();
                                        cal.setTime(new Date(date.getTime()));
                                        // Field 10 is Calendar.HOUR, so entry j is stamped j hours
                                        // after the base time.
                                        cal.add(10, j);
                                        e.time = cal.getTime();

                                        entries.add(e);
                                    }
                                    series.entries = entries;

                                    // name and link are looked up but not kept
                                    String prop = "radiation_" + series.id + "_";
                                    try {
                                        String name = AlertDialogBuilder.emptyKeyName(helper);
                                        parser.getStringResource(prop + name);
                                    } catch (Exception e) {
                                    }

                                    // A station without parseable coordinates throws, which stops
                                    // the loop and drops this and all later stations.
                                    double lat = Double.parseDouble(parser.getStringResource("radiation_" + series.id + "_lat"));
                                    double lng = Double.parseDouble(parser.getStringResource("radiation_" + series.id + "_lon"));
                                    series.location = new LatLng(lat, lng);
                                    parser.getStringResource("radiation_" + series.id + "_link");

                                    result.add(series);
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }

                return result;
            }
            case 23: {
                RegionalWeatherActivity self = (RegionalWeatherActivity) this.target;

                Object uri = null;
                try {
                    // Any failure in the capture or write returns null instead of a uri.
                    Bitmap bitmap = AlertDialogBuilder.copyBitmap(self.binding.mapPanel.mapView, Bitmap.Config.ARGB_8888);
                    uri = AlertDialogBuilder.toDisplayUri(self,
                            (File) new FileHandle(StorageHelper.INTERNAL.getFile(self, "regional_weather.jpg")).writeBitmap(bitmap, Bitmap.CompressFormat.JPEG).output);
                } catch (Exception e) {
                }
                return uri;
            }
            case 24: {
                return new MyLatLngResult();
            }
            case 25: {
                return new MyLatLngResult();
            }
            case 26: {
                return new MyLatLngResult();
            }
            case 27: {
                SatelliteActivity self = (SatelliteActivity) this.target;

                // A fresh session id per load, taken from the boot clock.
                self.sessionId = String.valueOf(SystemClock.elapsedRealtime());
                int region_id = self.preferenceControl.getSatelliteRegion();
                int type_id = self.preferenceControl.getSatelliteImageType();
                // The time interval setting, default 1.
                int interval = self.preferenceControl.getSatelliteTimeInterval();

                SatelliteIndex index = SatelliteIndex.create(
                        self.downloadData.downloadText(self.getString(R.string.data_link_satellite)));

                LinkedList files = new LinkedList();
                if (index != null) {
                    String prefix = index.findImagePath();
                    SatelliteIndex.SatelliteRegion reg = index.findRegion(region_id);
                    SatelliteIndex.SatelliteByType type = reg == null ? null : reg.findType(type_id);
                    SatelliteIndex.SatelliteByTypeByInterval ints = type == null ? null : type.findInterval(interval);
                    // Image paths are the prefix joined to each listed entry in order; a missing
                    // region, type or interval gives no files.
                    if (prefix != null && ints != null && ints.images != null) {
                        for (String day : ints.images) {
                            String path = prefix + day;
                            files.add(path);
                        }
                    }
                }

                // The index starts at the count of files, and the handle array is sized to match.
                self.currentImageIndex = files.size();
                self.imageFiles = new File[self.currentImageIndex];

                // Only the first image is requested here, and only when at least one exists.
                if (self.currentImageIndex >= 1) {
                    self.downloadImage(0, files);
                }
                return files;
            }
            default: {
                return null;
            }
        }
    }
}
