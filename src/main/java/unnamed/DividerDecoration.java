/*
 * Draws a themed divider drawable between RecyclerView items. Orientation 1 reserves and paints a
 * strip below each child; orientation 0 does the same to the right of each child. getItemOffsets
 * makes room equal to the divider's intrinsic size, and onDraw paints into that room, following
 * each child's translation. When the theme supplies no divider, no space is reserved and nothing
 * is drawn.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DividerDecoration extends ListDecoration {
    /**
     * The theme's listDivider attribute, read from index 0 in the constructor.
     */
    public static final int[] ATTRS = {android.R.attr.listDivider};
    public final Rect bounds;
    /**
     * Null when the theme defines no list divider.
     */
    public Drawable divider;
    public final int orientation;

    public DividerDecoration(Context context, int orientation) {
        Rect rect = new Rect();
        this.bounds = rect;

        TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        this.divider = styledAttributes.getDrawable(0);
        // The TypedArray is recycled as soon as the drawable has been read.
        styledAttributes.recycle();

        // Any value other than 0 or 1 is rejected, after the divider has already been read.
        if (orientation != 1 && orientation != 0) {
            Logger4.throwIllegalArgument("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
            throw null;
        }

        this.orientation = orientation;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, ListState state) {
        if (this.divider == null) {
            // With no divider, items get zero offsets.
            outRect.set(0, 0, 0, 0);
            return;
        }

        if (this.orientation == 1) {
            // A divider with intrinsic height 2 gives each item 2 pixels of extra space below it.
            outRect.set(0, 0, 0, this.divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, this.divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView) {
        int top;
        int top2;
        if (recyclerView.getLayoutManager() == null || this.divider == null) {
            return;
        }

        int left2 = 0;
        if (this.orientation == 1) {
            // save and restore keep the padding clip limited to the dividers.
            canvas.save();
            if (recyclerView.getClipToPadding()) {
                left2 = recyclerView.getPaddingLeft();
                // Despite its name, top2 holds the right edge; with clipping, the divider spans
                // from left padding to width minus right padding.
                top2 = recyclerView.getWidth() - recyclerView.getPaddingRight();
                canvas.clipRect(left2, recyclerView.getPaddingTop(), top2, recyclerView.getHeight() - recyclerView.getPaddingBottom());
            } else {
                // Without clipping, the divider spans the full width from 0.
                top2 = recyclerView.getWidth();
            }

            int childCount = recyclerView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = recyclerView.getChildAt(i);
                RecyclerView.O(this.bounds, child);
                // Adding the rounded translationY makes the divider follow a moving item; with
                // bounds.bottom 100, translation 0.4 and height 2, it covers y 98 to 100.
                int bottom = Math.round(child.getTranslationY()) + this.bounds.bottom;
                this.divider.setBounds(left2, bottom - this.divider.getIntrinsicHeight(), top2, bottom);
                this.divider.draw(canvas);
            }

            canvas.restore();
            return;
        }

        canvas.save();
        if (recyclerView.getClipToPadding()) {
            top = recyclerView.getPaddingTop();
            top2 = recyclerView.getHeight() - recyclerView.getPaddingBottom();
            canvas.clipRect(recyclerView.getPaddingLeft(), top, recyclerView.getWidth() - recyclerView.getPaddingRight(), top2);
        } else {
            // Without clipping, the divider spans the full height from 0.
            top2 = recyclerView.getHeight();
            top = 0;
        }

        int top3 = recyclerView.getChildCount();
        for (int i2 = 0; i2 < top3; i2++) {
            View child2 = recyclerView.getChildAt(i2);
            recyclerView.getLayoutManager().z(this.bounds, child2);
            // The right edge includes the rounded translationX, and the divider fills the
            // intrinsic width ending at that edge.
            int right = Math.round(child2.getTranslationX()) + this.bounds.right;
            this.divider.setBounds(right - this.divider.getIntrinsicWidth(), top, right, top2);
            this.divider.draw(canvas);
        }

        canvas.restore();
    }
}
