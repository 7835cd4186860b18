/*
 * Click handler that dismisses the delete-account dialog without sending any request; the clicked
 * view is not read.
 */
package listener;

import android.view.View;

import hko.my_weather_observation.home.fab.option.fragment.DeleteAccountDialogFragment;

/**
 * Cancel button of the delete account dialog: closes it.
 */
public final class DeleteAccountCancelListener implements View.OnClickListener {
    public final DeleteAccountDialogFragment fragment;

    public DeleteAccountCancelListener(DeleteAccountDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Dismissing is the only effect, so nothing typed into the dialog is sent or stored.
        fragment.dismiss();
    }
}
