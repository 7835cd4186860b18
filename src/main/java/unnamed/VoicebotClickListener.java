/*
 * Turns one click into one action on the voicebot fragment, using the id fixed when the listener
 * is built. The actions set the star rating, switch language, toggle popups, run short animations
 * on the rating or alert panel, open outside links or settings screens, and move the view model's
 * status. Several actions close the menu popup before doing anything else.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;

import androidx.navigation.Navigation;

import hko.CalleVo_v1_0.R;
import hko.voicebot.fragment.VoicebotFragment;

/**
 * Dispatches a click to one fragment action chosen by actionId; any id without a case sets rating
 * 2 (the second star).
 */
final public class VoicebotClickListener implements View.OnClickListener {
    public final int actionId;
    public final VoicebotFragment fragment;

    public VoicebotClickListener(VoicebotFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Ratings by id: 20 sets 1, any id without a case sets 2, 0 sets 3, 1 sets 4 and 3 sets 5.
        switch (actionId) {
            case 0:
                fragment.viewModel.rating.setValue(3);
                break;
            case 1:
                fragment.viewModel.rating.setValue(4);
                break;
            case 2:
                // Language codes by id: 2 gives "tc", 7 gives "en" and 8 gives "sc".
                fragment.changeLanguage("tc");
                break;
            case 3:
                fragment.viewModel.rating.setValue(5);
                break;
            case 4: {
                // One 200 ms AnimationStep(2) on the rating panel, with
                // VoicebotViewAction(fragment, 2) added as its listener.
                VoicebotPanelAnimator controller = new VoicebotPanelAnimator();
                AnimationStep stage = new AnimationStep(2);
                VoicebotViewAction runnable = new VoicebotViewAction(fragment, 2);
                stage.listeners.add(runnable);
                stage.duration = 200L;
                controller.add(stage);
                controller.start(fragment.voicebotBinding.ratingPanel.root);
                break;
            }
            case 5: {
                // The same 200 ms step on the rating panel as id 4, but with no listener.
                VoicebotPanelAnimator controller = new VoicebotPanelAnimator();
                AnimationStep stage = new AnimationStep(2);
                stage.duration = 200L;
                controller.add(stage);
                controller.start(fragment.voicebotBinding.ratingPanel.root);
                break;
            }
            case 6:
                fragment.settingsPopup.dismiss();
                break;
            case 7:
                fragment.changeLanguage("en");
                break;
            case 8:
                fragment.changeLanguage("sc");
                break;
            case 9:
                fragment.menuPopup.close();
                // The menu is closed before navigating to the user-guide destination.
                Navigation.findNavController(fragment.voicebotBinding.root).navigate(R.id.action_voicebotFragment_to_userGuideFragment, null);
                break;
            case 10:
                // Any exception from startActivity is swallowed, for example
                // ActivityNotFoundException when no app can open the link, so the click simply
                // does nothing.
                try {
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.voicebot_faq_link))));
                } catch (Exception ignored) {
                }
                break;
            case 11: {
                VoiceBotStatus status = (VoiceBotStatus) fragment.viewModel.status.getValue();
                // A null status skips the check and goes straight to the ending sequence.
                if (status != null) {
                    // Ignored while the status is one of these ordinals
                    switch (status.ordinal()) {
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                            return;
                        default:
                            break;
                    }
                }
                // Menu, speech and status are dealt with first. Then two 200 ms steps run on the
                // rating panel: AnimationStep(2), followed by AnimationStep(1), which carries
                // VoicebotViewAction(fragment, 0).
                fragment.menuPopup.close();
                fragment.stopSpeech();
                fragment.viewModel.setStatus(VoiceBotStatus.STATUS_END);
                VoicebotPanelAnimator controller = new VoicebotPanelAnimator();
                AnimationStep firstStage = new AnimationStep(2);
                firstStage.duration = 200L;
                controller.add(firstStage);
                AnimationStep secondStage = new AnimationStep(1);
                secondStage.duration = 200L;
                VoicebotViewAction runnable = new VoicebotViewAction(fragment, 0);
                secondStage.listeners.add(runnable);
                controller.add(secondStage);
                controller.start(fragment.voicebotBinding.ratingPanel.root);
                break;
            }
            case 12:
                fragment.menuPopup.close();
                try {
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.voicebot_disclaimer_link))));
                } catch (Exception ignored) {
                }
                break;
            case 13:
                fragment.menuPopup.close();
                try {
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.voicebot_privacy_policy_link))));
                } catch (Exception ignored) {
                }
                break;
            case 14:
                // Toggles the menu popup, dropping it down under the menu button when it is
                // hidden.
                if (fragment.menuPopup.isShowing()) {
                    fragment.menuPopup.dismiss();
                } else {
                    fragment.menuPopup.showAsDropDown(fragment.voicebotBinding.menuButton);
                }
                break;
            case 15:
                if (fragment.settingsPopup.isShowing()) {
                    fragment.settingsPopup.dismiss();
                } else {
                    // Toggles the settings popup, placing it at the bottom of the root view with
                    // no offset.
                    fragment.settingsPopup.showAtLocation(fragment.voicebotBinding.root, Gravity.BOTTOM, 0, 0);
                }
                break;
            case 16:
                // Continuous mode is switched off first, whichever status transition follows; in
                // any other status nothing else changes.
                fragment.viewModel.continuousMode.setValue(false);
                // STATUS_RESULT stops speech and ends the session, STATUS_CONTINUOUS only ends it,
                // and STATUS_END starts again with STATUS_START.
                if (fragment.viewModel.isStatus(VoiceBotStatus.STATUS_RESULT)) {
                    fragment.stopSpeech();
                    fragment.viewModel.setStatus(VoiceBotStatus.STATUS_END);
                } else if (fragment.viewModel.isStatus(VoiceBotStatus.STATUS_CONTINUOUS)) {
                    fragment.viewModel.setStatus(VoiceBotStatus.STATUS_END);
                } else if (fragment.viewModel.isStatus(VoiceBotStatus.STATUS_END)) {
                    fragment.viewModel.setStatus(VoiceBotStatus.STATUS_START);
                }
                break;
            case 17:
                {
                VoicebotPanelAnimator controller = new VoicebotPanelAnimator();
                // Each call builds a new hide step for the alert panel, so no step is ever reused.
                controller.add(alertHidden());
                controller.start(fragment.voicebotBinding.alertPanel.root);
                break;
            }
            case 18:
                // Only two error statuses open a screen: the TTS settings through its action
                // string, or this app's details page through a "package:" URI. Any other status
                // does nothing.
                if (fragment.viewModel.isStatus(VoiceBotStatus.STATUS_END_WITH_GOOGLE_TTS_GENERAL_ERROR)) {
                    fragment.startActivity(new Intent("com.android.settings.TTS_SETTINGS"));
                } else if (fragment.viewModel.isStatus(VoiceBotStatus.STATUS_END_WITH_AUDIO_PERMISSION_NOT_GRANTED_ERROR)) {
                    fragment.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", fragment.requireContext().getPackageName(), null)));
                }
                break;
            case 19:
                // Values outside 0 to 5, or null, are treated as 0, which submits nothing.
                Integer rating = (Integer) fragment.viewModel.rating.getValue();
                if (rating == null || rating < 0 || rating > 5) {
                    rating = 0;
                }
                // For example, a stored 4 sets ratingSubmitted to true, while a stored 7 or null
                // becomes 0 and leaves it unchanged.
                if (rating > 0) {
                    fragment.viewModel.ratingSubmitted.setValue(true);
                }
                break;
            case 20:
                fragment.viewModel.rating.setValue(1);
                break;
            default:
                fragment.viewModel.rating.setValue(2);
                break;
        }
    }

    /**
     * The alert panel's 200 ms fade-out, after which the session ends.
     */
    public final AnimationStep alertHidden() {
        // Kind 2, 200 ms, with VoicebotViewAction(fragment, 1) as the only listener.
        AnimationStep step = new AnimationStep(2);
        step.duration = 200L;
        step.listeners.add(new VoicebotViewAction(fragment, 1));
        return step;
    }

}
