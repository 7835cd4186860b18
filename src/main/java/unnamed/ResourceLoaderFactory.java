/*
 * Builds a ResourceLoader over the given resources and picks its inner loader by kind.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;

import java.io.InputStream;

public final class ResourceLoaderFactory implements ModelLoaderFactory {
    public final int kind;
    public final Resources resources;

    public ResourceLoaderFactory(Resources resources, int i) {
        this.kind = i;
        this.resources = resources;
    }

    @Override
    public final ModelLoader build(ModelProvider modelProvider) {
        int i = this.kind;
        Resources resources = this.resources;
        // Kind 0 wraps the provider's Uri-to-AssetFileDescriptor loader, kind 1 its
        // Uri-to-InputStream loader, and any other kind uses ResourceTypes.DEFAULT without asking
        // the provider.
        switch (i) {
            case 0:
                return new ResourceLoader(resources, modelProvider.getModelLoader(Uri.class, AssetFileDescriptor.class));
            case 1:
                return new ResourceLoader(resources, modelProvider.getModelLoader(Uri.class, InputStream.class));
            default:
                return new ResourceLoader(resources, ResourceTypes.DEFAULT);
        }
    }
}
