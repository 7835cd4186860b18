/*
 * Builds the display text of a precaution tip off the main thread. The text is the tip's content,
 * passed through the glossary when the tip's id is "headline" and glossary data is loaded. For
 * code "RRain" an extra paragraph is added, where the rhr_title text is underlined and carries an
 * ExtraFlagSpan. A null tip gives an empty builder.
 */
package unnamed;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.UnderlineSpan;

import hko.CalleVo_v1_0.R;
import hko.callevo.glossary.model.GlossaryModel;

import java.util.concurrent.Callable;

/** Builds the text of one precaution tip in the background. */
public final class PrecautionTipLoadTask implements Callable {

    /** Object the task works on. */
    private final Object target;

    public PrecautionTipLoadTask(Object target) {
        this.target = target;
    }

    @Override
    public final Object call() {
        PrecautionTipFragment self = (PrecautionTipFragment) this.target;

        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (self.tip != null) {
            // The glossary is the LiveData's current value; if it has not loaded yet, the plain
            // content is used.
            GlossaryModel glossary = (GlossaryModel) self.viewModel.glossaryData.getValue();
            if (glossary != null && StringUtils3.equalsSafe("headline", self.tip.getId())) {
                sb.append(glossary.applyGlossary(self.tip.getContent(), self));
            } else {
                sb.append(self.tip.getContent());
            }

            if (StringUtils3.equalsSafe("RRain", self.tip.getCode())) {
                SpannableString rhrClassLink = null;
                // If the title is missing from the message, indexOf gives -1 and setSpan throws.
                // The catch then drops only the link paragraph and keeps the tip text.
                try {
                    ExtraFlagSpan span = new ExtraFlagSpan(self, 0);
                    String rhrLink = self.getStringRes(R.string.rhr_title);
                    String shortcutFmt = self.getStringRes(R.string.rhr_weather_tips_shortcut_format);
                    String strMessage = String.format(shortcutFmt, rhrLink);
                    // The span covers the title where it lands in the formatted message. For
                    // example, with format "See %s." and title "X", posStart is 4 and posEnd is 5.
                    int posStart = strMessage.indexOf(rhrLink);
                    int posEnd = posStart + rhrLink.length();
                    String message = String.format(strMessage, rhrLink);

                    rhrClassLink = new SpannableString(message);
                    rhrClassLink.setSpan(span, posStart, posEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    rhrClassLink.setSpan(new UnderlineSpan(), posStart, posEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }

                if (rhrClassLink != null) {
                    sb.append("\n\n").append(rhrClassLink);
                }
            }
        }
        return sb;
    }
}
