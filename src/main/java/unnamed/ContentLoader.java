/*
 * Runs one of several loading jobs on a caller's thread, chosen by the integer given to the
 * constructor, and returns the job's result as a plain Object. Two branches download a notes JSON
 * file: they cache it in internal storage when the download has content, fall back to the cached
 * copy when it does not, and return its text. Another branch fetches the JSON at a remotely
 * configured URL and wraps the parsed object. Other branches hand back the target or a WhatsNew
 * instance, and any id not listed, including 3, returns Boolean.TRUE.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.text.SpannableString;

import common.StorageHelper;

import hko.CalleVo_v1_0.R;
import hko._tc_track.TCTrackAgreement;
import hko._weather_chart.WeatherChartNotePage;
import hko._weather_chart.WeatherChartPage;
import hko.about.vo.WhatsNew;
import hko.callevo.common.json.SimpleContents;
import hko.vo.Path;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class ContentLoader implements Callable {
    /**
     * The id picks the branch in call, and the target must have the type that branch casts to, or
     * the cast throws ClassCastException.
     */
    public final int classId;
    public final Object target;

    public ContentLoader(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object call() {
        int classId = this.classId;
        JSONObject jsonObject = null;
        Object target = this.target;
        switch (classId) {
            case 0:
                return (AssetFileDescriptor) target;
            case 1: {
                TCTrackAgreement agreement = (TCTrackAgreement) target;
                String link = agreement.getString(R.string.tc_track_maps_notes_json_link);
                // The cache file sits under maps/notes and is named from the link, so each link
                // keeps its own stored copy.
                Path notesFile = StorageHelper.getInternalPath(agreement, "maps/notes", UrlUtils.toCacheFileName(link));
                String content = agreement.downloadData.downloadText(link);
                // use the stored copy when nothing was loaded, otherwise store the new content
                if (StringUtils3.isBlank(StringUtils3.nullToEmpty(content))) {
                    content = notesFile.loadJson();
                } else {
                    notesFile.write(notesFile.getFile(), content);
                }
                SimpleContents contents = SimpleContents.create(content);
                // When the content cannot be turned into contents, an empty SpannableString is
                // returned, so the caller gets an empty text and never null.
                return contents == null ? new SpannableString("") : contents.getText();
            }
            case 2:
                return WhatsNew.getInstance(((WhatsNewHost) target).activity);
            case 4: {
                WeatherChartNotePage page = (WeatherChartNotePage) target;
                String link = page.getString(R.string.weather_chart_maps_notes_json_link);
                // Same flow as the tropical cyclone notes, but the link is the weather chart notes
                // resource.
                Path notesFile = StorageHelper.getInternalPath(page, "maps/notes", UrlUtils.toCacheFileName(link));
                String content = page.downloadData.downloadText(link);
                // use the stored copy when nothing was loaded, otherwise store the new content
                if (StringUtils3.isBlank(StringUtils3.nullToEmpty(content))) {
                    content = notesFile.loadJson();
                } else {
                    notesFile.write(notesFile.getFile(), content);
                }
                SimpleContents contents = SimpleContents.create(content);
                return contents == null ? new SpannableString("") : contents.getText();
            }
            case 5: {
                WeatherChartPage page = (WeatherChartPage) target;
                // The download URL comes from the remote config value under this key, not from a
                // string resource.
                String url = page.configService.remoteConfig.getString("weather_chart_bulk_domain_url");
                String content = page.downloadData.downloadText(url);
                try {
                    // A null download becomes an empty string, which JSONObject rejects, so the
                    // object stays null.
                    jsonObject = new JSONObject(StringUtils3.nullToEmpty(content));
                } catch (Exception e) {
                    // unparsable content leaves the object null
                }
                // A wrapper is always returned, holding null whenever the download or the parse
                // failed.
                return new ResponseWrapper(jsonObject);
            }
            default:
                return Boolean.TRUE;
        }
    }
}
