/*
 * Resource decoder whose behaviour is chosen by type. Type 0 delegates to another jw3 and wraps
 * any result with Resources in a jp. Type 1 loads a Uri through an lw3 and converts the resulting
 * drawable with ak1.n. Any other type decodes an InputStream through an au0, wrapping it in
 * buffered, pooled and mark streams. b decides whether a source is accepted before a is called.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class MultiModelLoader implements jw3 {
    // Selects which decoding behaviour this instance provides.
    public final int type;
    /**
     * Holds a jw3 for type 0, an lw3 for type 1 and an au0 otherwise. The casts in a and b fail if
     * these do not match.
     */
    public final Object decoder;
    /**
     * Holds Resources for type 0, an ip for type 1 and an ms0 otherwise.
     */
    public final Object dependency;

    /**
     * Always produces type 0.
     */
    public MultiModelLoader(Resources resources, jw3 decoder) {
        this.type = 0;
        this.dependency = resources;
        this.decoder = decoder;
    }

    @Override
    public final fw3 a(Object source, int width, int height, kb3 options) throws IOException {
        int type = this.type;
        jp result = null;

        switch(type) {
            case 0: {
                fw3 resource = ((jw3)this.decoder).a(source, width, height, options);
                Resources resources = (Resources)this.dependency;
                // Returns null when the delegate returns null.
                return resource != null ? new jp(resources, resource) : result;
            }
            case 1: {
                Uri uri = (Uri)source;
                fw3 resource = ((lw3)this.decoder).c(uri, options);
                if (resource != null) {
                    Drawable drawable = (Drawable)((nj1)resource).get();
                    // result stays null when lw3 returns nothing.
                    result = ak1.n((ip)this.dependency, drawable, width, height);
                }

                return result;
            }
            default: {
                InputStream stream = (InputStream)source;
                boolean ownsStream;
                nq3 bufferedStream;
                // An nq3 is reused as is and never closed here. Only a stream wrapped by this
                // method is released afterwards.
                if (stream instanceof nq3) {
                    bufferedStream = (nq3) stream;
                    ownsStream = false;
                } else {
                    bufferedStream = new nq3(stream, (ms0)this.dependency);
                    ownsStream = true;
                }

                // The pool is shared statically, so polling is synchronized. An empty pool yields
                // null and a fresh w21.
                ArrayDeque pool = w21.g;
                w21 pooled;
                synchronized(pool) {
                    pooled = (w21)pool.poll();
                }

                w21 exceptionStream = pooled == null ? new w21() : pooled;
                exceptionStream.e = bufferedStream;
                g3 markStream = new g3(exceptionStream);
                vh3 callbacks = new vh3(17, bufferedStream, exceptionStream);
                jp decoded;

                try {
                    au0 downsampler = (au0)this.decoder;
                    decoded = downsampler.a(new il4(markStream, downsampler.d, downsampler.c), width, height, options, callbacks);
                } catch (Throwable e) {
                    // The pooled stream's c() and the conditional d() run on both the failure path
                    // and the success path, then the throwable is rethrown.
                    exceptionStream.c();
                    if (ownsStream) {
                        bufferedStream.d();
                    }

                    throw e;
                }

                exceptionStream.c();
                if (ownsStream) {
                    bufferedStream.d();
                }

                return decoded;
            }
        }
    }

    @Override
    public final boolean b(Object source, kb3 options) throws IOException {
        int type = this.type;
        boolean handles;
        switch (type) {
            case 0:
                handles = ((jw3) decoder).b(source, options);
                break;
            case 1:
                source = (Uri)source;
                // Only Uris with the android.resource scheme are accepted.
                handles = "android.resource".equals(((Uri) source).getScheme());
                break;
            default:
                source = (InputStream)source;
                // Every InputStream is accepted.
                handles = true;
        }

        return handles;
    }

    public MultiModelLoader(int type, Object decoder, Object dependency) {
        this.type = type;
        this.decoder = decoder;
        this.dependency = dependency;
    }
}
