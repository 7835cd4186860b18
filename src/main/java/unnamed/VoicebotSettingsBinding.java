/*
 * Looks up the views of the voicebot settings once by id under the given root: a button and a
 * caption for each of the three languages, the speech rate bar and the labels around them.
 */
package unnamed;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import hko.CalleVo_v1_0.R;

/**
 * Views of voicebot_settings_layout: the language buttons and the speech rate bar.
 */
public final class VoicebotSettingsBinding {
    public final View root;
    public final View closeButton;
    /**
     * Each language has a button view and a separate caption TextView, so the caption's text can
     * be set on its own.
     */
    public final View traditionalChineseButton;
    public final TextView traditionalChineseText;
    public final View simplifiedChineseButton;
    public final TextView simplifiedChineseText;
    public final View englishButton;
    public final TextView englishText;
    /**
     * The bar's range and starting progress come from the layout, not from this class.
     */
    public final SeekBar speechRateBar;
    public final TextView languageSettingsLabel;
    public final TextView voiceSettingsLabel;
    public final TextView voiceSpeedLabel;
    public final TextView voiceSpeedSlowLabel;
    public final TextView voiceSpeedFastLabel;
    public final TextView technologyProviderLabel;

    /**
     * Every lookup runs in this constructor; a missing id leaves its field null, and the fault
     * shows only when that field is used.
     */
    public VoicebotSettingsBinding(View root) {
        this.root = root;
        // Found under the same root, so close_btn must be inside the settings layout itself.
        this.closeButton = root.findViewById(R.id.close_btn);
        this.traditionalChineseButton = root.findViewById(R.id.tc_btn);
        this.traditionalChineseText = root.findViewById(R.id.tc_text);
        this.simplifiedChineseButton = root.findViewById(R.id.sc_btn);
        this.simplifiedChineseText = root.findViewById(R.id.sc_text);
        this.englishButton = root.findViewById(R.id.en_btn);
        this.englishText = root.findViewById(R.id.en_text);
        this.speechRateBar = root.findViewById(R.id.speech_rate_bar);
        this.languageSettingsLabel = root.findViewById(R.id.language_settings_label);
        this.voiceSettingsLabel = root.findViewById(R.id.voice_settings_label);
        this.voiceSpeedLabel = root.findViewById(R.id.voice_speed_label);
        this.voiceSpeedSlowLabel = root.findViewById(R.id.voice_speed_slow_label);
        this.voiceSpeedFastLabel = root.findViewById(R.id.voice_speed_fast_label);
        this.technologyProviderLabel = root.findViewById(R.id.technology_provider_label);
    }
}
