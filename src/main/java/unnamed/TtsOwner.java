/*
 * Picks text-to-speech output for a language code. applyVoice first tries an exact Voice and
 * otherwise falls back through a short list of locales. findEngine locates one specific installed
 * engine service, and voiceNameFor returns a voice name from fixed per-locale tables. The static
 * lists, and the voice fields picked out of them, are built once when the class loads. The
 * TextToSpeech instance is supplied from outside, and until it is set applyVoice does nothing.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Chooses text-to-speech voices and languages for the app's "tc", "sc" and English content.
 * progressListener is built with this owner.
 */
public final class TtsOwner {
    /**
     * Per-locale voice tables: each list starts with a VoiceLanguage entry, followed by VoiceEntry
     * items whose second argument is 1 or 2. Every entry stored in a single-voice field below
     * carries 2.
     */
    public static final LinkedList gbVoices;
    public static final LinkedList hkVoices;
    public static final VoiceEntry hkVoice;
    public static final VoiceEntry hkAltVoice;
    public static final LinkedList cnVoices;
    public static final VoiceEntry cnVoice;
    public static final VoiceEntry cnAltVoice;
    public static final LinkedList usVoices;
    public static final VoiceEntry gbVoice;
    public final TtsCallback callback;
    public TextToSpeech textToSpeech;
    public final VoicebotSpeechListener progressListener;

    public TtsOwner(TtsCallback callback) {
        this.callback = callback;
        this.progressListener = new VoicebotSpeechListener(this);
    }

    public final void applyVoice(VoiceSelection voiceRequest) {
        Locale locale;
        if (this.textToSpeech == null || voiceRequest == null) return;
        String voiceName = voiceRequest.language;
        Voice voice = voiceRequest.voice;
        try {
            // setVoice returns 0 (TextToSpeech.SUCCESS) when the voice is accepted. Any other
            // result, a null voice or an exception falls through to choosing by language.
            if ((voice != null) && this.textToSpeech.setVoice(voice) == 0) return;
        } catch (Exception e) {}

        // Codes map to locales in priority order: "sc" to zh-CN, "tc" to yue-HK then zh-HK, and
        // any other code, including "en", to en-US then en-GB. A null or empty code leaves the
        // engine unchanged.
        if (StringUtils3.isNotNullOrEmpty(voiceName)) {
            LinkedList localeList = new LinkedList();
            switch (voiceName) {
                case "sc": {
                    locale = Locale.forLanguageTag("zh-CN");
                    localeList.add(locale);
                    break;
                }
                case "tc": {
                    locale = Locale.forLanguageTag("yue-HK");
                    localeList.add(locale);
                    locale = Locale.forLanguageTag("zh-HK");
                    localeList.add(locale);
                    break;
                }
                default: {
                    locale = Locale.forLanguageTag("en-US");
                    localeList.add(locale);
                    locale = Locale.forLanguageTag("en-GB");
                    localeList.add(locale);
                    break;
                }
            }
            Iterator it = localeList.iterator();
            boolean keepLooping = true;
            while (keepLooping && it.hasNext()) {
                Locale next = (Locale)it.next();
                try {
                    // isLanguageAvailable returns a non-negative code when the locale is supported
                    // and a negative one when its data is missing or unsupported. The first
                    // supported locale is set and the loop stops. For "tc" on an engine without
                    // yue-HK but with zh-HK, zh-HK is chosen; if no locale is supported, the
                    // language stays as it was.
                    if (this.textToSpeech.isLanguageAvailable(next) >= 0) {
                        this.textToSpeech.setLanguage(next);
                        keepLooping = false;
                    }
                } catch (Exception e) {}
            }
        }
    }

