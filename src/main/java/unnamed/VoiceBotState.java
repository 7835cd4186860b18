/*
 * View model keeping a voice bot session's state in LiveData fields. Most accessors read or write
 * a field while synchronized on that LiveData object, and treat a null value as a default: 0 for
 * flags and false for booleans. setStatus is the gate for status changes and accepts moves
 * according to the flow state held in appState. flags is an integer bit set changed through
 * addFlags and updateFlags. LiveData.setValue may only be called on the main thread, so the
 * writers here must run there.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import common.preference.PreferenceControl;

public final class VoiceBotState extends ViewModel {

    /**
     * Holds the VoicebotFlowState that setStatus reads to decide which moves are allowed.
     */
    public final MutableLiveData appState = new MutableLiveData();

    /**
     * Holds the current VoiceBotStatus, changed through setStatus.
     */
    public final MutableLiveData status = new MutableLiveData();

    /**
     * Integer bit set; a null value counts as 0.
     */
    public final MutableLiveData flags = new MutableLiveData();

    public final MutableLiveData recognizerStatus = new MutableLiveData();

    public final MutableLiveData ttsStatus = new MutableLiveData();

    /**
     * Stored language string; getLanguage falls back to preferences when it is empty.
     */
    public final MutableLiveData language = new MutableLiveData();

    public final MutableLiveData continuousMode = new MutableLiveData();

    public final MutableLiveData voiceList = new MutableLiveData();

    public final MutableLiveData rating = new MutableLiveData();

    public final MutableLiveData ratingSubmitted = new MutableLiveData();

    public final MutableLiveData sessionId = new MutableLiveData();

    public final MutableLiveData speechRate = new MutableLiveData();

    public final MutableLiveData conversationShown = new MutableLiveData();

    /**
     * Sets the given bits and writes only when at least one was missing, so observers are not sent
     * an unchanged value. For example, flags 1 with bits 2 gives 3, while flags 3 with bits 2
     * writes nothing.
     */
    public final void addFlags(int bits) {
        synchronized (this.flags) {
            Integer current = (Integer) this.flags.getValue();
            if (current == null) {
                current = 0;
            }

            int flagValue = current.intValue();
            if ((flagValue & bits) != bits) {
                this.flags.setValue(Integer.valueOf(flagValue | bits));
            }

        }
    }

    /**
     * Falls back in order: the stored language, then the voicebot_language preference (defaulting
     * to settings.getLanguage()), then settings.getLanguage() again if the preference holds an
     * empty value.
     */
    public final String getLanguage(PreferenceControl settings) {
        String stored;
        synchronized (this.language) {
            stored = (String) this.language.getValue();
        }

        String result;
        if (StringUtils3.isEmpty(stored)) {
            result = settings.mainPreferences.getString("voicebot_language", settings.getLanguage());
        } else {
            result = stored;
        }

        if (StringUtils3.isEmpty(result)) {
            result = settings.getLanguage();
        }

        return result;
    }

    public final boolean shouldShowInstructions() {
        synchronized (this.flags) {
            Integer current = (Integer) this.flags.getValue();
            if (current == null) {
                current = 0;
            }

            boolean flag;
            // Tests the bit with value 2.
            if ((current.intValue() & 2) == 2) {
                flag = true;
            } else {
                flag = false;
            }

            return flag;
        }
    }

    public final boolean isContinuousMode() {
        Boolean enabled;
        synchronized (this.continuousMode) {
            enabled = (Boolean) this.continuousMode.getValue();
        }

        boolean flag;
        // A null value counts as off.
        if (enabled != null && enabled.booleanValue()) {
            flag = true;
        } else {
            flag = false;
        }

        return flag;
    }

    /**
     * The end status and the error statuses count as ended.
     */
    public final boolean isEndStatus() {
        VoiceBotStatus currentStatus;
        synchronized (this.status) {
            currentStatus = (VoiceBotStatus) this.status.getValue();
        }

        if (currentStatus == VoiceBotStatus.STATUS_END) {
            return true;
        }
        // A null status falls through to false.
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

    public final boolean isStatus(VoiceBotStatus status) {
        VoiceBotStatus current;
        synchronized (this.status) {
            current = (VoiceBotStatus) this.status.getValue();
        }

        // Identity comparison; passing null matches an unset status.
        return current == status;
    }

    public final void setFlowState(VoicebotFlowState state) {
        synchronized (this.appState) {
            // Writes only on a change, so observers are not notified of the same state twice.
            if (state != (VoicebotFlowState) this.appState.getValue()) {
                this.appState.setValue(state);
            }
        }
    }

    public final boolean setStatus(VoiceBotStatus newStatus) {
        // The lock is taken on the status field; the local int declared below shadows that field,
        // so the later writes go through this.status.
        synchronized (status) {
            boolean flag = true;
            if (newStatus == null) {
                // Clearing with null is always accepted and returns true.
                status.setValue(null);
            } else {
                VoicebotFlowState state = (VoicebotFlowState) appState.getValue();
                VoiceBotStatus currentStatus = (VoiceBotStatus) status.getValue();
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
                    this.status.setValue(newStatus);
                } else {
                    // Repeating the current status is refused with false, so no duplicate
                    // notification is sent.
                    if (newStatus == currentStatus) {
                        return false;
                    }
                    // In voicebot mode only start, end and the next step of the sequence are accepted.
                    if (state == VoicebotFlowState.STATE_VOICEBOT) {
                        VoiceBotStatus start = VoiceBotStatus.STATUS_START;
                        // For example, current STATUS_RECORD with new STATUS_RECORDING is stored
                        // and returns true, while current STATUS_RECORD with new STATUS_THINKING
                        // skips a step and is refused.
                        if (newStatus == start || newStatus == VoiceBotStatus.STATUS_END || currentStatus == start && newStatus == VoiceBotStatus.STATUS_RECORD || currentStatus == VoiceBotStatus.STATUS_RECORD && newStatus == VoiceBotStatus.STATUS_RECORDING || currentStatus == VoiceBotStatus.STATUS_RECORDING && newStatus == VoiceBotStatus.STATUS_THINKING || currentStatus == VoiceBotStatus.STATUS_THINKING && newStatus == VoiceBotStatus.STATUS_RESULT || currentStatus == VoiceBotStatus.STATUS_RESULT && newStatus == VoiceBotStatus.STATUS_CONTINUOUS) {
                            this.status.setValue(newStatus);
                            return flag;
                        }
                    }
                    // Outside the voicebot flow state, this method only ever stores null and the
                    // statuses with ordinals 7 to 13.
                    flag = false;
                }
            }
            return flag;
        }
    }

    /**
     * Clears the given bits only when all of them are set. For example, flags 3 with bits 2 gives
     * 1, but flags 1 with bits 3 leaves the value unchanged.
     */
    public final void updateFlags(int bits) {
        synchronized (this.flags) {
            Integer current = (Integer) this.flags.getValue();
            if (current == null) {
                current = 0;
            }

            int flagValue = current.intValue();
            if ((flagValue & bits) == bits) {
                this.flags.setValue(Integer.valueOf(flagValue & ~bits));
            }
        }
    }

    /**
     * voiceList is not cleared here, so the voices found survive a reset.
     */
    public final void reset() {
        // Every field except voiceList, sessionId and speechRate is set to null. Readers then
        // treat the null flags as 0 and the null booleans as false.
        this.appState.setValue(null);
        this.status.setValue(null);
        this.flags.setValue(null);
        this.recognizerStatus.setValue(null);
        this.ttsStatus.setValue(null);
        this.language.setValue(null);
        this.continuousMode.setValue(null);
        this.rating.setValue(null);
        this.ratingSubmitted.setValue(null);
        this.conversationShown.setValue(null);
    }

    /**
     * True for the statuses that end with an error (ordinals 7 to 13).
     */
    public final boolean isErrorStatus() {
        VoiceBotStatus current = (VoiceBotStatus) this.status.getValue();
        return current != null && current.ordinal() >= 7 && current.ordinal() <= 13;
    }

    public final boolean isConversationShown() {
        Boolean shown = (Boolean) this.conversationShown.getValue();
        // A null value counts as not shown.
        return shown != null && shown.booleanValue();
    }
}
