/*
 * Model loader whose kind, set at construction, picks both the model type and the fetcher: 0 for
 * byte arrays, 1 for string models, 2 for files, and any other value for UrlWrapper. factory is
 * cast to the matching helper type. b accepts every model of its kind, except kind 1, which
 * requires a string starting with "data:image".
 */
package unnamed;

import java.io.File;

public final class CompositeModelLoader implements ou2 {

    public final Object factory;
    public final int kind;

    public CompositeModelLoader(Object factory, int kind) {
        this.kind = kind;
        this.factory = factory;
    }

    @Override
    public final nu2 a(Object model, int width, int height, FileWriteCallback options) {
        switch (kind) {
            case 0:
            byte[] oldModel = (byte[]) model;
            return new nu2(new z63(oldModel), new MultiSourceFetcher(1, oldModel, (ByteArrayConverter)factory));
            case 1:
            return new nu2(new z63(model), new MultiSourceFetcher(model.toString(), (PrefsUtil)factory));
            case 2:
            File oldModel2 = (File)model;
            return new nu2(new z63(oldModel2), new FileFetcher(oldModel2, (FileSerializer)factory, 0));
        }
        // Any kind other than 0 to 2 lands here, and the UrlWrapper itself serves as the key.
        UrlWrapper nUrl = (UrlWrapper)model;
        return new nu2(nUrl, new UrlFetcher((UrlFetcherFactory)factory, nUrl));
    }

    @Override
    public final boolean b(Object model) {
        switch (kind) {
            // Every case except 1 accepts any model of the right type; a wrong type throws
            // ClassCastException at the cast.
            case 0:
            byte[] checkedModel = (byte[])model;
            return true;
            case 1:
            String checkedModel2 = model.toString();
            return checkedModel2.startsWith("data:image");
            case 2:
            File checkedModel3 = (File)model;
            return true;
            default:
            UrlWrapper checkedModel4 = (UrlWrapper)model;
            return true;
        }
    }
}
