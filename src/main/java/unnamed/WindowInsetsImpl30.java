/*
 * Reads insets directly from the platform WindowInsets in platformInsets, converting each type
 * mask with PlatformInsetTypes and each result with Insets2. EMPTY_INSETS is built once from
 * CharSequences.consumedWindowInsets(), and onViewAttached does nothing here.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsImpl30 extends WindowInsetsCompatImpl {

    public static final WindowInsetsCompat EMPTY_INSETS = WindowInsetsCompat.fromPlatform(null, CharSequences.consumedWindowInsets());

    @Override
    public Insets2 getInsets(int i) {
        return Insets2.toCompatInsets(this.platformInsets.getInsets(PlatformInsetTypes.toPlatformType(i)));
    }

    @Override
    public Insets2 getInsetsIgnoringVisibility(int i) {
        return Insets2.toCompatInsets(this.platformInsets.getInsetsIgnoringVisibility(PlatformInsetTypes.toPlatformType(i)));
    }

    @Override
    public void onViewAttached(View view) {
    }

    public WindowInsetsImpl30(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }
}
