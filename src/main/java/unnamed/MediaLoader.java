/*
 * Contract that passes a source object to a MediaMetadataRetriever or to a MediaExtractor; only
 * the extractor path may throw IOException.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface MediaLoader {
    void loadFrame(MediaMetadataRetriever mediaMetadataRetriever, Object source);

    void loadTracks(MediaExtractor mediaExtractor, Object source) throws IOException;
}
