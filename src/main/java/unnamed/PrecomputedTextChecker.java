/*
 * Reports whether a character sequence is Android's PrecomputedText, using a type check.
 */
package unnamed;

import android.text.PrecomputedText;

public final class PrecomputedTextChecker extends Action {
    @Override
    public final boolean isPrecomputed(CharSequence text) {
        return text instanceof PrecomputedText;
    }
}
