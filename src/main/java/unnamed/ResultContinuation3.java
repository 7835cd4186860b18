/*
 * Continuation state for a suspending call to withContextCompat. invokeSuspend stores the resumed
 * value, sets the sign bit of stateFlags, and re-enters that call with itself as the continuation.
 */
package unnamed;

public final class ResultContinuation3 extends ContinuationBase {
   public Object result;
   public CallbackContext scope;
   public Object firstValue;
   public Object inputValue;
   public int stateFlags;

   @Override
   public final Object invokeSuspend(Object value) {
      this.inputValue = value;
      this.stateFlags |= Integer.MIN_VALUE;
      return StringUtils3.withContextCompat(null, null, null, null, this);
   }

   public ResultContinuation3(Continuation completion) {
      super(completion);
   }
}
