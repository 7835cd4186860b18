package unnamed;

/**
 * A scoped provider: the delegate is invoked at most once, using double-checked locking, and its
 * result is cached.
 */
public final class ot0 implements bm3 {
    // Marks a value that has not been computed yet.
    public static final Object c = new Object();

    public volatile w51 a;
    public volatile Object b;

    /**
     * Wraps the given delegate, unless it already is one of these. The delegate is set directly
     * after constructing the provider; this is safe since the field is volatile.
     */
    public static bm3 a(w51 a) {
        if ((Object) a instanceof ot0) {
            return a;
        }

        ot0 provider = new ot0();
        // The sentinel is stored before the delegate, so get() sees "not computed yet" from the
        // start.
        provider.b = c;
        provider.a = a;
        return provider;
    }

    @Override
    public final Object get() {
        Object result = b;
        // Once a value is cached, this volatile read is the only cost and no lock is taken.
        if (result == c) {
            synchronized (this) {
                result = b;
                if (result == c) {
                    result = a.get();
                    // The lock is reentrant, so the delegate may have called get() on this thread
                    // and stored a value already. The same instance is accepted; a different one
                    // throws.
                    Object current = b;
                    if (current != c && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                                + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    // A null result is cached as well and is never recomputed, because null
                    // differs from the sentinel.
                    b = result;
                    /*
                     * Null out the reference to the delegate. We are never going to call it again,
                     * so we want it to be eligible for garbage collection.
                     */
                    a = null;
                }
            }
        }
        return result;
    }
}
