/*
 * Refreshes the accessibility state of one of the host's two checkable icon buttons when it is
 * notified. Type 0 selects the start button and its start label; any other type selects the end
 * button and its end label. Each button is passed along with its current content description.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class CheckableIconListener implements IconStateCallback {
    public final int type;
    public final InputLayoutHost host;
    
    public CheckableIconListener(final InputLayoutHost host, final int type) {
        this.type = type;
        this.host = host;
    }
    
    @Override
    public final void onIconStateChanged() {
        switch (type) {
            case 0: {
                final CheckableImageButton startButton = this.host.startButton;
                AccessibilityUtils.updateAccessibility(startButton, this.host.startLabel, startButton.getContentDescription());
                return;
            }
            default: {
                final CheckableImageButton endButton = this.host.endButton;
                AccessibilityUtils.updateAccessibility(endButton, this.host.endLabel, endButton.getContentDescription());
                return;
            }
        }
    }
}
