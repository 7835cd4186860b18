/*
 * Forwards a view click to AgreementActivity: action id 0 calls onAgreeClick, and every other id,
 * not only 1, calls onDisagreeClick with the clicked view.
 */
package unnamed;

import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {

    public final int actionId;
    public final AgreementActivity activity;

    public DialogButtonClickListener(AgreementActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                activity.onAgreeClick(view);
                break;
            default:
                activity.onDisagreeClick(view);
                break;
        }
    }
}
