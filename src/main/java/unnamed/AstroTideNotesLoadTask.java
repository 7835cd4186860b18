/*
 * Downloads the tide notes, turns their text into linked spannable text with applyLinks, and
 * returns it with the number of items as a NotesResult.
 */
package unnamed;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import hko.callevo.astrotide.AstroTideNotesFragment;
import hko.callevo.astrotide.data.TideNotes;
import hko.callevo.common.json.SimpleContents;

import java.util.concurrent.Callable;

/** Background loader of the astronomical tide notes text. */
public final class AstroTideNotesLoadTask implements Callable {

    /** Object the task works on. */
    private final Object target;

    public AstroTideNotesLoadTask(Object target) {
        this.target = target;
    }

    @Override
    public final Object call() {
        AstroTideNotesFragment self = (AstroTideNotesFragment) this.target;

        SimpleContents contents = TideNotes.download(self.context, self.fetcher);
        // With no contents, the caller still gets a NotesResult, holding empty text and a count of
        // 0.
        if (contents != null) {
            SpannableStringBuilder text = self.applyLinks(contents.getText());
            int count = contents.size();
            return new NotesResult(text, count);
        }
        return new NotesResult(new SpannableString(""), 0);
    }
}
