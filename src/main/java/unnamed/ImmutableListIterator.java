/*
 * Read-only list iterator over an ImmutableList whose size is fixed at construction. index is the
 * cursor between elements: next moves it forward and previous moves it back. set and add always
 * throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class ImmutableListIterator extends UnmodifiableIterator implements ListIterator {
	public final int size;
	public int index;
	public final ImmutableList list;

	public ImmutableListIterator(ImmutableList list, int position) {
		super(2);
		int size = list.size();
		// position may equal size. For a list of 3, position 3 makes hasNext false, and previous
		// then returns element 2.
		if (position < 0 || position > size) {
			ErrorReporter.throwIndexOutOfBounds(IndexMessages.positionMessage(position, size, "index"));
			throw null;
		}
		this.size = size;
		this.index = position;
		this.list = list;
	}

	public final Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public final boolean hasNext() {
		return index < size;
	}

	@Override
	public final Object next() {
		if (hasNext()) {
			// The post-increment returns the element at the cursor and then moves past it.
			return getItem(index++);
		} else {
			Exceptions2.throwNoSuchElement();
			return null;
		}
	}

	@Override
	public final int nextIndex() {
		return index;
	}

	@Override
	public final boolean hasPrevious() {
		return index > 0;
	}

	@Override
	public final Object previous() {
		if (hasPrevious()) {
			return getItem(--index);
		} else {
			Exceptions2.throwNoSuchElement();
			return null;
		}
	}

	@Override
	public final int previousIndex() {
		return index - 1;
	}

	@Override
	public final void set(Object element) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final void add(Object element) {
		throw new UnsupportedOperationException();
	}
}
