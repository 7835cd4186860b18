/*
 * MessengerRequestHandler variant that only forwards two values and an unmodifiable flag to its
 * superclass.
 */
package unnamed;

public final class TaggedPair extends MessengerRequestHandler {
    public TaggedPair(Object a, Object b, boolean unmodifiable) {
        super(a, b, unmodifiable);
    }
}
