/*
 * Rectangle with long edges, plus static helpers that rotate an int Rect about a center and store
 * its axis-aligned bounding box. rotateRect passes each corner through rotateX and rotateY, which
 * round to whole coordinates, and widens dst to include it. equals, hashCode and toString cover
 * all four long edges.
 */
package unnamed;

import android.graphics.Rect;

public final class LongRect {
    public long top;
    public long right;
    public long bottom;
    public long left;

    /**
     * Arguments come in left, top, right, bottom order, which differs from the field declaration
     * order.
     */
    public LongRect(long left, long top, long right, long bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static void rotateRect(Rect r, int centerX, int centerY, double angleDegree, Rect dst) {
        if(dst == null) {
            dst = new Rect();
        }

        // A zero angle copies r as it is and skips rounding.
        if(angleDegree == 0) {
            dst.top = r.top;
            dst.left = r.left;
            dst.bottom = r.bottom;
            dst.right = r.right;
            return;
        }

        // Converts degrees to radians. At 90 degrees cos is a tiny non-zero double and sin is 1;
        // the rounding in rotateX and rotateY absorbs that error.
        double rad = 3.141592653589793 * angleDegree / 180;
        double cosTheta = Math.cos(rad);
        double sinTheta = Math.sin(rad);

        // Top-left
        int newX_TL = (int)LongRect.rotateX(((long)r.left), ((long)r.top), ((long)centerX), ((long)centerY), cosTheta, sinTheta);
        // The first corner sets all four edges, so later corners can only widen the box.
        dst.top = (int)LongRect.rotateY(((long)r.left), ((long)r.top), ((long)centerX), ((long)centerY), cosTheta, sinTheta);
        dst.bottom = dst.top;
        dst.right = newX_TL;
        dst.left = newX_TL;

        // Top-right
        int newX_TR = (int)LongRect.rotateX(((long)r.right), ((long)r.top), ((long)centerX), ((long)centerY), cosTheta, sinTheta);
        int newY_TR = (int)LongRect.rotateY(((long)r.right), ((long)r.top), ((long)centerX), ((long)centerY), cosTheta, sinTheta);
        // Each later corner moves only the edges it lies beyond. After four corners, dst is the
        // smallest box that holds the rotated rectangle.
        if(dst.top > newY_TR) {
            dst.top = newY_TR;
        }
        if(dst.bottom < newY_TR) {
            dst.bottom = newY_TR;
        }
        if(dst.left > newX_TR) {
            dst.left = newX_TR;
        }
        if(dst.right < newX_TR) {
            dst.right = newX_TR;
        }

        // Bottom-right
        int newX_BR = (int)LongRect.rotateX(((long)r.right), ((long)r.bottom), ((long)centerX), ((long)centerY), cosTheta, sinTheta);
        int newY_BR = (int)LongRect.rotateY(((long)r.right), ((long)r.bottom), ((long)centerX), ((long)centerY), cosTheta, sinTheta);
        if(dst.top > newY_BR) {
            dst.top = newY_BR;
        }
        if(dst.bottom < newY_BR) {
            dst.bottom = newY_BR;
        }
        if(dst.left > newX_BR) {
            dst.left = newX_BR;
        }
        if(dst.right < newX_BR) {
            dst.right = newX_BR;
        }

        // Bottom-left
        int newX_BL = (int)LongRect.rotateX(((long)r.left), ((long)r.bottom), ((long)centerX), ((long)centerY), cosTheta, sinTheta);
        int newY_BL = (int)LongRect.rotateY(((long)r.left), ((long)r.bottom), ((long)centerX), ((long)centerY), cosTheta, sinTheta);
        if(dst.top > newY_BL) {
            dst.top = newY_BL;
        }
        if(dst.bottom < newY_BL) {
            dst.bottom = newY_BL;
        }
        if(dst.left > newX_BL) {
            dst.left = newX_BL;
        }
        if(dst.right < newX_BL) {
            dst.right = newX_BL;
        }
    }

    /*
        Rotates a point about the rotation center and returns its new X coordinate
     */
    public static long rotateX(long pointX, long pointY, long rotationCenterX, long rotationCenterY, double cosTheta, double sinTheta) {
        // Computes dx*cos - dy*sin, rounds it with Math.round, then adds the center back. For
        // example, point (10,0) about (0,0) at 90 degrees gives x 0.
        return Math.round(((double)(pointX - rotationCenterX)) * cosTheta - ((double)(pointY - rotationCenterY)) * sinTheta) + rotationCenterX;
    }

    /*
        Rotates a point about the rotation center and returns its new Y coordinate
     */
    public static long rotateY(long pointX, long pointY, long rotationCenterX, long rotationCenterY, double cosTheta, double sinTheta) {
        // Computes dy*cos + dx*sin. Because Rect y grows downward, a positive angle turns points
        // clockwise on screen: (10,0) becomes (0,10).
        return Math.round(((double)(pointY - rotationCenterY)) * cosTheta + ((double)(pointX - rotationCenterX)) * sinTheta) + rotationCenterY;
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(object != null && LongRect.class == object.getClass()) {
            LongRect other = (LongRect)object;
            return this.left == other.left && this.top == other.top && this.right == other.right && this.bottom == other.bottom;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the edges with multiplier 31 in long arithmetic, then takes % 0x7FFFFFFF. The
        // remainder keeps the sign, so negative edges can give a negative hash. Example: edges
        // (1,2,3,4) hash to 31810.
        return (int)((((this.left * 31L + this.top) * 31L + this.right) * 31L + this.bottom) % 0x7FFFFFFFL);
    }

    @Override
    public final String toString() {
        // Prints as RectL(left, top - right, bottom), for example RectL(1, 2 - 3, 4).
        return "RectL(" + this.left + ", " + this.top + " - " + this.right + ", " + this.bottom + ")";
    }

    /**
     * Leaves all four edges at 0.
     */
    public LongRect() {
    }
}
