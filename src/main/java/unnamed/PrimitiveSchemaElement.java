package unnamed;

/**
 * Schema element for a single primitive value. It has no children, so childCount is always 0.
 */
public final class PrimitiveSchemaElement extends SchemaElement {
    public final ValueNode primitiveType;

    public PrimitiveSchemaElement(JsonCodec registry, ValueNode primitiveType, String sType) {
        super(registry, sType);
        this.primitiveType = primitiveType;
        // This tag is the only key that findChild accepts.
        super.tags.add("primitive");
    }

    @Override
    public final ValueNode getSchemaType() {
        return this.primitiveType;
    }

    @Override
    public final ValueNode findChild(String key) {
        // text comparison against the tag pushed in the constructor
        if("primitive".equals(key)) {
            return this.primitiveType;
        }

        // Any key whose text differs from that tag ends
        // up here and gets null.
        Logger4.report("This input can only handle primitives with \'primitive\' tag");
        return null;
    }

    @Override
    public final int childCount(MemberDescriptor v) {
        return 0;
    }
}
