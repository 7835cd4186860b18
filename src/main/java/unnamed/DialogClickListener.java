package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler whose behaviour depends on a fixed action code.
 */
public final class DialogClickListener implements View.OnClickListener {
	public final int action;
	public final Dialog dialog;

	public DialogClickListener(Dialog dialog, int action) {
		this.action = action;
		this.dialog = dialog;
	}

	// Action 0 dismisses the dialog if it is showing; any other action cancels it.
	@Override
	public final void onClick(View view) {
		// Dismiss only when showing; cancel also fires the dialog's cancel listener.
		switch (this.action) {
		case 0:
			if (dialog.isShowing())
				dialog.dismiss();
			return;
		default:
			dialog.cancel();
			return;
		}
	}
}
