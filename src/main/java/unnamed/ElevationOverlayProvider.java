/*
 * Computes the color of a surface tinted by elevation, using theme values read once at
 * construction: whether the overlay is enabled, the overlay and accent colors, the surface color
 * and the display density.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import com.google.android.material.R;

public final class ElevationOverlayProvider {
    /**
     * Math.round gives 5, the alpha applied to the accent color before it is composited.
     */
    public static final int ELEVATION_FACTOR = (int) Math.round(5.1000000000000005);
    public final float displayDensity;
    public final boolean overlayEnabled;
    public final int overlayAccentColor;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlayProvider(Context context) {
        this.overlayEnabled = ThemeAttrs.getBoolean(context.getTheme(), R.attr.elevationOverlayEnabled, false);
        // Each color attribute that does not resolve falls back to 0, and an accent of 0 skips the
        // accent step below.
        Integer resolvedOverlayColor = ColorUtils.resolveColor(context, R.attr.elevationOverlayColor);
        this.overlayColor = resolvedOverlayColor != null ? resolvedOverlayColor.intValue() : 0;
        Integer resolvedAccentColor = ColorUtils.resolveColor(context, R.attr.elevationOverlayAccentColor);
        this.overlayAccentColor = resolvedAccentColor != null ? resolvedAccentColor.intValue() : 0;
        Integer resolvedSurfaceColor = ColorUtils.resolveColor(context, R.attr.colorSurface);
        this.surfaceColor = resolvedSurfaceColor != null ? resolvedSurfaceColor.intValue() : 0;
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }

    public final int overlayWithElevation(int i, float f) {
        // A color is tinted only if the overlay is enabled and the color, made fully opaque,
        // equals the surface color; any other color is returned unchanged.
        if (this.overlayEnabled && ColorCompositor.withAlpha(i, 255) == this.surfaceColor) {
            float overlayFraction = 0.0f;
            if (!(this.displayDensity <= 0.0f) && !(f <= 0.0f)) {
                // The fraction grows with the log of elevation divided by density and is capped at
                // 1. With f=4 at density 2, log1p(2) is 1.0986, times 4.5 is 4.94, plus 2 is 6.94,
                // and over 100 is about 0.069. A density or elevation of zero or less keeps the
                // fraction at 0.
                overlayFraction = Math.min(((((float) Math.log1p(f / this.displayDensity)) * 4.5f) + 2.0f) / 100.0f, 1.0f);
            }
            int alpha = Color.alpha(i);
            int composited = ColorUtils.compositeOverlay(ColorCompositor.withAlpha(i, 255), overlayFraction, this.overlayColor);
            if (overlayFraction > 0.0f && this.overlayAccentColor != 0) {
                composited = ColorCompositor.composite(ColorCompositor.withAlpha(this.overlayAccentColor, ELEVATION_FACTOR), composited);
            }
            // The input's original alpha is restored on the result.
            return ColorCompositor.withAlpha(composited, alpha);
        }
        return i;
    }
}
