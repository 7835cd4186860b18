/*
 * Animation listener that fills the voicebot result screen from one VoiceContent. When the
 * animation starts, it picks one of six background sets at random, sets the question, answer and
 * link header text, replaces the result adapter's links, and shows or hides the links section. It
 * then posts two VoicebotRunnable tasks, one to the scroll container and one to the links view.
 * When the animation ends, it speaks the content's speech text through the fragment's
 * TextToSpeech, but only if the fragment's status is still STATUS_RESULT.
 */
package unnamed;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.animation.Animation;

import hko.CalleVo_v1_0.R;
import hko.voicebot.fragment.VoicebotFragment;
import hko.voicebot.vo.VoiceContent;

import java.security.SecureRandom;
import java.util.ArrayList;

public final class VoicebotAnimationListener extends BaseAnimationListener {
    public final VoicebotFragment fragment;
    public final VoiceContent message;

    public VoicebotAnimationListener(VoicebotFragment fragment, VoiceContent list) {
        super(0);
        this.fragment = fragment;
        this.message = list;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        VoicebotFragment fragment = this.fragment;
        if (fragment.statusHolder.isStatus(VoicebotStatus.STATUS_RESULT)) {
            TtsOwner ttsEngine = fragment.ttsEngine;
            String str = this.message.speechText;
            ttsEngine.getClass();
            // Exceptions from speak are caught and discarded, so a failing engine leaves the
            // screen silent without any error.
            try {
                TextToSpeech textToSpeech = ttsEngine.textToSpeech;
                if (textToSpeech != null) {
                    // Queue mode 0 is TextToSpeech.QUEUE_FLUSH, which drops anything already
                    // queued; every call uses the same utterance id, and a null engine skips
                    // speech.
                    textToSpeech.speak(str, 0, null, "utteranceId");
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Six parallel arrays, one per background view; the same index in each gives a matching
        // set, so all six views change together.
        int[] iArr = new int[]{R.drawable.voicebot_bg_1_l01, R.drawable.voicebot_bg_2_l01, R.drawable.voicebot_bg_3_l01, R.drawable.voicebot_bg_4_l01, R.drawable.voicebot_bg_5_l01, R.drawable.voicebot_bg_6_l01};
        int[] iArr2 = new int[]{R.drawable.voicebot_bg_1_l02, R.drawable.voicebot_bg_2_l02, R.drawable.voicebot_bg_3_l02, R.drawable.voicebot_bg_4_l02, R.drawable.voicebot_bg_5_l02, R.drawable.voicebot_bg_6_l02};
        int[] iArr3 = new int[]{R.drawable.voicebot_bg_1_l03, R.drawable.voicebot_bg_2_l03, R.drawable.voicebot_bg_3_l03, R.drawable.voicebot_bg_4_l03, R.drawable.voicebot_bg_5_l03, R.drawable.voicebot_bg_6_l03};
        int[] iArr4 = new int[]{R.drawable.voicebot_bg_1_r01, R.drawable.voicebot_bg_2_r01, R.drawable.voicebot_bg_3_r01, R.drawable.voicebot_bg_4_r01, R.drawable.voicebot_bg_5_r01, R.drawable.voicebot_bg_6_r01};
        int[] iArr5 = new int[]{R.drawable.voicebot_bg_1_r02, R.drawable.voicebot_bg_2_r02, R.drawable.voicebot_bg_3_r02, R.drawable.voicebot_bg_4_r02, R.drawable.voicebot_bg_5_r02, R.drawable.voicebot_bg_6_r02};
        int[] ids5 = new int[]{R.drawable.voicebot_bg_1_r03, R.drawable.voicebot_bg_2_r03, R.drawable.voicebot_bg_3_r03, R.drawable.voicebot_bg_4_r03, R.drawable.voicebot_bg_5_r03, R.drawable.voicebot_bg_6_r03};

        VoicebotFragment fragment = this.fragment;
        // nextInt(6) returns 0 to 5. Values 1 to 5 pick sets 0 to 4, and 0 falls to the else
        // branch, which uses set 5, so each set has a one-in-six chance.
        int rand = new SecureRandom().nextInt(6);
        if (rand == 1) {
            fragment.voicebotBinding.views.bgLeft1.setImageResource(iArr[0]);
            fragment.voicebotBinding.views.bgLeft2.setImageResource(iArr2[0]);
            fragment.voicebotBinding.views.bgLeft3.setImageResource(iArr3[0]);
            fragment.voicebotBinding.views.bgRight1.setImageResource(iArr4[0]);
            fragment.voicebotBinding.views.bgRight2.setImageResource(iArr5[0]);
            fragment.voicebotBinding.views.bgRight3.setImageResource(ids5[0]);
        } else if (rand == 2) {
            fragment.voicebotBinding.views.bgLeft1.setImageResource(iArr[1]);
            fragment.voicebotBinding.views.bgLeft2.setImageResource(iArr2[1]);
            fragment.voicebotBinding.views.bgLeft3.setImageResource(iArr3[1]);
            fragment.voicebotBinding.views.bgRight1.setImageResource(iArr4[1]);
            fragment.voicebotBinding.views.bgRight2.setImageResource(iArr5[1]);
            fragment.voicebotBinding.views.bgRight3.setImageResource(ids5[1]);
        } else if (rand == 3) {
            fragment.voicebotBinding.views.bgLeft1.setImageResource(iArr[2]);
            fragment.voicebotBinding.views.bgLeft2.setImageResource(iArr2[2]);
            fragment.voicebotBinding.views.bgLeft3.setImageResource(iArr3[2]);
            fragment.voicebotBinding.views.bgRight1.setImageResource(iArr4[2]);
            fragment.voicebotBinding.views.bgRight2.setImageResource(iArr5[2]);
            fragment.voicebotBinding.views.bgRight3.setImageResource(ids5[2]);
        } else if (rand == 4) {
            fragment.voicebotBinding.views.bgLeft1.setImageResource(iArr[3]);
            fragment.voicebotBinding.views.bgLeft2.setImageResource(iArr2[3]);
            fragment.voicebotBinding.views.bgLeft3.setImageResource(iArr3[3]);
            fragment.voicebotBinding.views.bgRight1.setImageResource(iArr4[3]);
            fragment.voicebotBinding.views.bgRight2.setImageResource(iArr5[3]);
            fragment.voicebotBinding.views.bgRight3.setImageResource(ids5[3]);
        } else if (rand == 5) {
            fragment.voicebotBinding.views.bgLeft1.setImageResource(iArr[4]);
            fragment.voicebotBinding.views.bgLeft2.setImageResource(iArr2[4]);
            fragment.voicebotBinding.views.bgLeft3.setImageResource(iArr3[4]);
            fragment.voicebotBinding.views.bgRight1.setImageResource(iArr4[4]);
            fragment.voicebotBinding.views.bgRight2.setImageResource(iArr5[4]);
            fragment.voicebotBinding.views.bgRight3.setImageResource(ids5[4]);
        } else {
            fragment.voicebotBinding.views.bgLeft1.setImageResource(iArr[5]);
            fragment.voicebotBinding.views.bgLeft2.setImageResource(iArr2[5]);
            fragment.voicebotBinding.views.bgLeft3.setImageResource(iArr3[5]);
            fragment.voicebotBinding.views.bgRight1.setImageResource(iArr4[5]);
            fragment.voicebotBinding.views.bgRight2.setImageResource(iArr5[5]);
            fragment.voicebotBinding.views.bgRight3.setImageResource(ids5[5]);
        }
        VoicebotFragment fragmentRef = fragment;
        fragmentRef.voicebotBinding.views.questionText.setText(VoicebotFragment.appendQuestionMark(fragmentRef, message.adjustedText));
        fragment.voicebotBinding.views.answerText.setText(message.spannedText);
        fragment.voicebotBinding.views.linksHeaderText.setText(message.linksHeader);
        ResultAdapter adapter = fragment.resultAdapter;
        ArrayList members = message.links;
        // Clears and refills the adapter's items while holding their lock; null links leave the
        // list empty.
        synchronized (adapter.items) {
            adapter.items.clear();
            if (members != null) {
                adapter.items.addAll(members);
            }
        }
        // Notifies the adapter after the lock is released, covering both the clear and the refill.
        adapter.notifyDataSetChanged();
        // A null or empty link list hides the links section, matching the copy above.
        fragment.voicebotBinding.views.linksContainer.setVisibility(members == null || members.isEmpty() ? View.GONE : View.VISIBLE);
        // Posting defers both tasks to the views' message queue until after this method returns;
        // the second argument picks the VoicebotRunnable variant.
        fragment.voicebotBinding.views.scrollContainer.post(new VoicebotRunnable(this, 0));
        fragment.voicebotBinding.views.linksView.post(new VoicebotRunnable(this, 1));
    }
}
