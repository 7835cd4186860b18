/*
 * Holds the platform MimeTypeMap singleton and a fixed map from the extensions heif and heic to
 * their image MIME types, both set once at class load.
 */
package unnamed;

import android.webkit.MimeTypeMap;

import java.util.Map;

public abstract class MimeTypes {
    public static final Map EXTENSION_TO_MIME;
    public static final MimeTypeMap MIME_TYPE_MAP;

    static {
        MimeTypeMap singleton = MimeTypeMap.getSingleton();
        MIME_TYPE_MAP = singleton;

        ImmutableMaps.pairMap("image/heif", "heif", "image/heic", "heic");
        EXTENSION_TO_MIME = ImmutableMaps.pairMap("heif", "image/heif", "heic", "image/heic");
    }
}
