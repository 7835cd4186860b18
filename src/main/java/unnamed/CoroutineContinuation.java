/*
 * Resumption state for CoroutineUtils.processItems. invokeSuspend stores the delivered result,
 * sets the top bit of label to mark a resume, and re-enters processItems with this continuation.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;

public final class CoroutineContinuation extends ContinuationBase {
    public Object value;
    public int label;

    public Iterator iterator;

    public Serializable serializable;

    public CoroutineContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.label |= Integer.MIN_VALUE;
        return CoroutineUtils.processItems(null, null, this);
    }
}
