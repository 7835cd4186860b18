/*
 * Handles one item at a time. It marks state true, then passes the callback the item's entry, the
 * saved args, the item itself and the run of list items since the last handled item.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class ItemCollector implements Transformer3 {

    public final SerializableBoolean state;
    public final ArrayList list;
    public final IntHolder indexHolder;
    public final  SwitchConsumer2 callback;
    public final Bundle args;

    public ItemCollector(SerializableBoolean state, ArrayList list, IntHolder indexHolder, SwitchConsumer2 callback, Bundle args) {
        this.state = state;
        this.list = list;
        this.indexHolder = indexHolder;
        this.callback = callback;
        this.args = args;
    }

    @Override
    public final Object transform(Object o) {
        ItemPayload item = (ItemPayload) o;
        item.getClass();
        this.state.value = true;
        ArrayList items = this.list;
        int indexOf = items.indexOf(item);
        List subset;
        // When the item is found, the sub-list runs from indexHolder.value up to and including the
        // item, and the holder moves past it. For example, with value 2 and the item at index 4,
        // items 2 to 4 are passed and value becomes 5. The sub-list is a view of the list. An item
        // not in the list gets an empty list and leaves the holder unchanged.
        if (indexOf != -1) {
            IntHolder indexes = this.indexHolder;
            int from = indexes.value;
            int to = indexOf + 1;
            subset = items.subList(from, to);
            indexes.value = to;
        } else {
            subset = EmptyLists.INSTANCE;
        }
        QuestionEntry entry = item.entry;
        callback.accept(entry, this.args, item, subset);
        return UnitResult.INSTANCE;
    }
}
