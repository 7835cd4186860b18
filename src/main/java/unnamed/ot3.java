package unnamed;

/** A set backed by a map for lookups and by a list for iteration. */
public final class ot3 extends fz1 {
  public final transient qt3 h;
  public final transient pt3 i;

  public ot3(qt3 h, pt3 i) {
    this.h = h;
    this.i = i;
  }

  @Override
  public final int b(Object[] dst) {
    return i.b(dst);
  }

  @Override
  public final boolean contains(Object o) {
    // A key mapped to null counts as absent.
    return h.get(o) != null;
  }

  @Override
  public final zr4 f_3() {
    return i.listIterator(0);
  }

  @Override
  public final int size() {
    // Size comes from the map, not the list, so both must hold the same elements.
    return h.j;
  }

  @Override
  public Object writeReplace() {
    return super.writeReplace();
  }
}
