/*
 * Forwards connection lookup and named calls to one wrapped object, whose type is chosen by the
 * kind given at construction.
 */
package unnamed;

public final class DelegatingSource implements ap3, qf3 {
    public final Object delegate;
    /**
     * Value 0 treats delegate as yf3 and any other value as yf4. A delegate of the wrong type
     * fails with ClassCastException on the first call, not in the constructor.
     */
    public final int kind;

    public DelegatingSource(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final DatabaseConnection c() {
        switch (this.kind) {
            case 0:
                return ((yf3) this.delegate).a;
            default:
                return ((yf4) this.delegate).a;
        }
    }

    @Override
    public final Object b(String str, Transformer3 transformer3, ContinuationBase continuationBase) {
        int kind = this.kind;
        Object delegate = this.delegate;
        switch (kind) {
            case 0:
                return ((yf3) delegate).b(str, transformer3, continuationBase);
            default:
                return ((yf4) delegate).b(str, transformer3, continuationBase);
        }
    }
}
