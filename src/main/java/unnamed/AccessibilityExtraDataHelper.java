/*
 * Accessibility provider wrapper built on a ViewHolderRef whose extra-data hook is a no-op, so no
 * node receives extra data for any key or virtual view.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityExtraDataHelper extends AccessibilityProviderWrapper {

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey,
                                                       Bundle arguments) {
        // No extra data is added
    }

    public AccessibilityExtraDataHelper(ViewHolderRef provider) {
        super(provider);
    }
}
