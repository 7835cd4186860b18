/*
 * Builds a UriLoaderFactory from the context, the data class, and the two loaders the
 * multi-factory gives for File and for Uri to that data class.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class ContextModelLoaderFactory implements pu2 {
    public final Context context;
    public final Class dataClass;

    public ContextModelLoaderFactory(Context context, Class cls) {
        this.context = context;
        this.dataClass = cls;
    }

    @Override // unnamed.pu2
    public final ou2 a(n54 multiFactory) {
        return new UriLoaderFactory(this.context, multiFactory.i(File.class, this.dataClass), multiFactory.i(Uri.class, this.dataClass), this.dataClass);
    }
}
