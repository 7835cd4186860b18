package unnamed;

import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {

    public final int actionId;
    public final AgreementActivity listener;

    public DialogButtonClickListener(AgreementActivity activity, int actionId) {
        this.actionId = actionId;
        listener = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Action 0 means agree; every other action id is treated as disagree.
        switch (actionId) {
            case 0:
                listener.onAgreeClick(view);
                break;
            default:
                listener.onDisagreeClick(view);
                break;
        }
    }
}
