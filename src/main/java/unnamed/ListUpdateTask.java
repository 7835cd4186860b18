/*
 * Runs one of two UI updates on a LocalWeatherFragment2. Mode 0 replaces the card adapter's items
 * with the given list under the list's lock. Any other mode shows or hides the shortcut container
 * and refreshes the adapter.
 */
package unnamed;

import java.util.List;

public final class ListUpdateTask implements Task2 {

	public final int mode;
	public final LocalWeatherFragment2 fragment;
	public final List items;

	public ListUpdateTask(LocalWeatherFragment2 fragment, List items, int mode) {
		this.mode = mode;
		this.fragment = fragment;
		this.items = items;
	}

	@Override
	public final void run() {
		switch (this.mode) {
			case 0:
				LocalWeatherFragment2 target = this.fragment;
				List newItems = this.items;
				PromotionShortcutAdapter adapter = target.cardAdapter;
				synchronized(adapter.items) {
					adapter.items.clear();
					if (newItems != null) {
						adapter.items.addAll(newItems);
					}
				}
				break;
			default:
				LocalWeatherFragment2 owner = this.fragment;
				List shown = this.items;
				// 8 is View.GONE and 0 is View.VISIBLE, so a null or empty list hides the
				// container.
				int visibility = 8;
				if ((shown != null) && (!shown.isEmpty())) {
					visibility = 0;
				}
				owner.binding.shortcutContainer.setVisibility(visibility);
				owner.cardAdapter.refresh();
		}
	}
}
