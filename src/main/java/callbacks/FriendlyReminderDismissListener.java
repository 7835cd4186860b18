package callbacks;

import android.content.DialogInterface;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.homepage_v3.BaseHomepageActivity;

/**
 * Once the friendly reminder is closed, the new homepage look prompt may follow.
 */
public final class FriendlyReminderDismissListener implements DialogInterface.OnDismissListener {
    public final CalleVoFragmentActivity context;

    public FriendlyReminderDismissListener(CalleVoFragmentActivity context) {
        this.context = context;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        BaseHomepageActivity.showNewHomepageDialog(context);
    }
}
