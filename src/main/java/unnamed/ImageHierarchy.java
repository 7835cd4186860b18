/*
 * Builds and drives a layered image drawable held in a DrawableHolder. It has six fixed layers
 * (background, placeholder, actual image, then the progress, failure and retry images), followed
 * by overlay layers. Every layer goes through wrapDrawable, so rounding and scaling are applied
 * the same way. The whole stack may be wrapped in a RoundedOverlayDrawable before it becomes the
 * ControllerDrawable top level. Each layer's visibility is a flag in the holder's resizeEnabled
 * array, toggled through showLayer and hideLayer. reset returns to the placeholder state, while
 * setImage swaps in a new actual image and updates the progress layer.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.util.Arrays;
import java.util.List;

public final class ImageHierarchy implements SettableHierarchy {
    /**
     * Holds every layer; its resizeEnabled flags decide which layers are shown.
     */
    public final DrawableHolder rootDrawable;

    /** The top-level drawable; wraps the root drawable or its rounded overlay. */
    public final ControllerDrawable topLevelDrawable;

    public final Resources resources;
    public final RoundingOptions roundingParams;
    /**
     * Stable wrapper at layer 2 whose wrapped drawable setImage replaces, so showing a new image
     * does not need a new layer.
     */
    public final ImageWrapperDrawable actualImageWrapper;

    /**
     * Starting content of the actual-image wrapper, so layer 2 draws nothing until setImage
     * supplies an image.
     */
    public final ColorDrawable transparentDrawable = new ColorDrawable(0);

    public ImageHierarchy(HierarchyBuilder hierarchyBuilder) {
        ActivityHelper.checkTracing();
        this.resources = hierarchyBuilder.resources;
        this.roundingParams = hierarchyBuilder.roundingParams;
        this.actualImageWrapper = new ImageWrapperDrawable(transparentDrawable);

        // A missing or empty overlay list still reserves one layer
        int numOverlays =
                (hierarchyBuilder.overlays != null) ? hierarchyBuilder.overlays.size() : 1;
        if (numOverlays == 0) {
            numOverlays = 1;
        }
        int numStateOverlays = hierarchyBuilder.pressedStateOverlay != null ? 1 : 0;
        int numExtraLayers = numOverlays + numStateOverlays;

        // Example: two overlays plus a pressed-state overlay give 3 extra layers and an array of
        // 9; a null overlay list with no pressed overlay gives 1 extra layer and an array of 7.
        Drawable[] layers = new Drawable[numExtraLayers + FIXED_LAYERS];
        layers[0] = wrapDrawable(hierarchyBuilder.background, null);
        layers[1] =
                wrapDrawable(hierarchyBuilder.placeholder, hierarchyBuilder.placeholderScale);
        ScaleMatrixHelper actualImageScale = hierarchyBuilder.backgroundScale;
        actualImageWrapper.setColorFilter(null);
        // The actual image is scaled with the builder's backgroundScale, and its wrapper's color
        // filter is cleared before that.
        layers[2] = DrawableWrapping.applyScale(actualImageWrapper, actualImageScale);
        layers[3] =
                wrapDrawable(hierarchyBuilder.progressImage, hierarchyBuilder.progressScale);
        layers[4] =
                wrapDrawable(hierarchyBuilder.failureImage, hierarchyBuilder.failureScale);
        layers[5] = wrapDrawable(hierarchyBuilder.retryImage, hierarchyBuilder.retryScale);

        // add overlays and pressed state overlay drawable if any
        if (numExtraLayers > 0) {
            // Overlay i goes to slot FIXED_LAYERS + i; index ends at the first slot after the
            // overlays.
            int index = 0;
            // overlays
            if (hierarchyBuilder.overlays != null) {
                for (Drawable overlay : (List<Drawable>) hierarchyBuilder.overlays) {
                    layers[FIXED_LAYERS + index++] = wrapDrawable(overlay, null);
                }
            } else {
                // With no overlay list, reserved slot 6 stays null, so a pressed-state overlay
                // lands in slot 7.
                index = 1;
            }

            if (hierarchyBuilder.pressedStateOverlay != null) {
                // With an empty (non-null) overlay list, index is still 0, so the pressed-state
                // overlay takes slot 6.
                layers[FIXED_LAYERS + index] = wrapDrawable(hierarchyBuilder.pressedStateOverlay, null);
            }
        }

        this.rootDrawable = new DrawableHolder(layers);

        rootDrawable.fadeDuration = hierarchyBuilder.fadeDuration;
        // The fade duration is copied from the builder, and a transition state of 1 is put back to
        // 0.
        if (rootDrawable.transitionState == 1) {
            rootDrawable.transitionState = 0;
        }

        // Pass root drawable through rounding parent (if any) to build top level drawable.
        Drawable topDrawable = rootDrawable;
        RoundingOptions params = this.roundingParams;
        try {
            ActivityHelper.checkTracing();
            // Only rounding method 1 wraps the whole stack; otherwise the root itself becomes the
            // top-level child.
            if (params != null && params.roundingMethod == 1) {
                RoundedOverlayDrawable rounded = new RoundedOverlayDrawable(rootDrawable);
                DrawableWrapping.applyRoundingParams(rounded, params);
                rounded.overlayColor = params.overlayColor;
                rounded.invalidateSelf();
                topDrawable = rounded;
            }
        } finally {
            // The finally block runs the tracing check even when the rounding setup throws.
            ActivityHelper.checkTracing();
        }
        this.topLevelDrawable = new ControllerDrawable(topDrawable);
        topLevelDrawable.controllerOverlay = null;

        topLevelDrawable.mutate();
        // reset runs last, so the placeholder is the visible state once construction finishes.
        reset();
        ActivityHelper.checkTracing();
    }

    private static final int PLACEHOLDER_IMAGE_INDEX = 1;
    private static final int ACTUAL_IMAGE_INDEX = 2;
    private static final int PROGRESS_BAR_IMAGE_INDEX = 3;
    private static final int RETRY_IMAGE_INDEX = 4;
    private static final int FAILURE_IMAGE_INDEX = 5;

    /**
     * Number of layers before the first overlay; the six constructor slots 0 to 5 fill them.
     */
    private static final int FIXED_LAYERS = 6;

    @Override
    public final void reset() {
        final DrawableHolder root = rootDrawable;
        if (root != null) {
            root.batchDepth++;
            root.transitionState = 0;
            Arrays.fill(root.resizeEnabled, true);
            root.invalidateSelf();
            hideOverlays();
            showLayer(PLACEHOLDER_IMAGE_INDEX);
            root.beginBatchMode();
            root.endBatchMode();
        }
    }

    /**
     * Lazily creates the layer-parent slot for the actual-image index. It returns the slot's end
     * drawable when that is a ScaledDrawable, otherwise the slot itself.
     */
    public final DrawableCallback getActualLayerParent() {
        final DrawableHolder root = this.rootDrawable;
        final DrawableCallback[] parents = root.layerParents;
        Checks.checkArgument(true);
        Checks.checkArgument(ACTUAL_IMAGE_INDEX < parents.length);
        if (parents[ACTUAL_IMAGE_INDEX] == null) {
            parents[ACTUAL_IMAGE_INDEX] = new LayerParent(root);
        }
        final DrawableCallback slot = parents[ACTUAL_IMAGE_INDEX];
        slot.getEndDrawable();
        return slot.getEndDrawable() instanceof ScaledDrawable ? (ScaledDrawable) slot.getEndDrawable() : slot;
    }

    /**
     * Guarantees a ScaledDrawable at the actual-image slot. If none is there, an empty drawable is
     * set as the slot's child, the value that call returns is scaled with ScaleTypes.DEFAULT, and
     * that result is set back as the child.
     */
    public final ScaledDrawable getActualNode() {
        final DrawableCallback slot = getActualLayerParent();
        if (slot instanceof ScaledDrawable) {
            return (ScaledDrawable) slot;
        }
        ScaleTypes scaleType = ScaleTypes.DEFAULT;
        Drawable scaled = DrawableWrapping.applyScale(slot.setChildDrawable(DrawableWrapping.EMPTY_DRAWABLE), scaleType);
        slot.setChildDrawable(scaled);
        Checks.checkNotNull(scaled, "Parent has no child drawable!");
        return (ScaledDrawable) scaled;
    }

    @Override
    public final void setImage(Drawable drawableWrapper, float intensity, boolean overlayDrawables) {
        // Rounding and mutate happen before wrapping, so the wrapper receives a drawable with its
        // own, unshared state.
        Drawable roundedDrawable = DrawableWrapping.roundDrawableIfNeccessary(drawableWrapper, roundingParams, resources);
        roundedDrawable.mutate();
        actualImageWrapper.setWrappedDrawable(roundedDrawable);
        final DrawableHolder root = rootDrawable;
        root.batchDepth++;
        // Hides layers 1 to 5, then shows only the actual image among them; setProgress may show
        // the progress layer again when intensity is below 0.999.
        hideOverlays();
        showLayer(ACTUAL_IMAGE_INDEX);
        setProgress(intensity);
        // beginBatchMode runs only when overlayDrawables is true, while endBatchMode always runs,
        // after the batchDepth increment above.
        if (overlayDrawables) {
            root.beginBatchMode();
        }
        root.endBatchMode();
    }

    @Override
    public final void hideOverlays() {
        // Covers fixed layers 1 to 5 only; the background and overlay layers are left as they are.
        hideLayer(PLACEHOLDER_IMAGE_INDEX);
        hideLayer(ACTUAL_IMAGE_INDEX);
        hideLayer(PROGRESS_BAR_IMAGE_INDEX);
        hideLayer(RETRY_IMAGE_INDEX);
        hideLayer(FAILURE_IMAGE_INDEX);
    }

    @Override
    public final void hideLayer(int index) {
        // Negative indexes are ignored; an index at or past the layer count throws
        // ArrayIndexOutOfBoundsException.
        if (index >= 0) {
            final DrawableHolder rootDrawable = this.rootDrawable;
            rootDrawable.transitionState = 0;
            rootDrawable.resizeEnabled[index] = false;
            rootDrawable.invalidateSelf();
        }
    }

    @Override
    public final void showLayer(int index) {
        if (index >= 0) {
            final DrawableHolder rootDrawable = this.rootDrawable;
            rootDrawable.transitionState = 0;
            rootDrawable.resizeEnabled[index] = true;
            rootDrawable.invalidateSelf();
        }
    }

    /**
     * Rounding comes before scaling, so the scale wrapper encloses the rounded drawable.
     */
    public final Drawable wrapDrawable(Drawable drawable, ScaleMatrixHelper scaleType) {
        final Drawable round = DrawableWrapping.roundDrawableIfNeccessary(drawable, roundingParams, resources);
        return DrawableWrapping.applyScale(round, scaleType);
    }

    @Override
    public final void setProgress(float progress) {
        final Drawable progressDrawable = rootDrawable.getLayer(PROGRESS_BAR_IMAGE_INDEX);
        if (progressDrawable == null) {
            return;
        }
        // Values from 0.999 up count as complete: the animation stops and the layer is hidden. The
        // level maps 0..1 onto 0..10000, so 0.5 gives 5000.
        if (progress >= 0.999f) {
            if (progressDrawable instanceof Animatable) {
                ((Animatable) progressDrawable).stop();
            }
            hideLayer(PROGRESS_BAR_IMAGE_INDEX);
        } else {
            if (progressDrawable instanceof Animatable) {
                ((Animatable) progressDrawable).start();
            }
            showLayer(PROGRESS_BAR_IMAGE_INDEX);
        }
        progressDrawable.setLevel(Math.round(progress * 10000f));
    }
}
