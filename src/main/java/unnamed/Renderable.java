/*
 * Contract for an item with size, duration and visibility, drawn onto a Canvas.
 */
package unnamed;

import android.graphics.Canvas;

public interface Renderable {

	public int getWidth();

	public int getHeight();

	public long getDuration();

	public boolean isVisible();

	public void draw(Canvas canvas);

}
