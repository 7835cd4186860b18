package unnamed;

import android.view.WindowInsets;

/**
 * Builds window insets through the platform {@link WindowInsets.Builder}.
 */
public class WindowInsetsBuilderImpl29 extends WindowInsetsHolder {

    /**
     * Platform builder that every setter and onXxxInset call writes into before createHelper
     * builds it.
     */
    public final WindowInsets.Builder builder;

    public WindowInsetsBuilderImpl29() {
        builder = WindowInsetsBuilderFactory.createBuilder();
    }

    /**
     * Starts from the wrapped platform insets when there are any, so unset types keep their
     * values; otherwise starts empty.
     */
    public WindowInsetsBuilderImpl29(WindowInsetsWrapper insets) {
        super(insets);
        final WindowInsets platformInsets = insets.getPlatformWindowInsets();
        builder = platformInsets != null ? WindowInsetsBuilderFactory.createBuilder(platformInsets)
                : WindowInsetsBuilderFactory.createBuilder();
    }

    @Override
    public void setMainInsets(Insets2 insets) {
        builder.setSystemWindowInsets(insets.toPlatformInsets());
    }

    @Override
    public void setPadding(Insets2 insets) {
        builder.setStableInsets(insets.toPlatformInsets());
    }

    @Override
    public void onSecondaryInset(Insets2 insets) {
        builder.setSystemGestureInsets(insets.toPlatformInsets());
    }

    @Override
    public void onAdditionalInset(Insets2 insets) {
        builder.setMandatorySystemGestureInsets(insets.toPlatformInsets());
    }

    @Override
    public void onTertiaryInset(Insets2 insets) {
        builder.setTappableElementInsets(insets.toPlatformInsets());
    }

    @Override
    public WindowInsetsWrapper createHelper() {
        // Runs the pending per-type insets through setMainInsets and the onXxxInset callbacks so
        // the builder holds them before build.
        applyInsets();
        final WindowInsetsWrapper windowInsetsCompat =
                WindowInsetsWrapper.wrap(null, builder.build());
        final InsetsImpl impl = windowInsetsCompat.impl;
        // The overrides, root reset and rects are set after build; the platform builder does not
        // carry them.
        impl.setOverriddenInsets(insetsByType);
        impl.setRootInsets(null);
        impl.setPrimaryRects(primaryRects);
        impl.setSecondaryRects(secondaryRects);
        return windowInsetsCompat;
    }
}
