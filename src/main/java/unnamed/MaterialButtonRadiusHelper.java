/*
 * Routes AnimationHelper's radius get and set to static methods on MaterialButton; every target
 * must be a MaterialButton, or the cast fails.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;

public final class MaterialButtonRadiusHelper extends AnimationHelper {
    @Override
    public final float getRadius(ShapeTarget target) {
        return MaterialButton.b((MaterialButton) target);
    }

    @Override
    public final void setRadius(ShapeTarget target, float value) {
        MaterialButton.c((MaterialButton) target, value);
    }
}
