/*
 * Sets RecyclerView item offsets from one spacing value, in one of three modes chosen at
 * construction. Mode 0 pads every item left and right, adds top spacing to the first item and adds
 * bottom spacing to the last. Mode 1 adds right spacing after every item except the last. Any
 * other mode adds bottom spacing below every item except the last.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds spacing around or between RecyclerView items, depending on the mode.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;
    /**
     * 0 when built with the one-argument constructor; the two-argument constructor accepts any
     * value, and values other than 0 and 1 take the default branch.
     */
    public final int mode;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
        this.mode = 0;
    }

    @Override
    public final void getItemOffsets(Rect outRect,
                  View view,
                  RecyclerView recyclerView,
                  RecyclerView.State state
    ) {
        switch (mode) {
            case 0: {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                int position = holder != null ? holder.getPosition() : RecyclerView.NO_POSITION;
                // With a single item, position 0 matches only the first check, so it gets top
                // spacing but no bottom spacing.
                if (position == 0) {
                    // first item
                    outRect.top = spacing;
                } else if (position == state.getItemCount() - 1) {
                    // last item
                    outRect.bottom = spacing;
                }
                outRect.right = spacing;
                outRect.left = spacing;
                return;
            }
            case 1: {
                if (recyclerView.getAdapter() != null) {
                    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                    // If the view has no holder, NO_POSITION (-1) becomes 0, which is below any
                    // non-empty count, so spacing is still added.
                    int column = (holder != null ? holder.getPosition() : RecyclerView.NO_POSITION) + 1;
                    // Example: with 5 items, position 3 gives column 4, which is below 5, so that
                    // item gets right spacing; position 4 gives 5 and gets none.
                    if (column < recyclerView.getAdapter().getItemCount()) {
                        outRect.right = spacing;
                    }
                    return;
                }
                return;
            }
            default: {
                if (recyclerView.getAdapter() != null) {
                    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                    int row = (holder != null ? holder.getPosition() : RecyclerView.NO_POSITION) + 1;
                    if (row < recyclerView.getAdapter().getItemCount()) {
                        outRect.bottom = spacing;
                    }
                }
            }
        }
    }

    public SpacingItemDecoration(int mode, float spacing) {
        this.mode = mode;
        // The float is truncated toward zero, so 7.9 becomes 7 pixels.
        this.spacing = (int) spacing;
    }

}
