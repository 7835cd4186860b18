/*
 * Keeps the local state of SuspendOperation.execute across suspensions. On resume it stores the
 * result, sets the label flag and calls execute again with null arguments, so execute reads its
 * state from this object.
 */
package unnamed;

public final class OperationContinuation extends ContinuationBase {
   public CallScope scope;
   public RequestHandle handle;
   public Object value;
   public ResultRef reference;
   public DataFlow flow;
   public int index;
   public Object result;
   public int label;
   public final SuspendOperation owner;

   public OperationContinuation(SuspendOperation owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as resumed before re-entering the operation.
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(null, null, null, null, null, this);
   }
}
