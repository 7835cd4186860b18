/*
 * Turns a click on a text span into an accessibility action: it builds a bundle carrying this
 * span's id and asks the host's node info to perform the stored action with it.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan
extends ClickableSpan {
    public final int actionId;
    public final AccessibilityHost host;
    public final int spanId;

    public AccessibilityClickableSpan(int n, AccessibilityHost accessibilityHost, int n2) {
        this.spanId = n;
        this.host = accessibilityHost;
        this.actionId = n2;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.host.info.performAction(this.actionId, bundle);
    }
}
