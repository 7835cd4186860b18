/*
 * Live collection view of a TagList's values. Reads and removals go straight to the map, and
 * adding is rejected because a value alone carries no key. remove, removeAll and retainAll first
 * call checkIsMutable on the map.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class MapValuesCollection extends AbstractCollection implements java.util.Collection, KotlinCollectionMarker {
	public final TagList map;

	public MapValuesCollection(TagList map) {
		this.map = map;
	}

	@Override
	public final boolean add(Object o) {
		throw new UnsupportedOperationException();
	}
	@Override
	public final boolean addAll(Collection collection) {
		// getClass acts as a null check: a null collection throws NullPointerException before the
		// unsupported-operation error.
		collection.getClass();
		throw new UnsupportedOperationException();
	}
	@Override
	public final void clear() {
		map.clear();
	}
	@Override
	public final boolean contains(Object o) {
		return map.containsValue(o);
	}
	@Override
	public final boolean isEmpty() {
		return map.isEmpty();
	}
	@Override
	public final Iterator iterator() {
		return new TileIterator(map, 2);
	}
	@Override
	public final boolean remove(Object element) {
		TagList map = this.map;
		map.checkIsMutable();
		int i = map.indexOfValue(element);
		if (i < 0) {
			return false;
		}
		map.removeEntryAt(i);
		return true;
	}
	@Override
	public final boolean removeAll(Collection collection) {
		collection.getClass();
		map.checkIsMutable();
		// The inherited implementation walks this view's iterator and removes matches through it.
		return super.removeAll(collection);
	}
	@Override
	public final boolean retainAll(Collection collection) {
		collection.getClass();
		map.checkIsMutable();
		return super.retainAll(collection);
	}
	@Override
	public final int size() {
		return map.length;
	}

}
