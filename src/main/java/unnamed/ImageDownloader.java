/*
 * Reports download status and progress from whatever source is current, but only when that source
 * is a ProgressState. Otherwise it falls back to a default status and zero progress. The
 * constructor builds its listener, observable and bitmap source, then passes the given source
 * through setSource, which stores it in an atomic reference that both getters read. Releasing also
 * releases the callback, if one was given.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class ImageDownloader extends AbstractDownloader {
   public final DownloadCallback callback;
   public final BitmapSource client;
   public final ResultHandler handler;
   public final DownloadListener listener;
   public final ObservableValue callbacks;
   /**
    * Holds the current source only while it is a ProgressState, and null otherwise, which makes
    * getStatus and getProgress return their defaults.
    */
   public final AtomicReference sourceRef;

   public ImageDownloader(Context context, DownloadSource source, DownloadCallback callback, ResultHandler handler) {
      super(10);
      sourceRef = new AtomicReference();
      listener = new DownloadListener(this, 1);
      callbacks = new ObservableValue(1);
      this.callback = callback;
      this.handler = handler;
      client = new BitmapSource(context, 0);
      // Runs last, after sourceRef exists, so the first source is stored the same way as any later
      // one.
      setSource(source);
   }

   @Override  // AbstractDownloader
   public final void onRelease() {
      super.onRelease();
      DownloadCallback callback = this.callback;

      if(callback != null) {
          callback.release();
      }

   }

   @Override  // AbstractDownloader
   public final int getStatus() {
      ProgressState state = (ProgressState)sourceRef.get();
      return state != null?state.status:TileSystem.DEFAULT;
   }

   @Override  // AbstractDownloader
   public final int getProgress() {
      ProgressState state = (ProgressState)sourceRef.get();
      return state != null?state.progress:0;
   }

   @Override  // AbstractDownloader
   public final String getName() {
      return "downloader";
   }

   @Override  // AbstractDownloader
   public final DownloadEventListener getListener() {
      return this.listener;
   }

   @Override  // AbstractDownloader
   public final boolean isSupported() {
      return true;
   }

   @Override  // AbstractDownloader
   public final void setSource(DownloadSource source) {
      // Any other source, including null, clears the reference rather than keeping the previous
      // ProgressState.
      if(source instanceof ProgressState) {
         sourceRef.set((ProgressState)source);
      } else {
         sourceRef.set(null);
      }
   }


}
