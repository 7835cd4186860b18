/*
 * Keeps one ViewModelStore per string key, in insertion order. When the view model is cleared, it
 * clears every store and then empties the map. toString prints the instance's identity hash in hex
 * followed by the keys in insertion order.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class NavControllerViewModel extends BaseViewModel {
   public final LinkedHashMap stores = new LinkedHashMap();

   @Override
   public final void onCleared() {
      Iterator iterator = this.stores.values().iterator();

      while(iterator.hasNext()) {
         ((ViewModelStore)iterator.next()).clear();
      }

      this.stores.clear();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("NavControllerViewModel{");
      int identityHashCode = System.identityHashCode(this);
      CoroutineUtils.checkRadix(16);
      // Masking with 0xffffffffL keeps a negative identity hash unsigned, so -1 prints as
      // ffffffff.
      builder.append(ActivityHelper.toUnsignedString(identityHashCode & 0xffffffffL, 16));
      builder.append("} ViewModelStores (");
      Iterator iterator = this.stores.keySet().iterator();

      while(iterator.hasNext()) {
         String key = (String)iterator.next();
         builder.append(key);
         if (iterator.hasNext()) {
            builder.append(", ");
         }
      }

      builder.append(')');
      return builder.toString();
   }
}
