package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.speech.tts.Voice;

import androidx.activity.result.ActivityResultCallback;

import hko.voicebot.fragment.VoicebotFragment;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class VoicebotTask implements ActivityResultCallback<Boolean>, Action, Consumer, Function {
    public final int mode;
    public final VoicebotFragment fragment;

    public VoicebotTask(VoicebotFragment voicebotFragment, int i) {
        this.mode = i;
        this.fragment = voicebotFragment;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.mode;
        final VoicebotFragment voicebotFragment = this.fragment;
        switch (i) {
            case 3:
                VoiceSelection voiceSelection = (VoiceSelection) obj;
                // Reports unsupported language only when voices exist but none was chosen. An
                // empty voice list still goes to applyVoice.
                if (!voiceSelection.voices.isEmpty() && voiceSelection.voice == null) {
                    voicebotFragment.viewModel.setStatus(VoiceBotStatus.STATUS_END_WITH_GOOGLE_TTS_LANG_NOT_SUPPORT_ERROR);
                } else {
                    voicebotFragment.ttsEngine.applyVoice(voiceSelection);
                }
                break;
            case 4:
                Long l = (Long) obj;
                // The emitted value is ignored. It restarts only while in continuous mode with
                // voice enabled.
                if (voicebotFragment.viewModel.isStatus(VoiceBotStatus.STATUS_CONTINUOUS) && voicebotFragment.viewModel.isContinuousMode()) {
                    voicebotFragment.viewModel.setStatus(VoiceBotStatus.STATUS_START);
                    break;
                }
                break;
            default:
                List list = (List) obj;
                // The update is synchronized on voiceList so readers of that holder see the
                // whole list set at once.
                synchronized (voicebotFragment.viewModel.voiceList) {
                    voicebotFragment.viewModel.voiceList.setValue(list);
                }
                break;
        }
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.mode;
        final VoicebotFragment voicebotFragment = this.fragment;
        switch (i) {
            case 7:
                List list = (List) obj;
                String language = voicebotFragment.viewModel.getLanguage(voicebotFragment.prefControl);
                voicebotFragment.ttsEngine.getClass();
                // Lookup order is the variant 1 name, then the variant 2 name, then a
                // language-based fallback.
                Voice voiceFindVoice = TtsOwner.findVoice(list, TtsOwner.voiceNameFor(1, language));
                if (voiceFindVoice == null) {
                    voicebotFragment.ttsEngine.getClass();
                    voiceFindVoice = TtsOwner.findVoice(list, TtsOwner.voiceNameFor(2, language));
                }
                if (voiceFindVoice == null) {
                    voicebotFragment.ttsEngine.getClass();
                    LinkedList linkedList = new LinkedList();
                    // "tc" falls back to HK voices and "sc" to CN voices; any other language tries
                    // GB and then US voices.
                    if (language.equals("tc")) {
                        linkedList.addAll(TtsOwner.hkVoices);
                    } else if (language.equals("sc")) {
                        linkedList.addAll(TtsOwner.cnVoices);
                    } else {
                        linkedList.addAll(TtsOwner.gbVoices);
                        linkedList.addAll(TtsOwner.usVoices);
                    }
                    // The candidates are sorted first, so the first installed match follows the
                    // comparator order.
                    Collections.sort(linkedList, new VoiceComparator(5));
                    HashMap map = new HashMap();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Voice voice = (Voice) it.next();
                        map.put(voice.getName(), voice);
                    }
                    // Clearing the list here means the returned selection has no voices on this
                    // path. Accept mode 3 therefore applies it even when no voice matched.
                    list.clear();
                    Iterator it2 = linkedList.iterator();
                    Voice voice2 = null;
                    while (it2.hasNext()) {
                        Iterator it3 = ((NamedCount) it2.next()).toLinkedList().iterator();
                        while (true) {
                            if (!it3.hasNext()) {
                                break;
                            }
                            Voice voice3 = (Voice) map.get((String) it3.next());
                            if (voice3 != null) {
                                voice2 = voice3;
                                break;
                            }
                        }
                        if (voice2 != null) {
                            break;
                        }
                    }
                    voiceFindVoice = voice2;
                    map.clear();
                }
                return new VoiceSelection(list, voiceFindVoice, language);
            default:
                return VoicebotFragment.appendQuestionMark(voicebotFragment, (String) obj);
        }
    }

    @Override
    public final void onActivityResult(Boolean obj) {
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        VoiceBotState voiceBotState = this.fragment.viewModel;
        // True moves on to the voicebot check; false ends with the audio permission error.
        if (zBooleanValue) {
            voiceBotState.setFlowState(VoicebotFlowState.STATE_CHECK_VOICEBOT);
        } else {
            voiceBotState.setStatus(VoiceBotStatus.STATUS_END_WITH_AUDIO_PERMISSION_NOT_GRANTED_ERROR);
        }
    }

    @Override
    public final void run() {
        int i = this.mode;
        VoicebotFragment voicebotFragment = this.fragment;
        switch (i) {
            case 1:
                ViewCache viewCache = voicebotFragment.paramCache;
                Context context = voicebotFragment.context;
                viewCache.getClass();
                // Loads the character mapping table, one tab-separated pair per line.
                try {
                    AssetManager assets = context.getAssets();
                    try (InputStream inputStreamOpen = assets.open("text/translate/TSCharacters.txt");
                         InputStreamReader inputStreamReader = new InputStreamReader(inputStreamOpen, "UTF8");
                         BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
                        while (true) {
                            String line = bufferedReader.readLine();
                            if (line == null) {
                                break;
                            }
                            // Only lines with exactly two tab-separated fields are used. When the
                            // value lists several candidates separated by spaces, only the first
                            // is kept.
                            String[] strArrSplit = line.trim().split("\t");
                            if (strArrSplit.length == 2) {
                                String strTrim = strArrSplit[1].trim();
                                if (strTrim.contains(" ")) {
                                    strTrim = strTrim.split(" ")[0].trim();
                                }
                                // A later line with the same key replaces the earlier one.
                                viewCache.views.put(strArrSplit[0].trim(), strTrim);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure stops loading, and the entries read so far stay in the cache.
                    e.toString();
                }
                return;
            default:
                // Every mode other than 1 moves the state on to the TTS check.
                voicebotFragment.viewModel.setFlowState(VoicebotFlowState.STATE_CHECK_TTS);
                return;
        }
    }
}
