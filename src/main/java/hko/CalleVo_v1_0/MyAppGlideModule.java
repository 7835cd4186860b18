/*
 * Connects image loading to a shared image cache: the cache is fetched from the application's
 * dependency graph through an entry point, then wrapped in a cached image loader factory that is
 * passed to the registry argument.
 */
package hko.CalleVo_v1_0;

import android.content.Context;

import imagecache.ImageCache;

public final class MyAppGlideModule extends com.facebook.imagepipeline.nativecode.c_2 {

    public interface GlideEntryPoint {}

    @Override
    public final void A(
            Context context, com.bumptech.glide.b_2 glide, com.bumptech.glide.h registry) {

        // The entry point is cast to SingletonComponentImpl to reach its image module, so the
        // context must resolve to the generated singleton component, or the cast throws.
        ImageCache frescoImageReplacementCache =
                ((SingletonComponentImpl)
                                (GlideEntryPoint)
                                        entrypoint.EntryPointAccessor.get(context, GlideEntryPoint.class))
                        .imageModule()
                        .imageCache;

        registry.l(new imageloader.CachedImageLoaderFactory(frescoImageReplacementCache));
    }
}
