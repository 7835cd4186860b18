/*
 * Acts as a function reference whose transform picks its work by kind, using the bound receiver
 * and the single argument. The kinds snapshot registries under a lock, report an error, map a
 * number to a string, look values up, test a predicate, return true or run a coroutine task.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public final class OperationFunction
        extends FunctionReferenceImpl implements Transformer3 {
    public final int kind;

    /**
     * The first seven arguments go unchanged to FunctionReferenceImpl; only kind chooses the
     * branch in transform.
     */
    public OperationFunction(int i, Object obj, Class cls, String str, String str2, int i2, int i3, int kind) {
        super(i, obj, cls, str, str2, i2, i3);
        this.kind = kind;
    }

    @Override // unnamed.Transformer3
    public final Object transform(Object p0) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj = this.receiver;
        switch (kind) {
            case 0: {
                RegistryHolder holder = (RegistryHolder) obj;
                // The registries are turned into a list while the lock is held. The finally block
                // releases the lock even if that fails, and the list is iterated after unlocking.
                ReentrantLock lock = holder.lock;
                lock.lock();
                Iterable componentRegistries;
                try {
                    componentRegistries = Lists.toList(holder.registries.values());
                } finally {
                    lock.unlock();
                }
                Iterator it2 = componentRegistries.iterator();
                if (it2.hasNext()) {
                    it2.next();
                    throw null;
                }
                return unit;
            }
            case 1: {
                Throwable t2 = (Throwable) p0;
                ((ErrorCallback) obj).onError(t2);
                return unit;
            }
            case 2: {
                StringMapping mapping = (StringMapping) obj;
                ContentBinding2 contentBinding2 = mapping.binding;
                // The getter's number is shifted by the binding's index before indexing values;
                // value 5 with index 3 reads position 2. When getOrNull yields null, a message
                // naming the value and the binding's text is returned instead of throwing.
                int value = ((Number) contentBinding2.getter.apply(p0)).intValue();
                List values = mapping.values;
                String result = (String) Lists.getOrNull(value - contentBinding2.index, values);
                return result == null
                        ? Strings.join(Strings.surround(value, "The value ", " of "), contentBinding2.text,
                        " does not have a corresponding string representation") : result;
            }
            case 3:
                return ((ValueTable) obj).values.get(p0);
            case 4:
                return ((ValuePredicate) obj).test(p0);
            case 5:
                // Ignores both the receiver and the argument.
                return Boolean.TRUE;
            case 6:
                return (Integer) ((ValueTable) obj).lookup(p0);
            default: {
                // The argument must be a Continuation, which is handed straight to the receiver
                // task.
                Continuation source = (Continuation) p0;
                return ((CoroutineTask) obj).execute(source);
            }
        }
    }
}
