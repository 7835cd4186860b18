/*
 * Input filter that runs inserted text through the emoji compat processor. In state 1 it processes
 * the inserted range. In states 0 and 3 it registers an InputWatcher, created once, and passes the
 * text through. Any other state, and edit mode, also pass the text through untouched.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

public final class TextInputFilter implements InputFilter {
   public InputWatcher watcher;
   public final TextView textView;

   public TextInputFilter(TextView textView) {
      this.textView = textView;
   }

   @Override
   public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int destStart, int destEnd) {
      TextView textView = this.textView;
      if (!textView.isInEditMode()) {
         int state = EmojiCompatState.getInstance().getState();
         if (state != 0) {
            if (state == 1) {
               // Null input, or the view's whole current text being set into an empty field, is
               // returned as is.
               if (destEnd == 0 && destStart == 0 && dest.length() == 0 && source == textView.getText() || source == null) {
                  return source;
               }

               CharSequence text = start != 0 || end != source.length() ? source.subSequence(start, end) : source;
               return EmojiCompatState.getInstance().process(0, text.length(), text, Integer.MAX_VALUE, 0);
            }

            if (state != 3) {
               return source;
            }
         }

         EmojiCompatState emojiCompat = EmojiCompatState.getInstance();
         if (this.watcher == null) {
            this.watcher = new InputWatcher(textView, this);
         }

         emojiCompat.registerWatcher(this.watcher);
         return source;
      }
      return source;
   }
}
