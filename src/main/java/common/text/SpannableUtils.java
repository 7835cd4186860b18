/*
 * Appends text to a SpannableStringBuilder and applies a span over exactly the newly added range.
 * The bold helpers use this with a bold StyleSpan.
 */
package common.text;

import android.annotation.TargetApi;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

public final class SpannableUtils {

    @TargetApi(21)
    @SuppressWarnings("ConstantConditions")
    public static SpannableStringBuilder append(final SpannableStringBuilder spannableStringBuilder,
            final CharSequence textSequence, final Object what, final int flags) {
        // The start is recorded before appending, so the span covers only the new text. For
        // example, "ab" plus "cd" gets a span from 2 to 4.
        int lastLength = spannableStringBuilder.length();
        spannableStringBuilder.append(textSequence);
        spannableStringBuilder.setSpan(what, lastLength, spannableStringBuilder.length(), flags);
        return spannableStringBuilder;
    }

    public static SpannableStringBuilder bold(final SpannableStringBuilder builder,
                                              final CharSequence textSequence) {
        // Exclusive-exclusive flags mean text appended right after is not bolded.
        append(builder, textSequence, new StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static SpannableStringBuilder bold(final CharSequence textSequence) {
        return bold(new SpannableStringBuilder(), textSequence);
    }

}
