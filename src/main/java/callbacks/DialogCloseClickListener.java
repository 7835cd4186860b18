/*
 * A click on any view this listener is set on dismisses the dialog given at construction, whatever
 * the kind.
 */
package callbacks;

import android.app.Dialog;
import android.view.View;

/**
 * Kind 0 closes the dialog.
 */
public final class DialogCloseClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogCloseClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
