/*
 * Downloads the earthquake map notes JSON and keeps a copy in the internal "maps/notes" folder,
 * named from the URL. It then turns the JSON into display text for EarthquakeAgreementActivity.
 */
package unnamed;

import android.text.SpannableString;

import common.StorageHelper;

import hko.CalleVo_v1_0.R;
import hko.earthquake.EarthquakeAgreementActivity;
import hko.callevo.common.json.SimpleContents;

import java.util.concurrent.Callable;

/** Background loader of the earthquake map notes text. */
public final class EarthquakeNotesLoadTask implements Callable {

    /** Object the task works on. */
    private final Object target;

    public EarthquakeNotesLoadTask(Object target) {
        this.target = target;
    }

    @Override
    public final Object call() {
        EarthquakeAgreementActivity self = (EarthquakeAgreementActivity) this.target;

        String url = self.getString(R.string.earthquake_maps_notes_json_link);
        FileHandle cache = new FileHandle(StorageHelper.INTERNAL.getFile(self, "maps")).child("notes").child(UrlUtils.toCacheFileName(url));
        String json = self.downloadData.downloadText(url);
        // A null or blank download falls back to the cached copy. A good download replaces the
        // cache, so a later offline run can read it. readText gives null when no cache file exists
        // yet.
        if (StringUtils3.isBlank(StringUtils3.nullToEmpty(json))) {
            json = cache.readText();
        } else {
            cache.writeText(json);
        }
        // When create gives null, the caller still gets a non-null, empty SpannableString.
        SimpleContents contents = SimpleContents.create(json);
        return contents == null ? new SpannableString("") : contents.getText();
    }
}
