/*
 * Android Property whose get and set behaviour is chosen by an index fixed at construction, so one
 * class serves several animatable properties. Indexes 0 and 1 set the top-left and bottom-right
 * corners of a BoundsTracker from a PointF. Indexes 2 to 4 move a view's edges or position, 5
 * drives a SwitchCompat thumb position, 6 drives the view's transition alpha, and any other index
 * reads and writes the clip bounds. Getters return null for indexes 0 to 4, so those work as
 * write-only properties.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Property;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

public final class MultiProperty extends Property {
    public final int propertyIndex;
    public MultiProperty(final Class clazz, final String s, final int propertyIndex) {
        super(clazz, s);
        this.propertyIndex = propertyIndex;
    }

    @Override
    public final Object get(final Object o) {
        switch (this.propertyIndex) {
            default: {
                View view = (View) o;
                return view.getClipBounds();
            }
            case 0: {
                final BoundsTracker bounds = (BoundsTracker)o;
                return null;
            }
            case 1: {
                final BoundsTracker bounds2 = (BoundsTracker)o;
                return null;
            }
            case 2: {
                final View view2 = (View)o;
                return null;
            }
            case 3: {
                final View view3 = (View)o;
                return null;
            }
            case 4: {
                final View view4 = (View)o;
                return null;
            }
            case 5: {
                return ((SwitchCompat)o).mThumbPosition;
            }
            case 6: {
                final View view5 = (View)o;
                return ViewUtils.IMPL.getTransitionAlpha(view5);
            }
        }
    }

    @Override
    public final void set(final Object o, final Object o2) {
        switch (this.propertyIndex) {
            default: {
                final View view = (View)o;
                final Rect rect = (Rect)o2;
                // The default branch covers every index outside 0 to 6. Passing a null Rect
                // removes clipping, as View.setClipBounds defines.
                view.setClipBounds(rect);
                break;
            }
            case 0: {
                final BoundsTracker bounds = (BoundsTracker)o;
                final PointF pointF = (PointF)o2;
                bounds.left = Math.round(pointF.x);
                bounds.top = Math.round(pointF.y);
                // Each corner setter bumps its own counter and lays out the view only once both
                // counters match, so each top-left update pairs with a bottom-right update. For
                // example, after one top-left call the counts are 1 and 0, so nothing is applied.
                // The next bottom-right call makes both counts 1, the bounds are applied, and both
                // counts reset to 0.
                if (++bounds.topLeftCalls != bounds.bottomRightCalls) {
                    return;
                }
                ViewUtils.setLeftTopRightBottom(bounds.view, bounds.left, bounds.top, bounds.right, bounds.bottom);
                bounds.topLeftCalls = 0;
                bounds.bottomRightCalls = 0;
                break;
            }
            case 1: {
                final BoundsTracker bounds2 = (BoundsTracker)o;
                final PointF pointF2 = (PointF)o2;
                bounds2.right = Math.round(pointF2.x);
                bounds2.bottom = Math.round(pointF2.y);
                if (++bounds2.bottomRightCalls != bounds2.topLeftCalls) {
                    return;
                }
                ViewUtils.setLeftTopRightBottom(bounds2.view, bounds2.left, bounds2.top, bounds2.right, bounds2.bottom);
                bounds2.topLeftCalls = 0;
                bounds2.bottomRightCalls = 0;
                break;
            }
            case 2: {
                final View view2 = (View)o;
                final PointF pointF3 = (PointF)o2;
                // Keeps the current left and top and moves the right and bottom edges to the
                // rounded point, which resizes the view.
                ViewUtils.setLeftTopRightBottom(view2, view2.getLeft(), view2.getTop(), Math.round(pointF3.x), Math.round(pointF3.y));
                break;
            }
            case 3: {
                final View view3 = (View)o;
                final PointF pointF4 = (PointF)o2;
                // Moves the left and top edges to the rounded point and keeps right and bottom,
                // which also resizes the view.
                ViewUtils.setLeftTopRightBottom(view3, Math.round(pointF4.x), Math.round(pointF4.y), view3.getRight(), view3.getBottom());
                break;
            }
            case 4: {
                final View view4 = (View)o;
                final PointF pointF5 = (PointF)o2;
                final int round = Math.round(pointF5.x);
                final int round2 = Math.round(pointF5.y);
                // Moves the view without resizing it, with the point as the new top-left. For
                // example, a 100 by 50 view and point (10.4, 20.6) get bounds left 10, top 21,
                // right 110, bottom 71.
                ViewUtils.setLeftTopRightBottom(view4, round, round2, view4.getWidth() + round, view4.getHeight() + round2);
                break;
            }
            case 5: {
                ((SwitchCompat)o).setThumbPosition((float)o2);
                break;
            }
            case 6: {
                final View view5 = (View)o;
                ViewUtils.IMPL.setTransitionAlpha(view5, (float)o2);
                break;
            }
        }
    }
}
