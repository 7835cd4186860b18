package common;

import android.content.Context;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.apache.commons.io.IOUtils;

/**
 * Reads the app's text assets: whole files, and "key#value" line files (".txt") as maps.
 */
public final class ResourceHelper {
    private ResourceHelper() {
    }

    /**
     * The whole asset as text; "" when it cannot be read.
     */
    public static String GetAllText(Context context, String assetPath) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            return IOUtils.toString(in, StandardCharsets.UTF_8);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
            return "";
        }
    }

    public static String getAssetTextContent(Context context, String assetPath) {
        return GetAllText(context, assetPath);
    }

    /**
     * The "key#value" lines of the asset named with ".txt" appended, as a map (the value runs from
     * the first "#", so "a#b#c" maps "a" to "b#c"; a later duplicate key wins). Empty lines are
     * skipped; a line without "#" ends the reading, keeping the entries before it.
     */
    public static HashMap<String, String> GetText(Context context, String assetPath) {
        HashMap<String, String> map = new HashMap<>();
        for (String line : GetAllText(context, assetPath + ".txt").split("\r?\n")) {
            if (line.isEmpty()) {
                continue;
            }
            int index = line.indexOf('#');
            if (index < 0) {
                break;
            }
            map.put(line.substring(0, index), line.substring(index + 1));
        }
        return map;
    }

    /**
     * The map of the language's copy of the asset, named with "_" and the language ("en", "tc",
     * "sc") appended.
     */
    public static HashMap<String, String> GetText(Context context, String assetPath, String lang) {
        return GetText(context, assetPath + "_" + lang);
    }

    public static int GetResIDByName(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
