/*
 * Builds the view's drawee hierarchy from layout XML attributes. The constructor fills one builder
 * from the GenericDraweeHierarchy styleable, but keeps the corner flags, corner radius and
 * auto-rotate interval in locals. After the loop it resolves start/end flags against the
 * configured layout direction, wraps the progress-bar drawable for rotation and writes per-corner
 * radii. Only then does it apply the builder's aspect ratio and install a hierarchy built from the
 * builder, so any post-processing step must stay before setHierarchy.
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.drawee.R;

import d4.h;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import w4.a_2;
import w4.b_2;
import w4.c_2;
import w4.e_2;

/**
 * View that displays a drawee hierarchy inflated from XML attributes.
 */
@Deprecated
public abstract class GenericDraweeView extends DraweeView<a_2> {

    public GenericDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        b6.a_2.m();
        b6.a_2.m();
        Resources res = context.getResources();
        // Every attribute below writes into this single builder, which is turned into the
        // hierarchy only at the end of the constructor.
        b_2 builder = new b_2(res);

        // obtain XML attributes
        boolean roundTopLeft = true;
        // Corner flags start true and are only ever AND-ed, so a corner stays rounded unless its
        // left/right or its start/end attribute clears it.
        boolean roundTopRight = true;
        boolean roundBottomLeft = true;
        boolean roundBottomRight = true;
        boolean roundTopStart = true;
        boolean roundTopEnd = true;
        boolean roundBottomStart = true;
        boolean roundBottomEnd = true;
        // Both stay zero unless set in XML, and zero means the rotation wrapper and corner radii
        // below are skipped.
        int progressBarAutoRotateInterval = 0;
        int roundedCornerRadius = 0;
        // With null attrs no attribute is read, and the post-processing below changes nothing
        // because the interval and radius are still zero.
        if (attrs != null) {
            TypedArray gdhAttrs =
                    context.obtainStyledAttributes(attrs, R.styleable.GenericDraweeHierarchy);
            try {
                // Only attributes actually present in the XML are visited, so unset ones leave the
                // builder's own defaults in place.
                int numAttrs = gdhAttrs.getIndexCount();
                for (int i = 0; i < numAttrs; i++) {
                    int attr = gdhAttrs.getIndex(i);
                    if (attr == R.styleable.GenericDraweeHierarchy_actualImageScaleType) {
                        builder.l = c_2.c(gdhAttrs, attr);
                    } else if (attr == R.styleable.GenericDraweeHierarchy_placeholderImage) {
                        builder.d = c_2.a(context, gdhAttrs, attr);
                    } else if (attr == R.styleable.GenericDraweeHierarchy_pressedStateOverlayImage) {
                        // The overlay goes into a StateListDrawable with a single state_pressed
                        // entry, so it is drawn only while the view is pressed; with no drawable
                        // the field is set to null.
                        Drawable drawable = c_2.a(context, gdhAttrs, attr);
                        StateListDrawable stateListDrawable = null;
                        if (drawable != null) {
                            StateListDrawable selector = new StateListDrawable();
                            selector.addState(new int[] {android.R.attr.state_pressed}, drawable);
                            stateListDrawable = selector;
                        }
                        builder.o = stateListDrawable;
                    } else if (attr == R.styleable.GenericDraweeHierarchy_progressBarImage) {
                        builder.j = c_2.a(context, gdhAttrs, attr);
                    } else if (attr == R.styleable.GenericDraweeHierarchy_fadeDuration) {
                        builder.b = gdhAttrs.getInt(attr, 0);
                    } else if (attr == R.styleable.GenericDraweeHierarchy_viewAspectRatio) {
                        builder.c = gdhAttrs.getFloat(attr, 0f);
                    } else if (attr == R.styleable.GenericDraweeHierarchy_placeholderImageScaleType) {
                        builder.e = c_2.c(gdhAttrs, attr);
                    } else if (attr == R.styleable.GenericDraweeHierarchy_retryImage) {
                        builder.f = c_2.a(context, gdhAttrs, attr);
                    } else if (attr == R.styleable.GenericDraweeHierarchy_retryImageScaleType) {
                        builder.g = c_2.c(gdhAttrs, attr);
                    } else if (attr == R.styleable.GenericDraweeHierarchy_failureImage) {
                        builder.h = c_2.a(context, gdhAttrs, attr);
                    } else if (attr == R.styleable.GenericDraweeHierarchy_failureImageScaleType) {
                        builder.i = c_2.c(gdhAttrs, attr);
                    } else if (attr == R.styleable.GenericDraweeHierarchy_progressBarImageScaleType) {
                        builder.k = c_2.c(gdhAttrs, attr);
                    } else if (attr
                            == R.styleable.GenericDraweeHierarchy_progressBarAutoRotateInterval) {
                        // Kept in a local because it is applied only after the loop, once the
                        // progress-bar drawable is known.
                        progressBarAutoRotateInterval =
                                gdhAttrs.getInteger(attr, progressBarAutoRotateInterval);
                    } else if (attr == R.styleable.GenericDraweeHierarchy_backgroundImage) {
                        builder.m = c_2.a(context, gdhAttrs, attr);
                    } else if (attr == R.styleable.GenericDraweeHierarchy_overlayImage) {
                        // A single overlay attribute becomes a one-element list; with no drawable
                        // the field gets null rather than an empty list.
                        Drawable drawable = c_2.a(context, gdhAttrs, attr);
                        List<Drawable> list = null;
                        if (drawable != null) {
                            list = Arrays.asList(new Drawable[] {drawable});
                        }
                        builder.n = list;
                    } else if (attr == R.styleable.GenericDraweeHierarchy_roundAsCircle) {
                        c_2.b(builder).b = gdhAttrs.getBoolean(attr, false);
                    } else if (attr == R.styleable.GenericDraweeHierarchy_roundedCornerRadius) {
                        // Read in whole pixels; it is applied to the corners after the loop, once
                        // the layout direction is known.
                        roundedCornerRadius = gdhAttrs.getDimensionPixelSize(attr, roundedCornerRadius);
                    } else if (attr == R.styleable.GenericDraweeHierarchy_roundTopLeft) {
                        roundTopLeft = gdhAttrs.getBoolean(attr, roundTopLeft);
                    } else if (attr == R.styleable.GenericDraweeHierarchy_roundTopRight) {
                        roundTopRight = gdhAttrs.getBoolean(attr, roundTopRight);
                    } else if (attr == R.styleable.GenericDraweeHierarchy_roundBottomLeft) {
                        roundBottomLeft = gdhAttrs.getBoolean(attr, roundBottomLeft);
                    } else if (attr == R.styleable.GenericDraweeHierarchy_roundBottomRight) {
                        roundBottomRight = gdhAttrs.getBoolean(attr, roundBottomRight);
                    } else if (attr == R.styleable.GenericDraweeHierarchy_roundTopStart) {
                        roundTopStart = gdhAttrs.getBoolean(attr, roundTopStart);
                    } else if (attr == R.styleable.GenericDraweeHierarchy_roundTopEnd) {
                        roundTopEnd = gdhAttrs.getBoolean(attr, roundTopEnd);
                    } else if (attr == R.styleable.GenericDraweeHierarchy_roundBottomStart) {
                        roundBottomStart = gdhAttrs.getBoolean(attr, roundBottomStart);
                    } else if (attr == R.styleable.GenericDraweeHierarchy_roundBottomEnd) {
                        roundBottomEnd = gdhAttrs.getBoolean(attr, roundBottomEnd);
                    } else if (attr == R.styleable.GenericDraweeHierarchy_roundWithOverlayColor) {
                        e_2 roundingParams = c_2.b(builder);
                        roundingParams.d = gdhAttrs.getColor(attr, 0);
                        roundingParams.a = 1;
                    } else if (attr == R.styleable.GenericDraweeHierarchy_roundingBorderWidth) {
                        e_2 roundingParams = c_2.b(builder);
                        // The pixel size is an int widened to float before the non-negative check.
                        float borderWidth = gdhAttrs.getDimensionPixelSize(attr, 0);
                        h.b("the border width cannot be < 0", borderWidth >= 0.0F);
                        roundingParams.e = borderWidth;
                    } else if (attr == R.styleable.GenericDraweeHierarchy_roundingBorderColor) {
                        c_2.b(builder).f = gdhAttrs.getColor(attr, 0);
                    } else if (attr == R.styleable.GenericDraweeHierarchy_roundingBorderPadding) {
                        e_2 roundingParams = c_2.b(builder);
                        float padding = gdhAttrs.getDimensionPixelSize(attr, 0);
                        h.b("the padding cannot be < 0", padding >= 0.0F);
                        roundingParams.g = padding;
                    }
                }
            } finally {
                // Recycled in finally so the TypedArray is released even if reading an attribute
                // throws.
                gdhAttrs.recycle();
            }

            // Process layout direction
            int layoutDirection = context.getResources().getConfiguration().getLayoutDirection();
            // Start and end map to physical sides by direction: in RTL start is the right side, so
            // top-right combines with roundTopStart; in LTR start is the left side. Example: LTR
            // with roundTopStart=false gives roundTopLeft=false even if roundTopLeft was left
            // true.
            if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                // handle start and end attributes
                roundTopLeft = roundTopLeft && roundTopEnd;
                roundTopRight = roundTopRight && roundTopStart;
                roundBottomLeft = roundBottomLeft && roundBottomEnd;
                roundBottomRight = roundBottomRight && roundBottomStart;
            } else {
                // Handle left and right attributes
                roundTopLeft = roundTopLeft && roundTopStart;
                roundTopRight = roundTopRight && roundTopEnd;
                roundBottomLeft = roundBottomLeft && roundBottomStart;
                roundBottomRight = roundBottomRight && roundBottomEnd;
            }
        }

        // Post-processing of attributes
        if ((builder.j != null) && (progressBarAutoRotateInterval > 0)) {
            v4.b_2 autoRotateDrawable = new v4.b_2(Objects.requireNonNull(builder.j));
            autoRotateDrawable.o = 0.0F;
            autoRotateDrawable.p = false;
            autoRotateDrawable.m = progressBarAutoRotateInterval;
            autoRotateDrawable.n = true;
            builder.j = autoRotateDrawable;
        }
        // Corner radii are written only for a positive radius; each corner whose flag is false
        // gets 0.
        if (roundedCornerRadius > 0) {
            e_2 roundingParams = c_2.b(builder);
            float tl = roundTopLeft ? roundedCornerRadius : 0;
            float tr = roundTopRight ? roundedCornerRadius : 0;
            float br = roundBottomRight ? roundedCornerRadius : 0;
            float bl = roundBottomLeft ? roundedCornerRadius : 0;
            // An existing radii array on the rounding params is reused and overwritten rather than
            // replaced.
            if (roundingParams.c == null) {
                roundingParams.c = new float[8];
            }
            // Eight values, two per corner, written in order top-left, top-right, bottom-right,
            // bottom-left. Example: radius 16 with only the top corners enabled gives
            // {16,16,16,16,0,0,0,0}.
            float[] radii = roundingParams.c;
            radii[1] = radii[0] = tl;
            radii[3] = radii[2] = tr;
            radii[5] = radii[4] = br;
            radii[7] = radii[6] = bl;
        }

        b6.a_2.m();

        // build the hierarchy
        setAspectRatio(builder.c);
        List<Drawable> overlays = builder.n;
        if (overlays != null) {
            // A null overlay entry throws NullPointerException here, before any hierarchy is
            // built.
            for (Drawable overlay : overlays) {
                Objects.requireNonNull(overlay);
            }
        }
        setHierarchy(new a_2(builder));
        b6.a_2.m();
    }
}
