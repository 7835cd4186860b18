package unnamed;

/**
 * Holds the voice bot's live values; each holder is read and written under its own monitor, except
 * where noted.
 */
public final class VoiceBotState extends BaseViewModel {

    public final MutableBooleanLiveData stateHolder = new MutableBooleanLiveData();

    public final MutableBooleanLiveData statusHolder = new MutableBooleanLiveData();

    public final MutableBooleanLiveData flagsHolder = new MutableBooleanLiveData();

    public final MutableBooleanLiveData pendingFlagsHolder = new MutableBooleanLiveData();

    public final MutableBooleanLiveData statusLock = new MutableBooleanLiveData();

    public final MutableBooleanLiveData languageHolder = new MutableBooleanLiveData();

    public final MutableBooleanLiveData replyHolder = new MutableBooleanLiveData();

    public final MutableBooleanLiveData enabledHolder = new MutableBooleanLiveData();

    public final MutableBooleanLiveData resultHolder = new MutableBooleanLiveData();

    public final MutableBooleanLiveData errorHolder = new MutableBooleanLiveData();

    public final MutableBooleanLiveData timeoutHolder = new MutableBooleanLiveData();

    public final MutableBooleanLiveData cancelHolder = new MutableBooleanLiveData();

    /**
     * Sets the given bits in the flag word; a missing value counts as zero, and the holder is only
     * written when some bit is actually new.
     */
    public final void addFlags(int flags) {
        synchronized (this.flagsHolder) {
            Integer num = (Integer) this.flagsHolder.getValue();
            if (num == null) {
                num = 0;
            }

            int i = num.intValue();
            if ((i & flags) != flags) {
                this.flagsHolder.setValue(Integer.valueOf(i | flags));
            }

        }
    }

    /**
     * The stored language wins; otherwise the "voicebot_language" preference, and if that is also
     * empty the settings default.
     */
    public final String getLanguage(UserSettings settings) {
        String s1;
        synchronized (this.languageHolder) {
            s1 = (String) this.languageHolder.getValue();
        }

        String s;
        if (StringUtils.isEmpty(s1)) {
            s = settings.preferences.getString("voicebot_language", settings.getDefaultLanguage());
        } else {
            s = s1;
        }

        if (StringUtils.isEmpty(s)) {
            s = settings.getDefaultLanguage();
        }

        return s;
    }

    /**
     * True only when bit 2 of the flag word is set; a missing value counts as zero.
     */
    public final boolean hasSecondFlag() {
        synchronized (this.flagsHolder) {
            Integer num = (Integer) this.flagsHolder.getValue();
            if (num == null) {
                num = 0;
            }

            boolean flag;
            if ((num.intValue() & 2) == 2) {
                flag = true;
            } else {
                flag = false;
            }

            return flag;
        }
    }

    /**
     * A missing value counts as disabled.
     */
    public final boolean isVoiceEnabled() {
        Boolean b;
        synchronized (this.enabledHolder) {
            b = (Boolean) this.enabledHolder.getValue();
        }

        boolean flag;
        if (b != null && b.booleanValue()) {
            flag = true;
        } else {
            flag = false;
        }

        return flag;
    }

    /**
     * This reads statusHolder while holding statusLock, not statusHolder, so it does not exclude a
     * concurrent setStatus.
     */
    public final boolean isBusy() {
        VoiceStatus currentStatus;
        synchronized (this.statusLock) {
            currentStatus = (VoiceStatus) this.statusHolder.getValue();
        }

        // The end status counts as busy.
        if (currentStatus == VoiceStatus.STATUS_END) {
            return true;
        }
        if (currentStatus != null) {
            // Statuses with ordinals 7 to 13 count as busy.
            switch (currentStatus.ordinal()) {
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                    return true;
                default:
                    break;
            }
        }
        return false;
    }

    public final boolean isStatus(VoiceStatus status) {
        VoiceStatus current;
        synchronized (this.statusHolder) {
            current = (VoiceStatus) this.statusHolder.getValue();
        }

        return current == status;
    }

    /**
     * Writes only on a change, so observers are not notified for a repeated state.
     */
    public final void setState(VoiceState state) {
        synchronized (this.stateHolder) {
            if (state != (VoiceState) this.stateHolder.getValue()) {
                this.stateHolder.setValue(state);
            }
        }
    }

    /**
     * Returns true when the status was stored; null always clears it.
     */
    public final boolean setStatus(VoiceStatus newStatus) {
        synchronized (statusHolder) {
            boolean flag = true;
            if (newStatus == null) {
                statusHolder.setValue(null);
            } else {
                VoiceState state = (VoiceState) stateHolder.getValue();
                VoiceStatus currentStatus = (VoiceStatus) statusHolder.getValue();
                int status;
                // Statuses with ordinals 7 to 13 are always accepted.
                switch (newStatus.ordinal()) {
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                        status = 1;
                        break;
                    default:
                        status = 0;
                        break;
                }
                if (status != 0) {
                    this.statusHolder.setValue(newStatus);
                } else {
                    // Repeating the current status of an ordinary step is rejected.
                    if (newStatus == currentStatus) {
                        return false;
                    }
                    // In voicebot mode only start, end and the next step of the sequence are accepted.
                    if (state == VoiceState.STATE_VOICEBOT) {
                        VoiceStatus start = VoiceStatus.STATUS_START;
                        if (newStatus == start || newStatus == VoiceStatus.STATUS_END || currentStatus == start && newStatus == VoiceStatus.STATUS_RECORD || currentStatus == VoiceStatus.STATUS_RECORD && newStatus == VoiceStatus.STATUS_RECORDING || currentStatus == VoiceStatus.STATUS_RECORDING && newStatus == VoiceStatus.STATUS_THINKING || currentStatus == VoiceStatus.STATUS_THINKING && newStatus == VoiceStatus.STATUS_RESULT || currentStatus == VoiceStatus.STATUS_RESULT && newStatus == VoiceStatus.STATUS_CONTINUOUS) {
                            this.statusHolder.setValue(newStatus);
                            return flag;
                        }
                    }
                    // Outside voicebot mode every ordinary status other than the current one is
                    // rejected.
                    flag = false;
                }
            }
            return flag;
        }
    }

    /**
     * Clears the bits only when all of them are set; a partial match leaves the word unchanged.
     */
    public final void removeFlags(int flags) {
        synchronized (this.flagsHolder) {
            Integer num = (Integer) this.flagsHolder.getValue();
            if (num == null) {
                num = 0;
            }

            int i = num.intValue();
            if ((i & flags) == flags) {
                this.flagsHolder.setValue(Integer.valueOf(i & ~flags));
            }
        }
    }

    /**
     * resultHolder is not cleared here, so a previous result survives a reset.
     */
    public final void reset() {
        this.stateHolder.setValue(null);
        this.statusHolder.setValue(null);
        this.flagsHolder.setValue(null);
        this.pendingFlagsHolder.setValue(null);
        this.statusLock.setValue(null);
        this.languageHolder.setValue(null);
        this.replyHolder.setValue(null);
        this.enabledHolder.setValue(null);
        this.errorHolder.setValue(null);
        this.timeoutHolder.setValue(null);
        this.cancelHolder.setValue(null);
    }
}
