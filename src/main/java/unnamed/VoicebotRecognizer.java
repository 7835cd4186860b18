/*
 * Holds a SpeechRecognizer that callers assign, plus a recognition listener bound back to this
 * holder so its events reach the session callback. cancel ends the session through that callback
 * before stopping the recognizer. The static helpers pick an installed recognition service from
 * two known packages and build the recognition intent for a language code.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.speech.SpeechRecognizer;

import java.util.Iterator;

/**
 * The voicebot's speech recognizer: the recognizer, the callback of the session and the recognition
 * listener that reports to it.
 */
public final class VoicebotRecognizer {
    public final RecognizerCallback listener;
    public final VoicebotRecognitionListener recognitionListener;
    /**
     * Not created here; while it is still null, cancel only calls finish.
     */
    public SpeechRecognizer recognizer;

    /**
     * The recognition listener gets this holder so its callbacks can reach the session.
     */
    public VoicebotRecognizer(RecognizerCallback listener) {
        this.listener = listener;
        this.recognitionListener = new VoicebotRecognitionListener(this);
    }

    /**
     * Ends the session first, then stops and cancels the recognizer when one is set; any exception
     * is swallowed so stopping never throws to the caller.
     */
    public void cancel() {
        try {
            // finish runs first, so the session ends even if stopping the recognizer throws.
            this.listener.finish();
            SpeechRecognizer speechRecognizer = this.recognizer;
            if (speechRecognizer != null) {
                speechRecognizer.stopListening();
                this.recognizer.cancel();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns null when no service from the two packages is found or when the package query
     * throws.
     */
    public static ComponentName findRecognitionService(Context hostActivity) {
        try {
            Iterator<ResolveInfo> it = hostActivity.getPackageManager().queryIntentServices(new Intent("android.speech.RecognitionService"), 0).iterator();
            String packageName = "";
            String className = "";
            while (it.hasNext()) {
                ResolveInfo resolveInfo = it.next();
                if (resolveInfo != null) {
                    ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                    // Later matches overwrite earlier ones, so with both packages installed the
                    // one listed last by the query wins.
                    if (serviceInfo != null && ("com.google.android.tts".contentEquals(serviceInfo.packageName)
                            || "com.google.android.googlequicksearchbox".contentEquals(resolveInfo.serviceInfo.packageName))) {
                        ServiceInfo matched = resolveInfo.serviceInfo;
                        packageName = matched.packageName;
                        className = matched.name;
                    }
                }
            }
            // A ComponentName is built only when StringUtils3.hasText accepts both the package and
            // the class name.
            if (StringUtils3.hasText(packageName) && StringUtils3.hasText(className)) {
                return new ComponentName(packageName, className);
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static Intent buildRecognizerIntent(String lang) {
        // "sc" maps to zh-CN, "tc" to zh-HK, and any other code to en-US; lang must not be null
        // because equals is called on it.
        String language = !lang.equals("sc") ? !lang.equals("tc") ? "en-US" : "zh-HK" : "zh-CN";
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        intent.putExtra("android.speech.extra.LANGUAGE", language);
        // Asks for up to three candidate transcriptions and for partial results while the user
        // speaks.
        intent.putExtra("android.speech.extra.MAX_RESULTS", 3);
        intent.putExtra("android.speech.extra.PARTIAL_RESULTS", true);
        intent.putExtra("calling_package", "hko.CalleVo_v1_0");
        // Requests a minimum speech input length of 10000 ms.
        intent.putExtra("android.speech.extras.SPEECH_INPUT_MINIMUM_LENGTH_MILLIS", 10000);
        return intent;
    }
}
