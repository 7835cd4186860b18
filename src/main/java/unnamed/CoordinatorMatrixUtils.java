/*
 * Builds the transform from a view's local coordinates to those of an enclosing CoordinatorLayout.
 * It also holds per-thread Matrix and RectF instances.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CoordinatorMatrixUtils
{
    public static final ThreadLocal<Matrix> matrixThreadLocal;
    public static final ThreadLocal<RectF> rectThreadLocal;
    
    static {
        matrixThreadLocal = new ThreadLocal<Matrix>();
        rectThreadLocal = new ThreadLocal<RectF>();
    }
    
    /**
     * Recurses to the highest ancestor below the coordinator first. Each level then pre-multiplies
     * minus its parent's scroll, its own left and top, and its own matrix. Example: a view at (10,
     * 20) inside a parent at the coordinator's origin, scrolled 5 down, maps local (0, 0) to (10,
     * 15). Results build on the matrix passed in.
     */
    public static void getDescendantMatrix(final CoordinatorLayout coordinatorLayout, final View view, final Matrix matrix) {
        final ViewParent parent = view.getParent();
        if (parent instanceof View && parent != coordinatorLayout) {
            final View view2 = (View)parent;
            getDescendantMatrix(coordinatorLayout, view2, matrix);
            matrix.preTranslate((float)(-view2.getScrollX()), (float)(-view2.getScrollY()));
        }
        matrix.preTranslate((float)view.getLeft(), (float)view.getTop());
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }
}
