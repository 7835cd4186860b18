/*
 * Abstract CancelToken base that passes null and 0 to CarrierBase.
 */
package unnamed;

public abstract class AbstractCarrier extends CarrierBase implements CancelToken {
	public static final int DEFAULT_FLAGS = 0;

	protected AbstractCarrier() {
		super(null, 0);
	}
}
