package unnamed;

import android.widget.SeekBar;

import hko.voicebot.fragment.VoicebotFragment;

/** Seek bar listener of the voicebot's speech rate setting. */
public final class VoicebotSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final Object target;

    public VoicebotSeekBarListener(Object widget) {
        target = widget;
    }

    @Override
    public final void onProgressChanged(SeekBar s, int i, boolean user) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Maps progress to a speech rate of (progress + 7) / 10; progress 0 gives 0.7 and
        // 3 gives 1.0.
        float rate = (seekBar.getProgress() + 7) / 10f;
        VoicebotFragment fragment = (VoicebotFragment) target;
        // The rate is stored in the preferences, and the view model is updated too.
        fragment.prefControl.mainPreferences.set("voicebot_speech_rate", rate);
        fragment.viewModel.speechRate.setValue(rate);
    }
}
