/*
 * Closeable holder of a bitmap together with the cj0 reference that owns it, plus a dz1 value, a
 * rotation angle and an EXIF orientation. The reported dimensions account for rotation; close
 * drops both fields under the lock and closes the reference once, and finalize logs and closes an
 * instance that was never closed. isClosed depends only on the reference.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Objects;

public final class dj0 extends em implements l20 {

    public static final int m = 0;

    public volatile Bitmap i;
    public cj0 h;
    public final dz1 j;
    public final int k;
    public final int l;

    /**
     * Wraps a raw bitmap with its releaser through cj0.K; rotation and orientation are both 0.
     */
    public dj0(Bitmap bitmap,
               vw3<Bitmap> resourceReleaser,
               dz1 buffer) {
        this.i = bitmap;
        Bitmap current = this.i;
        Objects.requireNonNull(resourceReleaser);
        this.h = cj0.K(current, resourceReleaser, cj0.j);
        this.j = buffer;
        this.k = 0;
        this.l = 0;
    }

    /**
     * Takes the reference returned by imageResult.p(), which must be non-null, and reads the
     * bitmap from it.
     */
    public dj0(cj0 imageResult, dz1 qualityInfo, int rotationAngle, int exifOrientation) {
        cj0 reference = imageResult.p();
        Objects.requireNonNull(reference);
        this.h = reference;
        this.i = (Bitmap) reference.w();
        this.j = qualityInfo;
        this.k = rotationAngle;
        this.l = exifOrientation;
    }

    @Override
    public final int a() {
        Bitmap bitmap = this.i;
        // Width and height swap for rotations that are not multiples of 180 or EXIF orientations 5
        // and 7; e.g. rotation 90 on a 100x50 bitmap makes a() return 100.
        if (this.k % 180 != 0
                || this.l == 5
                || this.l == 7) {
            return bitmap == null ? 0 : bitmap.getWidth();
        } else {
            return bitmap == null ? 0 : bitmap.getHeight();
        }
    }

    @Override
    public final int b() {
        Bitmap bitmap = this.i;
        if (this.k % 180 != 0
                || this.l == 5
                || this.l == 7) {
            return bitmap == null ? 0 : bitmap.getHeight();
        } else {
            return bitmap == null ? 0 : bitmap.getWidth();
        }
    }

    @Override
    public final void close() {
        cj0 reference;
        synchronized (this) {
            reference = this.h;
            this.h = null;
            this.i = null;
        }
        // The reference is closed outside the lock, and only by the call that found it set, so
        // repeated close calls release once.
        if (reference != null) {
            reference.close();
        }
    }

    @Override
    public final void finalize() throws Throwable {
        if (this.isClosed()) {
            return;
        }
        i51.j(
                "DefaultCloseableStaticBitmap",
                "finalize: %s %x still open.",
                this.getClass().getSimpleName(),
                System.identityHashCode(this));
        try {
            close();
        } finally {
            super.finalize();
        }
    }

    @Override
    public final int i() {
        return np.d(this.i);
    }

    @Override
    public final synchronized boolean isClosed() {
        return this.h == null;
    }

    @Override
    public final dz1 l() {
        return this.j;
    }
    
}
