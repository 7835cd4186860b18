/*
 * Holds a content resolver, a cache flag and a type code, and builds a ContentModelLoader from
 * itself when a loader is requested.
 */
package unnamed;

import android.content.ContentResolver;

public final class ContentSourceFactory implements ModelLoaderProvider {
    public final ContentResolver resolver;
    public final boolean useCache;
    public final int type;

    public ContentSourceFactory(ContentResolver resolver, boolean useCache, int type) {
        this.type = type;
        this.resolver = resolver;
        this.useCache = useCache;
    }

    @Override
    public final ModelLoader createDataSource(LoaderRegistry registry) {
        // Type 0, type 1 and any other value all return a new ContentModelLoader built from this
        // factory, so the code changes nothing about the loader here.
        switch (this.type) {
            case 0:
                return new ContentModelLoader(this);
            case 1:
                return new ContentModelLoader(this);
            default:
                return new ContentModelLoader(this);
        }
    }
}
