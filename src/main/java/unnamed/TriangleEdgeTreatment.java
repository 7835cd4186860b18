/*
 * Draws an edge with a triangular bump. Its apex position follows the layout's bias, and its
 * height and half-width scale with interpolation.
 */
package unnamed;

import hko.component.TriangleEdgeDialogLayout;

public final class TriangleEdgeTreatment extends CompleteHandler {
    public final TriangleEdgeDialogLayout layout;
    public final float arrowSize;

    public TriangleEdgeTreatment(TriangleEdgeDialogLayout triangleEdgeDialogLayout, float arrowSize) {
        super(0);
        this.layout = triangleEdgeDialogLayout;
        this.arrowSize = arrowSize;
    }

    @Override
    public final void getEdgePath(float length, float interpolation, EdgePath edgePath) {
        // For length 200, bias 0.25, arrowSize 10 and interpolation 1, the apex sits at (50,-10)
        // with control points (40,0) and (60,0), ending at (200,0). At interpolation 0 the bump
        // flattens.
        float apexX = this.layout.bias * length;
        float size = this.arrowSize;
        float halfBase = size * interpolation;
        edgePath.quadTo(apexX - halfBase, 0.0f, apexX, -size * interpolation);
        edgePath.quadTo(halfBase + apexX, 0.0f, length, 0.0f);
    }
}
