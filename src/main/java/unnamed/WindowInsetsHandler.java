/*
 * Callback receiving a view and its insets data and returning insets data.
 */
package unnamed;

import android.view.View;

public interface WindowInsetsHandler {
    WindowInsetsData onApplyWindowInsets(View v, WindowInsetsData insets);
}
