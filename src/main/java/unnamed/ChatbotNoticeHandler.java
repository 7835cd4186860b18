/*
 * Consumer bound to a ChatbotButtonFragment that runs one of two reactions, chosen by the action
 * code fixed at construction. Code 0 makes the remove button visible and emits true on the
 * fragment's move signal. Any other code turns the chatbot preference off, pushes 1 to the shared
 * warning subject, shows a short toast and emits true on the click signal.
 */
package unnamed;

import android.widget.Toast;

import hko.CalleVo_v1_0.R;

public final class ChatbotNoticeHandler implements u80 {
    public final int action;
    public final ChatbotButtonFragment target;

    public ChatbotNoticeHandler(ChatbotButtonFragment fragment, int param2) {
        this.action = param2;
        this.target = fragment;
    }

    /**
     * The incoming value is ignored; only the stored action code picks the branch.
     */
    public final void accept(Object param1) {
        int action;
        ChatbotButtonFragment target;
        action = this.action;
        target = this.target;
        switch (action) {
            case 0:
                target.removeButton.setVisibility(0);
                ChatbotButtonFragment.moveEventSignal.onNext(Boolean.TRUE);
                break;
            default:
                target.preferenceControl.prefs.putBoolean("chatbot_dr_tin_on", false);
                ActivityBase.warningSubject.onNext(1);
                Toast.makeText(target.activityContext, target.F(R.string.chatbot_notice), 0).show();
                ChatbotButtonFragment.clickEventSignal.onNext(Boolean.TRUE);
                break;
        }
    }
}
