package unnamed;

/**
 * An interface that provides the ability to accept the shape appearance model.
 */
public interface ShapeAppearanceReceiver {
  void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
