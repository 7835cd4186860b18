/*
 * Turns a list of points into an android.graphics.Path through those points, using Catmull-Rom
 * interpolation drawn as cubic Bezier segments. The main method first pads the list with one
 * extrapolated point at each end. It then computes two control points for each pair of
 * neighbouring points from the four points around them, and finally draws the segments with
 * cubicTo. The helpers add, subtract, scale and length return new values and leave their inputs
 * unchanged.
 */
package hko.homepage_v3.arwf.common.util;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

// builds a smooth path through the given points with a Catmull-Rom spline drawn as cubic bezier curves
public class CurvedPathCreator {
    /**
     * Distances below this count as zero, so coincident neighbouring points skip the division in
     * the control-point formula.
     */
    public static final Float EPSILON = 0.00001f;

    /**
     * Each distance is raised to alpha, so alpha picks the parameterization: 0 is uniform, 0.5
     * centripetal, 1 chordal. With fewer than two points no curves are built: an empty list gives
     * an empty path, and one point gives only a moveTo (plus close if isClosed). isClosed adds
     * only close(), a straight line back to the first point.
     */
    public Path interpolatePointFsWithCatmullRom(List<PointF> points, boolean isClosed, float alpha) {
        // Padding is applied to copies, so the caller's list is not changed.
        List<PointF> augmentedPoints = new ArrayList<>(points);
        List<PointF> augmentedPointsWithPadding = new ArrayList<>(augmentedPoints);
        Path path = new Path();

        // extrapolate the first and the last element of the array and append them
        if (augmentedPoints.size() == 0 || augmentedPoints.size() == 1) {
            // a plain line for at most one point; the result is not used
            Path line = new Path();
            if (augmentedPoints.size() != 0) {
                line.moveTo(augmentedPoints.get(0).x, augmentedPoints.get(0).y);
                for (PointF localPoint : augmentedPoints) {
                    line.lineTo(localPoint.x, localPoint.y);
                }
                if (isClosed) {
                    line.close();
                }
            }
        }
        else {
            // The phantom end points mirror the horizontal gap at the same height. For
            // (0,0),(10,5),(20,0) the padded list is (-10,0),(0,0),(10,5),(20,0),(30,0). These
            // give the first and last real segments a neighbour on both sides.
            PointF localPoint1 = augmentedPoints.get(0);
            PointF localPoint2 = augmentedPoints.get(1);
            PointF localPointN1 = augmentedPoints.get(augmentedPoints.size() - 2);
            PointF localPointN = augmentedPoints.get(augmentedPoints.size() - 1);
            float weight1 = Math.abs(localPoint2.x - localPoint1.x);
            float weightN = Math.abs(localPointN.x - localPointN1.x);
            PointF first = new PointF(localPoint1.x - weight1, localPoint1.y);
            PointF last = new PointF(localPointN.x + weightN, localPointN.y);
            augmentedPointsWithPadding.add(0, first);
            augmentedPointsWithPadding.add(last);
        }

        ///////// create the cubic bezier control points of the individual curves
        List<PointF[]> curves = new ArrayList<>();
        // Two real points plus the two phantoms make the minimum of four, so this branch only runs
        // for fewer than two input points.
        if (augmentedPointsWithPadding.size() < 4) {// at least 4 points needed to compute catmull-rom spline
            curves.clear();
        }
        else {
            List<PointF> pts = new ArrayList<>(augmentedPointsWithPadding);

            // With n input points the padded list holds n+2, and i runs from 1 to n-1, giving one
            // segment from pts[i] to pts[i+1] for each pair of real points. The example above
            // gives two segments: (0,0) to (10,5) and (10,5) to (20,0).
            for (int i = 1, len = pts.size() - 2; i < len; i++) {
                PointF p0 = pts.get(i - 1);
                PointF p1 = pts.get(i);
                PointF p2 = pts.get(i + 1);
                PointF p3 = pts.get(i + 2);

                PointF b1;
                PointF b2;

                // distances between successive points
                float t01 = length(subtract(p1, p0));
                float t12 = length(subtract(p2, p1));
                float t23 = length(subtract(p3, p2));

                // catch possible division by zero if two successive points in the point list have the same coordinates
                if (Math.abs(t01) < EPSILON) {
                    b1 = p1;
                }
                else {
                    // First control point, near p1 and built from p0, p1 and p2. The denominator
                    // can only vanish when t01 is zero, which the check above rules out.
                    b1 = scale(p2, (float) Math.pow(t01, alpha * 2));
                    b1 = subtract(b1, scale(p0, (float) Math.pow(t12, alpha * 2)));
                    b1 = add(b1, scale(p1, (float) (2 * Math.pow(t01, alpha * 2) + 3 * Math.pow(t01, alpha) * Math.pow(t12, alpha) + Math.pow(t12, alpha * 2))));
                    b1 = scale(b1, (float) (1 / (3 * Math.pow(t01, alpha) * (Math.pow(t01, alpha) + Math.pow(t12, alpha)))));
                }

                if (Math.abs(t23) < EPSILON) {
                    b2 = p2;
                }
                else {
                    // Second control point, the mirror of b1: it sits near p2 and uses p1, p2, p3
                    // and t23.
                    b2 = scale(p1, (float) Math.pow(t23, alpha * 2));
                    b2 = subtract(b2, scale(p3, (float) Math.pow(t12, alpha * 2)));
                    b2 = add(b2, scale(p2, (float) (2 * Math.pow(t23, alpha * 2) + 3 * Math.pow(t23, alpha) * Math.pow(t12, alpha) + Math.pow(t12, alpha * 2))));
                    b2 = scale(b2, (float) (1 / (3 * Math.pow(t23, alpha) * (Math.pow(t23, alpha) + Math.pow(t12, alpha)))));
                }

                // Stored as {end, control1, control2}; the drawing loop reorders them for cubicTo.
                PointF[] curve = {p2, b1, b2};
                curves.add(curve);
            }
        }

        // draw the curve from controlPoints
        if (augmentedPoints.size() > 0) {
            // Starts at the first real point, where the first segment begins, because each curve
            // carries only its end point.
            path.moveTo(augmentedPoints.get(0).x, augmentedPoints.get(0).y);
            for (PointF[] curve : curves) {
                path.cubicTo(curve[1].x, curve[1].y, curve[2].x, curve[2].y, curve[0].x, curve[0].y);
            }
            if (isClosed) {
                path.close();
            }
        }
        return path;
    }

    public PointF add(PointF p1, PointF p2) {
        float[] res = new float[2];

        res[0] = p1.x + p2.x;
        res[1] = p1.y + p2.y;
        return new PointF(res[0], res[1]);

    }

    public PointF subtract(PointF p1, PointF p2) {
        // Computes p1 - p2 as p1 + (-1 * p2).
        return add(p1, scale(p2, -1f));
    }

    public PointF scale(PointF p, Float factor) {
        float[] res = new float[2];

        res[0] = factor * p.x;
        res[1] = factor * p.y;
        return new PointF(res[0], res[1]);
    }

    /**
     * Euclidean length sqrt(x*x + y*y); for example, (3,4) gives 5.
     */
    public Float length(PointF p) {
        float squareSum = 0f;
        float squared1 = p.x * p.x;
        squareSum += squared1;
        float squared2 = p.y * p.y;
        squareSum += squared2;
        return (float) Math.sqrt(squareSum);
    }

}
