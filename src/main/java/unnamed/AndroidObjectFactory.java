/*
 * Static helpers that construct Android framework objects: a Font.Builder seeded from an existing
 * Font, a ContentInfo.Builder from clip data and a source value, and RemoteViews from an ArrayMap.
 */
package unnamed;

import android.content.ClipData;
import android.graphics.fonts.Font;
import android.util.ArrayMap;
import android.view.ContentInfo;
import android.widget.RemoteViews;

public abstract class AndroidObjectFactory {
    public static Font.Builder newFontBuilder(final Font font) {
        return new Font.Builder(font);
    }

    public static ContentInfo.Builder newContentInfoBuilder(final ClipData clip, final int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static RemoteViews newRemoteViews(final ArrayMap arrayMap) {
        return new RemoteViews(arrayMap);
    }
}
