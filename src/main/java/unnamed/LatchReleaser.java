/*
 * Lets a thread wait for a task to finish. Each of the four callbacks (cancel, success, failure,
 * complete) counts the latch down. With the default count of one, the first callback of any kind
 * releases the waiters and later ones change nothing.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class LatchReleaser implements SuccessCallback, FailureCallback, CancelCallback, RequestHandler2 {
   public final CountDownLatch latch;

   public LatchReleaser() {
      this.latch = new CountDownLatch(1);
   }

   @Override
   public void onCanceled() {
      this.latch.countDown();
   }

   @Override
   public void onSuccess(Object result) {
      this.latch.countDown();
   }

   @Override
   public void onFailure(Exception exception) {
      this.latch.countDown();
   }

   @Override
   public void onComplete(JsonReader task) {
      this.latch.countDown();
   }

   /**
    * Takes an outside latch, so the caller can share it or set a count that needs several
    * callbacks before release.
    */
   public LatchReleaser(CountDownLatch latch) {
      this.latch = latch;
   }
}
