/*
 * Size resolver that always reports OriginalSize.ORIGINAL, whatever continuation it is given.
 */
package unnamed;

public final class RealSizeResolver implements ResultProvider {
    @Override
    public final Object resolve(ResultContinuation2 resultContinuation) {
        return OriginalSize.ORIGINAL;
    }

    /**
     * All instances compare equal and share ORIGINAL's hash, since none of them holds any state.
     */
    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof RealSizeResolver) && OriginalSize.ORIGINAL.equals(OriginalSize.ORIGINAL));
    }

    @Override
    public final int hashCode() {
        return OriginalSize.ORIGINAL.hashCode();
    }

    @Override
    public final String toString() {
        return "RealSizeResolver(size=" + OriginalSize.ORIGINAL + ")";
    }
}
