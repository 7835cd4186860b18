package unnamed;

/**
 * Steps the voicebot passes before it listens: speech engines, audio permission, then the voicebot itself.
 */
public enum VoicebotFlowState {
    STATE_CHECK_TTS,
    STATE_TTS,
    STATE_CHECK_AUDIO_PERMISSION,
    STATE_CHECK_VOICEBOT,
    STATE_VOICEBOT
}
