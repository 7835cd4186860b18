/*
 * Show listener that, when a dialog appears, sets its positive button's text to a colour parsed
 * from a fixed hex string; case 0 and the default branch of the buttonType switch run the same
 * code.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.Color;
import androidx.appcompat.app.AlertDialog;

public final class ButtonColorOnShowListener implements DialogInterface.OnShowListener {

    public final int buttonType;

    public ButtonColorOnShowListener(int buttonType) {
        this.buttonType = buttonType;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.buttonType) {
            case 0:
                // A dialog that is not an AlertDialog, or one with no positive button, throws
                // here; the exception is swallowed so the dialog still shows.
                try {
                    ((AlertDialog) dialogInterface).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#03DAC6"));
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                try {
                    ((AlertDialog) dialogInterface).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#03DAC6"));
                    return;
                } catch (Exception unused) {
                    return;
                }
        }
    }
}
