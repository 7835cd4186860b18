/*
 * RecyclerView accessibility delegate that supplies its own indexed delegate for items.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class UnreadAccessibilityDelegate extends RecyclerAccessibilityDelegate {
	public final RecyclerView recyclerView;
	public final ItemAccessibilityDelegate itemDelegate = baseItemDelegate;
	public final IndexedAccessibilityDelegate scrollAction = new IndexedAccessibilityDelegate(UnreadAccessibilityDelegate.this, 5);

	public UnreadAccessibilityDelegate(RecyclerView recyclerView) {
		super(recyclerView);
		this.recyclerView = recyclerView;
	}

	@Override
	public final AccessibilityDelegate getItemDelegate() {
		// Returns scrollAction, not the inherited itemDelegate held in the field above.
		return scrollAction;
	}
}