    /**
     * Returns the first voice whose trimmed name contains the trimmed name. Returns null for
     * an empty name, no match, or any exception such as a null list.
     */
    public static Voice findVoice(List list, String name) {
        try {
            if (StringUtils3.isNotNullOrEmpty(name)) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Voice voice = (Voice)it.next();
                    // Matching is by substring, not equality, so the first voice in list order
                    // whose name contains the request wins.
                    boolean containsTrimmed = StringUtils3.trimNullToEmpty(voice.getName()).contains(StringUtils3.trimNullToEmpty(name));
                    if (containsTrimmed) return voice;
                }
            }
        } catch (Exception ex) {}

        return null;
    }

    public static ComponentName findEngine(Context activity) {
        ComponentName componentName;
        try {
            String packageName = "";
            String serviceName = "";
            Intent intent = new Intent(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE);
            List serviceInfo = activity.getPackageManager().queryIntentServices(intent, 0);
            Iterator it = serviceInfo.iterator();
            while (it.hasNext()) {
                ResolveInfo resolveInfo = (ResolveInfo)it.next();
                // The loop has no break, so if several services share the package, the last one
                // listed is used.
                if (resolveInfo != null) {
                    ServiceInfo si = resolveInfo.serviceInfo;
                    if (si != null) {
                        String pkgName = "com.google.android.tts";
                        boolean sameName = pkgName.contentEquals(si.packageName);
                        if (sameName) {
                            ServiceInfo siServiceInfo = resolveInfo.serviceInfo;
                            packageName = siServiceInfo.packageName;
                            serviceName = siServiceInfo.name;
                        }
                    }
                }
            }

            // Both names must be non-empty. A missing engine yields null, as does any exception
            // while querying.
            boolean hasNames = StringUtils3.isNotNullOrEmpty(packageName) && StringUtils3.isNotNullOrEmpty(serviceName);
            componentName = hasNames ? new ComponentName(packageName, serviceName) : null;
        } catch (Exception ex) {
            componentName = null;
        }

        return componentName;
    }

    /**
     * Returns the applicable voice ID for this app
     */
    public static String voiceNameFor(int flag, String language) {
        String forLanguage = null;
        try {
            HashMap languageMap = new HashMap();
            // Flag 2 picks the alternate set: (2, "tc") gives "yue-hk-x-yuf", (2, "sc") gives
            // "cmn-cn-x-ccd" and (2, "en") gives "en-gb-x-gbb". Any other flag gives
            // "yue-hk-x-yud", "cmn-cn-x-cce" and "en-us-x-iol". A language other than these three
            // keys looks up null, which is passed to trimNullToEmpty.
            if (flag == 2) {
                languageMap.put("tc", TtsOwner.hkAltVoice.name);
                languageMap.put("sc", TtsOwner.cnVoice.name);
                languageMap.put("en", TtsOwner.gbVoice.name);
            } else {
                languageMap.put("tc", TtsOwner.hkVoice.name);
                languageMap.put("sc", TtsOwner.cnAltVoice.name);
                languageMap.put("en", "en-us-x-iol");
            }
            forLanguage = (String)languageMap.get(language);
        } catch (Exception e) {}

        return StringUtils3.trimNullToEmpty(forLanguage);
    }

    static {
        // The single-voice fields are assigned inside the list literals, so each one is the same
        // object as its list entry. These final fields must all be set in this block, because no
        // other code assigns them.
        usVoices = new LinkedList<NamedCount>(Arrays.asList(new VoiceLanguage("en-US-language", 1), new VoiceEntry("en-us-x-iob", 1), new VoiceEntry("en-us-x-iog", 1), new VoiceEntry("en-us-x-iol", 2), new VoiceEntry("en-us-x-iom", 2), new VoiceEntry("en-us-x-sfg", 1), new VoiceEntry("en-us-x-tpc", 1), new VoiceEntry("en-us-x-tpd", 2), new VoiceEntry("en-us-x-tpf", 1)));
        gbVoices = new LinkedList<NamedCount>(Arrays.asList(new VoiceLanguage("en-GB-language", 1), new VoiceEntry("en-gb-x-gba", 1), (VoiceEntry)(gbVoice = new VoiceEntry("en-gb-x-gbb", 2)), new VoiceEntry("en-gb-x-gbc", 1), new VoiceEntry("en-gb-x-gbd", 2), new VoiceEntry("en-gb-x-gbg", 1), new VoiceEntry("en-gb-x-rjs", 2)));
        hkVoices = new LinkedList<NamedCount>(Arrays.asList(new VoiceLanguage("yue-HK-language", 1), new VoiceEntry("yue-hk-x-jar", 1), new VoiceEntry("yue-hk-x-yuc", 1), (VoiceEntry)(hkVoice = new VoiceEntry("yue-hk-x-yud", 2)), new VoiceEntry("yue-hk-x-yue", 1), (VoiceEntry)(hkAltVoice = new VoiceEntry("yue-hk-x-yuf", 2))));
        cnVoices = new LinkedList<NamedCount>(Arrays.asList(new VoiceLanguage("zh-CN-language", 1), new VoiceEntry("cmn-cn-x-ccc", 1), (VoiceEntry)(cnVoice = new VoiceEntry("cmn-cn-x-ccd", 2)), (VoiceEntry)(cnAltVoice = new VoiceEntry("cmn-cn-x-cce", 2)), new VoiceEntry("cmn-cn-x-ssa", 1)));
    }
}
