package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Names for the cached downloads of urls.
 */
public final class UrlUtils {
    private UrlUtils() {
    }

    /**
     * A file name that stands for the url: the hex MD5 of its text, the same for the same url.
     */
    public static String toCacheFileName(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format("%02x", b));
            }
            return name.toString();
        } catch (Exception e) {
            return Integer.toHexString(url.hashCode());
        }
    }
}
