/*
 * A continuation that resumes one suspending block. The L$ fields hold values kept across
 * suspension, and label records where execution resumes.
 */
package unnamed;

public final class DelegatingContinuation extends ContinuationBase {
   public SuspendingOperation L$0;
   public Object L$1;
   public Object L$2;
   public SuspendState L$3;
   public Object result;
   public int label;
   public final SuspendingOperation $suspendBlock;

   public DelegatingContinuation(SuspendingOperation suspendBlock, ContinuationBase completion) {
      super(completion);
      this.$suspendBlock = suspendBlock;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks this call as a resumption and leaves the low bits of label
      // unchanged.
      this.label |= Integer.MIN_VALUE;
      return this.$suspendBlock.invoke(null, this);
   }
}
