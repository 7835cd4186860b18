/*
 * Wraps a StackEntry, copying its destination, arguments, states, host and id. It builds a state
 * registry, a saved-state controller, a lazily created view model and a FlowState for the entry.
 * Calling advanceLifecycle attaches the registry and restores saved state the first time, then
 * pushes the lower of the host and maximum states into the FlowState.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;

public final class DestinationEntry {
   public final StackEntry entry;
   public final Destination destination;
   public final Bundle arguments;
   public LifecycleState hostState;
   public final EntryHost hostOwner;
   public final String id;
   public final Bundle savedState;
   public final SavedStateController viewModelStore;
   public final EntryViewModel viewModel;
   public final SyncLazy savedStateLazy;
   public final FlowState flowState;
   public LifecycleState maxState;
   public boolean initialized;

   public DestinationEntry(StackEntry entry) {
      this.entry = entry;
      this.destination = entry.destination;
      this.arguments = entry.arguments;
      this.hostState = entry.hostState;
      this.hostOwner = entry.hostOwner;
      this.id = entry.id;
      this.savedState = entry.savedState;
      final StateRegistry registry = new StateRegistry(entry, new StateCallback(entry, 22));
      this.viewModelStore = new SavedStateController(registry, 10);
      LazyFactory factory = new LazyFactory(10);
      SyncLazy lazy = new SyncLazy(factory);
      this.flowState = new FlowState(entry);
      this.maxState = LifecycleState.INITIALIZED;
      // Reading the lazy value here creates the view model during construction. savedStateLazy is
      // not read here.
      this.viewModel = (EntryViewModel)lazy.getValue();
      factory = new LazyFactory(11);
      this.savedStateLazy = new SyncLazy(factory);
   }

   public final Bundle getSavedArgs() {
      Bundle arguments = this.arguments;
      // Returns null when there are no arguments. Otherwise it returns a new bundle holding every
      // stored entry, so callers can change the result without changing the stored bundle.
      if (arguments == null) {
         return null;
      } else {
         Bundle copy = BundleUtils.bundleOf(Arrays.copyOf(new KeyValuePair[0], 0));
         copy.putAll(arguments);
         return copy;
      }
   }

   public final void advanceLifecycle() {
      // Only the first call attaches the registry and restores savedState, because initialized
      // blocks later calls from doing it again.
      if (!this.initialized) {
         SavedStateController controller = this.viewModelStore;
         ((StateRegistry)controller.registry).attach();
         this.initialized = true;
         if (this.hostOwner != null) {
            SavedStateSupport.enableHandles(this.entry);
         }

         controller.restore(this.savedState);
      }

      // The entry never moves past the lower of the host state and its own maximum state.
      int hostOrdinal = this.hostState.ordinal();
      int maxOrdinal = this.maxState.ordinal();
      FlowState flowState = this.flowState;
      // With a host ordinal of 4 and a maximum ordinal of 3, the maximum state is used. Equal
      // ordinals also use the maximum state.
      if (hostOrdinal < maxOrdinal) {
         flowState.setState(this.hostState);
      } else {
         flowState.setState(this.maxState);
      }
   }

   @Override
   public final String toString() {
      // The printed name is StackEntry's, followed by the id and the destination.
      String name = as3.a(StackEntry.class).c();
      return name + "(" + this.id + ")" + " destination=" + this.destination;
   }
}
