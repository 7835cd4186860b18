/*
 * Worker that drains a shared tile queue. Each pass of run claims one pending tile under the queue
 * lock, loads it through decodeTile only when its level is in the queue's zoom range, and routes
 * the result by the drawable's state. Subclasses supply only decodeTile. Every outcome calls
 * removeTile on the queue.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.util.Set;

public abstract class DownloadEventListener implements Runnable {
   public final AbstractDownloader queue;

   public DownloadEventListener(AbstractDownloader queue) {
      this.queue = queue;
   }

   public abstract CompletionSource decodeTile(long tileId) throws LoadAbortException;

   public final CompletionSource loadTile(long tileId) throws LoadAbortException {
      // the upper bits of the tile id select the level, which must lie in the queue's range
      int level = (int) (tileId >> 58);
      AbstractDownloader queue = this.queue;
      // The shift by 58 keeps the top six bits, so an id whose top bits are 000101 gives level 5.
      // A negative id gives a negative level and fails this check. Out-of-range tiles get a new
      // CompletionSource and are not decoded.
      if (level >= queue.getMinZoom() && level <= queue.getMaxZoom()) {
         return this.decodeTile(tileId);
      }

      return new CompletionSource();
   }

   /**
    * Success path. The tile leaves the queue, the drawable is marked with state -1, and it is
    * stored in the task's callback, which must be a TileCache. The cache is then told to refresh
    * that tile.
    */
   public void applyDrawable(DownloadTask task, Drawable drawable) {
      long tileId = task.tileId;
      this.queue.removeTile(tileId);
      int[] baseState = StatefulBitmapDrawable.baseState;
      drawable.setState(new int[]{-1});
      TileCache cache = (TileCache) task.callback;
      cache.storeTile(tileId, drawable, -1);
      cache.updateStatus(0);
      cache.refreshTile(tileId);
   }

   @Override
   public final void run() {
      CompletionSource response = null;
      Drawable drawable = null;

      while (true) {
         DownloadTask currentJob;
         // The scan and the put into working happen under one lock, so a runner sharing this queue
         // cannot claim the same key. When several keys are unclaimed, the last one the iteration
         // visits wins.
         synchronized (this.queue.lock) {
            Long nextKey = null;
            for (Long key : (Set<Long>) this.queue.pending.keySet()) {
               if (!this.queue.working.containsKey(key)) {
                  nextKey = key;
               }
            }

            if (nextKey != null) {
               AbstractDownloader queue = this.queue;
               queue.working.put(nextKey, (DownloadTask) queue.pending.get(nextKey));
            }

            if (nextKey != null) {
               currentJob = (DownloadTask) this.queue.pending.get(nextKey);
            } else {
               currentJob = null;
            }
         }

         // When no unclaimed key is left, this runner ends.
         if (currentJob == null) {
            return;
         }

         response = null;
         drawable = null;
         try {
            response = this.loadTile(currentJob.tileId);
            drawable = (Drawable) response.value;
         } catch (LoadAbortException abort) {
            Preconditions2.reportTileFailure(currentJob.tileId);
            this.queue.clearQueue();
         } catch (Throwable throwable) {
            Preconditions2.reportTileFailure(currentJob.tileId);
         }

         // A throw from loadTile or from the cast leaves drawable null, so those cases also end
         // here. The task goes back to its TileCache as failed.
         if (response == null || drawable == null) {
            this.queue.removeTile(currentJob.tileId);
            ((TileCache) currentJob.callback).onTaskFailed(currentJob);
         } else if (StatefulBitmapDrawable.stateOf(drawable) == -2) {
            this.queue.removeTile(currentJob.tileId);
            drawable.setState(new int[]{-2});
            currentJob.callback.deliverDrawable(currentJob, drawable);
         } else if (StatefulBitmapDrawable.stateOf(drawable) == -3) {
            this.queue.removeTile(currentJob.tileId);
            drawable.setState(new int[]{-3});
            currentJob.callback.deliverDrawable(currentJob, drawable);
         } else {
            this.applyDrawable(currentJob, drawable);
         }
      }
   }
}
