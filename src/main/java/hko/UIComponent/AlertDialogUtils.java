/*
 * Attaches a click listener to an AlertDialog's neutral button. The button is looked up only once
 * the dialog is shown, and nothing is attached if the dialog has no neutral button.
 */
package hko.UIComponent;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

public final class AlertDialogUtils {
    public static void setNeutralButton(AlertDialog alertDialog, View.OnClickListener listener) {
        // This replaces any OnShowListener already set on the dialog.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (dialog instanceof AlertDialog) {
                    AlertDialog alertDialog = (AlertDialog) dialog;
                    Button button = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                    if (button != null) {
                        // Replacing the button's own listener means a click no longer dismisses
                        // the dialog by itself.
                        button.setOnClickListener(listener);
                    }
                }
            }
        });
    }
}
