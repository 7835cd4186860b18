/*
 * Downloads the tide remarks and picks the entry for the activity's remarksId. It returns that
 * entry's text, with plain URL spans replaced by CustomURLSpan links, plus its item count, as a
 * RemarksResult.
 */
package unnamed;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;

import hko.callevo.astrotide.AstroTideRemarksActivity;
import hko.callevo.astrotide.data.TideRemarks;
import hko.callevo.common.activity.CustomURLSpan;
import hko.callevo.common.json.SimpleContents;

import java.util.concurrent.Callable;

/** Background loader of one astronomical tide station's remarks text. */
public final class AstroTideRemarksLoadTask implements Callable {

    /** Object the task works on. */
    private final Object target;

    public AstroTideRemarksLoadTask(Object target) {
        this.target = target;
    }

    @Override
    public final Object call() {
        AstroTideRemarksActivity self = (AstroTideRemarksActivity) this.target;

        TideRemarks remarks = TideRemarks.download(self, self.fetcher);
        if (remarks != null) {
            SimpleContents contents = remarks.find(self.remarksId);
            SpannableStringBuilder text = contents.getText();
            // The spans are rewritten on a new builder. Null text gives an empty builder, and the
            // loop then does nothing.
            SpannableStringBuilder sb = text == null ? new SpannableStringBuilder() : new SpannableStringBuilder(text);
            // swap plain URL spans for in-app deep link spans
            for (URLSpan span : sb.getSpans(0, sb.length(), URLSpan.class)) {
                int start = sb.getSpanStart(span);
                int end = sb.getSpanEnd(span);
                // Each new span gets the old one's start, end and flags, so it covers the same
                // characters and grows or shrinks the same way when text is edited around it.
                int flags = sb.getSpanFlags(span);
                String link = span.getURL();
                sb.removeSpan(span);
                sb.setSpan(new CustomURLSpan(self, link), start, end, flags);
            }
            int count = contents.size();
            return new RemarksResult(sb, count);
        }
        // When no remarks are downloaded, the result is empty text and a count of 0.
        return new RemarksResult(new SpannableString(""), 0);
    }
}
