/*
 * Opens a content URI as a file descriptor of one of two types, chosen by kind: 0 yields an
 * AssetFileDescriptor, any other value a ParcelFileDescriptor. getDataClass, openResource and
 * closeResult all switch on the same kind, so the object a caller receives is the same type that
 * closeResult casts and closes. Both branches of openResource first open an AssetFileDescriptor,
 * through the media store helper when the document API is enabled and available, and otherwise
 * through the resolver in read mode.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class FileDescriptorLoader extends ContentUriLoader {
    public FileDescriptorLoader(
            ContentResolver contentResolver,
            Uri uri,
            boolean useDocumentApi,
            int kind
    ) {
        super(contentResolver, uri, useDocumentApi);
        this.kind = kind;
    }

    /**
     * Selects the result type; it is fixed at construction, so the open and close paths always
     * agree.
     */
    public final int kind;

    @Override
    public final Class getDataClass() {
        switch (kind) {
            case 0:
                return AssetFileDescriptor.class;
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override
    public final void closeResult(Object obj) throws IOException {
        // The cast must match what openResource returned for the same kind; any other object would
        // fail with ClassCastException.
        switch (kind) {
            case 0:
                ((AssetFileDescriptor) obj).close();
                break;
            default:
                ((ParcelFileDescriptor) obj).close();
                break;
        }
    }

    @Override
    public final Object openResource(ContentResolver contentResolver, Uri uri)
            throws FileNotFoundException {
        AssetFileDescriptor descriptor;
        switch (kind) {
            case 0:
                // All three conditions must hold to use the media store helper; otherwise the
                // resolver opens the URI read-only.
                if (useDocumentApi && MediaStoreHelper.isMediaStoreUri(uri) && MediaStoreHelper.isOpenFileApiAvailable()) {
                    descriptor = MediaStoreHelper.openAssetFileDescriptor(resolver, uri);
                } else {
                    descriptor = resolver.openAssetFileDescriptor(uri, "r");
                }
                // A null descriptor becomes FileNotFoundException carrying the URI, so callers
                // never receive null.
                if (null == descriptor) {
                    throw new FileNotFoundException(CoreHelpers.appendToMessage(
                            uri,
                            "FileDescriptor is null for: "
                    ));
                }
                return descriptor;
            default:
                if (useDocumentApi && MediaStoreHelper.isMediaStoreUri(uri) && MediaStoreHelper.isOpenFileApiAvailable()) {
                    descriptor = MediaStoreHelper.openAssetFileDescriptor(resolver, uri);
                } else {
                    descriptor = resolver.openAssetFileDescriptor(uri, "r");
                }
                if (null == descriptor) {
                    throw new FileNotFoundException(CoreHelpers.appendToMessage(
                            uri,
                            "FileDescriptor is null for: "
                    ));
                }
                // Only the wrapped ParcelFileDescriptor is returned; the AssetFileDescriptor
                // object itself is discarded.
                return descriptor.getParcelFileDescriptor();
        }
    }
}
