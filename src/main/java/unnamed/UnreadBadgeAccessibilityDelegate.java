/*
 * Describes a menu item to accessibility services as a button. Its description announces the
 * unread badge, read from the view model each time the node is initialized.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import hko.CalleVo_v1_0.R;

public final class UnreadBadgeAccessibilityDelegate extends AccessibilityDelegate {
	public final PromotionShortcutAdapter badgeHolder;
	public final MenuItemViewModel badgeState;

	public UnreadBadgeAccessibilityDelegate(PromotionShortcutAdapter holder, MenuItemViewModel state) {
		super();
		badgeHolder = holder;
		badgeState = state;
	}


	@Override
	public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityHost info) {
		String unreadText = "";
		AccessibilityNodeInfo nodeInfo = info.nodeInfo;
		AccessibilityUtils.initializeNode(this.platformDelegate, host, nodeInfo, Button.class, info);
		Resources resources = badgeHolder.resources;
		MenuItemViewModel state = badgeState;

		// announce the unread count, capped at "9 or above"
		if (state != null) {
			try {
				if (state.badgeVisible) {
					// Type 2 announces the count: 12 gives the "9 or above" text, while 0 and 3
					// give the plural text for 1 and 3. Any other type uses the or-above string
					// with 1.
					if (2 == badgeState.badgeType) {
						if (badgeState.unreadCount > 9) {
							unreadText = resources.getString(R.string.unread_messages_or_above, 9);
						} else {
							int quantity = Math.max(1, badgeState.unreadCount);
							unreadText = resources.getQuantityString(R.plurals.unread_messages, quantity, quantity);
						}
					} else {
						unreadText = resources.getString(R.string.unread_messages_or_above, 1);
					}
				}
			} catch (Exception ignored) {
			}
		}
		// The description is empty when the state is null, the badge is hidden, or reading the
		// resources throws.
		info.setDescription(unreadText);
	}




}
