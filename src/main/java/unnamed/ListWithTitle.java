/*
 * Pairs a linked list of items with a title. Both references are final and stored as given.
 */
package unnamed;

import java.util.LinkedList;

public final class ListWithTitle {
   public final LinkedList items;
   public final String title;

   public ListWithTitle(LinkedList items, String title) {
      this.items = items;
      this.title = title;
   }
}
