/*
 * Finds views and reports whether the UI is open, preferring the view host and otherwise using the
 * dialog host's dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DialogViewDelegate extends AppHelpers {

    public final DialogFragment dialogHost;
    public final ViewHost viewHost;

    public DialogViewDelegate(DialogFragment dialogHost, ViewHost viewHost) {
        this.dialogHost = dialogHost;
        this.viewHost = viewHost;
    }

    @Override
    public View findViewById(int id) {
        if (viewHost.isOpen()) return viewHost.findViewById(id);
        Dialog dialog = dialogHost.dialog;
        if (dialog != null) return dialog.findViewById(id);
        return null;
    }

    @Override
    public boolean isOpen() {
        // Open when either the view host is open or the dialog host has created its dialog.
        return viewHost.isOpen() || dialogHost.dialogCreated;
    }
}
