/*
 * A ViewTarget for a view whose load-start and resource callbacks are empty, so loads delivered to
 * it leave the view unchanged.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class DrawableViewTarget extends ViewTarget {
    public DrawableViewTarget(View view) {
        super(view);
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
    }

    @Override
    public final void setResource(Object obj) {
    }
}
