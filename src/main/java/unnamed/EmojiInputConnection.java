/*
 * Wraps an editor's InputConnection so that deletions can first remove emoji spans around the
 * cursor before falling back to the wrapped connection. When EmojiCompat is set up and its load
 * state is 1, the constructor also writes the emoji metadata version and a replaceAll flag of
 * false into the EditorInfo extras, creating the Bundle if it is absent. Both delete methods first
 * try KindedHelper.deleteSpansAroundCursor on the text view's editable text. They call the default
 * behaviour only when that returns false.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import java.nio.ByteBuffer;

public final class EmojiInputConnection extends InputConnectionWrapper {

    public final TextView textView;
    public final KindedHelper deleteHelper;

    public EmojiInputConnection(EditorInfo info, InputConnection connection, TextView textView) {
        super(connection, false);
        KindedHelper helper = new KindedHelper(11);
        this.textView = textView;
        this.deleteHelper = helper;
        // Extras are written only when an instance exists and loading has reached state 1. A null
        // info skips them.
        if (EmojiCompatState.instance != null) {
            EmojiCompatState state = EmojiCompatState.get();
            if (state.getLoadState() == 1) {
                if (info == null) {
                    return;
                }
                if (info.extras == null) {
                    info.extras = new Bundle();
                }
                EmojiCompatInternal holder = state.internal;
                holder.getClass();
                BaseBundle extras = info.extras;
                TagIterator reader = (EmptyHolder) holder.metadataRepo.metadataList;
                // Table field at vtable offset 4 holds the metadata version
                int offset = reader.readShort(4);
                // A zero vtable offset means the field is absent, so the version written is 0.
                // Otherwise the int is read at the table position plus the offset.
                extras.putInt("android.support.text.emoji.emojiCompat_metadataVersion",
                        offset != 0 ? ((ByteBuffer) reader.collection).getInt(offset + reader.position) : 0);
                info.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
            }
        }
    }

    @Override
    public final boolean deleteSurroundingText(int before, int after) {
        Editable editableText = this.textView.getEditableText();
        this.deleteHelper.getClass();
        // The final argument false counts before and after in chars; the code-point variant below
        // passes true.
        return KindedHelper.deleteSpansAroundCursor(this, editableText, before, after, false)
                || super.deleteSurroundingText(before, after);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int before, int after) {
        Editable editableText = this.textView.getEditableText();
        this.deleteHelper.getClass();
        return KindedHelper.deleteSpansAroundCursor(this, editableText, before, after, true)
                || super.deleteSurroundingTextInCodePoints(before, after);
    }
}
