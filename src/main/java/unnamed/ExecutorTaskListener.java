/*
 * Bridges task callbacks. Success, failure and cancel are forwarded straight to the stored task.
 * onResult moves the work onto the given executor, wrapping the source in one of two runnables
 * chosen by mode. onCancel throws UnsupportedOperationException in every mode.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorTaskListener implements StopListener, SuccessCallback, FailureCallback, CancelCallback {
   public final int mode;
   public final Executor executor;
   public final ValueReader callback;
   public final JsonReader task;

   public ExecutorTaskListener(Executor executor, ValueReader callback, JsonReader task, int mode) {
      this.mode = mode;
      this.executor = executor;
      this.callback = callback;
      this.task = task;
   }

   @Override
   public void onCanceled() {
      this.task.setCanceled();
   }

   @Override
   public void onSuccess(Object result) {
      this.task.setResult(result);
   }

   /**
    * Mode 0 posts a DelayedMessage and any other mode posts a TaskRunnable3. Either way the work
    * runs on the executor rather than on the calling thread.
    */
   @Override
   public final void onResult(JsonReader source) {
      switch (this.mode) {
         case 0:
            DelayedMessage message = new DelayedMessage(29, this, source);
            this.executor.execute(message);
            break;
         default:
            TaskRunnable3 runnable = new TaskRunnable3(this, source, 0);
            this.executor.execute(runnable);
      }

   }

   @Override
   public final void onCancel() {
      switch (this.mode) {
         case 0:
            throw new UnsupportedOperationException();
         default:
            throw new UnsupportedOperationException();
      }
   }

   @Override
   public void onFailure(Exception exception) {
      this.task.setException(exception);
   }
}
