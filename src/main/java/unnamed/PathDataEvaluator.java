/*
 * An animator evaluator that blends two arrays of path segments point by point into the reused
 * keyframes array. When the two ends fail isCompatible, it logs an error and returns null.
 * keyframes is replaced by a deep copy of the start array only when it no longer matches, so every
 * frame writes into the same objects and each call overwrites the array returned before.
 */
package unnamed;

import android.animation.TypeEvaluator;

public final class PathDataEvaluator implements TypeEvaluator {
    public PathDataSegment[] keyframes;

    @Override
    public final Object evaluate(float f, Object obj, Object obj2) {
        PathDataSegment[] nodesA = (PathDataSegment[]) obj;
        PathDataSegment[] nodesB = (PathDataSegment[]) obj2;
        if (CoroutineIntrinsics.isCompatible(nodesA, nodesB)) {
            if (!CoroutineIntrinsics.isCompatible(this.keyframes, nodesA)) {
                this.keyframes = CoroutineIntrinsics.deepCopy(nodesA);
            }
            int length = nodesA.length;
            for (int idx = 0; idx < length; idx++) {
                PathDataSegment[] pathNodes = this.keyframes;
                PathDataSegment node = pathNodes[idx];
                PathDataSegment nodeA = nodesA[idx];
                PathDataSegment nodeB = nodesB[idx];
                // The segment type is taken from the start side.
                node.type = nodeA.type;
                float[] pointsA = nodeA.points;
                for (int pointIdx = 0; pointIdx < pointsA.length; pointIdx++) {
                    float[] result = node.points;
                    // Linear blend: at f = 0.25, with a start of 4 and an end of 8, the point
                    // becomes 0.75 × 4 + 0.25 × 8 = 5.
                    float startPart = (1.0f - f) * pointsA[pointIdx];
                    result[pointIdx] = nodeB.points[pointIdx] * f + startPart;
                }
            }
            return this.keyframes;
        }
        Logger4.error("Can't interpolate between two incompatible pathData");
        return null;
    }
}
