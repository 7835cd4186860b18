package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;

import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputCoordinates {

    /**
     * Computes the coordinates of some descendant {@link View}
     * relative to the root {@link TextInputLayout} without changing
     * any of the Views in the hierarchy
     *
     * @param inputLayout The parent {@link TextInputLayout} in
     * question
     * @param subView The descendant {@link View} which we need the
     * coordinates of
     * @param rect The result coordinates of {@code subView}, as a
     * projection onto {@code inputLayout} as a flat plane
     */
    public static void getDescendantRect(TextInputLayout inputLayout, View subView, Rect rect) {
        // Starts as the view's own bounds in its local space before mapping it up the tree.
        rect.set(0, 0, subView.getWidth(), subView.getHeight());
        // A Matrix and RectF are reused per thread to avoid allocating on every call; the matrix
        // is reset so earlier transforms don't leak in.
        Matrix m = matrixCache.get();
        if (m == null) {
            m = new Matrix();
            matrixCache.set(m);
        } else {
            m.reset();
        }
        offsetDescendantMatrix(inputLayout, subView, m);
        RectF rectF = rectCache.get();
        if (rectF == null) {
            rectF = new RectF();
            rectCache.set(rectF);
        }
        rectF.set(rect);
        m.mapRect(rectF);
        // Adding 0.5 before truncating rounds to the nearest pixel for non-negative coordinates.
        rect.set((int) (rectF.left + 0.5f), (int) (rectF.top + 0.5f),
                (int) (rectF.right + 0.5f), (int) (rectF.bottom + 0.5f));
    }

    public static void offsetDescendantMatrix(TextInputLayout inputLayout, View descendant,
                                              Matrix m) {
        ViewParent parent = descendant.getParent();
        // Recursion stops at inputLayout, so the result is relative to it; a view not under it is
        // measured up to its topmost View parent.
        if (parent instanceof View && parent != inputLayout) {
            View vp = (View) parent;
            // Parents are applied first, so with preTranslate the parent transforms end up
            // outermost and the descendant's own offset innermost.
            offsetDescendantMatrix(inputLayout, vp, m);
            // The parent's scroll is subtracted because children are laid out in scrolled content
            // space.
            m.preTranslate(-vp.getScrollX(), -vp.getScrollY());
        }
        m.preTranslate(descendant.getLeft(), descendant.getTop());
        // The view's own transform, such as scale or rotation, is only concatenated when present,
        // which skips a needless multiply.
        if (!descendant.getMatrix().isIdentity()) {
            m.preConcat(descendant.getMatrix());
        }
    }

    public static final ThreadLocal<Matrix> matrixCache = new ThreadLocal<>();
    public static final ThreadLocal<RectF> rectCache = new ThreadLocal<>();
}
