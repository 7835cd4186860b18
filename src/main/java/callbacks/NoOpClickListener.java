package callbacks;

import android.content.DialogInterface;

/**
 * Dialog button that does nothing beyond the dialog's own dismissal.
 */
public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
