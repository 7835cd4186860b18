/*
 * Computes a value lazily through a ValueSupplier and caches it in f, which starts as the
 * UNINITIALIZED sentinel. getValue publishes the first result with a compare-and-swap on the field
 * offset and then drops the supplier. Concurrent callers may each run the supplier, but all return
 * the single stored value. Serialization writes a FixedValue holding the computed value in place
 * of this object.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import sun.misc.Unsafe;

public final class LazyValueHolder implements LazyValue, Serializable {
    // holds the value; looked up reflectively by its name "f"
    public volatile Object f;
    public volatile ValueSupplier initializer;

    public static final AtomicReferenceFieldUpdater valueUpdater = AtomicReferenceFieldUpdater.newUpdater(LazyValueHolder.class, Object.class, "f");

    public static final long valueOffset;

    static {
        try {
            // The field offset is resolved once at class load, and any failure is rethrown
            // unchecked from the static initializer.
            valueOffset = UnsafeHolder.unsafe.objectFieldOffset(LazyValueHolder.class.getDeclaredField("f"));
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    private final void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    private final Object writeReplace() {
        return new FixedValue(getValue());
    }

    @Override
    public final Object getValue() {
        Object obj = this.f;
        Object uninitialized = ElementKey.UNINITIALIZED;
        if (obj != uninitialized) {
            return obj;
        }
        ValueSupplier supplier = this.initializer;
        if (supplier != null) {
            // The supplier runs outside any lock, so two threads can both call it; only the value
            // stored first is kept.
            Object newValue = supplier.get();
            AtomicReferenceFieldUpdater updater = valueUpdater;
            Unsafe unsafe;
            long offset;
            do {
                updater.getClass();
                unsafe = UnsafeHolder.unsafe;
                offset = valueOffset;
                if (unsafe.compareAndSwapObject(this, offset, uninitialized, newValue)) {
                    // Clearing the supplier releases it once the value is set. A later null read
                    // therefore means f already holds the result.
                    this.initializer = null;
                    return newValue;
                }
            } while (unsafe.getObjectVolatile(this, offset) == uninitialized);
        }
        return this.f;
    }

    @Override
    public final String toString() {
        if (this.f != ElementKey.UNINITIALIZED) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }

    /**
     * The unchecked cast lets a checked throwable escape without a throws clause. The
     * RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
