package unnamed;

/**
 * Exposes a count of elements.
 */
public abstract interface Countable extends BaseMarker {
	public abstract int getCount();
}
