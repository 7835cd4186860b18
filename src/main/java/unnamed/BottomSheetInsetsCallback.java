/*
 * Keeps a bottom sheet clear of the status bar and sets the status bar icons to match the sheet
 * while it covers the bar. The constructor works out once whether the sheet background is light.
 * Every attach or property callback runs applyInsets, which compares the sheet's top with the top
 * inset. setWindow must supply a window before the status bar appearance is touched; it also
 * captures the window's current appearance so it can be restored when the sheet moves back down.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A {@link ViewPropertySetter} that sets the light status bar appearance while a {@link View} is
 * above the top inset, and adds padding to the top of the {@link View} so that it appears
 * below the status bar.
 */
public final class BottomSheetInsetsCallback extends ViewPropertySetter {

    /**
     * Supplies the top inset that applyInsets compares against and pads up to.
     */
    public final WindowInsetsCompat insetsCallback;
    /**
     * Null until setWindow is called; while it is null, applyInsets only changes padding.
     */
    public Window window;
    /**
     * Lightness of the sheet's background colour, or null when no colour can be found.
     */
    public final Boolean originalLightStatusBar;
    /**
     * Light-status-bar state the window had when setWindow captured it. It is used to restore the
     * window and as the fallback when the background lightness is unknown.
     */
    public boolean lightStatusBar;

    public BottomSheetInsetsCallback(View bottomSheet, final WindowInsetsCompat insetsCompat) {
        insetsCallback = insetsCompat;
        final BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
        final ShapeBackgroundDrawable materialShapeDrawable = behavior.j;
        final ColorStateList backgroundTint;

        // Colour sources in order: the shape drawable's fill colour, then the view's background
        // tint, then a colour derived from the background drawable.
        if (materialShapeDrawable != null) {
            backgroundTint = materialShapeDrawable.state.fillColor;
        } else {
            backgroundTint = bottomSheet.getBackgroundTintList();
        }

        if (backgroundTint != null) {
            originalLightStatusBar = ColorLightness.isLight(backgroundTint.getDefaultColor());
        } else {
            final ColorStateList backgroundColor = CompatUtils.toColorStateList(bottomSheet.getBackground());
            final Integer color;
            if (backgroundColor == null) {
                color = null;
            } else {
                color = backgroundColor.getDefaultColor();
            }

            if (color != null) {
                originalLightStatusBar = ColorLightness.isLight(color);
            } else {
                // With no colour from any source, the lightness stays unknown and applyInsets
                // falls back to the window's captured state.
                originalLightStatusBar = null;
            }
        }
    }

    @Override
    public void onAttached(final View view) {
        applyInsets(view);
    }

    @Override
    public void setFloatProperty(final View view, final float value) {
        applyInsets(view);
    }

    @Override
    public void setIntProperty(final View view, final int value) {
        applyInsets(view);
    }

    public void applyInsets(final View view) {
        final int top = view.getTop();

        final Boolean originalLightStatusBar = this.originalLightStatusBar;
        final boolean lightStatusBar;
        // The sheet has moved under the status bar, for example a top of 20 with an inset of 60.
        if (top < insetsCallback.getTopInset()) {
            final Window window = this.window;
            if (window != null) {
                if (originalLightStatusBar == null) {
                    lightStatusBar = this.lightStatusBar;
                } else {
                    lightStatusBar = originalLightStatusBar;
                }
                final DecorViewHandle handle = new DecorViewHandle(window.getDecorView());
                final int sdk = Build.VERSION.SDK_INT;
                // The appearance controller depends on the running API level.
                (sdk >= 35 ? new WindowControllerApi35(window, handle)
                        : sdk >= 30 ? new WindowControllerApi30(window, handle)
                        : sdk >= 26 ? new WindowControllerApi26(window, handle)
                        : new WindowControllerBase(window, handle)).setLightStatusBars(lightStatusBar);
            }
            // Top padding is the inset minus the top: with an inset of 60 and a top of 20 the
            // padding is 40, so content starts just below the status bar.
            view.setPadding(
                view.getPaddingLeft(),
                insetsCallback.getTopInset() - view.getTop(),
                view.getPaddingRight(),
                view.getPaddingBottom());
        } else if (view.getTop() != 0) {
            // The sheet is back below the inset and not at the parent's top, so the captured
            // appearance is restored. A top of exactly 0 with a zero inset skips both branches and
            // leaves the padding as it is.
            final Window window = this.window;
            if (window != null) {
                final boolean lightStatusBar1 = this.lightStatusBar;
                final DecorViewHandle handle = new DecorViewHandle(window.getDecorView());
                final int sdk = Build.VERSION.SDK_INT;
                (sdk >= 35 ? new WindowControllerApi35(window, handle)
                        : sdk >= 30 ? new WindowControllerApi30(window, handle)
                        : sdk >= 26 ? new WindowControllerApi26(window, handle)
                        : new WindowControllerBase(window, handle)).setLightStatusBars(lightStatusBar1);
            }
            // Removes the top padding added by the first branch.
            view.setPadding(
                view.getPaddingLeft(), 0, view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    public void setWindow(final Window window) {
        // Calling again with the same window keeps the state captured the first time, instead of
        // re-reading an appearance that applyInsets may have changed.
        if (this.window != window) {
            this.window = window;
            if (window != null) {
                final DecorViewHandle handle = new DecorViewHandle(window.getDecorView());
                final int sdk = Build.VERSION.SDK_INT;
                // Controller chosen by API level, as in applyInsets; here it reads the appearance
                // instead of setting it.
                this.lightStatusBar = (sdk >= 35 ? new WindowControllerApi35(window, handle)
                        : sdk >= 30 ? new WindowControllerApi30(window, handle)
                        : sdk >= 26 ? new WindowControllerApi26(window, handle)
                        : new WindowControllerBase(window, handle)).isLightStatusBars();
            }
        }
    }
}
