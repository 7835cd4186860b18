/*
 * Completes a task source from status updates. Statuses 3, 4 and 5 pass the result on and report
 * the update as handled; all others are declined, and failures are never handled here.
 */
package unnamed;

public final class StatusCodeHandler implements ResultHandler {
   public final LocationListener taskSource;

   public StatusCodeHandler(LocationListener taskSource) {
      this.taskSource = taskSource;
   }

   @Override
   public final boolean onFailure(Exception exception) {
      return false;
   }

   @Override
   public final boolean handleStatus(StatusUpdate update) {
      int status = update.statusCode;
      if (status == 3 || status == 4 || status == 5) {
         this.taskSource.setResult(update.result);
         return true;
      } else {
         return false;
      }
   }
}
