/*
 * Walks a ValueMap's entries as an alternating key/value sequence: positions 0, 2, 4 are keys and
 * 1, 3, 5 are values. With keys [a, b] the limit is 4, advance returns 0 to 3 and then -1, and
 * keyAt maps both 2 and 3 to b.
 */
package unnamed;

import java.util.List;

public final class MapEntryCursor extends BaseCursor {
    public final ValueMap map;
    public final List<String> keys;
    public final int limit;
    public int position;

    public MapEntryCursor(JsonCodec json, ValueMap value) {
        super(json, value, null, 12);
        json.getClass();
        this.map = value;
        // Keys are copied at construction, fixing the order and count.
        this.keys = Lists.copyOf(value.content.keySet());
        this.limit = keys.size() * 2;
        this.position = -1;
    }

    @Override
    public final void onInit(MemberDescriptor descriptor) {
        descriptor.getClass();
    }

    @Override
    public final ValueNode getRootNode() {
        return map;
    }

    @Override
    public final ValueMap getRootMap() {
        return map;
    }

    @Override
    public final String keyAt(MemberDescriptor descriptor, int index) {
        descriptor.getClass();
        return keys.get(index / 2);
    }

    @Override
    public final int advance(MemberDescriptor descriptor) {
        descriptor.getClass();
        if (position >= limit - 1) return -1;
        return ++position;
    }

    @Override
    public final ValueNode lookupNode(String name) {
        name.getClass();
        // An even position yields the key itself as a text node; an odd one looks the value up in
        // the map by name.
        if (position % 2 == 0) {
            InlineDescriptor unused = Literals.DESCRIPTOR;
            return new StyledText(name, true);
        }
        return (ValueNode) MapUtilsKt.getOrFail(map, name);
    }
}
