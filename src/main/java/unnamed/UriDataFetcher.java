/*
 * Supplies data to an image loader for one source, in two modes chosen by type. Type 0 reads a
 * File through a FileSerializer; other types, as built by create, open a local thumbnail for a
 * content Uri through a ThumbnailOpener and deliver an InputStream. loadData keeps what it hands
 * to the callback in data, and cleanup later releases it: the stream is closed, or for type 0 the
 * object is passed to writeTo.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import j$.util.Objects;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class UriDataFetcher implements DataFetcher {
    /**
     * The last object delivered by loadData; it stays null until a load succeeds.
     */
    public Object data;
    public final int type;
    /**
     * A File for type 0, a Uri for the other types.
     */
    public final Comparable source;
    /**
     * A FileSerializer for type 0, a ThumbnailOpener for the other types.
     */
    public final Object factory;

    public UriDataFetcher(Comparable source, Object factory, int type) {
        this.type = type;
        this.source = source;
        this.factory = factory;
    }

    /**
     * Builds a type-1 fetcher whose opener holds a list from the Glide instance, the given query
     * provider, Glide's byte-array pool and the context's content resolver.
     */
    public static UriDataFetcher create(Context context, Uri uri, QueryProvider queryProvider) {
        ByteArrayPool byteArrayPool = com.bumptech.glide.a.a(context).h;
        ThumbnailOpener opener = new ThumbnailOpener(com.bumptech.glide.a.a(context).g.b().f(), queryProvider, byteArrayPool, context.getContentResolver());
        return new UriDataFetcher(uri, opener, 1);
    }

    @Override // unnamed.DataFetcher
    public final Class getDataClass() {
        switch (this.type) {
            case 0:
                return ((FileSerializer) this.factory).getElementClass();
            default:
                return InputStream.class;
        }
    }

    @Override // unnamed.DataFetcher
    public final void cleanup() {
        // IOExceptions during release are ignored; with data still null, nothing is done.
        switch (this.type) {
            case 0: {
                Object obj = this.data;
                if (obj != null) {
                    try {
                        ((FileSerializer) this.factory).writeTo(obj);
                    } catch (IOException e) {
                    }
                }
                return;
            }
            default: {
                InputStream inputStream = (InputStream) this.data;
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                    }
                }
                return;
            }
        }
    }

    @Override // unnamed.DataFetcher
    public final void cancel() {
        int type = this.type;
    }

    @Override // unnamed.DataFetcher
    public final void loadData(Priority2 priority, DataCallback dataCallback) {
        switch (this.type) {
            case 0:
                try {
                    Object readFrom = ((FileSerializer) this.factory).readFrom((File) this.source);
                    this.data = readFrom;
                    dataCallback.onDataReady(readFrom);
                } catch (FileNotFoundException e) {
                    dataCallback.onLoadFailed(e);
                }
                return;
            default:
                try {
                    InputStream stream = openThumbnailStream();
                    this.data = stream;
                    dataCallback.onDataReady(stream);
                } catch (FileNotFoundException e) {
                    dataCallback.onLoadFailed(e);
                }
                return;
        }
    }

    @Override // unnamed.DataFetcher
    public final int getDataSource() {
        switch (this.type) {
            case 0:
                return 1;
            default:
                return 1;
        }
    }

    /**
     * Takes the thumbnail path from column 0 of the first row the provider returns. A
     * SecurityException or an empty result leaves it null, and the cursor is closed in every case.
     */
    public InputStream openThumbnailStream() throws FileNotFoundException {
        ThumbnailOpener opener = (ThumbnailOpener) this.factory;
        ContentResolver contentResolver = (ContentResolver) opener.contentResolver;
        Uri uri = (Uri) this.source;
        // Look up the local thumbnail path for the uri
        String path = null;
        Cursor cursor = null;
        try {
            cursor = ((QueryProvider) opener.queryProvider).query(uri);
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
        } catch (SecurityException e) {
            if (Log.isLoggable("ThumbStreamOpener", 3)) {
                Objects.toString(uri);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        InputStream thumbnailStream = null;
        // A stream is opened only for an existing, non-empty file; otherwise thumbnailStream stays
        // null.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists() && 0L < file.length()) {
                Uri fileUri = Uri.fromFile(file);
                try {
                    thumbnailStream = contentResolver.openInputStream(fileUri);
                } catch (NullPointerException e) {
                    throw (FileNotFoundException) new FileNotFoundException("NPE opening uri: " + uri + " -> " + fileUri).initCause(e);
                }
            }
        }
        // The orientation is read from the original image
        int orientation = -1;
        // Orientation is read only when a thumbnail opened; failures keep -1, and the original
        // stream is closed either way.
        if (thumbnailStream != null) {
            InputStream originalStream = null;
            try {
                originalStream = contentResolver.openInputStream(uri);
                orientation = OrientationReader.getOrientation((ArrayList) opener.parsers, originalStream, (ByteArrayPool) opener.byteArrayPool);
            } catch (IOException | NullPointerException e) {
                if (Log.isLoggable("ThumbStreamOpener", 3)) {
                    Objects.toString(uri);
                }
            } finally {
                if (originalStream != null) {
                    try {
                        originalStream.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        // Any read value other than -1 wraps the thumbnail in ExifOrientationStream; otherwise the
        // stream, possibly null, is returned as is.
        return orientation != -1 ? new ExifOrientationStream(thumbnailStream, orientation) : thumbnailStream;
    }
}
