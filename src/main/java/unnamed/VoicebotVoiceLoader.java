/*
 * Returns the view model's voice list when it already has entries. Otherwise it asks the
 * fragment's speech engine for its voices and keeps those whose normalised language tag starts
 * with en-gb, en-us, yue or zh. The kept voices are sorted with VoiceComparator(4). The new list
 * is only returned, not stored back into the view model here.
 */
package unnamed;

import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import hko.voicebot.fragment.VoicebotFragment;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Lists the installed English, Cantonese and Chinese voices of the speech engine.
 */
public final class VoicebotVoiceLoader implements Callable {
    public final Object target;

    public VoicebotVoiceLoader(Object target) {
        this.target = target;
    }

    @Override
    public final Object call() {
        VoicebotFragment fragment = (VoicebotFragment) target;
        List list = (List) fragment.viewModel.voiceList.getValue();
        if (list == null || list.isEmpty()) {
            TtsOwner ttsEngine = fragment.ttsEngine;
            LinkedList supportedVoices = new LinkedList<>();
            list = supportedVoices;
            Set<Voice> voices;
            try {
                TextToSpeech textToSpeech = ttsEngine.textToSpeech;
                if (textToSpeech != null) {
                    // A missing engine or an exception here is handled like an empty voice set.
                    voices = textToSpeech.getVoices();
                } else {
                    voices = null;
                }
            } catch (Exception e) {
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
                    // A null voice or a voice without a locale passes null to normalize.
                    String languageTag = StringUtils3.normalize(locale == null ? null : locale.toLanguageTag());
                    if (languageTag.startsWith("en-gb") || languageTag.startsWith("en-us")
                            || languageTag.startsWith("yue") || languageTag.startsWith("zh")) {
                        supportedVoices.add(voice);
                    }
                }
                // The matching voices are already in supportedVoices, so clearing this set leaves
                // the returned list intact.
                voices.clear();
                // This sorts supportedVoices through its alias list; if anything throws, the
                // voices kept so far are returned unsorted.
                Collections.sort(list, new VoiceComparator(4));
            } catch (Exception e) {
                // the voice list stays as collected so far
            }
        }
        return list;
    }
}
