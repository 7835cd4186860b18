/*
 * Runs as a background task for the astronomical tide screen: fetches the tide data text, then the
 * notes and remarks, and returns the last two together as a TideSnapshot.
 */
package unnamed;

import hko.CalleVo_v1_0.R;
import hko.callevo.astrotide.AstroTideActivity;
import hko.callevo.astrotide.data.TideNotes;
import hko.callevo.astrotide.data.TideRemarks;

import java.util.concurrent.Callable;

/** Background loader of the astronomical tide screen: stored tide data, notes and remarks. */
public final class AstroTideLoadTask implements Callable {

    /** Object the task works on. */
    private final Object target;

    public AstroTideLoadTask(Object target) {
        this.target = target;
    }

    @Override
    public final Object call() {
        AstroTideActivity self = (AstroTideActivity) this.target;

        Guards.check(self.stateHolder.current());
        String tideData = self.fetcher.fetchTextCached(self.getString(R.string.astro_data_link), true);
        // The tide text is stored only when the fetch returned some, so a null result leaves the
        // "astroTideTideData" setting untouched.
        if (tideData != null) {
            self.settings.providerSettings.setString("astroTideTideData", tideData);
        }
        TideNotes notes = TideNotes.download(self, self.fetcher);
        TideRemarks remarks = TideRemarks.download(self, self.fetcher);
        return new TideSnapshot(notes, remarks);
    }
}
