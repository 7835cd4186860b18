/*
 * Font callback that decorates another one. When a typeface arrives, it is applied to the text
 * paint through the text appearance and then passed on. A failure is only forwarded.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class TypefaceUpdateWrapper extends SerialWriter {
    public final TextAppearance textAppearance;
    public final Context context;
    public final TextPaint textPaint;
    public final SerialWriter delegate;

    public TypefaceUpdateWrapper(TextAppearance textAppearance, Context context2, TextPaint textPaint2, SerialWriter fontCallback) {
        this.textAppearance = textAppearance;
        this.context = context2;
        this.textPaint = textPaint2;
        this.delegate = fontCallback;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        this.delegate.onFontRetrievalFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface tf, boolean fontResolved) {
        // The paint is updated before the delegate runs, so the delegate already sees the new
        // typeface.
        this.textAppearance.applyToPaint(this.context, this.textPaint, tf);
        this.delegate.onFontRetrieved(tf, fontResolved);
    }
}
