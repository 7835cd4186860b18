/*
 * Lays out children on a white circle drawn as its own background. The layout is inflated from a
 * fixed resource, and the radius comes from a styled attribute. Adding or removing a child reposts
 * one update runnable, so several changes before the next message run it only once. Subclasses do
 * the positioning in onLayoutUpdated, which is also called directly once inflation finishes.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.R;

public abstract class RadialViewGroup extends ConstraintLayout {

    public final FrameRunnable updateRunnable;
    public final CircleShapeDrawable circleDrawable;

    public int circleRadius;

    public RadialViewGroup(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.material_radial_view_group, this);

        circleDrawable = new CircleShapeDrawable();
        // A corner size of half the bounds rounds the shape into a circle, or an oval if the view
        // is not square.
        PercentCornerSize percentCornerSize = new PercentCornerSize(0.5f);

        circleDrawable.setShapeAppearanceModel(circleDrawable.drawableState.shapeAppearanceModel.withCornerSize(percentCornerSize));
        circleDrawable.setFillColor(ColorStateList.valueOf(Color.WHITE));

        setBackground(circleDrawable);
        TypedArray typedAttributeArray = context.obtainStyledAttributes(attributeSet, R.styleable.RadialViewGroup, defStyleAttr, 0);
        // The radius defaults to 0 when the attribute is not set.
        circleRadius = typedAttributeArray.getDimensionPixelSize(R.styleable.RadialViewGroup_materialCircleRadius, 0);
        updateRunnable = new FrameRunnable(this, 18);

        // The TypedArray is recycled after all attributes are read, as the platform requires.
        typedAttributeArray.recycle();
    }

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child.getId() == View.NO_ID) {
            // Children need real ids because constraint layout positions views by id.
            child.setId(View.generateViewId());
        }
        // getHandler is null while the view is detached, so no update is scheduled then.
        final Handler handler = getHandler();
        if (handler != null) {
            FrameRunnable updateRunnable = this.updateRunnable;
            // Removing before posting keeps at most one pending copy of the runnable.
            handler.removeCallbacks(updateRunnable);
            handler.post(updateRunnable);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        onLayoutUpdated();
    }

    @Override
    public final void onViewRemoved(View child) {
        super.onViewRemoved(child);
        final Handler handler = getHandler();
        if (handler != null) {
            FrameRunnable updateRunnable = this.updateRunnable;
            handler.removeCallbacks(updateRunnable);
            handler.post(updateRunnable);
        }
    }

    public abstract void onLayoutUpdated();

    @Override
    public final void setBackgroundColor(int color) {
        final CircleShapeDrawable circleDrawable = this.circleDrawable;
        final ColorStateList colorStateList = ColorStateList.valueOf(color);
        circleDrawable.setFillColor(colorStateList);
    }
}
