/*
 * Builds a ShapeAppearanceModel from twelve public parts. The no-argument constructor fills each
 * part with a default, the int constructor leaves all of them null, and build copies the
 * references into a new model.
 */
package unnamed;

/**
 * Collects four corner treatments, four corner sizes and four edges, then copies them into a
 * ShapeAppearanceModel.
 */
public final class ShapeAppearanceBuilder {
    public RxPlugins topLeftCorner;
    public RxPlugins topRightCorner;
    public RxPlugins bottomRightCorner;
    public RxPlugins bottomLeftCorner;
    public CornerSize topLeftSize;
    public CornerSize topRightSize;
    public CornerSize bottomRightSize;
    public CornerSize bottomLeftSize;
    public Action2 topEdge;
    public Action2 rightEdge;
    public Action2 bottomEdge;
    public Action2 leftEdge;

    /**
     * Every corner defaults to a SemiCircleShape with an absolute size of 0, and every edge to
     * Action2(0).
     */
    public ShapeAppearanceBuilder() {
        topLeftCorner = new SemiCircleShape();
        topRightCorner = new SemiCircleShape();
        bottomRightCorner = new SemiCircleShape();
        bottomLeftCorner = new SemiCircleShape();
        topLeftSize = new AbsoluteCornerSize(0.0F);
        topRightSize = new AbsoluteCornerSize(0.0F);
        bottomRightSize = new AbsoluteCornerSize(0.0F);
        bottomLeftSize = new AbsoluteCornerSize(0.0F);
        topEdge = new Action2(0);
        rightEdge = new Action2(0);
        bottomEdge = new Action2(0);
        leftEdge = new Action2(0);
    }

    public ShapeAppearanceModel build() {
        // The model receives the same part objects, not copies, so later changes to those objects
        // show through the model.
        ShapeAppearanceModel model=  new ShapeAppearanceModel(0);
        model.topLeftCornerTreatment = this.topLeftCorner;
        model.topRightCornerTreatment = this.topRightCorner;
        model.bottomRightCornerTreatment = this.bottomRightCorner;
        model.bottomLeftCornerTreatment = this.bottomLeftCorner;

        model.topLeftCornerSize = this.topLeftSize;
        model.topRightCornerSize = this.topRightSize;
        model.bottomRightCornerSize = this.bottomRightSize;
        model.bottomLeftCornerSize = this.bottomLeftSize;

        model.topLeftEdge = this.topEdge;
        // Edges map clockwise: rightEdge goes to topRightEdge, bottomEdge to bottomRightEdge and
        // leftEdge to bottomLeftEdge.
        model.topRightEdge = this.rightEdge;
        model.bottomRightEdge = this.bottomEdge;
        model.bottomLeftEdge = this.leftEdge;
        return model; }

    // leaves every part unset
    public ShapeAppearanceBuilder(int i) {}
}
