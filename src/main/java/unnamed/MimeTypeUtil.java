/*
 * Looks up a MIME type from a path's extension. It checks the override table first, then the
 * platform map, then the small local map. The extension is lower-cased first, and a path with no
 * usable extension gives null.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public abstract class MimeTypeUtil {
    public static final Map mimeTypes;

    static {
        Map map;
        KeyedItem[] pairs = {
                new KeyedItem("mkv", "video/x-matroska"), new KeyedItem("glb", "model/gltf-binary")
        };
        map = new LinkedHashMap<>(MapUtilsKt.mapCapacity(2));
        int i = 0;
        // The local map holds the two fallback entries, mkv and glb, in insertion order.
        while (i < 2) {
            KeyedItem pair = pairs[i];
            map.put(pair.key, pair.value);
            i++;
        }
        mimeTypes = map;
    }

    public static final String getMimeTypeFromPath(String path) {
        int index = StringUtils2.lastIndexOf(path, '.', 0, 6);
        String substring = null;
        // A missing dot or a trailing dot gives null. For example, "clip.MKV" becomes "mkv", which
        // resolves to video/x-matroska if neither table knows it.
        if ((index >= 0) && (index != path.length() - 1)) {
            substring = path.substring(index + 1);
        }
        if (substring == null) {
            return null;
        }
        // Locale.US keeps lower-casing independent of the device locale.
        String substring_lower = substring.toLowerCase(Locale.US);
        String extension_mimetype = (String) MimeTypeTables.overrides.get(substring_lower);
        if (extension_mimetype == null) {
            extension_mimetype = MimeTypeTables.mimeTypeMap.getMimeTypeFromExtension(substring_lower);
        }
        return extension_mimetype == null ? (String) mimeTypes.get(substring_lower) : extension_mimetype;
    }
}
