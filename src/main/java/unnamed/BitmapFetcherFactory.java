/*
 * Picks an image fetcher for a piece of data according to the kind fixed at construction. Each
 * kind casts the data to the one type it expects and returns either a fetcher for it or null when
 * the data does not apply. Kinds 1, 2, 3 and 6 always give a fetcher for a Bitmap, byte array,
 * ByteBuffer or Drawable, while the URI kinds match on scheme.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.nio.ByteBuffer;

public final class BitmapFetcherFactory implements FetcherFactory {
    /**
     * Chooses the branch in createFetcher; any value outside 0 to 8 falls to the android.resource
     * case.
     */
    public final int kind;

    public BitmapFetcherFactory(int i) {
        this.kind = i;
    }

    /**
     * Casts data without a type check, so data of the wrong type for this kind throws
     * ClassCastException rather than returning null.
     */
    @Override
    public final ImageFetcher createFetcher(Object data, CallTracker options, ImageLoaderContext imageLoader) {
        int kind = this.kind;
        ImageFetcher result = null;
        switch (kind) {
            case 0: {
                ImageUri uri = (ImageUri) data;
                Bitmap.Config[] configs = BitmapUtils.CONFIGS;
                return EqualityUtils.areEqual(uri.scheme, "file") && EqualityUtils.areEqual(ListUtils.firstOrNull(UriUtils.pathSegments(uri)), "android_asset") ? new UriFetcher(uri, options, 0) : result;
            }
            case 1: {
                Bitmap bitmap = (Bitmap) data;
                return new BitmapFetcher(bitmap);
            }
            case 2: {
                byte[] bytes = (byte[]) data;
                return new InMemoryFetcher(bytes, options, 0);
            }
            case 3: {
                ByteBuffer buffer = (ByteBuffer) data;
                return new InMemoryFetcher(buffer, options, 1);
            }
            case 4: {
                ImageUri uri = (ImageUri) data;
                return EqualityUtils.areEqual(uri.scheme, "content") ? new ContentFetcher(uri, options) : result;
            }
            case 5: {
                ImageUri uri = (ImageUri) data;
                return EqualityUtils.areEqual(uri.scheme, "data") ? new UriFetcher(uri, options, 1) : result;
            }
            case 6: {
                Drawable drawable = (Drawable) data;
                return new InMemoryFetcher(drawable, options, 2);
            }
            case 7: {
                ImageUri uri = (ImageUri) data;
                String scheme = uri.scheme;
                // Kind 7 accepts a URI with a path and either no scheme or the file scheme. It
                // leaves file URIs whose first path segment is android_asset to kind 0, so the two
                // kinds never both match one URI.
                if ((scheme == null || scheme.equals("file")) && uri.path != null) {
                    Bitmap.Config[] configs = BitmapUtils.CONFIGS;
                    if (!EqualityUtils.areEqual(uri.scheme, "file") || !EqualityUtils.areEqual(ListUtils.firstOrNull(UriUtils.pathSegments(uri)), "android_asset")) {
                        result = new UriFetcher(uri, options, 2);
                    }
                }
                return result;
            }
            case 8: {
                ImageUri uri = (ImageUri) data;
                return EqualityUtils.areEqual(uri.scheme, "jar:file") ? new UriFetcher(uri, options, 3) : result;
            }
            default: {
                ImageUri uri = (ImageUri) data;
                return EqualityUtils.areEqual(uri.scheme, "android.resource") ? new UriFetcher(uri, options, 4) : result;
            }
        }
    }
}
