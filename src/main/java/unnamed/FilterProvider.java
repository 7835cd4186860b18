/*
 * Filter contract: matches tests an item, and buildItems turns it into FilterItem entries.
 */
package unnamed;

public abstract class FilterProvider {

    public abstract FilterItem[] buildItems(ObjectPool4 item);

    public abstract boolean matches(ObjectPool4 item);
}
