package unnamed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Accessibility delegate of one item of a list shown as separate views: the item reports its
 * position (1-based, in display order) as its row in the list.
 */
public final class ViewStateDelegate extends AccessibilityDelegateCompat {
    public final int position;

    public ViewStateDelegate(int position) {
        this.position = position;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(position - 1, 1, 0, 1, false));
    }
}
