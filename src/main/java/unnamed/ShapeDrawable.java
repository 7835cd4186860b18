/*
 * Drawable whose clip bounds live in a ClipState. mutate replaces that state with a new ClipState
 * built from the old one, and setRect edits its bounds.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class ShapeDrawable extends BaseShapeDrawable {
    public static final int INIT_MARKER;
    public ClipState state;

    static {
        INIT_MARKER = 0;
    }

    public ShapeDrawable(ShapeModel shapeModel) {
        super(shapeModel);
    }

    @Override
    public final Drawable mutate() {
        this.state = new ClipState(this.state);
        return this;
    }

    public final void setRect(float f, float f2, float f3, float f4) {
        RectF bounds = this.state.bounds;
        // A redraw is requested only when at least one edge changes, so repeated calls with the
        // same four values do nothing.
        if (f != bounds.left || f2 != bounds.top || f3 != bounds.right || f4 != bounds.bottom) {
            bounds.set(f, f2, f3, f4);
            invalidateSelf();
        }
    }
}
