/*
 * Relative layout whose background is a rounded shape with a triangle on the bottom edge. The
 * constructor reads bias, radius, colour and length from XML attributes. Dimension strings are
 * turned into pixels by parseDimension, defaulting to 8dp. It then builds a ShapeModel with the
 * same corner treatment and radius at all four corners and a DialogTriangleEdgeTreatment on the
 * bottom, and sets it as a tinted background. Each draw insets the background bounds by the
 * rounded-up radius at top and bottom.
 */
package hko.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import hko.CalleVo_v1_0.R;

import java.util.Locale;

import unnamed.Action2;
import unnamed.AlertDialogBuilder;
import unnamed.DialogTriangleEdgeTreatment;
import unnamed.FixedCornerSize;
import unnamed.RoundCorner;
import unnamed.ShapeBackgroundDrawable;
import unnamed.ShapeModel;
import unnamed.StringUtils3;

public final class TriangleEdgeDialogLayout extends RelativeLayout {

    public TriangleEdgeDialogLayout(Context context, AttributeSet attrs) {

        super(context, attrs);

        String edgeBiasStr = null;
        String radiusStr = null;
        int backgroundColor = Color.WHITE;
        String lengthStr = null;

        // parse attrs
        if (attrs != null) {

            // Try-with-resources closes the TypedArray when reading ends.
            try (TypedArray a = context.obtainStyledAttributes(
                    attrs, R.styleable.TriangleEdgeDialogLayout)) {

                edgeBiasStr = a.getString(R.styleable.TriangleEdgeDialogLayout_triangleEdgeBias);
                radiusStr = a.getString(R.styleable.TriangleEdgeDialogLayout_triangleEdgeRadius);
                // Falls back to the white colour resource when the attribute is absent.
                backgroundColor = a.getColor(R.styleable.TriangleEdgeDialogLayout_triangleEdgeColor, context.getColor(R.color.white));
                lengthStr = a.getString(R.styleable.TriangleEdgeDialogLayout_triangleEdgeLength);
            } catch (Exception ignore) {
                // keep the values read so far
            }
        }

        // A missing or unparsable bias stays at 0.5.
        float triangleEdgeBias = 0.5f;

        if (edgeBiasStr != null) {
            try {
                triangleEdgeBias = Float.parseFloat(edgeBiasStr);
            } catch (Exception ignore) {
                // no-op
            }
        }

        this.bias = triangleEdgeBias;

        // A missing radius becomes 8dp.
        this.radius = parseDimension(context, radiusStr);

        // The resolved colour int is stored as is and used directly as the tint.
        this.color = backgroundColor;

        this.length = parseDimension(context, lengthStr);

        // Rounded up for use as a pixel inset; for example, 10.2 becomes 11.
        this.radiusPx = (int)Math.ceil(this.radius);

        /* setup background shape */
        ShapeModel shapeModel =
            new ShapeModel(0);

        Action2 r = new Action2(0);
        Action2 c = new Action2(0);
        Action2 t = new Action2(0);
        RoundCorner b = new RoundCorner();

        FixedCornerSize topLeft = new FixedCornerSize(this.radius);
        FixedCornerSize topRight = new FixedCornerSize(this.radius);
        FixedCornerSize bottomLeft = new FixedCornerSize(this.radius);
        FixedCornerSize bottomRight = new FixedCornerSize(this.radius);

        DialogTriangleEdgeTreatment triangleEdge = new DialogTriangleEdgeTreatment(this, this.length);

        // The same RoundCorner object serves all four corners.
        shapeModel.topLeftCorner = b;
        shapeModel.topRightCorner = b;
        shapeModel.bottomLeftCorner = b;
        shapeModel.bottomRightCorner = b;

        shapeModel.topLeftCornerSize = topLeft;
        shapeModel.topRightCornerSize = topRight;
        shapeModel.bottomLeftCornerSize = bottomLeft;
        shapeModel.bottomRightCornerSize = bottomRight;

        shapeModel.topEdge = r;
        shapeModel.rightEdge = c;
        // The triangle edge receives this layout and the parsed length.
        shapeModel.bottomEdge = triangleEdge;
        shapeModel.leftEdge = t;

        ShapeBackgroundDrawable normalShapeDrawable = new ShapeBackgroundDrawable(
                shapeModel
        );

        // Tint applies the resolved colour before the shape is refreshed.
        normalShapeDrawable.setTint(color);
        normalShapeDrawable.refreshShape();

        setBackground(normalShapeDrawable);
    }

    /**
     * Lowercases the string, strips "dp", "dip" and "sp", then parses what is left. Null, empty or
     * unparsable input keeps 8. A value ending in "sp" is scaled as scaled pixels; anything else
     * is scaled as dp. For example, "12SP" becomes 12sp, "12dip" becomes 12dp, and "12px" stays
     * 8dp.
     */
    public static float parseDimension(Context context, String str) {

        float defaultDimen = 8.0f;

        str = StringUtils3.nullToEmpty(str).toLowerCase(Locale.ENGLISH);

        try {
            if (StringUtils3.isNotEmpty(str)) {
                String dpStr = str.replace("dp", "")
                        .replace("dip", "")
                        .replace("sp", "");

                defaultDimen = Float.parseFloat(dpStr);
            }
        } catch (Exception ignore) {
            // no-op
        }

        if (str.endsWith("sp")) {

            return TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    defaultDimen,
                    context.getResources().getDisplayMetrics()
            );

        }

        return AlertDialogBuilder.dpToPx(context, defaultDimen);
    }

    @Override
    public final void onDraw(Canvas canvas) {


        Drawable drawable = this.getBackground();

        // Example: width 300, height 200 and radiusPx 9 give bounds from (0, 9) to (300, 191).
        drawable.setBounds(0, this.radiusPx, this.getWidth(), this.getHeight()-this.radiusPx);

        this.setBackground(drawable);

        super.onDraw(canvas);
    }

    /* Properties */
    public final float bias;
    public final float radius;
    public final int radiusPx;
    public final int color;
    public final float length;
}
