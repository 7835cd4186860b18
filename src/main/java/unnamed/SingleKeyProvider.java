/*
 * Tree node that exposes one ValueSerializer as its only child; reading, writing and schema lookup
 * all throw IllegalStateException, so it serves only for listing children.
 */
package unnamed;

public final class SingleKeyProvider implements ContentTreeNode {

    public final ValueSerializer key;

    public SingleKeyProvider(ValueSerializer key) {
        this.key = key;
    }

    @Override
    public final ValueSerializer[] getChildren() {
        // Builds a new one-element array on each call.
        return new ValueSerializer[]{this.key};
    }

    @Override
    public final Object readValue(ValueDecoder decoder) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final MemberDescriptor getSchema() {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final void writeValue(ValueEncoder encoder, Object value) {
        throw new IllegalStateException("unsupported");
    }

}
