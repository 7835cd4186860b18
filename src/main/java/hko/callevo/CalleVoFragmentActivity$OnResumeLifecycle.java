/*
 * Adds a ChatbotFragment to the host activity the first time showChatbot runs, and d() is what
 * calls it; the other callbacks are empty. A guard flag turns every later call into a no-op, so
 * the chatbot state is settled only once for each instance.
 */
package hko.callevo;

import androidx.fragment.app.a_2;
import androidx.fragment.app.t0_2;
import androidx.fragment.app.y_2;

import chatbot.ChatbotFragment;

import hko.CalleVo_v1_0.R;
import hko.homepage_v3.HomepageActivity;

class CalleVoFragmentActivity$OnResumeLifecycle implements androidx.lifecycle.e_2 {
    public final CalleVoFragmentActivity activity;
    public final androidx.lifecycle.u_2 lifecycle;
    public boolean resumed;

    public CalleVoFragmentActivity$OnResumeLifecycle(CalleVoFragmentActivity activity) {
        this.activity = activity;
        this.lifecycle = activity.g;
        this.resumed = true;
    }

    @Override
    public final void a(androidx.lifecycle.s_2 owner) {
    }

    @Override
    public final void d() {
        showChatbot();
    }

    @Override
    public final void c(androidx.lifecycle.s_2 owner) {
    }

    @Override
    public final void onStart(androidx.lifecycle.s_2 owner) {
    }

    @Override
    public final void onStop(androidx.lifecycle.s_2 owner) {
    }

    @Override
    public final void onDestroy(androidx.lifecycle.s_2 owner) {
    }

    public final void showChatbot() {
        // The flag starts true and is cleared here, so only the first call does any work.
        if (this.resumed) {
            this.resumed = false;
            CalleVoFragmentActivity activity = this.activity;
            String str = "chatbot_dr_tin_on";
            // If this preference has never been stored, the default of true applies and the
            // chatbot counts as enabled.
            boolean enabled = activity.appComponents.preferences.getBoolean(str, true);
            // The lookup uses the canonical class name, which is also the tag given when the
            // fragment is added below, so an existing chatbot is found and no second one is added.
            y_2 fragment = (ChatbotFragment) activity.C().D(ChatbotFragment.class.getCanonicalName());
            // A fragment is added only when all three hold: the activity allows the chatbot, it is
            // not the homepage, and the preference is on. If they hold and a fragment already
            // exists, nothing changes.
            if (activity.chatbotAllowed && !(activity instanceof HomepageActivity) && enabled) {
                if (fragment == null) {
                    t0_2 fm = activity.C();
                    a_2 ft = new a_2(fm);
                    ft.g(R.id.chatbot_container, new ChatbotFragment(), ChatbotFragment.class.getCanonicalName(), 1);
                    ft.e(true);
                }
            } else if (fragment == null || !fragment.F()) {
            } else {
                t0_2 fm2 = activity.C();
                a_2 ft2 = new a_2(fm2);
                ft2.j(fragment);
                ft2.e(true);
            }
        }
    }
}
