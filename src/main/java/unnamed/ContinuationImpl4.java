/*
 * Keeps the locals and resume state that suspendEmit saves across a suspension; resuming stores
 * the result, marks label and calls suspendEmit again with only this continuation.
 */
package unnamed;

public final class ContinuationImpl4 extends ContinuationBase {
    public FlowReceiver L$0;
    public FlowChannel L$1;
    public FlowJob L$2;
    public boolean Z$0;
    public Object result;
    public int label;

    public ContinuationImpl4(Continuation owner) {
        super(owner);
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit marks label while keeping its low bits; label 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return RxFunctions.suspendEmit(null, null, false, this);
    }
}
