/*
 * Abstract base whose subclasses give int values for a view, and for the layout, along one
 * orientation, and apply an int offset through o. The factory returns sb3 for orientation 0 or 1.
 * The two constructors set up different state: the zy0 one starts a at 0 and puts a vj0 in c,
 * while the ar3 one starts a at Integer.MIN_VALUE and puts a Rect in c.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public abstract class wy0 {
    public final Object c;
    public final Object b;
    public int a;

    /**
     * Orientations 0 and 1 both give sb3, built with that same value; any other value calls fail
     * and returns null.
     */
    public static wy0 a(ar3 layoutManager, int orientation) {
        switch (orientation) {
            case 0:
                return new sb3(layoutManager, 0);
            case 1:
                return new sb3(layoutManager, 1);
            default:
                Logger4.fail("invalid orientation");
                return null;
        }
    }

    public abstract int b(View view);

    public abstract int c(View view);

    public abstract int d(View view);

    public abstract int e(View view);

    public abstract int f();

    public abstract int g();

    public abstract int h();

    public abstract int i();

    public abstract int j();

    public abstract int k();

    public abstract int l();

    public abstract int m(View view);

    public abstract int n(View view);

    public abstract void o(int offset);

    public wy0(zy0 owner) {
        this.a = 0;
        this.c = new vj0();
        this.b = owner;
    }

    public wy0(ar3 layoutManager) {
        this.a = Integer.MIN_VALUE;
        this.c = new Rect();
        this.b = layoutManager;
    }
}
