/*
 * Mutable holder of four raw lists (ids, titles, urls, tags) exposed as public fields.
 */
package unnamed;

import java.util.ArrayList;

public final class ListGroups {
   public ArrayList ids;
   public ArrayList titles;
   public ArrayList urls;
   public ArrayList tags;
}
