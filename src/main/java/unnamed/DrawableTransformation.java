/*
 * Lets a bitmap ResourceTransformation run on a Drawable resource. The drawable is turned into a
 * bitmap resource through the BitmapCache reached from com.bumptech.glide.a and passed to the
 * wrapped transformation. The result is then wrapped back with the context's Resources. Cache
 * identity, equality and hashing all come from the wrapped transformation alone.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

public final class DrawableTransformation implements ResourceTransformation {
    public final boolean useOriginalOnFailure;
    public final ResourceTransformation wrapped;

    public DrawableTransformation(ResourceTransformation wrapped, boolean useOriginalOnFailure) {
        this.wrapped = wrapped;
        this.useOriginalOnFailure = useOriginalOnFailure;
    }

    @Override
    public final LoadedResource transform(Context context,
                                          LoadedResource resource, int outWidth, int outHeight) {
        BitmapCache pool = com.bumptech.glide.a.a(context)
                .e;
        Drawable drawable = (Drawable) resource.get();
        BitmapResourceHolder bitmapResource = CoroutineIntrinsics.toBitmapResource(pool, drawable, outWidth, outHeight);
        // When conversion fails with useOriginalOnFailure set, the failure is reported through
        // ValueAdapter.failWithTwoValues and null is returned; when the flag is clear, the
        // untouched input is returned.
        if (bitmapResource == null) {
            if (useOriginalOnFailure) {
                ValueAdapter.failWithTwoValues("Unable to convert ", drawable, " to a Bitmap");
                return null;
            }
            return resource;
        }
        LoadedResource transformedResource = wrapped.transform(context, bitmapResource, outWidth, outHeight);
        // An unchanged bitmap means the transformation did nothing, so the intermediate resource
        // is recycled and the original drawable resource is returned.
        if (transformedResource.equals(bitmapResource)) {
            transformedResource.recycle();
            return resource;
        }
        Resources resources = context.getResources();
        return new BitmapResourceHolder(resources, transformedResource);
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // useOriginalOnFailure is not hashed, so instances that differ only in it share a cache
        // key.
        wrapped.updateDigest(messageDigest);
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof DrawableTransformation) {
            boolean same = wrapped.equals(((DrawableTransformation) object)
                    .wrapped);
            if (same) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return wrapped.hashCode();
    }
}
