/*
 * Fans out image-loading events to a list of listeners. Each event calls every non-null listener
 * in list order. An exception from one listener is caught so the rest still get the event. Adding
 * and clearing synchronize on this object, as do most of the event methods.
 */
package unnamed;

import android.graphics.drawable.Animatable;

import java.util.ArrayList;

public final class CompositeImageListener implements ImageLoadListener {
   public final ArrayList listeners;

   public CompositeImageListener() {
      // Starts with room for two listeners, and the list grows as more are added.
      ArrayList list = new ArrayList(2);
      this.listeners = list;
   }

   /**
    * Duplicates are not checked, so a listener added twice is called twice per event.
    */
   public final synchronized void addListener(ImageLoadListener listener) {
      this.listeners.add(listener);
   }

   public final synchronized void clear() {
      this.listeners.clear();
   }

   @Override
   public final void onFailure(String id, Throwable error) {
      // The size is read once before the loop, and this method calls listeners without holding
      // this object's lock.
      int size = this.listeners.size();
      for (int i = 0; i < size; i++) {
         try {
            ImageLoadListener listener = (ImageLoadListener) this.listeners.get(i);
            if (listener != null) {
               listener.onFailure(id, error);
            }
         } catch (Exception e) {
            // The catch only enters and leaves the lock; the failing listener is skipped and the
            // loop continues.
            synchronized (this) {
            }
         }
      }
   }

   @Override
   public final synchronized void onFinalImageSet(String id, Object info, Animatable animatable) {
      int size = this.listeners.size();
      for (int i = 0; i < size; i++) {
         try {
            ImageLoadListener listener = (ImageLoadListener) this.listeners.get(i);
            if (listener != null) {
               listener.onFinalImageSet(id, info, animatable);
            }
         } catch (Exception e) {
            this.onListenerError();
         }
      }
   }

   @Override
   public final synchronized void onIntermediateImageFailed(String id) {
      int size = this.listeners.size();
      for (int i = 0; i < size; i++) {
         try {
            ImageLoadListener listener = (ImageLoadListener) this.listeners.get(i);
            if (listener != null) {
               listener.onIntermediateImageFailed(id);
            }
         } catch (Exception e) {
            this.onListenerError();
         }
      }
   }

   @Override
   public final synchronized void onIntermediateImageSet(String id) {
      int size = this.listeners.size();
      for (int i = 0; i < size; i++) {
         try {
            ImageLoadListener listener = (ImageLoadListener) this.listeners.get(i);
            if (listener != null) {
               listener.onIntermediateImageSet(id);
            }
         } catch (Exception e) {
            this.onListenerError();
         }
      }
   }

   /**
    * Empty hook, called under the lock when a listener throws, so the error is dropped.
    */
   public final synchronized void onListenerError() {
   }

   @Override
   public final synchronized void onRelease(String id, Throwable error) {
      int size = this.listeners.size();
      for (int i = 0; i < size; i++) {
         try {
            ImageLoadListener listener = (ImageLoadListener) this.listeners.get(i);
            if (listener != null) {
               listener.onRelease(id, error);
            }
         } catch (Exception e) {
            this.onListenerError();
         }
      }
   }

   @Override
   public final void onSubmit(Object callerContext, String id) {
      // Like onFailure, this iterates without synchronizing on this object.
      int size = this.listeners.size();
      for (int i = 0; i < size; i++) {
         try {
            ImageLoadListener listener = (ImageLoadListener) this.listeners.get(i);
            if (listener != null) {
               listener.onSubmit(callerContext, id);
            }
         } catch (Exception e) {
            synchronized (this) {
            }
         }
      }
   }
}
