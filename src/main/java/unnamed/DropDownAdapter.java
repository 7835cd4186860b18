/*
 * Lists the non-action items of the presenter's menu while hiding the item that is currently
 * expanded. refreshSelection finds that item's index; getCount subtracts one for it, and getItem
 * shifts positions at or after it by one so the hidden entry is skipped. Each accessor calls
 * flagActionItems first so nonActionItems is current. notifyDataSetChanged recomputes the hidden
 * index before telling observers.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public final class DropDownAdapter extends BaseAdapter{
	public final MenuListPresenter presenter;
	/**
	 * Index within nonActionItems of the hidden expanded item, or -1 when nothing is hidden.
	 */
	public int selectedPosition = -1;

	public DropDownAdapter(MenuListPresenter presenter) {
		this.presenter = presenter;
		refreshSelection();
	}

	public final void refreshSelection() {
		// selectedPosition stays -1 when there is no expanded item or it is not among the
		// non-action items.
		MenuEntry expandedItem = this.presenter.menu.expandedItem;
		if (expandedItem != null) {
			this.presenter.menu.flagActionItems();
			ArrayList<MenuEntry> items = this.presenter.menu.nonActionItems;
			int itemCount = items.size();
			for (int i = 0; i < itemCount; i++) {
				if (items.get(i) == expandedItem) {
					this.selectedPosition = i;
					return;
				}
			}
		}
		this.selectedPosition = -1;
	}

	public final MenuEntry getItem(int position) {
		MenuListPresenter presenter = this.presenter;
		presenter.menu.flagActionItems();
		ArrayList<MenuEntry> items = presenter.menu.nonActionItems;
		presenter.getClass();
		// Example: with 5 items and the expanded one at index 2, positions 0 and 1 map to 0 and 1,
		// and positions 2 and 3 map to 3 and 4.
		if (this.selectedPosition >= 0 && position >= this.selectedPosition) {
			position++;
		}
		return (MenuEntry) items.get(position);
	}

	public final int getCount() {
		MenuListPresenter presenter = this.presenter;
		presenter.menu.flagActionItems();
		int itemCount = presenter.menu.nonActionItems.size();
		presenter.getClass();
		if (this.selectedPosition >= 0) {
			// One entry is hidden, so 5 non-action items give a count of 4.
			itemCount--;
		}
		return itemCount;
	}

	public final long getItemId(int position) {
		return (long) position;
	}

	public final View getView(int position, View view, ViewGroup viewGroup) {
		if (view == null) {
			MenuListPresenter presenter = this.presenter;
			// Only a null view is inflated; recycled views are reused, and every view is cast to
			// MenuItemView.
			view = presenter.inflater.inflate(presenter.itemLayoutRes, viewGroup, false);
		}
		((MenuItemView) view).initialize(getItem(position));
		return view;
	}

	public final void notifyDataSetChanged() {
		refreshSelection();
		super.notifyDataSetChanged();
	}
}
