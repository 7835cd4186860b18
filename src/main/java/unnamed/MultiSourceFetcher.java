/*
 * Fetcher whose behaviour depends on kind. Kind 0 resolves a content Uri to a File through its
 * _data column. Kind 1 converts a byte array with a ByteConverter. Any other kind decodes a data
 * URL string into a stream. The meaning of source and stream changes with kind: a Context and a
 * Uri for kind 0, a byte[] and a converter for kind 1, and the URL string plus the decoded stream
 * otherwise. getDataClass, loadData and cleanup each switch on kind. cancel does nothing, and
 * getDataSource returns 1 for every kind.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class MultiSourceFetcher
        implements ResourceFetcher {
    /**
     * Asks the content resolver for only the _data column, which holds the file path.
     */
    public static final String[] projection = {"_data"};
    public final int kind;
    public final Object source;
    /**
     * For the data URL kind, this is null until loadData stores the decoded stream, which cleanup
     * then closes.
     */
    public Object stream;

    // streaming DataUrlLoader
    public MultiSourceFetcher(String dataUrl, KindedHelper helper) {
        // The data URL becomes source. stream stays null until loadData runs.
        kind = 2;
        source = dataUrl;
    }

    public MultiSourceFetcher(int kind, Object source, Object stream) {
        this.kind = kind;
        this.source = source;
        this.stream = stream;
    }

    private void noOp() {}

    @Override
    public final Class getDataClass() {
        switch (kind) {

            // content uri 的檔案路徑
            case 0 -> {
                return File.class;
            }

            // byteArray
            case 1 -> { return ((ByteConverter)
                    stream).getDataClass(); }
        };

        // streaming DataUrlLoader
        return InputStream.class;
    }

    private void skip() {}

    private void ignore() {}

    private void idle() {}

    private void pass() {}

    @Override
    public final void cleanup() {
        switch (kind) {
            // Kinds 0 and 1 hold nothing to release. For other kinds, an IOException from close is
            // ignored.
            case 0, 1 -> {}

            // streaming DataUrlLoader
            default-> { try { ((ByteArrayInputStream)
                    stream).close(); } catch (IOException e) {}
            }
        };
    }

    @Override
    public final void cancel() {
        // Cancellation does nothing for any kind.
        switch (kind) { }
    }

    @Override
    public final void loadData(LoadPriority priority, FetchCallback callback) {
        switch (kind) {

            // 由 content uri 查詢檔案路徑
            case 0 -> {
                Context cont = (Context) source;
                Uri uri = (Uri) stream;
                // query may return null. When it does not, the cursor is closed in finally even if
                // reading the column throws.
                Cursor cur = cont.getContentResolver().query(uri,
                        projection, null, null, null);
                String path = null;
                if (cur != null) {
                    try {
                        if (cur.moveToFirst()) {
                            // getColumnIndexOrThrow throws IllegalArgumentException if the column
                            // is missing, and that exception escapes rather than reaching the
                            // callback.
                            path = cur.getString(
                                    cur.getColumnIndexOrThrow("_data"));
                        }
                    } finally {
                        cur.close();
                    }
                }
                // A null cursor, an empty result or an empty path all end here as onLoadFailed
                // with FileNotFoundException.
                if (TextUtils.isEmpty(path)) {
                    callback.onLoadFailed(new FileNotFoundException(
                            "Failed to find file path for: " + uri));
                } else {
                    callback.onDataReady(new File(path));
                }
            }

            // byteArray
            case 1 -> { callback.onDataReady(
                    ((ByteConverter) stream)
                            .convert((byte[]) source)); }

            // streaming DataUrlLoader
            default -> {
                // The decoded stream is stored before it is delivered, so cleanup can close it. A
                // decode failure reported as IllegalArgumentException goes to onLoadFailed.
                try { callback.onDataReady(
                        stream = KindedHelper.decodeDataUrlToStream(
                                ((String)source))); }

                catch (IllegalArgumentException e)
                { callback.onLoadFailed(e); }
            }
        };
    }

    @Override
    public final int getDataSource() {
        switch (kind) { }
        // The empty switch has no effect, so the same value is returned for every kind.
        return 1;
    }
}
