/*
 * On click, shows or hides one of three panels in the forecast page binding, chosen by the action
 * code. Codes 0 to 2 make the first, second or third panel INVISIBLE (4), which keeps its space.
 * Codes 3 and 4, and any other value, make them VISIBLE (0).
 */
package unnamed;

import android.view.View;

public final class VisibilityClickListener implements View.OnClickListener {

	public final int action;

	public final ForecastPageFragment fragment;

	public VisibilityClickListener(ForecastPageFragment forecastPageFragment, int action) {
		this.action = action;
		this.fragment = forecastPageFragment;
	}

	@Override
	public final void onClick(View view) {
		int action = this.action;
		ForecastPageFragment forecastPageFragment = this.fragment;
		switch (action) {
			case 0:
				forecastPageFragment.binding.firstPanel.root.setVisibility(4);
				return;
			case 1:
				forecastPageFragment.binding.secondPanel.root.setVisibility(4);
				return;
			case 2:
				forecastPageFragment.binding.thirdPanel.root.setVisibility(4);
				return;
			case 3:
				forecastPageFragment.binding.firstPanel.root.setVisibility(0);
				return;
			case 4:
				forecastPageFragment.binding.secondPanel.root.setVisibility(0);
				return;
			default:
				forecastPageFragment.binding.thirdPanel.root.setVisibility(0);
				return;
		}
	}
}
