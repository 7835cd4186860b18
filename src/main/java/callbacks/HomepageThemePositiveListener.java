package callbacks;

import android.content.DialogInterface;

/**
 * Keeps the new homepage look: nothing to change beyond the dialog's own dismissal.
 */
public final class HomepageThemePositiveListener implements DialogInterface.OnClickListener {
    public static final HomepageThemePositiveListener INSTANCE = new HomepageThemePositiveListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
