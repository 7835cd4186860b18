/*
 * Wraps an input connection so that committed rich content reaches a listener first, and falls
 * back to the wrapped connection only when the listener returns false.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final Listener listener;

    public ContentCommitConnection(InputConnection inputConnection, Listener listener) {
        super(inputConnection, false);
        this.listener = listener;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        // Below API 25, or when the content info is null, the listener receives null in place of
        // the wrapped content.
        return this.listener.commitContent((inputContentInfo != null && Build.VERSION.SDK_INT >= 25) ? new ChoreographerCallback(new ContentInfoAdapter(inputContentInfo), 23) : null, i, bundle) || super.commitContent(inputContentInfo, i, bundle);
    }
}
