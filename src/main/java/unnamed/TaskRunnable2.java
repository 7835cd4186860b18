/*
 * Task whose behaviour is chosen by kind and applied to target. In run, kind 0 does nothing, 1
 * sets an AtomicBoolean to true, 2, 3 and 4 invoke an ActionTarget, CallbackTarget or
 * ListenerTarget, and any other kind invokes a CallbackTarget. onCancel acts only for kind 0,
 * calling the target CancelState's canceller when its condition is ready.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRunnable2 extends TaskBase {
   public final Object target;
   /**
    * target must have the type that its kind expects; otherwise run or onCancel throws
    * ClassCastException.
    */
   public final int kind;

   public TaskRunnable2(Object target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
   }

   private void doNothing() {
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            break;
         case 1:
            ((AtomicBoolean) target).set(true);
            break;
         case 2:
            ((ActionTarget) target).invoke();
            return;
         case 3:
            ((CallbackTarget) target).invoke();
            return;
         case 4:
            ((ListenerTarget) target).invoke();
            return;
         default:
            ((CallbackTarget) target).invoke();
            return;
      }
   }

   @Override
   public void onCancel() {
      switch (this.kind) {
         case 0: {
            CancelState state = (CancelState) this.target;
            if (state.condition.isReady()) {
               state.canceller.cancel();
            }
            return;
         }
         default:
            return;
      }
   }
}
