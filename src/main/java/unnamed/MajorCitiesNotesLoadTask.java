/*
 * Returns the notes text for the major cities forecast remark screen. It fetches the notes JSON,
 * keeps a copy in internal storage under maps/notes named by the hashed url, and reads that copy
 * when the fetch gives nothing.
 */
package unnamed;

import android.text.SpannableString;

import common.StorageHelper;

import hko.CalleVo_v1_0.R;
import hko.major_cities_forecast.MajorCitiesForecastRemarkActivity;
import hko.callevo.common.json.SimpleContents;

import java.util.concurrent.Callable;

/** Background loader of the major cities forecast map notes text. */
public final class MajorCitiesNotesLoadTask implements Callable {

    /** Object the task works on. */
    private final Object target;

    public MajorCitiesNotesLoadTask(Object target) {
        this.target = target;
    }

    @Override
    public final Object call() {
        MajorCitiesForecastRemarkActivity self = (MajorCitiesForecastRemarkActivity) this.target;

        String url = self.getString(R.string.major_cities_forecast_maps_notes_json_link);
        FileHandle cache = new FileHandle(StorageHelper.INTERNAL.getFile(self, "maps")).child("notes").child(UrlUtils.hashUrl(url));
        String json = self.fetcher.fetchTextCached(url, true);
        // Null and blank responses both count as no result, so a good stored copy is never
        // overwritten by an empty one.
        if (StringUtils3.isBlank(StringUtils3.nullToEmpty(json))) {
            json = cache.readText();
        } else {
            cache.writeText(json);
        }
        SimpleContents contents = SimpleContents.create(json);
        // When SimpleContents.create returns null, an empty SpannableString is returned instead.
        return contents == null ? new SpannableString("") : contents.getText();
    }
}
