/*
 * Continuation state for DataStoreOwner.runStep: invokeSuspend stores the result passed in, sets
 * the sign bit of label, and calls runStep again with this object as its continuation.
 */
package unnamed;

public final class OwnerContinuation extends ContinuationBase {
   public Object savedValue;
   public DataStoreOwner savedOwner;
   public FunctionStep savedStep;
   public Object result;
   public int label;
   public final DataStoreOwner owner;

   public OwnerContinuation(DataStoreOwner owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return DataStoreOwner.runStep(this.owner, null, this);
   }
}
