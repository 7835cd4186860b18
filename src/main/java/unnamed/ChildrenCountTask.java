/*
 * Supplies one of two values for a NavigationController, chosen by type. Type 0 syncs the
 * back-press callback with the back stack and returns the unit value. Any other type builds an
 * androidx.navigation.b from the controller's context and state holder.
 */
package unnamed;

import java.util.Iterator;

public final class ChildrenCountTask implements Supplier3 {
   public final int type;
   public final NavigationController source;

   public ChildrenCountTask(NavigationController source, int type) {
      this.type = type;
      this.source = source;
   }

   @Override
   public final Object get() {
      int type = this.type;
      NavigationController source = this.source;
      switch (type) {
      case 0:
         {
            BackCallback callback = source.backPressedCallback;
            boolean enabled = source.backPressedEnabled;
            boolean hasMultipleEntries = false;
            // The callback is enabled only if back presses are enabled and more than one
            // back-stack entry is not a graph destination; with exactly one such entry it stays
            // disabled.
            if (enabled) {
               EntryDeque backQueue = source.controller.backQueue;
               int count;
               if (backQueue != null && backQueue.isEmpty()) {
                  count = 0;
               } else {
                  Iterator iterator = backQueue.iterator();
                  count = 0;
                  // count entries whose destination is not a graph
                  while (iterator.hasNext()) {
                     // Graph destinations are skipped, and a count that wraps below zero throws
                     // instead of returning a wrong result.
                     if (!(((BackStackEntry) iterator.next()).destination instanceof NavGraphDestination) && ++count < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                     }
                  }
               }

               if (count > 1) {
                  hasMultipleEntries = true;
               }
            }

            callback.setEnabled(hasMultipleEntries);
            return UnitValue.INSTANCE;
         }
      default:
         return new androidx.navigation.b(source.context, source.controller.stateHolder);
      }
   }
}
