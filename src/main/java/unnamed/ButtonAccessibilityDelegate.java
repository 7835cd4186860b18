/*
 * Accessibility delegate that presents its host view as a Button and sets a content description.
 * The description is one of two fragment strings, chosen by the value read from the fragment's
 * binding.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import hko.CalleVo_v1_0.R;

public final class ButtonAccessibilityDelegate extends AccessibilityDelegateBase {
    public final LocalWeatherFragment2 fragment;

    public ButtonAccessibilityDelegate(LocalWeatherFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityHost info) {
        AccessibilityHelper.initializeNode(this.originalDelegate, host, info.node, Button.class, info);
        // At 30 or above the first string is used; below that, for example at 29, the second one
        // is.
        int i = this.fragment.binding.sdkLevel.getCurrent();
        if (i >= 30) {
            info.setContentDescription(fragment.F(R.string.gba_weather));
        } else {
            info.setContentDescription(fragment.F(R.string.wwis_title));

        }
    }
}
