/*
 * Abstract base holding an immutable integer kind fixed at construction.
 */
package unnamed;

public abstract class VersionedState {

	public final int kind;

	public VersionedState(final int kind) {

		this.kind = kind;
	}

}
