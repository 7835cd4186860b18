/*
 * Draws a rounded corner where a path turns from one leg to the next. It measures the turn from
 * the start-to-center direction to the start-to-end direction and draws only when that turn is
 * zero, negative or NaN. It then draws an edge shadow along the first leg, a corner shadow, a
 * filled and stroked arc, and an edge shadow along the second leg. Every piece reuses the single
 * renderMatrix, which is reset from the caller's matrix before each use.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class CurveSegment extends DrawNode {
    public final PathPoint start;
    public final PathPoint end;
    public final float centerX;
    public final float centerY;

    public CurveSegment(PathPoint start, PathPoint end, float arcX, float arcY) {
        this.start = start;
        this.end = end;
        this.centerX = arcX;
        this.centerY = arcY;
    }

    @Override
    public final void draw(Matrix matrix, DrawParams params, int distance, Canvas canvas) {
        // The raw difference is normalized to the range (-180, 180]; for example 270 becomes 630 %
        // 360 = 270, which is above 180 and so becomes -90.
        float angle = getEndAngle() - getStartAngle();
        float effectiveAngle = ((angle + 360) % 360);
        if (!(effectiveAngle <= 180)) {
            effectiveAngle -= 360;
        }
        // also entered when the angle is NaN
        if (!(effectiveAngle > 0.0F)) {
            float startRadius = Math.abs(start.x - centerX);
            float startY = Math.abs(start.y - centerY);
            // Length of the first leg, from the center point to start.
            double startDistance = Math.hypot(startRadius, startY);

            float endDeltaX = Math.abs(end.x - start.x);
            float endDeltaY = Math.abs(end.y - start.y);
            // Length of the second leg, from start to end.
            double endDistance = Math.hypot(endDeltaX, endDeltaY);

            // The corner radius is the smallest of the requested distance and both leg lengths, so
            // the arc never runs past either leg.
            float minDistance = (float) Math.min(distance, Math.min(startDistance, endDistance));
            // For a turn of -90 degrees this is tan(45°) = 1, so horizontalOffset equals
            // minDistance.
            double tangent = Math.tan(Math.toRadians(-effectiveAngle / 2.0f));

            double horizontalOffset = minDistance * tangent;
            // The straight shadow of a leg is drawn only for the part the rounded corner leaves
            // over; a leg no longer than the offset gets none.
            if (startDistance > horizontalOffset) {
                RectF hoffsetRect = new RectF(0.0F, 0.0F, (float) (startDistance - horizontalOffset), 0.0F);
                Matrix params1 = this.renderMatrix;
                // set() overwrites whatever the shared matrix held from an earlier draw, so every
                // piece starts from the caller's transform.
                params1.set(matrix);
                params1.preTranslate(centerX, centerY);
                params1.preRotate(this.getStartAngle());
                params.drawEdgeShadow(canvas, params1, hoffsetRect, distance);
            }

            RectF c = new RectF(0.0F, 0.0F, minDistance * 2.0F, minDistance * 2.0F);
            Matrix params2 = this.renderMatrix;
            params2.set(matrix);
            params2.preTranslate(start.x, start.y);
            params2.preRotate(getStartAngle());
            // Shifts the origin so that the square arc box c sits with the corner's tangent points
            // on the legs.
            params2.preTranslate((float) (-horizontalOffset - minDistance), -(minDistance * 2.0F));
            float timestamp = minDistance;
            float[] floatArray = new float[]{(float) (minDistance + horizontalOffset), timestamp * 2.0F};

            // Inside this branch effectiveAngle is never positive, so the start angle is always
            // 450 (the same direction as 90) and the sweep equals effectiveAngle.
            float angleDouble = ((float) (360.0F + 90.0F)) + (effectiveAngle > 0.0F ? effectiveAngle : 0.0F);
            float sweepAngle = effectiveAngle > 0.0F ? -effectiveAngle : effectiveAngle;

            params.drawCornerShadow(canvas, params2, c, (int) minDistance, (float) angleDouble, sweepAngle);

            Path pathA = params.scratchPath;
            pathA.rewind();
            pathA.moveTo(floatArray[0], floatArray[1]);
            pathA.arcTo(c, angleDouble, sweepAngle);
            pathA.close();

            // save() and restore() keep the concat and the scale from leaking into later drawing
            // on the same canvas.
            canvas.save();
            canvas.concat(params2);

            // c is square, so this factor is 1 whenever minDistance is non-zero.
            float maxXy = c.height() / c.width();
            canvas.scale(1.0F, maxXy);

            Paint fillPaint = params.fillPaint;
            canvas.drawPath(pathA, fillPaint);

            Paint linePaint = params.linePaint;
            canvas.drawPath(pathA, linePaint);

            canvas.restore();

            // The second leg's shadow starts horizontalOffset along the end direction, past where
            // the arc ends.
            if (endDistance > horizontalOffset) {
                RectF hoffsetRect2 = new RectF(0.0F, 0.0F, (float) (endDistance - horizontalOffset), 0.0F);
                Matrix params3 = this.renderMatrix;
                params3.set(matrix);
                params3.preTranslate(start.x, start.y);
                params3.preRotate(getEndAngle());
                params3.preTranslate((float) (horizontalOffset), 0.0F);
                params.drawEdgeShadow(canvas, params3, hoffsetRect2, distance);
            }
        }
    }

    public final float getEndAngle() {
        // atan of the slope gives only -90 to 90 degrees, so opposite directions on the same line
        // give the same angle; equal x values give ±90, and a zero-length leg gives NaN.
        return (float) Math.toDegrees(Math.atan(((end.y - start.y) / (end.x - start.x))));
    }

    public final float getStartAngle() {
        return (float) Math.toDegrees(Math.atan(((start.y - centerY)) / (start.x - centerX)));
    }

}
