/*
 * Enum of two empty queue-like constants, INSTANCE and NEVER. Both report empty, return null from
 * poll, reject offer and return 2 from b; e is true only for INSTANCE.
 */
package unnamed;

public enum xz0 implements wm3 {
    INSTANCE,
    NEVER;

    @Override
    public final int b() {
        return 2;
    }

    @Override
    public final void c() {}

    @Override
    public final void clear() {}

    @Override
    public final boolean e() {
        return this == INSTANCE;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final boolean offer(Object value) {
        // Any call to offer throws, whichever constant it is made on.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final Object poll() {
        return null;
    }

    xz0() {}
}
