/*
 * Pairs a value with a mutable selected flag for list adapters. The station-list code wraps each
 * Station this way to mark whether it is currently chosen.
 */
package hko.homepage.stationlist.vo;

public final class AdapterItem<T> {
    public T element;
    public boolean selected;

    public AdapterItem(T element, boolean selected) {
        this.element = element;
        this.selected = selected;
    }

    public T getElement() {
        return element;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setElement(T element) {
        this.element = element;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
