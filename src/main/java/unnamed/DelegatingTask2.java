/*
 * Coroutine that also acts as a ResolvableTask, resolving its value by passing the continuation to
 * its own awaitValue.
 */
package unnamed;

public class DelegatingTask2 extends Coroutine implements ResolvableTask {
   public DelegatingTask2(CoroutineScopeContext context, boolean active) {
      super(context, active);
   }

   @Override
   public final Object resolveValue(SuspendContinuation continuation) {
      return this.awaitValue(continuation);
   }
}
