/*
 * Describes the kotlinx JsonArray type by delegating to a list descriptor built around the
 * JsonElement serializer's descriptor. Most methods touch the delegate only as a null check and
 * then return constants: one element, not nullable, not inline, no annotations and no optional
 * elements. Only getElementIndex and getElementDescriptor return what the delegate computes.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class JsonArrayDescriptor implements MemberDescriptor {
    public static final JsonArrayDescriptor INSTANCE = new JsonArrayDescriptor();
    public static final String serialName;
    public final ListLikeDescriptor delegate;

    static {
        serialName = "kotlinx.serialization.json.JsonArray";
    }

    public JsonArrayDescriptor() {
        JsonElementSerializer jsonElementSerializer = JsonElementSerializer.INSTANCE;
        // Fails here if the element serializer has no descriptor.
        this.delegate = new ListLikeDescriptor(Objects.requireNonNull(jsonElementSerializer.getDescriptor()));
    }

    public final int getElementIndex(String str) {
        // Throws NullPointerException for a null name before delegating.
        str.getClass();
        return this.delegate.getElementIndex(str);
    }

    public final String getSerialName() {
        return serialName;
    }

    public final AndroidUtils getKind() {
        this.delegate.getClass();
        return SizedKeyHolder.second;
    }

    public final int getElementsCount() {
        this.delegate.getClass();
        return 1;
    }

    /**
     * Elements are named by their index, e.g. 3 gives "3".
     */
    public final String getElementName(int i) {
        this.delegate.getClass();
        return String.valueOf(i);
    }

    public final boolean isNullable() {
        this.delegate.getClass();
        return false;
    }

    public final List getAnnotations() {
        this.delegate.getClass();
        return EmptyLists.EMPTY_LIST;
    }

    public final List getElementAnnotations(int i) {
        // The delegate is called but its result is ignored.
        this.delegate.getElementAnnotations(i);
        return EmptyLists.EMPTY_LIST;
    }

    public final MemberDescriptor getElementDescriptor(int i) {
        return this.delegate.getElementDescriptor(i);
    }

    public final boolean isInline() {
        this.delegate.getClass();
        return false;
    }

    public final boolean isElementOptional(int i) {
        this.delegate.isElementOptional(i);
        return false;
    }
}
