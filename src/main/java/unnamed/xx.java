/*
 * Mutable record of m80 references, a list, counters and flags, built around a first m80, an
 * orientation and an rtl flag that are fixed at construction.
 */
package unnamed;

import java.util.ArrayList;

public final class xx {
    public m80 b;
    public m80 c;
    public m80 d;
    public m80 e;
    public m80 f;
    public m80 g;
    public ArrayList h;
    public int i;
    public int j;
    public boolean n;
    public boolean o;
    public boolean p;
    public boolean q;
    /**
     * k starts at 0; the other mutable fields start at Java defaults (null, 0 or false).
     */
    public float k = 0.0F;
    public final m80 a;
    public final int l;
    public final boolean m;

    public xx(m80 first, int orientation, boolean rtl) {
        this.a = first;
        this.l = orientation;
        this.m = rtl;
    }
}
