/*
 * Abstract data-binding base that keeps a touch-event frame layout and its web view as final
 * fields, passing 0 observed local fields to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import hko.component.TouchEventFrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TouchWebViewBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public final TouchEventFrameLayout touchLayout;
    public final WebView webView;
    public TouchWebViewBinding(DataBindingComponent component, View view, TouchEventFrameLayout touchLayout, WebView webView) {
        super(component, view, 0);
        this.touchLayout = touchLayout;
        this.webView = webView;
    }
}
