/*
 * Describes a view to accessibility services as a Button whose hint text reads selected or
 * unselected, depending on the DrawerFragment view-model value.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import hko.CalleVo_v1_0.R;

public final class ToggleAccessibilityDelegate extends AccessibilityDelegate {
	public final DrawerFragment owner;

	public ToggleAccessibilityDelegate(DrawerFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void onInitializeAccessibilityNodeInfo(View v, AccessibilityHost style) {
		AccessibilityNodeInfo nodeInfo = style.info;
		AccessibilityUtils.initializeNodeInfo(this.originalDelegate, v, nodeInfo,
				Button.class, style);
		DrawerFragment fragment = this.owner;

		Integer value = (Integer) fragment.viewModel
				.data.getValue();

		// Only the value 1 reads as selected; null and every other number fall through to
		// unselected.
		if ((value != null) && (value == 1)) {
			style.setHintText(fragment.F(R.string.base_selected));
			return;
		}

		style.setHintText(fragment.F(R.string.base_unselected));
	}
}
