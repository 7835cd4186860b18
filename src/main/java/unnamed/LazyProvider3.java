/*
 * Lazily supplies a network component taken from a ComponentViewModel in the owning activity's
 * model store. Double-checked locking on a private lock object ensures it is created at most once.
 */
package unnamed;

import android.content.Context;

public final class LazyProvider3 implements ValueProvider2 {
   /**
    * Volatile so that the unlocked first check sees a fully published value.
    */
   public volatile NetworkComponent cachedValue;
   public final Object lock = new Object();
   public final OwnerActivity ownerProvider;
   public final OwnerActivity context;

   public LazyProvider3(OwnerActivity ownerProvider) {
      this.ownerProvider = ownerProvider;
      this.context = ownerProvider;
   }

   public static ConcurrentCache createProvider(StateHolder owner, Context context) {
      Object defaultKey = ConcurrentCache.DEFAULT;
      ContextFactory factory = new ContextFactory(context, 0);
      ModelStore store = owner.getStore();
      // Owners that provide default extras pass them on; all others get the empty extras.
      ModelExtras extras = owner instanceof ExtrasProvider ? ((ExtrasProvider) owner).getDefaultExtras() : EmptyModelExtras.INSTANCE;
      return new ConcurrentCache(store, factory, extras);
   }

   // Resolved once from the owner's view model and cached afterwards.
   @Override
   public final Object provide() {
      if (this.cachedValue == null) {
         Object lock = this.lock;
         synchronized (lock) {
            // The second check inside the lock stops two racing threads from both creating the
            // value.
            if (this.cachedValue == null) {
               this.cachedValue = ((ComponentViewModel) createProvider(this.ownerProvider, this.context).get(ClassRefs.of(ComponentViewModel.class))).component;
            }
         }
      }

      return this.cachedValue;
   }
}
