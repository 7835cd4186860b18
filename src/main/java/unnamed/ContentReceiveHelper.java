/*
 * Pastes received clip content into a TextView's editable text. Content whose source is 2 is
 * returned untouched for other handling; anything else is consumed and null is returned.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import j$.util.Objects;

public final class ContentReceiveHelper {
    public static Disposable2 onReceiveContent(View view, Disposable2 disposable2) {
        if (Log.isLoggable("ReceiveContent", 3)) {
            Objects.toString(disposable2);
        }
        ContentPayload payload = disposable2.payload;
        if (payload.getSource() == 2) {
            return disposable2;
        }
        ClipData clip = payload.getClip();
        int flags = payload.getFlags();
        // These casts assume the view is a TextView holding Editable text, otherwise a
        // ClassCastException is thrown.
        TextView textView = (TextView) view;
        Editable editable = (Editable) textView.getText();
        Context context = textView.getContext();
        boolean inserted = false;
        // The first item replaces the selection, later items are appended on new lines
        for (int index = 0; index < clip.getItemCount(); index++) {
            ClipData.Item item = clip.getItemAt(index);
            CharSequence text;
            // Flag bit 1 asks for plain text, so styled results are flattened to a String;
            // otherwise styling is kept.
            if ((flags & 1) != 0) {
                text = item.coerceToText(context);
                if (text instanceof Spanned) {
                    text = text.toString();
                }
            } else {
                text = item.coerceToStyledText(context);
            }
            // Items that coerce to null are skipped and do not count as the first insertion.
            if (text == null) continue;
            if (!inserted) {
                int selectionStart = Selection.getSelectionStart(editable);
                int selectionEnd = Selection.getSelectionEnd(editable);
                // Orders and clamps the selection bounds: a reversed selection 7..3 gives start 3
                // and end 7, and a missing selection of -1 becomes 0.
                int start = Math.max(0, Math.min(selectionStart, selectionEnd));
                int end = Math.max(0, Math.max(selectionStart, selectionEnd));
                // Collapsing the cursor to end first lets replace carry it past the new text,
                // which is where later items are appended.
                Selection.setSelection(editable, end);
                editable.replace(start, end, text);
                inserted = true;
                continue;
            }
            editable.insert(Selection.getSelectionEnd(editable), "\n");
            editable.insert(Selection.getSelectionEnd(editable), text);
        }
        return null;
    }
}
