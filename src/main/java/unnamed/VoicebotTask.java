/*
 * Bundles several callbacks of a voicebot fragment in one class, with mode choosing the body
 * inside each callback. apply in mode 7 picks a voice from the installed list, accept applies that
 * choice in mode 3, sets status back to START on a tick in mode 4, or stores a new voice list
 * otherwise; run loads a character table in mode 1 or moves the flow to the TTS check. Each
 * callback reads fragment fields directly.
 */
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

    public VoicebotTask(VoicebotFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        switch (this.mode) {
            case 3:
                VoiceSelection voiceSelection = (VoiceSelection) value;
                // An empty voice list still goes to applyVoice; only a non-empty list with no
                // chosen voice, as mode 7 returns when nothing matches, ends with the
                // language-not-supported status.
                if (!voiceSelection.voices.isEmpty() && voiceSelection.voice == null) {
                    fragment.viewModel.setStatus(VoiceBotStatus.STATUS_END_WITH_GOOGLE_TTS_LANG_NOT_SUPPORT_ERROR);
                } else {
                    fragment.ttsEngine.applyVoice(voiceSelection);
                }
                break;
            case 4:
                // The tick value is unused; each tick moves status from CONTINUOUS to START only
                // when continuous mode is on.
                Long tick = (Long) value;
                if (fragment.viewModel.isStatus(VoiceBotStatus.STATUS_CONTINUOUS) && fragment.viewModel.isContinuousMode()) {
                    fragment.viewModel.setStatus(VoiceBotStatus.STATUS_START);
                    break;
                }
                break;
            default:
                List list = (List) value;
                // The update is synchronized on voiceList so readers of that holder see the
                // whole list set at once.
                synchronized (fragment.viewModel.voiceList) {
                    fragment.viewModel.voiceList.setValue(list);
                }
                break;
        }
    }

    @Override
    public final Object apply(Object value) {
        switch (this.mode) {
            case 7:
                List list = (List) value;
                // The voice is chosen in three steps: the name voiceNameFor builds for variant 1
                // of the language, then variant 2, then a ranked candidate list.
                String language = fragment.viewModel.getLanguage(fragment.prefControl);
                // The getClass result is discarded, so this only throws NullPointerException when
                // ttsEngine is null; the lookups are static.
                fragment.ttsEngine.getClass();
                Voice selectedVoice = TtsOwner.findVoice(list, TtsOwner.voiceNameFor(1, language));
                if (selectedVoice == null) {
                    fragment.ttsEngine.getClass();
                    selectedVoice = TtsOwner.findVoice(list, TtsOwner.voiceNameFor(2, language));
                }
                if (selectedVoice == null) {
                    fragment.ttsEngine.getClass();
                    LinkedList linkedList = new LinkedList();
                    // "tc" and "sc" each use one candidate group; any other code uses two groups
                    // together.
                    if (language.equals("tc")) {
                        linkedList.addAll(TtsOwner.hkVoices);
                    } else if (language.equals("sc")) {
                        linkedList.addAll(TtsOwner.cnVoices);
                    } else {
                        linkedList.addAll(TtsOwner.gbVoices);
                        linkedList.addAll(TtsOwner.usVoices);
                    }
                    // The sort fixes the order groups are tried in, so an earlier group wins when
                    // several have an installed voice.
                    Collections.sort(linkedList, new VoiceComparator(5));
                    // Installed voices are indexed by name; when two share a name, the later one
                    // in the list is kept.
                    HashMap map = new HashMap();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Voice voice = (Voice) it.next();
                        map.put(voice.getName(), voice);
                    }
                    Iterator candidates = linkedList.iterator();
                    Voice match = null;
                    while (candidates.hasNext()) {
                        // Names in a group are tried in toLinkedList order, and the first
                        // installed one ends both loops; if none matches the voice stays null.
                        Iterator names = ((NamedCount) candidates.next()).toLinkedList().iterator();
                        while (true) {
                            if (!names.hasNext()) {
                                break;
                            }
                            Voice installed = (Voice) map.get((String) names.next());
                            if (installed != null) {
                                match = installed;
                                break;
                            }
                        }
                        if (match != null) {
                            break;
                        }
                    }
                    selectedVoice = match;
                    map.clear();
                }
                // The full list travels with the choice, so accept mode 3 can tell an empty list
                // from a failed match.
                return new VoiceSelection(list, selectedVoice, language);
            default:
                return VoicebotFragment.appendQuestionMark(fragment, (String) value);
        }
    }

    @Override
    public final void onActivityResult(Boolean result) {
        // The mode is ignored here, and a null result throws NullPointerException on unboxing.
        boolean granted = result.booleanValue();
        VoiceBotState voiceBotState = this.fragment.viewModel;
        if (granted) {
            voiceBotState.setFlowState(VoicebotFlowState.STATE_CHECK_VOICEBOT);
        } else {
            voiceBotState.setStatus(VoiceBotStatus.STATUS_END_WITH_AUDIO_PERMISSION_NOT_GRANTED_ERROR);
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 1:
                CharacterMap characterMap = fragment.characterMap;
                Context context = fragment.context;
                characterMap.getClass();
                // Loads the character mapping table, one tab-separated pair per line.
                try {
                    // Each line is trimmed and split on tabs; only lines with exactly two fields
                    // are stored, and a value with spaces keeps its first word. Example: "A\tB C"
                    // maps A to B, while "A" or "A\tB\tC" is skipped.
                    AssetManager assets = context.getAssets();
                    try (InputStream input = assets.open("text/translate/TSCharacters.txt");
                         InputStreamReader inputStreamReader = new InputStreamReader(input, "UTF8");
                         BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
                        while (true) {
                            String line = bufferedReader.readLine();
                            if (line == null) {
                                break;
                            }
                            String[] fields = line.trim().split("\t");
                            if (fields.length == 2) {
                                String mapped = fields[1].trim();
                                if (mapped.contains(" ")) {
                                    mapped = mapped.split(" ")[0].trim();
                                }
                                characterMap.characters.put(fields[0].trim(), mapped);
                            }
                        }
                    }
                } catch (Exception e) {
                    // A failure such as a missing asset is swallowed, and pairs stored before it
                    // remain.
                    e.toString();
                }
                return;
            default:
                // Every mode other than 1 moves the flow to the TTS check.
                fragment.viewModel.setFlowState(VoicebotFlowState.STATE_CHECK_TTS);
                return;
        }
    }
}
