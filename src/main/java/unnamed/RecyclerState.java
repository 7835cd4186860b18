/*
 * Plain mutable holder for a RecyclerView, a snapping flag, and first, last and pending positions,
 * with no logic of its own.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerState {
   public boolean isSnapping;
   public int firstPosition;
   public int lastPosition;
   public RecyclerView recyclerView;
   public int pendingPosition;
}
