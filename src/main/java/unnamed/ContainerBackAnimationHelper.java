/*
 * Shrinks a view as back-gesture progress rises and builds an animator that returns it to full
 * size. applyBackProgress scales the view down toward configured pixel limits while keeping its
 * bottom edge fixed. It also rescales each direct child vertically so children keep their aspect
 * ratio. createResetAnimator animates the view's two scales and each child's vertical scale back
 * to 1. Both methods use the view and interpolator inherited from BackAnimationHelper.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.R;

public final class ContainerBackAnimationHelper
        extends BackAnimationHelper {
    /**
     * Pixel distances, since getDimension returns px, that bound how far the width and height can
     * shrink at full progress.
     */
    public final float maxScaleXDistance;
    public final float maxScaleYDistance;

    public ContainerBackAnimationHelper(View view) {
        super(view);
        Resources r = view.getResources();
        maxScaleXDistance = r.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_x_distance);
        maxScaleYDistance = r.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_y_distance);
    }

    public final AnimatorSet createResetAnimator() {

        // 創建AnimatorSet
        AnimatorSet as = new AnimatorSet();

        // 寬+高 還原
        View v = view;
        // Later playTogether calls on the same set add each child's animator, so all of them start
        // together.
        as.playTogether(
                ObjectAnimator.ofFloat(
                        v, View.SCALE_X, 1F),
                ObjectAnimator.ofFloat(
                        v, View.SCALE_Y, 1F));

        // 分 v 是否ViewGroup
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;

            // 遍歷 每個View
            for (int i = 0; i < vg.getChildCount(); ++i) {
                as.playTogether(

                        // 高度 還原 每個View
                        ObjectAnimator.ofFloat(
                                vg.getChildAt(i), View.SCALE_Y, 1F));
            }
        }

        // 設置 as 的 動畫曲綫
        as.setInterpolator(new BackProgressInterpolator(1));
        return as;
    }

    public final void applyBackProgress(float progress) {

        // 經 interpolator 取得進度
        float alpha = interpolator.getInterpolation(progress);

        // 獲取 視圖 的寬高
        View v = view;
        float width = v.getWidth();
        float height = v.getHeight();

        // 檢查 寬高 是否大於 0.0
        if (width > 0F && height > 0F) {

            // 最大縮放距離 相對 視圖寬高 的比例
            float maxXRatio = maxScaleXDistance / width;
            float maxYRatio = maxScaleYDistance / height;

            // The shrink fraction is a lerp between 0 and the ratio by alpha. For example, width
            // 400 with a 40 px limit gives maxXRatio 0.1, so scaleX is 1 minus a value
            // interpolated toward 0.1.
            float scale1 =
                    LinearInterpolation.lerp(0F, maxXRatio, alpha);
            float scale2 =
                    LinearInterpolation.lerp(0F, maxYRatio, alpha);

            float scaleX = 1F - scale1;
            float scaleY = 1F - scale2;

            // If either scale is NaN, nothing is applied for this frame.
            if (!(Float.isNaN(scaleX)
                    || Float.isNaN(scaleY))) {
                v.setScaleX(scaleX);
                // The pivot sits at the view's bottom edge, so vertical shrinking pulls the top
                // down and keeps the bottom in place.
                v.setPivotY(height);
                v.setScaleY(scaleY);

                // 分 v 是否ViewGroup
                if (v instanceof ViewGroup) {
                    ViewGroup vg = (ViewGroup) v;

                    // 遍歷 每個View
                    for (int i = 0; i < vg.getChildCount(); ++i) {
                        View child = vg.getChildAt(i);
                        // In the child's own coordinates, -getTop() is the parent's top edge, so
                        // every child scales about that same line.
                        child.setPivotY(-child.getTop());
                        // The parent's scaleY multiplied by this value gives the child an
                        // effective vertical scale of scaleX, matching its horizontal scale. For
                        // example, scaleX 0.95 and scaleY 0.9 give about 1.056. A zero scaleY
                        // falls back to 1.
                        child.setScaleY(scaleY == 0F ? 1F : scaleX / scaleY);
                    }
                }
            }
        }
    }
}
