package hko.homepage_v3.arwf.common.model;

/**
 * One plotted point of a chart: column x, value y, the element it was made from, and whether it
 * is drawn.
 */
public class Point<T> {
    public final int x;
    public final long y;
    public final T elem;
    public final boolean visible;

    public Point(int x, long y, T elem, boolean visible) {
        this.x = x;
        this.y = y;
        this.elem = elem;
        this.visible = visible;
    }

    public int getX() {
        return x;
    }

    public long getY() {
        return y;
    }

    public T getElem() {
        return elem;
    }

    public boolean isVisible() {
        return visible;
    }
}
