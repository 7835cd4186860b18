/*
 * Contract for supplying clip content with its URIs and description, plus a release call.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentClipProvider {
    Object getContent();

    Uri getContentUri();

    ClipDescription getDescription();

    void release();

    Uri getLinkUri();
}
