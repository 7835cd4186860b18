/*
 * Plain mutable holder for capacity, position, limit, mark and a qr3 state, with no behavior of
 * its own.
 */
package unnamed;

public final class Cursor2 {
    public int capacity;
    public int position;
    public int limit;
    public int mark;
    public qr3 state;
}
