/*
 * One update listener serves five animations, with kind choosing how the animated value is applied
 * to target. The type of target must match the kind: 0 is a bottom sheet's shape drawable, 1 is an
 * IndicatorHolder's alpha, 2 is a FractionHolder, 3 is a TabLayout scroll, and anything else is a
 * TextInputLayout.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class ValueAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final Object target;

    public ValueAnimatorUpdater(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {

        int kind = this.kind;

        switch (kind) {
            case 0:
                float f = ((Float) (animation.getAnimatedValue())).floatValue();
                MaterialShapeDrawable materialshapedrawable = (
                        (BottomSheetBehavior) (target)).j;

                // A missing drawable is skipped, and an unchanged value skips setting the flags
                // and redrawing.
                if (materialshapedrawable != null) {
                    ShapeState materialshapedrawable_materialshapedrawablestate = materialshapedrawable.f;
                    if (materialshapedrawable_materialshapedrawablestate.i != f) {
                        materialshapedrawable_materialshapedrawablestate.i = f;
                        materialshapedrawable.j = true;
                        materialshapedrawable.k = true;
                        materialshapedrawable.invalidateSelf();
                    }
                }
                break;
            case 1:
                // Maps an animated value in 0..1 to an alpha in 0..255, truncating: 0.5 gives 127.
                int i = (int) (255F * ((Float) (animation.getAnimatedValue())).floatValue());
                IndicatorHolder r = (IndicatorHolder) (target);

                r.c.setAlpha(i);
                r.d.setAlpha(i);
                r.s.invalidate();
                break;
            case 2:
                FractionHolder carouselstrategy = (FractionHolder) (target);
                // Stores the animation fraction rather than the evaluated value, so it follows the
                // animation's progress whatever values the animator was given.
                carouselstrategy.m = animation.getAnimatedFraction();
                break;
            case 3:
                TabLayout tablayout = (TabLayout) (target);
                // Here the animated value must be an Integer, and it is used as the horizontal
                // scroll position.
                tablayout.scrollTo(((Integer) (animation.getAnimatedValue())).intValue(), 0);
                break;
            default:
                float f1 = ((Float) (animation.getAnimatedValue())).floatValue();
                ((TextInputLayout) (target)).A0.m(f1);
        }
    }
}
