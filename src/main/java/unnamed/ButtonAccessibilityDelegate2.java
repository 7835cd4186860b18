/*
 * Accessibility delegate that marks its view as a Button in the node info. It passes the inherited
 * field a, the view, the host's nodeInfo and the host to
 * AccessibilityUtils.initializeWithClassName.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

public final class ButtonAccessibilityDelegate2 extends s4 {
    public final int variant;

    public ButtonAccessibilityDelegate2(int i) {
        super();
        this.variant = i;
    }

    @Override
    public final void d(View view, AccessibilityHost host) {
        // All five branches, default included, make the same call, so the variant stored at
        // construction does not change what this method produces.
        switch (this.variant) {
            case 0:
                AccessibilityUtils.initializeWithClassName(this.a, view, host.nodeInfo, Button.class, host);
                return;
            case 1:
                AccessibilityUtils.initializeWithClassName(this.a, view, host.nodeInfo, Button.class, host);
                return;
            case 2:
                AccessibilityUtils.initializeWithClassName(this.a, view, host.nodeInfo, Button.class, host);
                return;
            case 3:
                AccessibilityUtils.initializeWithClassName(this.a, view, host.nodeInfo, Button.class, host);
                return;
            default:
                AccessibilityUtils.initializeWithClassName(this.a, view, host.nodeInfo, Button.class, host);
                return;
        }
    }
}
