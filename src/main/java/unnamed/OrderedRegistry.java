/*
 * ViewModel holding a LinkedHashMap, which keeps its entries in insertion order and lives as long
 * as the ViewModel does.
 */
package unnamed;

import java.util.LinkedHashMap;
import androidx.lifecycle.ViewModel;

public final class OrderedRegistry extends ViewModel {

    public final LinkedHashMap registry;

    public OrderedRegistry() {
        registry = new LinkedHashMap<>();
    }
}
