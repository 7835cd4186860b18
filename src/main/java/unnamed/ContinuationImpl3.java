/*
 * Resumption step for BinderCalls.callService: invokeSuspend stores the incoming value, sets the
 * sign bit of label, and calls callService again with only this object non-null.
 */
package unnamed;

import android.os.IBinder;

public final class ContinuationImpl3 extends ContinuationBase {
    public BinderClient client;
    public IBinder binder;
    public Object result;
    public int label;

    public ContinuationImpl3(ContinuationHandle continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BinderCalls.callService(null, null, this);
    }
}
