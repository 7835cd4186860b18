/*
 * Wraps one final, initially empty HashSet named ids.
 */
package unnamed;

import java.util.HashSet;

public final class ItemSetHolder {

    public final HashSet ids = new HashSet();

    public ItemSetHolder() {

    }
}
