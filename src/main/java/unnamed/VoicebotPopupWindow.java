package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Popup of the voicebot screen (settings or menu) with the given width (-1 full width, -2 wrap).
 */
public final class VoicebotPopupWindow extends PopupWindow {
    public VoicebotPopupWindow(View contentView, int width) {
        super(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public final void close() {
        if (isShowing()) {
            dismiss();
        }
    }

    public final void release() {
        close();
        setContentView(null);
    }
}
