package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import hko.CalleVo_v1_0.R;
import hko.voicebot.fragment.VoicebotFragment;

import java.util.LinkedList;

/**
 * Dispatches a click to one fragment action chosen by actionId; any id without a case sets error
 * code 2.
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
        // Each case maps one actionId to one action, so ids must stay in step with whoever creates
        // these listeners.
        switch (actionId) {
            case 0:
                fragment.voiceBotState.errorHolder.set(3);
                break;
            case 1:
                fragment.voiceBotState.errorHolder.set(4);
                break;
            case 2:
                fragment.changeLanguage("tc");
                break;
            case 3:
                fragment.voiceBotState.errorHolder.set(5);
                break;
            case 4: {
                AnimationController controller = new AnimationController();
                AnimationStage stage = new AnimationStage(2);
                VoicebotRunnable runnable = new VoicebotRunnable(fragment, 2);
                ((LinkedList) stage.actions).add(runnable);
                stage.duration = 200L;
                controller.addStage(stage);
                controller.start(fragment.voicebotBinding.inputLayout.container);
                break;
            }
            case 5: {
                AnimationController controller = new AnimationController();
                AnimationStage stage = new AnimationStage(2);
                stage.duration = 200L;
                controller.addStage(stage);
                controller.start(fragment.voicebotBinding.inputLayout.container);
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
            case 9: {
                // Only a non-null status can block ending the session; with no status the menu
                // closes and the session ends.
                VoiceBotStatus status = (VoiceBotStatus) fragment.voiceBotState.statusHolder.get();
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
                fragment.menuPopup.close();
                // The status is set to end before the close animation runs, so later clicks
                // already see the ended state.
                fragment.voiceBotState.setStatus(VoiceBotStatus.STATUS_END);
                AnimationController controller = new AnimationController();
                // Two stages of 200 ms each; only the second one runs the fragment action 0.
                AnimationStage firstStage = new AnimationStage(2);
                firstStage.duration = 200L;
                controller.addStage(firstStage);
                AnimationStage secondStage = new AnimationStage(1);
                secondStage.duration = 200L;
                VoicebotRunnable runnable = new VoicebotRunnable(fragment, 0);
                ((LinkedList) secondStage.actions).add(runnable);
                controller.addStage(secondStage);
                controller.start(fragment.voicebotBinding.inputLayout.container);
                break;
            }
            case 10:
                if (fragment.settingsPopup.isShowing()) {
                    fragment.settingsPopup.dismiss();
                } else {
                    fragment.settingsPopup.showAtLocation(fragment.voicebotBinding.popupAnchor, Gravity.BOTTOM, 0, 0);
                }
                break;
            case 11:
                fragment.menuPopup.close();
                try {
                    // A failure to open the link is swallowed, so the menu is still closed and the
                    // click has no other effect.
                    fragment.x0(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.strings.getString(R.string.voicebot_disclaimer_link))));
                } catch (Exception ignored) {
                }
                break;
            case 12:
                fragment.menuPopup.close();
                try {
                    fragment.x0(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.strings.getString(R.string.voicebot_privacy_policy_link))));
                } catch (Exception ignored) {
                }
                break;
            case 13:
                fragment.menuPopup.close();
                try {
                    fragment.x0(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.strings.getString(R.string.voicebot_faq_link))));
                } catch (Exception ignored) {
                }
                break;
            case 14:
                fragment.n0().finish();
                break;
            case 15:
                if (fragment.menuPopup.isShowing()) {
                    fragment.menuPopup.dismiss();
                } else {
                    fragment.menuPopup.showAsDropDown(fragment.voicebotBinding.menuAnchor);
                }
                break;
            case 16:
                // Input is disabled first, whichever status transition follows; in any other
                // status nothing else changes.
                fragment.voiceBotState.enabledHolder.set(false);
                if (fragment.voiceBotState.isStatus(VoiceBotStatus.STATUS_RESULT)) {
                    // Speech is stopped only when leaving the result status, before the status
                    // moves to end.
                    fragment.stopSpeech();
                    fragment.voiceBotState.setStatus(VoiceBotStatus.STATUS_END);
                } else if (fragment.voiceBotState.isStatus(VoiceBotStatus.STATUS_CONTINUOUS)) {
                    fragment.voiceBotState.setStatus(VoiceBotStatus.STATUS_END);
                } else if (fragment.voiceBotState.isStatus(VoiceBotStatus.STATUS_END)) {
                    fragment.voiceBotState.setStatus(VoiceBotStatus.STATUS_START);
                }
                break;
            case 17:
                if (fragment.voiceBotState.isStatus(VoiceBotStatus.STATUS_END_WITH_GOOGLE_TTS_GENERAL_ERROR)) {
                    Strings.showTtsError(fragment);
                } else if (fragment.voiceBotState.isStatus(VoiceBotStatus.STATUS_END_WITH_AUDIO_PERMISSION_NOT_GRANTED_ERROR)) {
                    fragment.x0(JsonMapper2.appSettingsIntent());
                }
                break;
            case 18:
                AnimationHelper.start(fragment.voicebotBinding.speechPanel.container, new VoicebotRunnable(fragment, 1));
                break;
            case 19:
                // Values outside 0 to 5, or null, are treated as 0, which starts no countdown.
                Integer timeRemaining = (Integer) fragment.voiceBotState.errorHolder.get();
                if (timeRemaining == null || timeRemaining < 0 || timeRemaining > 5) {
                    timeRemaining = 0;
                }
                if (timeRemaining > 0) {
                    fragment.voiceBotState.timeoutHolder.set(true);
                    CompositeDisposable disposables = fragment.disposables;
                    // The countdown runs on the IO scheduler and reports on the main thread;
                    // adding the observer to the fragment's disposables lets it be cancelled with
                    // them.
                    CountdownTask task = new CountdownTask(timeRemaining, 1, fragment);
                    ReactiveSource source = new CallableSource(task, 1)
                            .subscribeOn(IoScheduler.SCHEDULER)
                            .observeOn(AndroidSchedulers.mainThread());
                    ConsumerObserver observer = new ConsumerObserver(new VoicebotConsumer(fragment, 5), Callbacks.ON_COMPLETE, Callbacks.ON_ERROR);
                    source.subscribe(observer);
                    disposables.add(observer);
                }
                break;
            case 20:
                fragment.voiceBotState.errorHolder.set(1);
                break;
            default:
                fragment.voiceBotState.errorHolder.set(2);
                break;
        }
    }

}
