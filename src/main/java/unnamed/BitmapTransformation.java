/*
 * Adapts a subclass bitmap transform to the resource-transformation interface. It checks the
 * requested size, replaces Integer.MIN_VALUE with the bitmap's own dimension, runs transform with
 * Glide's bitmap pool, and wraps any new bitmap as a resource.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public abstract class BitmapTransformation implements eo4 {
    public abstract Bitmap transform(ip pool, Bitmap toTransform, int width, int height);

    @Override  // unnamed.eo4
    public final fw3 a(Context context, fw3 resource, int width, int height) {
        if(!Hashing.isValidDimensions(width, height)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + width + " or height: " + height
                    + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        ip pool = com.bumptech.glide.a.a(context).e;
        Bitmap bitmap0 = (Bitmap)resource.get();
        // Integer.MIN_VALUE means original size. For example, a 200x100 bitmap asked for MIN_VALUE
        // x 50 is transformed at 200x50.
        if(width == Integer.MIN_VALUE) {
            width = bitmap0.getWidth();
        }
        if(height == Integer.MIN_VALUE) {
            height = bitmap0.getHeight();
        }
        Bitmap bitmap1 = this.transform(pool, bitmap0, width, height);
        // When transform returns the same bitmap, the caller's resource is kept; otherwise the new
        // bitmap is wrapped with the pool.
        return bitmap0.equals(bitmap1) ? resource : jp.b(pool, bitmap1);
    }
}
