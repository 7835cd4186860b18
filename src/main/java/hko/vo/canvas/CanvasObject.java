/*
 * Base for items that draw themselves and report their size.
 */
package hko.vo.canvas;

import android.graphics.Canvas;

import common.image.Dimension;

public abstract class CanvasObject {

    public abstract void draw(Canvas canvas);

    public abstract Dimension getDimension();
}
