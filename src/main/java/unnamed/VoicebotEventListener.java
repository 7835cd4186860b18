/*
 * Routes LiveData changes to a VoicebotFragment, with eventType choosing what each observed value
 * triggers. Types 0 to 2 recheck voicebot readiness with one flag set per source, while types 3
 * and 6 refresh the state UI with different flags. Type 4 switches the display language and
 * relabels the voicebot, settings and menu views. Type 5 applies a speech rate, and the remaining
 * types redraw the rating view. Each value is cast to the type expected for its event, so a value
 * of another type throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import androidx.lifecycle.Observer;

import hko.CalleVo_v1_0.R;
import hko.voicebot.fragment.VoicebotFragment;

public final class VoicebotEventListener implements Observer {
    public final int eventType;
    public final VoicebotFragment fragment;

    public VoicebotEventListener(VoicebotFragment fragment, int eventType) {
        this.eventType = eventType;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.eventType) {
            case 0:
                VoicebotFlowState languageChangedEvent = (VoicebotFlowState) value;
                // Only the first of the three flags is set for this source; types 1 and 2 set the
                // second and the third.
                this.fragment.checkVoicebotReadiness(true, false, false);
                return;
            case 1:
                ReadinessStatus readinessStatus = (ReadinessStatus) value;
                this.fragment.checkVoicebotReadiness(false, true, false);
                return;
            case 2:
                LoadStatus loadStatus = (LoadStatus) value;
                this.fragment.checkVoicebotReadiness(false, false, true);
                return;
            case 3:
                VoiceBotStatus voicebotStatus = (VoiceBotStatus) value;
                this.fragment.updateStateUi(true, false, false);
                return;
            case 4:
                String languageCode = (String) value;
                ProviderSettings providerSettings = this.fragment.providerSettings;
                providerSettings.getClass();
                // A null or empty code leaves the current language context unchanged, yet the
                // labels below are still reset.
                if (StringUtils3.isNotNullOrEmpty(languageCode)) {
                    Context context = providerSettings.context;
                    // A new code builds a localized context and caches the code, so a repeat event
                    // reuses the existing context. For example, "en" sent twice creates the
                    // context once.
                    if (!languageCode.equals(providerSettings.authority)) {
                        providerSettings.context = ContextUtils.createContext(context, languageCode);
                        providerSettings.authority = languageCode;
                    } else {
                        providerSettings.context = context;
                    }
                }
                // Every label below is re-read from providerSettings after the context update
                // above.
                this.fragment.voicebotBinding.titleText.setText(this.fragment.providerSettings.getResourceString(R.string.voicebot_title));
                this.fragment.voicebotBinding.homeButton.setContentDescription(this.fragment.providerSettings.getResourceString(R.string.base_homepage));
                this.fragment.voicebotBinding.menuButton.setContentDescription(this.fragment.providerSettings.getResourceString(R.string.base_options));
                this.fragment.voicebotBinding.backButton.setContentDescription(this.fragment.providerSettings.getResourceString(R.string.base_user_guide));
                this.fragment.voicebotBinding.settingsButton.setContentDescription(this.fragment.providerSettings.getResourceString(R.string.base_settings));
                this.fragment.voicebotBinding.drTinPanel.characterImage.setContentDescription(this.fragment.providerSettings.getResourceString(R.string.base_dr_tin));
                this.fragment.voicebotBinding.askAgainButton.setText(this.fragment.providerSettings.getResourceString(R.string.voicebot_ask_again));
                this.fragment.voicebotBinding.micButton.setContentDescription(this.fragment.providerSettings.getResourceString(R.string.base_voice));
                this.fragment.settingsBinding.languageSettingsLabel.setText(this.fragment.providerSettings.getResourceString(R.string.voicebot_lang_settings));
                this.fragment.settingsBinding.voiceSettingsLabel.setText(this.fragment.providerSettings.getResourceString(R.string.voicebot_voice_settings));
                this.fragment.settingsBinding.voiceSpeedLabel.setText(this.fragment.providerSettings.getResourceString(R.string.voicebot_voice_speed));
                this.fragment.settingsBinding.voiceSpeedSlowLabel.setText(this.fragment.providerSettings.getResourceString(R.string.voicebot_voice_speed_slow));
                this.fragment.settingsBinding.voiceSpeedFastLabel.setText(this.fragment.providerSettings.getResourceString(R.string.voicebot_voice_speed_fast));
                this.fragment.settingsBinding.technologyProviderLabel.setText(this.fragment.providerSettings.getResourceString(R.string.voicebot_technology_provider));
                this.fragment.settingsBinding.closeButton.setContentDescription(this.fragment.providerSettings.getResourceString(R.string.base_close));
                this.fragment.menuBinding.ratingText.setText(this.fragment.providerSettings.getResourceString(R.string.voicebot_rating));
                this.fragment.menuBinding.disclaimerText.setText(this.fragment.providerSettings.getResourceString(R.string.base_disclaimer));
                this.fragment.menuBinding.privacyPolicyText.setText(this.fragment.providerSettings.getResourceString(R.string.base_privacy_policy));
                this.fragment.menuBinding.faqText.setText(this.fragment.providerSettings.getResourceString(R.string.voicebot_faq));
                // After relabeling, the alert, the rating view and the state UI are refreshed, the
                // state UI with only its third flag.
                this.fragment.showErrorAlert();
                this.fragment.updateRatingView();
                this.fragment.updateStateUi(false, false, true);
                return;
            case 5:
                Float rate = (Float) value;
                // A null rate is ignored entirely.
                if (rate != null) {
                    TtsOwner ttsOwner = this.fragment.ttsEngine;
                    float speechRate = rate.floatValue();
                    ttsOwner.getClass();
                    // Engine errors are swallowed so the slider below still reflects the rate. A
                    // missing engine skips only the engine update.
                    try {
                        TextToSpeech tts = ttsOwner.textToSpeech;
                        if (tts != null) {
                            tts.setSpeechRate(speechRate);
                        }
                    } catch (Exception unused) {
                    }
                    // Slider progress is the rate times 10, truncated, minus 7. A rate of 1.0
                    // gives 3 and a rate of 1.5 gives 8.
                    this.fragment.settingsBinding.speechRateBar.setProgress(((int) (rate.floatValue() * 10.0f)) - 7);
                    return;
                }
                return;
            case 6:
                Integer num = (Integer) value;
                // Only the second state-UI flag is set here, unlike types 3 and 4.
                this.fragment.updateStateUi(false, true, false);
                return;
            case 7:
                Integer num2 = (Integer) value;
                // Type 7 and the default both redraw the rating view. Any eventType above 7 falls
                // to the default, which expects a Boolean.
                this.fragment.updateRatingView();
                return;
            default:
                Boolean bool = (Boolean) value;
                this.fragment.updateRatingView();
                return;
        }
    }
}
