/*
 * Supplies a fresh CombineValue array sized to the sources on each call, with every slot null.
 */
package unnamed;

public final class ArrayFactory implements Supplier3 {
    public final CombineSource[] sources;

    public ArrayFactory(CombineSource[] sources) {
        this.sources = sources;
    }

    @Override // unnamed.Supplier3
    public final Object invoke() {
        return new CombineValue[this.sources.length];
    }
}
