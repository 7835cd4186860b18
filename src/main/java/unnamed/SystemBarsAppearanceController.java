/*
 * Sets and reads the light appearance of the status and navigation bars through the window's
 * insets controller, each method touching a single appearance bit.
 */
package unnamed;

import android.view.Window;

public final class SystemBarsAppearanceController extends WindowInsetsControllerBase {

    public SystemBarsAppearanceController(Window window, WebViewProviderFactoryFallback webViewProviderFactoryFallback) {
        super(window, webViewProviderFactoryFallback);
    }

    @Override
    public final void setLightStatusBars(boolean light) {
        // The bit is also passed as the mask, so passing 0 clears only that bit and leaves the
        // other appearance flags untouched.
        insetsController.setSystemBarsAppearance(light ? 8 : 0, 8);
    }

    @Override
    public final void setLightNavigationBars(boolean light) {
        insetsController.setSystemBarsAppearance(light ? 16 : 0, 16);
    }

    @Override
    public final boolean isLightNavigationBars() {
        return (this.insetsController.getSystemBarsAppearance() & 16) != 0;
    }
}
