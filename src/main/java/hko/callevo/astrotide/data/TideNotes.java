/*
 * Loads the tide notes as styled text content. It tries the linked URL first, then a copy cached
 * under the internal "astro_tide" directory, then a JSON asset bundled for the current language. A
 * successful download overwrites the cache. download builds the JSON string and passes it to
 * create, which parses it with Moshi. An exception in either step returns null instead of
 * propagating.
 */
package hko.callevo.astrotide.data;

import android.content.Context;

import com.squareup.moshi.Moshi;

import hko.CalleVo_v1_0.R;
import hko.callevo.common.json.SimpleContents;

import common.ResourceHelper;
import common.StorageHelper;

import hko.CalleVo_v1_0.DownloadData;
import hko.vo.Path;

import unnamed.UrlUtils;
import unnamed.StringUtils3;

public final class TideNotes extends SimpleContents {
    public static TideNotes create(String json) {
        try {
            if(StringUtils3.isNotEmpty(json)) {
                Moshi.Builder builder = new Moshi.Builder();
                // Moshi fills the inherited newLine and contents fields; malformed JSON throws, is
                // swallowed below, and the caller gets null.
                return builder.build().adapter(TideNotes.class).fromJson(json);
            }
        } catch (Exception ignore) {
        }
        return null;
    }

    public static TideNotes download(Context context, DownloadData client) {
        try {
            String urlStr = context.getString(R.string.astro_tide_notes_link);
            // The cache name is derived from the URL, so the write and a later read of the same
            // link use the same file.
            String cachedFileName = UrlUtils.toCacheFileName(urlStr);
            Path cachedFile = StorageHelper.getInternalPath(context, "astro_tide", cachedFileName);
            String text = client.downloadText(urlStr);
            // Use the cached copy when nothing was fetched, otherwise refresh the cache
            if(StringUtils3.isEmpty(text)) {
                text = cachedFile.loadJson();
            } else {
                // Only a non-empty download replaces the cache, so a failed fetch leaves the last
                // good copy in place.
                cachedFile.write(cachedFile.getFile(), text);
            }

            // Fall back to the bundled asset for the current language
            if(StringUtils3.isEmpty(text)) {
                // The short language code picks the asset: "sc" and "tc" have their own files, and
                // any other code, such as "en" or "fr", uses the English one.
                switch (context.getString(R.string.lang_short)) {
                    case "sc":
                        text = ResourceHelper.GetAllText(context, "appconfig/android/tide/json/tide_notes_sc.json");
                        break;
                    case "tc":
                        text = ResourceHelper.GetAllText(context, "appconfig/android/tide/json/tide_notes_tc.json");
                        break;
                    default:
                        text = ResourceHelper.GetAllText(context, "appconfig/android/tide/json/tide_notes_en.json");
                        break;
                }
            }

            // Still null if even the asset text is empty or cannot be parsed.
            return TideNotes.create(text);
        } catch (Exception e) {
            return null;
        }
    }
}
