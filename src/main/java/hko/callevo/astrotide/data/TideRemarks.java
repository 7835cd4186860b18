/*
 * Loads the tide remarks by the same chain as the tide notes. It downloads from the linked URL,
 * refreshes or reads the "astro_tide" cache, falls back to a bundled per-language asset, and then
 * parses with Moshi. Any failure returns null. Besides the inherited top-level contents, the
 * parsed object holds a map of contents per station, and find chooses between a station's block
 * and the general remarks.
 */
package hko.callevo.astrotide.data;

import android.content.Context;

import com.squareup.moshi.Moshi;

import hko.CalleVo_v1_0.R;
import hko.callevo.common.json.SimpleContents;

import java.util.Map;

import common.ResourceHelper;
import common.StorageHelper;

import hko.CalleVo_v1_0.DownloadData;
import hko.vo.Path;

import unnamed.UrlUtils;
import unnamed.StringUtils3;

public final class TideRemarks extends SimpleContents {
    /**
     * Keyed by station id as written in the JSON; stays null when the JSON has no "stations"
     * object.
     */
    public Map<String, SimpleContents> stations;

    public static TideRemarks create(String json) {
        try {
            if(StringUtils3.isNotEmpty(json)) {
                Moshi.Builder builder = new Moshi.Builder();
                return builder.build().adapter(TideRemarks.class).fromJson(json);
            }
        } catch (Exception ignore) {
        }
        return null;
    }

    public static TideRemarks download(Context context, DownloadData client) {
        try {
            String urlStr = context.getString(R.string.astro_tide_remarks_link);
            String cachedFileName = UrlUtils.toCacheFileName(urlStr);
            Path cachedFile = StorageHelper.getInternalPath(context, "astro_tide", cachedFileName);
            String text = client.downloadText(urlStr);
            // Use the cached copy when nothing was fetched, otherwise refresh the cache
            if(StringUtils3.isEmpty(text)) {
                text = cachedFile.loadJson();
            } else {
                // Written only when the download returned text, so the cache keeps its previous
                // content otherwise.
                cachedFile.write(cachedFile.getFile(), text);
            }

            // Fall back to the bundled asset for the current language
            if(StringUtils3.isEmpty(text)) {
                // "sc" and "tc" select their own asset; every other language code falls back to
                // English.
                switch (context.getString(R.string.lang_short)) {
                    case "sc":
                        text = ResourceHelper.GetAllText(context, "appconfig/android/tide/json/tide_remarks_sc.json");
                        break;
                    case "tc":
                        text = ResourceHelper.GetAllText(context, "appconfig/android/tide/json/tide_remarks_tc.json");
                        break;
                    default:
                        text = ResourceHelper.GetAllText(context, "appconfig/android/tide/json/tide_remarks_en.json");
                        break;
                }
            }

            return TideRemarks.create(text);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Never returns null: an unknown id, a null id or a missing map all yield this object's
     * top-level remarks. For example, asking for an id absent from stations returns the general
     * remarks rather than nothing.
     */
    public SimpleContents find(String  stationId) {
        // The null checks come first so the map lookup runs only when both the map and the id
        // exist.
        SimpleContents contents = stations == null || stationId == null ? null : stations.get(stationId);
        if(contents == null) {
            contents = this;
        }
        return contents;
    }
}
