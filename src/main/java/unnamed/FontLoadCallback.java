/*
 * Delivers the result of an asynchronous font request to the FontRequestState held by the holder,
 * unless cancelled has been set. On failure, the typeface given at construction is delivered
 * instead. In both cases the state is invalidated only when onTypefaceLoaded returns true.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontLoadCallback extends SerialWriter {
    public final Typeface typeface;
    public final TargetHolder holder;
    public boolean cancelled;

    public FontLoadCallback(TargetHolder holder, Typeface typeface) {
        this.typeface = typeface;
        this.holder = holder;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        if (cancelled) {
            return;
        }

        FontRequestState state = (FontRequestState)this.holder.target;
        if (state.onTypefaceLoaded(this.typeface)) {
            state.invalidate(false);
        }
    }

    @Override
    public final void onFontRetrieved(final Typeface typeface,
                                      boolean fromMemoryCache) {
        if (cancelled) {
            return;
        }

        FontRequestState state = (FontRequestState)this.holder.target;
        if (state.onTypefaceLoaded(typeface)) {
            state.invalidate(false);
        }
    }
}
