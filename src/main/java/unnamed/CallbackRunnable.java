/*
 * Runs a task on a LocationProvider, keyed by an action number. Each branch reads the provider's
 * logger field, which throws a NullPointerException if the logger is null.
 */
package unnamed;

public final class CallbackRunnable implements Task2 {
   public final int action;
   public final LocationProvider owner;

   public CallbackRunnable(LocationProvider owner, int action) {
      this.action = action;
      this.owner = owner;
   }

   @Override
   public final void run() {
      int action = this.action;
      LocationProvider owner = this.owner;
      switch (action) {
         case 0:
            owner.logger.getClass();
            break;
         default:
            owner.logger.getClass();
      }

   }
}
