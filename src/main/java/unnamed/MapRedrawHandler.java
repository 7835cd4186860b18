/*
 * Runs map redraws one at a time on this handler's looper. Message 0 starts the pending task on
 * the owner's executor if no task is running. Message 1 marks the run finished and posts 0 again
 * if another task is waiting. Only a single pending slot exists.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class MapRedrawHandler extends Handler {
   public final PostPresenter owner;
   public boolean running = false;
   public MapRedrawTask pendingTask = null;

   public MapRedrawHandler(PostPresenter owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final void handleMessage(Message message) {
      if (message.what == 1) {
         this.running = false;
         if (this.pendingTask != null) {
            this.sendEmptyMessage(0);
         }
      } else {
         // Drops any queued 0 messages so that repeated requests collapse into this one run.
         this.removeMessages(0);
         if (!this.running && this.pendingTask != null) {
            MapProjection projection = this.owner.map.googleMap.getProjection();

            MapRedrawTask task;
            // Taking the pending task and setting the running flag happen together under the lock.
            synchronized(this) {
               task = this.pendingTask;
               this.pendingTask = null;
               this.running = true;
            }

            task.callback = new RedrawCallback(this, 7);
            task.projection = projection;
            float zoom = task.zoom = this.owner.map.getCameraPosition().zoom;
            // The scale is 256 × 2^zoom, with zoom capped at the task's maxZoom. For example, zoom
            // 3 gives 2048.
            task.zoomScale = new ZoomScale(256.0D * Math.pow(2.0D, Math.min(zoom, task.settings.maxZoom)));
            this.owner.executor.execute(task);
         }
      }

   }
}
