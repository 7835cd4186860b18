/*
 * Wraps a list element with a flag saying whether its row is shown expanded; new items start
 * collapsed unless told otherwise.
 */
package hko.UIComponent.recycler.expandable;

public final class ExpandableRecyclerItem<T>
{
    public T element;
    public boolean isExpanded;

    public ExpandableRecyclerItem(T element) {
        this(element, false);
    }

    public ExpandableRecyclerItem(T element, boolean isExpanded) {
        this.element = element;
        this.isExpanded = isExpanded;
    }

    public T getElement() {
        return element;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setElement(T element) {
        this.element = element;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }
}
