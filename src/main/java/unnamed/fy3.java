/*
 * Drawable wrapping a BitmapDrawable. When f or g is set or h is positive, it paints its bitmap
 * through a BitmapShader along path i, clipped to the rect mapped in d(), and strokes path l with
 * width h. Otherwise it defers to the superclass draw. The shader is rebuilt only when the bitmap
 * differs from the one last seen, and its local matrix is reapplied from x while j is set.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class fy3 extends ky3 {
    /**
     * Weak reference to the bitmap the current shader was built for; a null or mismatched
     * reference forces a new shader.
     */
    public WeakReference E;
    public final Paint B = new Paint();
    public final Paint C = new Paint(1);
    public RectF F = null;
    public final Bitmap D;

    public fy3(Resources resources, Bitmap bitmap, Paint paint) {
        super(new BitmapDrawable(resources, bitmap));
        this.D = bitmap;
        if (paint != null) {
            this.B.set(paint);
        }
        // Replaces all flags with anti-aliasing after copying a supplied paint, so the paint's
        // other flags are not kept.
        this.B.setFlags(1);
        this.C.setStyle(Paint.Style.STROKE);
    }

    @Override
    public final void c() {
    }

    @Override
    public final void d() {
        super.d();
        if (this.F == null) {
            this.F = new RectF();
        }
        // Maps rect q through matrix x into F, reusing the same RectF on each call.
        this.x.mapRect(this.F, this.q);
    }

    @Override
    public final void draw(Canvas canvas) {
        int clipSave;
        Reference reference;
        n30.m();
        boolean useShader = true;
        if ((!this.f && !this.g && !(this.h > 0.0f)) || this.D == null) {
            useShader = false;
        }
        if (!useShader) {
            super.draw(canvas);
            n30.m();
            return;
        }
        d();
        b();
        reference = this.E;
        if (reference == null || reference.get() != this.D) {
            this.E = new WeakReference(this.D);
            if (this.D != null) {
                Shader.TileMode tileMode = Shader.TileMode.CLAMP;
                this.B.setShader(new BitmapShader(this.D, tileMode, tileMode));
                this.j = true;
            }
        }
        if (this.j) {
            Shader shader = this.B.getShader();
            if (shader != null) {
                shader.setLocalMatrix(this.x);
                this.j = false;
            }
        }
        this.B.setFilterBitmap(false);
        int save = canvas.save();
        canvas.concat(this.w);
        RectF rectF = this.F;
        Path path = this.i;
        if (rectF != null) {
            clipSave = canvas.save();
            canvas.clipRect(this.F);
            canvas.drawPath(path, this.B);
            canvas.restoreToCount(clipSave);
        } else {
            canvas.drawPath(path, this.B);
        }
        if (this.h > 0.0f) {
            this.C.setStrokeWidth(this.h);
            Paint paint = this.C;
            int borderColor = this.k;
            // Border colour k is passed to ml2.s together with the fill paint's alpha before path
            // l is stroked.
            paint.setColor(ml2.s(borderColor, this.B.getAlpha()));
            canvas.drawPath(this.l, this.C);
        }
        canvas.restoreToCount(save);
        n30.m();
    }

    @Override
    public final void setAlpha(int i) {
        super.setAlpha(i);
        // Only a changed alpha updates the fill paint and calls invalidateSelf.
        if (i != this.B.getAlpha()) {
            this.B.setAlpha(i);
            super.setAlpha(i);
            invalidateSelf();
        }
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        super.setColorFilter(colorFilter);
        this.B.setColorFilter(colorFilter);
    }
}
