/*
 * Builds a path outline as a list of line and curve segments interleaved with corner arcs,
 * tracking the current point and heading in degrees. lineTo and curveTo first turn to the
 * segment's starting heading, which adds an arc only when the turn is at most 180 degrees, then
 * append the segment and adopt its end heading. reset starts a new outline; the constructor begins
 * at (0, 0) heading 270.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class PathBuilder {

    public final ArrayList points = new ArrayList<>();

    public final ArrayList arcs = new ArrayList<>();

    public float currentX;
    public float currentY;
    public float heading;
    public float startY;
    public float endHeading;

    public PathBuilder() {
        reset(0.0f, 270, 0);
    }

    public final void reset(float startY, float startHeading, float sweep) {
        this.startY = startY;
        currentY = startY;
        currentX = 0;
        this.heading = startHeading;
        // Example: start 300 with sweep 90 gives 390 % 360 = 30.
        this.endHeading = (startHeading + sweep) % 360;
        points.clear();
        arcs.clear();
    }

    public final void turnTo(float newHeading) {
        if (this.heading != newHeading) {
            // Turn is measured into 0..360; from 350 to 10 it is (10 - 350 + 360) % 360 = 20,
            // recorded as a zero-radius arc at the current point.
            float turn = (newHeading - this.heading + 360) % 360;
            // A turn over 180 adds no arc and leaves heading unchanged.
            if (!(turn > 180)) {
                ArcInfo info = new ArcInfo(currentX, currentY, currentX, currentY);
                info.startAngle = this.heading;
                info.sweepAngle = turn;
                arcs.add(new ArcSegment(info));
                this.heading = newHeading;
            }
        }
    }

    public final void drawTo(Matrix matrix, Path path) {
        for (Object arc : points) ((PathSegment) arc).draw(matrix, path);
    }

    public final void lineTo(float x, float y) {
        PathPoint point = new PathPoint();
        point.x = x;
        point.y = y;
        points.add(point);
        LineSegment segment = new LineSegment(point, currentX, currentY);
        float initialHeading = segment.heading() + 270;
        float finalHeading = segment.heading() + 270;
        turnTo(initialHeading);
        arcs.add(segment);
        this.heading = finalHeading;
        currentX = x;
        currentY = y;
    }

    public final void curveTo(float controlX, float controlY, float endX, float endY) {
        // A control point within 0.001 of either end degenerates the curve to a straight line.
        if (((Math.abs(controlX - currentX) < 0.001f) && (Math.abs(controlY - currentY) < 0.001f))
                || ((Math.abs(controlX - endX) < 0.001f) && (Math.abs(controlY - endY) < 0.001f))) {
            lineTo(endX, endY);
            return;
        }
        PathPoint control = new PathPoint();
        control.x = controlX;
        control.y = controlY;
        points.add(control);

        PathPoint endpoint = new PathPoint();
        endpoint.x = endX;
        endpoint.y = endY;
        points.add(endpoint);

        CurveSegment segment = new CurveSegment(control, endpoint, currentX, currentY);
        // Sweep is folded into the range above -180 up to 180; a positive value sends the curve
        // through two straight lines via the control point instead.
        float sweep = (segment.startHeading() - segment.endHeading() + 360.0f) % 360.0f;
        if (sweep <= 180.0f) {
        } else sweep = sweep - 360.0f;
        if (sweep > 0.0f) {
            lineTo(controlX, controlY);
            lineTo(endX, endY);
            return;
        }
        float endArcHeading = segment.endHeading() + 270;
        float startArcHeading = segment.startHeading() + 270;
        turnTo(startArcHeading);
        arcs.add(segment);
        heading = endArcHeading;
        currentX = endX;
        currentY = endY;
    }

}
