/*
 * Downloads the storm track notes JSON, keeps a copy in internal storage under maps/notes, and
 * returns its text. The cache file name is the MD5 of the link, so each link has one file that
 * every successful download overwrites. When the download gives null or blank text, the stored
 * copy is read instead.
 */
package unnamed;

import android.text.SpannableString;

import common.StorageHelper;

import hko.CalleVo_v1_0.R;
import hko._tc_track.TCTrackAgreement;
import hko.callevo.common.json.SimpleContents;
import hko.vo.Path;

import java.util.concurrent.Callable;

/**
 * Loads the notes text of the TC track agreement.
 */
public final class TCTrackNotesLoader implements Callable {
    public final TCTrackAgreement agreement;

    public TCTrackNotesLoader(TCTrackAgreement agreement) {
        this.agreement = agreement;
    }

    @Override
    public final Object call() {
        TCTrackAgreement agreement = this.agreement;
        String link = agreement.getString(R.string.tc_track_maps_notes_json_link);
        Path notesFile = StorageHelper.getInternalPath(agreement, "maps/notes", UrlUtils.toCacheFileName(link));
        String content = agreement.downloadData.downloadText(link);
        // use the stored copy when nothing was loaded, otherwise store the new content
        if (StringUtils3.isBlank(StringUtils3.nullToEmpty(content))) {
            content = notesFile.loadJson();
        } else {
            notesFile.write(notesFile.getFile(), content);
        }
        SimpleContents contents = SimpleContents.create(content);
        // When SimpleContents.create returns null, an empty SpannableString is returned.
        return contents == null ? new SpannableString("") : contents.getText();
    }
}
