/*
 * View subclass holding two Matrix instances, whose constructor also creates a 0-to-1 float
 * ValueAnimator with a decelerating interpolator.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.view.animation.DecelerateInterpolator;

final public class MatrixTransformer extends MatrixBaseView {

    public final Matrix matrix = new Matrix();

    public final Matrix tempMatrix = new Matrix();

    public MatrixTransformer(vh3 mContext) {
        super(mContext);
        ValueAnimator.ofFloat(0,1).setInterpolator(new DecelerateInterpolator()) ;
    }
}
