package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Positive button of a confirm dialog; kind 1 discards the photo and closes the screen.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ConfirmClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            activity.finish();
        }
    }
}
