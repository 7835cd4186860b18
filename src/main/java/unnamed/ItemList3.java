/*
 * Marker interface: a raw List subtype adding no members of its own.
 */
package unnamed;

import java.util.List;

public interface ItemList3 extends List {
}
