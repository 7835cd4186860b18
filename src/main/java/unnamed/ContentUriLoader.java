/*
 * Opens a content URI through subclass hooks and reports the opened object to a LoadCallback. The
 * object is kept in result so cleanup can close it later.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class ContentUriLoader implements ResourceFetcher {
    public Object result;
    public final ContentResolver resolver;
    public final Uri uri;
    public final boolean flag;

    public ContentUriLoader(ContentResolver contentResolver, Uri uri, boolean flag) {
        this.resolver = contentResolver;
        this.uri = uri;
        this.flag = flag;
    }

    @Override
    public final void cleanup() {
        // result is set only after openResource succeeds, so cleanup closes nothing after a failed
        // load. An IOException while closing is ignored.
        Object obj = this.result;
        if (obj != null) {
            try {
                closeResult(obj);
            } catch (IOException e) {
            }
        }
    }

    @Override
    public final void cancel() {
        // Do nothing.
    }

    @Override
    public final int sourceKind() {
        return 1;
    }

    @Override
    public final void load(LoadPriority priority, final LoadCallback callback) {
        // Runs synchronously and ignores the priority. Only FileNotFoundException reaches
        // onFailed; other exceptions propagate to the caller.
        try {
            Uri uri = this.uri;
            this.result = openResource(this.resolver, uri);
            callback.onLoaded(this.result);
        } catch (FileNotFoundException e) {
            callback.onFailed(e);
        }
    }

    public abstract Object openResource(ContentResolver contentResolver, Uri uri)
            throws FileNotFoundException;

    public abstract void closeResult(Object obj) throws IOException;
}
