/*
 * Stores the second argument of invoke, cast to a context element, into the shared array at the
 * shared counter's position. The first argument is cast to Unit and otherwise unused.
 */
package unnamed;

public final class ArrayAppender implements Function2 {
    public final CoroutineContext[] array;
    public final IntRef counter;

    public ArrayAppender(CoroutineContext[] array, IntRef counter) {
        this.array = array;
        this.counter = counter;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Unit unit = (Unit) o;
        CoroutineContextElement element = (CoroutineContextElement) o2;
        // The counter is read and moved before the store. The first call fills index 0, and a full
        // array throws ArrayIndexOutOfBoundsException after the counter has already advanced.
        int index = this.counter.element;
        this.counter.element = index + 1;
        this.array[index] = element;
        return Unit.INSTANCE;
    }
}
