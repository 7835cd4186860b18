/*
 * Consumer that forwards each accepted value to a WorkTask's transform. Two adapters are equal
 * only when they wrap the same WorkTask instance.
 */
package unnamed;

public final class ObserverAdapter implements Consumer4 {

	public final WorkTask target;
	public ObserverAdapter(WorkTask target) {
		this.target = target;
	}
	@Override
	public void accept(Object value) {
		target.transform(value);
	}

	@Override
	public boolean equals(Object other) {
		if (other instanceof Consumer4 && other instanceof ObserverAdapter) {
			return target == ((ObserverAdapter) other).target;
		}
		return false;
	}

	@Override
	public int hashCode() {
		return target.hashCode();
	}
}
