/*
 * Describes a four-cornered shape through a treatment and a size for each corner and an edge
 * object for each side. The static factories read ShapeAppearance theme attributes into a
 * ShapeAppearanceBuilder. Each corner uses its own attribute if present, then the general one,
 * then a zero-size default. toBuilder hands this model's fields to a builder, and withAlpha and
 * withTransform use that path to make a new model with all four sizes replaced, leaving this one
 * unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import com.google.android.material.R;

public final class ShapeAppearanceModel implements ColorBuilder {
    public Action2 bottomLeftEdge;
    public CornerSize bottomLeftCornerSize;
    public RxPlugins bottomLeftCornerTreatment;
    public Action2 bottomRightEdge;
    public CornerSize bottomRightCornerSize;
    public RxPlugins bottomRightCornerTreatment;
    public Action2 topLeftEdge;
    public CornerSize topLeftCornerSize;
    public RxPlugins topLeftCornerTreatment;
    public Action2 topRightEdge;
    public CornerSize topRightCornerSize;
    public RxPlugins topRightCornerTreatment;

    /**
     * Every corner starts as a SemiCircleShape with an absolute size of zero, and each side gets
     * its own Action2(0).
     */
    public ShapeAppearanceModel() {
        this.topLeftCornerTreatment = new SemiCircleShape();
        this.topRightCornerTreatment = new SemiCircleShape();
        this.bottomRightCornerTreatment = new SemiCircleShape();
        this.bottomLeftCornerTreatment = new SemiCircleShape();
        this.topLeftCornerSize = new AbsoluteCornerSize(0.0f);
        this.topRightCornerSize = new AbsoluteCornerSize(0.0f);
        this.bottomRightCornerSize = new AbsoluteCornerSize(0.0f);
        this.bottomLeftCornerSize = new AbsoluteCornerSize(0.0f);
        this.topLeftEdge = new Action2(0);
        this.topRightEdge = new Action2(0);
        this.bottomRightEdge = new Action2(0);
        this.bottomLeftEdge = new Action2(0);
    }

    /**
     * Wraps the context in theme i and layers style i2 over it only when i2 is non-zero, forcing
     * overrides. Attributes the theme leaves unset fall back to zero-size corners.
     */
    public static ShapeAppearanceBuilder createFromContext(Context context, int i, int i2) {
        AbsoluteCornerSize cornerSize = new AbsoluteCornerSize(0.0f);
        Context contextThemeWrapper = new ContextThemeWrapper(context, i);
        if (i2 != 0) {
            contextThemeWrapper.getTheme().applyStyle(i2, true);
        }
        return createFromTypedArray(contextThemeWrapper.obtainStyledAttributes(R.styleable.ShapeAppearance), cornerSize);
    }

    public static ShapeAppearanceBuilder createFromAttributes(Context context, AttributeSet attributeSet, int i, int i2) {
        AbsoluteCornerSize cornerSize = new AbsoluteCornerSize(0.0f);
        // Only the two style resource ids are read from the view's attributes, and each defaults
        // to 0 when absent.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.MaterialShape, i, i2);
        int resourceId = obtainStyledAttributes.getResourceId(R.styleable.MaterialShape_shapeAppearance, 0);
        int resourceId2 = obtainStyledAttributes.getResourceId(R.styleable.MaterialShape_shapeAppearanceOverlay, 0);
        // Recycled right after both ids are read; the array can't be used after this point.
        obtainStyledAttributes.recycle();
        // A resourceId of 0 means no shapeAppearance was set; an overlay is applied on top only
        // when its id is non-zero.
        Context contextThemeWrapper = new ContextThemeWrapper(context, resourceId);
        if (resourceId2 != 0) {
            contextThemeWrapper.getTheme().applyStyle(resourceId2, true);
        }
        return createFromTypedArray(contextThemeWrapper.obtainStyledAttributes(R.styleable.ShapeAppearance), cornerSize);
    }

    /**
     * Family and size are resolved separately for each corner. Example: cornerSize=8dp with only
     * cornerSizeTopLeft=50% gives top left a 0.5 PercentCornerSize and the other three corners the
     * 8dp AbsoluteCornerSize. A family with no attribute at all falls back to 0.
     */
    public static ShapeAppearanceBuilder createFromTypedArray(TypedArray typedArray, AbsoluteCornerSize cornerSize) {
        try {
            int i4 = typedArray.getInt(R.styleable.ShapeAppearance_cornerFamily, 0);
            int i5 = typedArray.getInt(R.styleable.ShapeAppearance_cornerFamilyTopLeft, i4);
            int i6 = typedArray.getInt(R.styleable.ShapeAppearance_cornerFamilyTopRight, i4);
            int i7 = typedArray.getInt(R.styleable.ShapeAppearance_cornerFamilyBottomRight, i4);
            int i8 = typedArray.getInt(R.styleable.ShapeAppearance_cornerFamilyBottomLeft, i4);
            CornerSize cornerSize5 = getCornerSize(typedArray, R.styleable.ShapeAppearance_cornerSize, cornerSize);
            CornerSize cornerSize6 = getCornerSize(typedArray, R.styleable.ShapeAppearance_cornerSizeTopLeft, cornerSize5);
            CornerSize cornerSize7 = getCornerSize(typedArray, R.styleable.ShapeAppearance_cornerSizeTopRight, cornerSize5);
            CornerSize cornerSize8 = getCornerSize(typedArray, R.styleable.ShapeAppearance_cornerSizeBottomRight, cornerSize5);
            CornerSize cornerSize9 = getCornerSize(typedArray, R.styleable.ShapeAppearance_cornerSizeBottomLeft, cornerSize5);
            ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder();
            // Each corner's family int is turned into its corner object by
            // AssetReader.createMessageSender.
            builder.topLeftCorner = AssetReader.createMessageSender(i5);
            builder.topLeftSize = cornerSize6;
            builder.topRightCorner = AssetReader.createMessageSender(i6);
            builder.topRightSize = cornerSize7;
            builder.bottomRightCorner = AssetReader.createMessageSender(i7);
            builder.bottomRightSize = cornerSize8;
            builder.bottomLeftCorner = AssetReader.createMessageSender(i8);
            builder.bottomLeftSize = cornerSize9;
            return builder;
        } finally {
            // Recycles even when a read throws, so callers must never touch the array after
            // passing it in.
            typedArray.recycle();
        }
    }

    /**
     * Type 5 is TypedValue.TYPE_DIMENSION and is converted to whole pixels for the current
     * display. Type 6 is TYPE_FRACTION and becomes a percent with base 1, so 50% gives 0.5. A
     * missing value or any other type returns the fallback unchanged.
     */
    public static CornerSize getCornerSize(TypedArray typedArray, int i, CornerSize cornerSize) {
        TypedValue peekValue = typedArray.peekValue(i);
        if (peekValue != null) {
            int i2 = peekValue.type;
            if (i2 == 5) {
                return new AbsoluteCornerSize(TypedValue.complexToDimensionPixelSize(peekValue.data, typedArray.getResources().getDisplayMetrics()));
            }
            if (i2 == 6) {
                return new PercentCornerSize(peekValue.getFraction(1.0f, 1.0f));
            }
        }
        return cornerSize;
    }

    /**
     * Shares this model's objects with the builder rather than copying them. Edges map as
     * topLeftEdge to topEdge, topRightEdge to rightEdge, bottomRightEdge to bottomEdge, and
     * bottomLeftEdge to leftEdge.
     */
    public final ShapeAppearanceBuilder toBuilder() {
        ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder(0);
        builder.topLeftCorner = this.topLeftCornerTreatment;
        builder.topRightCorner = this.topRightCornerTreatment;
        builder.bottomRightCorner = this.bottomRightCornerTreatment;
        builder.bottomLeftCorner = this.bottomLeftCornerTreatment;
        builder.topLeftSize = this.topLeftCornerSize;
        builder.topRightSize = this.topRightCornerSize;
        builder.bottomRightSize = this.bottomRightCornerSize;
        builder.bottomLeftSize = this.bottomLeftCornerSize;
        builder.topEdge = this.topLeftEdge;
        builder.rightEdge = this.topRightEdge;
        builder.bottomEdge = this.bottomRightEdge;
        builder.leftEdge = this.bottomLeftEdge;
        return builder;
    }

    @Override // unnamed.ColorBuilder
    public final ShapeAppearanceModel build() {
        return this;
    }

    @Override // unnamed.ColorBuilder
    public final ShapeAppearanceModel withAlpha(float f) {
        ShapeAppearanceBuilder builder = toBuilder();
        builder.topLeftSize = new AbsoluteCornerSize(f);
        builder.topRightSize = new AbsoluteCornerSize(f);
        builder.bottomRightSize = new AbsoluteCornerSize(f);
        builder.bottomLeftSize = new AbsoluteCornerSize(f);
        return builder.build();
    }

    @Override // unnamed.ColorBuilder
    public final ShapeAppearanceModel withPattern(int[] iArr) {
        return this;
    }

    @Override // unnamed.ColorBuilder
    public final ShapeAppearanceModel withTransform(PercentCornerSize percentCornerSize) {
        ShapeAppearanceBuilder builder = toBuilder();
        builder.topLeftSize = percentCornerSize;
        builder.topRightSize = percentCornerSize;
        builder.bottomRightSize = percentCornerSize;
        builder.bottomLeftSize = percentCornerSize;
        return builder.build();
    }

    @Override // unnamed.ColorBuilder
    public final boolean isEnabled() {
        return false;
    }

    /**
     * True only when all three checks pass. Every edge must be exactly Action2, since a subclass
     * fails the getClass check. All four sizes must resolve to the same value for rectF. All four
     * treatments must be SemiCircleShape. Sizes are compared with ==, so 8.0 against 8.000001
     * fails.
     */
    public final boolean isRoundRect(RectF rectF) {
        boolean z = this.bottomLeftEdge.getClass().equals(Action2.class) && this.topRightEdge.getClass().equals(Action2.class) && this.topLeftEdge.getClass().equals(Action2.class) && this.bottomRightEdge.getClass().equals(Action2.class);
        float cornerSize = this.topLeftCornerSize.getCornerSize(rectF);
        boolean z2 = this.topRightCornerSize.getCornerSize(rectF) == cornerSize && this.bottomLeftCornerSize.getCornerSize(rectF) == cornerSize && this.bottomRightCornerSize.getCornerSize(rectF) == cornerSize;
        boolean z3 = this.topRightCornerTreatment instanceof SemiCircleShape;
        return z && z2 && z3 && (this.topLeftCornerTreatment instanceof SemiCircleShape) && (this.bottomRightCornerTreatment instanceof SemiCircleShape) && (this.bottomLeftCornerTreatment instanceof SemiCircleShape);
    }

    @Override
    public final String toString() {
        // Lists the four sizes clockwise, starting from the top left.
        return "[" + this.topLeftCornerSize + ", " + this.topRightCornerSize + ", " + this.bottomRightCornerSize + ", " + this.bottomLeftCornerSize + "]";
    }

    // Leaves every corner and edge unset; the builder fills them in.
    public ShapeAppearanceModel(int i) {}
}
