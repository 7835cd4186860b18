/*
 * Loader for Uris that claims a Uri only on Android 10 and later, and only when UriUtils supports
 * it. It then builds a load keyed by the Uri, whose fetcher receives the application context, both
 * loaders, the requested size, the decode options and the data class.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

public final class UriLoaderFactory
implements ResourceLoader {
    public final Context context;
    public final ResourceLoader primaryLoader;
    public final ResourceLoader fallbackLoader;
    public final Class dataClass;

    public UriLoaderFactory(Context context, ResourceLoader primaryLoader, ResourceLoader fallbackLoader, Class clazz) {
        // The application context is kept so the loader does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.primaryLoader = primaryLoader;
        this.fallbackLoader = fallbackLoader;
        this.dataClass = clazz;
    }

    @Override
    public final LoadRequest buildLoadData(Object object, int width, int height, DecodeOptions decodeOptions) {
        Uri uri = (Uri) object;
        ModelKey modelKey = new ModelKey(uri);
        Object defaults = MediaStoreFetcher.DEFAULTS;
        ResourceLoader fallbackLoader = this.fallbackLoader;
        Class dataClass = this.dataClass;
        Context context = this.context;
        ResourceLoader primaryLoader = this.primaryLoader;
        MediaStoreFetcher fetcher = new MediaStoreFetcher(context, primaryLoader, fallbackLoader, uri, width, height, decodeOptions, dataClass);
        return new LoadRequest(modelKey, fetcher);
    }

    @Override
    public final boolean handles(Object object) {
        Uri uri = (Uri) object;
        // Below API 29 this returns false for every Uri.
        return Build.VERSION.SDK_INT >= 29 && UriUtils.isSupported(uri);
    }
}
