package unnamed;

import hko.voicebot.fragment.VoicebotFragment;

/**
 * Runs after a voicebot panel animation; kind picks the step: 0 fills the rating panel, 1 ends the
 * session once the alert is hidden, 2 clears the rating once its panel is hidden, 4 fills the alert,
 * 5 marks the conversation panel as shown.
 */
public final class VoicebotViewAction implements Runnable {
    public final VoicebotFragment fragment;
    public final int kind;

    public VoicebotViewAction(VoicebotFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                fragment.updateRatingView();
                break;
            case 1:
                fragment.viewModel.setStatus(VoiceBotStatus.STATUS_END);
                break;
            case 2:
                fragment.viewModel.rating.setValue(null);
                fragment.viewModel.ratingSubmitted.setValue(null);
                break;
            case 4:
                fragment.showErrorAlert();
                break;
            default:
                fragment.viewModel.conversationShown.setValue(Boolean.TRUE);
                break;
        }
    }
}
