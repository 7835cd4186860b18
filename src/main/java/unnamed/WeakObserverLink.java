/*
 * Live-data observer for a data binding that is held only through a weak reference, so the binding
 * can still be garbage-collected. accept asks a still-live binding whether the changed field needs
 * a rebind, provided none is already pending. Once the binding is gone, accept releases the link.
 * setObserver moves the observation to a new lifecycle owner.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class WeakObserverLink implements Consumer4 {
   public final ObserverRef link;
   public WeakReference observerRef = null;

   public WeakObserverLink(BindingUtils binding, int index, ReferenceQueue queue) {
      this.link = new ObserverRef(binding, index, this, queue);
   }

   @Override
   public final void accept(Object value) {
      ObserverRef ref = this.link;
      BindingUtils binding = (BindingUtils)ref.get();
      if (binding == null) {
         ref.release();
      }

      if (binding != null) {
         int index = ref.index;
         Object key = ref.key;
         if (!binding.pendingRebind && binding.onFieldChange(index, 0, key)) {
            binding.requestRebind();
         }

      }
   }

   /**
    * Removes the observer only when the previous owner is still reachable, then observes with the
    * new owner. A null owner keeps the old owner reference.
    */
   public final void setObserver(LifecycleOwner owner) {
      Reference previousRef = this.observerRef;
      LifecycleOwner previous;
      if (previousRef == null) {
         previous = null;
      } else {
         previous = (LifecycleOwner)previousRef.get();
      }

      MutableBooleanLiveData liveData = (MutableBooleanLiveData)this.link.key;
      if (liveData != null) {
         if (previous != null) {
            liveData.removeObserver(this);
         }

         if (owner != null) {
            liveData.observe(owner, this);
         }
      }

      if (owner != null) {
         this.observerRef = new WeakReference(owner);
      }

   }
}
