/*
 * Wraps a delegate drawable and fits it into its own bounds using the transform from a
 * ScaleMatrixHelper. updateScaleMatrix decides whether the delegate can fill the bounds directly
 * or must be drawn at its intrinsic size through scaleMatrix. draw and getTransform rerun that
 * choice whenever the delegate's intrinsic size differs from the cached one. Bounds changes and
 * delegate replacement also rerun it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class ScaledDrawable extends DelegatingDrawable {
    public final ScaleMatrixHelper scaleType;
    public final Matrix tempMatrix = new Matrix();
    public Matrix scaleMatrix;
    /**
     * Intrinsic size at the last update; both are 0 while there is no delegate.
     */
    public int cachedWidth;
    public int cachedHeight;

    public ScaledDrawable(Drawable drawable, ScaleMatrixHelper scaleMatrixHelper) {
        super(drawable);
        scaleMatrixHelper.getClass();
        this.scaleType = scaleMatrixHelper;
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.getClass();
        Drawable drawable = this.delegate;
        // Checked on every draw so that a delegate whose intrinsic size changed is refitted before
        // drawing.
        if (drawable != null && !(this.cachedWidth == drawable.getIntrinsicWidth() && this.cachedHeight == drawable.getIntrinsicHeight())) {
            updateScaleMatrix();
        }
        if (this.scaleMatrix != null) {
            int save = canvas.save();
            // Clipping to the bounds keeps a scaled-up delegate from painting outside this
            // drawable. The saved count restores the canvas afterwards.
            canvas.clipRect(getBounds());
            canvas.concat(this.scaleMatrix);
            super.draw(canvas);
            canvas.restoreToCount(save);
            return;
        }
        super.draw(canvas);
    }

    @Override
    public final void getTransform(Matrix matrix) {
        matrix.getClass();
        applyParentTransform(matrix);
        Drawable drawable = this.delegate;
        if (drawable != null && !(this.cachedWidth == drawable.getIntrinsicWidth() && this.cachedHeight == drawable.getIntrinsicHeight())) {
            updateScaleMatrix();
        }
        Matrix matrix2 = this.scaleMatrix;
        if (matrix2 != null) {
            // The scale is pre-concatenated so it acts on delegate coordinates first.
            matrix.preConcat(matrix2);
        }
    }

    @Override
    public final Drawable replaceDelegate(Drawable drawable) {
        Drawable previous = super.replaceDelegate(drawable);
        updateScaleMatrix();
        return previous;
    }

    public final void updateScaleMatrix() {
        Drawable drawable = this.delegate;
        if (drawable == null) {
            this.scaleMatrix = null;
            this.cachedWidth = 0;
            this.cachedHeight = 0;
            return;
        }
        Rect bounds = getBounds();
        bounds.getClass();
        int width = bounds.width();
        int height = bounds.height();
        this.cachedWidth = drawable.getIntrinsicWidth();
        this.cachedHeight = drawable.getIntrinsicHeight();
        // A non-positive intrinsic size, an exact size match, or FILL_BOUNDS all stretch the
        // delegate to the bounds with no matrix.
        if (this.cachedWidth <= 0 || this.cachedHeight <= 0) {
            drawable.setBounds(bounds);
            this.scaleMatrix = null;
        } else if (this.cachedWidth == width && this.cachedHeight == height) {
            drawable.setBounds(bounds);
            this.scaleMatrix = null;
        } else if (this.scaleType == ScaleTypes.FILL_BOUNDS) {
            drawable.setBounds(bounds);
            this.scaleMatrix = null;
        } else {
            drawable.setBounds(0, 0, this.cachedWidth, this.cachedHeight);
            Matrix matrix = this.tempMatrix;
            matrix.reset();
            ScaleMatrixHelper scaleMatrixHelper = this.scaleType;
            scaleMatrixHelper.getClass();
            // The 0.5 pivots and the size ratios are passed on. For bounds of 200x100 and an
            // intrinsic size of 50x50, the scales are 4.0 and 2.0.
            scaleMatrixHelper.computeTransform(matrix, bounds, this.cachedWidth, this.cachedHeight, 0.5f, 0.5f, (float) bounds.width() / this.cachedWidth, (float) bounds.height() / this.cachedHeight);
            // scaleMatrix shares tempMatrix, so each later update rewrites it in place.
            this.scaleMatrix = matrix;
        }
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        rect.getClass();
        updateScaleMatrix();
    }
}
