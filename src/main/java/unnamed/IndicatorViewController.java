/*
 * Manages the helper and error captions under a TextInputLayout. On first use it builds a
 * horizontal indicator row: caption indices share an end area, and other indicators are appended
 * after it. Caption states are 0 for none, 1 for helper and 2 for error, and getCaptionView maps
 * them to views. setCaptionState switches states either at once or by fading and sliding the
 * views, using durations and easing resolved from theme motion attributes. It then asks the input
 * layout to refresh. animatorSet keeps the running transition so that validateCaption can cancel
 * it before switching.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public final class IndicatorViewController {
    /**
     * Replaced by each animated setCaptionState and stopped by cancelCaptionAnimation.
     */
    public AnimatorSet animatorSet;
    public int captionTextAppearance;
    public LinearLayout indicatorLayout;
    /**
     * Incremented by each addIndicator and decremented by each removeIndicator. When it returns to
     * 0, the row is hidden.
     */
    public int indicatorCount;
    public FrameLayout endArea;
    public AppCompatTextView errorView;
    public CharSequence errorText;
    public int errorTextAppearance;
    public ColorStateList errorTextColor;
    public AppCompatTextView helperTextView;
    public CharSequence helperText;
    public boolean helperTextEnabled;
    public int helperTextAppearance;
    public ColorStateList helperTextColor;
    public final Context context;
    public final float translationYDistance;
    public final int translationDuration;
    public final int fadeInDuration;
    public final int fadeOutDuration;
    public final TimeInterpolator translationInterpolator;
    public final TimeInterpolator fadeInInterpolator;
    public final TimeInterpolator fadeOutInterpolator;
    /**
     * currentState is the caption shown now and pendingState is the requested one. Both use 0 for
     * none, 1 for helper and 2 for error.
     */
    public int currentState;
    public int pendingState;
    public final TextInputLayout inputLayout;
    public boolean errorEnabled;
    public CharSequence pendingText;
    public Typeface captionTypeface;

    public IndicatorViewController(TextInputLayout textInputLayout) {
        this.context = textInputLayout.getContext();
        this.inputLayout = textInputLayout;
        // Captions being shown slide from minus this many pixels back to 0.
        this.translationYDistance = this.context.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
        this.translationDuration = ThemeMotion.resolveDuration(this.context, R.attr.motionDurationShort4, 217);
        this.fadeInDuration = ThemeMotion.resolveDuration(this.context, R.attr.motionDurationMedium4, 167);
        this.fadeOutDuration = ThemeMotion.resolveDuration(this.context, R.attr.motionDurationShort4, 167);
        this.translationInterpolator = ThemeMotion.resolveInterpolator(this.context, R.attr.motionEasingEmphasizedDecelerateInterpolator, AnimationInterpolators.DECELERATE);
        LinearInterpolator linear = AnimationInterpolators.LINEAR;
        this.fadeInInterpolator = ThemeMotion.resolveInterpolator(this.context, R.attr.motionEasingEmphasizedDecelerateInterpolator, linear);
        this.fadeOutInterpolator = ThemeMotion.resolveInterpolator(this.context, R.attr.motionEasingLinearInterpolator, linear);
    }

    /**
     * On the first call, builds a horizontal LinearLayout at full width and wrap-content height
     * and adds it to the input layout. Inside it goes a FrameLayout with width 0 and weight 1,
     * which takes the leftover width. Indices 0 and 1 go into that end area and so share one slot;
     * any other index is appended to the row after it at wrap size. Each call makes the row
     * visible and increments indicatorCount.
     */
    public final void addIndicator(AppCompatTextView indicator, int index) {
        if(this.indicatorLayout == null && this.endArea == null) {
            Context context = this.context;
            LinearLayout layout = new LinearLayout(context);
            this.indicatorLayout = layout;
            layout.setOrientation(0);
            TextInputLayout inputLayout = this.inputLayout;
            inputLayout.addView(this.indicatorLayout, -1, -2);
            this.endArea = new FrameLayout(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -2, 1.0f);
            this.indicatorLayout.addView(this.endArea, params);
            // Padding is applied here only if an edit text already exists, since
            // adjustIndicatorPadding reads its padding.
            if(inputLayout.getEditText() != null) {
                this.adjustIndicatorPadding();
            }
        }
        if(index == 0 || index == 1) {
            this.endArea.setVisibility(0);
            this.endArea.addView(indicator);
        }
        else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            this.indicatorLayout.addView(indicator, params);
        }
        this.indicatorLayout.setVisibility(0);
        ++this.indicatorCount;
    }

    /**
     * Does nothing until both the row and the edit text exist. With a large font scale, start, end
     * and top padding come from the 1.3-scale dimensions. Otherwise start and end copy the edit
     * text's own padding, so captions line up with the text, and top uses the default dimension.
     * Bottom padding is always 0.
     */
    public final void adjustIndicatorPadding() {
        if(this.indicatorLayout != null && this.inputLayout.getEditText() != null) {
            View editText = this.inputLayout.getEditText();
            Context context = this.context;
            boolean largeFont = FontScaleUtil.isLargeFontScale(context);
            View indicatorArea = this.indicatorLayout;
            int paddingStart = largeFont ? context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal) : editText.getPaddingStart();
            int defaultPaddingTop = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_default_padding_top);
            int paddingTop = largeFont ? context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_top) : defaultPaddingTop;
            int paddingEnd = largeFont ? context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal) : editText.getPaddingEnd();
            indicatorArea.setPaddingRelative(paddingStart, paddingTop, paddingEnd, 0);
        }
    }

    public final void cancelCaptionAnimation() {
        AnimatorSet animatorSet = this.animatorSet;
        if(animatorSet != null) {
            animatorSet.cancel();
        }
    }

    /**
     * Adds animators for one caption only when it is enabled, non-null, and is the source or
     * target of the change. The target fades to alpha 1 with the fade-in timing; the source fades
     * to 0 with the fade-out timing. A single-value ObjectAnimator starts from the view's current
     * alpha.
     */
    public final void createCaptionAnimators(ArrayList animators, boolean enabled, AppCompatTextView captionView, int captionState, int fromState, int toState) {
        boolean showing = false;
        if(captionView == null || !enabled) {
            return;
        }
        if(captionState == toState || captionState == fromState) {
            if(toState == captionState) {
                showing = true;
            }
            float[] alphaValues = {1.0f};
            if(!showing) {
                alphaValues[0] = 0.0f;
            }
            ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(captionView, View.ALPHA, alphaValues);
            fadeAnimator.setDuration(((long)(showing ? this.fadeInDuration : this.fadeOutDuration)));
            fadeAnimator.setInterpolator((showing ? this.fadeInInterpolator : this.fadeOutInterpolator));
            // When coming from a non-empty state, the target's fade and its slide both wait
            // fadeOutDuration, so the old caption is gone first. For example, in a move from 1 to
            // 2, the error view gets a delayed fade and slide, while the helper view only fades to
            // 0 with no delay.
            if(captionState == toState && fromState != 0) {
                fadeAnimator.setStartDelay(((long)this.fadeOutDuration));
            }
            animators.add(fadeAnimator);
            if(toState == captionState && fromState != 0) {
                ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(captionView, View.TRANSLATION_Y, new float[]{-this.translationYDistance, 0.0f});
                translationAnimator.setDuration(((long)this.translationDuration));
                translationAnimator.setInterpolator(this.translationInterpolator);
                translationAnimator.setStartDelay(((long)this.fadeOutDuration));
                animators.add(translationAnimator);
            }
        }
    }

    /**
     * State 1 gives the helper view and 2 gives the error view. Any other state, including 0,
     * gives null.
     */
    public final TextView getCaptionView(int captionState) {
        if(captionState != 1) {
            return captionState == 2 ? this.errorView : null;
        }
        return this.helperTextView;
    }

    /**
     * Clears pendingText and stops any running transition. While helper text is shown, the target
     * becomes error if errors are enabled and the error text is non-empty, and none otherwise. In
     * any other state, pendingState is kept. shouldAnimate compares the helper view's text with
     * the empty string.
     */
    public final void validateCaption() {
        this.pendingText = null;
        this.cancelCaptionAnimation();
        if(this.currentState == 1) {
            this.pendingState = !this.errorEnabled || TextUtils.isEmpty(this.errorText) ? 0 : 2;
        }
        this.setCaptionState(this.currentState, this.pendingState, this.shouldAnimate(this.helperTextView, ""));
    }

    /**
     * Does nothing before the row exists. Indices 0 and 1 come out of the end area when it exists,
     * mirroring addIndicator; other indices come out of the row. When the count reaches 0, the row
     * becomes GONE.
     */
    public final void removeIndicator(AppCompatTextView indicator, int index) {
        ViewGroup indicatorArea = this.indicatorLayout;
        if(indicatorArea != null) {
            ViewGroup endArea;
            if((index == 0 || index == 1) && (endArea = this.endArea) != null) {
                endArea.removeView(indicator);
            }
            else {
                indicatorArea.removeView(indicator);
            }
            int remaining = --this.indicatorCount;
            if(remaining == 0) {
                this.indicatorLayout.setVisibility(8);
            }
        }
    }

    /**
     * Animates only when the input layout has been laid out and is enabled. Even then it animates
     * only if the states differ, the view is null, or the view's text differs from the given text.
     */
    public final boolean shouldAnimate(AppCompatTextView captionView, CharSequence text) {
        boolean animate = false;
        if(this.inputLayout.isLaidOut() && this.inputLayout.isEnabled()) {
            if(this.pendingState != this.currentState || captionView == null || !TextUtils.equals(captionView.getText(), text)) {
                animate = true;
            }
        }
        return animate;
    }

    /**
     * Equal states return at once, without refreshing the input layout. The animated path builds
     * the error animators before the helper ones. It hands both views and states to
     * CaptionAnimationListener and does not set currentState itself.
     */
    public final void setCaptionState(int fromState, int toState, boolean animate) {
        if(fromState == toState) {
            return;
        }
        if(animate) {
            AnimatorSet animatorSet = new AnimatorSet();
            this.animatorSet = animatorSet;
            ArrayList<Animator> animators = new ArrayList<>();
            this.createCaptionAnimators(animators, this.errorEnabled, this.errorView, 2, fromState, toState);
            this.createCaptionAnimators(animators, this.helperTextEnabled, this.helperTextView, 1, fromState, toState);
            int count = animators.size();
            long totalDuration = 0L;
            // Finds the longest delay plus duration. For example, a 167 ms fade and a 217 ms
            // slide, each delayed 167 ms, give 384 ms.
            for(int index = 0; index < count; ++index) {
                Animator animator = animators.get(index);
                long startDelay = animator.getStartDelay();
                totalDuration = Math.max(totalDuration, animator.getDuration() + startDelay);
            }
            // Empty animator spanning the longest child so the set lasts that long
            Animator spacer = ValueAnimator.ofInt(new int[]{0, 0});
            spacer.setDuration(totalDuration);
            animators.add(0, spacer);
            animatorSet.playTogether(animators);
            TextView fromView = this.getCaptionView(fromState);
            TextView toView = this.getCaptionView(toState);
            // The views are resolved from the states now, so a null view is passed for state 0.
            animatorSet.addListener(new CaptionAnimationListener(this, toState, fromView, fromState, toView));
            animatorSet.start();
        }
        else if(fromState != toState) {
            TextView captionView = this.getCaptionView(toState);
            if(toState != 0 && captionView != null) {
                captionView.setVisibility(0);
                captionView.setAlpha(1.0f);
            }
            if(fromState != 0) {
                captionView = this.getCaptionView(fromState);
                if(captionView != null) {
                    captionView.setVisibility(4);
                    if(fromState == 1) {
                        captionView.setText(null);
                    }
                }
            }
            this.currentState = toState;
        }
        // Runs on both paths. On the animated path it runs as soon as the animation starts.
        this.inputLayout.t();
        this.inputLayout.w(animate, false);
        this.inputLayout.z();
    }
}
