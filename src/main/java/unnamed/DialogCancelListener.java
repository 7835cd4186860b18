/*
 * Passes a dialog cancel on to the fragment's onCancel. It hands over the fragment's own current
 * dialog, not the DialogInterface that fired, and does nothing when the fragment has none.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * 取消Dialog的監聽物件
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final CancelableDialogFragment fragment;

    public DialogCancelListener(CancelableDialogFragment fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Dialog fragmentDialog = fragment.dialog;
        if (fragmentDialog != null) {
            fragment.onCancel(fragmentDialog);
        }
    }

}
