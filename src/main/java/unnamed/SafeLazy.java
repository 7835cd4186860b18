/*
 * Lazy value computed on the first getValue by calling the initializer once, then kept while the
 * initializer is dropped. It serializes as a FixedValue holding the computed value and refuses
 * direct deserialization.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class SafeLazy implements Lazy, Serializable {
	public Object _value;
	public Supplier3 initializer;

	/**
	 * Serializing forces initialization, because the computed value is written instead of this
	 * object.
	 */
	private final Object writeReplace() {
		return new FixedValue(getValue());
	}

	@Override
	public final Object getValue() {
		if (this._value == ElementKey.UNINITIALIZED) {
			Supplier3 supplier = this.initializer;
			this._value = supplier.get();
			// Clearing the initializer releases the supplier after its single use.
			this.initializer = null;
		}
		return this._value;
	}

	@Override
	public final String toString() {
		// toString reports the value only if it is already computed and never triggers
		// initialization.
		if (this._value != ElementKey.UNINITIALIZED) {
			return String.valueOf(getValue());
		}
		return "Lazy value not initialized yet.";
	}

	/**
	 * A stream that contains this class directly is rejected; only the replacement form can be
	 * read back.
	 */
	private final void readObject(ObjectInputStream stream) throws InvalidObjectException {
		throw new InvalidObjectException("Deserialization is supported via proxy only");
	}

}
