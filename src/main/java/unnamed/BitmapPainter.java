/*
 * Wraps one Android bitmap as a Renderable that reports the bitmap's own size, is visible in every
 * case, and draws the bitmap unscaled at the canvas origin.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class BitmapPainter implements Renderable {
	public final Bitmap bitmap;

	public BitmapPainter(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	@Override
	public final int getWidth() {
		// Width and height come from the matching bitmap dimensions.
		return this.bitmap.getWidth();
	}

	@Override
	public final int getHeight() {
		return this.bitmap.getHeight();
	}

	@Override
	public final long getDuration() {
		return BitmapWorkaroundFlag.g(this.bitmap);
	}

	@Override
	public final boolean isVisible() {
		return true;
	}

	@Override
	public final void draw(Canvas canvas) {
		// A null paint draws with default settings, with the bitmap's top-left corner at (0, 0).
		canvas.drawBitmap(this.bitmap, 0.0f, 0.0f, null);
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (other instanceof BitmapPainter) {
			if (AnimationHelper.a(this.bitmap, ((BitmapPainter) other).bitmap)) return true;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Combines the bitmap's hash with fixed constants. For example, a bitmap hash of 2 gives 2
		// * 31 + 1231 = 1293.
		return (this.bitmap.hashCode() * 31) + 1231;
	}

	@Override
	public final String toString() {
		return "BitmapImage(bitmap=" + this.bitmap + ", shareable=true)";
	}
}
