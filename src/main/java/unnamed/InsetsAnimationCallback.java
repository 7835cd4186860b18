/*
 * Turns window-insets changes on a view into animations. Each new WindowInsets is compared, type
 * bit by type bit, with the last insets seen, and types that only grew or only shrank start one
 * animation driven by a ValueAnimator running from 0 to 1. The constructor seeds lastInsets with a
 * copy of the view's root insets. Every path through onApplyWindowInsets ends by returning
 * InsetsAnimator.consumeInsets(view, windowInsets). lastInsets is replaced by the incoming insets
 * on every path except the one where the view's animation holder already has equal insets.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Interpolator;

import j$.util.Objects;

import java.util.WeakHashMap;

public final class InsetsAnimationCallback implements View.OnApplyWindowInsetsListener {

    public final CallbackHolder callback;

    public WindowInsetsState lastInsets;

    public InsetsAnimationCallback(View view, CallbackHolder insetsCallbackHolder) {
        this.callback = insetsCallbackHolder;
        WeakHashMap viewMap = ViewRegistry.viewMap;
        WindowInsetsState rootWindowInsets = RootInsetsHelper.getRootWindowInsets(view);
        WindowInsetsState insetsCopy;
        if (rootWindowInsets != null) {
            int sdkInt = Build.VERSION.SDK_INT;
            // Copy the root insets with the builder that matches the running API level
            insetsCopy = (sdkInt >= 36 ? new InsetsBuilderApi36(rootWindowInsets)
                    : sdkInt >= 35 ? new InsetsBuilderApi35(rootWindowInsets)
                    : sdkInt >= 34 ? new InsetsBuilderApi34(rootWindowInsets)
                    : sdkInt >= 31 ? new InsetsBuilderApi31(rootWindowInsets)
                    : sdkInt >= 30 ? new InsetsBuilderApi30(rootWindowInsets)
                    : sdkInt >= 29 ? new InsetsBuilderApi29(rootWindowInsets)
                    : new InsetsBuilderBase(rootWindowInsets)).build();
        } else {
            insetsCopy = null;
        }
        this.lastInsets = insetsCopy;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // Before layout no animation is started; the insets only become the new baseline.
        if (!view.isLaidOut()) {
            this.lastInsets = WindowInsetsState.wrap(view, windowInsets);
            return InsetsAnimator.consumeInsets(view, windowInsets);
        }
        WindowInsetsState targetInsets = WindowInsetsState.wrap(view, windowInsets);
        InsetsImpl targetImpl = targetInsets.impl;
        // Without a seeded baseline, the view's root insets are tried once more.
        if (this.lastInsets == null) {
            WeakHashMap viewMap = ViewRegistry.viewMap;
            this.lastInsets = RootInsetsHelper.getRootWindowInsets(view);
        }
        // If root insets are still unavailable, the incoming insets become the baseline and this
        // change is not animated.
        if (this.lastInsets == null) {
            this.lastInsets = targetInsets;
            return InsetsAnimator.consumeInsets(view, windowInsets);
        }
        CallbackHolder insetsAnimatorCallback = InsetsAnimator.getHolder(view);
        // Insets equal to those already held by the view's current animation holder are not
        // animated a second time, and lastInsets is left as it was.
        if (insetsAnimatorCallback != null && Objects.equals((WindowInsetsState) insetsAnimatorCallback.insets, targetInsets)) {
            return InsetsAnimator.consumeInsets(view, windowInsets);
        }
        int[] shownTypes = new int[1];
        int[] hiddenTypes = new int[1];
        WindowInsetsState startInsets = this.lastInsets;
        // Visits the ten single-bit types 1, 2, 4 through 512. A type counts as shown if at least
        // one side grew and none shrank, and as hidden in the reverse case; a type with no change,
        // or with one side growing while another shrinks, is left out. Example: bottom going from
        // 0 to 300 with the other sides equal sets that type's bit in shownTypes.
        for (int type = 1; type <= 512; type <<= 1) {
            InsetValues insets = targetImpl.getInsets(type);
            InsetValues insets2 = startInsets.impl.getInsets(type);
            boolean increased = insets.left > insets2.left || insets.top > insets2.top || insets.right > insets2.right || insets.bottom > insets2.bottom;
            boolean decreased = insets.left < insets2.left || insets.top < insets2.top || insets.right < insets2.right || insets.bottom < insets2.bottom;
            if (increased != decreased) {
                if (increased) {
                    shownTypes[0] = type | shownTypes[0];
                } else {
                    hiddenTypes[0] = type | hiddenTypes[0];
                }
            }
        }
        int showMask = shownTypes[0];
        int hideMask = hiddenTypes[0];
        int animationMask = showMask | hideMask;
        if (animationMask == 0) {
            this.lastInsets = targetInsets;
            return InsetsAnimator.consumeInsets(view, windowInsets);
        }
        // The interpolator follows a fixed priority: bit 8 shown, then bit 8 hidden, then any of
        // bits 1, 2, 4 or 512 shown (mask 519), then those hidden, else null. Bit 8 anywhere in
        // the mask also shortens the duration from 250 ms to 160 ms.
        Interpolator interpolator = (showMask & 8) != 0 ? InsetsAnimator.IME_INTERPOLATOR : (hideMask & 8) != 0 ? InsetsAnimator.FADE_INTERPOLATOR : (showMask & 519) != 0 ? InsetsAnimator.SLIDE_INTERPOLATOR : (hideMask & 519) != 0 ? InsetsAnimator.LINEAR_INTERPOLATOR : null;
        TransitionDelegateHolder insetsAnimation = new TransitionDelegateHolder(animationMask, interpolator, (8 & animationMask) != 0 ? 160L : 250L);
        insetsAnimation.delegate.setFraction(0.0f);
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(insetsAnimation.delegate.getDurationMillis());
        InsetValues targetBounds = targetImpl.getInsets(animationMask);
        InsetValues startBounds = startInsets.impl.getInsets(animationMask);
        // The bounds span each side's range across the change: lower is the per-side minimum and
        // upper the per-side maximum. Example: bottom going from 0 to 300 gives lower bottom 0 and
        // upper bottom 300, whether the type is showing or hiding.
        PairHolder animationBounds = new PairHolder(28, InsetValues.of(Math.min(targetBounds.left, startBounds.left), Math.min(targetBounds.top, startBounds.top), Math.min(targetBounds.right, startBounds.right), Math.min(targetBounds.bottom, startBounds.bottom)), InsetValues.of(Math.max(targetBounds.left, startBounds.left), Math.max(targetBounds.top, startBounds.top), Math.max(targetBounds.right, startBounds.right), Math.max(targetBounds.bottom, startBounds.bottom)));
        InsetsAnimator.startAnimation(view, insetsAnimation, targetInsets, false);
        animator.addUpdateListener(new InsetsUpdateListener(insetsAnimation, targetInsets, startInsets, animationMask, view));
        animator.addListener(new AnimationEndListener(4, insetsAnimation, view));
        // The animator is not started in this method; it is passed, together with the bounds, to a
        // runnable registered through PreDrawHelper.
        PreDrawHelper.add(view, new AnimationMenuRunnable(view, insetsAnimation, animationBounds, animator));
        this.lastInsets = targetInsets;
        return InsetsAnimator.consumeInsets(view, windowInsets);
    }
}
