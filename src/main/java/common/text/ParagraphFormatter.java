/*
 * Joins paragraphs, either plain strings or styled Spannables, with a blank line between them. The
 * first paragraph is always kept as given, while later blank paragraphs are dropped.
 */
package common.text;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

import androidx.annotation.NonNull;

import org.apache.commons.lang3.StringUtils;

public final class ParagraphFormatter {

    public static String format(@NonNull String... paragraphs) {
        // A single argument is returned untouched. An empty array fails at paragraphs[0] with an
        // index exception.
        if (paragraphs.length == 1) {
            return paragraphs[0];
        }
        StringBuilder builder = new StringBuilder();
        builder.append(paragraphs[0]);
        for (int i = 1; i < paragraphs.length; i++) {
            String eachParagraph = paragraphs[i];
            // Blank later entries are skipped, so format("A", " ", "B") yields "A\n\nB".
            if (StringUtils.isNotBlank(eachParagraph)) {
                builder.append("\n\n");
                builder.append(eachParagraph);
            }
        }

        return builder.toString();
    }

    public static Spannable format(@NonNull Spannable... paragraphs) {
        if (paragraphs.length == 1) {
            return paragraphs[0];
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(paragraphs[0]);
        for (int i = 1; i < paragraphs.length; i++) {
            Spannable eachParagraph = paragraphs[i];
            if (StringUtils.isNotBlank(eachParagraph)) {
                builder.append("\n\n");
                builder.append(eachParagraph);
            }
        }
        // The builder itself is returned as the Spannable, keeping the spans of each appended
        // part.
        return builder;
    }

}
