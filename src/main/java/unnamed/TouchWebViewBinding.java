package unnamed;

import android.view.View;
import android.webkit.WebView;

import hko.component.TouchEventFrameLayout;

/**
 * Holds the touch-intercepting frame and the web view it wraps. Dirty flags start at zero.
 */
public abstract class TouchWebViewBinding extends BindingUtils {
    public static final int DEFAULT_FLAGS = 0;
    public final TouchEventFrameLayout touchLayout;
    public final WebView webView;
    public TouchWebViewBinding(BindingComponent component, View view, TouchEventFrameLayout layout, WebView webv) {
        super(0, view, component);
        this.touchLayout = layout;
        this.webView = webv;
    }
}
