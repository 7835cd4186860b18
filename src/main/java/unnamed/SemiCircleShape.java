/*
 * Corner treatment that draws a quarter-circle arc. The radius is cornerSize scaled by
 * interpolation, and the arc sweeps 90 degrees from 180 inside a square whose side is twice the
 * radius. The path ends at the arc's 270-degree point with heading 270; for radius 10 that end
 * point is (10, 0).
 */
package unnamed;

public final class SemiCircleShape extends RxPlugins {
   @Override
   public final void updateLocation(float cornerSize, float interpolation, PathBuilder path) {
      float radius = interpolation * cornerSize;
      path.reset(radius, 180.0F, 90.0F);
      float diameter = radius * 2.0F;
      ArcInfo arc = new ArcInfo(0.0F, 0.0F, diameter, diameter);
      arc.startAngle = 180.0F;
      arc.sweepAngle = 90.0F;
      path.points.add(arc);
      ArcSegment segment = new ArcSegment(arc);
      path.turnTo(180.0F);
      path.arcs.add(segment);
      path.heading = 270.0F;
      float center = (0.0F + diameter) * 0.5F;
      float halfSize = (diameter - 0.0F) / 2.0F;
      path.currentX = (float)Math.cos(Math.toRadians(270.0)) * halfSize + center;
      path.currentY = halfSize * (float)Math.sin(Math.toRadians(270.0)) + center;
   }
}
