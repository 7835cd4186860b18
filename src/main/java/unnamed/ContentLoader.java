package unnamed;

import android.content.res.AssetFileDescriptor;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.text.SpannableString;

import common.StorageHelper;

import hko.CalleVo_v1_0.R;
import hko._tc_track.TCTrackAgreement;
import hko._weather_chart.WeatherChartNotePage;
import hko._weather_chart.WeatherChartPage;
import hko.about.vo.WhatsNew;
import hko.callevo.common.json.SimpleContents;
import hko.vo.Path;
import hko.voicebot.fragment.VoicebotFragment;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Runs one of several loading jobs chosen by classId; target must be of the type each case casts
 * to.
 */
public final class ContentLoader implements Callable {
    public final int classId;
    public final Object target;

    public ContentLoader(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object call() {
        int classId = this.classId;
        JSONObject jsonObject = null;
        Object target = this.target;
        switch (classId) {
            case 0:
                // Returns the descriptor unchanged.
                return (AssetFileDescriptor) target;
            case 1: {
                TCTrackAgreement agreement = (TCTrackAgreement) target;
                String link = agreement.getString(R.string.tc_track_maps_notes_json_link);
                // The notes file is named by a hash of the link, so each link keeps its own stored
                // copy.
                Path notesFile = StorageHelper.getInternalPath(agreement, "maps/notes", UrlUtils.toCacheFileName(link));
                String content = agreement.downloadData.downloadText(link);
                // use the stored copy when nothing was loaded, otherwise store the new content
                if (StringUtils3.isBlank(StringUtils3.nullToEmpty(content))) {
                    content = notesFile.loadJson();
                } else {
                    notesFile.write(notesFile.getFile(), content);
                }
                SimpleContents contents = SimpleContents.create(content);
                // Missing or unparsable notes give empty text instead of null.
                return contents == null ? new SpannableString("") : contents.getText();
            }
            case 2:
                // Builds the what's-new content for the host activity.
                return WhatsNew.getInstance(((WhatsNewHost) target).activity);
            case 3: {
                VoicebotFragment fragment = (VoicebotFragment) target;
                List list = (List) fragment.viewModel.voiceList.getValue();
                // The voice scan runs only while the view model holds no voices.
                if (list == null || list.isEmpty()) {
                    TextToSpeechHelper ttsEngine = fragment.ttsEngine;
                    LinkedList supportedVoices = new LinkedList<>();
                    list = supportedVoices;
                    Set<Voice> voices;
                    try {
                        TextToSpeech textToSpeech = ttsEngine.textToSpeech;
                        if (textToSpeech != null) {
                            voices = textToSpeech.getVoices();
                        } else {
                            voices = null;
                        }
                    } catch (Exception e) {
                        // A failing engine is treated as having no voices.
                        voices = null;
                    }
                    try {
                        if (voices == null) {
                            voices = new HashSet<>();
                        }
                        // keep only English, Cantonese and Chinese voices
                        for (Voice voice : voices) {
                            Locale locale;
                            if (voice == null) {
                                locale = null;
                            } else {
                                locale = voice.getLocale();
                            }
                            // The tag is normalized before the prefix checks; a null voice or
                            // locale goes through as null.
                            String languageTag = StringUtils3.normalize(locale == null ? null : locale.toLanguageTag());
                            if (languageTag.startsWith("en-gb") || languageTag.startsWith("en-us")
                                    || languageTag.startsWith("yue") || languageTag.startsWith("zh")) {
                                supportedVoices.add(voice);
                            }
                        }
                        // Clearing the set is inside the try, so an immutable set from the engine
                        // leaves an already filtered list.
                        voices.clear();
                        Collections.sort(list, new SortComparator(4));
                    } catch (Exception e) {
                        // the voice list stays as collected so far
                    }
                }
                return list;
            }
            case 4: {
                WeatherChartNotePage page = (WeatherChartNotePage) target;
                String link = page.getString(R.string.weather_chart_maps_notes_json_link);
                Path notesFile = StorageHelper.getInternalPath(page, "maps/notes", UrlUtils.toCacheFileName(link));
                String content = page.downloadData.downloadText(link);
                // use the stored copy when nothing was loaded, otherwise store the new content
                if (StringUtils3.isBlank(StringUtils3.nullToEmpty(content))) {
                    content = notesFile.loadJson();
                } else {
                    notesFile.write(notesFile.getFile(), content);
                }
                SimpleContents contents = SimpleContents.create(content);
                return contents == null ? new SpannableString("") : contents.getText();
            }
            case 5: {
                WeatherChartPage page = (WeatherChartPage) target;
                // The bulk chart address comes from remote config, not from a string resource.
                String url = page.configService.remoteConfig.getString("weather_chart_bulk_domain_url");
                String content = page.downloadData.downloadText(url);
                try {
                    jsonObject = new JSONObject(StringUtils3.nullToEmpty(content));
                } catch (Exception e) {
                    // unparsable content leaves the object null
                }
                // Always returns a wrapper, even when it holds a null object.
                return new ResponseWrapper(jsonObject);
            }
            default:
                // Any unknown classId yields TRUE.
                return Boolean.TRUE;
        }
    }
}
