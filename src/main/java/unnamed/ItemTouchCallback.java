/*
 * Base for drag-and-swipe handling of RecyclerView items. Subclasses supply the movement flags and
 * the move and swipe reactions. The static helpers move the item view, convert direction flag
 * bits, and pack flags. drawItem raises the dragged view above its siblings and stores the old
 * elevation in a view tag; clearView restores that elevation and resets the offsets.
 * interpolateOutOfBoundsScroll computes the per-frame auto-scroll step while an item is held past
 * the list edge.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.R;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("java:S110")
public abstract class ItemTouchCallback
{
    public static final QuinticInterpolator SCROLL_INTERPOLATOR = new QuinticInterpolator(0);
    public static final QuinticInterpolator DRAG_INTERPOLATOR = new QuinticInterpolator(1);

    public abstract int getMovementFlags(final RecyclerView recyclerView, final BaseViewHolder viewHolder);

    public abstract boolean onMove(final RecyclerView recyclerView, final BaseViewHolder viewHolder, final BaseViewHolder target);

    public abstract void onSwiped(final BaseViewHolder viewHolder);

    public void onSelectedChanged(final int actionState)
    {
        // Do nothing
    }

    /**
     * Restores the elevation only if drawItem stored a Float in the tag. The tag and both
     * translations are reset in every case, so the next drag starts clean.
     */
    public static void clearView(final BaseViewHolder viewHolder)
    {
        final View view = viewHolder.itemView;
        final Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag instanceof Float)
        {
            view.setElevation((Float)tag);
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
    }

    /**
     * Bits selected by the mask are shifted right, by two when layoutDirection is 0. Otherwise
     * they are shifted by one; the part of that result outside the mask is kept, and the part
     * inside is shifted by two more. Flags with no masked bits come back unchanged.
     */
    public static int convertToAbsoluteDirection(final int flags, final int layoutDirection)
    {
        final int masked = flags & 3158064;
        if (masked == 0)
        {
            return flags;
        }
        int trimmedFlags = flags & ~masked;
        int flagsRelative;
        if (layoutDirection == 0)
        {
            flagsRelative = masked >> 2;
            return trimmedFlags | flagsRelative;
        }
        else
        {
            flagsRelative = masked >> 1;
            trimmedFlags |= ~3158064 & flagsRelative;
            return trimmedFlags | (flagsRelative & 3158064) >> 2;
        }
    }

    /**
     * Does the reverse of convertToAbsoluteDirection with its own mask, shifting the selected bits
     * left instead. Flags with no masked bits come back unchanged.
     */
    public static int convertToRelativeDirection(final int flags, final int layoutDirection)
    {
        final int masked = flags & 789516;
        if (masked == 0)
        {
            return flags;
        }
        int oldFlags = flags & ~masked;
        int display;
        if (layoutDirection == 0)
        {
            display = masked << 2;
            return oldFlags | display;
        }
        else
        {
            display = masked << 1;
            oldFlags |= ~789516 & display;
            oldFlags |= (display & 789516) << 2;
        }
        return oldFlags;
    }

    /**
     * Places the movement bits in both the low half and the upper 16 bits: makeFlag(3) = 3 |
     * 196608 = 196611.
     */
    public static int makeFlag(final int movement)
    {
        return movement | movement << 16;
    }

    /**
     * Elevation is raised only on the first active frame, while the tag is still empty, so later
     * frames do not keep climbing. For example, with siblings at 2 and 4 the dragged view goes to
     * 5. Translation is applied on every frame.
     */
    public static void drawItem(final RecyclerView recyclerView, final BaseViewHolder viewHolder, final float dX, final float dY, final boolean isCurrentlyActive)
    {
        final View view = viewHolder.itemView;
        if (isCurrentlyActive && view.getTag(R.id.item_touch_helper_previous_elevation) == null)
        {
            final float originalElevation = view.getElevation();
            float maxElevation = 0;
            for (int childCount = recyclerView.getChildCount(), j = 0; j < childCount; ++j)
            {
                final View child = recyclerView.getChildAt(j);
                if (child != view)
                {
                    final float elevation = child.getElevation();
                    if (elevation > maxElevation)
                    {
                        maxElevation = elevation;
                    }
                }
            }
            view.setElevation(maxElevation + 1);
            view.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
        }
        view.setTranslationX(dX);
        view.setTranslationY(dY);
    }

    /**
     * -1 marks the per-frame limit as not yet read; the first scroll call fills it from resources.
     */
    public int maxDragScrollPerFrame =  -1;

    /**
     * Builds the step from two factors. The edge factor uses min(1, overshoot / viewSize) and
     * carries the overshoot's sign. The time factor uses min(1, ms / 2000), so speed ramps up over
     * two seconds. For example, overshoot -50 on a view of 100 gives a ratio of 0.5 and direction
     * -1; at 1000 ms the time ratio is also 0.5.
     */
    public final int interpolateOutOfBoundsScroll(final RecyclerView recyclerView, final int viewSize, final int viewSizeOutOfBounds, final long msSinceStartScroll)
    {
        if (this.maxDragScrollPerFrame == -1)
        {
            this.maxDragScrollPerFrame = recyclerView.getResources().getDimensionPixelSize(R.dimen.item_touch_helper_max_drag_scroll_per_frame);
        }
        final int maxDragScroll = this.maxDragScrollPerFrame;
        final int absOutOfBounds = Math.abs(viewSizeOutOfBounds);
        final int direction = (int)Math.signum(viewSizeOutOfBounds);
        final float outOfBoundsRatio = Math.min(1.0f, 1.0f * absOutOfBounds / viewSize);
        final int dragScroll = (int)(ItemTouchCallback.DRAG_INTERPOLATOR.getInterpolation(outOfBoundsRatio) * (direction * maxDragScroll));
        final float timeRatio = (msSinceStartScroll > 2000L) ? 1.0f : (msSinceStartScroll / (float)2000.0);
        final int scroll = (int)(dragScroll * ItemTouchCallback.SCROLL_INTERPOLATOR.getInterpolation(timeRatio));
        // A step that rounds to 0 becomes ±1 so scrolling never stalls. An overshoot of exactly 0
        // also yields -1.
        if (scroll == 0)
        {
            return (viewSizeOutOfBounds > 0) ? 1 : -1;
        }
        return scroll;
    }
}
