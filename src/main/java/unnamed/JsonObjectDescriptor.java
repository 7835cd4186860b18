/*
 * Describes a JSON object as a map from String keys to JsonElement values. Element index and
 * element descriptor lookups go to a MapDescriptor built from the String and JsonElement
 * descriptors. The other methods return fixed answers: a fixed serial name, kind MAP, two
 * elements, not nullable, not inline, and no annotations.
 */
package unnamed;

import java.util.List;

public final class JsonObjectDescriptor implements SerialDescriptor {

    /**
     * A single shared instance; it holds no state besides its delegate.
     */
    public static final JsonObjectDescriptor INSTANCE = new JsonObjectDescriptor();

    public static final String SERIAL_NAME = "kotlinx.serialization.json.JsonObject";

    public final MapDescriptor delegate;

    public JsonObjectDescriptor() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer el = JsonElementSerializer.INSTANCE;
        StringSerializer keySerializer = StringSerializer.INSTANCE;
        delegate = new MapDescriptor(StringSerializer.descriptor, el.getDescriptor());
    }

    @Override
    public final int getElementIndex(String name) {
        return delegate.getElementIndex(name);
    }

    @Override
    public final String getSerialName() {
        return SERIAL_NAME;
    }

    @Override
    public final SerialKind getKind() {
        return SerialKinds.MAP;
    }

    @Override
    public final int getElementsCount() {
        // A map entry has two elements, the key at index 0 and the value at index 1.
        return 2;
    }

    @Override
    public final String getElementName(int index) {
        // The name is just the index as text, so index 1 gives "1".
        return String.valueOf(index);
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final List getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final List getElementAnnotations(int index) {
        // The delegate receives the index first, so any check it makes on the index still applies;
        // the result is always empty.
        delegate.getElementAnnotations(index);
        return EmptyList.INSTANCE;
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int index) {
        return delegate.getElementDescriptor(index);
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final boolean isElementOptional(int index) {
        // As with annotations, the delegate sees the index, but no element is ever reported as
        // optional.
        delegate.isElementOptional(index);
        return false;
    }
}
