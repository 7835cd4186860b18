/*
 * Click listener for a dialog host: action 0 hides the binding's content view (visibility 8,
 * GONE), and any other action flips the host's interacting flag and passes the new value to
 * showAtStart.
 */
package unnamed;

import android.view.View;

public final class ClickActionListener implements View.OnClickListener {
    public final int actionType;
    public final DialogFragmentHost owner;

    public ClickActionListener(DialogFragmentHost dialogFragmentHost, int i) {
        this.actionType = i;
        this.owner = dialogFragmentHost;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionType;
        DialogFragmentHost dialogFragmentHost = this.owner;
        switch (i) {
            case 0:
                dialogFragmentHost.binding.contentView.setVisibility(8);
                return;
            default:
                dialogFragmentHost.showAtStart(dialogFragmentHost.interacting ^= true);
                return;
        }
    }
}
