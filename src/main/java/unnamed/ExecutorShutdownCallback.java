/*
 * Wraps a callback so that the executor is shut down once the delegate has handled either outcome.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorShutdownCallback extends Check {
   public final Check delegate;
   public final ThreadPoolExecutor executor;

   public ExecutorShutdownCallback(Check delegate, ThreadPoolExecutor executor) {
      this.delegate = delegate;
      this.executor = executor;
   }

   @Override
   public final void onFailure(Throwable error) {
      ThreadPoolExecutor executor = this.executor;

      try {
         this.delegate.onFailure(error);
      } finally {
         executor.shutdown();
      }

   }

   @Override
   public final void onSuccess(CheckResult result) {
      ThreadPoolExecutor executor = this.executor;

      try {
         this.delegate.onSuccess(result);
      } finally {
         executor.shutdown();
      }

   }
}
