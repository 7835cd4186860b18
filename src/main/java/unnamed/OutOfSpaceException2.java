package unnamed;

import java.io.IOException;

/**
 * Thrown when a CodedOutputStream writing to a flat byte array runs out of space.
 */
public final class OutOfSpaceException2 extends IOException {
	/**
	 * A fixed serialVersionUID keeps the serialized form stable.
	 */
	private static final long serialVersionUID = -6947486886997889499L;

	/**
	 * The original index error is kept as the cause.
	 */
	public OutOfSpaceException2(final IndexOutOfBoundsException t) {
		super(
				"CodedOutputStream was writing to a flat byte array and ran "
						+ "out of space.",
				t);
	}
}
