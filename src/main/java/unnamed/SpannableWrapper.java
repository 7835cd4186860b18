/*
 * Spannable that forwards every read to delegate. Before the first setSpan or removeSpan it copies
 * the delegate into a fresh SpannableString, but only when an API-level check says the delegate
 * needs copying.
 */
package unnamed;

import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;

import j$.util.stream.IntStream$Wrapper;

import java.util.stream.IntStream;

public final class SpannableWrapper implements Spannable {
    public Spannable delegate;
    public boolean copied = false;

    public SpannableWrapper(Spannable delegate) {
        this.delegate = delegate;
    }

    public SpannableWrapper() {}

    /**
     * The check runs at most once: copied becomes true afterwards even when no copy was made, so
     * later mutations go straight to the current delegate. Below API 28 ErrorAction decides; from
     * 28 on ModernSpanCopyCheck does.
     */
    public final void ensureCopied() {
        Spannable temp = this.delegate;
        boolean shouldCopy = false;
        if (!this.copied) {
            if (Build.VERSION.SDK_INT < 28) {
                shouldCopy = new ErrorAction().needsCopy(temp);
            } else {
                shouldCopy = new ModernSpanCopyCheck().needsCopy(temp);
            }

            if (shouldCopy) {
                // The new SpannableString keeps the original's text and spans, and later span
                // edits land on the copy only.
                this.delegate = new SpannableString((CharSequence)temp);
            }
        }

        this.copied = true;
    }

    @Override
    public final char charAt(int i) {
        return this.delegate.charAt(i);
    }

    /**
     * The stream methods build desugared j$ streams from the delegate and convert them to
     * java.util.stream.IntStream.
     */
    @Override
    public IntStream chars() {
        return IntStream$Wrapper.convert(charsStream());
    }

    @Override
    public IntStream codePoints() {
        return IntStream$Wrapper.convert(codePointsStream());
    }

    public final j$.util.stream.IntStream charsStream() {
        return Compat.codePointStream(this.delegate);
    }

    public final j$.util.stream.IntStream codePointsStream() {
        return Compat.codePointStreamOf(this.delegate);
    }

    @Override
    public final int getSpanEnd(Object object) {
        return this.delegate.getSpanEnd(object);
    }

    @Override
    public final int getSpanFlags(Object object) {
        return this.delegate.getSpanFlags(object);
    }

    @Override
    public final int getSpanStart(Object object) {
        return this.delegate.getSpanStart(object);
    }

    @Override
    public final Object[] getSpans(int i, int i2, Class cls) {
        return delegate.getSpans(i, i2, cls);
    }

    @Override
    public final int length() {
        return this.delegate.length();
    }

    @Override
    public final int nextSpanTransition(int i, int i2, Class cls) {
        return this.delegate.nextSpanTransition(i, i2, cls);
    }

    @Override
    public final void removeSpan(Object object) {
        // Mutations go through ensureCopied first, so a delegate that needs copying is never
        // changed in place.
        this.ensureCopied();
        this.delegate.removeSpan(object);
    }

    @Override
    public final void setSpan(Object object, int i, int i2, int i3) {
        this.ensureCopied();
        this.delegate.setSpan(object, i, i2, i3);
    }

    @Override
    public final CharSequence subSequence(int i, int i2) {
        return this.delegate.subSequence(i, i2);
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
