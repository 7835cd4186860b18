package unnamed;

/**
 * One entry of an option list (an index into its labels); shown as its label.
 */
public final class OptionItem {
    public final int index;
    public final String[] items;

    public OptionItem(int index, String[] items) {
        this.index = index;
        this.items = items;
    }

    @Override
    public String toString() {
        return items[index];
    }
}
