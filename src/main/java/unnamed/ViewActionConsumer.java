/*
 * Applies values from a stream to a LocationHostFragment, with kind choosing the action.
 */
package unnamed;

import android.view.View;

public final class ViewActionConsumer implements Consumer3 {
    public final int kind;
    public final LocationHostFragment target;

    public ViewActionConsumer(LocationHostFragment fragment, int kind) {
        this.kind = kind;
        this.target = fragment;
    }

    @Override
    public final void accept(Object value) {
        LocationHostFragment fragment = target;
        // Kind 0 shows the status view and kind 1 hides it, both redrawing it; any other kind
        // loads the value as a URL in the fragment's WebView.
        switch (kind) {
            case 0: {
                // The value is cast but not used, so any value that is not a Boolean throws
                // ClassCastException.
                Boolean visible = (Boolean) value;
                fragment.binding.statusView.setVisibility(View.VISIBLE);
                fragment.binding.statusView.invalidate();
                return;
            }
            case 1: {
                Boolean gone = (Boolean) value;
                fragment.binding.statusView.setVisibility(View.GONE);
                fragment.binding.statusView.invalidate();
                return;
            }
            default: {
                String url = (String) value;
                fragment.webView.loadUrl(url);
            }
        }
    }
}
