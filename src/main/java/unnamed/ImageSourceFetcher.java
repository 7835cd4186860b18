/*
 * Turns an attachment into an ImageUri, reading it as the kind fixed by the type given at
 * construction: 0 a Uri, 1 a File, 2 a SinkHandle path, 3 an Android resource id, and any other
 * value a String.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import java.io.File;

public final class ImageSourceFetcher {
    public final int type;

    public ImageSourceFetcher(int i) {
        this.type = i;
    }

    public final ImageUri map(Object attachment, CallTracker callTracker) {
        switch (this.type) {
            case 0:
                return CoroutineIntrinsics.toUri(((Uri) attachment).toString());
            case 1:
                return CoroutineIntrinsics.toFileUri(((File) attachment).getPath());
            case 2:
                return CoroutineIntrinsics.toFileUri(((SinkHandle) attachment).path.asString());
            case 3:
                int intValue = ((Number) attachment).intValue();
                Context context = callTracker.context;
                try {
                    if (context.getResources().getResourceEntryName(intValue) != null) {
                        return CoroutineIntrinsics.toUri("android.resource://" + context.getPackageName() + "/" + intValue);
                    }
                } catch (Resources.NotFoundException e) {
                }
                return null;
            default:
                return CoroutineIntrinsics.toUri((String) attachment);
        }
    }
}
