/*
 * Encodes and decodes a value with no fields against one lazily built descriptor. Decoding fails
 * if the structure reports any element index other than -1, and otherwise returns pr4.a.
 */
package unnamed;

public final class EncodedDescriptorSerializer implements d82 {
    public final q82 lazyDescriptor = n30.n(z82.PUBLICATION, new ThreadPoolConfig(this, 14));

    @Override
    public final void d(wd4 encoder, Object obj) {
        z44 descriptor = c();
        encoder.a(descriptor).u(c());
    }

    @Override
    public final Object b(oi0 decoder) {
        y50 structure = decoder.N(c());
        int index = structure.i(c());
        if (index != -1) {
            throw new h54(CoreHelpers.format(index, "Unexpected index "));
        }
        structure.x(c());
        return pr4.a;
    }

    @Override
    public final z44 c() {
        return (z44) this.lazyDescriptor.getValue();
    }
}
